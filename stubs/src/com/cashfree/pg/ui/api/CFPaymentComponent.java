// Stand-in for the Cashfree payment gateway SDK (no registry serves it; a payment gateway is a
// billing service): the members LoadWalletActivity calls.
package com.cashfree.pg.ui.api;

import java.util.EnumSet;
import java.util.Set;

public class CFPaymentComponent {
    public enum CFPaymentModes { CARD, UPI, NB, WALLET }

    private final Set<CFPaymentModes> modes;

    private CFPaymentComponent(Set<CFPaymentModes> modes) {
        this.modes = modes;
    }

    public static class CFPaymentComponentBuilder {
        private final Set<CFPaymentModes> modes = EnumSet.noneOf(CFPaymentModes.class);

        public CFPaymentComponentBuilder add(CFPaymentModes mode) {
            modes.add(mode);
            return this;
        }

        public CFPaymentComponent build() {
            return new CFPaymentComponent(modes);
        }
    }
}
