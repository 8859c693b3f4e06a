/*
 * Carries one capture entry of identifier, image URL, name and time, all as strings. The time is
 * kept as text, so the caller handles any ordering or formatting. It is the element type of the
 * lists in CaseLibDetail.caseLibRecords.
 */
package com.android.business.entity.archives;

import java.io.Serializable;

public class ArchivesCaptureInfo implements Serializable {
    private String id;
    private String imgUrl;
    private String name;
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
