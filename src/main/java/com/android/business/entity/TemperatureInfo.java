package com.android.business.entity;

import java.io.Serializable;

/**
 * The temperature measured at a point of a thermal channel's picture, and where that point is in
 * the play window.
 */
public class TemperatureInfo implements Serializable {

    private double temperAver;
    private float windowX;
    private float windowY;

    /**
     * x and y are the point in the device's 0..8192 scale; windowX and windowY are the touched
     * pixels in the play window, where the reading is drawn.
     */
    public TemperatureInfo(String id, double temperAver, int temperUnit, float x, float y,
                           float windowX, float windowY) {
        this.temperAver = temperAver;
        this.windowX = windowX;
        this.windowY = windowY;
    }

    public double getTemperAver() {
        return temperAver;
    }

    public float getWindowX() {
        return windowX;
    }

    public float getWindowY() {
        return windowY;
    }
}
