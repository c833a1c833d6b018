/*
 * Fills OperatorListActivity's three hooks for FASTag: the service label,
 * AppUtils.operatorlistFTAG as the list of issuers, and the class of the next screen.
 */
package com.ZalviTor.recharge;

import com.ZalviTor.AppUtils;
import com.ZalviTor.ModelOperator;

import java.util.List;

/** Lists the FASTag issuers; a tapped one opens ActivityOperatorProceedFastag. */
public class ActivityOperatorFastag extends OperatorListActivity {

    @Override
    protected String service() {
        return "Fastag";
    }

    @Override
    protected List<ModelOperator> operators() {
        return AppUtils.operatorlistFTAG;
    }

    @Override
    protected Class<?> next() {
        return ActivityOperatorProceedFastag.class;
    }
}
