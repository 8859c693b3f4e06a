/*
 * Five string lists, one for axis labels and four for the total, high, medium and low series, each
 * read and written whole through its getter and setter.
 */
package com.android.business.entity.statistics;

import java.io.Serializable;
import java.util.List;

public class AlarmTrendStatistics implements Serializable {
    /**
     * Nothing here keeps the five lists the same length, so code that indexes them together must
     * check each size first.
     */
    private List<String> axis;
    private List<String> total;
    private List<String> high;
    private List<String> medium;
    private List<String> low;

    public List<String> getAxis() {
        return axis;
    }

    public void setAxis(List<String> axis) {
        this.axis = axis;
    }

    public List<String> getTotal() {
        return total;
    }

    public void setTotal(List<String> total) {
        this.total = total;
    }

    public List<String> getHigh() {
        return high;
    }

    public void setHigh(List<String> high) {
        this.high = high;
    }

    public List<String> getMedium() {
        return medium;
    }

    public void setMedium(List<String> medium) {
        this.medium = medium;
    }

    public List<String> getLow() {
        return low;
    }

    public void setLow(List<String> low) {
        this.low = low;
    }
}
