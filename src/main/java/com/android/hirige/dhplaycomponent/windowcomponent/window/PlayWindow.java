/*
 * Builds one CellWindow per slot in init, each with its own SDK event listener and gesture
 * detector, and keeps all of them as children. onMeasure and onLayout show only the current page's
 * slots, or the single maximized window. The view state shared by almost every method is
 * mSplitNumber (slots per page), mCurrentPage, mMaximized (-1 for none) and mSelected. Most
 * per-window methods look the index up through cell or lc; for an index out of range they do
 * nothing or return a neutral value such as -1, false, 1 or null, and otherwise they pass the call
 * to the cell or its SDK window. SDK results come back through CellEventListener, which updates
 * the cell before the listener hears of them. Touches reach the listener first, then 3D
 * positioning, then CellGestureListener. init must run first, and uninit stops and releases every
 * SDK window.
 */
package com.android.hirige.dhplaycomponent.windowcomponent.window;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.hirige.dhplaycomponent.camera.inner.Camera;
import com.android.hirige.dhplaycomponent.windowcomponent.entity.ControlType;
import com.android.hirige.dhplaycomponent.windowcomponent.entity.Direction;
import com.android.hirige.dhplaycomponent.windowcomponent.entity.FlashMode;
import com.android.hirige.dhplaycomponent.windowcomponent.entity.ResourceType;
import com.android.hirige.dhplaycomponent.windowcomponent.entity.WinCoordinateInfo;
import com.android.hirige.dhplaycomponent.windowcomponent.listener.BaseWindowListener;
import com.android.hirige.dhplaycomponent.windowcomponent.listener.IDeleteViewListener;
import com.android.hirige.dhplaycomponent.windowcomponent.listener.IMessage;
import com.android.hirige.dhplaycomponent.windowcomponent.listener.IRemoveWinListener;
import com.android.hirige.dhplaycomponent.windowcomponent.listener.IResource;
import com.android.hirige.dhplaycomponent.windowcomponent.listener.IWindow;
import com.android.hirige.dhplaycomponent.windowcomponent.utils.CustomBaseView;
import com.android.hirige.dhplaycomponent.windowcomponent.utils.ScreenshotManager;
import com.android.hirige.dhplaycomponent.windowcomponent.utils.Time;
import com.lorreno.opensdk.LCOpenSDK_EventListener;
import com.lorreno.opensdk.LCOpenSDK_PlayWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The play grid: a number of windows shown a page at a time, 1, 4, 9 or 16 per page, one of them selected. Each
 * window plays its camera on an SDK play window; the SDK's results, the cells' buttons and the touch gestures are
 * reported to the window listener.
 */
public class PlayWindow extends FrameLayout implements IMessage {
    /**
     * A cell's position in this list equals its index, because init adds the cells in order;
     * cell(index) depends on that.
     */
    private final List<CellWindow> mCells = new ArrayList<>();
    /**
     * One DefaultResource is shared by every cell.
     */
    private final IResource mResource = new DefaultResource();
    private final PageHandle mPageHandle = new PageHandle();
    private BaseWindowListener mListener;
    private IRemoveWinListener mRemoveListener;
    private IDeleteViewListener mDeleteViewListener;
    private int mSpacing;
    private int mToolbarHeight;
    /**
     * Slots per page, at least 1. The grid's column count is derived from it in columns().
     */
    private int mSplitNumber = 1;
    /**
     * The first window on a page is mCurrentPage * mSplitNumber; for example, page 2 with 4 slots
     * starts at window 8.
     */
    private int mCurrentPage;
    private int mSelected;
    /**
     * Index of the window in full view, or -1. While it is set, getCurrentPage returns this index
     * instead of the page.
     */
    private int mMaximized = -1;
    /**
     * While true, flings do not turn the page.
     */
    private boolean mFreezeMode;
    private boolean mVideoFitXY;
    private boolean mRetainEmpty;
    private boolean mNeedDeleteLayout;
    private boolean mNeedIndicatorLayout;
    private boolean mSwapInMoving;
    /**
     * When false, onInterceptTouchEvent takes every touch away from the windows.
     */
    private boolean mDispatchTouchEvent = true;
    private boolean mCloseUserFunction;

    public PlayWindow(Context context) {
        super(context);
    }

