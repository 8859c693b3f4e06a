/*
 * Detailed case view. Name, number, type identifier, state, times, location and remark are strings
 * behind getters and setters. Capture entries are grouped into ArchivesCaptureInfo lists under
 * string keys in a public map that callers read and fill directly.
 */
package com.android.business.entity.archives;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaseLibDetail implements Serializable {
    private String caseName;
    private String caseNo;
    private String caseTypeId;
    private String caseState;
    private String startTime;
    private String endTime;
    private String location;
    private String remark;

    /**
     * Starts as an empty HashMap, so it is non-null unless a caller assigns null. A missing key
     * makes get return null, not an empty list. HashMap does not keep insertion order when its
     * keys are iterated.
     */
    public Map<String, List<ArchivesCaptureInfo>> caseLibRecords = new HashMap<>();

    public String getCaseName() {
        return caseName;
    }

    public void setCaseName(String caseName) {
        this.caseName = caseName;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public String getCaseTypeId() {
        return caseTypeId;
    }

    public void setCaseTypeId(String caseTypeId) {
        this.caseTypeId = caseTypeId;
    }

    public String getCaseState() {
        return caseState;
    }

    public void setCaseState(String caseState) {
        this.caseState = caseState;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
