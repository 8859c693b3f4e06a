// Stand-in for the vendor SDK's open-platform REST settings (com.lorreno.opensdk.api.RestApiConfig).
package com.lorreno.opensdk.api;

public class RestApiConfig {
    private String host = "";
    private int port;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
