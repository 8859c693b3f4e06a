package com.android.hirige.dhplaycomponent.windowcomponent.listener;

import com.android.hirige.dhplaycomponent.windowcomponent.entity.ControlType;
import com.android.hirige.dhplaycomponent.windowcomponent.window.CellWindow;

/**
 * The events a cell window sends up to its play window.
 */
public interface IMessage {
    void onControlClick(int winID, ControlType type);

    void onHelpClick();

    void onSurfaceCreated(CellWindow cell, int status);

    void onSurfaceChanged(CellWindow cell, int status);
}
