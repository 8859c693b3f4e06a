// Stand-in for the vendor SDK's open-platform device record (com.lorreno.opensdk.media.Device).
package com.lorreno.opensdk.media;

public class Device {
    private String ability = "";
    private String deviceCatalog = "";
    private String devLoginName = "";
    private String devLoginPassword = "";
    private int encryptType;
    private int encryptMode;
    private int platForm;
    private boolean easy4ipDevice;
    private StreamInfo streamInfo;

    /** The device's stream entry as the platform gives it. */
    public static class StreamInfo {
        public String encrypt;
        public String streamEntryAddr;
        public String streamId;
        public String channelId;
        public String deviceType;
        public String requestType;
        public boolean isTls;
    }

    /**
     * Nothing in this stub sets a field, so every getter gives its initial value: empty strings,
     * zero, false, and a null StreamInfo.
     */
    public String getAbility() { return ability; }
    public String getDeviceCatalog() { return deviceCatalog; }
    public String getDevLoginName() { return devLoginName; }
    public String getDevLoginPassword() { return devLoginPassword; }
    public int getEncryptType() { return encryptType; }
    public int getEncryptMode() { return encryptMode; }
    public int getPlatForm() { return platForm; }
    public boolean isEasy4ipDevice() { return easy4ipDevice; }
    public StreamInfo getStreamInfo() { return streamInfo; }
}
