/*
 * Wraps a single optional string for a function-config request. getUrlEncodedParam renders it as
 * one "optional=value" line ending in a newline, and toString renders it as {optional:value}, with
 * null printed as the word null.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class GetFunctionConfigParam implements Serializable {
    
    public String optional;
    
    

    public GetFunctionConfigParam() {}

    public String getOptional() {
        return optional;
    }

    /**
     * For optional "x" this returns "optional=x\n"; the value is appended as it is, without
     * encoding.
     */
    public String getUrlEncodedParam() {
        return new StringBuilder()
            .append("optional=").append(optional).append("\n")
            .toString();
    }

    public void setOptional(String optional) {
        this.optional = optional;
    }

    @Override
    public String toString() {
        return new StringBuilder()
            .append("{optional:").append(optional)
            .append("}")
            .toString();
    }

    public GetFunctionConfigParam(String optional) {
        this.optional = optional;
    }
}
