/*
 * Which way a finished PTZ or fish-eye zoom went, as passed to the zoom-end callbacks.
 */
package com.android.hirige.dhplaycomponent.windowcomponent.entity;

public enum ZoomType {
    ZOOM_IN,
    ZOOM_OUT
}
