/*
 * Address of a map server as ip and port, both kept as text, so the port is not parsed or
 * range-checked.
 */
package com.android.business.entity;

import java.io.Serializable;

public class MapServerInfo implements Serializable {
    private String ip;
    private String port;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }
}
