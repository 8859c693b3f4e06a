// Stand-in for the vendor SDK's play-event interface (com.lorreno.opensdk.media.IPlayerListener).
package com.lorreno.opensdk.media;

public interface IPlayerListener {
    void onPlayerResult(int index, String code, int type);

    void onPlayBegan(int index);

    void onPlayFinished(int index);

    void onResolutionChanged(int index, int width, int height);

    void onPlayerTime(int index, long time);

    void onProgressStatus(int index, String status);
}
