/*
 * Lists the group and device operations an adapter must provide: device and channel lookup, media
 * keys, group info and tree queries, compression choice, device sleep control, energy readings,
 * and the parking-lot tree.
 */
package com.android.business.adapter.groupexp;

import com.android.business.common.DeviceWithChannelList;
import com.android.business.entity.ControlResult;
import com.android.business.entity.CustomGroup;
import com.android.business.entity.EnergyInfo;
import com.android.business.entity.GroupInfo;
import com.android.business.entity.VictoryKey;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

public interface GroupDataAdapterInterface {
    //是否包含逻辑区域
    boolean containsLogicOrg();
    //根据设备编码列表获取设备
    DeviceWithChannelList getDeviceList(List<String> deviceCodeList) throws BusinessException;
    //根据通道SnCodeList获取所属的设备
    DeviceWithChannelList getDeviceListByChannelList(List<String> snCodeList) throws BusinessException;
    //设置压缩方式
    void setDeviceCompressType(boolean compressFlag);

    /**
     * Returns the media keys for one device between the two time bounds, which are passed as
     * longs.
     */
    List<VictoryKey> getMediaVKs(String deviceCode, long startDate, long endDate) throws BusinessException;
    /**
     * Returns the single media key currently in use for the given device.
     */
    VictoryKey getCurrentMediaVK(String deviceCode) throws BusinessException;
    //查询组基本信息
    GroupInfo queryGroupInfo(String groupId) throws BusinessException;
    //查询组树列表信息
    List<GroupInfo> queryGroupTree(String queryParam) throws BusinessException;

    //批量调控设备的休眠状态
    List<ControlResult> batchRegulateSleepStatus(List<String> deviceCodes, String sleepStatus) throws BusinessException;
    //唤醒/休眠设备
    void confirmDeviceSleepRequest(String deviceCode, String session, String command, String delayedReminder) throws BusinessException;
    //获取休眠设备电量信号
    EnergyInfo getEnergyInfo(String deviceCode) throws BusinessException;
    //查询停车场树
    CustomGroup getParkingLotTree() throws BusinessException;
}
