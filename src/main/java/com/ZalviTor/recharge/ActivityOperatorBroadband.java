/*
 * Fills OperatorListActivity's three hooks for broadband: the service label,
 * AppUtils.operatorlistBROAD as the list of operators, and the class of the next screen.
 */
package com.ZalviTor.recharge;

import com.ZalviTor.AppUtils;
import com.ZalviTor.ModelOperator;

import java.util.List;

/** Lists the broadband operators; a tapped one opens ActivityOperatorProceedBroadband. */
public class ActivityOperatorBroadband extends OperatorListActivity {

    @Override
    protected String service() {
        return "Broadband";
    }

    @Override
    protected List<ModelOperator> operators() {
        return AppUtils.operatorlistBROAD;
    }

    @Override
    protected Class<?> next() {
        return ActivityOperatorProceedBroadband.class;
    }
}
