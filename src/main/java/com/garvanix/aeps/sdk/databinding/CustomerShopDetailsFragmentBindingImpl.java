/*
 * Keeps the views of a shop-details form in step with a CustomerShopDetailsViewModel through the
 * androidx data binding runtime. Each of fourteen MutableLiveData properties of the view model
 * owns one bit of mDirtyFlags. When one of them changes, onFieldChange sets its bit and the
 * runtime schedules a rebind. executeBindings then rereads only the properties whose own bit, the
 * view-model bit or the full-invalidation bit is set, and pushes those values into the views. Four
 * edit texts also write typed text back into their LiveData through InverseBindingListener
 * instances, and two reusable click listener classes forward clicks to the view model's
 * navToSetLocation and onNext.
 */
package com.garvanix.aeps.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.garvanix.aeps.sdk.BR;
import com.garvanix.aeps.sdk.R;

/**
 * Bits 0 to 13 follow the onFieldChange cases, bit 14 (0x4000) marks a new view model and bit 15
 * (0x8000) marks a full invalidation. Every property's update mask therefore includes 0xc000, so
 * either event refreshes that property's views.
 */
public class CustomerShopDetailsFragmentBindingImpl extends CustomerShopDetailsFragmentBinding  {

    /**
     * No included layouts, so mapBindings receives null here and resolves only this layout's own
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places views that have an id but are never touched by executeBindings into slots 17 to 25 of
     * the bindings array. The private constructor reads them back from the same slots, so an index
     * changed here must change there too.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guidelineLeft, 17);
        sViewsWithIds.put(R.id.guidelineTop, 18);
        sViewsWithIds.put(R.id.guidelineRight, 19);
        sViewsWithIds.put(R.id.guidelineBottom, 20);
        sViewsWithIds.put(R.id.title, 21);
        sViewsWithIds.put(R.id.divider, 22);
        sViewsWithIds.put(R.id.ll_enter_location, 23);
        sViewsWithIds.put(R.id.bottom_layout, 24);
        sViewsWithIds.put(R.id.et_area, 25);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Container that receives the negated, null-safe value of isShopAddressVisible, so a false or
     * null value passes true to BindingUtils.setVisibility for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * mboundView10 and mboundView11 get district and area text in executeBindings, but no inverse
     * listener reads them back, so edits made in them do not reach the view model.
     */
    @NonNull
    private final com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText mboundView10;
    @NonNull
    private final com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText mboundView11;
    @NonNull
    private final com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText mboundView15;
    @NonNull
    private final com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView mboundView2;
    /**
     * Wraps the shop-name field: executeBindings sets its error text and errorEnabled from
     * shopError, and its enabled state from shopNameEnabled.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView4;
    /**
     * Shop-name input, bound both ways: setText from shopName, and
     * mboundView5androidTextAttrChanged writes typed text back into it.
     */
    @NonNull
    private final com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText mboundView5;
    @NonNull
    private final com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText mboundView6;
    @NonNull
    private final com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText mboundView7;
    @NonNull
    private final com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText mboundView8;
    @NonNull
    private final com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText mboundView9;
    // listeners
    private OnClickListenerImpl mVmNavToSetLocationAndroidViewViewOnClickListener;
    /**
     * Both click listeners are created on the first bind with a non-null view model and then
     * reused. On later binds, setValue swaps the view model they forward to.
     */
    private OnClickListenerImpl1 mVmOnNextAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    private InverseBindingListener mboundView15androidTextAttrChanged = new InverseBindingListener() {
        // Fires when mboundView15's text changes, through the watcher that executeBindings
        // attaches on full invalidation. The text is stored in vm.getShopCategory(), whose
        // observer then sets flag 0x100 and schedules a rebind that sets the same text back.
        @Override
        public void onChange() {
            // Inverse of vm.getShopCategory()
            //         is vm.getShopCategory().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView15);
            // localize variables for thread safety
            // vm != null ? vm.getShopCategory() : null
            androidx.lifecycle.MutableLiveData<java.lang.String> vmShopCategory = null;
            // vm
            com.garvanix.aeps.sdk.newdesign.registration.viewmodel.CustomerShopDetailsViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            // With no view model bound, the typed text is dropped rather than kept anywhere. When
            // setVm later runs, its rebind overwrites the field from the new view model's
            // LiveData.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmShopCategory = vm.getShopCategory();

                // A view model whose getShopCategory returns null also drops the text, with no
                // error.
                boolean vmShopCategoryJavaLangObjectNull = false;
                vmShopCategoryJavaLangObjectNull = (vmShopCategory) != (null);
                if (vmShopCategoryJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread; text-change callbacks
                    // arrive on the UI thread, which meets that.
                    vmShopCategory.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back path as the shop-category listener, from mboundView5 into shopName. A stored
     * change raises flag 0x4, and the following rebind sets the text back into mboundView5.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.getShopName()
            //         is vm.getShopName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // vm
            com.garvanix.aeps.sdk.newdesign.registration.viewmodel.CustomerShopDetailsViewModel vm = mVm;
            // vm.getShopName()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmShopName = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // getShopName is called at event time, so after a setVm the text goes to the new
                // view model's LiveData with no re-attachment.
                vmShopName = vm.getShopName();

                boolean vmShopNameJavaLangObjectNull = false;
                vmShopNameJavaLangObjectNull = (vmShopName) != (null);
                if (vmShopNameJavaLangObjectNull) {




                    vmShopName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes mboundView7's text into addressLine2; the LiveData update raises flag 0x800 for the
     * next pass.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.getAddressLine2()
            //         is vm.getAddressLine2().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // vm != null ? vm.getAddressLine2() : null
            androidx.lifecycle.MutableLiveData<java.lang.String> vmAddressLine2 = null;
            // vm
            com.garvanix.aeps.sdk.newdesign.registration.viewmodel.CustomerShopDetailsViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAddressLine2 = vm.getAddressLine2();

                boolean vmAddressLine2JavaLangObjectNull = false;
                vmAddressLine2JavaLangObjectNull = (vmAddressLine2) != (null);
                if (vmAddressLine2JavaLangObjectNull) {




                    vmAddressLine2.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes mboundView8's text into pincode; the LiveData update raises flag 0x400 for the next
     * pass.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.getPincode()
            //         is vm.getPincode().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // vm != null ? vm.getPincode() : null
            androidx.lifecycle.MutableLiveData<java.lang.String> vmPincode = null;
            // vm
            com.garvanix.aeps.sdk.newdesign.registration.viewmodel.CustomerShopDetailsViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPincode = vm.getPincode();

                boolean vmPincodeJavaLangObjectNull = false;
                vmPincodeJavaLangObjectNull = (vmPincode) != (null);
                if (vmPincodeJavaLangObjectNull) {




                    vmPincode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with all 64 bits set, so hasPendingBindings reports true before the first
     * executeBindings. The constructor's invalidateAll then narrows it to 0x8000, which every mask
     * in executeBindings still matches.
     */
    private long mDirtyFlags = -1L;

    /**
     * Inflation entry point. mapBindings walks the root and fills a 26-slot array: slots 0 to 16
     * hold the bound views and slots 17 to 25 come from sViewsWithIds.
     */
    public CustomerShopDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private CustomerShopDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observed local fields, matching cases 0 to 13 in onFieldChange and
        // the indices passed to updateLiveDataRegistration. The cast arguments must follow the
        // superclass constructor's parameter order, or a ClassCastException or a wrongly wired
        // field results.
        super(bindingComponent, root, 14
            , (android.widget.LinearLayout) bindings[24]
            , (com.garvanix.aeps.sdk.sharedcode.widgets.CustomButton) bindings[16]
            , (android.view.View) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView) bindings[21]
            , (com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView) bindings[12]
            );
        // Each bound view's tag is cleared once the view has been placed in the array, so none
        // keeps a leftover tag for code that later calls getTag.
        this.btnNext.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText) bindings[9];
        this.mboundView9.setTag(null);
        this.rlSubRoot.setTag(null);
        this.selectShopCategory.setTag(null);
        this.tilShopcategory.setTag(null);
        this.tvSelectCategory.setTag(null);
        // Associates the root view with this binding object, so the runtime can find the binding
        // again from the view.
        setRootTag(root);
        // Schedules the first full bind. Without it, no text, listener, watcher or visibility
        // would be applied until some property changed.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing into them, so pending bits are discarded. Nothing is
     * lost, because 0x8000 alone selects every block in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that writers use. Any set bit, including the initial
     * -1L, means a rebind is still owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when variableId equals BR.vm, and false for any other id with no state
     * changed. A value of the wrong type for that id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.garvanix.aeps.sdk.newdesign.registration.viewmodel.CustomerShopDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises flag 0x4000 even for null or for the same instance. Every property mask includes that
     * bit, so the next pass rereads all fourteen LiveData properties, moves each observer to the
     * new instance's LiveData, and rewires the click listeners and spinner.
     */
    @Override
    public void setVm(@Nullable com.garvanix.aeps.sdk.newdesign.registration.viewmodel.CustomerShopDetailsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The lock guards mDirtyFlags against executeBindings, which copies it and resets it
            // to zero under the same monitor.
            mDirtyFlags |= 0x4000L;
        }
        // Property-change listeners of this binding hear about the vm change before the rebind is
        // requested.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * localFieldId is the index under which executeBindings registered the LiveData, so case 0 is
     * area and case 13 is isShopAddressVisible. Returning true tells the runtime to schedule a
     * rebind; an index outside 0 to 13 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmArea((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmShopNameEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmShopName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCityState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmShopError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmAddressLine1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmExistingShopCategory((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmIsVisibleShopCategory((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmShopCategory((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmDistrict((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmPincode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmAddressLine2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeVmShopCategoryPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeVmIsShopAddressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every onChangeVm method follows one pattern: only when fieldId equals BR._all does it set
     * the property's bit, here 0x1 for area, and return true. Any other fieldId returns false and
     * leaves the flags alone.
     */
    private boolean onChangeVmArea(androidx.lifecycle.MutableLiveData<java.lang.String> VmArea, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2, read back in the 0xc002 block and applied as the enabled state of mboundView4.
     */
    private boolean onChangeVmShopNameEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShopNameEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4, applied as the text of mboundView5. It is also raised by mboundView5's own
     * write-back.
     */
    private boolean onChangeVmShopName(androidx.lifecycle.MutableLiveData<java.lang.String> VmShopName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8, applied as the text of mboundView9.
     */
    private boolean onChangeVmCityState(androidx.lifecycle.MutableLiveData<java.lang.String> VmCityState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10, applied as both the error text and errorEnabled of mboundView4.
     */
    private boolean onChangeVmShopError(androidx.lifecycle.MutableLiveData<java.lang.String> VmShopError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20, applied as the text of mboundView6.
     */
    private boolean onChangeVmAddressLine1(androidx.lifecycle.MutableLiveData<java.lang.String> VmAddressLine1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40, applied as the visibility of tilShopcategory.
     */
    private boolean onChangeVmExistingShopCategory(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmExistingShopCategory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80, applied as the visibility of both selectShopCategory and tvSelectCategory.
     */
    private boolean onChangeVmIsVisibleShopCategory(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsVisibleShopCategory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100, applied as the text of mboundView15 and raised by its own write-back.
     */
    private boolean onChangeVmShopCategory(androidx.lifecycle.MutableLiveData<java.lang.String> VmShopCategory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200, applied as the text of mboundView10.
     */
    private boolean onChangeVmDistrict(androidx.lifecycle.MutableLiveData<java.lang.String> VmDistrict, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400, applied as the text of mboundView8.
     */
    private boolean onChangeVmPincode(androidx.lifecycle.MutableLiveData<java.lang.String> VmPincode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800, applied as the text of mboundView7.
     */
    private boolean onChangeVmAddressLine2(androidx.lifecycle.MutableLiveData<java.lang.String> VmAddressLine2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000, the only Integer property. Its mask, 0xd000, drives the spinner's selected item.
     */
    private boolean onChangeVmShopCategoryPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmShopCategoryPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000, whose mask 0xe000 drives the visibility of both mboundView1 and rlSubRoot.
     */
    private boolean onChangeVmIsShopAddressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsShopAddressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Read and write are split into two phases. Each property block fetches the LiveData from the
     * view model, re-registers its observer and reads the value. The write phase then applies only
     * the values whose mask matched, so a skipped block's locals, still null, false or zero, are
     * never pushed into views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset happen under one lock. A change arriving during this pass sets a fresh
        // bit and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once and every block uses this snapshot. A setVm that runs meanwhile raises
        // 0x4000 and forces a later pass.
        com.garvanix.aeps.sdk.newdesign.registration.viewmodel.CustomerShopDetailsViewModel vm = mVm;
        java.lang.String vmAreaGetValue = null;
        java.lang.Boolean vmShopNameEnabledGetValue = null;
        boolean vmShopNameEnabledGetValueJavaLangBooleanFalse = false;
        java.lang.String vmShopNameGetValue = null;
        java.lang.String vmCityStateGetValue = null;
        java.lang.String vmShopErrorGetValue = null;
        boolean vmShopErrorGetValueIsEmptyVmShopErrorGetValue = false;
        java.lang.String vmAddressLine1GetValue = null;
        java.lang.Boolean vmExistingShopCategoryGetValue = null;
        java.lang.Boolean vmIsVisibleShopCategoryGetValue = null;
        java.lang.String vmShopCategoryGetValue = null;
        android.widget.AdapterView.OnItemSelectedListener vmShopcategoryItemSelectedListener = null;
        java.lang.String vmDistrictGetValue = null;
        java.lang.String vmPincodeGetValue = null;
        java.lang.String vmAddressLine2GetValue = null;
        // These primitive defaults, false and 0, are what views receive when the view model or its
        // LiveData is null, since safeUnbox maps a null wrapper to them.
        int vmShopCategoryPositionGetValueJavaLangIntegerZero = 0;
        // Despite its name, this holds the raw, possibly null Boolean from isShopAddressVisible.
        // vmIsShopAddressVisibleGetValueJavaLangBooleanTrue ends up holding its negated, unboxed
        // form.
        java.lang.Boolean vmIsShopAddressVisibleGetValueJavaLangBooleanFalse = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmArea = null;
        com.garvanix.aeps.sdk.newdesign.registration.shopaddress.ShopCategoryAdapter vmShopAdapter = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAddressLine1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmExistingShopCategory = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShopNameEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmShopName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCityState = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsShopAddressVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsVisibleShopCategory = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPincode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDistrict = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmShopError = null;
        boolean vmShopErrorGetValueJavaLangObjectNullVmShopErrorGetValueIsEmptyVmShopErrorGetValue = false;
        boolean vmIsShopAddressVisibleGetValueJavaLangBooleanTrue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmShopCategory = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAddressLine2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmShopCategoryPosition = null;
        java.lang.Integer vmShopCategoryPositionGetValue = null;
        OnClickListenerImpl vmNavToSetLocationAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmOnNextAndroidViewViewOnClickListener = null;

        // 0xffff covers bits 0 to 15, so any pending change enters the read phase. With no bit
        // set, nothing is read and every write block below is skipped too.
        if ((dirtyFlags & 0xffffL) != 0) {


            // 0xc001 is bit 0 (area) plus 0x4000 and 0x8000. For example, dirtyFlags 0x4000 after
            // setVm gives 0x4000 & 0xc001 = 0x4000, which is non-zero, so area is reread. Each
            // property block below uses the same scheme with its own bit.
            if ((dirtyFlags & 0xc001L) != 0) {
                    if (vm != null) {
                        // read vm.getArea()
                        vmArea = vm.getArea();
                    }
                    // Re-registering on each matching pass moves the observer to whatever LiveData
                    // the current view model returns. When vm or its getter gives null, passing
                    // null drops the old observer, so an abandoned view model's area no longer
                    // marks this binding dirty.
                    updateLiveDataRegistration(0, vmArea);


                    // A null LiveData leaves vmAreaGetValue null, and setText on mboundView11
                    // receives null.
                    if (vmArea != null) {
                        // read vm.getArea().getValue()
                        vmAreaGetValue = vmArea.getValue();
                    }
            }
            // safeUnbox turns a null or missing shopNameEnabled into false, so mboundView4 stays
            // disabled until the view model supplies true.
            if ((dirtyFlags & 0xc002L) != 0) {
                    if (vm != null) {
                        // read vm.getShopNameEnabled()
                        vmShopNameEnabled = vm.getShopNameEnabled();
                    }
                    updateLiveDataRegistration(1, vmShopNameEnabled);


                    if (vmShopNameEnabled != null) {
                        // read vm.getShopNameEnabled().getValue()
                        vmShopNameEnabledGetValue = vmShopNameEnabled.getValue();
                    }

                // read safeUnbox(vm.getShopNameEnabled().getValue())
                vmShopNameEnabledGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmShopNameEnabledGetValue);
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                    if (vm != null) {
                        // read vm.getShopName()
                        vmShopName = vm.getShopName();
                    }
                    updateLiveDataRegistration(2, vmShopName);


                    if (vmShopName != null) {
                        // read vm.getShopName().getValue()
                        vmShopNameGetValue = vmShopName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                    if (vm != null) {
                        // read vm.getCityState()
                        vmCityState = vm.getCityState();
                    }
                    updateLiveDataRegistration(3, vmCityState);


                    if (vmCityState != null) {
                        // read vm.getCityState().getValue()
                        vmCityStateGetValue = vmCityState.getValue();
                    }
            }
            // errorEnabled is computed as !(value != null ? value.isEmpty() : false). Null gives
            // !false = true, an empty string gives !true = false, and any non-empty message gives
            // true.
            if ((dirtyFlags & 0xc010L) != 0) {
                    if (vm != null) {
                        // read vm.getShopError()
                        vmShopError = vm.getShopError();
                    }
                    updateLiveDataRegistration(4, vmShopError);


                    if (vmShopError != null) {
                        // read vm.getShopError().getValue()
                        vmShopErrorGetValue = vmShopError.getValue();
                    }


                    // read vm.getShopError().getValue() != null
                    vmShopErrorGetValueJavaLangObjectNullVmShopErrorGetValueIsEmptyVmShopErrorGetValue = (vmShopErrorGetValue) != (null);
                    // isEmpty is only called on a non-null value; for null the isEmpty local keeps
                    // its false default.
                    if (vmShopErrorGetValueJavaLangObjectNullVmShopErrorGetValueIsEmptyVmShopErrorGetValue) {


                        // read vm.getShopError().getValue().isEmpty()
                        vmShopErrorGetValueIsEmptyVmShopErrorGetValue = vmShopErrorGetValue.isEmpty();
                    }


                    // read !(vm.getShopError().getValue() != null ? vm.getShopError().getValue().isEmpty() : false)
                    vmShopErrorGetValueJavaLangObjectNullVmShopErrorGetValueIsEmptyVmShopErrorGetValue = !vmShopErrorGetValueIsEmptyVmShopErrorGetValue;
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                    if (vm != null) {
                        // read vm.getAddressLine1()
                        vmAddressLine1 = vm.getAddressLine1();
                    }
                    updateLiveDataRegistration(5, vmAddressLine1);


                    if (vmAddressLine1 != null) {
                        // read vm.getAddressLine1().getValue()
                        vmAddressLine1GetValue = vmAddressLine1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                    if (vm != null) {
                        // read vm.getExistingShopCategory()
                        vmExistingShopCategory = vm.getExistingShopCategory();
                    }
                    updateLiveDataRegistration(6, vmExistingShopCategory);


                    if (vmExistingShopCategory != null) {
                        // read vm.getExistingShopCategory().getValue()
                        vmExistingShopCategoryGetValue = vmExistingShopCategory.getValue();
                    }
            }
            // This Boolean reaches BindingUtils.setVisibility without safeUnbox, so a null value
            // is passed on as null.
            if ((dirtyFlags & 0xc080L) != 0) {
                    if (vm != null) {
                        // read vm.isVisibleShopCategory()
                        vmIsVisibleShopCategory = vm.isVisibleShopCategory();
                    }
                    updateLiveDataRegistration(7, vmIsVisibleShopCategory);


                    if (vmIsVisibleShopCategory != null) {
                        // read vm.isVisibleShopCategory().getValue()
                        vmIsVisibleShopCategoryGetValue = vmIsVisibleShopCategory.getValue();
                    }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                    if (vm != null) {
                        // read vm.getShopCategory()
                        vmShopCategory = vm.getShopCategory();
                    }
                    updateLiveDataRegistration(8, vmShopCategory);


                    if (vmShopCategory != null) {
                        // read vm.getShopCategory().getValue()
                        vmShopCategoryGetValue = vmShopCategory.getValue();
                    }
            }
            // Only a new view model or a full invalidation refreshes the spinner adapter, its
            // item-selected listener and both click listeners, since these are plain getters and
            // method references rather than observed LiveData. Replacing the adapter inside the
            // same view model reaches the spinner only after setVm or invalidateAll.
            if ((dirtyFlags & 0xc000L) != 0) {
                    if (vm != null) {
                        // read vm.getShopAdapter()
                        vmShopAdapter = vm.getShopAdapter();
                        // read vm.getShopcategoryItemSelectedListener()
                        vmShopcategoryItemSelectedListener = vm.getShopcategoryItemSelectedListener();
                    }


                    // setValue stores vm in the cached listener and returns it. With vm null this
                    // branch is skipped, so btnNext and mboundView2 receive a null click listener
                    // below.
                    if ((dirtyFlags & 0xc000L) != 0) {
                        if (vm != null) {
                            // read vm::navToSetLocation
                            vmNavToSetLocationAndroidViewViewOnClickListener = (((mVmNavToSetLocationAndroidViewViewOnClickListener == null) ? (mVmNavToSetLocationAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmNavToSetLocationAndroidViewViewOnClickListener).setValue(vm));
                        }
                    }
                    if ((dirtyFlags & 0xc000L) != 0) {
                        if (vm != null) {
                            // read vm::onNext
                            vmOnNextAndroidViewViewOnClickListener = (((mVmOnNextAndroidViewViewOnClickListener == null) ? (mVmOnNextAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnNextAndroidViewViewOnClickListener).setValue(vm));
                        }
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                    if (vm != null) {
                        // read vm.getDistrict()
                        vmDistrict = vm.getDistrict();
                    }
                    updateLiveDataRegistration(9, vmDistrict);


                    if (vmDistrict != null) {
                        // read vm.getDistrict().getValue()
                        vmDistrictGetValue = vmDistrict.getValue();
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                    if (vm != null) {
                        // read vm.getPincode()
                        vmPincode = vm.getPincode();
                    }
                    updateLiveDataRegistration(10, vmPincode);


                    if (vmPincode != null) {
                        // read vm.getPincode().getValue()
                        vmPincodeGetValue = vmPincode.getValue();
                    }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                    if (vm != null) {
                        // read vm.getAddressLine2()
                        vmAddressLine2 = vm.getAddressLine2();
                    }
                    updateLiveDataRegistration(11, vmAddressLine2);


                    if (vmAddressLine2 != null) {
                        // read vm.getAddressLine2().getValue()
                        vmAddressLine2GetValue = vmAddressLine2.getValue();
                    }
            }
            // 0xd000 is bit 12 plus 0x4000 and 0x8000. safeUnbox maps a null position to 0, so
            // setItem receives 0 when no position is set.
            if ((dirtyFlags & 0xd000L) != 0) {
                    if (vm != null) {
                        // read vm.getShopCategoryPosition()
                        vmShopCategoryPosition = vm.getShopCategoryPosition();
                    }
                    updateLiveDataRegistration(12, vmShopCategoryPosition);


                    if (vmShopCategoryPosition != null) {
                        // read vm.getShopCategoryPosition().getValue()
                        vmShopCategoryPositionGetValue = vmShopCategoryPosition.getValue();
                    }

                // read safeUnbox(vm.getShopCategoryPosition().getValue())
                vmShopCategoryPositionGetValueJavaLangIntegerZero = androidx.databinding.ViewDataBinding.safeUnbox(vmShopCategoryPositionGetValue);
            }
            // 0xe000 is bit 13 plus 0x4000 and 0x8000. For example, true unboxes to true and is
            // negated to false for mboundView1, while rlSubRoot receives Boolean true. Null
            // unboxes to false, is negated to true, and rlSubRoot receives null.
            if ((dirtyFlags & 0xe000L) != 0) {
                    if (vm != null) {
                        // read vm.isShopAddressVisible()
                        vmIsShopAddressVisible = vm.isShopAddressVisible();
                    }
                    updateLiveDataRegistration(13, vmIsShopAddressVisible);


                    if (vmIsShopAddressVisible != null) {
                        // read vm.isShopAddressVisible().getValue()
                        vmIsShopAddressVisibleGetValueJavaLangBooleanFalse = vmIsShopAddressVisible.getValue();
                    }
                    // read safeUnbox(vm.isShopAddressVisible().getValue())
                    vmIsShopAddressVisibleGetValueJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShopAddressVisibleGetValueJavaLangBooleanFalse);


                    // read !safeUnbox(vm.isShopAddressVisible().getValue())
                    vmIsShopAddressVisibleGetValueJavaLangBooleanTrue = !vmIsShopAddressVisibleGetValueJavaLangBooleanTrue;
            }
        }
        // The write phase starts here. Each block tests the same mask as its read block, so it
        // only uses locals that this pass just computed.
        if ((dirtyFlags & 0xc000L) != 0) {

            this.btnNext.setOnClickListener(vmOnNextAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmNavToSetLocationAndroidViewViewOnClickListener);
            // The item-selected listener and the adapter come straight from the view model's
            // getters, and both are null when vm is null.
            com.garvanix.aeps.sdk.utils.BindingUtils.bindItemSpinnrAdapter(this.selectShopCategory, vmShopcategoryItemSelectedListener);
            com.garvanix.aeps.sdk.utils.BindingUtils.bindSpinnrAdapter(this.selectShopCategory, vmShopAdapter);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            com.garvanix.aeps.sdk.utils.BindingUtils.setVisibility(this.mboundView1, vmIsShopAddressVisibleGetValueJavaLangBooleanTrue);
            com.garvanix.aeps.sdk.utils.BindingUtils.setVisibility(this.rlSubRoot, vmIsShopAddressVisibleGetValueJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmDistrictGetValue);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmAreaGetValue);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, vmShopCategoryGetValue);
        }
        // Text watchers are attached only on full invalidation (0x8000), not on setVm. The inverse
        // listeners read mVm each time they fire, so they follow a new view model without being
        // reattached.
        if ((dirtyFlags & 0x8000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView15, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView15androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            // bindError receives the raw message, possibly null, while errorEnabled uses the flag
            // derived in the read phase.
            com.garvanix.aeps.sdk.utils.BindingUtils.bindError(this.mboundView4, vmShopErrorGetValue);
            this.mboundView4.setErrorEnabled(vmShopErrorGetValueJavaLangObjectNullVmShopErrorGetValueIsEmptyVmShopErrorGetValue);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            // The enabled state goes on the TextInputLayout mboundView4, not directly on the edit
            // text mboundView5.
            this.mboundView4.setEnabled(vmShopNameEnabledGetValueJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmShopNameGetValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmAddressLine1GetValue);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmAddressLine2GetValue);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmPincodeGetValue);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmCityStateGetValue);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            // The spinner and tvSelectCategory share one visibility value, so they always change
            // together.
            com.garvanix.aeps.sdk.utils.BindingUtils.setVisibility(this.selectShopCategory, vmIsVisibleShopCategoryGetValue);
            com.garvanix.aeps.sdk.utils.BindingUtils.setVisibility(this.tvSelectCategory, vmIsVisibleShopCategoryGetValue);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            // Only bit 12, a new view model or full invalidation moves the selection; choosing an
            // item in the spinner does not pass through this block unless the listener updates
            // shopCategoryPosition.
            com.garvanix.aeps.sdk.utils.BindingUtils.setItem(this.selectShopCategory, vmShopCategoryPositionGetValueJavaLangIntegerZero);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            // tilShopcategory follows existingShopCategory, a separate LiveData from
            // isVisibleShopCategory, which drives the spinner.
            com.garvanix.aeps.sdk.utils.BindingUtils.setVisibility(this.tilShopcategory, vmExistingShopCategoryGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; setValue changes it in place on each bind.
         */
        private com.garvanix.aeps.sdk.newdesign.registration.viewmodel.CustomerShopDetailsViewModel value;
        public OnClickListenerImpl setValue(com.garvanix.aeps.sdk.newdesign.registration.viewmodel.CustomerShopDetailsViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the view's click listener
            // instead of installing one that would call into null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null while this listener is installed, because executeBindings only
            // installs what setValue returns for a non-null view model. The clicked view is passed
            // through to navToSetLocation.
            this.value.navToSetLocation(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks on btnNext to the view model's
     * onNext.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garvanix.aeps.sdk.newdesign.registration.viewmodel.CustomerShopDetailsViewModel value;
        public OnClickListenerImpl1 setValue(com.garvanix.aeps.sdk.newdesign.registration.viewmodel.CustomerShopDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNext(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.area
        flag 1 (0x2L): vm.shopNameEnabled
        flag 2 (0x4L): vm.shopName
        flag 3 (0x8L): vm.cityState
        flag 4 (0x10L): vm.shopError
        flag 5 (0x20L): vm.addressLine1
        flag 6 (0x40L): vm.existingShopCategory
        flag 7 (0x80L): vm.isVisibleShopCategory
        flag 8 (0x100L): vm.shopCategory
        flag 9 (0x200L): vm.district
        flag 10 (0x400L): vm.pincode
        flag 11 (0x800L): vm.addressLine2
        flag 12 (0x1000L): vm.shopCategoryPosition
        flag 13 (0x2000L): vm.isShopAddressVisible
        flag 14 (0x4000L): vm
        flag 15 (0x8000L): null
    flag mapping end*/
}