    public PlayWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds winCount windows and shows the first page, four to a page when there is more than one window.
     */
    public void init(int winCount, int spacing, int selected) {
        mSpacing = spacing;
        for (int i = 0; i < winCount; i++) {
            // Each cell reports its surface, control and help events back to this view.
            final CellWindow cell = new CellWindow(getContext(), mResource, this, i);
            // Each SDK listener is tied to the slot index i, so callbacks are routed by i and not
            // by the SDK's own window number.
            cell.getLCPlayWindow().setWindowListener(new CellEventListener(i));
            // Each cell gets its own detector, so gesture state is never shared between windows.
            final GestureDetector detector = new GestureDetector(getContext(), new CellGestureListener(i));
            cell.getCellPlayWin().setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The listener sees every event first and can consume it before positioning or
                    // gestures.
                    if (mListener != null && mListener.onTouch(cell.getIndex(), event)) {
                        return true;
                    }
                    // 3D positioning only takes touches while a listener is set; without one, the
                    // events fall through to the gesture detector.
                    if (cell.isSitPositionEnabled() && mListener != null) {
                        // with 3D positioning on, a drag draws the box to position on instead of a gesture
                        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                            mListener.onStartSitPosition(cell.getIndex(), event.getX(), event.getY());
                        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                            mListener.onDoingSitPosition(cell.getIndex(), event.getX(), event.getY());
                        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                            mListener.onStopSitPosition(cell.getIndex(), event.getX(), event.getY());
                        }
                        // Every action, including cancel and extra pointers, is consumed while
                        // positioning is on.
                        return true;
                    }
                    return detector.onTouchEvent(event);
                }
            });
            mCells.add(cell);
            addView(cell);
        }
        // No windows, or one window, gives one slot per page; for example, winCount 0 yields split
        // 1, selection 0, page 0.
        mSplitNumber = winCount > 1 ? 4 : 1;
        // The selection is clamped into range; for example, selected 7 with 5 windows becomes 4,
        // which lands on page 4 / 4 = 1.
        mSelected = Math.max(0, Math.min(selected, winCount - 1));
        mCurrentPage = mSelected / mSplitNumber;
        requestLayout();
    }

    public void uninit() {
        for (CellWindow cell : mCells) {
            // Each stream is stopped before its SDK window is released. After the list is cleared,
            // every index lookup misses.
            cell.stop();
            cell.getLCPlayWindow().uninitPlayWindow();
        }
        mCells.clear();
        removeAllViews();
    }

    public void forceLayout(int width, int height) {
        // Measures and lays the view out at once at the given size, keeping its current left and
        // top, without waiting for a layout pass.
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        layout(getLeft(), getTop(), getLeft() + width, getTop() + height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures the non-cell children and sets this view's size; the cells are measured
        // again below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int cols = columns();
        // Example: width 1080, spacing 4 and 4 slots give 2 columns of (1080 - 4) / 2 = 538
        // pixels.
        int cellW = Math.max(0, (getMeasuredWidth() - mSpacing * (cols - 1)) / cols);
        // The grid is square, so rows equal columns. Example: height 900, toolbar 100, spacing 4
        // and 2 rows give (900 - 100 - 4) / 2 = 398.
        int cellH = Math.max(0, (getMeasuredHeight() - mToolbarHeight - mSpacing * (cols - 1)) / cols);
        for (CellWindow cell : mCells) {
            // The maximized cell takes the full width and the height less the toolbar. Hidden
            // cells are still measured at grid size.
            boolean max = mMaximized == cell.getIndex();
            cell.measure(MeasureSpec.makeMeasureSpec(max ? getMeasuredWidth() : cellW, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(max ? getMeasuredHeight() - mToolbarHeight : cellH, MeasureSpec.EXACTLY));
        }
    }

    /**
     * Lays out the current page's windows in a square grid; the others are hidden. A maximized window fills the view.
     * Other children (the layout's own views) keep their frame layout.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super also places the cells by frame rules. The loop then moves each shown cell, while
        // hidden cells keep the bounds super gave them.
        super.onLayout(changed, left, top, right, bottom);
        int cols = columns();
        for (CellWindow cell : mCells) {
            int index = cell.getIndex();
            // Example: 4 slots per page, page 1, window 6 gives slot 2, which is column 0, row 1.
            int slot = index - mCurrentPage * mSplitNumber;
            boolean shown = mMaximized >= 0 ? index == mMaximized : slot >= 0 && slot < mSplitNumber;
            cell.setVisibility(shown ? VISIBLE : INVISIBLE);
            if (!shown) {
                continue;
            }
            // Rows start at y 0, so the toolbar space stays at the bottom. Example: slot 3 with
            // 538 by 398 cells and spacing 4 sits at x 542, y 402.
            int x = mMaximized >= 0 ? 0 : (slot % cols) * (cell.getMeasuredWidth() + mSpacing);
            int y = mMaximized >= 0 ? 0 : (slot / cols) * (cell.getMeasuredHeight() + mSpacing);
            cell.layout(x, y, x + cell.getMeasuredWidth(), y + cell.getMeasuredHeight());
        }
    }

    private int columns() {
        // 1, 4, 9 and 16 slots round to 1, 2, 3 and 4 columns. A maximized window always uses one
        // column.
        return mMaximized >= 0 ? 1 : (int) Math.round(Math.sqrt(mSplitNumber));
    }

    private CellWindow cell(int index) {
        // Null for any index outside the list, so every caller checks for null.
        return index >= 0 && index < mCells.size() ? mCells.get(index) : null;
    }

    private LCOpenSDK_PlayWindow lc(int index) {
        CellWindow cell = cell(index);
        return cell == null ? null : cell.getLCPlayWindow();
    }

    public void setToolbarHeight(int height) {
        // The toolbar height is taken off every cell's height at the next measure.
        mToolbarHeight = height;
        requestLayout();
    }

    public void setWindowListener(BaseWindowListener listener) {
        mListener = listener;
    }

    public void setRemoveListener(IRemoveWinListener listener) {
        mRemoveListener = listener;
    }

    public void setDeleteViewListener(IDeleteViewListener listener) {
        mDeleteViewListener = listener;
    }

    public IWindow getWindow(int index) {
        // Null for an index out of range.
        return cell(index);
    }

    public PageHandle getPageHandle() {
        return mPageHandle;
    }

    // ---- cameras and play ----

    public void addCamera(int index, Camera camera) {
        // Binds the camera without stopping or starting anything; playAsync starts it.
        CellWindow cell = cell(index);
        if (cell != null) {
            cell.setCamera(camera);
        }
    }

    public void replaceCamera(int index, Camera camera) {
        CellWindow cell = cell(index);
        if (cell != null) {
            // The running stream stops before the new camera is bound.
            cell.stop();
            cell.setCamera(camera);
        }
    }

    /**
     * Stops the window and frees it.
     */
    public void removeCamera(int index) {
        CellWindow cell = cell(index);
        if (cell != null) {
            // The camera is cleared before stop, so stop sees an empty window and shows the open
            // button.
            cell.setCamera(null);
            cell.stop();
        }
    }

    public void clearCameras() {
        for (CellWindow cell : mCells) {
            // As in removeCamera, each camera is cleared first, so every window ends with its open
            // button.
            cell.setCamera(null);
            cell.stop();
        }
    }

    public void playAsync(int index) {
        CellWindow cell = cell(index);
        // Nothing happens for an empty window. onStreamStartRequest fires before play, and play's
        // return code is dropped.
        if (cell != null && cell.getCamera() != null) {
            if (mListener != null) {
                mListener.onStreamStartRequest(index);
            }
            cell.play();
        }
    }

    public int stop(int index) {
        CellWindow cell = cell(index);
        return cell == null ? -1 : cell.stop();
    }

    public void stopAsync(int index) {
        // Runs the same synchronous stop as stop(index).
        stop(index);
    }

    public void pause(int index) {
        CellWindow cell = cell(index);
        if (cell != null) {
            // The SDK pause is requested before the window is marked as paused by the user.
            cell.getLCPlayWindow().pauseAsync();
            cell.setPauseByUser(true);
        }
    }

    public void resume(int index) {
        CellWindow cell = cell(index);
        if (cell != null) {
            cell.getLCPlayWindow().resumeAsync();
            cell.setPauseByUser(false);
        }
    }

    public boolean isPauseByUser(int index) {
        CellWindow cell = cell(index);
        return cell != null && cell.isPauseByUser();
    }

    public void seekAsync(int index, long seconds) {
        LCOpenSDK_PlayWindow lc = lc(index);
        if (lc != null) {
            lc.seekAsync(seconds);
        }
    }

    public float getPlaySpeed(int index) {
        LCOpenSDK_PlayWindow lc = lc(index);
        // Falls back to normal speed 1 for an index out of range.
        return lc == null ? 1f : lc.getPlaySpeed();
    }

    public void setPlaySpeed(int index, float speed) {
        LCOpenSDK_PlayWindow lc = lc(index);
        if (lc != null) {
            lc.setPlaySpeed(speed);
        }
    }

    public void playNextFrame(int index) {
        LCOpenSDK_PlayWindow lc = lc(index);
        if (lc != null) {
            lc.playNextFrame();
        }
    }

    public void playContinuousFrame(int index) {
        LCOpenSDK_PlayWindow lc = lc(index);
        if (lc != null) {
            lc.playContinuousFrame();
        }
    }

    /**
     * A snapshot is kept as the camera's last picture, which its cell shows while the stream starts again.
     */
    public int snapShot(int index, String path) {
        CellWindow cell = cell(index);
        if (cell == null) {
            return -1;
        }
        int ret = cell.getLCPlayWindow().snapShot(path);
        // The file is remembered only when the SDK reports 0 and a camera is bound. It is keyed by
        // camera ID, and a newer snapshot replaces the older one.
        if (ret == 0 && cell.getCamera() != null) {
            ScreenshotManager.getInstance().saveScreenshot(cell.getCamera().getCameraID(), path);
        }
        return ret;
    }

    public int startRecord(int index, String path, int recordType) {
        LCOpenSDK_PlayWindow lc = lc(index);
        if (lc == null) {
            return -1;
        }
        // The SDK gets the free space of the file's folder. A bare file name such as clip.mp4 has
        // no parent folder and passes 0.
        File dir = new File(path).getParentFile();
        return lc.startRecord(path, recordType, dir == null ? 0 : dir.getUsableSpace());
    }

    public int stopRecord(int index) {
        LCOpenSDK_PlayWindow lc = lc(index);
        return lc == null ? -1 : lc.stopRecord();
    }

    public int playAudio(int index) {
        LCOpenSDK_PlayWindow lc = lc(index);
        return lc == null ? -1 : lc.playAudio();
    }

    public int stopAudio(int index) {
        LCOpenSDK_PlayWindow lc = lc(index);
        return lc == null ? -1 : lc.stopAudio();
    }

    public void closeAllAudio() {
        for (CellWindow cell : mCells) {
            // Every window's audio is stopped and the return codes are ignored.
            cell.getLCPlayWindow().stopAudio();
        }
    }

    public boolean chooseAudio(int index, int channel, boolean flag) {
        LCOpenSDK_PlayWindow lc = lc(index);
        return lc != null && lc.chooseAudio(channel, flag);
    }

    public void showPlayRander(int index) {
        LCOpenSDK_PlayWindow lc = lc(index);
        if (lc != null) {
            lc.showPlayRander();
        }
    }

    public void hidePlayRander(int index) {
        LCOpenSDK_PlayWindow lc = lc(index);
        if (lc != null) {
            lc.hidePlayRander();
        }
    }

    public void changePlayParams(int index, String json) {
        LCOpenSDK_PlayWindow lc = lc(index);
        if (lc != null) {
            lc.changePlayParams(json);
        }
    }

    public void setDecodeEngine(int index, int engine) {
        LCOpenSDK_PlayWindow lc = lc(index);
        if (lc != null) {
            lc.setDecodeEngine(engine);
        }
    }

    public void setEncryptKey(int index, String key) {
        LCOpenSDK_PlayWindow lc = lc(index);
        if (lc != null) {
            lc.setKey(key);
        }
    }

    public void setIvsEnable(int index, int enable, int channel) {
        LCOpenSDK_PlayWindow lc = lc(index);
        if (lc != null) {
            lc.setIvsEnable(enable, channel);
        }
    }

    public void renderPrivateData(int index, int mask) {
        LCOpenSDK_PlayWindow lc = lc(index);
        if (lc != null) {
            lc.renderPrivateData(mask);
        }
    }

    /**
     * Draws the fish-eye sub-window outlines through the player's private-data layer: all of them while a main
     * window exists, none otherwise.
     */
    public void setCoordinateData(int index, WinCoordinateInfo info) {
        // A null info counts as having no main window.
        renderPrivateData(index, info != null && info.getMainWinID() >= 0 ? -1 : 0);
    }

    public void setIdentity(int index) {
        LCOpenSDK_PlayWindow lc = lc(index);
        if (lc != null) {
            lc.setIdentity();
        }
    }

    public float getScale(int index) {
        LCOpenSDK_PlayWindow lc = lc(index);
        return lc == null ? 1f : lc.getScale();
    }

    // ---- window modes ----

    public void enablePTZ(int index) {
        CellWindow cell = cell(index);
        if (cell != null) {
            cell.setPtzEnabled(true);
        }
    }

    public void disablePTZ(int index) {
        CellWindow cell = cell(index);
        if (cell != null) {
            cell.setPtzEnabled(false);
        }
    }

    public void enableEZoom(int index) {
        CellWindow cell = cell(index);
        if (cell != null) {
            cell.setEZoomEnabled(true);
        }
    }

    public void disableEZoom(int index) {
        CellWindow cell = cell(index);
        if (cell != null) {
            cell.setEZoomEnabled(false);
            // Unlike disablePTZ, this also calls setIdentity on the SDK window.
            cell.getLCPlayWindow().setIdentity();
        }
    }

    public void enableSitPostion(int index) {
        CellWindow cell = cell(index);
        if (cell != null) {
            // While this flag is on, init's touch listener sends drags to the sit-position
            // callbacks instead of the gesture detector.
            cell.setSitPositionEnabled(true);
        }
    }

    public void disableSitPostion(int index) {
        CellWindow cell = cell(index);
        if (cell != null) {
            cell.setSitPositionEnabled(false);
        }
    }

    // ---- fish-eye ----

    public boolean isFishEyeStream(int index) {
        LCOpenSDK_PlayWindow lc = lc(index);
        return lc != null && lc.isFishEyeStream();
    }

    public boolean isFishEyeEnabled(int index) {
        CellWindow cell = cell(index);
        return cell != null && cell.isFishEyeEnabled();
    }

    public boolean enableFishEye(int index) {
        CellWindow cell = cell(index);
        // The fish-eye flag is raised only when the SDK accepts the switch.
        if (cell == null || !cell.getLCPlayWindow().enableFishEye()) {
            return false;
        }
        cell.setFishEyeEnabled(true);
        return true;
    }

    public void disableFishEye(int index) {
        CellWindow cell = cell(index);
        if (cell != null) {
            // The flag is cleared whether or not the SDK call succeeds.
            cell.getLCPlayWindow().disableFishEye();
            cell.setFishEyeEnabled(false);
        }
    }

    public boolean startFishEye(int index, float x, float y) {
        LCOpenSDK_PlayWindow lc = lc(index);
        return lc != null && lc.startFishEye(x, y);
    }

    public void doingFishEye(int index, float x, float y) {
        LCOpenSDK_PlayWindow lc = lc(index);
        if (lc != null) {
            lc.doingFishEye(x, y);
        }
    }

    public boolean endFisEye(int index) {
        LCOpenSDK_PlayWindow lc = lc(index);
        return lc != null && lc.endFisEye();
    }

    public boolean fishEyeCheckPointPosition(int index, int destLogic, int destCanv, int srcLogic) {
        LCOpenSDK_PlayWindow lc = lc(index);
        return lc != null && lc.fishEyeCheckPointPosition(destLogic, destCanv, srcLogic);
    }

    public boolean fishEyeDragPic(int index, int x, int y, int viewW, int viewH, int[][] param) {
        LCOpenSDK_PlayWindow lc = lc(index);
        return lc != null && lc.fishEyeDragPic(x, y, viewW, viewH, param);
    }

    public boolean fishEyeExtend(int index, int x, int y, int enable, int[][] param) {
        LCOpenSDK_PlayWindow lc = lc(index);
        return lc != null && lc.fishEyeExtend(x, y, enable, param);
    }

    public boolean fishEyeGetOptInfo(int index, int viewW, int viewH, int outWinNum, int enlarge, int[][] param,
                                     int[][] result) {
        LCOpenSDK_PlayWindow lc = lc(index);
        return lc != null && lc.fishEyeGetOptInfo(viewW, viewH, outWinNum, enlarge, param, result);
    }

    public boolean fishEyeMove(int index, int x, int y, int eventType, int[][] moveType) {
        LCOpenSDK_PlayWindow lc = lc(index);
        return lc != null && lc.fishEyeMove(x, y, eventType, moveType);
    }

    public boolean fishEyeRotate(int index, int x, int y, int[][] direction) {
        LCOpenSDK_PlayWindow lc = lc(index);
        return lc != null && lc.fishEyeRotate(x, y, direction);
    }

    public boolean fishEyeSetOptInfo(int index, int optNum, int optType) {
        LCOpenSDK_PlayWindow lc = lc(index);
        return lc != null && lc.fishEyeSetOptInfo(optNum, optType);
    }

    // ---- custom views (one set per window, keyed by area and tag; callers give the area first) ----

    private static String customKey(int area, String tag) {
        // Example: area 2 and tag rec give the key 2:rec, so the same tag in two areas names two
        // different views.
        return area + ":" + tag;
    }

    public void addCustomView(int area, int index, CustomBaseView view, String tag) {
        CellWindow cell = cell(index);
        if (cell != null) {
            cell.getCellPlayWin().addCustomView(view, customKey(area, tag));
        }
    }

    public CustomBaseView getCustomView(int area, int index, String tag) {
        CellWindow cell = cell(index);
        return cell == null ? null : cell.getCellPlayWin().getCustomView(customKey(area, tag));
    }

    public void showCustomView(int area, int index, String tag) {
        CellWindow cell = cell(index);
        if (cell != null) {
            cell.getCellPlayWin().showCustomView(customKey(area, tag));
        }
    }

    public void hideCustomView(int area, int index, String tag) {
        CellWindow cell = cell(index);
        if (cell != null) {
            cell.getCellPlayWin().hideCustomView(customKey(area, tag));
        }
    }

    public void removeCustomView(int area, int index, String tag) {
        CellWindow cell = cell(index);
        if (cell != null) {
            cell.getCellPlayWin().removeCustomView(customKey(area, tag));
        }
    }

    // ---- toolbar flashing: the cell's border shows a running record, talk or audio ----

    public void startToolbarBtnFlash(int index, int btnType, FlashMode mode) {
        CellWindow cell = cell(index);
        // Only the Shining mode turns the border red; btnType is not read.
        if (cell != null && mode == FlashMode.Shining) {
            cell.setBackgroundColor(Color.RED);
        }
    }

    public void stopToolbarBtnFlash(int index, int btnType, FlashMode mode) {
        CellWindow cell = cell(index);
        if (cell != null) {
            // Restores the selection border: white for the selected window, transparent otherwise.
            // mode and btnType are not read.
            cell.setBackgroundColor(index == mSelected ? Color.WHITE : Color.TRANSPARENT);
        }
    }

    public void setCellWindowBorderColor(int index) {
        for (CellWindow cell : mCells) {
            // At most one window gets the white border. An index out of range leaves every border
            // transparent.
            cell.setBackgroundColor(cell.getIndex() == index ? Color.WHITE : Color.TRANSPARENT);
        }
    }

    // ---- pages, split and selection ----

    public int getSplitNumber() {
        return mSplitNumber;
    }

    public int getPageCellNumber() {
        return mMaximized >= 0 ? 1 : mSplitNumber;
    }

    public int getCurrentPage() {
        // While a window is maximized, its index stands in for the page number.
        return mMaximized >= 0 ? mMaximized : mCurrentPage;
    }

    /** Windows keep their slots: the window at a slot is the slot's number. */
    public int getWinIndex(int position) {
        return position;
    }

    public int getWinPosition(int index) {
        return index;
    }

    public int getSelectedWindowIndex() {
        return mSelected;
    }

    /**
     * Shows split windows a page, the page holding the given window.
     */
    public void setSplitMode(int split, int index) {
        int preSplit = mSplitNumber;
        // Read before the maximize is cleared, so prePage can be a window index.
        int prePage = getCurrentPage();
        // A split of 0 or less becomes 1.
        mSplitNumber = Math.max(1, split);
        mMaximized = -1;
        // Example: 9 slots and window 10 give page 10 / 9 = 1.
        mCurrentPage = Math.max(0, index) / mSplitNumber;
        requestLayout();
        if (mListener != null) {
            mListener.onSplitNumber(mSplitNumber, mCurrentPage, preSplit, prePage);
        }
    }

    public boolean isWindowMaximized() {
        return mMaximized >= 0;
    }

    public void maximizeWindow(int index) {
        if (cell(index) == null) {
            return;
        }
        // Read before the change, so prePage is the page shown until now.
        int prePage = getCurrentPage();
        mMaximized = index;
        requestLayout();
        if (mListener != null) {
            // The sizes are the view's current ones, because the requested layout has not run yet.
            mListener.onMaximineWindowSize(index, getWidth(), getHeight());
            mListener.onPageChange(getCurrentPage(), prePage, 0);
        }
    }

    public void resumeWindow(int index) {
        // Nothing happens when no window is maximized.
        if (mMaximized < 0) {
            return;
        }
        int prePage = getCurrentPage();
        mMaximized = -1;
        // The page shown is the one holding the given index, which need not be the window that was
        // maximized.
        mCurrentPage = Math.max(0, index) / mSplitNumber;
        requestLayout();
        if (mListener != null) {
            mListener.onResumeWindowSize(index, getWidth(), getHeight());
            mListener.onPageChange(mCurrentPage, prePage, 0);
        }
    }

    /** Selects a window, as a tap on it does. */
    public void onWindowUserClick(int index) {
        if (cell(index) == null) {
            return;
        }
        int old = mSelected;
        mSelected = index;
        // The border moves before any listener callback runs.
        setCellWindowBorderColor(index);
        if (mListener != null) {
            // a tap on the selected window selects it again; only a change unselects another
            if (old != index) {
                mListener.onWindowUnSelected(old);
            }
            mListener.onWindowSelected(index);
            // Fires even when the index did not change, and then old equals index.
            mListener.onSelectWinIndexChange(index, old);
        }
    }

    private void turnPage(boolean next) {
        if (mFreezeMode || mMaximized >= 0) {
            return;
        }
        // Rounds up: 10 windows with 4 slots per page make 3 pages.
        int pages = (mCells.size() + mSplitNumber - 1) / mSplitNumber;
        int page = mCurrentPage + (next ? 1 : -1);
        // A turn past either end keeps the page and only reports onNoMorePage.
        if (page < 0 || page >= pages) {
            if (mListener != null) {
                mListener.onNoMorePage(next);
            }
            return;
        }
        int prePage = mCurrentPage;
        mCurrentPage = page;
        requestLayout();
        if (mListener != null) {
            mListener.onPageChange(page, prePage, 0);
        }
        // Selects the first window of the new page, for example window 8 on page 2 with 4 slots.
        // Its selection callbacks fire after onPageChange.
        onWindowUserClick(page * mSplitNumber);
    }

    // ---- flags ----

    public void setFreezeMode(boolean freeze) {
        mFreezeMode = freeze;
    }

    public void setVideoFitXY(boolean fit) {
        mVideoFitXY = fit;
    }

    public boolean isVideoFitXYEnable() {
        return mVideoFitXY;
    }

    public void setRetainEmpty(boolean retain) {
        mRetainEmpty = retain;
    }

    public void setNeedDeleteLayout(boolean need) {
        mNeedDeleteLayout = need;
    }

    public void setNeedIndicatorLayout(boolean need) {
        mNeedIndicatorLayout = need;
    }

    public void setWindowSwapInMoving(boolean swap) {
        mSwapInMoving = swap;
    }

    public void setDispatchTouchEvent(boolean dispatch) {
        mDispatchTouchEvent = dispatch;
    }

    public void setCloseUserFunction(boolean close) {
        mCloseUserFunction = close;
    }

    /** With touch dispatch off, the windows get no touches. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With dispatch off, every touch is intercepted and goes to this view's own touch handling
        // instead of the cells.
        return !mDispatchTouchEvent || super.onInterceptTouchEvent(ev);
    }

    // ---- IMessage: the cells' events ----

    @Override
    public void onControlClick(int winID, ControlType type) {
        if (mListener != null) {
            mListener.onControlClick(winID, type);
        }
    }

    @Override
    public void onHelpClick() {
        if (mListener != null) {
            mListener.onHelpClick();
        }
    }

    @Override
    public void onSurfaceCreated(CellWindow cell, int status) {
        if (mListener != null) {
            mListener.onSurfaceCreated(cell, status);
        }
    }

    @Override
    public void onSurfaceChanged(CellWindow cell, int status) {
        if (mListener != null) {
            mListener.onSurfaceChanged(cell, status);
        }
    }

    /**
     * Double click toggles a window between its page and full view; camera info is the camera of each slot.
     */
    public class PageHandle {
        public void onDBClick(int index) {
            // When maximized, only the full-view window can be tapped, so resuming with its index
            // shows the page that holds it.
            if (isWindowMaximized()) {
                resumeWindow(index);
            } else {
                maximizeWindow(index);
            }
        }

        public String getCellCameraInfoByPosition(int position) {
            // Positions map one to one onto indexes. The result is null for an empty window or an
            // index out of range.
            CellWindow cell = cell(getWinIndex(position));
            return cell == null || cell.getCamera() == null ? null : cell.getCamera().getCameraID();
        }
    }

    /**
     * Passes one SDK play window's results up as the window's events.
     */
    private class CellEventListener extends LCOpenSDK_EventListener {
        private final int index;

        CellEventListener(int index) {
            this.index = index;
        }

        @Override
        public void onPlayerResult(int winIndex, String code, int type) {
            int result;
            try {
                result = Integer.parseInt(code);
            } catch (NumberFormatException e) {
                // A code that is not a number is reported as -1.
                result = -1;
            }
            CellWindow cell = cell(index);
            if (cell != null) {
                // Every result, success or failure, hides the progress and shows the refresh
                // button.
                cell.hideWaitProgress();
                cell.showRefreshBtn();
            }
            if (mListener != null) {
                mListener.onPlayerResult(index, result, type);
            }
        }

        @Override
        public void onPlayBegan(int winIndex) {
            // Play beginning hides the progress; the listener then gets onPlayReady and
            // onStreamPlayed in that order.
            CellWindow cell = cell(index);
            if (cell != null) {
                cell.hideWaitProgress();
            }
            if (mListener != null) {
                mListener.onPlayReady(index);
                mListener.onStreamPlayed(index);
            }
        }

        @Override
        public void onPlayFinished(int winIndex) {
            CellWindow cell = cell(index);
            if (cell != null) {
                // A finished stream offers the replay button.
                cell.getCellPlayWin().showReplayBtn();
            }
            if (mListener != null) {
                mListener.onPlayFinished(index);
            }
        }

        @Override
        public void onResolutionChanged(int winIndex, int width, int height) {
            CellWindow cell = cell(index);
            if (cell != null) {
                // The cell gets the new size before the listener hears of it.
                cell.getCellPlayWin().setStreamSize(width, height);
            }
            if (mListener != null) {
                mListener.onResolutionChanged(index, width, height);
            }
        }

        @Override
        public void onPlayerTime(int winIndex, long time) {
            if (mListener != null) {
                // bufferTime is always reported as 0.
                mListener.onPlayerTime(index, new Time(time), 0);
                // The play time in seconds also goes out as the time-and-stamp event that the playback seek bar follows.
                mListener.onPlayerTimeAndStamp(index, String.valueOf(time), time, time);
            }
        }

        @Override
        public void onProgressStatus(int winIndex, String status) {
            if (mListener != null) {
                mListener.onProgressStatus(index, status);
            }
        }
    }

    /**
     * Tap selects, double tap maximizes, long press is reported; a fling turns the page, or with PTZ on points the
     * camera and shows the direction hint.
     */
    private class CellGestureListener extends GestureDetector.SimpleOnGestureListener {
        private final int index;

        CellGestureListener(int index) {
            this.index = index;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down lets the touch listener keep the gesture, so taps, scrolls
            // and flings are detected afterwards.
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // The detector confirms a single tap only once no second tap follows, so a double tap
            // does not also select.
            onWindowUserClick(index);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // The listener may handle the double tap (or toggle the window itself); otherwise the window toggles here.
            int maximized = mMaximized;
            if ((mListener == null || !mListener.onWindowDBClick(index, 0)) && mMaximized == maximized) {
                mPageHandle.onDBClick(index);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // The listener's answer is ignored.
            if (mListener != null) {
                mListener.onWindowLongPressed(index);
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // e1 can be null in the platform's callback, and such a scroll is not reported.
            return mListener != null && e1 != null
                    && mListener.onScrollMoveing(index, e1, e2, distanceX, distanceY, direction(e1, e2));
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 == null) {
                return false;
            }
            Direction direction = direction(e1, e2);
            CellWindow cell = cell(index);
            // With PTZ on, the cell shows the direction, the fling is always consumed whatever the
            // listener answers, and no page turns.
            if (cell != null && cell.isPtzEnabled()) {
                cell.getCellPlayWin().onFling(direction);
                if (mListener != null) {
                    mListener.onFlingMoveing(index, e1, e2, velocityX, velocityY, direction);
                }
                return true;
            }
            if (mListener != null && mListener.onFlingMoveing(index, e1, e2, velocityX, velocityY, direction)) {
                return true;
            }
            // A left fling goes to the next page and a right fling to the previous one. Vertical
            // and diagonal flings fall through unhandled.
            if (direction == Direction.Left || direction == Direction.Right) {
                turnPage(direction == Direction.Left);
                return true;
            }
            return false;
        }

        private Direction direction(MotionEvent e1, MotionEvent e2) {
            float dx = e2.getX() - e1.getX();
            float dy = e2.getY() - e1.getY();
            // dy is negated because screen y grows downward. Example: dx 100 and dy -100 (toward
            // the upper right) give 45 degrees.
            double angle = Math.toDegrees(Math.atan2(-dy, dx));
            if (angle < 0) {
                angle += 360;
            }
            Direction[] byOctant = {Direction.Right, Direction.Right_up, Direction.Up, Direction.Left_up,
                    Direction.Left, Direction.Left_down, Direction.Down, Direction.Right_down};
            // Each direction covers 45 degrees centred on its axis. Example: 45 degrees gives
            // index 1, Right_up, while 350 degrees rounds to 8 and wraps to 0, Right.
            return byOctant[(int) Math.round(angle / 45) % 8];
        }
    }

    /**
     * The cells' images: platform icons for the buttons and hints, black background, the default progress view.
     */
    private static class DefaultResource implements IResource {
        @Override
        public void setControlImage(@ResourceType int type, ImageView view) {
            // Left directions share one icon and right directions another. Any type not listed,
            // including the down ones, gets the down arrow.
            switch (type) {
                case ResourceType.REFRESH:
                    view.setImageResource(android.R.drawable.ic_popup_sync);
                    break;
                case ResourceType.OPEN:
                    view.setImageResource(android.R.drawable.ic_input_add);
                    break;
                case ResourceType.REPLAY:
                    view.setImageResource(android.R.drawable.ic_media_play);
                    break;
                case ResourceType.ZOOM_IN:
                    view.setImageResource(android.R.drawable.btn_plus);
                    break;
                case ResourceType.ZOOM_OUT:
                    view.setImageResource(android.R.drawable.btn_minus);
                    break;
                case ResourceType.LEFT:
                case ResourceType.LEFT_UP:
                case ResourceType.LEFT_DOWN:
                    view.setImageResource(android.R.drawable.ic_media_rew);
                    break;
                case ResourceType.RIGHT:
                case ResourceType.RIGHT_UP:
                case ResourceType.RIGHT_DOWN:
                    view.setImageResource(android.R.drawable.ic_media_ff);
                    break;
                case ResourceType.UP:
                    view.setImageResource(android.R.drawable.arrow_up_float);
                    break;
                default:
                    view.setImageResource(android.R.drawable.arrow_down_float);
                    break;
            }
        }

        @Override
        public void setPlayWinBackground(View view) {
            view.setBackgroundColor(Color.BLACK);
        }

        @Override
        public View getProgressView() {
            // Null selects the cell's default ProgressBar.
            return null;
        }

        @Override
        public double getOpenImageScaling() {
            // Inside (0, 1], so the open image is scaled to 0.3 of the cell rather than wrapping
            // its content.
            return 0.3;
        }
    }
}
