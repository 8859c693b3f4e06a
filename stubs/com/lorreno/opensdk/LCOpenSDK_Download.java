// Stand-in for the vendor SDK's record downloader (com.lorreno.opensdk.LCOpenSDK_Download): the device side of a
// download; it writes the file named by the request's filePath in chunks and reports data and states.
package com.lorreno.opensdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class LCOpenSDK_Download {
    private static final int STATUS_DOWNLOAD = 7;
    private static final int CHUNK = 16 * 1024;
    private static final int CHUNKS = 8;
    private static final ScheduledExecutorService sWorker = Executors.newSingleThreadScheduledExecutor();
    private static final Map<Integer, Task> sTasks = new HashMap<>();
    private static LCOpenSDK_DownloadListener sListener;

    private static class Task {
        String params;
        FileOutputStream out;
        int written;
        boolean paused;
        ScheduledFuture<?> future;
    }

    public static synchronized void setListener(LCOpenSDK_DownloadListener listener) {
        sListener = listener;
    }

    public static synchronized int startDownloadWithJsonString(final int index, String json) {
        stopDownload(index);
        String path;
        try {
            JSONObject request = new JSONObject(json);
            path = request.getJSONObject(request.getString("className")).getString("filePath");
        } catch (JSONException e) {
            return -1;
        }
        final Task task = new Task();
        task.params = json;
        try {
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            task.out = new FileOutputStream(file);
        } catch (IOException e) {
            return -1;
        }
        sTasks.put(index, task);
        state(index, "1");
        task.future = sWorker.scheduleWithFixedDelay(() -> tick(index, task), 200, 200, TimeUnit.MILLISECONDS);
        return 0;
    }

    private static void tick(int index, Task task) {
        LCOpenSDK_DownloadListener listener;
        synchronized (LCOpenSDK_Download.class) {
            if (task.paused || sTasks.get(index) != task) {
                return;
            }
            listener = sListener;
            try {
                task.out.write(new byte[CHUNK]);
                task.written++;
            } catch (IOException e) {
                close(index, task);
                state(index, "4");
                return;
            }
        }
        if (listener != null) {
            listener.onDownloadReceiveData(index, CHUNK);
            listener.onDownloadProgress(index, task.written / (float) CHUNKS, STATUS_DOWNLOAD);
        }
        if (task.written >= CHUNKS) {
            synchronized (LCOpenSDK_Download.class) {
                close(index, task);
            }
            state(index, "9");
        }
    }

    private static void state(int index, String state) {
        LCOpenSDK_DownloadListener listener = sListener;
        if (listener != null) {
            listener.onDownloadState(index, state, STATUS_DOWNLOAD);
        }
    }

    private static void close(int index, Task task) {
        if (task.future != null) {
            task.future.cancel(false);
        }
        try {
            task.out.close();
        } catch (IOException ignored) {
        }
        sTasks.remove(index);
    }

    public static synchronized void stopDownload(int index) {
        Task task = sTasks.get(index);
        if (task != null) {
            close(index, task);
        }
    }

    public static synchronized void pauseDownload(int index) {
        Task task = sTasks.get(index);
        if (task != null) {
            task.paused = true;
        }
    }

    public static synchronized void resumeDownload(int index) {
        Task task = sTasks.get(index);
        if (task != null) {
            task.paused = false;
        }
    }

    public static synchronized void changeDownloadParams(int index, String params) {
        Task task = sTasks.get(index);
        if (task != null) {
            task.params = params;
        }
    }
}
