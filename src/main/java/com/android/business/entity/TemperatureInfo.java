package com.android.business.entity;

import java.io.Serializable;

/**
 * The temperature measured at a point of a thermal channel's picture, and where that point is in
 * the play window.
 */
public class TemperatureInfo implements Serializable {

    private String id;
    private double temperAver;
    private int temperUnit;
    private float windowX;
    private float windowY;
    private float width;
    private float height;

    public TemperatureInfo(String id, double temperAver, int temperUnit, float windowX, float windowY,
                           float width, float height) {
        this.id = id;
        this.temperAver = temperAver;
        this.temperUnit = temperUnit;
        this.windowX = windowX;
        this.windowY = windowY;
        this.width = width;
        this.height = height;
    }

    public String getId() {
        return id;
    }

    public double getTemperAver() {
        return temperAver;
    }

    public int getTemperUnit() {
        return temperUnit;
    }

    public float getWindowX() {
        return windowX;
    }

    public float getWindowY() {
        return windowY;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
