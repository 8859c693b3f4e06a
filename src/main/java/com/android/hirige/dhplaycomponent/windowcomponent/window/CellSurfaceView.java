/*
 * Adds a SurfaceView that fills the frame and binds it, under the cell's index, to an SDK play
 * window when the view is built. The holder's created, changed and destroyed callbacks go on to
 * the parent CellPlayWindow. The view also keeps the last stream size reported and asks the parent
 * to lay out again when that size changes. stopVideo resets that size to -1.
 */
package com.android.hirige.dhplaycomponent.windowcomponent.window;

import android.content.Context;
import android.graphics.Color;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.lorreno.opensdk.LCOpenSDK_PlayWindow;

/**
 * The video surface of one cell and the SDK play window that renders into it. Surface events go up to the cell.
 */
public class CellSurfaceView extends FrameLayout implements SurfaceHolder.Callback {
    /**
     * Receives the surface callbacks and the relayout requests.
     */
    private final CellPlayWindow mParent;
    private final SurfaceView mSurfaceView;
    private final LCOpenSDK_PlayWindow mPlayWindow = new LCOpenSDK_PlayWindow();
    private boolean mHasCamera;
    /**
     * -1 in both means no size has been reported since the view was built or since the last
     * stopVideo.
     */
    private int mStreamWidth = -1;
    private int mStreamHeight = -1;

    public CellSurfaceView(Context context, CellPlayWindow parent, int index) {
        super(context);
        mParent = parent;
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSurfaceView.getHolder().addCallback(this);
        // The SDK window renders into this surface under the cell's index.
        mPlayWindow.initPlayWindowWithSurfaceView(context, mSurfaceView, index);
    }

    public LCOpenSDK_PlayWindow getLCPlayWindow() {
        return mPlayWindow;
    }

    public SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    public void setFormat(int type) {
        mSurfaceView.getHolder().setFormat(type);
    }

    public void setHasCamera(boolean has) {
        mHasCamera = has;
    }

    public void showCellWindow() {
        mPlayWindow.showPlayRander();
    }

    public void hidePlayWindow() {
        mPlayWindow.hidePlayRander();
    }

    public void showFocus() {
        setSelected(true);
    }

    public void lostFocus() {
        setSelected(false);
    }

    public void playVideo() {
        // A transparent background lets the surface's video show, and the black one set by
        // stopVideo covers it.
        mSurfaceView.setBackgroundColor(Color.TRANSPARENT);
    }

    public void stopVideo() {
        mSurfaceView.setBackgroundColor(Color.BLACK);
        mStreamWidth = -1;
        mStreamHeight = -1;
    }

    /** The snapshot shown while waiting matches the stream's ratio only for a cell with a camera. */
    public boolean isMatchStreamRatio() {
        return mHasCamera;
    }

    public int getStreamWidth() {
        return mStreamWidth;
    }

    public int getStreamHeight() {
        return mStreamHeight;
    }

    public void setStreamSize(int streamWidth, int streamHeight) {
        mStreamWidth = streamWidth;
        mStreamHeight = streamHeight;
        // The parent lays out again with the new size.
        mParent.requestLayout();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mParent.onSurfaceCreated(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Only the width goes up. The height and format stop here.
        mParent.onSurfaceChanged(holder, format, width);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mParent.onSurfaceDestroyed(holder);
    }
}
