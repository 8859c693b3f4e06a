/*
 * Drives record downloads through LCOpenSDK_Download and tracks them by task index. startDownload
 * serializes the request with Gson, stores it through DownloadCache and hands the same JSON to the
 * SDK; restartDownloadAsync replays that stored JSON with a new token. The SDK reports back into
 * one DownloadCallback, which turns received byte counts into progress and speed on the cached
 * record, reacts to some state codes by renaming, stopping or resetting, and forwards events to
 * the registered DownloadObserver instances. Stop and restart run on a shared pool of three
 * threads because they can block on the cache load and touch files.
 */
package app.download;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.google.gson.Gson;
import com.lorreno.opensdk.LCOpenSDK_Download;
import com.lorreno.opensdk.LCOpenSDK_DownloadListener;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import logging.Logger2;

/**
 * Process-wide singleton over the SDK download calls. init must run before any task method,
 * because cache stays null until then. Tasks are keyed by the index int.
 */
public class RecordDownloader {

    /**
     * Shared by stopDownloadAsync and restartDownloadAsync; at most three such jobs run at once,
     * and the rest queue.
     */
    private static final Executor executor = Executors.newFixedThreadPool(3);
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile RecordDownloader instance;
    private final DownloadCallback listener = new DownloadCallback();
    private DownloadCache cache;
    private PskProvider pskProvider;

    private RecordDownloader() {
        LCOpenSDK_Download.setListener(this.listener);
    }

