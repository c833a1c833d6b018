// Stand-in for the Cashfree payment gateway SDK (no registry serves it; a payment gateway is a
// billing service): the members LoadWalletActivity calls.
package com.cashfree.pg.core.api.upi;

import com.cashfree.pg.core.api.CFSession;

public class CFUPIPayment {
    private final CFSession session;

    private CFUPIPayment(CFSession session) {
        this.session = session;
    }

    public CFSession getSession() {
        return session;
    }

    public static class CFUPIPaymentBuilder {
        private CFSession session;

        public CFUPIPaymentBuilder setSession(CFSession session) {
            this.session = session;
            return this;
        }

        public CFUPIPaymentBuilder setCfUPI(CFUPI cfUPI) {
            return this;
        }

        public CFUPIPayment build() {
            return new CFUPIPayment(session);
        }
    }
}
