package player;

import r.StreamEvent;

/**
 * Does nothing by default; override it to receive stream events.
 */
public class StreamDataCallback {
    public void onStreamEvent(int winIndex, StreamEvent streamEvent, String propName, int propValue) {

    }
}
