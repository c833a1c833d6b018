/*
 * Binds the selfie-capture screen's views to a SelfieAuthViewModel. Whether a bitmap is present
 * decides the preview image, the hint label's look and the submit button's state; the hint text
 * comes from imageHint, and isProcessing gates taps on the photo area. Observable changes and
 * setVm only set bits in mDirtyFlags (0x1 imageBitmap, 0x2 imageHint, 0x4 isProcessing, 0x8 vm,
 * 0x10 full refresh) and request a rebind, and executeBindings consumes the bits and updates the
 * views. Taps go through two OnClickListener callbacks that call _internalCallbackOnClick with a
 * source id, and that method reads the current view model at tap time.
 */
package com.garvanix.aeps.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvanix.aeps.sdk.BR;
import com.garvanix.aeps.sdk.R;

public class FragmentSelfieAuthBindingImpl extends FragmentSelfieAuthBinding implements com.garvanix.aeps.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound, so mapBindings receives null for them.
        sIncludes = null;
        // Slots 5 to 17 hold views found only by id. They are handed to the superclass, and
        // nothing in this class binds values to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineLeft, 5);
        sViewsWithIds.put(R.id.guidelineTop, 6);
        sViewsWithIds.put(R.id.guidelineRight, 7);
        sViewsWithIds.put(R.id.guidelineBottom, 8);
        sViewsWithIds.put(R.id.tv_verification_txt, 9);
        sViewsWithIds.put(R.id.view1, 10);
        sViewsWithIds.put(R.id.tv_cap_portrait_photo, 11);
        sViewsWithIds.put(R.id.tv_see_example, 12);
        sViewsWithIds.put(R.id.lay_capture_photo, 13);
        sViewsWithIds.put(R.id.cardview_photo_inst, 14);
        sViewsWithIds.put(R.id.ins_1, 15);
        sViewsWithIds.put(R.id.ins_2, 16);
        sViewsWithIds.put(R.id.photo_verification_consent, 17);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final com.garvanix.aeps.sdk.sharedcode.widgets.CustomImageView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView mboundView3;
    @NonNull
    private final com.garvanix.aeps.sdk.sharedcode.widgets.CustomButton mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public FragmentSelfieAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-slot array from the root view, and the private constructor casts
        // each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSelfieAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable slots, matching cases 0 to 2 of onFieldChange. The
        // order of the casts must follow the superclass constructor's parameters.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView) bindings[15]
            , (com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView) bindings[17]
            , (com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView) bindings[11]
            , (com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView) bindings[12]
            , (com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView) bindings[9]
            , (android.view.View) bindings[10]
            );
        // Each bound view's layout tag is cleared once the view is stored, so no binding marker
        // stays on the view.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garvanix.aeps.sdk.sharedcode.widgets.CustomImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.garvanix.aeps.sdk.sharedcode.widgets.CustomButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.garvanix.aeps.sdk.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.garvanix.aeps.sdk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites rather than ORs. 0x10 is part of every stored-bit check in
            // executeBindings, and it is the only bit that attaches the submit button's listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever a recorded change has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known; any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.bnb.paynearby.selfauth.SelfieAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.bnb.paynearby.selfauth.SelfieAuthViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 reruns the three observable blocks, so registrations move to the new model's
            // fields. The click callbacks need no rebinding because they read mVm when tapped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the Bitmap field, 1 the hint
        // String field, 2 isProcessing. A true result tells the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmImageBitmap((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeVmImageHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmIsProcessing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmImageBitmap(androidx.databinding.ObservableField<android.graphics.Bitmap> VmImageBitmap, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1, and other field ids return false. The
        // next two handlers do the same with 0x2 and 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmImageHint(androidx.databinding.ObservableField<java.lang.String> VmImageHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsProcessing(androidx.databinding.ObservableBoolean VmIsProcessing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so changes arriving during the update
        // set fresh bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmImageBitmapNull = false;
        int vmImageBitmapNullViewColorCColorBlack = 0;
        androidx.databinding.ObservableField<android.graphics.Bitmap> vmImageBitmap = null;
        androidx.databinding.ObservableField<java.lang.String> vmImageHint = null;
        java.lang.String vmImageHintGet = null;
        androidx.databinding.ObservableBoolean vmIsProcessing = null;
        android.graphics.drawable.Drawable vmImageBitmapNullMboundView3AndroidDrawableRoundedCornerWhiteBgMboundView3AndroidDrawableRoundedCornerTransparentBg = null;
        android.graphics.Bitmap vmImageBitmapGet = null;
        android.graphics.drawable.Drawable vmImageBitmapNullMboundView4AndroidDrawableBtnSelectorRoundedArapawaMboundView4AndroidDrawableRoundedRectGreyColor = null;
        boolean vmIsProcessingInverse = false;
        boolean vmImageBitmapNotNull = false;
        com.bnb.paynearby.selfauth.SelfieAuthViewModel vm = mVm;

        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 means imageBitmap, vm or full refresh. A null vm, a null observable or an
                // unset bitmap all count as no photo.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (vm != null) {
                            // read vm.imageBitmap
                            vmImageBitmap = vm.getImageBitmap();
                        }
                        // Registering a null observable drops any listener left on a previous
                        // model's field.
                        updateRegistration(0, vmImageBitmap);


                        // Example: once imageBitmap holds a Bitmap, the label gets the white
                        // rounded background with black text, and the button gets the selector
                        // background and is enabled. With no bitmap, the label is transparent with
                        // white text and the button is grey and disabled.
                        if (vmImageBitmap != null) {
                            // read vm.imageBitmap.get()
                            vmImageBitmapGet = vmImageBitmap.get();
                        }


                        // read vm.imageBitmap.get() != null
                        vmImageBitmapNotNull = (vmImageBitmapGet) != (null);
                        // read vm.imageBitmap.get() == null
                        vmImageBitmapNull = (vmImageBitmapGet) == (null);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(vmImageBitmapNotNull) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(vmImageBitmapNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                        // read vm.imageBitmap.get() != null ? @drawable/rounded_corner_white_bg : @drawable/rounded_corner_transparent_bg
                        vmImageBitmapNullMboundView3AndroidDrawableRoundedCornerWhiteBgMboundView3AndroidDrawableRoundedCornerTransparentBg = vmImageBitmapNotNull ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.rounded_corner_white_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.rounded_corner_transparent_bg);
                        // read vm.imageBitmap.get() != null ? @drawable/btn_selector_rounded_arapawa : @drawable/rounded_rect_grey_color
                        vmImageBitmapNullMboundView4AndroidDrawableBtnSelectorRoundedArapawaMboundView4AndroidDrawableRoundedRectGreyColor = vmImageBitmapNotNull ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.btn_selector_rounded_arapawa) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.rounded_rect_grey_color);

                        // read vm.imageBitmap.get() == null ? @color/c_white : @color/c_black
                        vmImageBitmapNullViewColorCColorBlack = vmImageBitmapNull ? getColorFromResource(mboundView3, R.color.c_white) : getColorFromResource(mboundView3, R.color.c_black);
                }
                // A null vm or observable leaves the hint text null.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (vm != null) {
                            // read vm.imageHint
                            vmImageHint = vm.getImageHint();
                        }
                        updateRegistration(1, vmImageHint);


                        if (vmImageHint != null) {
                            // read vm.imageHint.get()
                            vmImageHintGet = vmImageHint.get();
                        }
                }
                // A null isProcessing reads as not processing, so the photo area stays clickable,
                // although a tap then does nothing without a view model.
                if ((dirtyFlags & 0x1cL) != 0) {



                        if (vm != null) {
                            // read vm.isProcessing
                            vmIsProcessing = vm.isProcessing();
                        }
                        updateRegistration(2, vmIsProcessing);

                    // read !vm.isProcessing.get()
                    vmIsProcessingInverse = !(vmIsProcessing != null ? vmIsProcessing.get() : false);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // The image view is hidden whenever no bitmap is set. The bitmap helper is handed the
            // ObservableField itself rather than its value.
            com.garvanix.aeps.sdk.utils.BindingUtils.setVisibility(this.mboundView1, vmImageBitmapNotNull);
            com.garvanix.aeps.sdk.utils.BindingUtils.setBitmapToImageView(this.mboundView1, vmImageBitmap);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, vmImageBitmapNullMboundView3AndroidDrawableRoundedCornerWhiteBgMboundView3AndroidDrawableRoundedCornerTransparentBg);
            this.mboundView3.setTextColor(vmImageBitmapNullViewColorCColorBlack);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, vmImageBitmapNullMboundView4AndroidDrawableBtnSelectorRoundedArapawaMboundView4AndroidDrawableRoundedRectGreyColor);
            // Enabling follows the bitmap, so taps on the button reach onSubmit only while a photo
            // is set.
            this.mboundView4.setEnabled(vmImageBitmapNotNull);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // photo area is clickable only while nothing is being processed
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView2, mCallback6, vmIsProcessingInverse);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The hint text is refreshed on its own bit 0x2, independent of the bitmap.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmImageHintGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The submit listener never changes, so it is attached only on a full refresh; setVm
            // alone does not reattach it.
            this.mboundView4.setOnClickListener(mCallback5);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes by the id each callback was built with. The view model is read at tap time, and a
        // tap with no view model does nothing.
        if(sourceId == 2) {
            com.bnb.paynearby.selfauth.SelfieAuthViewModel vm = mVm;
            if (vm != null) {
                // vm::onSubmit
                vm.onSubmit();
            }
        }
        else if(sourceId == 1) {
            com.bnb.paynearby.selfauth.SelfieAuthViewModel vm = mVm;
            if (vm != null) {
                // vm::onPhotoClicked
                vm.onPhotoClicked();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
