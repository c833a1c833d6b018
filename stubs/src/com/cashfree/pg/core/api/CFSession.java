// Stand-in for the Cashfree payment gateway SDK (no registry serves it; a payment gateway is a
// billing service): the members LoadWalletActivity calls.
package com.cashfree.pg.core.api;

public class CFSession {
    public enum Environment { SANDBOX, PRODUCTION }

    private final Environment environment;
    private final String orderToken, orderId;

    private CFSession(Environment environment, String orderToken, String orderId) {
        this.environment = environment;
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
        private Environment environment = Environment.SANDBOX;
        private String orderToken, orderId;

        public CFSessionBuilder setEnvironment(Environment environment) {
            this.environment = environment;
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
            return new CFSession(environment, orderToken, orderId);
        }
    }
}
