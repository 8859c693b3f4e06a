package search.model;

import com.android.business.entity.DataInfo;

/**
 * The "more" row of a search result section: how many results there are in all.
 */
public class SearchMoreInfo extends DataInfo {
    private final int count;
    private final String name;

    public SearchMoreInfo(int count, String name) {
        this.count = count;
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }
}
