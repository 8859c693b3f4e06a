/*
 * Base listener for player events, each tagged with a window index; every method is empty, so a
 * subclass overrides only the events it needs. CompositePlayerCallback forwards each event to its
 * own listeners.
 */
package player;

import status.PlayStatus;

public class PlayerCallback {
    public void onProgressStatus(int winIndex, String errMsg) {
    }

    public void onPlayTime(int winIndex, long sysTime) {
    }

    public void onResolutionChanged(int winIndex, int width, int height) {
    }

    public void onPlayStatusCallback(int winIndex, PlayStatus status, int errorId) {
    }

    @Deprecated
    public void onPlayeStatusCallback(int winIndex, PlayStatus status, int error) {
    }

    public void onFileTime(int winIndex, long fileStamp, long reversion) {
    }

    public void onPlayerTimeAndStamp(int winIndex, long t, long t1) {
    }

    public void onReceiveData(int winIndex, int size) {
    }

    /**
     * Overloads onReceiveData(int, int): this form carries the received bytes as well as their
     * size.
     */
    public void onReceiveData(int winIndex, byte[] data, int size) {
    }

    public void onStreamLogInfo(int winIndex, String log) {
    }

    public void onShowBitrate(int winIndex, float kbps) {
    }

}
