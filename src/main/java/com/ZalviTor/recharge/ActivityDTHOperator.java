/*
 * Fills OperatorListActivity's three hooks for DTH: the service label, AppUtils.operatorlistDTH as
 * the list, and the proceed screen, which reads its operator from that same list.
 */
package com.ZalviTor.recharge;

import com.ZalviTor.AppUtils;
import com.ZalviTor.ModelOperator;

import java.util.List;

/** Lists the DTH operators; a tapped one opens ActivityOperatorProceedDTH. */
public class ActivityDTHOperator extends OperatorListActivity {

    @Override
    protected String service() {
        return "DTH";
    }

    @Override
    protected List<ModelOperator> operators() {
        return AppUtils.operatorlistDTH;
    }

    @Override
    protected Class<?> next() {
        return ActivityOperatorProceedDTH.class;
    }
}
