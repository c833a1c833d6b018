/*
 * Generated abstract binding for the KYC-details layout. It exposes one view, the PAN edit field,
 * and holds an optional AbstractKYCDetailsViewModel in mVm. CustomerKycDetailsFragmentBindingImpl
 * supplies setVm and binds the remaining views.
 */
package com.garvanix.aeps.sdk.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The generated base of the binding of its layout: the views it holds and its vm variable. */
public abstract class CustomerKycDetailsFragmentBinding extends ViewDataBinding {
    public final com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText panEdit;

    /**
     * Null until setVm is called; the Impl checks for null before every use.
     */
    @Nullable
    protected com.garvanix.aeps.sdk.newdesign.registration.kycdetails.AbstractKYCDetailsViewModel mVm;

    /**
     * panEdit is the only view exposed here; the buttons and status text stay private in the Impl.
     */
    protected CustomerKycDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText panEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.panEdit = panEdit;
    }

    public abstract void setVm(@Nullable com.garvanix.aeps.sdk.newdesign.registration.kycdetails.AbstractKYCDetailsViewModel vm);

    @Nullable
    public com.garvanix.aeps.sdk.newdesign.registration.kycdetails.AbstractKYCDetailsViewModel getVm() {
        return mVm;
    }
}
