package com.android.business.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the platform's tree nodes (groups, devices, channels, users...): a uuid, the node type
 * and free extra attributes keyed by name.
 */
public class DataInfo implements Serializable {

    protected String uuid;
    /** node type: 2 device; 4 load-more node */
    protected int mNodeType;
    private HashMap<String, Object> extandAttributes;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getNodeType() {
        return mNodeType;
    }

    public void setNodeType(int nodeType) {
        mNodeType = nodeType;
    }

    public void setExtandAttributeValue(String key, Object value) {
        if (extandAttributes == null) {
            extandAttributes = new HashMap<>();
        }
        extandAttributes.put(key, value);
    }

    public Object getExtandAttributeValue(String key) {
        return extandAttributes == null ? null : extandAttributes.get(key);
    }
}
