package com.garvanix.aeps.sdk;

/** The data-binding variable ids of the SDK's layouts; 0 stands for every property. */
public class BR {
    public static final int _all = 0;
    public static final int vm = 1;
}
