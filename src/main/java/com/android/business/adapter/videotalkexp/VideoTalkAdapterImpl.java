/*
 * Wraps the video-talk endpoints of the mobile API: update check, alarm and call logs, service
 * port lookup, device call-number lookup, subscribe status and phone registration. Each method
 * takes the API handle from the DataAdapterImpl singleton, calls one path from the constant table,
 * and unwraps the response through ResponseHelper. It then copies the needed fields into app
 * entities or returns a single value. Registration is the only multi-step flow: it makes an RSA
 * key pair, gets an encrypted AES key and vector back, encrypts a hashed password with them,
 * registers, and maps error codes through filtration.
 */
package com.android.business.adapter.videotalkexp;

import android.text.TextUtils;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.adapter.messageexp.RSAUtils;
import com.android.business.entity.VideoTalkInfo;
import com.android.business.entity.VideoTalkLogInfo;
import com.android.business.expressSDK.SigUtils;
import com.talberel.autonet.dataadapterexpress.bean.ExpressloggetVTalkAppAlarmLogResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressservergetServiceResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressvtalkCallLoggetCallLogListParam;
import com.talberel.autonet.dataadapterexpress.bean.ExpressvtalkCallLoggetCallLogListResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressvtalkCallLoggetCallNumbersParam;
import com.talberel.autonet.dataadapterexpress.bean.ExpressvtalkCallLoggetCallNumbersResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressvtalkPhonegenerateParam;
import com.talberel.autonet.dataadapterexpress.bean.ExpressvtalkPhonegenerateResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressvtalkPhoneregisterParam;
import com.talberel.autonet.dataadapterexpress.bean.ExpressvtalkPhoneregisterResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressvtalkPhonesetUserSubscribeStatusParam;
import com.dalvotra.base.business.BusinessException;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ResponseHelper;

public class VideoTalkAdapterImpl implements VideoTalkAdapterInterface{
    /**
     * Paths containing %s are completed with String.format before use; the get and set
     * subscribe-status paths are the same string and differ only in which API method is called.
     */
    protected String EXPRESS_VTALKPHONE_CHECKUPDATE = "/admin/API/vtalk/phone/checkUpdate/%s";
    protected String EXPRESS_VTALKCALLLOG_GETCALLNUMBERS = "/OBMS/vtalk/callLog/callNumbers";
    protected String EXPRESS_VTALKPHONE_SETUSERDEVICETOKEN = "/admin/API/vtalk/phone/user/device/token";
    protected String EXPRESS_VTALKPHONE_SETUSERSUBSCRIBESTATUS = "/admin/API/vtalk/phone/user/subscribe/status";
    protected String EXPRESS_VTALKPHONE_GETUSERSUBSCRIBESTATUS = "/admin/API/vtalk/phone/user/subscribe/status";
    protected String EXPRESS_LOG_GETVTALKAPPALARMLOG = "/admin/API/log/vTalk/app/alarm";
    protected String EXPRESS_SERVER_GETSERVICE = "/admin/API/server/serviceStatus/%s";
    protected String EXPRESS_VTALKCALLLOG_GETCALLLOGLIST = "/OBMS/vtalk/callLogList";
    protected String EXPRESS_VTALKPHONE_REGISTER = "/admin/API/vtalk/phone/register";
    protected String EXPRESS_VTALKPHONE_GENERATE = "/admin/API/config/encrypt/key/generate";

    /**
     * Returns the one instance created by the nested holder on first use.
     */
    public static VideoTalkAdapterImpl getInstance() {
        return Instance.instance;
    }

    static class Instance {
        static VideoTalkAdapterImpl instance = new VideoTalkAdapterImpl();
    }

    @Override
    public String checkVtTalkUpdate() throws BusinessException {
        // The update path is formatted with "1", and only data.newVersion is returned from the
        // unwrapped response.
        return ResponseHelper.unwrap(DataAdapterImpl.getInstance().getiMobileApi().expressvtalkPhonecheckUpdate(
                String.format(EXPRESS_VTALKPHONE_CHECKUPDATE, "1"))).data.newVersion;
    }

