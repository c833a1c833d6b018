/*
 * Points BillProceedActivity at the electricity list and back to its list screen, keeping the
 * default bill fetch and payment flow.
 */
package com.ZalviTor.recharge;

import com.ZalviTor.AppUtils;
import com.ZalviTor.ModelOperator;

import java.util.List;

/** Fetches and pays an electricity bill. */
public class ActivityOperatorProceedElectricity extends BillProceedActivity {

    @Override
    protected List<ModelOperator> operators() {
        return AppUtils.operatorlistELE;
    }

    @Override
    protected Class<?> listScreen() {
        return ActivityElectricityOperator.class;
    }
}
