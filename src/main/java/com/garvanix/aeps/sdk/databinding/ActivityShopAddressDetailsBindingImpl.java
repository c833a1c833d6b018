/*
 * Keeps the shop address form's views in step with a view model. It observes fifteen values on the
 * model and records each change as a bit in one dirty mask. On the next rebind pass it pushes only
 * the affected values into text fields, error labels, visibility flags, enabled state and the area
 * spinner. Three edit texts also write back: their text watchers copy typed text into the
 * district, address line and pincode live values. Calling setVm or invalidateAll marks every
 * model-driven binding dirty, and the base class later runs executeBindings to apply the bits.
 */
package com.garvanix.aeps.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.garvanix.aeps.sdk.BR;
import com.garvanix.aeps.sdk.R;

/**
 * The dirty mask works like this. Bits 0x1 through 0x4000 match the observed values by local field
 * id 0 to 14. Bit 0x8000 marks a newly set model, and 0x10000 marks a full invalidation. The
 * higher bits, from 0x20000 up, are only ever set on the local copy inside executeBindings, to
 * record which branch of a derived condition was taken.
 */
public class ActivityShopAddressDetailsBindingImpl extends ActivityShopAddressDetailsBinding  {

    /**
     * Null because the layout pulls in no included layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no bound expression. They get the fixed slots 18 to 20
        // of the bindings array so mapBindings can place them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.rl_sub_root, 19);
        sViewsWithIds.put(R.id.bottom_layout, 20);
    }
    // views
    @NonNull
    private final com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText mboundView10;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView11;
    @NonNull
    private final com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText mboundView12;
    @NonNull
    private final com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText mboundView14;
    @NonNull
    private final com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView mboundView15;
    @NonNull
    private final com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    @NonNull
    private final com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView5;
    @NonNull
    private final com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText mboundView6;
    /**
     * A progress view whose visibility follows the raw, possibly null, Boolean from
     * getPincodeApiInProgress.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    /**
     * The retry image. Its click goes to onPincodeRetry, and its visibility flag is true only
     * while retry is requested and no lookup is running.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView9;
    // variables
    @Nullable
    private OnClickListenerImpl mVmOnPincodeRetryAndroidViewViewOnClickListener;
    /**
     * Each holder is created on the first bind with a non-null model and then reused; later passes
     * only re-point it at the current model.
     */
    @Nullable
    private OnClickListenerImpl1 mVmOnSubmitAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mVmOnBackAndroidViewViewOnClickListener;
    // listeners
    private InverseBindingListener mboundView12androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of the district field and copies the current text into
            // vm.getDistrict(). When the model or its live value is null, nothing is stored and
            // the text stays only in the view.
            String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView12);
            // Inverse of vm.getDistrict()
            com.garvanix.aeps.sdk.newdesign.registration.shopaddress.ShopAddressDetailsViewModel vm = mVm;
            // mVm is read when the change fires, not captured earlier, so a model set later
            // through setVm receives edits without the watcher being reinstalled.
            if ((vm) != (null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmDistrict = vm.getDistrict();
                if ((vmDistrict) != (null)) {
                    vmDistrict.setValue(textValue);
                }
            }
        }
    };
    /**
     * Does the same write-back as the district listener, taking text from mboundView4 and storing
     * it in vm.getShopAddressLineInput().
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // Inverse of vm.getShopAddressLineInput()
            com.garvanix.aeps.sdk.newdesign.registration.shopaddress.ShopAddressDetailsViewModel vm = mVm;
            if ((vm) != (null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmShopAddressLineInput = vm.getShopAddressLineInput();
                if ((vmShopAddressLineInput) != (null)) {
                    vmShopAddressLineInput.setValue(textValue);
                }
            }
        }
    };
    /**
     * Copies the pincode field's text into vm.getPincode(), the same live value executeBindings
     * reads to fill that field, which pairs the field and the model in both directions.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // Inverse of vm.getPincode()
            com.garvanix.aeps.sdk.newdesign.registration.shopaddress.ShopAddressDetailsViewModel vm = mVm;
            if ((vm) != (null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmPincode = vm.getPincode();
                if ((vmPincode) != (null)) {
                    vmPincode.setValue(textValue);
                }
            }
        }
    };

    // Dirty Notifier
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated hierarchy into a 21-slot array. Slots 0 to 17 hold views with
     * bound expressions, and slots 18 to 20 hold the id-only views from sViewsWithIds.
     */
    public ActivityShopAddressDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityShopAddressDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of observed fields the base class tracks, matching local field ids
        // 0 to 14 in onFieldChange. The cast views are handed to the superclass in a fixed order,
        // so slot numbers here must agree with the layout.
        super(bindingComponent, root, 15
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.garvanix.aeps.sdk.sharedcode.widgets.CustomSpinner) bindings[16]
            , (com.garvanix.aeps.sdk.sharedcode.widgets.CustomButton) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view, leaving the
        // view's tag free.
        this.backButton.setTag(null);
        this.etArea.setTag(null);
        this.mboundView10 = (com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.google.android.material.textfield.TextInputLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.google.android.material.textfield.TextInputLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rlRoot.setTag(null);
        this.spnrArea.setTag(null);
        this.startSurvey.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Replaces the starting all-ones mask with 0x10000. Every read and apply block keyed on
        // the low bits includes that bit, so the first pass reads every value and installs the
        // three text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs: a full rebind covers every field bit, so any pending bits
        // are dropped.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, the model bit alone included.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known. Any other id returns false so the caller can tell it was
        // not handled, and a value of the wrong type fails the cast.
        if (BR.vm == variableId) {
            setVm((com.garvanix.aeps.sdk.newdesign.registration.shopaddress.ShopAddressDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garvanix.aeps.sdk.newdesign.registration.shopaddress.ShopAddressDetailsViewModel Vm) {
        // The field is assigned before the dirty bit, so the scheduled pass reads the new model.
        // Only 0x8000 is set; every model-driven block checks it, but the watcher block keys on
        // 0x10000 alone and is skipped.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Tells observers of this binding's own vm property that it changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case id is the slot passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings, and object is the value whose change fired. A true result makes the
        // base class schedule a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmArea((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmShowPincodeRetry((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmPincodeApiInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmCityState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmErrorShopAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmErrorPincode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmShopAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmShopAddressLineInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmIsPincodeEditable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmHideBothArea((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                // This is the only slot backed by an ObservableInt rather than LiveData, which is
                // why executeBindings registers it with updateRegistration.
                return onChangeVmAreaPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeVmDistrict((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeVmShowAreaSpinner((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeVmPincode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeVmShowStateCity((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets one dirty bit, 1 shifted left by its field id: id 0 gives 0x1 and id
     * 14 gives 0x4000. It does so only for BR._all notifications; any other field id returns false
     * and schedules nothing.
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
     * Bit 0x2 also sits in mask 0x18006, so a change here recomputes the retry icon's visibility.
     */
    private boolean onChangeVmShowPincodeRetry(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowPincodeRetry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 belongs to three masks: 0x18006 for retry visibility, 0x18104 for pincode enabling,
     * and 0x18004 for the progress view.
     */
    private boolean onChangeVmPincodeApiInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmPincodeApiInProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCityState(androidx.lifecycle.MutableLiveData<java.lang.String> VmCityState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmErrorShopAddress(androidx.lifecycle.MutableLiveData<java.lang.String> VmErrorShopAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmErrorPincode(androidx.lifecycle.MutableLiveData<java.lang.String> VmErrorPincode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShopAddress(androidx.lifecycle.MutableLiveData<java.lang.String> VmShopAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShopAddressLineInput(androidx.lifecycle.MutableLiveData<java.lang.String> VmShopAddressLineInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is inside mask 0x18104, so a change to the editable flag reruns the in-progress
     * read and the pincodeEnabled computation.
     */
    private boolean onChangeVmIsPincodeEditable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsPincodeEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is part of mask 0x19200, so a change here recomputes both area visibilities
     * together with the spinner flag.
     */
    private boolean onChangeVmHideBothArea(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmHideBothArea, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives only the spinner's selected position.
     */
    private boolean onChangeVmAreaPosition(androidx.databinding.ObservableInt VmAreaPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDistrict(androidx.lifecycle.MutableLiveData<java.lang.String> VmDistrict, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowAreaSpinner(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowAreaSpinner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPincode(androidx.lifecycle.MutableLiveData<java.lang.String> VmPincode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowStateCity(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowStateCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. Changes that arrive during this pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once. When it is null, every read below falls back to null, false or
        // 0, and views receive those values while all click listeners are cleared.
        com.garvanix.aeps.sdk.newdesign.registration.shopaddress.ShopAddressDetailsViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmArea = null;
        java.lang.String vmAreaGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowPincodeRetry = null;
        boolean vmShowPincodeRetryGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmPincodeApiInProgress = null;
        java.lang.Boolean vmPincodeApiInProgressGetValue = null;
        boolean notVmPincodeApiInProgressGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCityState = null;
        java.lang.String vmCityStateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmErrorShopAddress = null;
        java.lang.String vmErrorShopAddressGetValue = null;
        boolean errorShopAddressIsNotEmpty = false;
        android.widget.AdapterView.OnItemSelectedListener vmShopAreaItemSelectedListener = null;
        OnClickListenerImpl vmOnPincodeRetryAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmOnSubmitAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmOnBackAndroidViewViewOnClickListener = null;
        com.garvanix.aeps.sdk.newdesign.registration.shopaddress.AreaAdapter vmAreaAdapter = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmErrorPincode = null;
        java.lang.String vmErrorPincodeGetValue = null;
        boolean errorPincodeIsNotEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmShopAddress = null;
        java.lang.String vmShopAddressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmShopAddressLineInput = null;
        java.lang.String vmShopAddressLineInputGetValue = null;
        androidx.databinding.ObservableInt vmAreaPosition = null;
        int vmAreaPositionGet = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDistrict = null;
        java.lang.String vmDistrictGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowAreaSpinner = null;
        boolean vmShowAreaSpinnerGetValue = false;
        boolean notVmShowAreaSpinnerGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPincode = null;
        java.lang.String vmPincodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowStateCity = null;
        java.lang.Boolean vmShowStateCityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmHideBothArea = null;
        boolean notVmHideBothAreaGetValue = false;
        boolean areaInputVisible = false;
        boolean areaSpinnerVisible = false;
        boolean pincodeRetryVisible = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsPincodeEditable = null;
        boolean vmIsPincodeEditableGetValue = false;
        boolean pincodeEnabled = false;

        // 0x1ffff covers the fifteen field bits, the model bit and the full-rebind bit. The
        // derived bits above it never reach mDirtyFlags.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Each read block checks its own field bit plus 0x18000, so a new model or a full
            // invalidation reruns every read. updateLiveDataRegistration re-points observer slot 0
            // at the current model's LiveData, so after setVm the old model's value stops being
            // watched.
            if ((dirtyFlags & 0x18001L) != 0) {

                    // read vm.getArea()
                    vmArea = (vm != null) ? vm.getArea() : null;
                    updateLiveDataRegistration(0, vmArea);
                    // read vm.getArea().getValue()
                    vmAreaGetValue = (vmArea != null) ? vmArea.getValue() : null;
            }


            // Mask 0x18006 also includes the in-progress bit 0x4, because pincodeRetryVisible
            // combines both flags. safeUnbox turns a null value into false.
            if ((dirtyFlags & 0x18006L) != 0) {

                    // read vm.getShowPincodeRetry()
                    vmShowPincodeRetry = (vm != null) ? vm.getShowPincodeRetry() : null;
                    updateLiveDataRegistration(1, vmShowPincodeRetry);
                    // read safeUnbox(vm.getShowPincodeRetry().getValue())
                    vmShowPincodeRetryGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShowPincodeRetry != null ? vmShowPincodeRetry.getValue() : null);
                if((dirtyFlags & 0x18006L) != 0) {
                    // Records the retry flag as a branch bit: 0x400000 when retry is requested,
                    // 0x200000 when it is not. Only 0x400000 leads to a later re-read of the
                    // in-progress flag.
                    if(vmShowPincodeRetryGetValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }


            // Mask 0x18104 pairs the in-progress bit 0x4 with the editable bit 0x100, because
            // pincodeEnabled depends on both. A null Boolean unboxes to false, so an unset flag
            // counts as no lookup running.
            if ((dirtyFlags & 0x18104L) != 0) {

                    // read vm.getPincodeApiInProgress()
                    vmPincodeApiInProgress = (vm != null) ? vm.getPincodeApiInProgress() : null;
                    updateLiveDataRegistration(2, vmPincodeApiInProgress);
                    // read vm.getPincodeApiInProgress().getValue()
                    vmPincodeApiInProgressGetValue = (vmPincodeApiInProgress != null) ? vmPincodeApiInProgress.getValue() : null;
                    // read !vm.getPincodeApiInProgress().getValue()
                    notVmPincodeApiInProgressGetValue = !androidx.databinding.ViewDataBinding.safeUnbox(vmPincodeApiInProgressGetValue);
                if((dirtyFlags & 0x18104L) != 0) {
                    // 0x40000 means no lookup is running, the only case in which isPincodeEditable
                    // is read; 0x20000 means a lookup is running.
                    if(notVmPincodeApiInProgressGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }


            if ((dirtyFlags & 0x18008L) != 0) {

                    // read vm.getCityState()
                    vmCityState = (vm != null) ? vm.getCityState() : null;
                    updateLiveDataRegistration(3, vmCityState);
                    // read vm.getCityState().getValue()
                    vmCityStateGetValue = (vmCityState != null) ? vmCityState.getValue() : null;
            }


            // TextUtils.isEmpty treats null and an empty string alike, so either one leaves
            // errorShopAddressIsNotEmpty false.
            if ((dirtyFlags & 0x18010L) != 0) {

                    // read vm.getErrorShopAddress()
                    vmErrorShopAddress = (vm != null) ? vm.getErrorShopAddress() : null;
                    updateLiveDataRegistration(4, vmErrorShopAddress);
                    // read vm.getErrorShopAddress().getValue()
                    vmErrorShopAddressGetValue = (vmErrorShopAddress != null) ? vmErrorShopAddress.getValue() : null;
                    // read !vm.getErrorShopAddress().getValue().empty
                    errorShopAddressIsNotEmpty = !android.text.TextUtils.isEmpty(vmErrorShopAddressGetValue);
            }
            // The listeners, adapter and item callback depend only on which model is bound. They
            // refresh only on a model change or full rebind, never on a field change.
            if ((dirtyFlags & 0x18000L) != 0) {

                if (vm != null) {
                    // read vm.getShopAreaItemSelectedListener()
                    vmShopAreaItemSelectedListener = vm.getShopAreaItemSelectedListener();
                    // read vm::onPincodeRetry
                    vmOnPincodeRetryAndroidViewViewOnClickListener = (((mVmOnPincodeRetryAndroidViewViewOnClickListener == null) ? (mVmOnPincodeRetryAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnPincodeRetryAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onSubmit
                    vmOnSubmitAndroidViewViewOnClickListener = (((mVmOnSubmitAndroidViewViewOnClickListener == null) ? (mVmOnSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnSubmitAndroidViewViewOnClickListener).setValue(vm));
                    // read vm.getAreaAdapter()
                    vmAreaAdapter = vm.getAreaAdapter();
                    // read vm::onBack
                    vmOnBackAndroidViewViewOnClickListener = (((mVmOnBackAndroidViewViewOnClickListener == null) ? (mVmOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmOnBackAndroidViewViewOnClickListener).setValue(vm));
                }
            }


            if ((dirtyFlags & 0x18020L) != 0) {

                    // read vm.getErrorPincode()
                    vmErrorPincode = (vm != null) ? vm.getErrorPincode() : null;
                    updateLiveDataRegistration(5, vmErrorPincode);
                    // read vm.getErrorPincode().getValue()
                    vmErrorPincodeGetValue = (vmErrorPincode != null) ? vmErrorPincode.getValue() : null;
                    // read !vm.getErrorPincode().getValue().empty
                    errorPincodeIsNotEmpty = !android.text.TextUtils.isEmpty(vmErrorPincodeGetValue);
            }


            if ((dirtyFlags & 0x18040L) != 0) {

                    // read vm.getShopAddress()
                    vmShopAddress = (vm != null) ? vm.getShopAddress() : null;
                    updateLiveDataRegistration(6, vmShopAddress);
                    // read vm.getShopAddress().getValue()
                    vmShopAddressGetValue = (vmShopAddress != null) ? vmShopAddress.getValue() : null;
            }


            if ((dirtyFlags & 0x18080L) != 0) {

                    // read vm.getShopAddressLineInput()
                    vmShopAddressLineInput = (vm != null) ? vm.getShopAddressLineInput() : null;
                    updateLiveDataRegistration(7, vmShopAddressLineInput);
                    // read vm.getShopAddressLineInput().getValue()
                    vmShopAddressLineInputGetValue = (vmShopAddressLineInput != null) ? vmShopAddressLineInput.getValue() : null;
            }


            // Uses get() on an ObservableInt. Without a model the position stays 0.
            if ((dirtyFlags & 0x18400L) != 0) {

                    // read vm.getAreaPosition()
                    vmAreaPosition = (vm != null) ? vm.getAreaPosition() : null;
                    updateRegistration(10, vmAreaPosition);
                    // read vm.getAreaPosition().get()
                    vmAreaPositionGet = (vmAreaPosition != null) ? vmAreaPosition.get() : 0;
            }


            if ((dirtyFlags & 0x18800L) != 0) {

                    // read vm.getDistrict()
                    vmDistrict = (vm != null) ? vm.getDistrict() : null;
                    updateLiveDataRegistration(11, vmDistrict);
                    // read vm.getDistrict().getValue()
                    vmDistrictGetValue = (vmDistrict != null) ? vmDistrict.getValue() : null;
            }


            // Mask 0x19200 joins the spinner flag 0x1000 with the hide flag 0x200. The branch bits
            // record show (0x1000000) or not (0x800000), and not-show (0x100000) or show
            // (0x80000). Exactly one of 0x1000000 and 0x100000 is set whenever this block runs, so
            // the 0x1100000 check below then reads getHideBothArea.
            if ((dirtyFlags & 0x19200L) != 0) {

                    // read vm.getShowAreaSpinner()
                    vmShowAreaSpinner = (vm != null) ? vm.getShowAreaSpinner() : null;
                    updateLiveDataRegistration(12, vmShowAreaSpinner);
                    // read safeUnbox(vm.getShowAreaSpinner().getValue())
                    vmShowAreaSpinnerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShowAreaSpinner != null ? vmShowAreaSpinner.getValue() : null);
                if((dirtyFlags & 0x19200L) != 0) {
                    if(vmShowAreaSpinnerGetValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read !vm.getShowAreaSpinner().getValue()
                    notVmShowAreaSpinnerGetValue = !vmShowAreaSpinnerGetValue;
                if((dirtyFlags & 0x19200L) != 0) {
                    if(notVmShowAreaSpinnerGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }


            // The pincode text refreshes on bit 0x2000, separate from the in-progress and editable
            // bits that control whether the field is enabled.
            if ((dirtyFlags & 0x1a000L) != 0) {

                    // read vm.getPincode()
                    vmPincode = (vm != null) ? vm.getPincode() : null;
                    updateLiveDataRegistration(13, vmPincode);
                    // read vm.getPincode().getValue()
                    vmPincodeGetValue = (vmPincode != null) ? vmPincode.getValue() : null;
            }


            // Kept as a Boolean that may be null, and handed on unboxed to the visibility helper
            // for both state and city wrappers.
            if ((dirtyFlags & 0x1c000L) != 0) {

                    // read vm.getShowStateCity()
                    vmShowStateCity = (vm != null) ? vm.getShowStateCity() : null;
                    updateLiveDataRegistration(14, vmShowStateCity);
                    // read vm.getShowStateCity().getValue()
                    vmShowStateCityGetValue = (vmShowStateCity != null) ? vmShowStateCity.getValue() : null;
            }
        }
        // batch finished

        if ((dirtyFlags & 0x400000L) != 0) {

                // the retry button state also depends on vm.getPincodeApiInProgress()
                vmPincodeApiInProgress = (vm != null) ? vm.getPincodeApiInProgress() : null;
                // This re-read is needed because the 0x18104 block does not run when only the
                // retry bit 0x2 is dirty. Without it notVmPincodeApiInProgressGetValue would stay
                // false. Example: dirty 0x2, retry true and no lookup running give
                // pincodeRetryVisible true.
                updateLiveDataRegistration(2, vmPincodeApiInProgress);
                if (vmPincodeApiInProgress != null) {
                    vmPincodeApiInProgressGetValue = vmPincodeApiInProgress.getValue();
                }
                notVmPincodeApiInProgressGetValue = !androidx.databinding.ViewDataBinding.safeUnbox(vmPincodeApiInProgressGetValue);
            // Sets branch bits only when the editable or in-progress inputs are dirty. A
            // retry-only change therefore does not trigger the editable read or the enabled
            // update.
            if((dirtyFlags & 0x18104L) != 0) {
                if(notVmPincodeApiInProgressGetValue) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // With a null model or null value, the hide flag unboxes to false, so
        // notVmHideBothAreaGetValue becomes true.
        if ((dirtyFlags & 0x1100000L) != 0) {

                // read vm.getHideBothArea()
                vmHideBothArea = (vm != null) ? vm.getHideBothArea() : null;
                updateLiveDataRegistration(9, vmHideBothArea);
                // read !vm.getHideBothArea().getValue()
                notVmHideBothAreaGetValue = !androidx.databinding.ViewDataBinding.safeUnbox(vmHideBothArea != null ? vmHideBothArea.getValue() : null);
        }
        // Example: showAreaSpinner true and hideBothArea false give areaSpinnerVisible true and
        // areaInputVisible false. With hideBothArea true, both flags are false whatever the
        // spinner flag says.
        if ((dirtyFlags & 0x19200L) != 0) {

                // read !vm.getShowAreaSpinner().getValue() ? !vm.getHideBothArea().getValue() : false
                areaInputVisible = (notVmShowAreaSpinnerGetValue) ? notVmHideBothAreaGetValue : false;
                // read vm.getShowAreaSpinner().getValue() ? !vm.getHideBothArea().getValue() : false
                areaSpinnerVisible = (vmShowAreaSpinnerGetValue) ? notVmHideBothAreaGetValue : false;
        }
        // True only when retry is requested and no lookup is running. While a lookup runs, the
        // flag is false even if retry is requested.
        if ((dirtyFlags & 0x18006L) != 0) {

                // read vm.getShowPincodeRetry().getValue() ? !vm.getPincodeApiInProgress().getValue() : false
                pincodeRetryVisible = (vmShowPincodeRetryGetValue) ? notVmPincodeApiInProgressGetValue : false;
        }
        // Entered only when 0x40000 was set, meaning no lookup is running. Otherwise the editable
        // flag is not read in this pass and pincodeEnabled keeps its false default.
        if ((dirtyFlags & 0x40000L) != 0) {

                // read vm.isPincodeEditable()
                vmIsPincodeEditable = (vm != null) ? vm.isPincodeEditable() : null;
                updateLiveDataRegistration(8, vmIsPincodeEditable);
                // read safeUnbox(vm.isPincodeEditable().getValue())
                vmIsPincodeEditableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsPincodeEditable != null ? vmIsPincodeEditable.getValue() : null);
        }
        // Example: a running lookup gives pincodeEnabled false regardless of editable. No lookup
        // with editable true gives true, and a null editable value unboxes to false.
        if ((dirtyFlags & 0x18104L) != 0) {

                // read !vm.getPincodeApiInProgress().getValue() ? vm.isPincodeEditable().getValue() : false
                pincodeEnabled = (notVmPincodeApiInProgressGetValue) ? vmIsPincodeEditableGetValue : false;
        }
        // batch finished
        if ((dirtyFlags & 0x18000L) != 0) {

            // Applied on a model change or full rebind. With a null model, all three click
            // listeners, the item callback and the adapter are passed as null.
            this.backButton.setOnClickListener(vmOnBackAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(vmOnPincodeRetryAndroidViewViewOnClickListener);
            com.garvanix.aeps.sdk.utils.BindingUtils.bindItemSpinnrAdapter(this.spnrArea, vmShopAreaItemSelectedListener);
            com.garvanix.aeps.sdk.utils.BindingUtils.bindSpinnrAdapter(this.spnrArea, vmAreaAdapter);
            this.startSurvey.setOnClickListener(vmOnSubmitAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19200L) != 0) {

            // The typed area field pairs etArea with mboundView14, and the spinner pairs
            // mboundView15 with spnrArea. Each pair shares one computed flag.
            com.garvanix.aeps.sdk.utils.BindingUtils.setVisibility(this.etArea, areaInputVisible);
            com.garvanix.aeps.sdk.utils.BindingUtils.setVisibility(this.mboundView14, areaInputVisible);
            com.garvanix.aeps.sdk.utils.BindingUtils.setVisibility(this.mboundView15, areaSpinnerVisible);
            com.garvanix.aeps.sdk.utils.BindingUtils.setVisibility(this.spnrArea, areaSpinnerVisible);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            // This is one-way: the city and state text comes from the model, and no watcher writes
            // it back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmCityStateGetValue);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            // mboundView11 and mboundView9 share the same nullable flag from getShowStateCity.
            com.garvanix.aeps.sdk.utils.BindingUtils.setVisibility(this.mboundView11, vmShowStateCityGetValue);
            com.garvanix.aeps.sdk.utils.BindingUtils.setVisibility(this.mboundView9, vmShowStateCityGetValue);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmDistrictGetValue);
        }
        if ((dirtyFlags & 0x10000L) != 0) {

            // Installed only on a full rebind (bit 0x10000), which the constructor requests, so
            // the three watchers are attached once. setVm does not reinstall them, since they read
            // mVm each time they fire.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView12, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView12androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            // Area text for the typed input, refreshed on bit 0x1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, vmAreaGetValue);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmShopAddressGetValue);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            // setErrorEnabled follows the emptiness test, so null or empty error text switches the
            // layout's error display off.
            com.garvanix.aeps.sdk.utils.BindingUtils.bindError(this.mboundView3, vmErrorShopAddressGetValue);
            this.mboundView3.setErrorEnabled(errorShopAddressIsNotEmpty);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmShopAddressLineInputGetValue);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            com.garvanix.aeps.sdk.utils.BindingUtils.bindError(this.mboundView5, vmErrorPincodeGetValue);
            // Same error handling as the address block, driven by vm.getErrorPincode() on bit
            // 0x20.
            this.mboundView5.setErrorEnabled(errorPincodeIsNotEmpty);
        }
        if ((dirtyFlags & 0x18104L) != 0) {

            // Disabled while a lookup runs or when the model marks the pincode as not editable.
            this.mboundView6.setEnabled(pincodeEnabled);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            // The shown text comes from vm.getPincode(), the same value the pincode watcher writes
            // to.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmPincodeGetValue);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            // Passes the nullable Boolean directly, unlike the other visibility calls, which get
            // unboxed or derived values.
            com.garvanix.aeps.sdk.utils.BindingUtils.setVisibility(this.mboundView7, vmPincodeApiInProgressGetValue);
        }
        if ((dirtyFlags & 0x18006L) != 0) {

            // pincodeRetryVisible was computed from both the retry and the in-progress flags
            // above.
            com.garvanix.aeps.sdk.utils.BindingUtils.setVisibility(this.mboundView8, pincodeRetryVisible);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            // Selection index from the ObservableInt, which is 0 when no model is bound.
            com.garvanix.aeps.sdk.utils.BindingUtils.setItem(this.spnrArea, vmAreaPositionGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; replaced on each rebind through setValue.
         */
        private com.garvanix.aeps.sdk.newdesign.registration.shopaddress.ShopAddressDetailsViewModel value;
        public OnClickListenerImpl setValue(com.garvanix.aeps.sdk.newdesign.registration.shopaddress.ShopAddressDetailsViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller installs no listener; otherwise it
            // returns this, so the call fits inside the assignment expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is set in executeBindings before setOnClickListener runs, so the first click
            // already reaches the current model.
            this.value.onPincodeRetry(view); 
        }
    }
    /**
     * The same holder pattern for the submit button, forwarding clicks to onSubmit.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garvanix.aeps.sdk.newdesign.registration.shopaddress.ShopAddressDetailsViewModel value;
        public OnClickListenerImpl1 setValue(com.garvanix.aeps.sdk.newdesign.registration.shopaddress.ShopAddressDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSubmit(view); 
        }
    }
    /**
     * The same holder pattern for the back button, forwarding clicks to onBack.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garvanix.aeps.sdk.newdesign.registration.shopaddress.ShopAddressDetailsViewModel value;
        public OnClickListenerImpl2 setValue(com.garvanix.aeps.sdk.newdesign.registration.shopaddress.ShopAddressDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onBack(view); 
        }
    }
}
