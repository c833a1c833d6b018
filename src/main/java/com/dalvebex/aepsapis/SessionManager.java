/*
 * Keeps one process-wide copy of the partner's session: start fills it, and the API client's
 * header interceptor reads it on each request. Until start runs, every string is empty and env is
 * STAGING.
 */
package com.dalvebex.aepsapis;

import com.dalvebex.aepsapis.models.ApiEnv;

/** The partner's session that initiateAepsSdk hands the SDK. */
public class SessionManager {
    private static SessionManager instance;

    /**
     * start copies its arguments as given, so a null passed there reaches the header interceptor,
     * and OkHttp rejects null header values.
     */
    private String partnerId = "", mobileNumber = "";
    private String sessionKey = "", sessionId = "", fileProvider = "";
    private ApiEnv env = ApiEnv.STAGING;

    /**
     * Lazily creates the single instance; synchronized so two first callers can't create two.
     */
    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /**
     * Replaces all six values at once; initiateAepsSdk calls it before Api.use(env) and before
     * onboarding starts.
     */
    public void start(String partnerId, String mobileNumber, String sessionKey, String sessionId, String fileProvider,
                      ApiEnv env) {
        this.partnerId = partnerId;
        this.mobileNumber = mobileNumber;
        this.sessionKey = sessionKey;
        this.sessionId = sessionId;
        this.fileProvider = fileProvider;
        this.env = env;
    }

    public String getPartnerId() {
        return partnerId;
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
