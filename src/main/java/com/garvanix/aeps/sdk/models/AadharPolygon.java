package com.garvanix.aeps.sdk.models;

/** A corner of the area to mask on an Aadhaar image, as fractions (0..1) of its width and height. */
public class AadharPolygon {
    private final double x;
    private final double y;

    public AadharPolygon(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
