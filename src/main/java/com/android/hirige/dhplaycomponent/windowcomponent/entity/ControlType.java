package com.android.hirige.dhplaycomponent.windowcomponent.entity;

/**
 * Overlay buttons of a play cell, reported through onControlClick.
 */
public enum ControlType {
    Control_Reflash,
    Control_Refresh,
    Control_Replay,
    Control_Open
}
