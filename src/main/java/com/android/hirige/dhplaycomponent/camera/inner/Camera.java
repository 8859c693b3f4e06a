/*
 * Base of the camera types: it holds one CameraParam and turns it into the player's JSON, keyed by
 * the runtime subclass's simple name.
 */
package com.android.hirige.dhplaycomponent.camera.inner;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A stream source a play window plays. The player gets it as {"className": name, name: parameters}.
 */
public abstract class Camera implements Serializable {
    private final CameraParam param;

    protected Camera(CameraParam param) {
        this.param = param;
    }

    public void setEnableLargePicAdjustment(boolean enable) {
        param.setEnableLargePicAdjustment(enable);
    }

    public String getCameraID() {
        return param.getCameraID();
    }

    public String toJsonString() {
        String className = getClass().getSimpleName();
        try {
            // For a FileCamera this gives {"className":"FileCamera","FileCamera":{...param
            // fields...}}, so renaming a subclass changes what the player receives.
            return new JSONObject().put("className", className).put(className, param.toJson()).toString();
        } catch (JSONException e) {
            return "{\"className\":\"" + className + "\"}";
        }
    }
}
