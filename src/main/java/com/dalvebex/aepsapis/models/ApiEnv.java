package com.dalvebex.aepsapis.models;

/** Where the SDK's API lives: the partner's staging or production server. */
public enum ApiEnv {
    STAGING("https://staging.rechargeportal.example/aepsapi"),
    PRODUCTION("https://rechargeportal.example/aepsapi");

    public final String baseUrl;

    ApiEnv(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
