/*
 * Drives pan-tilt-zoom control through the platform's DMS endpoints. Each method puts its
 * arguments into a fresh HashMap, mostly as strings, and sends it via the mobile API from
 * DataAdapterImpl wrapped in ResponseHelper.execute. Every write operation goes through
 * dMSPtzOperate with a different path, and only the preset-point listing uses its own call. Both
 * positioning methods share one path and are told apart only by the keys they send.
 */
package com.android.business.adapter.ptzexp;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.PtzPrePointInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ResponseHelper;

/**
 * 云台控制：方向、预置点、三维定位
 */
public class PtzAdapterV8Impl implements PtzAdapterInterface {
    protected String DMS_PTZ_OPERATEDIRECT = "/admin/API/DMS/Ptz/OperateDirect";
    protected String DMS_PTZ_OPERATEPRESETPOINT = "/admin/API/DMS/Ptz/OperatePresetPoint";
    protected String DMS_PTZ_GETPRESETPOINTS = "/admin/API/DMS/Ptz/GetPresetPoints";
    /**
     * Used by both operateSitPostion and operateSitPosition. The first sends action and string
     * points, the second a rectangle and picture size.
     */
    protected String DMS_PTZ_SITPOSITION = "/admin/API/DMS/Ptz/SitPosition";

    static class Instance {
        static PtzAdapterV8Impl instance = new PtzAdapterV8Impl();
    }

    public static PtzAdapterInterface getInstance() {
        return Instance.instance;
    }

    /**
     * Sends the operation by name; isCallPrePoint stops the movement (0) instead of starting it (1).
     * Returns 0 once the platform accepts it (a refusal throws).
     */
    @Override
    public int operatePTZ(ChannelInfo.PtzOperation operation, int speed, String channelId, boolean isCallPrePoint) throws BusinessException {
        Map<String, Object> param = new HashMap<>();
        param.put("channelId", channelId);
        // The enum constant's name is what the platform receives, so renaming a PtzOperation
        // constant changes the request.
        param.put("direct", operation.name());
        // One speed value sets both axes, so speed 4 sends stepX "4" and stepY "4".
        param.put("stepX", String.valueOf(speed));
        param.put("stepY", String.valueOf(speed));
        param.put("command", isCallPrePoint ? "0" : "1");
        ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().dMSPtzOperate(DMS_PTZ_OPERATEDIRECT, param));
        return 0;
    }

    @Override
    public int operatePtzPrePoint(PtzPrePointInfo.PtzPrePointOperation operation, String channelId, int pointId, String index, String limitTime) throws BusinessException {
        Map<String, Object> param = new HashMap<>();
        param.put("channelId", channelId);
        // As with direct, the PtzPrePointOperation constant name is sent, and pointId goes out as
        // its decimal text, so 3 becomes "3".
        param.put("operateType", operation.name());
        param.put("presetPointCode", String.valueOf(pointId));
        param.put("index", index);
        param.put("limitTime", limitTime);
        ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().dMSPtzOperate(DMS_PTZ_OPERATEPRESETPOINT, param));
        // Like operatePTZ, returns 0 once execute returns.
        return 0;
    }

    @Override
    public List<PtzPrePointInfo> queryPtzPrePoints(String channelId) throws BusinessException {
        Map<String, Object> param = new HashMap<>();
        param.put("channelId", channelId);
        List<PtzPrePointInfo> points = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().dMSPtzGetPresetPoints(DMS_PTZ_GETPRESETPOINTS, param)).data;
        // A response with no data gives a new empty list, so callers never receive null from here.
        return points == null ? new ArrayList<PtzPrePointInfo>() : points;
    }

    @Override
    public void operateSitPostion(String action, String channelId, String xpoint, String ypoint, String speed) throws BusinessException {
        Map<String, Object> param = new HashMap<>();
        param.put("channelId", channelId);
        param.put("action", action);
        param.put("pointX", xpoint);
        param.put("pointY", ypoint);
        param.put("speed", speed);
        ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().dMSPtzOperate(DMS_PTZ_SITPOSITION, param));
    }

    /**
     * Three-dimensional positioning on a rectangle drawn on the picture: the centre point and the
     * size of the rectangle against the picture size.
     */
    @Override
    public void operateSitPosition(String channelId, int xpoint, int ypoint, int length, int width, int imgWidth, int imgHeight, String speed) throws BusinessException {
        Map<String, Object> param = new HashMap<>();
        param.put("channelId", channelId);
        // Integer arguments become decimal strings here, while speed is already a string and
        // passes through unchanged.
        param.put("pointX", String.valueOf(xpoint));
        param.put("pointY", String.valueOf(ypoint));
        param.put("length", String.valueOf(length));
        param.put("width", String.valueOf(width));
        param.put("imgWidth", String.valueOf(imgWidth));
        param.put("imgHeight", String.valueOf(imgHeight));
        param.put("speed", speed);
        ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().dMSPtzOperate(DMS_PTZ_SITPOSITION, param));
    }
}
