// Stand-in for the vendor SDK's stream-entry address (com.lorreno.opensdk.api.client.ProxyServerParameter).
package com.lorreno.opensdk.api.client;

public class ProxyServerParameter {
    private String host;
    private Integer port;
    private String protocol;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    @Override
    public String toString() {
        return "ProxyServerParameter{host=" + host + ", port=" + port + ", protocol=" + protocol + "}";
    }
}
