/*
 * Serializable holder of one server's figures: identity, usage rates, network speeds, service
 * counts and status with its display name, all kept as strings in public fields with no behaviour.
 */
package com.android.business.entity.statistics;

import java.io.Serializable;

public class OmcServerStatistics implements Serializable {
    public String serverCode;
    public String serverIp;
    public String serverName;
    public String networkUsageRate;
    public String cpuUsageRate;
    public String diskUsageRate;
    public String ramUsageRate;
    public String networkDownlinkSpeed;
    public String networkUplinkSpeed;
    public String serviceCount;
    public String onlineServiceCount;
    public String offlineServiceCount;
    public String status;
    public String statusName;
    public String updateTime;
}
