// Stand-in for the vendor SDK's native business layer (com.lorreno.common.business.BusinessManager): turns a camera description into play parameters.
package com.lorreno.common.business;

import com.lorreno.opensdk.api.RestApiConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessManager {
    private String mToken = "";
    private RestApiConfig mConfig;
    private boolean mStopped;

    public void init(String token) {
        mToken = token;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public void setConfig(RestApiConfig config) {
        mConfig = config;
    }

    public void setRestApiConfig(RestApiConfig config) {
        mConfig = config;
    }

    /**
     * The platform's cameras carry their stream server, so a description naming its class object plays as it is:
     * the answer is the description with code "0". Anything else fails with type 99.
     */
    public String request(String json) {
        JSONObject answer = new JSONObject();
        try {
            if (mStopped) {
                return answer.put("code", "-1").put("type", 99).toString();
            }
            JSONObject request = new JSONObject(json);
            String className = request.optString("className");
            if (className.isEmpty() || request.optJSONObject(className) == null) {
                return answer.put("code", "-1").put("type", 99).toString();
            }
            return request.put("code", "0").put("type", 0).toString();
        } catch (JSONException e) {
            try {
                return answer.put("code", "-1").put("type", 99).toString();
            } catch (JSONException ignored) {
                return "{\"code\":\"-1\",\"type\":99}";
            }
        }
    }

    public void stop() {
        mStopped = true;
    }

    public void release() {
        mConfig = null;
    }
}
