/*
 * Static helpers for the organization tree. They turn tree-type names into the codes the group
 * module is queried with, filter channels by their rights bits, and build group path text by
 * walking parent UUIDs upward and reversing the names. They also read and write display settings
 * under keys prefixed with the logged-in user. isPreviewOrPlaybackType and shouldShowDeviceNode
 * compare against the codes "1" and "2", so they expect a value already passed through
 * resolveTreeType or mapTreeTypeCode.
 */
package app.orgtree;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.common.CommonModuleProxy;
import com.android.business.device.ChannelModuleProxy;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DataInfo;
import com.android.business.entity.DeviceInfo;
import com.android.business.entity.DeviceType;
import com.android.business.entity.GroupInfo;
import com.android.business.entity.LoginInfo;
import com.android.business.group.GroupModuleImpl;
import com.android.business.group.GroupModuleProxy;
import com.dalvotra.base.business.BusinessException;
import com.dalvotra.organiztreecomponent.ability.OrganizeTreeComponentAbilityIndex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import text.ListJoiner;
import util.ActivityTracker;
import util.PreferenceHelper;

public  class OrgTreeUtils {
    /**
     * Maps a tree-type name to a query code. The two alarm names fall back to defaultValue only
     * when it is non-empty, and any unlisted name, such as "DOORTREE", comes back unchanged. A
     * null type throws NullPointerException, because a switch on a String dereferences it.
     */
    public static String resolveTreeType(String type, String defaultValue) {
        switch (type) {
            case "PREVIEWTYPE":
            case "KEY_RNTREETYPE":
            case "SINGLEPREVIEWTYPE":
            case "FAVORITETYPE":
                return "1";
            case "MULTIPLEPLAYBACK":
            case "PLAYBACK":
                return "2";
            case "VIDEOTALK":
                return "6";
            case "ALARMDOOR":
            case "KEY_ALARMDOORSEARCH":
                return "5";
            case "ALARMTYPE":
            case "ALARMTYPE_DEVICE":
                if (!TextUtils.isEmpty(defaultValue)) {
                    return defaultValue;
                }
                break;
        }
        return type;
    }
    /**
     * 根据通道列表的权限，过滤通道列表
     */
    @NonNull
    public static List<ChannelInfo> filterChannelsByRights(String type, List<ChannelInfo> filterChannelList) {
        // Builds a new list and leaves the input untouched. Preview types keep a channel only if
        // bit 0 of its rights is set, playback types only if bit 1 is set, and every other type
        // keeps all channels; for example, rights 2 passes "PLAYBACK" but not "PREVIEWTYPE".
        List<ChannelInfo> newFilterChannelList = new ArrayList<>();
        for (DataInfo dataInfo : filterChannelList) {
            ChannelInfo channelInfo = (ChannelInfo) dataInfo;
            switch (type) {
                case "PREVIEWTYPE":
                case "SINGLEPREVIEWTYPE":
                    if ((channelInfo.getRights() & 1L) > 0)
                        newFilterChannelList.add(channelInfo);
                    break;
                case "PLAYBACK":
                case "MULTIPLEPLAYBACK":
                    if ((channelInfo.getRights() & 2L) > 0)
                        newFilterChannelList.add(channelInfo);
                    break;
                default:
                    newFilterChannelList.add(channelInfo);
                    break;
            }
        }
        return newFilterChannelList;
    }

    public static boolean isPreviewOrPlaybackType(String type) {
        return TextUtils.equals("1", type) || TextUtils.equals("2", type);
    }

