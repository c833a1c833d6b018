// Stand-in for the Cashfree payment gateway SDK (no registry serves it; a payment gateway is a
// billing service): the members LoadWalletActivity calls. Every payment is answered unpaid: the
// registered callback gets onPaymentFailure and no money is taken or arrives.
package com.cashfree.pg.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.upi.CFUPIPayment;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

public class CFPaymentGatewayService {
    private static CFPaymentGatewayService instance;
    /** How a payment is answered; package-private. */
    static Gateway gateway = new Gateway();
    private CFCheckoutResponseCallback callback;

    /** Answers every payment unpaid. */
    static class Gateway {
        void pay(CFSession session, CFCheckoutResponseCallback callback) {
            callback.onPaymentFailure(new CFErrorResponse("FAILED", "payment_not_made",
                    "Payment was not made", "No payment was taken for order " + session.getOrderId()), session.getOrderId());
        }
    }

    public static CFPaymentGatewayService getInstance() {
        if (instance == null) {
            instance = new CFPaymentGatewayService();
        }
        return instance;
    }

    public void setCheckoutCallback(CFCheckoutResponseCallback callback) throws CFException {
        if (callback == null) {
            throw new CFException("checkout callback is null");
        }
        this.callback = callback;
    }

    public void doPayment(Activity activity, CFDropCheckoutPayment payment) throws CFException {
        answer(payment.getSession());
    }

    public void doPayment(Activity activity, CFUPIPayment payment) throws CFException {
        answer(payment.getSession());
    }

    private void answer(final CFSession session) throws CFException {
        if (callback == null) {
            throw new CFException("setCheckoutCallback was not called");
        }
        if (session == null || session.getOrderId() == null || session.getOrderToken() == null) {
            throw new CFException("order id and token are required");
        }
        final CFCheckoutResponseCallback to = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                gateway.pay(session, to);
            }
        });
    }
}
