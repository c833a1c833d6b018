/*
 * Groups a category name with the list of ModelPlanSub entries under it.
 */
package com.ZalviTor;

import java.util.List;

public class ModelPlanMain {
    private String category = "";
    /**
     * Unlike category, plandetails has no initial value, so it reads as null until setPlandetails
     * is called.
     */
    private List<ModelPlanSub> plandetails;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<ModelPlanSub> getPlandetails() {
        return plandetails;
    }

    public void setPlandetails(List<ModelPlanSub> plandetails) {
        this.plandetails = plandetails;
    }
}
