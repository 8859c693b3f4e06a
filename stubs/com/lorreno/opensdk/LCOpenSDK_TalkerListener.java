// Stand-in for the vendor SDK's talk listener base (com.lorreno.opensdk.LCOpenSDK_TalkerListener); apps extend it.
package com.lorreno.opensdk;

public class LCOpenSDK_TalkerListener {
    public void onTalkResult(String code, int type) {
    }

    public void onTalkPlayReady() {
    }

    public void onAudioRecord(byte[] data, int channelId, int type, int len, int encodeType) {
    }

    public void onAudioReceive(byte[] data, int channelId, int type, int len, int encodeType) {
    }

    public void onProgressStatus(String status) {
    }

    public void onStreamLogInfo(String info) {
    }

    public boolean onRealAudioInfo(int sampleRate, int sampleDepth) {
        return false;
    }
}
