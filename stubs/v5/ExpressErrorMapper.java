// Stand-in for the vendor SDK's stream-parameter builder (v5.ExpressErrorMapper): one constructor per stream kind, build() gives the play JSON.
package v5;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressErrorMapper {
    private final String mClassName;
    private final JSONObject mParams = new JSONObject();
    private String mContext = "";

    /** RTSP real-time stream. */
    public ExpressErrorMapper(String token, String url, String user, String pwd, int encryptType, String psk,
            double offset, String deviceId, int channel, int streamType, boolean isOpt, boolean isTls) {
        mClassName = "RTSPRTCamera";
        put("token", token).put("url", url).put("user", user).put("pwd", pwd).put("encryptType", encryptType)
                .put("psk", psk).put("offsetTime", offset).put("deviceId", deviceId).put("channel", channel)
                .put("streamType", streamType).put("isOpt", isOpt).put("isTls", isTls);
    }

    /** RTSP playback stream, by file or time span. */
    public ExpressErrorMapper(String token, String url, String user, String pwd, int encryptType, String psk,
            double offset, boolean isPlayBackByTime, int speed, String deviceId, int channel, int streamType,
            boolean isOpt, long startTime, long endTime, String fileId, boolean isTls) {
        mClassName = "RTSPPBCamera";
        put("token", token).put("url", url).put("user", user).put("pwd", pwd).put("encryptType", encryptType)
                .put("psk", psk).put("offsetTime", offset).put("isPlayBackByTime", isPlayBackByTime)
                .put("speed", speed).put("deviceId", deviceId).put("channel", channel).put("streamType", streamType)
                .put("isOpt", isOpt).put("startTime", startTime).put("endTime", endTime).put("fileId", fileId)
                .put("isTls", isTls);
    }

    /** HTTP stream (PBSV devices). */
    public ExpressErrorMapper(String token, boolean isPlayBack, String url, String user, String pwd, int encryptType,
            String psk, double offset, String deviceId, String channel, int streamType, String fileId, boolean isTls) {
        mClassName = isPlayBack ? "HttpPBCamera" : "HttpRTCamera";
        put("token", token).put("url", url).put("user", user).put("pwd", pwd).put("encryptType", encryptType)
                .put("psk", psk).put("offsetTime", offset).put("deviceId", deviceId).put("channel", channel)
                .put("streamType", streamType).put("fileId", fileId).put("isTls", isTls);
    }

    /** Device-SDK (P2P port) real-time stream. */
    public ExpressErrorMapper(String token, int channel, int streamType, long port, String deviceId, String user,
            String pwd) {
        mClassName = "NetSDKRTCamera";
        put("token", token).put("channel", channel).put("streamType", streamType).put("port", port)
                .put("deviceId", deviceId).put("user", user).put("pwd", pwd);
    }

    /** Device-SDK (P2P port) playback by time, in seconds. */
    public ExpressErrorMapper(String token, int channel, int streamType, long port, String deviceId, String user,
            String pwd, long startTime, long endTime, int recordType) {
        mClassName = "NetSDKPBCamera";
        put("token", token).put("channel", channel).put("streamType", streamType).put("port", port)
                .put("deviceId", deviceId).put("user", user).put("pwd", pwd).put("startTime", startTime)
                .put("endTime", endTime).put("recordType", recordType);
    }

    /** Cloud record stream. */
    public ExpressErrorMapper(String token, String url, String davDomain, int encryptType, String psk, int startTime,
            int timeout, int offset, int speed, String deviceId, int channel, String recordId, int recordType,
            String pwd) {
        mClassName = "CloudPBCamera";
        put("token", token).put("url", url).put("davDomain", davDomain).put("encryptType", encryptType)
                .put("psk", psk).put("startTime", startTime).put("timeout", timeout).put("offsetTime", offset)
                .put("speed", speed).put("deviceId", deviceId).put("channel", channel).put("recordId", recordId)
                .put("recordType", recordType).put("pwd", pwd);
    }

    private ExpressErrorMapper put(String key, Object value) {
        try {
            mParams.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
        return this;
    }

    public void attachContext(String context) {
        mContext = context;
    }

    public String build() {
        try {
            return new JSONObject().put("className", mClassName).put(mClassName, mParams)
                    .put("context", mContext).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
