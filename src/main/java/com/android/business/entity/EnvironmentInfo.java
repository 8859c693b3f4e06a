/*
 * Holds the client's connection and identity settings. The host string feeds three derived
 * getters: getServerIp and getServerPort split it at its last colon, and getServerDomain prefixes
 * it with a scheme chosen by the https flag. The application Context and pushWatcher are
 * transient, so a serialized copy comes back with both null.
 */
package com.android.business.entity;

import android.content.Context;

import java.io.Serializable;

/**
 * The client's environment: the application, the platform's address ("host:port" or
 * "host"), the protocol, and what the client tells the platform about itself.
 */
public class EnvironmentInfo implements Serializable {

    private transient Context application;
    private String host;
    /**
     * Defaults to true, which also makes the fallback port 443 rather than 80.
     */
    private boolean https = true;
    private String clientMac;
    private String clientType;
    private String clientPushId;
    private String project;
    private String appId;
    private String language;
    private String versionName;
    private String restToken;
    private boolean groupCompress;
    private transient Object pushWatcher;

    public Context getApplication() {
        return application;
    }

    public void setApplication(Context application) {
        this.application = application;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /** the host part of the address */
    public String getServerIp() {
        if (host == null) {
            return null;
        }
        int colon = host.lastIndexOf(':');
        return colon < 0 ? host : host.substring(0, colon);
    }

    /** the port of the address; without one, the protocol's default port */
    public int getServerPort() {
        if (host != null) {
            int colon = host.lastIndexOf(':');
            if (colon >= 0) {
                try {
                    return Integer.parseInt(host.substring(colon + 1).trim());
                } catch (NumberFormatException e) {
                    // falls back to the default port
                }
            }
        }
        // Reached for a null host, a host with no colon, or a port that does not parse.
        return https ? 443 : 80;
    }

    /** the platform's web address, scheme and host:port, e.g. "https://10.0.0.5:443" */
    public String getServerDomain() {
        // host goes in unchanged, so the result carries a port only if host has one. With no host
        // set, the text "null" follows the scheme.
        return (https ? "https://" : "http://") + host;
    }

    public boolean isHttps() {
        return https;
    }

    public void setHttps(boolean https) {
        this.https = https;
    }

    public String getClientMac() {
        return clientMac;
    }

    public void setClientMac(String clientMac) {
        this.clientMac = clientMac;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getClientPushId() {
        return clientPushId;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getRestToken() {
        return restToken;
    }

    public void setRestToken(String restToken) {
        this.restToken = restToken;
    }

    public boolean isGroupCompress() {
        return groupCompress;
    }

    public void setGroupCompress(boolean groupCompress) {
        this.groupCompress = groupCompress;
    }

    public Object getPushWatcher() {
        return pushWatcher;
    }
}
