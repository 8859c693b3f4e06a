/*
 * Gives empty default handling for every event the play grid can report, so a subclass overrides
 * only the callbacks it uses. Boolean callbacks return false by default. In PlayWindow a false
 * answer lets the grid apply its own handling, such as toggling full view on a double tap or
 * turning the page on a sideways fling. The four IMessage methods are implemented here as no-ops,
 * so any BaseWindowListener can also be passed wherever an IMessage is taken.
 */
package com.android.hirige.dhplaycomponent.windowcomponent.listener;

import android.view.MotionEvent;

import com.android.hirige.dhplaycomponent.windowcomponent.entity.ControlType;
import com.android.hirige.dhplaycomponent.windowcomponent.entity.Direction;
import com.android.hirige.dhplaycomponent.windowcomponent.entity.EventType;
import com.android.hirige.dhplaycomponent.windowcomponent.entity.ZoomType;
import com.android.hirige.dhplaycomponent.windowcomponent.utils.Time;
import com.android.hirige.dhplaycomponent.windowcomponent.window.CellWindow;

/**
 * Everything a PlayWindow reports: player results and times, gestures, selection, pages and split. Every method does
 * nothing (or consumes nothing) here; listeners override what they need.
 */
public abstract class BaseWindowListener implements IMessage {

    public void onBadFile(int winID) {
    }

    public void onControlClick(int winID, ControlType type) {
    }

    public boolean onDirectionEvent(Direction dir) {
        return false;
    }

    public void onDoingSitPosition(int winID, float posx, float posy) {
    }

    public void onEZoomBegin(int nWinIndex) {
    }

    public void onEZoomEnd(int nWinIndex) {
    }

    public void onEZooming(int nWinIndex, float scale) {
    }

    public boolean onEvent(EventType type, String data, String desUID) {
        return false;
    }

    public void onFileTime(int winIndex, Time start, Time end) {
    }

    public void onFishEyeWindowUserClick(int winIndex, float x, float y) {
    }

    public void onFishEyeWindowUserMoveBegin(int winIndex, float x, float y) {
    }

    public void onFishEyeWindowUserMoveEnd(int winIndex, float x, float y) {
    }

    public void onFishEyeWindowUserMoving(int winIndex, float x, float y) {
    }

    public void onFishEyeZoomBegin(int winIndex) {
    }

    public void onFishEyeZoomEnd(int winIndex, ZoomType type) {
    }

    public void onFishEyeZooming(int winIndex, float scale) {
    }

    /**
     * Return true to consume a fling. On a window without PTZ, a false answer lets PlayWindow turn
     * the page on a left or right fling. With PTZ on, the answer is ignored and the fling is
     * always consumed.
     */
    public boolean onFlingMoveing(int nWinIndex, MotionEvent e1, MotionEvent e2, float velocityX, float velocityY, Direction direction) {
        return false;
    }

    public void onFrameLost(int winIndex) {
    }

    public void onHelpClick() {
    }

    public void onIVSInfo(int winID, String info, byte[] data, long frame, long timeStamp, long Duration) {
    }

    public void onMaximineWindowSize(int winID, int x, int y) {
    }

    public void onMoveWindowBegin(int nToWinIndex) {
    }

    public boolean onMoveWindowEnd(int desWinIndex, float x, float y) {
        return false;
    }

    public void onMovingWindow(int nToWinIndex, float x, float y) {
    }

    public void onNetworkDisconnected(int winIndex) {
    }

    /**
     * PlayWindow passes true when a refused turn went forward past the last page, and false when
     * it went back before the first page.
     */
    public void onNoMorePage(boolean nextPageExist) {
    }

    public void onPTZZoomBegin(int nWinIndex) {
    }

    public void onPTZZoomEnd(int winIndex, ZoomType type) {
    }

    public void onPTZZooming(int nWinIndex, float scale) {
    }

    /**
     * PlayWindow always passes 0 as type. While a window is maximized, curPage and prePage carry
     * that window's index rather than a page number.
     */
    public void onPageChange(int curPage, int prePage, int type) {
    }

