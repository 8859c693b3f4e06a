/*
 * Fans every player event out to a set of listeners, so several parties can observe one player
 * through a single PlayerCallback. Each override first calls the base method, which is empty in
 * PlayerCallback. It then passes the same arguments, unchanged, to each registered listener on the
 * calling thread. Listeners can be added or removed at any time, even from inside a callback.
 */
package player;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import status.PlayStatus;

public class CompositePlayerCallback extends PlayerCallback {
    /**
     * Keeps insertion order and ignores a listener that is added twice. A listener added or removed
     * during a dispatch does not disturb it.
     */
    private final Set<PlayerCallback> listeners = new CopyOnWriteArraySet<>();

    public void addListener(PlayerCallback listener) {
        // A listener must not be this composite itself, or each dispatch would call back into the
        // same loop and recurse without end.
        listeners.add(listener);
    }

    public void removeListener(PlayerCallback listener) {
        // Removing a listener that was never added does nothing.
        listeners.remove(listener);
    }

    @Override
    public void onFileTime(int winIndex, long time, long aLong) {
        super.onFileTime(winIndex, time, aLong);
        // An exception thrown by one listener propagates out of this method and skips every
        // listener after it.
        for (PlayerCallback listener : listeners) {
            listener.onFileTime(winIndex, time ,aLong);
        }
    }

    @Override
    public void onPlayStatusCallback(int winIndex, PlayStatus status, int arg) {
        super.onPlayStatusCallback(winIndex, status, arg);
        for (PlayerCallback listener : listeners) {
            listener.onPlayStatusCallback(winIndex, status, arg);
        }
    }

    @Override
    public void onPlayTime(int winIndex, long aLong) {
        super.onPlayTime(winIndex, aLong);
        for (PlayerCallback listener : listeners) {
            listener.onPlayTime(winIndex, aLong);
        }
    }

    @Override
    public void onPlayeStatusCallback(int winIndex, PlayStatus status, int arg) {
        super.onPlayeStatusCallback(winIndex, status, arg);
        for (PlayerCallback listener : listeners) {
            listener.onPlayeStatusCallback(winIndex, status, arg);
        }
    }

    @Override
    public void onPlayerTimeAndStamp(int winIndex, long aLong, long bLong) {
        super.onPlayerTimeAndStamp(winIndex, aLong, bLong);
        for (PlayerCallback listener : listeners) {
            listener.onPlayerTimeAndStamp(winIndex, aLong, bLong);
        }
    }

    @Override
    public void onProgressStatus(int winIndex, String text) {
        super.onProgressStatus(winIndex, text);
        for (PlayerCallback listener : listeners) {
            listener.onProgressStatus(winIndex, text);
        }
    }

    @Override
    public void onReceiveData(int winIndex, int receivedSize) {
        super.onReceiveData(winIndex, receivedSize);
        for (PlayerCallback listener : listeners) {
            listener.onReceiveData(winIndex, receivedSize);
        }
    }

    @Override
    public void onResolutionChanged(int winIndex, int width, int height) {
        super.onResolutionChanged(winIndex, width, height);
        for (PlayerCallback listener : listeners) {
            listener.onResolutionChanged(winIndex, width, height);
        }
    }

    @Override
    public void onShowBitrate(int winIndex, float bitrate) {
        super.onShowBitrate(winIndex, bitrate);
        for (PlayerCallback listener : listeners) {
            listener.onShowBitrate(winIndex, bitrate);
        }
    }

    @Override
    public void onStreamLogInfo(int winIndex, String log) {
        super.onStreamLogInfo(winIndex, log);
        for (PlayerCallback listener : listeners) {
            listener.onStreamLogInfo(winIndex, log);
        }
    }

    @Override
    public void onReceiveData(int winIndex, byte[] data, int size) {
        super.onReceiveData(winIndex, data, size);
        for (PlayerCallback listener : listeners) {
            listener.onReceiveData(winIndex, data, size);
        }
    }
}
