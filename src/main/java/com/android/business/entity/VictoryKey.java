/*
 * Key record of four strings, id, value, creation date and algorithm name, with getters and
 * setters that store each one as given.
 */
package com.android.business.entity;

import java.io.Serializable;

public class VictoryKey implements Serializable {
    private String vkId;
    private String vkValue;
    /**
     * Creation date is plain text; no date format is parsed or checked.
     */
    private String createDate;
    /**
     * Nothing here applies the algorithm.
     */
    private String algorithm;

    public String getVkId() {
        return vkId;
    }

    public void setVkId(String vkId) {
        this.vkId = vkId;
    }

    public String getVkValue() {
        return vkValue;
    }

    public void setVkValue(String vkValue) {
        this.vkValue = vkValue;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }
}
