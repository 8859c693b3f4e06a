// Stand-in for the vendor SDK's play-window listener base (com.lorreno.opensdk.LCOpenSDK_EventListener); apps extend it.
package com.lorreno.opensdk;

import com.lorreno.opensdk.media.IPlayerListener;

public class LCOpenSDK_EventListener implements IPlayerListener {
    @Override
    public void onPlayerResult(int index, String code, int type) {
    }

    @Override
    public void onPlayBegan(int index) {
    }

    @Override
    public void onPlayFinished(int index) {
    }

    @Override
    public void onResolutionChanged(int index, int width, int height) {
    }

    @Override
    public void onPlayerTime(int index, long time) {
    }

    @Override
    public void onProgressStatus(int index, String status) {
    }
}
