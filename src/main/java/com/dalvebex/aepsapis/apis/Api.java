package com.dalvebex.aepsapis.apis;

import com.dalvebex.aepsapis.SessionManager;

/** The SDK's API URLs, from the environment the partner app chose. */
public class Api {
    public static String BASE_API = SessionManager.getInstance().getEnv().baseUrl;
    public static String OCR_API = BASE_API + "/ocr";

    /** The onboarding calls of the SDK's API, with the partner's session. */
    public static AepsService service() {
        return ApiClient.getInstance().getApiInterface(BASE_API + "/", 60000, ApiClient.HeaderType.STATIC_HEADER, null);
    }

    /** Points the URLs at the session's environment. */
    public static void use(com.dalvebex.aepsapis.models.ApiEnv env) {
        BASE_API = env.baseUrl;
        OCR_API = BASE_API + "/ocr";
    }
}
