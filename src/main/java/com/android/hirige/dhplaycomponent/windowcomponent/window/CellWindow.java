/*
 * Wraps one CellPlayWindow that fills the frame and keeps the window's own state. That state is
 * its index, the bound camera, whether the user paused it, and four mode flags (PTZ, electronic
 * zoom, 3D positioning, fish-eye) that PlayWindow reads when it handles gestures. play switches
 * the cell to its waiting look and starts the SDK stream from the camera's JSON text; stop ends
 * the stream and returns the cell to its idle look. Surface, control and help events from the cell
 * go to the IMessage handle with this window or its index attached. The IWindow methods pass
 * straight through to the cell.
 */
package com.android.hirige.dhplaycomponent.windowcomponent.window;

import android.content.Context;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import com.android.hirige.dhplaycomponent.camera.inner.Camera;
import com.android.hirige.dhplaycomponent.windowcomponent.entity.ControlType;
import com.android.hirige.dhplaycomponent.windowcomponent.listener.IMessage;
import com.android.hirige.dhplaycomponent.windowcomponent.listener.IResource;
import com.android.hirige.dhplaycomponent.windowcomponent.listener.IWindow;
import com.lorreno.opensdk.LCOpenSDK_PlayWindow;

/**
 * One window of the play grid: its cell (surface and overlay controls), the camera bound to it and the window's
 * modes. Its events go up to the play window through the IMessage handle.
 */
public class CellWindow extends FrameLayout implements IWindow {
    private final IMessage mMessage;
    private final CellPlayWindow mCellPlayWin;
    private final int mIndex;
    /**
     * Null means the window is empty: play then returns -1, and stop shows the open button.
     */
    private Camera mCamera;
    /**
     * Set by PlayWindow.pause and cleared by play, stop and PlayWindow.resume.
     */
    private boolean mPauseByUser;
    private boolean mPtzEnabled;
    private boolean mEZoomEnabled;
    private boolean mSitPositionEnabled;
    private boolean mFishEyeEnabled;

    public CellWindow(Context context, IResource res, IMessage message, int index) {
        super(context);
        mMessage = message;
        mIndex = index;
        mCellPlayWin = new CellPlayWindow(context, res, this, index);
        addView(mCellPlayWin, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCellPlayWin.initCellPlayWindow();
    }

    public IMessage getEventHandle() {
        return mMessage;
    }

    public CellPlayWindow getCellPlayWin() {
        return mCellPlayWin;
    }

    public LCOpenSDK_PlayWindow getLCPlayWindow() {
        return mCellPlayWin.getLCPlayWindow();
    }

    public int getIndex() {
        return mIndex;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public void setCamera(Camera camera) {
        mCamera = camera;
        // A null camera only lowers the cell's has-camera flag and leaves its last camera info in
        // place.
        mCellPlayWin.setHasCamera(camera != null);
        if (camera != null) {
            mCellPlayWin.setCameraInfo(camera.getCameraID());
        }
    }

    /**
     * Null info is ignored and the previous info stays.
     */
    public void setCameraInfo(String cameraInfo) {
        if (cameraInfo != null) {
            mCellPlayWin.setCameraInfo(cameraInfo);
        }
    }

    /**
     * Starts the bound camera's stream; the result comes back through the SDK window's listener.
     */
    public int play() {
        // With no camera, nothing on screen changes.
        if (mCamera == null) {
            return -1;
        }
        // A new play never counts as paused by the user.
        mPauseByUser = false;
        // Buttons go away, the surface turns transparent and the progress shows. PlayWindow's SDK
        // listener hides the progress again when a result arrives or play begins.
        mCellPlayWin.hideAllBtn();
        mCellPlayWin.playVideo();
        mCellPlayWin.showWaitProgress();
        // The SDK's own return code goes back to the caller.
        return getLCPlayWindow().playWithJsonString(mCamera.toJsonString());
    }

    public int stop() {
        // The SDK stream stops before the cell is reset. This method returns 0 in every case.
        getLCPlayWindow().stopPlay();
        mPauseByUser = false;
        mCellPlayWin.stopVideo();
        mCellPlayWin.hideAllBtn();
        // Only an empty window offers the open button. A window that keeps its camera shows no
        // button after a stop.
        if (mCamera == null) {
            mCellPlayWin.showOpenBtn();
        }
        return 0;
    }

    public boolean isPauseByUser() {
        return mPauseByUser;
    }

    public void setPauseByUser(boolean pauseByUser) {
        mPauseByUser = pauseByUser;
    }

    public boolean isPtzEnabled() {
        return mPtzEnabled;
    }

    public void setPtzEnabled(boolean enabled) {
        mPtzEnabled = enabled;
    }

    public boolean isEZoomEnabled() {
        return mEZoomEnabled;
    }

    public void setEZoomEnabled(boolean enabled) {
        mEZoomEnabled = enabled;
    }

    public boolean isSitPositionEnabled() {
        return mSitPositionEnabled;
    }

    public void setSitPositionEnabled(boolean enabled) {
        mSitPositionEnabled = enabled;
    }

    public boolean isFishEyeEnabled() {
        return mFishEyeEnabled;
    }

    public void setFishEyeEnabled(boolean enabled) {
        mFishEyeEnabled = enabled;
    }

    public void onSurfaceCreated(SurfaceHolder holder) {
        mMessage.onSurfaceCreated(this, 0);
    }

    public void onSurfaceChanged(SurfaceHolder holder, int format, int width) {
        // The surface width goes up in the status argument.
        mMessage.onSurfaceChanged(this, width);
    }

    /**
     * Surface loss is not reported to the play window.
     */
    public void onSurfaceDestroyed(SurfaceHolder holder) {
    }

    public void onControlClick(ControlType type) {
        mMessage.onControlClick(mIndex, type);
    }

    public void onHelpClick() {
        mMessage.onHelpClick();
    }

    @Override
    public void showWaitProgress() {
        mCellPlayWin.showWaitProgress();
    }

    @Override
    public void hideWaitProgress() {
        mCellPlayWin.hideWaitProgress();
    }

    @Override
    public void showRefreshBtn() {
        mCellPlayWin.showRefreshBtn();
    }

    @Override
    public void hideRefreshBtn() {
        mCellPlayWin.hideRefreshBtn();
    }

    @Override
    public void showOpenBtn() {
        mCellPlayWin.showOpenBtn();
    }

    @Override
    public void hideOpenBtn() {
        mCellPlayWin.hideOpenBtn();
    }

    @Override
    public void showHelpBtn() {
        mCellPlayWin.showHelpBtn();
    }
}
