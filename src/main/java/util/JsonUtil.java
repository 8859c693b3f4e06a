/*
 * One shared Gson with default settings for the whole process; Gson is thread-safe, so callers can
 * share it instead of building their own.
 */
package util;

import com.google.gson.Gson;

/**
 * The app's one Gson.
 */
public final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static Gson gson() {
        return GSON;
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
