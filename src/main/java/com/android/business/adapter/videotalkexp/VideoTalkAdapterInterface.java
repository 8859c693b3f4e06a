/*
 * Declares the video-talk operations an adapter must supply: registering a user, checking for
 * updates, mapping codes to call numbers, fetching call logs, and reading or setting the
 * subscription and service status. Each method returns plain values or entity lists and reports
 * failure through BusinessException.
 */
package com.android.business.adapter.videotalkexp;

import com.android.business.entity.VideoTalkInfo;
import com.android.business.entity.VideoTalkLogInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.List;
import java.util.Map;

public interface VideoTalkAdapterInterface {

    String vtTalkUserRegister(String deviceId, String code, String pageType) throws BusinessException;

    String checkVtTalkUpdate() throws BusinessException;

    /**
     * Builds a string-to-string map from the given code and type lists.
     */
    Map<String, String> queryVtCallNumbersByCodes(List<String> codes, List<String> types) throws BusinessException;

    /**
     * Paging comes from offset and limit, and the other string arguments describe which log
     * entries to return and how to order them.
     */
    List<VideoTalkLogInfo> expressloggetVideoTalkLog(int offset, int limit, String deviceId, String startTime, String endTime, String name, String direction , String sortKey) throws BusinessException;

    List<VideoTalkInfo> getCallLogList(String talkTime, String startDate, String endDate, String callType, List<String> codes) throws BusinessException;

    String getVtTalkUserSubscribeStatus() throws BusinessException;

    void setVtTalkUserSubscribeStatus(String status) throws BusinessException;

    String getServiceStatus() throws  BusinessException;
}
