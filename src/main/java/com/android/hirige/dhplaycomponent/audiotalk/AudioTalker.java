package com.android.hirige.dhplaycomponent.audiotalk;

import com.android.hirige.dhplaycomponent.audiotalk.param.AudioBaseTalk;
import com.lorreno.opensdk.LCOpenSDK_Talk;
import com.lorreno.opensdk.LCOpenSDK_TalkerListener;

/**
 * One talk session over the SDK's talker: starts the talk for its target, then the microphone and the speaker.
 * The result comes back through the listener's onTalkResult.
 */
public class AudioTalker {
    private final AudioBaseTalk talk;
    private LCOpenSDK_Talk talker = new LCOpenSDK_Talk();

    public AudioTalker(AudioBaseTalk talk) {
        this.talk = talk;
    }

    public void setListener(LCOpenSDK_TalkerListener listener) {
        talker.setListener(listener);
    }

    public int startTalk() {
        return talker.playTalkWithJsonString(talk.toJsonString());
    }

    public int startSampleAudio() {
        return talker.startSampleAudio();
    }

    public int stopSampleAudio() {
        return talker.stopSampleAudio();
    }

    public int playSound() {
        return talker.playSound();
    }

    public int stopSound() {
        return talker.stopSound();
    }

    public void stopTalk() {
        talker.stopTalk();
    }

    public void destroy() {
        talker.setListener(null);
    }
}
