// Stand-in for the vendor SDK's record downloader (com.lorreno.opensdk.LCOpenSDK_Download): the device side of a
// download; it writes the file named by the request's filePath in chunks and reports data and states on the main thread.
package com.lorreno.opensdk;

import android.os.Handler;
import android.os.Looper;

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
    /** One chunk for every so many seconds of the asked span. */
    private static final int SECONDS_PER_CHUNK = 10;
    private static final ScheduledExecutorService sWorker = Executors.newSingleThreadScheduledExecutor();
    private static final Map<Integer, Task> sTasks = new HashMap<>();
    private static LCOpenSDK_DownloadListener sListener;

    private static class Task {
        String params;
        FileOutputStream out;
        int written;
        int chunks;
        boolean paused;
        ScheduledFuture<?> future;
    }

    public static synchronized void setListener(LCOpenSDK_DownloadListener listener) {
        sListener = listener;
    }

    public static synchronized int startDownloadWithJsonString(final int index, String json) {
        stopDownload(index);
        String path;
        final Task task = new Task();
        try {
            JSONObject request = new JSONObject(json);
            JSONObject download = request.getJSONObject(request.getString("className"));
            path = download.getString("filePath");
            task.chunks = (int) Math.max(1, (download.getLong("endTime") - download.getLong("startTime")) / SECONDS_PER_CHUNK);
        } catch (JSONException e) {
            return -1;
        }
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
                // Each tick writes a zero-filled 16 KiB chunk, one per 10 seconds of the asked
                // span, rather than recorded data from the device as the library's downloader
                // does.
                task.out.write(new byte[CHUNK]);
                task.written++;
            } catch (IOException e) {
                close(index, task);
                state(index, "4");
                return;
            }
        }
        if (listener != null) {
            float progress = task.written / (float) task.chunks;
            onMain(() -> {
                listener.onDownloadReceiveData(index, CHUNK);
                listener.onDownloadProgress(index, progress, STATUS_DOWNLOAD);
            });
        }
        if (task.written >= task.chunks) {
            synchronized (LCOpenSDK_Download.class) {
                close(index, task);
            }
            state(index, "9");
        }
    }

    private static void state(int index, String state) {
        LCOpenSDK_DownloadListener listener = sListener;
        if (listener != null) {
            onMain(() -> listener.onDownloadState(index, state, STATUS_DOWNLOAD));
        }
    }

    private static void onMain(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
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
            state(index, "11");
        }
    }

    public static synchronized void resumeDownload(int index) {
        Task task = sTasks.get(index);
        if (task != null) {
            task.paused = false;
            state(index, "12");
        }
    }

    public static synchronized void changeDownloadParams(int index, String params) {
        Task task = sTasks.get(index);
        if (task != null) {
            task.params = params;
        }
    }
}
