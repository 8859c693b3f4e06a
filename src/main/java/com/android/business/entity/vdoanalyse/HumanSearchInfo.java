/*
 * Serializable search criteria: a list of channels, a start and end time, and clothing and
 * accessory filters, carried as public fields.
 */
package com.android.business.entity.vdoanalyse;

import java.io.Serializable;
import java.util.List;

public class HumanSearchInfo implements Serializable {
    public List<String> channelIds;
    public long startTime;
    public long endTime;
    public String gender;
    public String hat;
    public String bag;
    public String coat;
    public String trousers;
    public List<String> coatColor;
    public List<String> trousersColor;
}
