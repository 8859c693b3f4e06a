/*
 * Plain settings holder for a custom group filter: a key, four on/off flags and a matcher.
 */
package com.android.business.cusfilter;

/**
 * A custom group filter registered in CustomFilterSources.
 */
public class GroupFilter {
    private String key;
    /**
     * A filter starts enabled; the other flags default to false, and the key and matcher default
     * to null.
     */
    private boolean enabled = true;
    private boolean filterEmpty;
    private boolean showDev;
    private boolean devHasChild;
    private ICustomMatcher matcher;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isFilterEmpty() {
        return filterEmpty;
    }

    public void setFilterEmpty(boolean filterEmpty) {
        this.filterEmpty = filterEmpty;
    }

    public boolean isShowDev() {
        return showDev;
    }

    public void setShowDev(boolean showDev) {
        this.showDev = showDev;
    }

    /**
     * devHasChild and matcher can be set but have no getters in this class.
     */
    public void setDevHasChild(boolean devHasChild) {
        this.devHasChild = devHasChild;
    }

    public void setMatcher(ICustomMatcher matcher) {
        this.matcher = matcher;
    }
}
