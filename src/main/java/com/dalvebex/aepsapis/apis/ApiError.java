package com.dalvebex.aepsapis.apis;

/** Why a call to the SDK's API failed: the HTTP code (0 without an answer) and the message. */
public class ApiError {
    private final int code;
    private final String message;

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
