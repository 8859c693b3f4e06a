/*
 * Keeps an in-memory map of download records keyed by task index, mirrored in a DeviceDao store
 * and scoped by the three values passed to the constructor. The constructor starts a thread that
 * loads existing rows from the store. Every public method goes through getTasks, which waits on a
 * one-shot latch until that load finishes, so callers must be able to block. addTask and
 * removeTask change the map and the store together under one lock.
 */
package app.download;

import android.content.Context;

import androidx.annotation.WorkerThread;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import app.db.DeviceDao;
import logging.Logger2;

class DownloadCache {

    private final Object lock = new Object();
    private final Map<Integer, DownloadRecord> tasks;
    /**
     * Counted down once, at the end of loadTasks; until then getTasks blocks every caller.
     */
    private final CountDownLatch latch = new CountDownLatch(1);
    private final int channel;
    private final String sessionKey;
    private final String channelKey;
    private final DeviceDao store;

    public DownloadCache(Context context, String username, int type, String uuid) {
        Logger2.info("DownloadCacheManager", username + ":" + type + " -> " + uuid);
        this.channelKey = username;
        this.channel = type;
        this.sessionKey = uuid;
        this.tasks = new HashMap<>();
        this.store = new DeviceDao(context);
        // Loading runs off the caller's thread, so the constructor returns before the map is
        // filled.
        new Thread(() -> loadTasks(username, type, uuid), "record-download-init").start();
    }

    private void loadTasks(String channelKey, int channel, String sessionKey) {
        List<DownloadRecord> records = store.queryDevices(channelKey, channel, sessionKey);
        Logger2.info("DownloadCacheManager", "DownloadCacheManager: " + records);
        if (records != null && !records.isEmpty()) {
            for (DownloadRecord record : records) {
                record.setRetryCount(-1);
                // Loaded rows are keyed by their status field, which addTask fills with the task
                // index.
                tasks.put(record.getStatus(), record);
            }
        }
        latch.countDown();
    }

    @WorkerThread
    public DownloadRecord getTask(int index) {
        synchronized (lock) {
            return getTasks().get(index);
        }
    }

    @WorkerThread
    public Map<Integer, DownloadRecord> getTasks() {
        // An interrupt does not end the wait; it is remembered, and the thread's interrupt flag is
        // set again after the latch opens.
        boolean interrupted = false;
        while (true) {
            try {
                latch.await();
                break;
            } catch (InterruptedException e) {
                e.printStackTrace();
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        return tasks;
    }

    @WorkerThread
    public void addTask(int index, long startTime, long endTime, DownloadRequest request, String jsonStr, long fileSize, long createTime) {
        synchronized (lock) {
            DownloadRequest.ExpressDownload expressDownload = request.getExpressDownload();
            String path = expressDownload.getFilePath();
            String[] parts = path.split("/");
            DownloadRecord record = new DownloadRecord();
            record.setStatus(index);
            record.setChannelId(expressDownload.getCameraId());
            record.setRemark(channelKey);
            record.setType(channel);
            record.setUserName(sessionKey);
            // fileName holds the request JSON, which RecordDownloader.restartDownload later parses
            // back.
            record.setFileName(jsonStr);
            // For a path such as /sdcard/rec/a.temp, the last segment a.temp goes to filePath and
            // the full path goes to fileUrl.
            record.setFilePath(parts[parts.length - 1]);
            record.setFileUrl(path);
            record.setFileSize(fileSize);
            record.setCreateTime(createTime);
            record.setStartTime(startTime);
            record.setEndTime(endTime);
            getTasks().put(index, record);
            this.store.insertIfAbsent(record);
        }
    }

    @WorkerThread
    public DownloadRecord removeTask(int index) {
        synchronized (lock) {
            // Returns null if the index was not cached, but the store delete below still runs.
            DownloadRecord record = getTasks().remove(index);
            this.store.deleteByIndex(index, channelKey, channel, sessionKey);
            return record;
        }
    }
}
