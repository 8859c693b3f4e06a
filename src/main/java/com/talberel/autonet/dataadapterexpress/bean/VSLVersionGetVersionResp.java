/*
 * Holds the five version strings from a version query response: protocol, software, platform,
 * baseline and patch. The fields are public and also have getters and setters, and both routes
 * read and write the same state. The class is serializable and does no validation.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class VSLVersionGetVersionResp implements Serializable {

    //协议版本号
    public String protocolVersion;

    //软件版本号
    public String softwareVersion;

    public String platform;

    //基线版本
    public String baseVersion;

    //打补丁版本号
    public String patchVersion;

    /**
     * The no-argument constructor leaves all five fields null, and toString then prints each of
     * them as the text null.
     */
    public VSLVersionGetVersionResp() {

    }

    /**
     * Stores the arguments as given, in declared field order and without checks, so null or empty
     * values are kept unchanged.
     */
    public VSLVersionGetVersionResp(String protocolVersion, String softwareVersion, String platform, String baseVersion, String patchVersion) {
        this.protocolVersion = protocolVersion;
        this.softwareVersion = softwareVersion;
        this.platform = platform;
        this.baseVersion = baseVersion;
        this.patchVersion = patchVersion;
    }

    public String getBaseVersion() {
        return baseVersion;
    }

    public String getPatchVersion() {
        return patchVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setBaseVersion(String baseVersion) {
        this.baseVersion = baseVersion;
    }

    public void setPatchVersion(String patchVersion) {
        this.patchVersion = patchVersion;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    @Override
    public String toString() {
        // Values go in without quotes or escaping, so the result is JSON-like but not valid JSON.
        // For example, protocol 1.0 with every other field null gives
        // {protocolVersion:1.0,softwareVersion:null,platform:null,baseVersion:null,patchVersion:null}.
        return "{protocolVersion:" + protocolVersion +
                ",softwareVersion:" + softwareVersion +
                ",platform:" + platform +
                ",baseVersion:" + baseVersion +
                ",patchVersion:" + patchVersion + "}";
    }
}
