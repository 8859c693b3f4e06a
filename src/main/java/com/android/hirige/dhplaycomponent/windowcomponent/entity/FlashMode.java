package com.android.hirige.dhplaycomponent.windowcomponent.entity;

/**
 * How a toolbar button flashes while its function (record, talk, audio) runs.
 */
public enum FlashMode {
    Normal,
    Shining
}
