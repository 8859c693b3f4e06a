/*
 * Loads device-organization groups from the deviceOrg tree endpoint and turns each department into
 * a GroupInfo. queryGroupTree counts the root groups it sees, and containsLogicOrg reads that
 * count. The compression flag affects queryGroupTree only; queryGroupInfo always uses the plain
 * client.
 */
package com.android.business.adapter.groupexp;

import android.text.TextUtils;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.entity.GroupInfo;
import com.talberel.autonet.dataadapterexpress.bean.ResourceTreeGetDeviceOrgResp;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import logging.Logger2;

import network.ResponseHelper;

public class GroupLoader {

    private final String TAG = this.getClass().getSimpleName();
    protected String RESOURCE_TREE_GETDEVICEORG = "/admin/API/tree/deviceOrg";
    private boolean isCompress = true;
    /**
     * Set to zero at the start of each queryGroupTree call, before the request is sent. If the
     * request throws, the count stays at zero and containsLogicOrg returns false.
     */
    private int rootNodeCount;

    /**
     * The department code becomes both the uuid and the group id. Device ids and channel ids are
     * collected into separate lists, and a list is set only when the matching part of the bean is
     * not null.
     */
    private GroupInfo readGroupElement(ResourceTreeGetDeviceOrgResp.DataBean.DepartmentsBean dep) {
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setUuid(dep.code);
        groupInfo.setGroupId(dep.code);
        groupInfo.setGroupName(dep.name);
        groupInfo.setGroupParentId(dep.parentCode);
        List<ResourceTreeGetDeviceOrgResp.DataBean.DepartmentsBean.DeviceBean> deviceBeanList = dep.device;
        List snCodeArrayList;
        Iterator<ResourceTreeGetDeviceOrgResp.DataBean.DepartmentsBean.ChannelBean> channelBeanIterator;
        if (deviceBeanList != null) {
            snCodeArrayList = new ArrayList();
            Iterator<ResourceTreeGetDeviceOrgResp.DataBean.DepartmentsBean.DeviceBean> i$ = deviceBeanList.iterator();

            while (i$.hasNext()) {
                ResourceTreeGetDeviceOrgResp.DataBean.DepartmentsBean.DeviceBean db = i$.next();
                snCodeArrayList.add(db.id);
            }

            groupInfo.setDevList(snCodeArrayList);
        }

        if (dep.channel != null) {
            snCodeArrayList = new ArrayList();
            channelBeanIterator = dep.channel.iterator();

            while (channelBeanIterator.hasNext()) {
                ResourceTreeGetDeviceOrgResp.DataBean.DepartmentsBean.ChannelBean cb = channelBeanIterator.next();
                snCodeArrayList.add(cb.id);
            }

            groupInfo.setChannelList(snCodeArrayList);
        }
        return groupInfo;
    }

    public boolean containsLogicOrg() {
        // More than one parentless group counts as a logical organization. For example, two
        // departments with an empty parent give a count of 2, which returns true.
        return rootNodeCount > 1;
    }

    public GroupInfo queryGroupInfo(String groupId) throws BusinessException {
        List<String> orgModeType = new ArrayList();
        // The three mode types are sent as separate list entries. queryGroupTree sends them as one
        // comma-joined entry instead.
        orgModeType.add("1");
        orgModeType.add("3");
        orgModeType.add("7");
        ResourceTreeGetDeviceOrgResp resp0 = (ResourceTreeGetDeviceOrgResp) ResponseHelper.parseResponse(DataAdapterImpl.getInstance().getiMobileApi().resourceTreeGetDeviceOrg(RESOURCE_TREE_GETDEVICEORG, groupId, orgModeType,""));
        List<ResourceTreeGetDeviceOrgResp.DataBean.DepartmentsBean> departmentsBeans = resp0.data.departments;
        if (departmentsBeans != null && !departmentsBeans.isEmpty()) {
            // Only the first department in the reply is converted; any others are ignored.
            return readGroupElement(resp0.data.departments.get(0));
        } else {
            return null;
        }
    }

    public List<GroupInfo> queryGroupTree(String queryParam) throws BusinessException {
        rootNodeCount = 0;
        ResourceTreeGetDeviceOrgResp resp0;
        List orgModeType = new ArrayList();
        orgModeType.add("1,3,7");

        if (isCompress) {
            resp0 = (ResourceTreeGetDeviceOrgResp) ResponseHelper.parseResponse(DataAdapterImpl.getInstance().getiMobileApiCompress().resourceTreeGetDeviceOrg(RESOURCE_TREE_GETDEVICEORG, queryParam, orgModeType,""));
        } else {
            resp0 = (ResourceTreeGetDeviceOrgResp) ResponseHelper.parseResponse(DataAdapterImpl.getInstance().getiMobileApi().resourceTreeGetDeviceOrg(RESOURCE_TREE_GETDEVICEORG, queryParam, orgModeType,""));
        }
        if (resp0.data.departments ==null) {
            return null;
        } else {
            List<GroupInfo> groupInfoList = new ArrayList();
            Iterator<ResourceTreeGetDeviceOrgResp.DataBean.DepartmentsBean> i$ = resp0.data.departments.iterator();

            while (i$.hasNext()) {
                ResourceTreeGetDeviceOrgResp.DataBean.DepartmentsBean dep = i$.next();
                GroupInfo groupInfo = readGroupElement(dep);
                // TextUtils.isEmpty is true for both null and "", so either kind of parent id
                // counts the group as a root.
                if (TextUtils.isEmpty(groupInfo.getGroupParentId())) {
                    ++rootNodeCount;
                }
                groupInfoList.add(groupInfo);
            }
            Logger2.info(TAG, "GroupSize---" + groupInfoList.size() + ", root -> " + rootNodeCount);
            return groupInfoList;
        }
    }

    public void setCompress(boolean isCompress) {
        this.isCompress = isCompress;
    }
}
