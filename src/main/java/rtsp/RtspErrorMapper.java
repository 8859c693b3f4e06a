package rtsp;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Values that a screen keeps under a key for as long as its context lives (live view keeps the channels it
 * plays under their tree type).
 */
public class RtspErrorMapper {
    private static final Map<Context, RtspErrorMapper> STORES = new WeakHashMap<>();

    private final Map<String, Object> values = new HashMap<>();

    public static synchronized RtspErrorMapper from(Context context) {
        RtspErrorMapper store = STORES.get(context);
        if (store == null) {
            store = new RtspErrorMapper();
            STORES.put(context, store);
        }
        return store;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }
}