    @Override
    public List<VideoTalkLogInfo> expressloggetVideoTalkLog(int page, int pageSize, String alarmCode, String channelId, String channelName, String deviceName,
                                                                              String time, String eventType) throws BusinessException {
        // Paging values go out as strings, and the six filters follow in this fixed positional
        // order after them.
        ExpressloggetVTalkAppAlarmLogResp expressloggetVTalkAppAlarmLogResp = ResponseHelper.unwrap(DataAdapterImpl.getInstance().getiMobileApi().expressloggetVTalkAppAlarmLog(
                EXPRESS_LOG_GETVTALKAPPALARMLOG, String.valueOf(page), String.valueOf(pageSize), alarmCode, channelId, channelName, deviceName, time, eventType));
        // A null unwrapped response becomes BusinessException code 1; the result code itself is
        // not checked, so any non-null response is read as data.
        if (expressloggetVTalkAppAlarmLogResp == null) {
            throw new BusinessException(1);
        }

        List<VideoTalkLogInfo> pageData = new ArrayList<>();
        // Every page item becomes one VideoTalkLogInfo through its setters, including
        // subeventType, which is not among the query filters.
        for (ExpressloggetVTalkAppAlarmLogResp.DataBean.PageDataBean pageDataBean : expressloggetVTalkAppAlarmLogResp.data.pageData) {
            VideoTalkLogInfo videoTalkLogInfo = new VideoTalkLogInfo();
            videoTalkLogInfo.setAlarmCode(pageDataBean.alarmCode);
            videoTalkLogInfo.setChannelId(pageDataBean.channelId);
            videoTalkLogInfo.setChannelName(pageDataBean.channelName);
            videoTalkLogInfo.setDeviceName(pageDataBean.deviceName);
            videoTalkLogInfo.setTime(pageDataBean.time);
            videoTalkLogInfo.setEventType(pageDataBean.eventType);
            videoTalkLogInfo.setSubeventType(pageDataBean.subeventType);
            pageData.add(videoTalkLogInfo);
        }
        return pageData;
    }

    @Override
    public List<VideoTalkInfo> getCallLogList(String startTime, String endTime, String page, String pageSize, List<String> deviceCode) throws BusinessException {
        // The param constructor takes deviceCode, page, pageSize, startTime, endTime, an order
        // different from this method's own parameters, so swapping arguments here would send the
        // wrong values.
        ExpressvtalkCallLoggetCallLogListParam expressvtalkCallLoggetCallLogListParam = new ExpressvtalkCallLoggetCallLogListParam(deviceCode, page, pageSize, startTime, endTime);
        ExpressvtalkCallLoggetCallLogListResp expressvtalkCallLoggetCallLogListResp = ResponseHelper.unwrap(DataAdapterImpl.getInstance().getiMobileApi()
                .expressvtalkCallLoggetCallLogList(EXPRESS_VTALKCALLLOG_GETCALLLOGLIST, expressvtalkCallLoggetCallLogListParam));
        // Same null rule as the alarm log: a null response throws code 1 and the result code is
        // not inspected.
        if (expressvtalkCallLoggetCallLogListResp == null) {
            throw new BusinessException(1);
        }

        List<VideoTalkInfo> pageData = new ArrayList<>();
        // Each call record is copied field by field, both raw and formatted call and talk times,
        // into one VideoTalkInfo.
        for (ExpressvtalkCallLoggetCallLogListResp.DataBean.PageDataBean pageDataBean : expressvtalkCallLoggetCallLogListResp.data.pageData) {
            VideoTalkInfo videoTalkInfo = new VideoTalkInfo();
            videoTalkInfo.setCallNumber(pageDataBean.callNumber);
            videoTalkInfo.setDeviceName(pageDataBean.deviceName);
            videoTalkInfo.setCallTime(pageDataBean.callTime);
            videoTalkInfo.setTalkTime(pageDataBean.talkTime);
            videoTalkInfo.setFormatTalkTime(pageDataBean.formatTalkTime);
            videoTalkInfo.setFormatCallTime(pageDataBean.formatCallTime);
            videoTalkInfo.setCallType(pageDataBean.callType);
            videoTalkInfo.setEndState(pageDataBean.endState);
            videoTalkInfo.setId(pageDataBean.id);
            pageData.add(videoTalkInfo);
        }
        return pageData;
    }

