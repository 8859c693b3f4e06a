/*
 * Fans each WindowEventCallback event out to a set of registered callbacks. Every override first
 * runs the superclass's own handler, then calls the same method with the same arguments on each
 * listener, in the order the listeners were first added. Registration is one-way because there is
 * no removal method, and a listener object added twice is kept once because the set compares with
 * equals and hashCode. The two boolean events combine answers differently: onMoveWindowEnd reports
 * the last listener's answer, while onWindowDBClick stops at the first listener that returns true.
 */
package player;

import android.view.MotionEvent;

import com.android.hirige.dhplaycomponent.windowcomponent.entity.ControlType;
import com.android.hirige.dhplaycomponent.windowcomponent.entity.Direction;

import java.util.LinkedHashSet;
import java.util.Set;

public class CompositeListener extends WindowEventCallback {
    /**
     * LinkedHashSet keeps insertion order, which fixes the dispatch order, and ignores re-adding
     * an equal listener, so a second add neither duplicates calls nor moves that listener to the
     * back.
     */
    private final Set<WindowEventCallback> listeners = new LinkedHashSet<>();

    /**
     * The dispatch loops walk this set directly, so adding from inside a callback while a loop is
     * running makes that loop throw ConcurrentModificationException. A null listener would be
     * stored and would cause a NullPointerException on the next dispatch.
     */
    public void addListener(WindowEventCallback listener) {
        listeners.add(listener);
    }

    @Override
    public void onControlClick(int id, ControlType type){
        // The superclass handler runs before any listener, so whatever it does is already in place
        // when the first listener is called; the same order holds in every override below.
        super.onControlClick(id, type);
        for (WindowEventCallback listener : listeners) {
            listener.onControlClick(id, type);
        }
    }

    @Override
    public void onDoingSitPosition(int winIndex, float x, float y){
        super.onDoingSitPosition(winIndex, x, y);
        for (WindowEventCallback listener : listeners) {
            listener.onDoingSitPosition(winIndex, x, y);
        }
    }

    @Override
    public void onEZoomBegin(int winIndex){
        super.onEZoomBegin(winIndex);
        for (WindowEventCallback listener : listeners) {
            listener.onEZoomBegin(winIndex);
        }
    }

    @Override
    public void onEZoomEnd(int winIndex){
        super.onEZoomEnd(winIndex);
        for (WindowEventCallback listener : listeners) {
            listener.onEZoomEnd(winIndex);
        }
    }

    @Override
    public void onEZooming(int winIndex, float ratio){
        super.onEZooming(winIndex, ratio);
        for (WindowEventCallback listener : listeners) {
            listener.onEZooming(winIndex, ratio);
        }
    }

    @Override
    public void onFishEyeWindowUserClick(int winIndex, float x, float y){
        super.onFishEyeWindowUserClick(winIndex, x, y);
        for (WindowEventCallback listener : listeners) {
            listener.onFishEyeWindowUserClick(winIndex, x, y);
        }
    }

    @Override
    public void onFishEyeWindowUserMoveBegin(int winIndex, float x, float y){
        super.onFishEyeWindowUserMoveBegin(winIndex, x, y);
        for (WindowEventCallback listener : listeners) {
            listener.onFishEyeWindowUserMoveBegin(winIndex, x, y);
        }
    }

    @Override
    public void onFishEyeWindowUserMoveEnd(int winIndex, float x, float y){
        super.onFishEyeWindowUserMoveEnd(winIndex, x, y);
        for (WindowEventCallback listener : listeners) {
            listener.onFishEyeWindowUserMoveEnd(winIndex, x, y);
        }
    }

    @Override
    public void onFishEyeWindowUserMoving(int winIndex, float x, float y){
        super.onFishEyeWindowUserMoving(winIndex, x, y);
        for (WindowEventCallback listener : listeners) {
            listener.onFishEyeWindowUserMoving(winIndex, x, y);
        }
    }

    @Override
    public void onFishEyeZoomBegin(int winIndex){
        super.onFishEyeZoomBegin(winIndex);
        for (WindowEventCallback listener : listeners) {
            listener.onFishEyeZoomBegin(winIndex);
        }
    }

    @Override
    public void onFishEyeZoomEnd(int winIndex){
        super.onFishEyeZoomEnd(winIndex);
        for (WindowEventCallback listener : listeners) {
            listener.onFishEyeZoomEnd(winIndex);
        }
    }

    @Override
    public void onFishEyeZooming(int winIndex, float ratio){
        super.onFishEyeZooming(winIndex, ratio);
        for (WindowEventCallback listener : listeners) {
            listener.onFishEyeZooming(winIndex, ratio);
        }
    }

    @Override
    public void onHelpClick(){
        super.onHelpClick();
        for (WindowEventCallback listener : listeners) {
            listener.onHelpClick();
        }
    }

