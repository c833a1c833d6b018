// Stand-in for the Cashfree payment gateway SDK (no registry serves it; a payment gateway is a
// billing service): the members LoadWalletActivity calls.
package com.cashfree.pg.core.api.upi;

public class CFUPI {
    public enum Mode { INTENT }

    public static class CFUPIBuilder {

        public CFUPIBuilder setMode(Mode mode) {
            return this;
        }

        public CFUPIBuilder setUPIID(String upiId) {
            return this;
        }

        public CFUPI build() {
            return new CFUPI();
        }
    }
}
