package com.android.business.entity.vdoanalyse;

import java.io.Serializable;

/**
 * Serializable result record for one capture: ids, picture URLs, capture time and attributes coded
 * as ints, with readable names kept beside the two color codes.
 */
public class VAHumanInfo implements Serializable {
    public String id;
    public String channelId;
    public String pictureUrl;
    public String humanImageUrl;
    public String faceImageUrl;
    public long captureTime;
    public int gender;
    public int age;
    public int hat;
    public int bag;
    public int coat;
    public int trousers;
    public int mask;
    public int beard;
    public int glasses;
    public int emotion;
    public int coatColor;
    public int trousersColor;
    public String coatColorName;
    public String trousersColorName;
}