    @Override
    public void onMaxWindow(int currentViewSizeType, int viewCount, int winIndex){
        super.onMaxWindow(currentViewSizeType, viewCount, winIndex);
        for (WindowEventCallback listener : listeners) {
            listener.onMaxWindow(currentViewSizeType, viewCount, winIndex);
        }
    }

    @Override
    public void onMoveWindowBegin(int windowId){
        super.onMoveWindowBegin(windowId);
        for (WindowEventCallback listener : listeners) {
            listener.onMoveWindowBegin(windowId);
        }
    }

    @Override
    public boolean onMoveWindowEnd(int windowId, float x, float y){
        // With no listeners the superclass's answer is returned unchanged; otherwise the first
        // pass of the loop overwrites it.
        boolean result = super.onMoveWindowEnd(windowId, x, y);
        // the last listener's answer wins
        for (WindowEventCallback listener : listeners) {
            // Every listener is called even after one returns true. Example: super false, then A
            // returns true and B returns false, gives false; with only A registered it gives true.
            result = listener.onMoveWindowEnd(windowId, x, y);
        }
        return result;
    }

    @Override
    public void onMovingWindow(int windowId, float x, float y){
        super.onMovingWindow(windowId, x, y);
        for (WindowEventCallback listener : listeners) {
            listener.onMovingWindow(windowId, x, y);
        }
    }

    @Override
    public void onPageChange(int currentCells, int totalPages, int currentIndex){
        super.onPageChange(currentCells, totalPages, currentIndex);
        for (WindowEventCallback listener : listeners) {
            listener.onPageChange(currentCells, totalPages, currentIndex);
        }
    }

    @Override
    public void onResumeWindow(int windowId, int currentViews, int viewCount){
        super.onResumeWindow(windowId, currentViews, viewCount);
        for (WindowEventCallback listener : listeners) {
            listener.onResumeWindow(windowId, currentViews, viewCount);
        }
    }

    @Override
    public void onScrollMoving(int windowSizeType, MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY, Direction direction){
        // The same MotionEvent objects are handed to each listener in turn, so a listener that
        // offsets or recycles one changes what later listeners receive.
        super.onScrollMoving(windowSizeType, downEvent, moveEvent, distanceX, distanceY, direction);
        for (WindowEventCallback listener : listeners) {
            listener.onScrollMoving(windowSizeType, downEvent, moveEvent, distanceX, distanceY, direction);
        }
    }

    @Override
    public void onSelectWinIndexChange(int winIndex,int oldWinIndex){
        super.onSelectWinIndexChange(winIndex, oldWinIndex);
        for (WindowEventCallback listener : listeners) {
            listener.onSelectWinIndexChange(winIndex, oldWinIndex);
        }
    }

    @Override
    public void onSplitNumber(int windowCount, int windowSize, int l, int m){
        // All four ints are passed through unchanged; this class does not interpret them.
        super.onSplitNumber(windowCount, windowSize, l, m);
        for (WindowEventCallback listener : listeners) {
            listener.onSplitNumber(windowCount, windowSize, l, m);
        }
    }

    @Override
    public void onStartSitPosition(int winIndex, float x, float y){
        super.onStartSitPosition(winIndex, x, y);
        for (WindowEventCallback listener : listeners) {
            listener.onStartSitPosition(winIndex, x, y);
        }
    }

    @Override
    public void onStopSitPosition(int winIndex, float x, float y){
        super.onStopSitPosition(winIndex, x, y);
        for (WindowEventCallback listener : listeners) {
            listener.onStopSitPosition(winIndex, x, y);
        }
    }

    @Override
    public void onSwapCell(int windowPosition, int cellIndex){
        super.onSwapCell(windowPosition, cellIndex);
        for (WindowEventCallback listener : listeners) {
            listener.onSwapCell(windowPosition, cellIndex);
        }
    }

    @Override
    public void onTouch(int id, MotionEvent event){
        // onTouch shares its MotionEvent the same way as onScrollMoving, and every listener sees
        // each touch whatever earlier listeners did with it.
        super.onTouch(id, event);
        for (WindowEventCallback listener : listeners) {
            listener.onTouch(id, event);
        }
    }

    @Override
    public boolean onWindowDBClick(int cellIndex, int pageType){
        // The superclass's return value is discarded here, so with no listeners the result is
        // false whatever the superclass decided.
        super.onWindowDBClick(cellIndex, pageType);
        // stops at the first listener that consumes the double click
        for (WindowEventCallback listener : listeners) {
            // Example with listeners A, B and C added in that order: A returns false and B returns
            // true, so the method returns true and C is never called.
            if (listener.onWindowDBClick(cellIndex, pageType)) return true;
        }
        return false;
    }

    @Override
    public void onWindowSelected(int windowPosition){
        // As in the other void events, a listener that throws ends the loop, so the listeners
        // after it are skipped for that event.
        super.onWindowSelected(windowPosition);
        for (WindowEventCallback listener : listeners) {
            listener.onWindowSelected(windowPosition);
        }
    }
}
