package com.garvanix.aeps.sdk.newdesign.registration.kycdetails;

/** The KYC-details step's view model: what the documents' OCR read. */
public abstract class AbstractKYCDetailsViewModel {

    /** The name read off the PAN card. */
    public abstract String getOcrPanName();
}
