package com.android.hirige.dhplaycomponent.windowcomponent.listener;

/**
 * Told when the user drops a window on the play window's delete area.
 */
public interface IDeleteViewListener {
    void onRemoveWindow(int index);
}