    @Override
    public String getServiceStatus() throws BusinessException {
        // The service-status path is completed with the name SwitchCenter.
        ExpressservergetServiceResp expressservergetServiceResp = ResponseHelper.unwrap(DataAdapterImpl.getInstance().getiMobileApi().expressservergetService(
                String.format(EXPRESS_SERVER_GETSERVICE, "SwitchCenter")));
        if (expressservergetServiceResp == null) {
            throw new BusinessException(1);
        }

        // When data is missing the port falls back to the fixed string "5080"; otherwise
        // servicePort is returned as the server gave it, even if null.
        return expressservergetServiceResp.data == null ? "5080": expressservergetServiceResp.data.servicePort;
    }

    @Override
    public String getVtTalkUserSubscribeStatus() throws BusinessException{
        // Returns the raw subscribeStatus string from the unwrapped response, with no code check.
        return ResponseHelper.unwrap(DataAdapterImpl.getInstance().getiMobileApi().
                expressvtalkPhonegetUserSubscribeStatus(EXPRESS_VTALKPHONE_GETUSERSUBSCRIBESTATUS)).data.subscribeStatus;
    }

    @Override
    public Map<String, String> queryVtCallNumbersByCodes(List<String> callNumbers, List<String> deviceCodes) throws BusinessException {
        // The param takes device codes first and call numbers second, the reverse of this method's
        // parameters.
        ExpressvtalkCallLoggetCallNumbersParam expressvtalkCallLoggetCallNumbersParam = new ExpressvtalkCallLoggetCallNumbersParam(deviceCodes, callNumbers);
        ExpressvtalkCallLoggetCallNumbersResp expressvtalkCallLoggetCallNumbersResp = ResponseHelper.unwrap(DataAdapterImpl.getInstance().getiMobileApi()
                .expressvtalkCallLoggetCallNumbers(EXPRESS_VTALKCALLLOG_GETCALLNUMBERS, expressvtalkCallLoggetCallNumbersParam));
        // Keyed by call number with the device code as value, so a repeated call number keeps the
        // last device put; for example items (D1, 8001) and (D2, 8001) give {8001=D2}. Entries
        // with either field null are skipped, and a missing data block yields an empty map.
        Map<String, String> deviceCallNumbersMap = new HashMap<>();
        if (expressvtalkCallLoggetCallNumbersResp.data != null
                && expressvtalkCallLoggetCallNumbersResp.data.deviceCallNumbers != null) {
            for (ExpressvtalkCallLoggetCallNumbersResp.DataBean.DeviceCallNumbersBean deviceCallNumbersBean : expressvtalkCallLoggetCallNumbersResp.data.deviceCallNumbers) {
                if (deviceCallNumbersBean.deviceCode != null && deviceCallNumbersBean.callNumber != null) {
                    deviceCallNumbersMap.put(deviceCallNumbersBean.callNumber, deviceCallNumbersBean.deviceCode);
                }
            }
        }
        return deviceCallNumbersMap;
    }

    @Override
    public void setVtTalkUserSubscribeStatus(String status) throws BusinessException{
        ExpressvtalkPhonesetUserSubscribeStatusParam param = new ExpressvtalkPhonesetUserSubscribeStatusParam(status);
        // The unwrapped response is not read, so this method returns normally whatever code it
        // carries.
        ResponseHelper.unwrap(DataAdapterImpl.getInstance().getiMobileApi()
                .expressvtalkPhonesetUserSubscribeStatus(EXPRESS_VTALKPHONE_SETUSERSUBSCRIBESTATUS, param));
    }

