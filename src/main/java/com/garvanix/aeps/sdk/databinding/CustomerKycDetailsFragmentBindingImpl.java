/*
 * Concrete binding for the KYC-details layout, driven by a dirty-bit mask. setVm, field changes
 * and invalidateAll set bits and request a rebind. executeBindings then takes the mask and reruns
 * only the blocks whose bits it holds. Example: after vm.status.set(...), only bit 0x2 is set, so
 * only the status text is rebound.
 */
package com.garvanix.aeps.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvanix.aeps.sdk.BR;
import com.garvanix.aeps.sdk.newdesign.registration.kycdetails.AbstractKYCDetailsViewModel;
import com.garvanix.aeps.sdk.sharedcode.widgets.CustomButton;
import com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView;

/**
 * Binds the KYC-details layout: the PAN both ways, the status text, and the three capture buttons
 * and Next. Dirty bits: 0x1 vm.pan, 0x2 vm.status, 0x4 the view model, 0x8 full invalidation.
 */
public class CustomerKycDetailsFragmentBindingImpl extends CustomerKycDetailsFragmentBinding {

    /**
     * With no included layouts and no id-only views, mapBindings finds all seven views by their
     * binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CustomButton mboundView2, mboundView3, mboundView4, mboundView6;
    @NonNull
    private final CustomTextView mboundView5;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8, which
     * still runs every block.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /** Two-way: a PAN typed in reaches vm.pan. */
    private final androidx.databinding.InverseBindingListener panEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change and copies the text into vm.pan. With no view model it
            // does nothing, so typing before setVm is not stored.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(panEdit);
            AbstractKYCDetailsViewModel vm = mVm;
            if (vm != null) {
                vm.pan.set(callbackArg_0);
            }
        }
    };

    public CustomerKycDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of binding slots, indexes 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CustomerKycDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields: vm.pan in slot 0 and vm.status in slot 1.
        super(bindingComponent, root, 2, (com.garvanix.aeps.sdk.sharedcode.widgets.CustomEditText) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.panEdit.setTag(null);
        this.mboundView2 = (CustomButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CustomButton) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask in executeBindings, so a full invalidation rebinds
            // everything, the text watcher included.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((AbstractKYCDetailsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable AbstractKYCDetailsViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x4 reruns the PAN, status and click blocks for the new model, but not the watcher,
            // which stays attached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-field notices for slots 0 and 1 count; ObservableField.set sends BR._all, so
        // any other property id is ignored.
        if (fieldId != BR._all || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            // Slot 0 (pan) maps to 0x1 and slot 1 (status) to 0x2.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is taken and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final AbstractKYCDetailsViewModel vm = mVm;
        String vmPanGet = null, vmStatusGet = null;
        // 0xd is pan, view model and full: the PAN block reruns when any of these changed.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.ObservableField<String> vmPan = vm == null ? null : vm.pan;
            // Moves slot 0's listener to the current model's pan field, so its changes arrive in
            // onFieldChange as localFieldId 0.
            updateRegistration(0, vmPan);
            vmPanGet = vmPan == null ? null : vmPan.get();
            // TextViewBindingAdapter.setText skips text that is already equal, so the value the
            // watcher just wrote back doesn't reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.panEdit, vmPanGet);
        }
        // 0xe is status, view model and full.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.ObservableField<String> vmStatus = vm == null ? null : vm.status;
            updateRegistration(1, vmStatus);
            vmStatusGet = vmStatus == null ? null : vmStatus.get();
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmStatusGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Listeners are method references on the current model; a null model removes all four.
            this.mboundView2.setOnClickListener(vm == null ? null : vm::onCapturePan);
            this.mboundView3.setOnClickListener(vm == null ? null : vm::onCaptureAadhaarFront);
            this.mboundView4.setOnClickListener(vm == null ? null : vm::onCaptureAadhaarBack);
            this.mboundView6.setOnClickListener(vm == null ? null : vm::onNext);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full invalidation, normally once, since later passes set only
            // 0x1, 0x2 or 0x4.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.panEdit, null, null, null,
                    panEditandroidTextAttrChanged);
        }
    }
}
