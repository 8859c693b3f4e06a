/*
 * Process-wide registry of custom device and channel filters, keyed by name. Callers register a
 * GroupFilter through one of the addFilter overloads, which replace any filter with the same key.
 * Filters are read back one at a time by key, or as snapshots split by whether they show devices
 * or channels. All access to the map is guarded by threadLock. The snapshot methods return new
 * maps, so callers can iterate them without the lock, but the GroupFilter objects inside are
 * shared.
 */
package com.android.business.cusfilter;

import androidx.collection.ArrayMap;

import com.dalvotra.base.business.BusinessException;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 自定义过滤设备/通道的过滤器数据源，按key管理过滤器
 */
public class CustomFilterSources {

    public static CustomFilterSources getInstance() {
        return CustomFilterSources.Instance.instance;
    }

    /**
     * Holder class: the instance is created the first time getInstance touches it, and class
     * initialisation makes that creation thread-safe.
     */
    private static class Instance {

        private static CustomFilterSources instance = new CustomFilterSources();

    }

    /**
     * Empty array used only as the monitor for filterArrayMap.
     */
    byte[] threadLock = new byte[]{};

    private ArrayMap<String, GroupFilter> filterArrayMap = new ArrayMap<>();

    /**
     * Sets only key, showDev and matcher; enabled, filterEmpty and devHasChild keep GroupFilter's
     * defaults.
     */
    public void addFilter(String key, boolean showDev, ICustomMatcher matcher) {
        GroupFilter groupFilter = new GroupFilter();
        groupFilter.setKey(key);
        groupFilter.setShowDev(showDev);
        groupFilter.setMatcher(matcher);
        synchronized (threadLock) {
            filterArrayMap.put(key, groupFilter);
        }
    }

    /**
     * Same as the first overload but also sets enabled and devHasChild; filterEmpty keeps its
     * default.
     */
    public void addFilter(String key, boolean enabled, boolean showDev, boolean devHasChild, ICustomMatcher matcher) {
        GroupFilter groupFilter = new GroupFilter();
        groupFilter.setKey(key);
        groupFilter.setEnabled(enabled);
        groupFilter.setShowDev(showDev);
        groupFilter.setMatcher(matcher);
        groupFilter.setDevHasChild(devHasChild);
        synchronized (threadLock) {
            filterArrayMap.put(key, groupFilter);
        }
    }

    /**
     * Sets every option, including filterEmpty, which CustomFiltersGroupParser.contains checks
     * before it parses anything.
     */
    public void addFilter(String key, boolean enabled, boolean filterEmpty, boolean showDev, boolean devHasChild, ICustomMatcher matcher) {
        GroupFilter groupFilter = new GroupFilter();
        groupFilter.setKey(key);
        groupFilter.setEnabled(enabled);
        groupFilter.setFilterEmpty(filterEmpty);
        groupFilter.setShowDev(showDev);
        groupFilter.setMatcher(matcher);
        groupFilter.setDevHasChild(devHasChild);
        synchronized (threadLock) {
            filterArrayMap.put(key, groupFilter);
        }
    }

    /**
     * 返回所有可用且显示通道的过滤器
     * Map key:过滤器key, value:过滤器
     */
    public Map<String, GroupFilter> getChlFilterMap() {
        GroupFilter groupFilter;
        Map<String, GroupFilter> matchFilters = new ArrayMap<>();
        synchronized (threadLock) {
            Set<Map.Entry<String, GroupFilter>> entry = filterArrayMap.entrySet();
            Iterator<Map.Entry<String, GroupFilter>> entryIterator = entry.iterator();
            while(entryIterator.hasNext()) {
                Map.Entry<String, GroupFilter> filterEntry = entryIterator.next();
                groupFilter = filterEntry.getValue();
                // Only enabled filters that do not show devices count as channel filters; disabled
                // filters appear in neither snapshot.
                if (groupFilter.isEnabled() && !groupFilter.isShowDev()) {
                    // The stored key and the map key are the same, because addFilter sets both
                    // from one argument.
                    matchFilters.put(groupFilter.getKey(), groupFilter);
                }
            }
        }
        return matchFilters;
    }

    /**
     * 返回所有可用且显示设备的过滤器
     */
    public Map<String, GroupFilter> getDevFilterMap() {
        GroupFilter groupFilter;
        Map<String, GroupFilter> matchFilters = new ArrayMap<>();
        synchronized (threadLock) {
            Set<Map.Entry<String, GroupFilter>> entry = filterArrayMap.entrySet();
            Iterator<Map.Entry<String, GroupFilter>> entryIterator = entry.iterator();
            while(entryIterator.hasNext()) {
                Map.Entry<String, GroupFilter> filterEntry = entryIterator.next();
                groupFilter = filterEntry.getValue();
                // Among enabled filters, this is the complement of getChlFilterMap.
                if (groupFilter.isEnabled() && groupFilter.isShowDev()) {
                    matchFilters.put(groupFilter.getKey(), groupFilter);
                }
            }
        }
        return matchFilters;
    }

    /**
     * 获取过滤器
     * @throws BusinessException 未找到key对应的过滤器时抛出
     */
    public GroupFilter getFilter(String key) throws BusinessException {
        synchronized (threadLock) {
            GroupFilter groupFilter = filterArrayMap.get(key);
            if (groupFilter == null) {
                // Error code 5, with the missing key in the message.
                throw new BusinessException(5, key + " not found");
            }
            return groupFilter;
        }
    }

    public boolean isShowDev(String key) throws BusinessException {
        // An unregistered key throws BusinessException rather than returning false.
        GroupFilter groupFilter = getFilter(key);
        return groupFilter.isShowDev();
    }

    /**
     * Private, so the holder's instance is the only one.
     */
    private CustomFilterSources() {
    }
}
