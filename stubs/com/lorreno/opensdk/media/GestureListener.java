// Stand-in for the vendor SDK's touch gesture bridge (com.lorreno.opensdk.media.GestureListener): pinch zooms and drags move the picture.
package com.lorreno.opensdk.media;

import android.view.MotionEvent;
import android.view.View;

import com.lorreno.opensdk.LCOpenSDK_EventListener;
import com.lorreno.opensdk.LCOpenSDK_PlayWindow;

public class GestureListener implements View.OnTouchListener {
    private final LCOpenSDK_EventListener mListener;
    private final LCOpenSDK_PlayWindow mWindow;
    private float mLastX;
    private float mLastY;
    private float mLastSpan;

    public GestureListener(LCOpenSDK_EventListener listener, LCOpenSDK_PlayWindow window) {
        mListener = listener;
        mWindow = window;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                mWindow.doTranslateBegin();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                mLastSpan = span(event);
                mWindow.doEZoomBegin();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float span = span(event);
                    if (mLastSpan > 0) {
                        mWindow.doEZooming(span / mLastSpan);
                    }
                    mLastSpan = span;
                } else {
                    mWindow.doTranslating(event.getX() - mLastX, event.getY() - mLastY);
                    mLastX = event.getX();
                    mLastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                mWindow.doEZoomEnd();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mWindow.doTranslateEnd();
                return true;
            default:
                return false;
        }
    }

    private static float span(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
