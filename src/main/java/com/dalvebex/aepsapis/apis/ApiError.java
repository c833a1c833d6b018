package com.dalvebex.aepsapis.apis;

/** Why a call to the SDK's API failed: the message. */
public class ApiError {
    private final String message;

    public ApiError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
