package com.garvanix.aeps.sdk.models;

/** A place found for the shop. */
public class Location {
}
