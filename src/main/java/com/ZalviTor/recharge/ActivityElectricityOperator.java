/*
 * Fills OperatorListActivity's three hooks for electricity: the service label,
 * AppUtils.operatorlistELE as the list, and the proceed screen, which reads its operator from that
 * same list.
 */
package com.ZalviTor.recharge;

import com.ZalviTor.AppUtils;
import com.ZalviTor.ModelOperator;

import java.util.List;

/** Lists the electricity boards; a tapped one opens ActivityOperatorProceedElectricity. */
public class ActivityElectricityOperator extends OperatorListActivity {

    @Override
    protected String service() {
        return "Electricity";
    }

    @Override
    protected List<ModelOperator> operators() {
        return AppUtils.operatorlistELE;
    }

    @Override
    protected Class<?> next() {
        return ActivityOperatorProceedElectricity.class;
    }
}
