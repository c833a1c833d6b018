/*
 * Holds the views of the bank list layout and a SelectBankViewModel. SelectBankFragment inflates
 * it, calls setVm with a new view model and sets the lifecycle owner. It then reads etSearch for
 * the filter text and fills rvList through its own adapter.
 */
package com.garvanix.aeps.sdk.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The generated base of the binding of its layout: the views it holds and its vm variable. */
public abstract class FragmentSelectBankBinding extends ViewDataBinding {
    public final com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText etSearch;
    public final com.garvanix.aeps.sdk.sharedcode.widgets.CustomImageView ivSearch;
    public final android.widget.LinearLayout llProgressbarAndError;
    /**
     * SelectBankFragment reads neither rbAll nor rbImps; its IMPS filter follows the view model's
     * imps property instead.
     */
    public final com.garvanix.aeps.sdk.sharedcode.widgets.CustomRadioButton rbAll;
    public final com.garvanix.aeps.sdk.sharedcode.widgets.CustomRadioButton rbImps;
    public final androidx.recyclerview.widget.RecyclerView rvList;
    public final android.widget.RelativeLayout searchLayout;

    /**
     * Null until a view model is stored; SelectBankFragment passes its view model through setVm
     * right after inflating.
     */
    @Nullable
    protected com.garvanix.aeps.sdk.bankifsc.bank.SelectBankViewModel mVm;

    protected FragmentSelectBankBinding(Object _bindingComponent, View _root, int _localFieldCount, com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText etSearch, com.garvanix.aeps.sdk.sharedcode.widgets.CustomImageView ivSearch, android.widget.LinearLayout llProgressbarAndError, com.garvanix.aeps.sdk.sharedcode.widgets.CustomRadioButton rbAll, com.garvanix.aeps.sdk.sharedcode.widgets.CustomRadioButton rbImps, androidx.recyclerview.widget.RecyclerView rvList, android.widget.RelativeLayout searchLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.llProgressbarAndError = llProgressbarAndError;
        this.rbAll = rbAll;
        this.rbImps = rbImps;
        this.rvList = rvList;
        this.searchLayout = searchLayout;
    }

    public abstract void setVm(@Nullable com.garvanix.aeps.sdk.bankifsc.bank.SelectBankViewModel vm);

    @Nullable
    public com.garvanix.aeps.sdk.bankifsc.bank.SelectBankViewModel getVm() {
        return mVm;
    }
}
