/*
 * Fills OperatorListActivity's three hooks for gas: the service label, AppUtils.operatorlistGAS as
 * the list, and the proceed screen, which reads its operator from that same list.
 */
package com.ZalviTor.recharge;

import com.ZalviTor.AppUtils;
import com.ZalviTor.ModelOperator;

import java.util.List;

/** Lists the gas companies; a tapped one opens ActivityOperatorProceedGas. */
public class ActivityGASOperator extends OperatorListActivity {

    @Override
    protected String service() {
        return "Gas";
    }

    @Override
    protected List<ModelOperator> operators() {
        return AppUtils.operatorlistGAS;
    }

    @Override
    protected Class<?> next() {
        return ActivityOperatorProceedGas.class;
    }
}
