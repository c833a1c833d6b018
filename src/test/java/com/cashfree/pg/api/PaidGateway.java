package com.cashfree.pg.api;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;

/** For tests alone: switches the payment-gateway stand-in to answer paid, and back. */
public final class PaidGateway {

    public static void answerPaid(boolean paid) {
        CFPaymentGatewayService.gateway = paid ? new CFPaymentGatewayService.Gateway() {
            @Override
            void pay(CFSession session, CFCheckoutResponseCallback callback) {
                callback.onPaymentVerify(session.getOrderId());
            }
        } : new CFPaymentGatewayService.Gateway();
    }
}
