/*
 * Base listener for gestures and state changes on a multi-window video view, each tagged with a
 * window index. It covers selection, moving and swapping windows, electronic zoom and paging, plus
 * fisheye dragging, clicking and zooming. It also reports double clicks, control clicks,
 * sit-position steps and split-number changes. Every method is empty or returns false, so a
 * subclass overrides only the events it cares about.
 */
package player;

import android.view.MotionEvent;

import com.android.hirige.dhplaycomponent.windowcomponent.entity.ControlType;
import com.android.hirige.dhplaycomponent.windowcomponent.entity.Direction;

public class WindowEventCallback {

    public void onWindowSelected(int winIndex) {
    }

    public void onMoveWindowBegin(int winIndex) {
    }

    /**
     * One of two methods with a result; the base returns false, as onWindowDBClick does.
     */
    public boolean onMoveWindowEnd(int winIndex, float startX, float startY) {
        return false;
    }

    public void onEZooming(int winIndex, float zoomScale) {
    }

    public void onEZoomBegin(int winIndex) {
    }

    public void onEZoomEnd(int winIndex) {
    }

    public void onSwapCell(int winIndex, int targetIndex) {
    }

    public void onPageChange(int winIndex, int newPage, int pageType) {
    }

    public void onSelectWinIndexChange(int winIndex, int i) {
    }


    public void onMaxWindow(int winIndex, int type, int channel) {
    }

    public void onTouch(int winIndex, MotionEvent motionEvent) {
    }

    public void onResumeWindow(int winIndex, int type, int channel) {
    }

    /**
     * Receives both MotionEvents along with the scroll distances and a Direction, so an override
     * has the whole scroll in one call.
     */
    public void onScrollMoving(int winIndex, MotionEvent startPos, MotionEvent endPos, float distanceX, float distanceY, Direction direction) {
    }

    public void onFishEyeZoomBegin(int winIndex) {
    }

    public void onFishEyeZooming(int winIndex, float zoomScale) {
    }

    public void onFishEyeZoomEnd(int winIndex) {
    }


    public void onFishEyeWindowUserMoveBegin(int winIndex, float startX, float startY) {
    }

    public void onFishEyeWindowUserMoving(int winIndex, float offsetX, float offsetY) {
    }

    public void onFishEyeWindowUserMoveEnd(int winIndex, float endX, float endY) {
    }

    public void onFishEyeWindowUserClick(int winIndex, float pressX, float pressY) {
    }


    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean onWindowDBClick(int winIndex, int type) {
        return false;
    }

    public void onHelpClick() {
    }

    public void onControlClick(int winIndex, ControlType controlType) {
    }

    public void onMovingWindow(int winIndex, float startX, float startY) {
    }

    public void onStartSitPosition(int winIndex, float startX, float startY) {
    }

    public void onDoingSitPosition(int winIndex, float startX, float startY) {
    }

    public void onStopSitPosition(int winIndex, float startX, float startY) {
    }


    public void onSplitNumber(int winIndex, int oldSplitNumber, int currentSplitNumber, int pageCount) {
    }
}
