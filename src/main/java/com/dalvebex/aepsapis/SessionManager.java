package com.dalvebex.aepsapis;

import com.dalvebex.aepsapis.models.ApiEnv;

/** The partner's session that initiateAepsSdk hands the SDK. */
public class SessionManager {
    private static SessionManager instance;

    private String partnerName = "", partnerId = "", requestCode = "", mobileNumber = "";
    private String sessionKey = "", sessionId = "", fileProvider = "";
    private int logo;
    private ApiEnv env = ApiEnv.STAGING;

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public void start(String partnerName, String partnerId, int logo, String requestCode, String mobileNumber,
                      String sessionKey, String sessionId, String fileProvider, ApiEnv env) {
        this.partnerName = partnerName;
        this.partnerId = partnerId;
        this.logo = logo;
        this.requestCode = requestCode;
        this.mobileNumber = mobileNumber;
        this.sessionKey = sessionKey;
        this.sessionId = sessionId;
        this.fileProvider = fileProvider;
        this.env = env;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public int getLogo() {
        return logo;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getFileProvider() {
        return fileProvider;
    }

    public ApiEnv getEnv() {
        return env;
    }
}
