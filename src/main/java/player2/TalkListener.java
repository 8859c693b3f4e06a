package player2;

import com.lorreno.opensdk.LCOpenSDK_TalkerListener;

import player.CameraWindowManager;
import player.StreamDataCallback;
import status.TalkResult;

/**
 * The talker's listener for one window: once the talk is set up ("0") it starts the microphone and
 * speaker through the window manager, and reports the outcome to the stream callback.
 */
public class TalkListener extends LCOpenSDK_TalkerListener {
    private final int winIndex;
    private final StreamDataCallback callback;
    private final CameraWindowManager manager;

    public TalkListener(int winIndex, StreamDataCallback callback, CameraWindowManager manager) {
        this.winIndex = winIndex;
        this.callback = callback;
        this.manager = manager;
    }

    @Override
    public void onTalkResult(String code, int type) {
        TalkResult result;
        if ("0".equals(code)) {
            result = manager.startAudioPlay(winIndex) ? TalkResult.eTalkSuccess : TalkResult.eSampleAudioFailed;
        } else {
            result = TalkResult.eTalkFailed;
        }
        if (result != TalkResult.eTalkSuccess) {
            manager.stopTalk(winIndex);
        }
        if (callback != null) {
            callback.onTalkResult(winIndex, result, code, type);
        }
    }
}
