package com.android.hirige.dhplaycomponent.windowcomponent.listener;

/**
 * One window of the play grid.
 */
public interface IWindow {
    void showWaitProgress();

    void hideWaitProgress();

    void showRefreshBtn();

    void hideRefreshBtn();

    void showOpenBtn();

    void hideOpenBtn();

    void showHelpBtn();
}
