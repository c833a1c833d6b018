/*
 * Starts the SDK: it keeps one instance holding the application context and opens onboarding with
 * the partner's session. initiateAepsSdk stores the session, points Api's URLs at env, and only
 * then starts OnboardingActivity, because both the headers and the URLs read these values.
 */
package com.garvanix.aeps.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalvebex.aepsapis.SessionManager;
import com.dalvebex.aepsapis.apis.Api;
import com.dalvebex.aepsapis.models.ApiEnv;
import com.garvanix.aeps.sdk.newdesign.registration.OnboardingActivity;

/** The SDK's entry: the partner app hands it its session and the SDK takes the agent through onboarding. */
public class AepsSdk {
    /**
     * Public so AepsApi can read the context through it; null until getInstance is first called.
     */
    public static AepsSdk instance;
    private final Context context;

    private AepsSdk(Context context) {
        // Keeps the application context, so the singleton never holds on to the calling activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized AepsSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AepsSdk(context);
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void initiateAepsSdk(Activity activity, String partnerName, String partnerId, int logo, String requestCode,
                                String mobileNumber, String sessionKey, String sessionId, String fileProvider, ApiEnv env) {
        SessionManager.getInstance().start(partnerId, mobileNumber, sessionKey, sessionId, fileProvider, env);
        // Api's URL fields are first computed from SessionManager's env when that class loads,
        // which may happen before start; this call reassigns them.
        Api.use(env);
        activity.startActivity(new Intent(activity, OnboardingActivity.class));
    }
}
