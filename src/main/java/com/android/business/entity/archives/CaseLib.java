/*
 * List-row view of a case: identifier, name, type, state, and start and end times, all strings.
 * The times stay as text and are never parsed or compared here, so no rule keeps the end after the
 * start.
 */
package com.android.business.entity.archives;

import java.io.Serializable;

public class CaseLib implements Serializable {
    private String id;
    private String name;
    private String type;
    /**
     * State is stored as an uninterpreted string, and this class maps it to nothing.
     */
    private String state;
    private String caseStartTime;
    private String caseEndTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCaseStartTime() {
        return caseStartTime;
    }

    public void setCaseStartTime(String caseStartTime) {
        this.caseStartTime = caseStartTime;
    }

    public String getCaseEndTime() {
        return caseEndTime;
    }

    public void setCaseEndTime(String caseEndTime) {
        this.caseEndTime = caseEndTime;
    }
}
