// Stand-in for the Cashfree payment gateway SDK (no registry serves it; a payment gateway is a
// billing service): the members LoadWalletActivity calls.
package com.cashfree.pg.ui.api;

public class CFPaymentComponent {
    public enum CFPaymentModes { CARD, NB, WALLET }

    public static class CFPaymentComponentBuilder {

        public CFPaymentComponentBuilder add(CFPaymentModes mode) {
            return this;
        }

        public CFPaymentComponent build() {
            return new CFPaymentComponent();
        }
    }
}
