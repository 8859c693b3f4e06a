package com.android.business;

import com.android.business.entity.DataInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Search hits: the matched items and, for each, the indexes of the matched characters in its name.
 */
public class SearchResult {
    public static final SearchResult EMPTY = new SearchResult(new ArrayList<DataInfo>(), new ArrayList<List<Integer>>());

    private final List<DataInfo> dataList;
    private final List<List<Integer>> matchIndexList;

    public SearchResult(List<DataInfo> dataList, List<List<Integer>> matchIndexList) {
        this.dataList = dataList;
        this.matchIndexList = matchIndexList;
    }

    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    public List<DataInfo> getDataList() {
        return dataList;
    }

    public List<List<Integer>> getMatchIndexList() {
        return matchIndexList;
    }
}
