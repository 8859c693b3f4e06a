/*
 * Base of the talk targets: turns the wrapped parameter object into the SDK's JSON by reflection
 * over its class and superclasses, keyed by the subclass's simple name.
 */
package com.android.hirige.dhplaycomponent.audiotalk.param;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * A talk target. The talker hands it to the SDK as {"className": name, name: parameters}.
 */
public abstract class AudioBaseTalk {
    private final Object param;

    protected AudioBaseTalk(Object param) {
        this.param = param;
    }

    public String toJsonString() {
        String className = getClass().getSimpleName();
        JSONObject fields = new JSONObject();
        try {
            // param must be non-null, since a NullPointerException here is not caught.
            for (Class<?> c = param.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        // Values go in unconverted, and a superclass field overwrites a subclass
                        // field of the same name.
                        fields.put(f.getName(), f.get(param));
                    }
                }
            }
            return new JSONObject().put("className", className).put(className, fields).toString();
        } catch (JSONException | IllegalAccessException e) {
            return "{\"className\":\"" + className + "\"}";
        }
    }
}
