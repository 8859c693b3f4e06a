package com.android.hirige.dhplaycomponent.windowcomponent.listener;

/**
 * Told when the play window removes a window's camera (its delete area or a close).
 */
public interface IRemoveWinListener {
    void onRemoveWindow(int index);
}
