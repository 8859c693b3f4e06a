/*
 * Asks a device for the temperature at one point of a channel and turns the reply into a
 * TemperatureInfo. The device command is a JSON object with method "dev.getPointTemper". It
 * travels as a string inside a platform transport request that also carries client identity from
 * ClientInfoProvider. The reply's outputData string is parsed back as JSON. The method returns
 * null unless that reply reports success. A single shared instance is handed out through
 * getInstance.
 */
package com.android.business.adapter.temperature;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.entity.TemperatureInfo;
import com.talberel.autonet.dataadapterexpress.bean.DMSDeviceTransportDataParam;
import com.talberel.autonet.dataadapterexpress.bean.DMSDeviceTransportDataResp;
import com.dalvotra.base.business.BusinessException;

import org.json.JSONException;
import org.json.JSONObject;

import util.SpanUtils;

import network.ClientInfoProvider;
import network.ResponseHelper;

public class TemperatureImpl implements TemperatureInterface {

    /**
     * Holder class: the shared instance is built when getInstance first touches Instance, so it is
     * created lazily through class loading.
     */
    static class Instance {
        static TemperatureImpl instance = new TemperatureImpl();
    }

    public static TemperatureInterface getInstance() {
        return Instance.instance;
    }

    /**
     * Endpoint path for the API call. The same path is also written into the data bean's optional
     * field.
     */
    public String DMS_DEVICE_TRANSPORT = "/admin/API/DMS/Device/TransportData";

    @Override
    public TemperatureInfo getPointTemperature(int id, int channel, String deviceCode, float x, float y,
                                               float width, float height) throws BusinessException {
        // The outer envelope names the platform method and the client. The device itself only sees
        // the inputData string set further down.
        DMSDeviceTransportDataParam dmsDeviceTransportDataParam = new DMSDeviceTransportDataParam();
        dmsDeviceTransportDataParam.clientMac = ClientInfoProvider.getInstance().getClientMac();
        dmsDeviceTransportDataParam.clientPushId = ClientInfoProvider.getInstance().getClientPushId();
        dmsDeviceTransportDataParam.clientType = ClientInfoProvider.getInstance().getClientType();
        dmsDeviceTransportDataParam.project = ClientInfoProvider.getInstance().getProject();
        dmsDeviceTransportDataParam.method = "DMS.Device.TransportData";
        DMSDeviceTransportDataParam.DataBean dmsDeviceTransportDatabBean = new DMSDeviceTransportDataParam.DataBean();
        dmsDeviceTransportDatabBean.optional = "/admin/API/DMS/Device/TransportData";
        dmsDeviceTransportDatabBean.deviceCode = deviceCode;
        dmsDeviceTransportDataParam.data = dmsDeviceTransportDatabBean;
        // The id is expected back in the reply. Only x and y are sent to the device; width and
        // height never leave this method and are only copied into the result.
        JSONObject JO = new JSONObject();
        try {
            JO.put("id", id);
            JO.put("method", "dev.getPointTemper");
            JSONObject params = new JSONObject();
            params.put("ChnlNo", channel);
            params.put("DevID", deviceCode);
            params.put("nX", x);
            params.put("nY", y);
            JO.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dmsDeviceTransportDataParam.data.inputData = JO.toString();
        DMSDeviceTransportDataResp dmsDeviceTransportDataResp = ResponseHelper.checkResponse(DataAdapterImpl.getInstance()
                .getiMobileApi().dMSDeviceTransportData(DMS_DEVICE_TRANSPORT, dmsDeviceTransportDataParam));
        // A missing response, response data or outputData falls through to the null return.
        if (dmsDeviceTransportDataResp != null && dmsDeviceTransportDataResp.data != null) {
            String outputData = dmsDeviceTransportDataResp.data.outputData;
            if (outputData != null) {
                try {
                    JSONObject jsonObject = new JSONObject(outputData);
                    // optBoolean yields false when "result" is absent, so only an explicit true
                    // produces a value.
                    if (jsonObject.optBoolean("result")) {
                        String id2 = jsonObject.optString("id");
                        JSONObject jsonObject1 = jsonObject.optJSONObject("params");
                        // The average temperature is passed to SpanUtils.roundDouble with
                        // precision 1 before it is stored together with the unit code and the
                        // caller's geometry.
                        double double1 = jsonObject1.optDouble("TemperAver");
                        int temperUnit = jsonObject1.optInt("TemperUnit");
                        TemperatureInfo temperatureInfo = new TemperatureInfo(id2,
                                SpanUtils.roundDouble(double1, 1), temperUnit, x, y, width, height);
                        return temperatureInfo;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached when the reply is missing, incomplete or not successful, or when outputData is
        // not valid JSON.
        return null;
    }
}
