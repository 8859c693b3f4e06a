/*
 * A preset point identified by an int code and a name, plus a nested enum of operations on it.
 */
package com.android.business.entity;

import java.io.Serializable;

public class PtzPrePointInfo implements Serializable {
    private int code;
    private String name;

    /**
     * Declares a single constant, locate.
     */
    public enum PtzPrePointOperation {
        locate
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
