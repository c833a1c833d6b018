package com.dalvebex.aepsapis;

import android.content.Context;

import com.garvanix.aeps.sdk.AepsSdk;

/** The SDK's API side: the context its calls answer on. */
public class AepsApi {
    private static final AepsApi INSTANCE = new AepsApi();

    public static AepsApi getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AepsSdk.instance == null ? null : AepsSdk.instance.getContext();
    }
}
