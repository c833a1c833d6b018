/*
 * Points BillProceedActivity at the gas list and back to its list screen, keeping the default bill
 * fetch and payment flow.
 */
package com.ZalviTor.recharge;

import com.ZalviTor.AppUtils;
import com.ZalviTor.ModelOperator;

import java.util.List;

/** Fetches and pays a gas bill. */
public class ActivityOperatorProceedGas extends BillProceedActivity {

    @Override
    protected List<ModelOperator> operators() {
        return AppUtils.operatorlistGAS;
    }

    @Override
    protected Class<?> listScreen() {
        return ActivityGASOperator.class;
    }
}
