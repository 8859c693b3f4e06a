/*
 * Talk parameters that are read only through reflection: AudioBaseTalk.toJsonString writes every
 * non-static field under its own name, so renaming a field changes the JSON key the SDK gets.
 */
package com.android.hirige.dhplaycomponent.audiotalk.param.inner;

/**
 * Talk with a device or channel through the Express platform's media server.
 */
public class ExpressTalkParam {
    /**
     * Strings default to "" and numbers to 0, so unset values still appear as keys rather than
     * being left out.
     */
    private String dpRestToken = "";
    private String serverIp = "";
    private int serverPort;
    private String cameraID = "";
    private int talkType;
    private int transMode;
    private int sampleRate;
    private int sampleDepth;
    private int encodeType;
    /**
     * There are no getters; the setters alone fill the object.
     */
    private boolean useHttps;

    public void setDpRestToken(String dpRestToken) {
        this.dpRestToken = dpRestToken;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public void setCameraID(String cameraID) {
        this.cameraID = cameraID;
    }

    public void setTalkType(int talkType) {
        this.talkType = talkType;
    }

    public void setTransMode(int transMode) {
        this.transMode = transMode;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setSampleDepth(int sampleDepth) {
        this.sampleDepth = sampleDepth;
    }

    public void setEncodeType(int encodeType) {
        this.encodeType = encodeType;
    }

    public void setUseHttps(boolean useHttps) {
        this.useHttps = useHttps;
    }
}
