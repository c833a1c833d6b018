/*
 * Drives the KYC step, in which a PAN is typed and three documents are captured. A capture button
 * records which document is wanted and posts a permission-check event. A subclass then obtains the
 * image and calls read, which encodes it, sends it to the matching OCR call and stores the fields
 * from the reply. The PAN card must be read first, because its name is sent with the Aadhaar
 * front. missing reports the first unmet requirement, and subclasses decide in onNext what to do
 * with it.
 */
package com.garvanix.aeps.sdk.newdesign.registration.kycdetails;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalvebex.aepsapis.apis.ApiClient;
import com.dalvebex.aepsapis.apis.ApiError;
import com.dalvebex.aepsapis.apis.GetAadhaarBackOCRApi;
import com.dalvebex.aepsapis.apis.GetAahaarFrontOCRApi;
import com.dalvebex.aepsapis.apis.GetPanOCRApi;
import com.garvanix.aeps.sdk.models.AadharPolygon;
import com.garvanix.aeps.sdk.newdesign.registration.RegistrationEvents;
import com.garvanix.aeps.sdk.utils.AEPSUtilsKt;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The KYC-details step: the PAN typed in and the documents captured, read by the OCR calls. The
 * Aadhaar front is masked over its number's first eight digits and date-stamped before it is sent,
 * and the name on it must share a word with the PAN card's.
 */
public abstract class AbstractKYCDetailsViewModel {

    /**
     * Which document a capture is for; it is kept in capturing between the button press and the
     * returned image.
     */
    public enum Document { PAN, AADHAAR_FRONT, AADHAAR_BACK }

    /** Where an Aadhaar card's number starts: its first eight digits, as fractions of the card. */
    public static final List<AadharPolygon> AADHAAR_NUMBER_AREA = Arrays.asList(new AadharPolygon(0.28, 0.78),
            new AadharPolygon(0.62, 0.78), new AadharPolygon(0.62, 0.9), new AadharPolygon(0.28, 0.9));

    /**
     * Two-way bound PAN input; missing trims and upper-cases it before checking it.
     */
    public final ObservableField<String> pan = new ObservableField<>("");
    public final ObservableField<String> status = new ObservableField<>("Type your PAN, then capture your PAN card and both sides of your Aadhaar card.");
    /**
     * UI requests (toasts, progress dialogs, the permission check) that the hosting screen
     * observes.
     */
    protected final MutableLiveData<RegistrationEvents> events = new MutableLiveData<>();
    /**
     * Set by capture and read by read; it keeps the last document requested until another capture
     * button is pressed.
     */
    protected Document capturing;
    /**
     * Filled from OCR replies; an empty value means that document has not been read yet, which
     * capture and missing rely on.
     */
    private String ocrPanName = "", ocrPanNumber = "", aadhaarName = "", aadhaarAddress = "";

    public LiveData<RegistrationEvents> getEvents() {
        return events;
    }

    /** The name read off the PAN card. */
    public String getOcrPanName() {
        return ocrPanName;
    }

    public String getAadhaarName() {
        return aadhaarName;
    }

    public String getAadhaarAddress() {
        return aadhaarAddress;
    }

    public void onCapturePan(View view) {
        capture(Document.PAN);
    }

    public void onCaptureAadhaarFront(View view) {
        capture(Document.AADHAAR_FRONT);
    }

    public void onCaptureAadhaarBack(View view) {
        capture(Document.AADHAAR_BACK);
    }

    private void capture(Document document) {
        // An Aadhaar capture needs the PAN name, because the front's OCR call receives it and its
        // reply is compared against it.
        if (document != Document.PAN && ocrPanName.isEmpty()) {
            events.setValue(new RegistrationEvents.ShowToast("Capture your PAN card first"));
            return;
        }
        capturing = document;
        // The capture itself starts only after the host handles this permission event.
        events.setValue(new RegistrationEvents.CheckPermission());
    }

    /** Sends the captured document to its OCR call; the Aadhaar front is masked and stamped first. */
    protected void read(Context context, Bitmap image) {
        // Copied to a local so the callbacks apply the reply to this document even if capturing
        // changes while the call is in flight.
        Document document = capturing;
        if (document == Document.AADHAAR_FRONT) {
            // Masking runs before stamping, so the stamp is drawn on the already masked image.
            image = AEPSUtilsKt.addDateTimeStampToImage(context, AEPSUtilsKt.maskAadharCard(image, AADHAAR_NUMBER_AREA, 100.0));
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Quality 90 of 100; NO_WRAP keeps the base64 string on one line.
        image.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        String b64 = Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);
        events.setValue(new RegistrationEvents.ShowProgressAlert("Reading your document"));
        ApiClient.Listener<JSONObject, ApiError> listener = new ApiClient.Listener<JSONObject, ApiError>() {
            @Override
            public void onSuccess(JSONObject response) {
                events.setValue(new RegistrationEvents.DismissAlertDialog());
                JSONObject data = response.optJSONObject("data");
                // A reply without a data object is read as an empty one, so optString leaves every
                // field blank.
                read(document, data == null ? new JSONObject() : data);
            }

            @Override
            public void onFailure(ApiError error) {
                events.setValue(new RegistrationEvents.DismissAlertDialog());
                // A null error still produces a toast, with a generic message.
                events.setValue(new RegistrationEvents.ShowToast(error == null ? "Could not read the document" : error.getMessage()));
            }
        };
        if (document == Document.PAN) {
            new GetPanOCRApi(b64).call(listener);
        } else if (document == Document.AADHAAR_FRONT) {
            new GetAahaarFrontOCRApi(b64, ocrPanName).call(listener);
        } else {
            new GetAadhaarBackOCRApi(b64).call(listener);
        }
    }

    private void read(Document document, JSONObject data) {
        if (document == Document.PAN) {
            ocrPanName = data.optString("name");
            ocrPanNumber = data.optString("number");
            status.set("PAN card of " + ocrPanName + " (" + ocrPanNumber + ")");
        } else if (document == Document.AADHAAR_FRONT) {
            // On a mismatch the name is not stored, so missing keeps asking for the Aadhaar front.
            if (!AEPSUtilsKt.ifSingleWordMatches(ocrPanName, data.optString("name"))) {
                events.setValue(new RegistrationEvents.ShowToast("The name on the Aadhaar card does not match the PAN card"));
                return;
            }
            aadhaarName = data.optString("name");
            status.set("Aadhaar card of " + aadhaarName + " matches the PAN card");
        } else {
            // Only a non-empty address here lets missing pass its last check.
            aadhaarAddress = data.optString("address");
            status.set("Address : " + aadhaarAddress);
        }
    }

    public abstract void onNext(View view);

    /** Whether the step is complete: the typed PAN is the card's and both Aadhaar sides are read. */
    protected String missing() {
        // Example: " abcde1234f " becomes "ABCDE1234F", which matches five letters, four digits
        // and one letter.
        String typed = pan.get() == null ? "" : pan.get().trim().toUpperCase(Locale.US);
        if (!typed.matches("[A-Z]{5}\\d{4}[A-Z]")) {
            return "Type a valid PAN";
        } else if (ocrPanNumber.isEmpty()) {
            return "Capture your PAN card";
        } else if (!typed.equals(ocrPanNumber)) {
            return "The PAN typed is not the PAN card's";
        } else if (aadhaarName.isEmpty()) {
            return "Capture the front of your Aadhaar card";
        } else if (aadhaarAddress.isEmpty()) {
            return "Capture the back of your Aadhaar card";
        }
        return null;
    }
}