    public static RecordDownloader getInstance() {
        if (instance == null) {
            synchronized (RecordDownloader.class) {
                if (instance == null) {
                    instance = new RecordDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * The SDK task is stopped before deleteTempFiles drops the record and deletes its files.
     */
    private void stopRecordDownload(int index) {
        LCOpenSDK_Download.stopDownload(index);
        deleteTempFiles(index);
    }

    /**
     * Rebuilds the SDK call from the JSON that startDownload stored in the record's fileName, so
     * only tasks still in the cache can be restarted.
     */
    private void restartDownload(int index, String dpRestToken) {
        DownloadRecord record = cache.getTask(index);
        if (record == null || record.getFileName() == null) {
            return;
        }
        String jsonString = record.getFileName();
        try {
            JSONObject object = new JSONObject(jsonString);
            JSONObject download = object.getJSONObject("ExpressDownload");
            // A psk is added only when a provider is set, the record has a non-empty channel id
            // and both times are non-zero; a failure here is caught separately, so the restart
            // still goes ahead without a psk.
            if (pskProvider != null) {
                try {
                    String cameraID = record.getChannelId();
                    long startTime = record.getStartTime();
                    long endTime = record.getEndTime();
                    if (!TextUtils.isEmpty(cameraID) && startTime != 0L && endTime != 0L) {
                        String psk = pskProvider.generatePsk(cameraID, startTime, endTime);
                        if (!TextUtils.isEmpty(psk)) {
                            download.put("psk", psk);
                            download.put("isEncrypt", true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The token is always replaced, even when no psk was added.
            download.put("dpRestToken", dpRestToken);
            Logger2.info("DHPlayRecordDownloader", "restartDownload: " + index);
            // Across this class, retryCount is set to -1 on load and on states 3 and 4, to 1 on
            // pause, and to 0 on resume or restart.
            record.setRetryCount(0);
            LCOpenSDK_Download.startDownloadWithJsonString(index, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the task from cache and store, then swaps a trailing temp for mp4, so /x/a.temp
     * becomes /x/a.mp4. A path that does not end in temp, or whose file is missing, is left
     * untouched.
     */
    private void renameTempFile(int index) {
        DownloadRecord record = cache.removeTask(index);
        if (record != null) {
            String oldName = record.getFileUrl();
            File oldFile = new File(oldName);
            if (oldName.endsWith("temp")) {
                String newName = oldName.substring(0, oldName.length() - "temp".length()) + "mp4";
                File newFile = new File(newName);
                if (oldFile.exists()) {
                    boolean ret = oldFile.renameTo(newFile);
                    Logger2.info("DHPlayRecordDownloader", "onRecordDownloadComplete: rename file " + oldFile.getName() + " -> " + ret);
                }
            }
        }
    }

    private void deleteTempFiles(int index) {
        DownloadRecord record = cache.removeTask(index);
        if (record != null) {
            String name = record.getFileUrl();
            // Sibling files are named from the text before the last dot, so /x/a.temp gives
            // /x/a_tmp.dav and /x/a_tmp.txt.
            String daPath = name.substring(0, name.lastIndexOf(".")) + "_tmp.dav";
            String txtPath = name.substring(0, name.lastIndexOf(".")) + "_tmp.txt";
            List<File> files = Arrays.asList(new File(name), new File(daPath), new File(txtPath));
            for (File file : files) {
                if (file.exists()) {
                    boolean delete = file.delete();
                    Logger2.warn("DHPlayRecordDownloader", "onRecordDownloadStop: delete file " + file.getName() + " -> " + delete);
                } else {
                    Logger2.warn("DHPlayRecordDownloader", "onRecordDownloadStop: file " + file.getName() + " not exists");
                }
            }
        }
    }

    public void addObserver(DownloadObserver observer) {
        listener.addObserver(observer);
    }

    public void removeObserver(DownloadObserver observer) {
        listener.removeObserver(observer);
    }

    public void changeDownloadParams(int index, String newParams) {
        LCOpenSDK_Download.changeDownloadParams(index, newParams);
    }

    /**
     * Runs on the pool because getTask may wait for the cache load and deletion touches the file
     * system.
     */
    public void stopDownloadAsync(int index) {
        executor.execute(() -> stopRecordDownload(index));
    }

    /**
     * Estimates {bytes, duration} for the request window from recordFileList, walking the files in
     * list order and prorating partial overlaps by time. For example, take a window of 100..300
     * and files 50..150 (len 100), 150..250 (len 200) and 250..400 (len 300). The first adds
     * 50/100 of 100 = 50, the second adds all 200, and the third adds 50/150 of 300 = 100 and
     * stops, giving {350 × 1024 = 358400, 200}.
     */
    public long[] estimateRecordInfo(DownloadRequest request) {
        DownloadRequest.ExpressDownload expressDownload = request.getExpressDownload();
        List<DownloadRequest.ExpressDownload.RecordFile> list = expressDownload.getRecordFileList();
        if (list == null || list.isEmpty()) {
            return new long[]{0L, 0L};
        }
        long startTime = expressDownload.getStartTime();
        long endTime = expressDownload.getEndTime();
        long duration = expressDownload.getEndTime() - expressDownload.getStartTime();
        long sumFileLen = 0;
        long sumDuration = 0;
        DownloadRequest.ExpressDownload.RecordFile recordFile;
        long beginTime;
        long recTime;
        long fileLen;
        boolean includeStart = false;
        for (DownloadRequest.ExpressDownload.RecordFile tmpRecordFile : list) {
            recordFile = tmpRecordFile;
            beginTime = recordFile.getBeginTime();
            recTime = recordFile.getEndTime() - beginTime;
            fileLen = recordFile.getFileLength();
            // A file that covers the whole window on its own replaces any sum and ends the walk.
            if (beginTime < startTime && recordFile.getEndTime() > endTime) {
                Logger2.info("DHPlayRecordDownloader", "estimateRecordInfo: [开↓始↑]");
                sumFileLen = (long) ((float) duration / recTime * fileLen);
                sumDuration = duration;
                break;
            } else if (!includeStart && beginTime <= startTime && recordFile.getEndTime() >= startTime) {
                Logger2.info("DHPlayRecordDownloader", "estimateRecordInfo: [开↓始]");
                long endTimeDiff = recordFile.getEndTime() - startTime;
                sumFileLen = (long) (sumFileLen + (float) endTimeDiff / recTime * fileLen);
                sumDuration += endTimeDiff;
                includeStart = true;
            } else if (!includeStart && startTime <= beginTime && endTime > beginTime) {
                if (endTime > recordFile.getEndTime()) {
                    Logger2.info("DHPlayRecordDownloader", "estimateRecordInfo: ↓[开始]...↑");
                    sumFileLen += fileLen;
                    sumDuration += recTime;
                } else {
                    Logger2.info("DHPlayRecordDownloader", "estimateRecordInfo: ↓[开↑始]...");
                    sumDuration += endTime - beginTime;
                    sumFileLen = (long) (sumFileLen + (float) (endTime - beginTime) / recTime * fileLen);
                }
                includeStart = true;
            } else {
                if (recordFile.getEndTime() < endTime) {
                    if (includeStart) {
                        sumFileLen += fileLen;
                        sumDuration += recTime;
                    }
                } else if (endTime > beginTime) {
                    long endTimeDiff = endTime - beginTime;
                    sumFileLen = (long) (sumFileLen + (float) endTimeDiff / recTime * fileLen);
                    sumDuration += endTimeDiff;
                    break;
                } else {
                    break;
                }
            }
        }
        // 返回 {估算大小(字节), 估算时长}
        return new long[]{sumFileLen * 1024, sumDuration};
    }

    /**
     * Blocks until the cache has loaded its stored records.
     */
    public Map<Integer, DownloadRecord> getTasks() {
        return cache.getTasks();
    }

    public boolean hasTasks() {
        Map<Integer, DownloadRecord> tasks = getTasks();
        return !tasks.isEmpty();
    }

    /**
     * Each call replaces the cache, and the stored records load on a background thread.
     */
    public void init(Context context, String username, int type, String uuid) {
        this.cache = new DownloadCache(context, username, type, uuid);
    }

    /**
     * The SDK pause is issued even if the index is not cached.
     */
    public void pauseDownload(int index) {
        DownloadRecord record = cache.getTask(index);
        if (record != null) {
            record.setRetryCount(1);
        }
        LCOpenSDK_Download.pauseDownload(index);
    }

    public void restartDownloadAsync(int index, String dpRestToken) {
        executor.execute(() -> restartDownload(index, dpRestToken));
    }

    public void resumeDownload(int index) {
        DownloadRecord record = cache.getTask(index);
        if (record != null) {
            record.setRetryCount(0);
        }
        LCOpenSDK_Download.resumeDownload(index);
    }

    public void setPskProvider(PskProvider pskProvider) {
        this.pskProvider = pskProvider;
    }

    @WorkerThread
    public int startDownload(int index, long startTime, long endTime, DownloadRequest request, long fileSize) {
        String jsonStr = new Gson().toJson(request);
        Logger2.info("DHPlayRecordDownloader", "startDownload: " + index);
        // The record is cached before the SDK starts, so callbacks for this index find it; the
        // stored JSON is what restartDownload replays.
        cache.addTask(index, startTime, endTime, request, jsonStr, fileSize, System.currentTimeMillis());
        return LCOpenSDK_Download.startDownloadWithJsonString(index, jsonStr);
    }

    /**
     * Sums each cached record's file size, which startDownload sets from its fileSize argument;
     * returns 0 when nothing is cached.
     */
    public long getTotalDownloaded() {
        if (!hasTasks()) {
            return 0;
        }
        Map<Integer, DownloadRecord> tasks = getTasks();
        long total = 0;
        for (Map.Entry<Integer, DownloadRecord> pair : tasks.entrySet()) {
            total += pair.getValue().getFileSize();
        }
        return total;
    }

    /**
     * Called by restartDownload with the record's channel id, start time and end time; an empty
     * result means no psk is added.
     */
    public interface PskProvider {
        String generatePsk(String cid, long startTime, long endTime);
    }

    class DownloadCallback extends LCOpenSDK_DownloadListener {

        /**
         * Holds index + state strings, such as "51" for index 5. A repeated state 1 report for
         * status 7 is then dropped, observers included, until state 9, 3 or 4 clears the key.
         */
        private final Set<String> pendingKeys = new HashSet<>();
        /**
         * Insertion order sets notification order, and adding the same observer twice has no
         * effect.
         */
        private final Set<DownloadObserver> observers = new LinkedHashSet<>();

        private void notifyProgress(int index, float percent, float speed, int status) {
            for (DownloadObserver observer : observers) {
                observer.onProgress(index, percent, speed, status);
            }
        }

        void addObserver(DownloadObserver observer) {
            observers.add(observer);
        }

        void removeObserver(DownloadObserver observer) {
            observers.remove(observer);
        }

        /**
         * The SDK percent is not forwarded; observers get progress only from
         * onDownloadReceiveData.
         */
        @Override
        public void onDownloadProgress(int index, float percent, int status) {
            super.onDownloadProgress(index, percent, status);
        }

        @Override
        public void onDownloadReceiveData(int index, int newLen) {
            super.onDownloadReceiveData(index, newLen);
            for (DownloadObserver observer : observers) {
                observer.onReceiveData(index, newLen);
            }
            // Bytes accumulate in the record between ticks, and at most one progress update is
            // computed per second; the first callback only stamps the time.
            DownloadRecord record = cache.getTask(index);
            if (record != null) {
                record.addDownloadedSize(newLen);
                long totalKb = record.getFileSize() / 1024;
                // For example, a fileSize of 1,024,000 gives totalKb 1000 and a divisor of 10000,
                // so receiving 50,000 bytes in one tick adds 5.0 to the stored progress.
                long approximateKbPerSecond = totalKb * 10;
                float percent = record.getProgress();
                if (approximateKbPerSecond == 0) {
                    percent = 0;
                }
                long prev = record.getDuration();
                long cur = System.currentTimeMillis();
                if (prev != 0) {
                    long gapTime = cur - prev;
                    if (gapTime >= 1000) {
                        long receivedBytes = record.getDownloadedSize();
                        if (approximateKbPerSecond != 0) {
                            long thisReceivedKB = receivedBytes / 1;
                            percent += thisReceivedKB / (float) approximateKbPerSecond;
                        }
                        record.setProgress(percent);
                        // A stored progress of 5.0 becomes 0.05 here; from 0.8 upward, the formula
                        // maps 0.8 to 0.8, 1.0 to 0.84 and 2.0 to 0.92.
                        float newPercent = percent / 100;
                        // 80% 以上按渐近曲线压缩，结果始终小于 1
                        if (newPercent >= 0.8f) {
                            newPercent = 1.0f + -0.16000001f / newPercent;
                        }
                        float gapTimeSeconds = gapTime / 1000.0f;
                        // Bytes received since the last tick divided by the elapsed seconds, so
                        // 50,000 over 1.25 s gives 40,000.
                        float kbPerSeconds = receivedBytes / 1 / gapTimeSeconds;
                        record.setPercent(newPercent);
                        record.setDuration(cur);
                        record.setSpeed(kbPerSeconds);
                        // Clearing the byte count and stamping the time starts the next one-second
                        // window.
                        record.setDownloadedSize(0);
                        notifyProgress(index, newPercent, kbPerSeconds, index);
                    }
                } else {
                    record.setDuration(cur);
                }
            }
        }

        @Override
        public void onDownloadState(int index, String state, int status) {
            super.onDownloadState(index, state, status);
            Logger2.warn("DHPlayRecordDownloader", "onDownloadState > index: " + index + ", code: " + state + ", type: " + status);
            // Only status 7 is acted on; every other status goes straight to the observers.
            if (status == 7) {
                if ("1".equals(state)) {
                    String key = index + state;
                    if (pendingKeys.contains(key)) {
                        return;
                    }
                    pendingKeys.add(key);
                } else if ("9".equals(state)) {
                    renameTempFile(index);
                    pendingKeys.remove(index + "1");
                } else if ("3".equals(state) || "4".equals(state)) {
                    DownloadRecord record = cache.getTask(index);
                    if (record != null) {
                        record.setRetryCount(-1);
                        record.setSpeed(0.0f);
                    }
                    Logger2.info("DHPlayRecordDownloader", "onDownloadState: stopDownload -> " + index);
                    // The SDK task is stopped here, but unlike stopDownloadAsync the record stays
                    // cached and no files are deleted.
                    LCOpenSDK_Download.stopDownload(index);
                    pendingKeys.remove(index + "1");
                } else if ("11".equals(state)) {
                    DownloadRecord record = cache.getTask(index);
                    if (record != null) {
                        record.setSpeed(0.0f);
                    }
                }
            }

            for (DownloadObserver observer : observers) {
                observer.onState(index, state, status);
            }
        }
    }
}
