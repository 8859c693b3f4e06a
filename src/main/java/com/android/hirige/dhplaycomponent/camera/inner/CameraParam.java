/*
 * Holds the stream settings shared by the cameras and turns them into a JSONObject by reflection.
 * toJson passes this object to toJsonValue, which walks the runtime class and its superclasses and
 * writes each non-static field under its own name, recursing into collections and nested objects.
 * Subclasses therefore add JSON keys just by declaring fields, and PBCameraParam extends toJson to
 * add computed keys afterwards.
 */
package com.android.hirige.dhplaycomponent.camera.inner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;

/**
 * What a camera tells the player about its stream: channel, stream type, server, token and encryption. The player
 * reads it as JSON, one key per field.
 */
public class CameraParam implements Serializable {
    /**
     * Text fields default to "" rather than null, so unset ones reach the JSON as "" instead of
     * JSON null.
     */
    private String cameraID = "";
    private int streamType;
    private boolean encrypt;
    private String psk = "";
    private String dpRestToken = "";
    private String serverIP = "";
    private int serverPort;
    private String location = "";
    private boolean useHttps;
    private boolean useTls;
    private boolean enableLargePicAdjustment;

    public String getCameraID() {
        return cameraID;
    }

    public void setCameraID(String cameraID) {
        this.cameraID = cameraID;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public String getPsk() {
        return psk;
    }

    public void setPsk(String psk) {
        this.psk = psk;
    }

    public String getDpRestToken() {
        return dpRestToken;
    }

    public void setDpRestToken(String dpRestToken) {
        this.dpRestToken = dpRestToken;
    }

    public String getServerIP() {
        return serverIP;
    }

    public void setServerIP(String serverIP) {
        this.serverIP = serverIP;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean isUseHttps() {
        return useHttps;
    }

    public void setUseHttps(boolean useHttps) {
        this.useHttps = useHttps;
    }

    /**
     * 1 is https, as the record player keeps it.
     */
    public void setUseHttps(int useHttps) {
        // Only 1 maps to true; 0, 2 or -1 all give false.
        this.useHttps = useHttps == 1;
    }

    public boolean isUseTls() {
        return useTls;
    }

    public void setUseTls(boolean useTls) {
        this.useTls = useTls;
    }

    public void setEnableLargePicAdjustment(boolean enable) {
        this.enableLargePicAdjustment = enable;
    }

    public JSONObject toJson() throws JSONException {
        // The cast holds because this is never null, a String, a Number, a Boolean or a
        // Collection, so toJsonValue takes its object branch.
        return (JSONObject) toJsonValue(this);
    }

    /**
     * Fields of this class and its superclasses become keys; lists become arrays and nested objects (record files,
     * playback info) objects.
     */
    static Object toJsonValue(Object value) throws JSONException {
        // Null becomes JSONObject.NULL so the key stays present; strings, numbers and booleans
        // pass through unchanged.
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value == null ? JSONObject.NULL : value;
        }
        // Each element is converted the same way, so a list of DPSRecordFile becomes an array of
        // objects.
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        JSONObject obj = new JSONObject();
        for (Class<?> c = value.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // The walk starts at the runtime class, and the has check keeps the first value
                // seen for a name, so a subclass field hides a same-named superclass field.
                if (Modifier.isStatic(f.getModifiers()) || obj.has(f.getName())) {
                    continue;
                }
                f.setAccessible(true);
                try {
                    obj.put(f.getName(), toJsonValue(f.get(value)));
                } catch (IllegalAccessException e) {
                    // Reflection failures are rethrown as JSONException, which Camera.toJsonString
                    // turns into the className-only fallback.
                    throw new JSONException(e.toString());
                }
            }
        }
        return obj;
    }
}
