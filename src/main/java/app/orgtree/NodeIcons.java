package app.orgtree;

import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DataInfo;
import com.android.business.entity.DeviceInfo;
import com.android.business.entity.GroupInfo;
import com.dalvotra.padgrouptreecomponent.R;

import util.ActivityTracker;

/** Icons, texts and colours of the tree's rows, by node kind. */
public final class NodeIcons {

    private NodeIcons() {
    }

    public static String getNodeName(DataInfo info) {
        if (DataInfoHelper.isPlaceholder(info)) {
            return ActivityTracker.getContext().getString(R.string.organize_load_more);
        }
        return DataInfoHelper.getName(info);
    }

    /** The row's icon and its name colour; null for nodes drawn without an icon. */
    public static int[] getNodeIconColors(DataInfo info, String domainId) {
        DataInfo data = DataInfoHelper.unwrap(info);
        int color = DataInfoHelper.isOnline(data) ? R.color.C_T1 : R.color.C_T2;
        if (data instanceof GroupInfo) {
            return new int[]{getGroupIcon(), R.color.C_T1};
        } else if (data instanceof DeviceInfo) {
            return new int[]{R.mipmap.icon_devtree_view_devices, color};
        } else if (data instanceof ChannelInfo) {
            return new int[]{R.mipmap.icon_grouptree_favourite_online2, color};
        }
        return null;
    }

    /** Icons of a channel shown under the given tree type; the first is the row's icon. */
    public static int[] getIconResIds(ChannelInfo channelInfo, String treeType) {
        return getNodeIconColors(channelInfo, channelInfo.getDomainId());
    }

    public static int getGroupIcon() {
        return R.mipmap.icon_devtree_view_directory;
    }

    public static int getPathTextColor() {
        return R.color.C_T2;
    }

    public static int getRightIconRes() {
        return R.drawable.sort_default;
    }

    public static int getLineColor() {
        return R.color.color_tree_icon;
    }

    public static int getDisabledTextColor() {
        return R.color.C_T2;
    }
}
