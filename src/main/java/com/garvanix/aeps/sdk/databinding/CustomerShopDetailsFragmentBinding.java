/*
 * Holds the views of the shop details layout as final fields, along with the screen's
 * CustomerShopDetailsViewModel. The constructor receives every view already found in the inflated
 * root and assigns each one once, so the fields never change for the life of the binding. The view
 * model lives in mVm: setVm is abstract, and getVm only reads that field back.
 */
package com.garvanix.aeps.sdk.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The generated base of the binding of its layout: the views it holds and its vm variable. */
public abstract class CustomerShopDetailsFragmentBinding extends ViewDataBinding {
    public final android.widget.LinearLayout bottomLayout;
    public final com.garvanix.aeps.sdk.sharedcode.widgets.CustomButton btnNext;
    public final android.view.View divider;
    /**
     * Despite the et prefix this is a TextInputLayout, so the typed text is reached through its
     * getEditText() rather than read from this field directly.
     */
    public final com.google.android.material.textfield.TextInputLayout etArea;
    /**
     * The four ConstraintLayout guidelines hold no content; they only fix positions that other
     * views in the layout are constrained to.
     */
    public final androidx.constraintlayout.widget.Guideline guidelineBottom;
    public final androidx.constraintlayout.widget.Guideline guidelineLeft;
    public final androidx.constraintlayout.widget.Guideline guidelineRight;
    public final androidx.constraintlayout.widget.Guideline guidelineTop;
    public final android.widget.LinearLayout llEnterLocation;
    public final androidx.constraintlayout.widget.ConstraintLayout rlSubRoot;
    public final androidx.appcompat.widget.AppCompatSpinner selectShopCategory;
    public final com.google.android.material.textfield.TextInputLayout tilShopcategory;
    public final com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView title;
    public final com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView tvSelectCategory;

    /**
     * Null until a view model is stored. It is protected, so only subclasses and this package can
     * set it, and getVm returns whatever was stored last.
     */
    @Nullable
    protected com.garvanix.aeps.sdk.newdesign.registration.viewmodel.CustomerShopDetailsViewModel mVm;

    protected CustomerShopDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout bottomLayout, com.garvanix.aeps.sdk.sharedcode.widgets.CustomButton btnNext, android.view.View divider, com.google.android.material.textfield.TextInputLayout etArea, androidx.constraintlayout.widget.Guideline guidelineBottom, androidx.constraintlayout.widget.Guideline guidelineLeft, androidx.constraintlayout.widget.Guideline guidelineRight, androidx.constraintlayout.widget.Guideline guidelineTop, android.widget.LinearLayout llEnterLocation, androidx.constraintlayout.widget.ConstraintLayout rlSubRoot, androidx.appcompat.widget.AppCompatSpinner selectShopCategory, com.google.android.material.textfield.TextInputLayout tilShopcategory, com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView title, com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView tvSelectCategory) {
        // _localFieldCount is passed unchanged to ViewDataBinding, along with the binding
        // component and the inflated root, before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.btnNext = btnNext;
        this.divider = divider;
        this.etArea = etArea;
        this.guidelineBottom = guidelineBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.llEnterLocation = llEnterLocation;
        this.rlSubRoot = rlSubRoot;
        this.selectShopCategory = selectShopCategory;
        this.tilShopcategory = tilShopcategory;
        this.title = title;
        this.tvSelectCategory = tvSelectCategory;
    }

    public abstract void setVm(@Nullable com.garvanix.aeps.sdk.newdesign.registration.viewmodel.CustomerShopDetailsViewModel vm);

    @Nullable
    public com.garvanix.aeps.sdk.newdesign.registration.viewmodel.CustomerShopDetailsViewModel getVm() {
        return mVm;
    }
}
