// Stand-in for the vendor SDK's talk parameters (audiotalk.PlayStateListener): builds the talker's JSON.
package audiotalk;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayStateListener {
    private final JSONObject mParams = new JSONObject();

    /** Talk over a device-SDK login handle. */
    public PlayStateListener(String token, long handle, String deviceId, String user, String pwd,
            boolean isChannelTalk, int channelId, boolean isAutoDecrypt) {
        put("className", "NetSDKTalk").put("token", token).put("handle", handle).put("deviceId", deviceId)
                .put("user", user).put("pwd", pwd).put("isChannelTalk", isChannelTalk).put("channel", channelId)
                .put("isAutoDecrypt", isAutoDecrypt);
    }

    /** Talk over an RTSP address. */
    public PlayStateListener(String token, String url, String deviceId, int encryptFlag, String psk, String user,
            String pwd, int channelId, boolean isTls) {
        put("className", "RTSPTalk").put("token", token).put("url", url).put("deviceId", deviceId)
                .put("encryptFlag", encryptFlag).put("psk", psk).put("user", user).put("pwd", pwd)
                .put("channel", channelId).put("isTls", isTls);
    }

    private PlayStateListener put(String key, Object value) {
        try {
            mParams.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
        return this;
    }

    public void setSampleDepth(int depth) {
        put("sampleDepth", depth);
    }

    public void setPackType(int type) {
        put("packType", type);
    }

    public void setEncodeType(int type) {
        put("encodeType", type);
    }

    public String toJsonString() {
        return mParams.toString();
    }
}