    @Override
    public String vtTalkUserRegister(String username, String pwd, String deviceToken) throws BusinessException{
        // If createKeys returns null, both key strings stay empty and the empty public key is
        // still sent to the server.
        String publicKeyStr = "";
        String privateKeyStr = "";
        // A fresh 1024-bit RSA pair is made for each registration; only the public half is sent,
        // and the private half stays in this method to decrypt the reply.
        Map<String, String> keyMap = RSAUtils.createKeys(1024);
        if(null != keyMap){
            publicKeyStr = keyMap.get("publicKey");
            privateKeyStr = keyMap.get("privateKey");
        }
        String encryptPwd = null;
        try {
            ExpressvtalkPhonegenerateParam param = new ExpressvtalkPhonegenerateParam(publicKeyStr);
            // The server replies with the AES secret key and vector encrypted under the supplied
            // public key.
            ExpressvtalkPhonegenerateResp expressvtalkPhonegenerateResp = ResponseHelper.unwrap(DataAdapterImpl.getInstance().getiMobileApi()
                    .expressvtalkPhonegenerate(EXPRESS_VTALKPHONE_GENERATE, param));
            String key = "";
            // Each part is decrypted only when present; an empty field, or an algorithm or
            // key-format failure that is only printed, leaves that part as an empty string.
            if(!TextUtils.isEmpty(expressvtalkPhonegenerateResp.data.secretKey)){
                try {
                    key = RSAUtils.privateDecrypt(expressvtalkPhonegenerateResp.data.secretKey, RSAUtils.getPrivateKey(privateKeyStr));
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (InvalidKeySpecException e) {
                    e.printStackTrace();
                }
            }
            String vector = "";
            if(!TextUtils.isEmpty(expressvtalkPhonegenerateResp.data.secretVector)){
                try {
                    vector = RSAUtils.privateDecrypt(expressvtalkPhonegenerateResp.data.secretVector, RSAUtils.getPrivateKey(privateKeyStr));
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (InvalidKeySpecException e) {
                    e.printStackTrace();
                }
            }
            // The password becomes md5hex(md5hex(username + md5hex(pwd))), and that hex string is
            // AES-CBC encrypted with the decrypted key and vector.
            encryptPwd = SigUtils.encryptWithAESCBCWithIV(SigUtils.md5hex(SigUtils.md5hex(username+ SigUtils.md5hex(pwd))), key, vector);
        } catch (BusinessException e1) {
            e1.printStackTrace();
            SigUtils.md5hex(SigUtils.md5hex(username+ SigUtils.md5hex(pwd)));
            encryptPwd = null;
        }
        ExpressvtalkPhoneregisterParam expressvtalkPhoneregisterParam = new ExpressvtalkPhoneregisterParam(username, encryptPwd, deviceToken);
        ExpressvtalkPhoneregisterResp expressvtalkPhoneregisterResp = ResponseHelper.unwrap(DataAdapterImpl.getInstance().getiMobileApi()
                .expressvtalkPhoneregister(EXPRESS_VTALKPHONE_REGISTER, expressvtalkPhoneregisterParam));
        // filtration returns only for codes 0 and 1000; any other code, or a null response, throws
        // before sipId is read.
        filtration(expressvtalkPhoneregisterResp);
        return expressvtalkPhoneregisterResp.data.sipId;
    }

    // Returns on success, otherwise maps the server code to a local error code and throws it.
    private void filtration(ExpressvtalkPhoneregisterResp resp) throws BusinessException {
        int code;
        if (resp != null) {
            // Example: server code 6004 sets code 17002, which is then thrown with "17002" as its
            // message; 2216 passes through unchanged, and any code not listed becomes 1.
            switch (resp.code) {
                case 0:
                case 1000:
                    return;
                case 2144:
                    code = 2217;
                    break;
                case 2179:
                    code = 2218;
                    break;
                case 2216:
                    code = 2216;
                    break;
                case 6004:
                    code = 17002;
                    break;
                case 6118:
                    code = 2026;
                    break;
                case 6133:
                    code = 2027;
                    break;
                case 6140:
                    code = 17004;
                    break;
                case 6146:
                    code = 17005;
                    break;
                case 6150:
                    code = 17001;
                    break;
                case 6151:
                    code = 17003;
                    break;
                case 8043:
                    code = 11001;
                    break;
                case 8044:
                    code = 17006;
                    break;
                case 2001:
                    code = 2011;
                    break;
                case 2002:
                    code = 2008;
                    break;
                case 2003:
                    code = 2009;
                    break;
                case 2004:
                    code = 2019;
                    break;
                case 2005:
                    code = 2020;
                    break;
                case 2006:
                    code = 2021;
                    break;
                default:
                    code = 1;
                    break;
            }
        } else {
            // A null response maps to local code 10.
            code = 10;
        }
        throw new BusinessException(code, ""+code);
    }

}
