/*
 * Pairs a used and a total capacity in a serializable object with public fields, plain getters and
 * setters, and a two-argument constructor. Both values are kept as strings and are never parsed or
 * compared here.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class StatisticsCapacityInfo implements Serializable {

    /**
     * 已使用容量
     */
    public String used;
    /**
     * 总容量
     */
    public String total;

    public String getTotal() {
        return total;
    }

    public String getUsed() {
        return used;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public StatisticsCapacityInfo() {
    }

    public StatisticsCapacityInfo(String used, String total) {
        this.used = used;
        this.total = total;
    }

}
