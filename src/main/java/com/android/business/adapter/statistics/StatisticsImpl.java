/*
 * Fetches alarm-overview, operations (channel, device, fault, server) and storage statistics from
 * fixed server endpoints and turns each response bean into the module's own entity objects. Each
 * public method builds a call on the mobile API object taken from DataAdapterImpl, passes that
 * call through ResponseHelper.execute, and copies fields out of the returned bean. The methods
 * share no mutable state and can be called in any order on the single instance from getInstance.
 * When a response carries no data, a method returns null rather than an empty object or list. For
 * the four alarm queries, an endTime of -1 means the end bound is sent as null.
 */
package com.android.business.adapter.statistics;

import android.text.TextUtils;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.entity.statistics.AlarmSourceStatistics;
import com.android.business.entity.statistics.AlarmSummaryStatistics;
import com.android.business.entity.statistics.AlarmTrendStatistics;
import com.android.business.entity.statistics.AlarmTypeStatistics;
import com.android.business.entity.statistics.OmcChannelStatistics;
import com.android.business.entity.statistics.OmcDeviceStatistics;
import com.android.business.entity.statistics.OmcDiskStatistics;
import com.android.business.entity.statistics.OmcFaultStatistics;
import com.android.business.entity.statistics.OmcServerStatistics;
import com.talberel.autonet.dataadapterexpress.bean.BRMSAlarmOverviewGetSummaryResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSAlarmOverviewGetTopAlarmSourcesResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSAlarmOverviewGetTopAlarmTypesResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSAlarmOverviewGetTrendResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSOMCGetChannelStatisticsByChannelTypeResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSOMCGetDeviceStatisticsByDeviceCategoryResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSOMCGetLastDaysFaultStatisticsResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSOMCGetPageServersResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMSStorageGetDiskStatisticsResp;
import com.talberel.autonet.dataadapterexpress.bean.StatisticsCapacityInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.List;

import util.LocaleUtil;

import network.ResponseHelper;

/**
 * 模块描述：统计模块接口实现
 */
public class StatisticsImpl implements StatisticsInterface {

    // 告警概览汇总
    private static final String ALARM_OVERVIEW_SUMMARY = "/brms/api/v1.1/alarm/overview/summary";
    // 告警概览-告警源TOP统计
    private static final String ALARM_OVERVIEW_GET_TOP_ALARM_SOURCES = "/brms/api/v1.1/alarm/overview/top/alarm-source/list";
    // 告警概览-告警类型TOP统计
    private static final String ALARM_OVERVIEW_GET_TOP_ALARM_TYPES = "/brms/api/v1.1/alarm/overview/top/alarm-type/list";
    // 查询告警趋势
    private static final String ALARM_OVERVIEW_GET_TREND = "/brms/api/v1.1/alarm/overview/trend";
    // 统计指定通道类型下通道数
    private static final String OMC_GET_CHANNEL_STATISTIC_BY_CHANNEL_TYPE = "/brms/api/v1.1/omc/channel/statistics/count-by-channel-type/list";
    // 统计指定设备类型下设备数
    private static final String OMC_GET_DEVICE_STATISTIC_BY_DEVICE_CATEGORY = "/brms/api/v1.1/omc/device/statistics/count-by-device-category/list";
    // 查询近7天故障设备数和故障数
    private static final String OMC_GET_LAST_DAYS_FAULT_STATISTICS = "/brms/api/v1.1/omc/fault/statistics/last-7-day/list";
    // 分页查询服务器列表
    private static final String OMC_SERVER_STATISTICS = "/brms/api/v1.1/omc/server/page";
    // 查询存储统计信息
    private static final String STORAGE_GET_DISK_STATISTICS = "/brms/api/v1.1/storage/disk/statistics";

    /**
     * Returns the one shared instance held by the nested holder class; Java initializes that class
     * only once, on first access, so concurrent first calls still see the same object.
     */
    public static StatisticsImpl getInstance() {
        return Instance.instance;
    }

    /**
     * Holder class that is not initialized until getInstance first reads its field, which delays
     * creating the instance until it is first needed.
     */
    private static class Instance {
        static StatisticsImpl instance = new StatisticsImpl();
    }

