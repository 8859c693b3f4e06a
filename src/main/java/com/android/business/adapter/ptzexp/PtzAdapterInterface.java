/*
 * Declares pan-tilt-zoom control for a channel: direction moves, preset point operations and
 * listing, and two three-dimensional positioning calls. operateSitPostion takes string coordinates
 * with an action, and operateSitPosition takes an integer rectangle and picture size.
 */
package com.android.business.adapter.ptzexp;

import com.android.business.entity.ChannelInfo;
import com.android.business.entity.PtzPrePointInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

/**
 * 云台控制接口
 */
public interface PtzAdapterInterface {
    int operatePTZ(ChannelInfo.PtzOperation operation, int speed, String channelId, boolean isCallPrePoint) throws BusinessException;

    int operatePtzPrePoint(PtzPrePointInfo.PtzPrePointOperation operation, String channelId, int pointId, String index, String limitTime) throws BusinessException;

    List<PtzPrePointInfo> queryPtzPrePoints(String channelId) throws BusinessException;

    void operateSitPostion(String action, String channelId, String xpoint, String ypoint, String speed) throws BusinessException;

    void operateSitPosition(String channelId, int xpoint, int ypoint, int length, int width, int imgWidth, int imgHeight, String speed) throws BusinessException;
}
