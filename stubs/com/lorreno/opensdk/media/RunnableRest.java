// Stand-in for the vendor SDK's REST task runner (com.lorreno.opensdk.media.RunnableRest): one queue per key; a later task breaks the earlier ones.
package com.lorreno.opensdk.media;

import com.lorreno.opensdk.LCOpenSDK_RestApiParameter;
import com.lorreno.opensdk.api.client.ProxyServerParameter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public abstract class RunnableRest {
    private static final AtomicLong sTaskIds = new AtomicLong();
    private static final Map<String, ExecutorService> sQueues = new HashMap<>();
    /** Per key, the id of the newest task; older tasks of the key are broken. */
    private static final Map<String, Long> sNewest = new HashMap<>();
    private static final Map<Long, String> sKeys = new HashMap<>();

    /** "0" after a successful platform call, else the error code of the last one. */
    protected String mErrorCode = "0";

    public abstract void run(long taskId);

    /** Queues the task under key; kind 1 starts, 2 stops, and either breaks the key's earlier tasks. */
    public static void addTask(final RunnableRest task, String key, int kind, int delay) {
        // Ids only grow, so the newest id stored per key tells every queued task of that key
        // whether it may still run.
        final long id = sTaskIds.incrementAndGet();
        ExecutorService queue;
        synchronized (RunnableRest.class) {
            sNewest.put(key, id);
            sKeys.put(id, key);
            queue = sQueues.get(key);
            if (queue == null) {
                // One single-thread executor per key runs that key's tasks one after another, and
                // it stays in the map for the life of the process.
                queue = Executors.newSingleThreadExecutor();
                sQueues.put(key, queue);
            }
        }
        final int wait = delay;
        queue.execute(() -> {
            try {
                if (wait > 0) {
                    Thread.sleep(wait);
                }
                // A task overtaken while it waited is dropped unrun. A task already running has to
                // poll getBreakPoint with its own id to stop.
                if (!getBreakPoint(id)) {
                    task.run(id);
                }
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            } finally {
                synchronized (RunnableRest.class) {
                    sKeys.remove(id);
                }
            }
        });
    }

    /** True when a later task of the same key has been queued since this one. */
    public static synchronized boolean getBreakPoint(long taskId) {
        String key = sKeys.get(taskId);
        Long newest = key == null ? null : sNewest.get(key);
        // A finished task's id has left sKeys, so a finished or unknown id gives false.
        return newest != null && newest != taskId;
    }

    /**
     * The open-platform REST calls below need its address (LCOpenSDK_RestApiParameter); the app never sets one, so each
     * reports "-1" (no platform) and returns nothing.
     */
    private boolean platformMissing() {
        String host = LCOpenSDK_RestApiParameter.getConfig().getHost();
        if (host == null || host.isEmpty()) {
            mErrorCode = "-1";
            return true;
        }
        mErrorCode = "0";
        return false;
    }

    protected Device getDeviceStatus(String token, String deviceId, String channelId) {
        platformMissing();
        return null;
    }

    protected int getEncrtptDetail(String token, String deviceId, String channelId) {
        platformMissing();
        return 0;
    }

    protected long getNetsdk(String token, String deviceId, int channelId) {
        platformMissing();
        return 0;
    }

    protected String getPlayAddress(String streamType, String token, String deviceId, boolean ahEncrypt, int playType,
            boolean isTls) {
        platformMissing();
        return null;
    }

    protected String getRtspUrl(Device.StreamInfo info, String token, String deviceId, ProxyServerParameter server,
            String streamType, boolean isTls) {
        platformMissing();
        return null;
    }

    protected String getTalkRtspUrl(String token, String deviceId, String channelId, String talkType, int timeout,
            boolean isTls, String mode) {
        platformMissing();
        return null;
    }

    protected String getP2PPlayAddress(String token, String deviceId, int channelId, int streamType, int subType,
            int playType, Device device) {
        platformMissing();
        return null;
    }

    protected String getP2PPlayAddress(String token, String deviceId, int channelId, String fileId, int playType,
            Device device) {
        platformMissing();
        return null;
    }

    protected String getP2PPlayAddress(String token, String deviceId, int channelId, int streamType, long startTime,
            long endTime, int playType, Device device) {
        platformMissing();
        return null;
    }

    protected String getEasy4ipP2PPlayAddress(String token, String deviceId, Device device) {
        platformMissing();
        return null;
    }

    protected String getEasy4ipP2PPlayAddress(String token, String deviceId, int channelId, int streamType,
            Device device) {
        platformMissing();
        return null;
    }

    protected String getEasy4ipP2pPlayAddress(String token, String deviceId, int channelId, long startTime,
            long endTime, Device device) {
        platformMissing();
        return null;
    }

    protected String getCloudPlayAddress(String token, String deviceId, String channelId, String recordId,
            int recordType) {
        platformMissing();
        return null;
    }

    protected String getCloudPlayAddress(String token, String deviceId, String channelId, String recordId,
            int recordType, int startTime, int endTime) {
        platformMissing();
        return null;
    }

    protected String getCloudRecordDomain(String token) {
        platformMissing();
        return null;
    }

    protected String getCloudRecordEncryptDomain(String token) {
        platformMissing();
        return null;
    }
}
