/*
 * Shows the customer KYC details step of registration and ties it to CustomerKYCDetailsViewModel.
 * The view model is created in onCreate and bound into the layout in onCreateView; its events
 * LiveData drives progress dialogs, toasts and the image flow. That flow runs checkPermission,
 * then KycDemoAlertDialog, then the crop-image screen. Activity results go to the view model's
 * handleResult, and location updates are started in onResume and stopped in onDestroyView.
 */
package com.garvanix.aeps.sdk.newdesign.registration.kycdetails

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.dalvebex.aepsapis.SessionManager
import com.dalvebex.aepsapis.utils.AppUtils
import com.garvanix.aeps.sdk.AepsSdk
import com.garvanix.aeps.sdk.BaseActivity
import com.garvanix.aeps.sdk.R
import com.garvanix.aeps.sdk.databinding.CustomerKycDetailsFragmentBinding
import com.garvanix.aeps.sdk.edmodo.cropper.CropImage
import com.garvanix.aeps.sdk.edmodo.cropper.CropImageView
import com.garvanix.aeps.sdk.newdesign.ImageUtil
import com.garvanix.aeps.sdk.newdesign.registration.RegistrationEvents
import com.garvanix.aeps.sdk.newdesign.registration.interface_.ConfirmClickListener
import com.garvanix.aeps.sdk.newdesign.registration.interface_.FragmentEventListener
import com.garvanix.aeps.sdk.pl.tajchert.nammu.Nammu
import com.garvanix.aeps.sdk.pl.tajchert.nammu.PermissionCallback
import com.garvanix.aeps.sdk.utils.AlertHelper
import com.garvanix.aeps.sdk.utils.LocationManagerUtils

class CustomerKYCDetailsFragment : BaseKycFragment() {
    private var mBinding: CustomerKycDetailsFragmentBinding? = null
    /**
     * Must be set through setFragmentListener before onCreate, because onCreate copies it into the
     * view model once; setting it later does not reach the view model.
     */
    private var mFragmentEventListener: FragmentEventListener? = null
    val PAN_TEXT_SIZE = 10
    private var fileUri: Uri? = null
    private var mLocationManagerUtils: LocationManagerUtils? = null
    var mAlertHelper: AlertHelper? = AlertHelper()

    fun setFragmentListener(fragmentListener: FragmentEventListener) {
        mFragmentEventListener = fragmentListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is only built when this fragment is nested in a parent fragment;
        // otherwise vm is left unchanged here.
        if (parentFragment != null) {
            vm = CustomerKYCDetailsViewModel(this)
            (vm as CustomerKYCDetailsViewModel).setListener(mFragmentEventListener)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.customer_kyc_details_fragment, container, false)
        // The PAN field's filters run in order, AllCaps before LengthFilter, so pasting
        // "abcde1234fx" gives "ABCDE1234F": upper-cased, then cut to PAN_TEXT_SIZE (10).
        mBinding?.vm = vm as CustomerKYCDetailsViewModel?
        mBinding?.panEdit?.filters =
            arrayOf<InputFilter>(InputFilter.AllCaps(), InputFilter.LengthFilter(PAN_TEXT_SIZE))


        // observeData uses viewLifecycleOwner, so it has to run here once the view exists, not in
        // onCreate. Setting the binding's lifecycleOwner lets LiveData in the layout refresh.
        observeData()
        mBinding?.lifecycleOwner = viewLifecycleOwner
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()

        // Updates start only when a LocationManagerUtils is set and its permission is already
        // granted; nothing asks for the permission here.
        if (mLocationManagerUtils != null && Nammu.checkPermission(mLocationManagerUtils?.locationPermission))
            mLocationManagerUtils?.startLocationUpdates()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (mLocationManagerUtils != null && Nammu.checkPermission(mLocationManagerUtils?.locationPermission))
            mLocationManagerUtils?.stopLocationUpdates()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)


        // Without a view model the result is dropped; otherwise the view model decides what to do
        // from requestCode and resultCode.
        if (vm != null) {
            (vm as CustomerKYCDetailsViewModel).handleResult(
                requestCode,
                resultCode,
                intent,
                activity as BaseActivity?
            )
        }
    }

    /**
     * Turns each RegistrationEvents value into a UI action; other event types and null are
     * ignored, and observation ends with the view's lifecycle.
     */
    private fun observeData() {
        (vm as CustomerKYCDetailsViewModel).events.observe(viewLifecycleOwner,
            { events: RegistrationEvents? ->

                if (events is RegistrationEvents.CheckPermission) {
                    checkPermission()
                } else if (events is RegistrationEvents.ShowProgressAlert) {
                    mAlertHelper?.showProgressAlert(activity, events.message, context?.getString(R.string.please_wait))
                } else if (events is RegistrationEvents.DismissAlertDialog) {
                    mAlertHelper?.dismissDialog()
                } else if (events is RegistrationEvents.ShowToast) {
                    AppUtils.showToast(context, events.message, true)
                }

            })
    }


    /* start the crop image activity to capture an image */
    private fun onCameraIntent() {
        val destination = ImageUtil.getTempFilePath(activity)
        fileUri = if (context != null) {
            FileProvider.getUriForFile(
                context!!,
                SessionManager.getInstance().fileProvider,
                destination
            )
        } else {
            null
        }

        // Opens the crop screen from the host activity with guidelines, flipping and
        // counter-rotation enabled, and output compression quality 70 of 100.
        CropImage.activity()
            .setGuidelines(CropImageView.Guidelines.ON)
            .setActivityTitle("Select Image")
            .setAllowFlipping(true)
            .setOutputCompressQuality(70)
            .setAllowCounterRotation(true)
            .start(context as Activity)
    }

    private fun showCustomAlert() {
        // this method is used to show custom alert to capture an image from
        // either camera, or gallery
        val instance = AepsSdk.instance

        val context = instance?.context

        val confirmClickListener: ConfirmClickListener = object : ConfirmClickListener {
            override fun onConfirmClick() {
                onCameraIntent()
            }
        }

        // The dialog is built with the SDK instance's context but shown on this fragment's
        // context; confirming it opens the crop screen.
        KycDemoAlertDialog(context!!, confirmClickListener).showAlert(this.context)
    }

    private fun checkPermission() {
        // Only read-external-storage is checked. If it is granted, the alert shows at once;
        // otherwise Nammu asks first, and a refusal shows an error toast instead.
        if (!Nammu.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Nammu.askForPermission(
                activity as Activity?, Manifest.permission.READ_EXTERNAL_STORAGE,
                object : PermissionCallback {
                    override fun permissionGranted() {
                        showCustomAlert()
                    }

                    override fun permissionRefused() {
                        AppUtils.showToast(
                            activity, activity?.getString(R.string
                                .err_accessing_gallery), false
                        )
                    }
                })
        } else showCustomAlert()
    }

    fun getPanName(): String {
        // Reads the OCR-derived PAN name through the view model's AbstractKYCDetailsViewModel base
        // type.
        return (vm as AbstractKYCDetailsViewModel).getOcrPanName()
    }

    override fun getTitle(): String {
        return ""
    }

}
