package app.orgtree;

import android.text.TextUtils;

import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DataInfo;
import com.android.business.entity.DeviceInfo;
import com.android.business.entity.GroupInfo;
import com.android.business.entity.LoadDataInfo;
import com.android.business.entity.LogicalInfo;

/**
 * Reads and tags the tree's nodes: node kind (group, device, channel, load-more), their wrapped
 * data, and the display texts kept in the node's extra attributes.
 */
public final class DataInfoHelper {

    private static final String KEY_DISPLAY_NAME = "KEY_DISPLAYNAME";
    private static final String KEY_GROUP_UUID = "KEY_GROUPUUID";
    private static final String KEY_PATH = "KEY_PATH";
    private static final String KEY_SELECTED = "KEY_SELECTED";
    /** node type of a "load more" node (see DataInfo.mNodeType) */
    private static final int NODE_TYPE_LOAD = 4;

    private DataInfoHelper() {
    }

    /** The data a wrapper node (logical or load-more) stands for; the node itself otherwise. */
    public static DataInfo unwrap(DataInfo info) {
        if (info instanceof LogicalInfo && ((LogicalInfo) info).getDataInfo() != null) {
            return ((LogicalInfo) info).getDataInfo();
        }
        if (info instanceof LoadDataInfo && ((LoadDataInfo) info).getDataInfo() != null) {
            return ((LoadDataInfo) info).getDataInfo();
        }
        return info;
    }

    public static boolean isGroup(DataInfo info) {
        return info instanceof GroupInfo;
    }

    public static boolean isGroupInfo(DataInfo info) {
        return unwrap(info) instanceof GroupInfo;
    }

    public static boolean isOrg(DataInfo info) {
        return isGroup(info);
    }

    public static boolean isDevice(DataInfo info) {
        return info instanceof DeviceInfo;
    }

    public static boolean isChannel(DataInfo info) {
        return info instanceof ChannelInfo;
    }

    public static boolean isLoadNode(DataInfo info) {
        return info instanceof LoadDataInfo;
    }

    /** A logical node: it stands for another item and has no children of its own. */
    public static boolean isLeaf(DataInfo info) {
        return info instanceof LogicalInfo;
    }

    /** A shown load-more node: its row is the centred "load more" text (hidden ones are gone rows). */
    public static boolean isPlaceholder(DataInfo info) {
        return info instanceof LoadDataInfo && ((LoadDataInfo) info).isShow();
    }

    /** A group node: it shows its status (the adapter's online/total count, or its text) instead of a path. */
    public static boolean isStatusNode(DataInfo info) {
        return isGroup(info);
    }

    public static boolean isPathHidden(DataInfo info) {
        return TextUtils.isEmpty(getPathText(info));
    }

    public static boolean isIconTinted(DataInfo info) {
        return isGroup(info) || isLoadNode(info);
    }

    public static boolean isOnline(DataInfo info) {
        DataInfo data = unwrap(info);
        if (data instanceof ChannelInfo) {
            return ((ChannelInfo) data).getState() == ChannelInfo.ChannelState.Online;
        }
        if (data instanceof DeviceInfo) {
            return ((DeviceInfo) data).getState() == DeviceInfo.DeviceState.Online;
        }
        return true;
    }

    public static boolean isAvailableChannel(DataInfo info) {
        return isChannel(info) && isOnline(info);
    }

    public static boolean isChannelAlreadySelected(ChannelInfo channelInfo) {
        return Boolean.TRUE.equals(channelInfo.getExtandAttributeValue(KEY_SELECTED));
    }

    /** Groups count their channels page by page. */
    public static boolean needsPagedCount(DataInfo info) {
        return isGroup(info) && !(info instanceof com.android.business.entity.CustomGroup);
    }

    /** Devices count their own channels (GroupModuleProxy.getCustomTreeChannelListOfDev). */
    public static boolean needsCustomTreeCount(DataInfo info) {
        return isDevice(info);
    }

    public static boolean needsEmptyCount(DataInfo info) {
        return info instanceof com.android.business.entity.CustomGroup;
    }

    public static String getName(DataInfo info) {
        DataInfo data = unwrap(info);
        if (data instanceof ChannelInfo) {
            return ((ChannelInfo) data).getName();
        }
        if (data instanceof DeviceInfo) {
            return ((DeviceInfo) data).getName();
        }
        if (data instanceof GroupInfo) {
            return ((GroupInfo) data).getGroupName();
        }
        return data == null ? "" : data.getUuid();
    }

    public static void setDisplayName(DataInfo info, String displayName) {
        info.setExtandAttributeValue(KEY_DISPLAY_NAME, displayName);
    }

    /** The display name set by the loader, else the node's own name. */
    public static String getDisplayText(DataInfo info) {
        Object displayName = info.getExtandAttributeValue(KEY_DISPLAY_NAME);
        return displayName != null ? displayName.toString() : getName(info);
    }

    public static String getPathText(DataInfo info) {
        Object path = info.getExtandAttributeValue(KEY_PATH);
        if (path != null) {
            return path.toString();
        }
        Object displayName = info.getExtandAttributeValue(KEY_DISPLAY_NAME);
        return displayName == null ? "" : displayName.toString();
    }

    public static String getStatusText(DataInfo info) {
        return getDisplayText(info);
    }

    public static String buildPath(DataInfo info) {
        return getPathText(info);
    }

    public static void applyPath(DataInfo info, String path) {
        info.setExtandAttributeValue(KEY_PATH, path);
    }

    public static void setGroupUuid(DataInfo info, String groupUuid) {
        info.setExtandAttributeValue(KEY_GROUP_UUID, groupUuid);
    }

    /** Gives a search hit its place in the tree, shown as its path. */
    public static void bindTreeNode(DataInfo info, String treePath) {
        info.setExtandAttributeValue(KEY_PATH, treePath);
    }

    public static void initRoot(DataInfo root) {
        root.setExtandAttributeValue(KEY_PATH, "");
    }
}