    /**
     * 获取通道的路径（不包含通道名称）
     */
    public static String getChannelPath(ChannelInfo channelInfo, boolean withDeviceName) {
        // Starts as the empty string. A null device makes getDevicePath throw before the first
        // assignment, and the catch then returns "" unchanged.
        String path = "";
        try {
            DeviceInfo deviceInfo = ChannelModuleProxy.getInstance().getDevicByChnlID(channelInfo.getChnSncode());
            path = getDevicePath(deviceInfo);
            if (withDeviceName)
                path = path + ">" + deviceInfo.getName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    public static List<ChannelInfo> getCustomTreeChannels(DataInfo dataInfo, String type, String defaultType) throws BusinessException {
        String treeType = resolveTreeType(type, defaultType);
        return GroupModuleProxy.getInstance().getCustomTreeChannelListOfDev(treeType, dataInfo.getUuid());
    }

    /**
     * 获取设备的路径(不包含设备名称)
     */
    public static String getDevicePath(DeviceInfo deviceInfo) {
        // Collects the device's own group and then each ancestor, leaf first, and reverses the
        // list to run from the root: a device in B under A under Root gives [B, A, Root], which
        // becomes [Root, A, B].
        ArrayList<String> groupNameList = new ArrayList<>();
        collectGroupPath(groupNameList, deviceInfo.getGroupUuid());
        ListJoiner.join(groupNameList);
        Collections.reverse(groupNameList);
        return ListJoiner.join(groupNameList);
    }

    public static String getGroupPath(String groupUuid) {
        ArrayList<String> groupNameList = new ArrayList<>();
        GroupInfo groupInfo = null;
        try {
            groupInfo = GroupModuleImpl.getInstance().getGroupInfo(groupUuid);
        } catch (Exception e) {
        }
        // Returns "" for a failed lookup or for a top-level group with no parent. Otherwise the
        // walk starts at the parent, so the group's own name is not part of the path.
        if (groupInfo == null || TextUtils.isEmpty(groupInfo.getParentUuid()))
            return "";
        collectGroupPath(groupNameList, groupInfo.getParentUuid());
        ListJoiner.join(groupNameList);
        Collections.reverse(groupNameList);
        return ListJoiner.join(groupNameList);

    }

    /**
     * Adds the group's name, then recurses on its parent until a group has an empty parent UUID.
     * Because the name is added before recursing, an exception at any level, such as a null
     * GroupInfo, ends the walk but keeps the names already collected. The hierarchy must have no
     * cycles for the recursion to end.
     */
    public static void collectGroupPath(List<String> pathList, String groupUuid) {
        try {
            GroupInfo groupInfo = GroupModuleImpl.getInstance().getGroupInfo(groupUuid);
            pathList.add(groupInfo.getGroupName());
            if (!TextUtils.isEmpty(groupInfo.getParentUuid()))
                collectGroupPath(pathList, groupInfo.getParentUuid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the same mapping as resolveTreeType with two differences: "KEY_RNTREETYPE" comes back
     * unchanged instead of as "1", and a null treeType returns null instead of throwing.
     */
    public static String mapTreeTypeCode(String treeType, String defaultType) {
        if ("PREVIEWTYPE".equals(treeType)) {
            return "1";
        } else if ("SINGLEPREVIEWTYPE".equals(treeType)) {
            return "1";
        } else if ("PLAYBACK".equals(treeType)) {
            return "2";
        } else if ("MULTIPLEPLAYBACK".equals(treeType)) {
            return "2";
        } else if ("ALARMTYPE".equals(treeType)) {
            return TextUtils.isEmpty(defaultType)?treeType:defaultType;
        } else if ("ALARMTYPE_DEVICE".equals(treeType)) {
            return TextUtils.isEmpty(defaultType)?treeType:defaultType;
        } else if ("ALARMDOOR".equals(treeType)) {
            return "5";
        } else if ("KEY_ALARMDOORSEARCH".equals(treeType)) {
            return "5";
        } else if ("FAVORITETYPE".equals(treeType)) {
            return "1";
        } else if ("VIDEOTALK".equals(treeType)) {
            return "6";
        }
        return treeType;
    }
    /**
     * Prefixes the key with the login's IP and user name, so each pair gets separate settings: IP
     * "h", user "u" and key "ORG_TREE_SHOW" give "huORG_TREE_SHOW". With no login info, or if
     * reading it throws, the bare key is used.
     */
    public static String userScopedKey(String key) {
        try {
            LoginInfo loginInfo = OrganizeTreeComponentAbilityIndex.getUserLoginInfo();
            if (loginInfo != null)
                return loginInfo.getIp() + loginInfo.getUserName() + key;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }
    public static int getOrgTreeShowMode() {
        return PreferenceHelper.getInstance(ActivityTracker.getContext()).getInt(OrgTreeUtils.userScopedKey("ORG_TREE_SHOW"));
    }

    public static String getChannelTreeType(ChannelInfo channelInfo) {
        String channelTreeType;
        ChannelInfo.ChannelCategory category = channelInfo.getCategory();
        // Door channels map to "DOORTREE" and video or mixed input channels to
        // "SINGLEPREVIEWTYPE". Every other category, including null, maps to null.
        if (category == ChannelInfo.ChannelCategory.doorChannel) {
            channelTreeType ="DOORTREE";
        } else if (category == ChannelInfo.ChannelCategory.videoInputChannel || category == ChannelInfo.ChannelCategory.mixInputChannel) {
            channelTreeType = "SINGLEPREVIEWTYPE";
        }else {
            channelTreeType = null;
        }
        return channelTreeType;
    }

    public static String getDeviceTreeType(DeviceInfo deviceInfo) {
        String deviceTreeType;
        int deviceType = deviceInfo.getType().getValue();
        // Both bounds are exclusive. The first branch takes every type inside the range except
        // DEV_TYPE_VIDEO_VTO_CONFIRM, so the second branch can only match that one type. Types
        // outside the range get "SINGLEPREVIEWTYPE".
        if (deviceType > DeviceType.DEV_TYPE_VIDEO_TALK_BEGIN.getValue() && deviceType < DeviceType.DEV_TYPE_VIDEO_TALK_END.getValue() && deviceType != DeviceType.DEV_TYPE_VIDEO_VTO_CONFIRM.getValue()) {
            deviceTreeType = "video_talk_custom";
        } else if (deviceType > DeviceType.DEV_TYPE_VIDEO_TALK_BEGIN.getValue() && deviceType < DeviceType.DEV_TYPE_VIDEO_TALK_END.getValue() && deviceType != DeviceType.DEV_TYPE_VIDEO_VTS.getValue()) {
            deviceTreeType = "video_talk_call_log_custom";
        } else {
            deviceTreeType = "SINGLEPREVIEWTYPE";
        }
        return deviceTreeType;
    }
    public static void setChangeTreeDisplay(boolean flag) {
        PreferenceHelper.getInstance(ActivityTracker.getContext()).putBoolean(userScopedKey("SHOW_CHANGE_TREE_DISPLAY"), flag);
    }
    public static boolean isChangeTreeDisplay() {
        return PreferenceHelper.getInstance(ActivityTracker.getContext()).getBoolean(userScopedKey("SHOW_CHANGE_TREE_DISPLAY"), true);
    }

    public static boolean shouldShowDeviceNode(String treeType) {
        // The global setting must allow device nodes. When the data contains a logic organization,
        // preview and playback codes are also excluded: in that case "1" gives false and "5" gives
        // the global setting.
        boolean containsLogicOrg = DataAdapterImpl.getInstance().containsLogicOrg();
        return CommonModuleProxy.getInstance().getGroupTreeShowDeviceNode() && (!containsLogicOrg || !isPreviewOrPlaybackType(treeType));
    }

    public static boolean hasPreviewRight(int chnRights) {
        // Bit 0 is preview, bit 1 is playback and bit 2 is door, matching masks 1 and 2 in
        // filterChannelsByRights; for example, rights 5 grants preview and door but not playback.
        return (chnRights & (1 << 0)) != 0;
    }

    public static boolean hasPlaybackRight(int rights) {
        return (rights & (1 << 1)) != 0;
    }

    public static boolean hasDoorRight(int rights) {
        return (rights & (1 << 2)) != 0;
    }

}
