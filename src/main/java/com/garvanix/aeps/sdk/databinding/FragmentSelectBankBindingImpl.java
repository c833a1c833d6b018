/*
 * Keeps the bank-selection screen's views in step with a SelectBankViewModel through Android data
 * binding. setVm and the four observable-change handlers only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits, reads the view model's
 * ObservableBoolean fields, re-registers listeners on them, and pushes visibility, checked state
 * and click or check listeners onto the views. Stored bits 0x1 to 0x8 stand for isError,
 * isBankNameApiOngoing, isToggleVisible and imps, 0x10 for the view model itself and 0x20 for a
 * full refresh. Higher bits exist only inside a single executeBindings pass.
 */
package com.garvanix.aeps.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvanix.aeps.sdk.BR;
import com.garvanix.aeps.sdk.R;
import com.garvanix.aeps.sdk.sharedcode.widgets.CustomButton;
import com.garvanix.aeps.sdk.sharedcode.widgets.CustomProgressBar;

public class FragmentSelectBankBindingImpl extends FragmentSelectBankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound, so mapBindings receives null for them.
        sIncludes = null;
        // Maps the four views found only by id to slots 9 to 12 of the bindings array; mapBindings
        // fills the lower slots from the layout's bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_layout, 9);
        sViewsWithIds.put(R.id.iv_search, 10);
        sViewsWithIds.put(R.id.et_search, 11);
        sViewsWithIds.put(R.id.rv_list, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomProgressBar mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final CustomButton mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final RadioGroup mboundView6;
    // listeners
    private OnClickListenerImpl vmOnTryAgainListener;

    /**
     * mapBindings walks the root view into a 13-slot array, and the private constructor then casts
     * each slot into a typed field.
     */
    public FragmentSelectBankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSelectBankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding watches, matching cases 0 to 3 of
        // onFieldChange. The order of the casts must follow the parameter order of the superclass
        // constructor.
        super(bindingComponent, root, 4
            , (com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText) bindings[11]
            , (com.garvanix.aeps.sdk.sharedcode.widgets.CustomImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (com.garvanix.aeps.sdk.sharedcode.widgets.CustomRadioButton) bindings[7]
            , (com.garvanix.aeps.sdk.sharedcode.widgets.CustomRadioButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            );
        // Each bound view's layout tag is cleared once the view is stored in a field, so the views
        // keep no binding marker after mapping.
        this.llProgressbarAndError.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.garvanix.aeps.sdk.sharedcode.widgets.CustomProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.garvanix.aeps.sdk.sharedcode.widgets.CustomButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RadioGroup) bindings[6];
        this.mboundView6.setTag(null);
        this.rbAll.setTag(null);
        this.rbImps.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // full bind, because nothing from the view model reaches the views until executeBindings
        // runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, dropping the initial all-ones value. 0x20 alone is
            // enough because every check of stored bits in executeBindings includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever a change has been recorded that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known here; any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.garvanix.aeps.sdk.bankifsc.bank.SelectBankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garvanix.aeps.sdk.bankifsc.bank.SelectBankViewModel Vm) {
        // Bit 0x10 forces every block that depends on the view model to run again. That includes
        // re-reading and re-registering all four observables, since they are now read from the new
        // model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number passed to updateRegistration in executeBindings: 0
        // isError, 1 isBankNameApiOngoing, 2 isToggleVisible, 3 imps. A true result tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmIsBankNameApiOngoing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmIsToggleVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmImps((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsError(androidx.databinding.ObservableBoolean VmIsError, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableBoolean reports when set) marks bit
        // 0x1, and any other field id returns false. The three handlers below follow the same
        // pattern with bits 0x2, 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsBankNameApiOngoing(androidx.databinding.ObservableBoolean VmIsBankNameApiOngoing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsToggleVisible(androidx.databinding.ObservableBoolean VmIsToggleVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmImps(androidx.databinding.ObservableBoolean VmImps, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock. A change recorded while the views are
        // being updated then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsErrorGet = false;
        com.garvanix.aeps.sdk.bankifsc.bank.SelectBankViewModel vm = mVm;
        RadioGroup.OnCheckedChangeListener vmCheckListenerVm = null;
        boolean vmIsBankNameApiOngoingInverse = false;
        androidx.databinding.ObservableBoolean vmIsBankNameApiOngoing = null;
        boolean vmIsBankNameApiOngoingGet = false;
        boolean vmIsErrorInverse = false;
        androidx.databinding.ObservableBoolean vmIsError = null;
        boolean vmIsErrorInverseWhenIdle = false;
        boolean vmIsToggleVisibleGet = false;
        boolean vmImpsInverse = false;
        androidx.databinding.ObservableBoolean vmImps = null;
        boolean vmImpsGet = false;
        OnClickListenerImpl vmOnTryAgainListener2 = null;
        androidx.databinding.ObservableBoolean vmIsToggleVisible = null;
        boolean vmIsBankNameApiOngoingOrError = false;
        boolean vmIsIdle = false;

        // 0x3f covers every stored bit, so view-model values are read only when something is
        // pending.
        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x31 means isError, vm or full refresh. updateRegistration runs even with a null
                // observable, so a listener left on a previous model's field is dropped.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (vm != null) {
                            // read vm.isError
                            vmIsError = vm.isError;
                        }
                        updateRegistration(0, vmIsError);


                        if (vmIsError != null) {
                            // read vm.isError.get()
                            vmIsErrorGet = vmIsError.get();
                        }
                }
                if ((dirtyFlags & 0x30L) != 0) {



                        // One OnClickListenerImpl is created lazily and then reused, with setValue
                        // pointing it at the current model. With a null vm the listener stays
                        // null, and the try-again button gets no listener.
                        if (vm != null) {
                            // read vm::onTryAgain
                            vmOnTryAgainListener2 = (((vmOnTryAgainListener == null) ? (vmOnTryAgainListener = new OnClickListenerImpl()) : vmOnTryAgainListener).setValue(vm));
                            // read vm::checkListener
                            vmCheckListenerVm = vm.checkListener;
                        }
                }
                if ((dirtyFlags & 0x33L) != 0) {
                        if (vm != null) {
                            // read vm.isBankNameApiOngoing
                            vmIsBankNameApiOngoing = vm.isBankNameApiOngoing;
                        }
                        updateRegistration(1, vmIsBankNameApiOngoing);


                        if (vmIsBankNameApiOngoing != null) {
                            // read vm.isBankNameApiOngoing.get()
                            vmIsBankNameApiOngoingGet = vmIsBankNameApiOngoing.get();
                        }
                    // Records the branch taken on isBankNameApiOngoing as local bits: 0x200 when a
                    // request runs and 0x100 when none does, with 0x80 or 0x40 for the inverse
                    // below. As a result, 0x100 and 0x80 are set together exactly when no request
                    // runs, which is the case the 0x180 check tests.
                    if((dirtyFlags & 0x33L) != 0) {
                        if(vmIsBankNameApiOngoingGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read !vm.isBankNameApiOngoing.get()
                    vmIsBankNameApiOngoingInverse = !vmIsBankNameApiOngoingGet;
                    if((dirtyFlags & 0x33L) != 0) {
                        if(vmIsBankNameApiOngoingInverse) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (vm != null) {
                            // read vm.isToggleVisible
                            vmIsToggleVisible = vm.isToggleVisible;
                        }
                        updateRegistration(2, vmIsToggleVisible);


                        if (vmIsToggleVisible != null) {
                            // read vm.isToggleVisible.get()
                            vmIsToggleVisibleGet = vmIsToggleVisible.get();
                        }
                }
                // imps drives the two radio buttons as opposites. A null vm or observable reads as
                // false, which checks rbAll.
                if ((dirtyFlags & 0x38L) != 0) {
                        if (vm != null) {
                            // read vm.imps
                            vmImps = vm.imps;
                        }
                        updateRegistration(3, vmImps);


                        if (vmImps != null) {
                            // read vm.imps.get()
                            vmImpsGet = vmImps.get();
                        }

                    // read !vm.imps.get()
                    vmImpsInverse = !vmImpsGet;
                }
        }
        // isError is fetched here when no bank-name request runs, because its value then decides
        // both layouts below. For example, if only bit 0x2 is dirty and ongoing is false, 0x180
        // gets set and isError is read here, even though the 0x31 block was skipped.
        if ((dirtyFlags & 0x180L) != 0) {

                if (vm != null) {
                    // read vm.isError
                    vmIsError = vm.isError;
                }
                updateRegistration(0, vmIsError);


                if (vmIsError != null) {
                    // read vm.isError.get()
                    vmIsErrorGet = vmIsError.get();
                }


                // read !vm.isError.get()
                vmIsErrorInverse = !vmIsErrorGet;
                // Without 0x80, vmIsErrorInverseWhenIdle stays false. vmIsIdle ignores it while a
                // request runs.
                if((dirtyFlags & 0x80L) != 0) {
                        // read !vm.isError.get(), needed only while no bank name request is running
                        vmIsErrorInverseWhenIdle = vmIsErrorInverse;
                }
        }

        // Worked case: ongoing false and isError true give vmIsBankNameApiOngoingOrError true and
        // vmIsIdle false. The progress-and-error container shows and mboundView5 hides. With
        // ongoing true, the results are true and false whatever isError holds.
        if ((dirtyFlags & 0x33L) != 0) {

                    // read vm.isBankNameApiOngoing.get() ? true : vm.isError.get()
                    vmIsBankNameApiOngoingOrError = vmIsBankNameApiOngoingGet ? true : vmIsErrorGet;
                    // read !vm.isBankNameApiOngoing.get() ? !vm.isError.get() : false
                    vmIsIdle = vmIsBankNameApiOngoingInverse ? vmIsErrorInverseWhenIdle : false;
        }
        // batch finished
        if ((dirtyFlags & 0x33L) != 0) {

            // llProgressbarAndError shows during a request or after an error; mboundView5 shows
            // only when neither holds.
            com.garvanix.aeps.sdk.utils.BindingUtils.setVisibility(this.llProgressbarAndError, vmIsBankNameApiOngoingOrError);
            com.garvanix.aeps.sdk.utils.BindingUtils.setVisibility(this.mboundView5, vmIsIdle);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The progress bar follows isBankNameApiOngoing alone, so it is refreshed on bit 0x2
            // without needing isError.
            com.garvanix.aeps.sdk.utils.BindingUtils.setVisibility(this.mboundView2, vmIsBankNameApiOngoingGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // mboundView3 and the try-again button mboundView4 both follow isError.
            com.garvanix.aeps.sdk.utils.BindingUtils.setVisibility(this.mboundView3, vmIsErrorGet);
            com.garvanix.aeps.sdk.utils.BindingUtils.setVisibility(this.mboundView4, vmIsErrorGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Listeners are rebound only for a new view model or a full refresh, since no
            // observable value feeds them.
            this.mboundView4.setOnClickListener(vmOnTryAgainListener2);
            com.garvanix.aeps.sdk.utils.BindingUtils.bindListener(this.mboundView6, vmCheckListenerVm);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.garvanix.aeps.sdk.utils.BindingUtils.setVisibility(this.mboundView6, vmIsToggleVisibleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // CompoundButtonBindingAdapter.setChecked skips views already in the wanted state, so
            // rbAll and rbImps, which always get opposite values, avoid redundant change events.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbAll, vmImpsInverse);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbImps, vmImpsGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garvanix.aeps.sdk.bankifsc.bank.SelectBankViewModel value;
        /**
         * Returns null for a null model so that no listener gets installed. onClick relies on
         * setValue having been given a non-null model.
         */
        public OnClickListenerImpl setValue(com.garvanix.aeps.sdk.bankifsc.bank.SelectBankViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTryAgain(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
