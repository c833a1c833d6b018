// Stand-in for the Cashfree payment gateway SDK (no registry serves it; a payment gateway is a
// billing service): the members LoadWalletActivity calls.
package com.cashfree.pg.core.api;

public class CFSession {
    public enum Environment { PRODUCTION }

    private final String orderToken, orderId;

    private CFSession(String orderToken, String orderId) {
        this.orderToken = orderToken;
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderToken() {
        return orderToken;
    }

    public static class CFSessionBuilder {
        private String orderToken, orderId;

        public CFSessionBuilder setEnvironment(Environment environment) {
            return this;
        }

        public CFSessionBuilder setOrderToken(String orderToken) {
            this.orderToken = orderToken;
            return this;
        }

        public CFSessionBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public CFSession build() {
            return new CFSession(orderToken, orderId);
        }
    }
}
