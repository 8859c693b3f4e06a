/*
 * Implements the passenger-flow queries against the platform's intelligence-analyse REST paths,
 * through the mobile API that DataAdapterImpl holds. Each method fills a request from its
 * arguments, runs it through ResponseHelper.execute and builds the returned entity. The two
 * statistics queries differ only in the path used and in whether the ids go out as groupIds or
 * channelIds. The single instance comes from getInstance.
 */
package com.android.business.adapter.passengerflow;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.entity.passenger.PassengerFlowInfo;
import com.android.business.entity.passenger.PassengerGroup;
import com.android.business.entity.passenger.PassengerRealInfo;
import com.talberel.autonet.dataadapterexpress.bean.ExpressPeopleCountCountByChannelParam;
import com.talberel.autonet.dataadapterexpress.bean.ExpressPeopleCountCountByGroupParam;
import com.talberel.autonet.dataadapterexpress.bean.ExpressPeopleCountGetGroupsResp;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.List;

import network.ResponseHelper;

/**
 * 客流统计：按组/按通道的历史统计，客流组，组的实时客流
 */
public class PassengerFlowV8Impl implements PassengerFlowInterface {
    protected String EXPRESS_PEOPLECOUNT_COUNTBYCHANNEL = "/brms/api/v1.1/intelligence-analyse/passenger-flow/channel/history/statistics";
    protected String EXPRESS_PEOPLECOUNT_COUNTBYGROUP = "/brms/api/v1.1/intelligence-analyse/passenger-flow/group/history/statistics";
    protected String EXPRESS_PEOPLECOUNT_GETGROUPS = "/brms/api/v1.1/intelligence-analyse/passenger-flow/group/list";
    /**
     * The %s is filled with the group id by getPassengerReals, so group "g1" gives a path ending
     * in /group/g1/realtime.
     */
    protected String EXPRESS_PEOPLECOUNT_GETREALINFO = "/brms/api/v1.1/intelligence-analyse/passenger-flow/group/%s/realtime";

    /**
     * Holder class: the instance is created when getInstance first touches Instance, and the JVM's
     * class initialisation makes that creation happen once across threads.
     */
    static class Instance {
        static PassengerFlowV8Impl instance = new PassengerFlowV8Impl();
    }

    public static PassengerFlowInterface getInstance() {
        return Instance.instance;
    }

    /**
     * The span is sent as countDate (start) and countType (end).
     */
    @Override
    public PassengerFlowInfo getCountsDataByGroup(String startTime, String endTime, List<String> groupList) throws BusinessException {
        ExpressPeopleCountCountByGroupParam param = new ExpressPeopleCountCountByGroupParam();
        param.countDate = startTime;
        param.countType = endTime;
        param.groupIds = groupList;
        // timestamp is taken at the moment the request is built, in milliseconds since the epoch.
        param.timestamp = System.currentTimeMillis();
        ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressPeopleCountCountByGroup(EXPRESS_PEOPLECOUNT_COUNTBYGROUP, param));
        return new PassengerFlowInfo();
    }

    @Override
    public PassengerFlowInfo getCountsDataByChannels(String startTime, String endTime, List<String> channelList) throws BusinessException {
        ExpressPeopleCountCountByChannelParam param = new ExpressPeopleCountCountByChannelParam();
        param.countDate = startTime;
        param.countType = endTime;
        param.channelIds = channelList;
        // Same request shape as the group query, with the channel ids in place of group ids.
        param.timestamp = System.currentTimeMillis();
        ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressPeopleCountCountByChannel(EXPRESS_PEOPLECOUNT_COUNTBYCHANNEL, param));
        return new PassengerFlowInfo();
    }

    @Override
    public List<PassengerGroup> getPassengerGroups(String groupId) throws BusinessException {
        ExpressPeopleCountGetGroupsResp resp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressPeopleCountGetGroups(EXPRESS_PEOPLECOUNT_GETGROUPS, groupId));
        List<PassengerGroup> groups = new ArrayList<>();
        // A missing response, data or results gives an empty list rather than null. Otherwise each
        // result becomes one PassengerGroup carrying only its id and name, in server order, so
        // three results give three groups.
        if (resp != null && resp.data != null && resp.data.results != null) {
            for (int i = 0; i < resp.data.results.size(); i++) {
                PassengerGroup group = new PassengerGroup();
                group.groupId = resp.data.results.get(i).groupId;
                group.groupName = resp.data.results.get(i).groupName;
                groups.add(group);
            }
        }
        return groups;
    }

    @Override
    public PassengerRealInfo getPassengerReals(String groupId) throws BusinessException {
        ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressPeopleCountGetRealInfo(String.format(EXPRESS_PEOPLECOUNT_GETREALINFO, groupId)));
        return new PassengerRealInfo();
    }
}
