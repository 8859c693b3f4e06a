// Stand-in for the vendor SDK's native-callback adapter (com.lorreno.opensdk.listener.PlayerListenerAdapter): drops stale streams, adds the window index.
package com.lorreno.opensdk.listener;

import com.lorreno.opensdk.LCOpenSDK_PlayWindow;
import com.lorreno.opensdk.media.IPlayerListener;

public class PlayerListenerAdapter {
    private final LCOpenSDK_PlayWindow mWindow;
    private int mIndex;
    private int mBaseIndex = -1;
    private String mRequestId = "";
    private IPlayerListener mListener;

    public PlayerListenerAdapter(LCOpenSDK_PlayWindow window) {
        mWindow = window;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public void setBaseIndex(int baseIndex) {
        mBaseIndex = baseIndex;
    }

    public void setRequestId(String requestId) {
        mRequestId = requestId;
    }

    public void setEventListener(IPlayerListener listener) {
        mListener = listener;
    }

    /** Index the stream of this context belongs to; -1 when the window has moved on to another stream. */
    private int indexOf(String context) {
        if (context != null && context.equals(mWindow.getCustomContext())) {
            return mIndex;
        }
        if (context != null && context.equals(mWindow.getCustomBroContext()) && mBaseIndex >= 0) {
            return mBaseIndex;
        }
        return -1;
    }

    public void onPlayerResult(String context, String code, int type) {
        int index = indexOf(context);
        if (index >= 0 && mListener != null) {
            mListener.onPlayerResult(index, code, type);
        }
    }

    public void onPlayBegan(String context) {
        int index = indexOf(context);
        if (index >= 0 && mListener != null) {
            mListener.onPlayBegan(index);
        }
    }

    public void onResolutionChanged(String context, int width, int height) {
        int index = indexOf(context);
        if (index >= 0 && mListener != null) {
            mListener.onResolutionChanged(index, width, height);
        }
    }

    public void onPlayerTime(String context, long time) {
        int index = indexOf(context);
        if (index >= 0 && mListener != null) {
            mListener.onPlayerTime(index, time);
        }
    }

    public void onPlayFinished(String context) {
        int index = indexOf(context);
        if (index >= 0 && mListener != null) {
            mListener.onPlayFinished(index);
        }
    }
}
