/*
 * Generated abstract binding for the shop-address layout. It exposes eight of the layout's views
 * as final fields and holds an optional ShopAddressDetailsViewModel in mVm. The concrete subclass
 * passes the views to the constructor and supplies setVm; getVm returns whatever was last stored
 * in mVm.
 */
package com.garvanix.aeps.sdk.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The generated base of the binding of its layout: the views it holds and its vm variable. */
public abstract class ActivityShopAddressDetailsBinding extends ViewDataBinding {
    public final android.widget.ImageView backButton;
    public final android.widget.LinearLayout bottomLayout;
    public final com.google.android.material.textfield.TextInputLayout etArea;
    public final androidx.constraintlayout.widget.ConstraintLayout rlRoot;
    public final androidx.constraintlayout.widget.ConstraintLayout rlSubRoot;
    public final com.garvanix.aeps.sdk.sharedcode.widgets.CustomSpinner spnrArea;
    public final com.garvanix.aeps.sdk.sharedcode.widgets.CustomButton startSurvey;
    public final android.widget.RelativeLayout toolbar;

    /**
     * Null until a view model is set, so bound expressions must allow for a missing one.
     */
    @Nullable
    protected com.garvanix.aeps.sdk.newdesign.registration.shopaddress.ShopAddressDetailsViewModel mVm;

    /**
     * The subclass locates each view in the inflated layout and passes it in. _localFieldCount is
     * the number of observable slots the binding can track.
     */
    protected ActivityShopAddressDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backButton, android.widget.LinearLayout bottomLayout, com.google.android.material.textfield.TextInputLayout etArea, androidx.constraintlayout.widget.ConstraintLayout rlRoot, androidx.constraintlayout.widget.ConstraintLayout rlSubRoot, com.garvanix.aeps.sdk.sharedcode.widgets.CustomSpinner spnrArea, com.garvanix.aeps.sdk.sharedcode.widgets.CustomButton startSurvey, android.widget.RelativeLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.bottomLayout = bottomLayout;
        this.etArea = etArea;
        this.rlRoot = rlRoot;
        this.rlSubRoot = rlSubRoot;
        this.spnrArea = spnrArea;
        this.startSurvey = startSurvey;
        this.toolbar = toolbar;
    }

    /**
     * The concrete subclass decides how storing the model schedules a rebind.
     */
    public abstract void setVm(@Nullable com.garvanix.aeps.sdk.newdesign.registration.shopaddress.ShopAddressDetailsViewModel vm);

    @Nullable
    public com.garvanix.aeps.sdk.newdesign.registration.shopaddress.ShopAddressDetailsViewModel getVm() {
        return mVm;
    }
}
