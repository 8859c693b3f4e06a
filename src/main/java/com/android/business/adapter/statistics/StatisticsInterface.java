package com.android.business.adapter.statistics;

import com.android.business.entity.statistics.AlarmSourceStatistics;
import com.android.business.entity.statistics.AlarmSummaryStatistics;
import com.android.business.entity.statistics.AlarmTrendStatistics;
import com.android.business.entity.statistics.AlarmTypeStatistics;
import com.android.business.entity.statistics.OmcChannelStatistics;
import com.android.business.entity.statistics.OmcDeviceStatistics;
import com.android.business.entity.statistics.OmcDiskStatistics;
import com.android.business.entity.statistics.OmcFaultStatistics;
import com.android.business.entity.statistics.OmcServerStatistics;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

/**
 * 模块描述：统计模块接口
 */
public interface StatisticsInterface {
    // 查询告警概览
    AlarmSummaryStatistics getAlarmSummary(int orgType, String orgId, long startTime, long endTime) throws BusinessException;
    // 查询排行最高的告警源
    List<AlarmSourceStatistics> getTopAlarmSourcesData(int orgType, String orgId, long startTime, long endTime) throws BusinessException;
    // 查询排行最高的告警类型
    List<AlarmTypeStatistics> getTopAlarmTypesData(int orgType, String orgId, long startTime, long endTime) throws BusinessException;
    // 查询告警趋势
    AlarmTrendStatistics getTopAlarmTrend(int orgType, String orgId, long startTime, long endTime) throws BusinessException;
    // 统计通道
    List<OmcChannelStatistics> getChannelStatisticsByType() throws BusinessException;
    // 统计设备
    List<OmcDeviceStatistics> getDeviceStatisticsByCategory() throws BusinessException;
    // 查询设备故障七天内统计
    List<OmcFaultStatistics> getFaultStatisticsLastSevenDays() throws BusinessException;
    // 根据查询条件获取服务器列表
    List<OmcServerStatistics> getServerStatistics(String serverName, String ip, String status, String sortBy) throws BusinessException;
    // 获取存储统计
    OmcDiskStatistics getStorageStatistics() throws BusinessException;
}
