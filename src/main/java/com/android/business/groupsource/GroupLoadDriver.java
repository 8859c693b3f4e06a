package com.android.business.groupsource;

import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DataInfo;
import com.android.business.entity.DeviceInfo;
import com.android.business.entity.GroupInfo;

import java.util.Collections;
import java.util.List;

/**
 * How the group module orders the nodes it hands to the tree: mode 0 keeps the platform's order,
 * 1 sorts by name ascending, 2 descending.
 */
public class GroupLoadDriver {

    private static class Instance {
        static GroupLoadDriver instance = new GroupLoadDriver();
    }

    public static GroupLoadDriver getInstance() {
        return Instance.instance;
    }

    private volatile boolean sortEnable = true;

    private volatile int sortMode;

    /**
     * Off keeps the platform's order until a sort mode is set again or a group reload ends.
     */
    public void setSortEnable(boolean sortEnable) {
        this.sortEnable = sortEnable;
    }

    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
        this.sortEnable = true;
    }

    public <T extends DataInfo> void sort(List<T> dataList) {
        if (!sortEnable || sortMode == 0) {
            return;
        }
        Collections.sort(dataList, (d1, d2) -> sortMode == 2 ? nameOf(d2).compareTo(nameOf(d1)) : nameOf(d1).compareTo(nameOf(d2)));
    }

    private static String nameOf(DataInfo dataInfo) {
        String name = null;
        if (dataInfo instanceof GroupInfo) {
            name = ((GroupInfo) dataInfo).getGroupName();
        } else if (dataInfo instanceof DeviceInfo) {
            name = ((DeviceInfo) dataInfo).getName();
        } else if (dataInfo instanceof ChannelInfo) {
            name = ((ChannelInfo) dataInfo).getName();
        }
        return name == null ? "" : name;
    }
}
