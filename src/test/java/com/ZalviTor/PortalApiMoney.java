package com.ZalviTor;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Amounts as the server writes them. */
final class PortalApiMoney {
    static String of(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
