/*
 * Empty talk-result hook for subclasses to override per window.
 */
package player;

import status.TalkResult;

public class StreamDataCallback {
    public void onTalkResult(int winIndex, TalkResult streamEvent, String propName, int propValue) {

    }
}
