/*
 * Holds one page of a paged server query response as plain Java objects. The outer object carries
 * an int code, a desc string and a DataBean, which pairs a totalCount string with a pageData list
 * of PageDataBean rows. Each row describes one server: identity fields, usage rates for network,
 * CPU, disk and RAM, link speeds, service counts, a status with its name, and an update time.
 * Public fields and getter/setter pairs access the same values, and toString nests from the outer
 * object through DataBean and listToString into each row.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
* 分页查询服务器信息
*/
@Keep
public class BRMSOMCGetPageServersResp implements Serializable {
    /**
     * Primitive int, so it reads 0 on an empty object rather than null.
     */
    public int code;

    public java.lang.String desc;

    /**
     * Null until set; toString then prints data:null.
     */
    public DataBean data;

    public BRMSOMCGetPageServersResp() {
    }

    public int getCode() {
        return this.code;
    }

    public DataBean getData() {
        return this.data;
    }

    public java.lang.String getDesc() {
        return this.desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDesc(java.lang.String desc) {
        this.desc = desc;
    }

    /**
     * Joins values without quotes; code 0, desc ok, totalCount 3 and an empty page give
     * {code:0,desc:ok,data:{totalCount:3,pageData:[]}}.
     */
    public java.lang.String toString() {
        return    "{"
                + "code" + ":"+ code+","
                + "desc" + ":"+ desc+","
                + "data" + ":"+ data
                + "}";
    }

    /**
     * Positional in the order code, desc, data.
     */
    public BRMSOMCGetPageServersResp(int code, java.lang.String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;

    }

    /**
     * Static nested, so it holds no reference to an enclosing response and can be serialized on
     * its own.
     */
    public static class DataBean implements Serializable {
        /**
         * A string, so it has to be parsed to compare with pageData.size(); nothing here links the
         * two, and totalCount can exceed the number of rows on the page, for example 25 total with
         * 10 rows.
         */
        public java.lang.String totalCount;

        public java.util.List<PageDataBean> pageData;

        public DataBean() {
        }

        public java.util.List<PageDataBean> getPageData() {
            return this.pageData;
        }

        public java.lang.String getTotalCount() {
            return this.totalCount;
        }

        /**
         * Null or empty lists give []. Otherwise each row's toString is followed by a comma and
         * the final comma is deleted, so rows R1 and R2 give [R1,R2].
         */
        public java.lang.String listToString(java.util.List list) {
            if(list == null || list.size() == 0){return "[]";}
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            for(Object o: list){
                sb.append(o.toString());
                sb.append(",");
            }
            sb.delete(sb.length()-1,sb.length());
            sb.append("]");
            return sb.toString();
        }

        /**
         * Raw List parameter with no compile-time element check; getPageData returns the list
         * typed as PageDataBean.
         */
        public void setPageData(java.util.List pageData) {
            this.pageData = pageData;
        }

        public void setTotalCount(java.lang.String totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * Prints totalCount before pageData, matching the field declaration order.
         */
        public java.lang.String toString() {
            return    "{"
                    + "totalCount" + ":"+ totalCount+","
                    + "pageData" + ":"+ listToString(pageData)
                    + "}";
        }

        /**
         * Parameter order is totalCount then pageData.
         */
        public DataBean(java.lang.String totalCount, java.util.List pageData) {
            this.totalCount = totalCount;
            this.pageData = pageData;

        }

        /**
         * Every metric is held as a string, so callers parse rates, speeds and counts themselves;
         * no unit or range is enforced here.
         */
        public static class PageDataBean implements Serializable {
            public java.lang.String serverCode;

            public java.lang.String serverIp;

            public java.lang.String serverName;

            public java.lang.String networkUsageRate;

            public java.lang.String cpuUsageRate;

            public java.lang.String diskUsageRate;

            public java.lang.String ramUsageRate;

            public java.lang.String networkDownlinkSpeed;

            public java.lang.String networkUplinkSpeed;

            public java.lang.String serviceCount;

            /**
             * Nothing here checks that onlineServiceCount plus offlineServiceCount equals
             * serviceCount.
             */
            public java.lang.String onlineServiceCount;

            public java.lang.String offlineServiceCount;

            /**
             * Holds the raw status value, while statusName holds its display text; the two are set
             * independently and nothing keeps them consistent.
             */
            public java.lang.String status;

            public java.lang.String statusName;

            /**
             * Stored as a string with no parsing or format check.
             */
            public java.lang.String updateTime;

            public PageDataBean() {
            }

            public java.lang.String getCpuUsageRate() {
                return this.cpuUsageRate;
            }

            public java.lang.String getDiskUsageRate() {
                return this.diskUsageRate;
            }

            public java.lang.String getNetworkDownlinkSpeed() {
                return this.networkDownlinkSpeed;
            }

            public java.lang.String getNetworkUplinkSpeed() {
                return this.networkUplinkSpeed;
            }

            public java.lang.String getNetworkUsageRate() {
                return this.networkUsageRate;
            }

            public java.lang.String getOfflineServiceCount() {
                return this.offlineServiceCount;
            }

            public java.lang.String getOnlineServiceCount() {
                return this.onlineServiceCount;
            }

            public java.lang.String getRamUsageRate() {
                return this.ramUsageRate;
            }

            public java.lang.String getServerCode() {
                return this.serverCode;
            }

            public java.lang.String getServerIp() {
                return this.serverIp;
            }

            public java.lang.String getServerName() {
                return this.serverName;
            }

            public java.lang.String getServiceCount() {
                return this.serviceCount;
            }

            public java.lang.String getStatus() {
                return this.status;
            }

            public java.lang.String getStatusName() {
                return this.statusName;
            }

            public java.lang.String getUpdateTime() {
                return this.updateTime;
            }

            public void setCpuUsageRate(java.lang.String cpuUsageRate) {
                this.cpuUsageRate = cpuUsageRate;
            }

            public void setDiskUsageRate(java.lang.String diskUsageRate) {
                this.diskUsageRate = diskUsageRate;
            }

            public void setNetworkDownlinkSpeed(java.lang.String networkDownlinkSpeed) {
                this.networkDownlinkSpeed = networkDownlinkSpeed;
            }

            public void setNetworkUplinkSpeed(java.lang.String networkUplinkSpeed) {
                this.networkUplinkSpeed = networkUplinkSpeed;
            }

            public void setNetworkUsageRate(java.lang.String networkUsageRate) {
                this.networkUsageRate = networkUsageRate;
            }

            public void setOfflineServiceCount(java.lang.String offlineServiceCount) {
                this.offlineServiceCount = offlineServiceCount;
            }

            public void setOnlineServiceCount(java.lang.String onlineServiceCount) {
                this.onlineServiceCount = onlineServiceCount;
            }

            public void setRamUsageRate(java.lang.String ramUsageRate) {
                this.ramUsageRate = ramUsageRate;
            }

            public void setServerCode(java.lang.String serverCode) {
                this.serverCode = serverCode;
            }

            public void setServerIp(java.lang.String serverIp) {
                this.serverIp = serverIp;
            }

            public void setServerName(java.lang.String serverName) {
                this.serverName = serverName;
            }

            public void setServiceCount(java.lang.String serviceCount) {
                this.serviceCount = serviceCount;
            }

            public void setStatus(java.lang.String status) {
                this.status = status;
            }

            public void setStatusName(java.lang.String statusName) {
                this.statusName = statusName;
            }

            public void setUpdateTime(java.lang.String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Emits all fifteen fields in declaration order as unquoted key:value pairs, so a row
             * with serverName s1 and status 1 prints as
             * {serverCode:...,serverName:s1,...,status:1,...}.
             */
            public java.lang.String toString() {
                return    "{"
                        + "serverCode" + ":"+ serverCode+","
                        + "serverIp" + ":"+ serverIp+","
                        + "serverName" + ":"+ serverName+","
                        + "networkUsageRate" + ":"+ networkUsageRate+","
                        + "cpuUsageRate" + ":"+ cpuUsageRate+","
                        + "diskUsageRate" + ":"+ diskUsageRate+","
                        + "ramUsageRate" + ":"+ ramUsageRate+","
                        + "networkDownlinkSpeed" + ":"+ networkDownlinkSpeed+","
                        + "networkUplinkSpeed" + ":"+ networkUplinkSpeed+","
                        + "serviceCount" + ":"+ serviceCount+","
                        + "onlineServiceCount" + ":"+ onlineServiceCount+","
                        + "offlineServiceCount" + ":"+ offlineServiceCount+","
                        + "status" + ":"+ status+","
                        + "statusName" + ":"+ statusName+","
                        + "updateTime" + ":"+ updateTime
                        + "}";
            }

            /**
             * Fifteen string parameters in field declaration order; because every type is String,
             * a swap such as cpuUsageRate with diskUsageRate still compiles, so callers must
             * follow this order exactly.
             */
            public PageDataBean(java.lang.String serverCode, java.lang.String serverIp, java.lang.String serverName, java.lang.String networkUsageRate, java.lang.String cpuUsageRate, java.lang.String diskUsageRate, java.lang.String ramUsageRate, java.lang.String networkDownlinkSpeed, java.lang.String networkUplinkSpeed, java.lang.String serviceCount, java.lang.String onlineServiceCount, java.lang.String offlineServiceCount, java.lang.String status, java.lang.String statusName, java.lang.String updateTime) {
                // The assignments copy only the references; the object keeps whatever String
                // instances the caller passed.
                this.serverCode = serverCode;
                this.serverIp = serverIp;
                this.serverName = serverName;
                this.networkUsageRate = networkUsageRate;
                this.cpuUsageRate = cpuUsageRate;
                this.diskUsageRate = diskUsageRate;
                this.ramUsageRate = ramUsageRate;
                this.networkDownlinkSpeed = networkDownlinkSpeed;
                this.networkUplinkSpeed = networkUplinkSpeed;
                this.serviceCount = serviceCount;
                this.onlineServiceCount = onlineServiceCount;
                this.offlineServiceCount = offlineServiceCount;
                this.status = status;
                this.statusName = statusName;
                this.updateTime = updateTime;

            }
        }
    }
}