    /**
     * Sends orgType and both times as decimal strings, e.g. orgType 2 and startTime 1700000000000
     * become "2" and "1700000000000"; endTime -1 is sent as null instead of "-1". Returns null
     * only when the response has no data.
     */
    @Override
    public AlarmSummaryStatistics getAlarmSummary(int orgType, String orgId, long startTime, long endTime) throws BusinessException {
        BRMSAlarmOverviewGetSummaryResp resp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi()
                .bRMSAlarmOverviewGetSummary(ALARM_OVERVIEW_SUMMARY, String.valueOf(orgType), orgId, String.valueOf(startTime), endTime == -1 ? null : String.valueOf(endTime)));
        if (resp.data != null) {
            AlarmSummaryStatistics data = new AlarmSummaryStatistics();
            // 总数统计
            data.total = resp.data.total;
            // 待处理告警
            data.pending = resp.data.pending;
            // 已处理告警
            data.processed = resp.data.processed;
            // 未处理告警
            data.untreated = resp.data.untreated;
            // 全部告警的统计
            BRMSAlarmOverviewGetSummaryResp.LevelBean level = resp.data.level;
            // The level object and its total, pending, processed and untreated sub-beans are read
            // without null checks, so a response with data is expected to carry all of them.
            BRMSAlarmOverviewGetSummaryResp.TotalBean levelTotal = level.total;
            data.totalHigh = levelTotal.high;
            data.totalMedium = levelTotal.medium;
            data.totalLow = levelTotal.low;
            // 待处理告警的统计
            BRMSAlarmOverviewGetSummaryResp.PendingBean levelPending = level.pending;
            data.pendingHigh = levelPending.high;
            data.pendingMedium = levelPending.medium;
            data.pendingLow = levelPending.low;
            // 已处理告警的统计
            BRMSAlarmOverviewGetSummaryResp.ProcessedBean levelProcessed = level.processed;
            data.processedHigh = levelProcessed.high;
            data.processedMedium = levelProcessed.medium;
            data.processedLow = levelProcessed.low;
            // 未处理告警的统计
            BRMSAlarmOverviewGetSummaryResp.UntreatedBean levelUnTreated = level.untreated;
            data.untreatedHigh = levelUnTreated.high;
            data.untreatedMedium = levelUnTreated.medium;
            data.untreatedLow = levelUnTreated.low;
            return data;
        }
        return null;
    }

    /**
     * Uses the same time and organisation parameters as getAlarmSummary and also sends the fixed
     * string "1,2,3" as the last query argument. Returns null if either data or its result list is
     * missing, and an empty list if the result list is empty.
     */
    @Override
    public List<AlarmSourceStatistics> getTopAlarmSourcesData(int orgType, String orgId, long startTime, long endTime) throws BusinessException {
        BRMSAlarmOverviewGetTopAlarmSourcesResp resp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi()
                .bRMSAlarmOverviewGetTopAlarmSources(ALARM_OVERVIEW_GET_TOP_ALARM_SOURCES,
                        String.valueOf(orgType), orgId, String.valueOf(startTime), endTime == -1 ? null : String.valueOf(endTime), "1,2,3"));
        // Both levels are checked because the loop below iterates results directly.
        if (resp.data != null && resp.data.results != null) {
            List<AlarmSourceStatistics> resultData = new ArrayList<>();
            List<BRMSAlarmOverviewGetTopAlarmSourcesResp.DataBean.ResultsBean> list = resp.data.results;
            for (BRMSAlarmOverviewGetTopAlarmSourcesResp.DataBean.ResultsBean resultsBean : list) {
                AlarmSourceStatistics data = new AlarmSourceStatistics();
                data.resourceId = resultsBean.resourceId;
                data.resourceName = resultsBean.resourceName;
                String highAlarmCount = resultsBean.highAlarmCount;
                // When the server gives no per-level counts at all, the entry's overall alarmCount
                // is used, with an empty or missing value shown as "0". Otherwise the three level
                // counts are added, each missing or non-numeric one counting as 0. For example,
                // high "5", medium null and low "2" give "7", while all three null with alarmCount
                // "" give "0".
                if (highAlarmCount == null && resultsBean.mediumAlarmCount == null && resultsBean.lowAlarmCount == null) {
                    data.alarmCount = getCountString(resultsBean.alarmCount);
                } else {
                    // The sum is built from ints, so the stored count is always a plain decimal
                    // string even if the server's level strings had other formatting.
                    data.alarmCount = String.valueOf(parseCountString(highAlarmCount)
                            + parseCountString(resultsBean.mediumAlarmCount)
                            + parseCountString(resultsBean.lowAlarmCount));
                }
                resultData.add(data);
            }
            return resultData;
        }
        return null;
    }

    /**
     * 将字符串解析为整数，为空或解析失败时返回0
     */
    private int parseCountString(String availableCount) {
        if (TextUtils.isEmpty(availableCount)) {
            return 0;
        }

        try {
            // Integer.parseInt throws for text such as "12a" or for values beyond the int range
            // such as "3000000000"; both end in the catch below and count as 0. A signed value
            // such as "-3" is accepted and returned as -3.
            return Integer.parseInt(availableCount);
        }catch (Exception e) {
            return 0;
        }
    }

    /**
     * 为空时返回"0"，否则原样返回
     */
    private String getCountString(String availableCount) {
        // TextUtils.isEmpty is true for both null and "", so either one becomes "0"; any other
        // text, numeric or not, passes through untouched.
        if (TextUtils.isEmpty(availableCount)) {
            return "0";
        }
        return availableCount;
    }

    /**
     * Unlike the source ranking, alarmCount is copied exactly as received, so a missing count
     * stays null here. Returns null if data or its result list is missing.
     */
    @Override
    public List<AlarmTypeStatistics> getTopAlarmTypesData(int orgType, String orgId, long startTime, long endTime) throws BusinessException {
        BRMSAlarmOverviewGetTopAlarmTypesResp resp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi()
                .bRMSAlarmOverviewGetTopAlarmTypes(ALARM_OVERVIEW_GET_TOP_ALARM_TYPES,
                        String.valueOf(orgType), orgId, String.valueOf(startTime), endTime == -1 ? null : String.valueOf(endTime)));
        if (resp.data != null && resp.data.results != null) {
            List<AlarmTypeStatistics> resultData = new ArrayList<>();
            List<BRMSAlarmOverviewGetTopAlarmTypesResp.DataBean.ResultsBean> list = resp.data.results;
            for (BRMSAlarmOverviewGetTopAlarmTypesResp.DataBean.ResultsBean resultsBean : list) {
                AlarmTypeStatistics data = new AlarmTypeStatistics();
                data.alarmTypeId = resultsBean.alarmTypeId;
                data.alarmTypeName = resultsBean.alarmTypeName;
                data.alarmCount = resultsBean.alarmCount;
                resultData.add(data);
            }
            return resultData;
        }
        return null;
    }

    @Override
    public AlarmTrendStatistics getTopAlarmTrend(int orgType, String orgId, long startTime, long endTime) throws BusinessException {
        // The request carries a language tag chosen from the device locale: "zh_CN" when
        // LocaleUtil reports Chinese, "en_US" in every other case.
        String lang = LocaleUtil.isChinese()?"zh_CN":"en_US";
        BRMSAlarmOverviewGetTrendResp resp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi()
                .bRMSAlarmOverviewGetTrend(ALARM_OVERVIEW_GET_TREND,
                        String.valueOf(orgType), orgId, lang, String.valueOf(startTime), endTime == -1 ? null : String.valueOf(endTime)));
        // The axis and the total, high, medium and low series are handed to the entity exactly as
        // the bean holds them; no length or consistency check is made between them.
        if (resp.data != null) {
            AlarmTrendStatistics alarmTrend = new AlarmTrendStatistics();
            alarmTrend.setAxis(resp.data.axis);
            alarmTrend.setTotal(resp.data.total);
            alarmTrend.setHigh(resp.data.high);
            alarmTrend.setMedium(resp.data.medium);
            alarmTrend.setLow(resp.data.low);
            return alarmTrend;
        }
        return null;
    }

    /**
     * Takes no filters; the endpoint returns counts for every channel type. Only data is checked
     * for null, so results is iterated directly, and each entry keeps type, type name, total count
     * and online count.
     */
    @Override
    public List<OmcChannelStatistics> getChannelStatisticsByType() throws BusinessException {
        BRMSOMCGetChannelStatisticsByChannelTypeResp resp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi()
                .bRMSOMCGetChannelStatisticsByChannelType(OMC_GET_CHANNEL_STATISTIC_BY_CHANNEL_TYPE));
        if (resp.data != null ) {
            List<OmcChannelStatistics> channelStatistics = new ArrayList<>();
            List<BRMSOMCGetChannelStatisticsByChannelTypeResp.DataBean.ResultsBean> list = resp.data.results;
            for (BRMSOMCGetChannelStatisticsByChannelTypeResp.DataBean.ResultsBean bean : list) {
                OmcChannelStatistics channelStatistic = new OmcChannelStatistics();
                channelStatistic.setChannelCount(bean.channelCount);
                channelStatistic.setChannelType(bean.channelType);
                channelStatistic.setChannelTypeName(bean.channelTypeName);
                channelStatistic.setOnlineChannelCount(bean.onlineChannelCount);
                channelStatistics.add(channelStatistic);
            }
            return channelStatistics;
        }
        return null;
    }

    @Override
    public List<OmcDeviceStatistics> getDeviceStatisticsByCategory() throws BusinessException {
        BRMSOMCGetDeviceStatisticsByDeviceCategoryResp resp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi()
                .bRMSOMCGetDeviceStatisticsByDeviceCategory(OMC_GET_DEVICE_STATISTIC_BY_DEVICE_CATEGORY));
        // This method alone checks the response code after execute: any code other than 1000 is
        // thrown as a BusinessException carrying the server's code and desc, before data is
        // examined.
        if (resp.code != 1000) {
            throw new BusinessException(resp.code, resp.desc);
        }
        // After the code check, a null data still leads to a null return rather than an exception.
        if (resp.data != null ) {
            List<OmcDeviceStatistics> deviceStatistics = new ArrayList<>();
            List<BRMSOMCGetDeviceStatisticsByDeviceCategoryResp.DataBean.ResultsBean> list = resp.data.results;
            for (BRMSOMCGetDeviceStatisticsByDeviceCategoryResp.DataBean.ResultsBean bean : list) {
                OmcDeviceStatistics deviceStatistic = new OmcDeviceStatistics();
                deviceStatistic.setDeviceCategory(bean.deviceCategory);
                deviceStatistic.setDeviceCategoryName(bean.deviceCategoryName);
                deviceStatistic.setDeviceCount(bean.deviceCount);
                deviceStatistic.setOnlineDeviceCount(bean.onlineDeviceCount);
                deviceStatistics.add(deviceStatistic);
            }
            return deviceStatistics;
        }
        return null;
    }

    @Override
    public List<OmcFaultStatistics> getFaultStatisticsLastSevenDays() throws BusinessException {
        // Fetches one entry per day for the endpoint's fixed seven-day window; each entry keeps
        // the date, the number of abnormal devices and the fault count. Returns null only when
        // data is missing.
        BRMSOMCGetLastDaysFaultStatisticsResp resp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi()
                .bRMSOMCGetLastDaysFaultStatistics(OMC_GET_LAST_DAYS_FAULT_STATISTICS));
        if (resp.data != null) {
            List<OmcFaultStatistics> faultStatistics = new ArrayList<>();
            List<BRMSOMCGetLastDaysFaultStatisticsResp.DataBean.ResultsBean> list = resp.data.results;
            for (BRMSOMCGetLastDaysFaultStatisticsResp.DataBean.ResultsBean bean : list) {
                OmcFaultStatistics faultStatistic = new OmcFaultStatistics();
                faultStatistic.setAbnormalDeviceCount(bean.abnormalDeviceCount);
                faultStatistic.setDate(bean.date);
                faultStatistic.setFaultCount(bean.faultCount);
                faultStatistics.add(faultStatistic);
            }
            return faultStatistics;
        }
        return null;
    }

    /**
     * The four filters are forwarded unchanged to the paged server query, and only pageData is
     * read from the response, so any paging totals are dropped. Returns null when data is missing.
     */
    @Override
    public List<OmcServerStatistics> getServerStatistics(String serverName, String ip, String status, String sortBy) throws BusinessException {
        BRMSOMCGetPageServersResp resp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi()
                .bRMSOMCGetPageServers(OMC_SERVER_STATISTICS, serverName, ip, status, sortBy));
        OmcServerStatistics serverStatistics = null;
        if (resp.data != null) {
            List<OmcServerStatistics> resultData = new ArrayList<>();
            List<BRMSOMCGetPageServersResp.DataBean.PageDataBean> pageData = resp.data.pageData;
            for (BRMSOMCGetPageServersResp.DataBean.PageDataBean pageDataBean : pageData) {
                // A new object is made on each pass, so every list entry is separate even though
                // the variable is declared outside the loop.
                serverStatistics = new OmcServerStatistics();
                serverStatistics.serverCode = pageDataBean.serverCode;
                serverStatistics.serverIp = pageDataBean.serverIp;
                serverStatistics.serverName = pageDataBean.serverName;
                serverStatistics.networkUsageRate = pageDataBean.networkUsageRate;
                serverStatistics.cpuUsageRate = pageDataBean.cpuUsageRate;
                serverStatistics.diskUsageRate = pageDataBean.diskUsageRate;
                serverStatistics.ramUsageRate = pageDataBean.ramUsageRate;
                serverStatistics.networkDownlinkSpeed = pageDataBean.networkDownlinkSpeed;
                serverStatistics.networkUplinkSpeed = pageDataBean.networkUplinkSpeed;
                serverStatistics.serviceCount = pageDataBean.serviceCount;
                serverStatistics.onlineServiceCount = pageDataBean.onlineServiceCount;
                serverStatistics.offlineServiceCount = pageDataBean.offlineServiceCount;
                serverStatistics.status = pageDataBean.status;
                serverStatistics.statusName = pageDataBean.statusName;
                // Usage rates, speeds, service counts, status and update time are copied as
                // delivered, without unit conversion or range checks.
                serverStatistics.updateTime = pageDataBean.updateTime;
                resultData.add(serverStatistics);
            }
            return resultData;
        }
        return null;
    }

    /**
     * Builds one result from the local and the network disk sections, each present or absent on
     * its own; an absent section leaves the matching field of the result unset, so callers must
     * check both. Returns null only when data is missing.
     */
    @Override
    public OmcDiskStatistics getStorageStatistics() throws BusinessException {
        BRMSStorageGetDiskStatisticsResp resp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi()
                .bRMSStorageGetDiskStatistics(STORAGE_GET_DISK_STATISTICS));
        if (resp.data != null) {
            OmcDiskStatistics statistics = new OmcDiskStatistics();
            if (resp.data.localDiskStatistics != null) {
                OmcDiskStatistics.LocalDiskStatistics localDiskStatistics =
                        new OmcDiskStatistics.LocalDiskStatistics();
                // Video, incident and other capacities are read without null checks, so a local
                // section that is present is expected to carry all three.
                StatisticsCapacityInfo videoCapacity = resp.data.localDiskStatistics.videoCapacity;
                localDiskStatistics.videoCapacityUsed = videoCapacity.used;
                localDiskStatistics.videoCapacityTotal = videoCapacity.total;
                StatisticsCapacityInfo pictureCapacity = resp.data.localDiskStatistics.pictureCapacity;
                // Picture capacity is optional: when missing, the two picture fields keep whatever
                // values a new LocalDiskStatistics starts with.
                if (pictureCapacity != null) {
                    localDiskStatistics.pictureCapacityUsed = pictureCapacity.used;
                    localDiskStatistics.pictureCapacityTotal = pictureCapacity.total;
                }
                StatisticsCapacityInfo incidentCapacity = resp.data.localDiskStatistics.incidentCapacity;
                localDiskStatistics.incidentCapacityUsed = incidentCapacity.used;
                localDiskStatistics.incidentCapacityTotal = incidentCapacity.total;
                StatisticsCapacityInfo otherCapacity = resp.data.localDiskStatistics.otherCapacity;
                localDiskStatistics.otherCapacityUsed = otherCapacity.used;
                localDiskStatistics.otherCapacityTotal = otherCapacity.total;
                statistics.localDiskStatistics = localDiskStatistics;
            }

            // Handled the same way as the local section: the network section has its own null
            // check, and only picture capacity may be missing within it.
            if (resp.data.netDiskStatistics != null) {
                OmcDiskStatistics.NetDiskStatistics netDiskStatistics = new OmcDiskStatistics.NetDiskStatistics();
                StatisticsCapacityInfo videoCapacity = resp.data.netDiskStatistics.videoCapacity;
                netDiskStatistics.videoCapacityUsed = videoCapacity.used;
                netDiskStatistics.videoCapacityTotal = videoCapacity.total;
                StatisticsCapacityInfo pictureCapacity = resp.data.netDiskStatistics.pictureCapacity;
                // When the network section has no picture capacity, its picture fields are left at
                // their initial values, as in the local section.
                if (pictureCapacity != null) {
                    netDiskStatistics.pictureCapacityUsed = pictureCapacity.used;
                    netDiskStatistics.pictureCapacityTotal = pictureCapacity.total;
                }
                StatisticsCapacityInfo incidentCapacity = resp.data.netDiskStatistics.incidentCapacity;
                netDiskStatistics.incidentCapacityUsed = incidentCapacity.used;
                netDiskStatistics.incidentCapacityTotal = incidentCapacity.total;
                StatisticsCapacityInfo otherCapacity = resp.data.netDiskStatistics.otherCapacity;
                netDiskStatistics.otherCapacityUsed = otherCapacity.used;
                netDiskStatistics.otherCapacityTotal = otherCapacity.total;
                statistics.netDiskStatistics = netDiskStatistics;
            }
            return statistics;
        }
        return null;
    }
}
