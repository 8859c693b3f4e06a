/*
 * Declares the passenger-flow queries: counts over a start and end time for a list of groups or of
 * channels, the groups under a group id, and real-time figures for one group, each able to throw
 * BusinessException.
 */
package com.android.business.adapter.passengerflow;

import com.android.business.entity.passenger.PassengerFlowInfo;
import com.android.business.entity.passenger.PassengerGroup;
import com.android.business.entity.passenger.PassengerRealInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

/**
 * 客流统计接口
 */
public interface PassengerFlowInterface {
    PassengerFlowInfo getCountsDataByGroup(String startTime, String endTime, List<String> groupList) throws BusinessException;

    PassengerFlowInfo getCountsDataByChannels(String startTime, String endTime, List<String> channelList) throws BusinessException;

    List<PassengerGroup> getPassengerGroups(String groupId) throws BusinessException;

    PassengerRealInfo getPassengerReals(String groupId) throws BusinessException;
}
