// Stand-in for the vendor SDK's play parameters (com.lorreno.opensdk.media.VideoPlayParameter): fluent holder.
package com.lorreno.opensdk.media;

public class VideoPlayParameter {
    private String token;
    private String deviceID;
    private String encryptKey;
    private int channelID;
    private String channelIDEx;
    private int bateMode;
    private String fileId;
    private long startTime;
    private long endTime;
    private int offsetTime;
    private boolean opt;
    private boolean tls;
    private int playType;
    private int platForm;
    private String jsonString;
    private boolean isP2pUrl;
    private boolean throwP2PAuthErr;
    private boolean forceMts;
    private boolean ahReplay;

    public String getToken() { return token; }
    public VideoPlayParameter setToken(String token) { this.token = token; return this; }
    public String getDeviceID() { return deviceID; }
    public VideoPlayParameter setDeviceID(String deviceID) { this.deviceID = deviceID; return this; }
    public String getEncryptKey() { return encryptKey; }
    public VideoPlayParameter setEncryptKey(String encryptKey) { this.encryptKey = encryptKey; return this; }
    public int getChannelID() { return channelID; }
    public VideoPlayParameter setChannelID(int channelID) { this.channelID = channelID; return this; }
    public VideoPlayParameter setChannelIDEx(String channelIDEx) { this.channelIDEx = channelIDEx; return this; }
    public int getBateMode() { return bateMode; }
    public VideoPlayParameter setBateMode(int bateMode) { this.bateMode = bateMode; return this; }
    public String getFileId() { return fileId; }
    public VideoPlayParameter setFileId(String fileId) { this.fileId = fileId; return this; }
    public long getStartTime() { return startTime; }
    public VideoPlayParameter setStartTime(long startTime) { this.startTime = startTime; return this; }
    public long getEndTime() { return endTime; }
    public VideoPlayParameter setEndTime(long endTime) { this.endTime = endTime; return this; }
    public int getOffsetTime() { return offsetTime; }
    public VideoPlayParameter setOffsetTime(int offsetTime) { this.offsetTime = offsetTime; return this; }
    public boolean isOpt() { return opt; }
    public VideoPlayParameter setOpt(boolean opt) { this.opt = opt; return this; }
    public boolean isTls() { return tls; }
    public VideoPlayParameter setTls(boolean tls) { this.tls = tls; return this; }
    public int getPlayType() { return playType; }
    public VideoPlayParameter setPlayType(int playType) { this.playType = playType; return this; }
    public int getPlatForm() { return platForm; }
    public VideoPlayParameter setPlatForm(int platForm) { this.platForm = platForm; return this; }
    public String getJsonString() { return jsonString; }
    public VideoPlayParameter setJsonString(String jsonString) { this.jsonString = jsonString; return this; }
    public boolean getIsP2pUrl() { return isP2pUrl; }
    public VideoPlayParameter setIsP2pUrl(boolean isP2pUrl) { this.isP2pUrl = isP2pUrl; return this; }
    public boolean isThrowP2PAuthErr() { return throwP2PAuthErr; }
    public VideoPlayParameter setThrowP2PAuthErr(boolean throwP2PAuthErr) { this.throwP2PAuthErr = throwP2PAuthErr; return this; }
    public boolean isForceMts() { return forceMts; }
    public VideoPlayParameter setForceMts(boolean forceMts) { this.forceMts = forceMts; return this; }
    public boolean isAhReplay() { return ahReplay; }
    public VideoPlayParameter setAhReplay(boolean ahReplay) { this.ahReplay = ahReplay; return this; }
}
