/*
 * Groups four StatisticsCapacityInfo values, one each for video, picture, incident and other
 * content, into one serializable object with public fields, getters and setters. It defines no
 * toString, so printing it gives Object's default class-name-and-hash form rather than its
 * contents.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DiskStatisticsInfo implements Serializable {

    /**
     * Each of the four fields stays null until set; nothing here derives one field from another or
     * checks them.
     */
    public StatisticsCapacityInfo videoCapacity;

    public StatisticsCapacityInfo pictureCapacity;

    public StatisticsCapacityInfo incidentCapacity;

    public StatisticsCapacityInfo otherCapacity;
    

    public DiskStatisticsInfo() {}

    public StatisticsCapacityInfo getIncidentCapacity() {
        return incidentCapacity;
    }

    public StatisticsCapacityInfo getOtherCapacity() {
        return otherCapacity;
    }

    public StatisticsCapacityInfo getPictureCapacity() {
        return pictureCapacity;
    }

    public StatisticsCapacityInfo getVideoCapacity() {
        return videoCapacity;
    }

    public void setIncidentCapacity(StatisticsCapacityInfo incidentCapacity) {
        this.incidentCapacity = incidentCapacity;
    }

    public void setOtherCapacity(StatisticsCapacityInfo otherCapacity) {
        this.otherCapacity = otherCapacity;
    }

    public void setPictureCapacity(StatisticsCapacityInfo pictureCapacity) {
        this.pictureCapacity = pictureCapacity;
    }

    public void setVideoCapacity(StatisticsCapacityInfo videoCapacity) {
        this.videoCapacity = videoCapacity;
    }

    /**
     * The parameter order is video, picture, incident, other, matching the field declarations; all
     * four share one type, so swapping two arguments compiles without error.
     */
    public DiskStatisticsInfo(StatisticsCapacityInfo videoCapacity, StatisticsCapacityInfo pictureCapacity, StatisticsCapacityInfo incidentCapacity, StatisticsCapacityInfo otherCapacity) {
        this.videoCapacity = videoCapacity;
        this.pictureCapacity = pictureCapacity;
        this.incidentCapacity = incidentCapacity;
        this.otherCapacity = otherCapacity;
    }
}