    public void onPlayFinished(int winId) {
    }

    public void onPlayReady(int winID) {
    }

    /**
     * PlayWindow puts the SDK result code, parsed to an int (-1 when it is not a number), into
     * iType and the SDK's type value into iError.
     */
    public void onPlayerResult(int winid, int iType, int iError) {
    }

    /**
     * bufferTime is 0 in every PlayWindow call, and pts wraps the SDK's seconds value.
     */
    public void onPlayerTime(int winID, Time pts, int bufferTime) {
    }

    /**
     * PlayWindow fills tmSpan with the decimal text of the same seconds value it passes in both
     * millisSecond and timeStamp.
     */
    public void onPlayerTimeAndStamp(int winID, String tmSpan, long millisSecond, long timeStamp) {
    }

    public void onProgressStatus(int winID, String status) {
    }

    public void onReceiveData(int winIndex, byte[] data, int size) {
    }

    public void onReceiveData(int winID, int length) {
    }

    public void onRecordStop(int mWinId, int error) {
    }

    public void onResolutionChanged(int winID, int width, int height) {
    }

    public void onResumeWindowSize(int winid, int x, int y) {
    }

    /**
     * The answer is what the window's gesture detector returns for the scroll.
     */
    public boolean onScrollMoveing(int winIndex, MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, Direction direction) {
        return false;
    }

    /**
     * This also fires when the already selected window is tapped again, and then nNewSelect equals
     * oldSelect.
     */
    public void onSelectWinIndexChange(int nNewSelect, int oldSelect) {
    }

    public void onSlippingBegin(Direction direction) {
    }

    public void onSlippingEnd(Direction direction) {
    }

    /**
     * If a window was maximized before the change, nPrePageIndex is that window's index.
     */
    public void onSplitNumber(int nCurCellNumber, int nCurPageIndex, int nPreCellNumber, int nPrePageIndex) {
    }

    public void onStartSitPosition(int nWinIndex, float x, float y) {
    }

    public void onStopSitPosition(int nWinIndex, float x, float y) {
    }

    public void onStreamLogInfo(int winID, String info) {
    }

    public void onStreamPlayed(int winId) {
    }

    public void onStreamStartRequest(int winId) {
    }

    /**
     * CellWindow passes the surface's new width in pixels as status.
     */
    public void onSurfaceChanged(CellWindow cell, int status) {
    }

    /**
     * CellWindow passes 0 as status here.
     */
    public void onSurfaceCreated(CellWindow cellWindow, int status) {
    }

    public void onSwapCell(int nSrcWinIndex, int nSwapWinIndex) {
    }

    /**
     * Sees every touch on a window first. Returning true keeps the event from 3D positioning and
     * from the gesture detector.
     */
    public boolean onTouch(int nWinID, MotionEvent event) {
        return false;
    }

    public void onTranslate(int winID, float distanceX, float distanceY) {
    }

    public boolean onTranslateBegin(int nWinIndex) {
        return false;
    }

    public boolean onTranslateEnd(int winIndex) {
        return false;
    }

    /**
     * localX is 0 in PlayWindow's call. Return true, or toggle full view inside this callback, to
     * stop the default toggle.
     */
    public boolean onWindowDBClick(int nWinIndex, int localX) {
        return false;
    }

    public boolean onWindowLongPressBegin(int winIndex, Direction dir) {
        return false;
    }

    public boolean onWindowLongPressEnd(int winIndex, Direction dir) {
        return false;
    }

    /**
     * PlayWindow ignores the answer.
     */
    public boolean onWindowLongPressed(int nWinIndex) {
        return false;
    }

    public boolean onWindowLongPressing(int winIndex, Direction dir) {
        return false;
    }

    /**
     * This also fires when the selected window is tapped again. onWindowUnSelected fires only when
     * the selection moves to another window.
     */
    public void onWindowSelected(int nCurSelWin) {
    }

    public void onWindowUnSelected(int nLastSelectedWinIndex) {
    }
}
