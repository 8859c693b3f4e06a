package com.android.business.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A search hit: the node and the indexes of the matched characters in its name.
 */
public class MatchDataInfo implements Serializable {

    private DataInfo dataInfo;
    private List<Integer> matchIndex;

    public MatchDataInfo(DataInfo dataInfo, List<Integer> matchIndex) {
        this.dataInfo = dataInfo;
        this.matchIndex = matchIndex;
    }

    public DataInfo getDataInfo() {
        return dataInfo;
    }

    public List<Integer> getMatchIndex() {
        return matchIndex;
    }
}
