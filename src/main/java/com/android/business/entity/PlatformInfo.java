/*
 * Holds platform details (name, version strings, protocol version and expiry) and derives edition
 * and version checks from them. isExpress and isFree compare exact strings. The V8 checks treat
 * both null and the literal text "null" as absent, then test softwareVersion or
 * newSoftwareVersion. Version order uses plain String.compareTo, character by character, so it
 * agrees with numeric order only when each part has the same width as in the reference strings.
 */
package com.android.business.entity;

import android.text.TextUtils;

public class PlatformInfo {

    private static final String PLATFORM_EXPRESS = "DSS Express";

    private String platform;
    private String softwareVersion;
    private String newSoftwareVersion;
    private int protocolVersion;
    private String version;
    private String expireDate;
    private String expired;

    public String getExpireDate() {
        return expireDate;
    }

    public String getExpired() {
        return expired;
    }

    public String getNewSoftwareVersion() {
        return newSoftwareVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public String getVersion() {
        return version;
    }

    public boolean isExpress() {
        return PLATFORM_EXPRESS.equals(platform);
    }

    /**
     * TextUtils.equals accepts null, so an unset version gives false instead of throwing.
     */
    public boolean isFree() {
        return TextUtils.equals("0",version);
    }

    /**
     * Substring test: any softwareVersion containing "V8.", e.g. "V8.002.0000001", returns true
     * wherever the text appears.
     */
    public boolean isV8Platform(){

        if(softwareVersion != null && !TextUtils.equals(softwareVersion,"null")){
            return softwareVersion.contains("V8.");
        }

        return false;
    }

    public boolean overV803Platform(){

        if(newSoftwareVersion != null && !TextUtils.equals(newSoftwareVersion,"null")){
            // Compares lexicographically: "V8.000.0000010" passes because at the first differing
            // character '1' exceeds '0', while "V8.000.0000002" fails.
            return newSoftwareVersion.compareTo("V8.000.0000003") >= 0;
        }
        return false;
    }

    public boolean overV81Platform(){

        if(newSoftwareVersion != null && !TextUtils.equals(newSoftwareVersion,"null")){
            // "V8.001.0000000" itself passes, while "V8.000.9999999" fails because its character
            // at index 5 is '0' against '1'.
            return newSoftwareVersion.compareTo("V8.001.0000000") >= 0;
        }
        return false;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public void setNewSoftwareVersion(String newSoftwareVersion) {
        this.newSoftwareVersion = newSoftwareVersion;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "PlatformInfo{" +
                "platform='" + platform + '\'' +
                ", softwareVersion='" + softwareVersion + '\'' +
                ", newSoftwareVersion='" + newSoftwareVersion + '\'' +
                ", protocolVersion=" + protocolVersion +
                ", version='" + version + '\'' +
                ", expireDate='" + expireDate + '\'' +
                ", expired='" + expired + '\'' +
                '}';
    }
}
