/*
 * Holds the views of the selfie verification layout as final fields, assigned once from the
 * constructor, together with a SelfieAuthViewModel in mVm. Nothing here reacts to input: the
 * binding only keeps references, and getVm returns the stored view model or null.
 */
package com.garvanix.aeps.sdk.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The generated base of the binding of its layout: the views it holds and its vm variable. */
public abstract class FragmentSelfieAuthBinding extends ViewDataBinding {
    /**
     * The card and layCapturePhoto are containers whose own child views are not kept as fields, so
     * reach those children through these containers or findViewById.
     */
    public final androidx.cardview.widget.CardView cardviewPhotoInst;
    /**
     * The four guidelines only mark positions for ConstraintLayout constraints and draw nothing.
     */
    public final androidx.constraintlayout.widget.Guideline guidelineBottom;
    public final androidx.constraintlayout.widget.Guideline guidelineLeft;
    public final androidx.constraintlayout.widget.Guideline guidelineRight;
    public final androidx.constraintlayout.widget.Guideline guidelineTop;
    /**
     * All six text fields are typed as CustomTextView, so swapping one in the layout for a plain
     * TextView means changing these types and the constructor too.
     */
    public final com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView ins1;
    public final com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView ins2;
    public final android.widget.LinearLayout layCapturePhoto;
    public final com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView photoVerificationConsent;
    public final com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView tvCapPortraitPhoto;
    public final com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView tvSeeExample;
    public final com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView tvVerificationTxt;
    /**
     * A plain View, so only View methods such as visibility and layout parameters are available on
     * it.
     */
    public final android.view.View view1;

    /**
     * Null until a view model is stored; it is protected, so only subclasses and this package can
     * set it.
     */
    @Nullable
    protected com.bnb.paynearby.selfauth.SelfieAuthViewModel mVm;

    protected FragmentSelfieAuthBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cardviewPhotoInst, androidx.constraintlayout.widget.Guideline guidelineBottom, androidx.constraintlayout.widget.Guideline guidelineLeft, androidx.constraintlayout.widget.Guideline guidelineRight, androidx.constraintlayout.widget.Guideline guidelineTop, com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView ins1, com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView ins2, android.widget.LinearLayout layCapturePhoto, com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView photoVerificationConsent, com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView tvCapPortraitPhoto, com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView tvSeeExample, com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView tvVerificationTxt, android.view.View view1) {
        // Passes the binding component, the inflated root and the local field count straight to
        // ViewDataBinding before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardviewPhotoInst = cardviewPhotoInst;
        this.guidelineBottom = guidelineBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.ins1 = ins1;
        this.ins2 = ins2;
        this.layCapturePhoto = layCapturePhoto;
        this.photoVerificationConsent = photoVerificationConsent;
        this.tvCapPortraitPhoto = tvCapPortraitPhoto;
        this.tvSeeExample = tvSeeExample;
        this.tvVerificationTxt = tvVerificationTxt;
        this.view1 = view1;
    }

    public abstract void setVm(@Nullable com.bnb.paynearby.selfauth.SelfieAuthViewModel vm);

    @Nullable
    public com.bnb.paynearby.selfauth.SelfieAuthViewModel getVm() {
        return mVm;
    }
}
