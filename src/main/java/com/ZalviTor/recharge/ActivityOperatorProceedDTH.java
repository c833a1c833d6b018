/*
 * Points BillProceedActivity at the DTH list and its list screen, and turns on dth(), which swaps
 * bill fetch and payment for subscriber lookup and recharge.
 */
package com.ZalviTor.recharge;

import com.ZalviTor.AppUtils;
import com.ZalviTor.ModelOperator;

import java.util.List;

/** Recharges a DTH subscriber id. */
public class ActivityOperatorProceedDTH extends BillProceedActivity {

    @Override
    protected List<ModelOperator> operators() {
        return AppUtils.operatorlistDTH;
    }

    @Override
    protected Class<?> listScreen() {
        return ActivityDTHOperator.class;
    }

    @Override
    protected boolean dth() {
        return true;
    }
}
