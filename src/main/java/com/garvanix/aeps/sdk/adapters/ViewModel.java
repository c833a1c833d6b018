package com.garvanix.aeps.sdk.adapters;

/** A list row's view model; close releases what it holds. */
public interface ViewModel {
    void close();
}
