package search.model;

import com.android.business.entity.DataInfo;

/**
 * The title row of a search result section.
 */
public class SearchTitleInfo extends DataInfo {
    private final String name;

    public SearchTitleInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
