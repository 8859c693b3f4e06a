/*
 * Builds one list of the app's local pictures and recordings and hands it to registered listeners.
 * A background task merges downloaded recordings with the files found in the app's Pictures and
 * Records folders, then sorts them by modification time, newest first. On request it also adds a
 * day header before each new day. The singleton keeps its listeners between loads, so each caller
 * adds itself before loading and removes itself when done. Results reach every registered listener
 * on the main thread.
 */
package com.android.hirige.localfilemodule.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.android.business.entity.FileDataInfo;
import com.android.dalvotra.localfilemodule.ability.LocalFileComponentAbilityIndex;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import util.FileUtils2;

public class LocalFileLoader {

    private final static String TAG = "a";

    public static LocalFileLoader instance;


    /**
     * Gives the day tag, e.g. "2023/05/07", that groups entries under headers.
     */
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy/MM/dd");

    /**
     * Gives the modification-time string that sorting compares. Its fields are fixed-width and
     * zero-padded, so string order matches time order.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");

    private String photoRootPath = FileUtils2.PHOTO_ROOT_PATH;

    private String videoRootPath = FileUtils2.VIDEO_ROOT_PATH;

    /**
     * False gives newest-first order, because the comparator negates its result.
     */
    private boolean ascending = false;

    /**
     * Shared by every load; each finished task notifies all listeners present at that moment.
     */
    private List<LoadListener> listeners = new ArrayList<>();

    /**
     * Lazily creates the one shared loader on first use.
     */
    public static LocalFileLoader getInstance() {
        if (instance == null) {
            instance = new LocalFileLoader();
        }
        return instance;
    }

    // itemType 1 = picture, 16 = record
    private void collectFiles(File[] files, int itemType, List<FileDataInfo> list) {
        // listFiles() returns null for a missing or unreadable folder, so that case adds nothing.
        if (files == null) {
            return;
        }

        for (File file : files) {
            String name = file.getName();
            // Skips names that do not start with "2" and names without a dot, so there is always
            // an extension to split off.
            if (!name.startsWith("2") || name.lastIndexOf(".") < 0) {
                continue;
            }
            String extension = name.substring(name.lastIndexOf(".") + 1);
            String fileName = name.substring(0, name.lastIndexOf("."));
            // The itemType argument only decides whether jpg is accepted. mp4 and dav are taken
            // from either folder. A base name ending in "_tmp" is excluded, e.g. "2x_tmp.mp4".
            if ((extension.equalsIgnoreCase("mp4")
                    || extension.equalsIgnoreCase("dav")
                    || (extension.equalsIgnoreCase("jpg") && itemType == 1))
                    && !fileName.endsWith("_tmp")) {
                FileDataInfo fileDataInfo = new FileDataInfo();
                File loacalFile = new File(file.getAbsolutePath());
                fileDataInfo.setStrFilePath(file.getAbsolutePath());
                long modifiedTime = loacalFile.lastModified();
                String modifySrt = timeFormat.format(new Date(modifiedTime));
                String tag = dayFormat.format(new Date(modifiedTime));
                fileDataInfo.setStrModifyTime(modifySrt);
                fileDataInfo.setTag(tag);
                fileDataInfo.setStrFileName(name);
                // The type comes from the extension, not the argument. "2x.mp4" found under
                // Pictures still becomes type 16.
                if (extension.equalsIgnoreCase("dav") || extension.equalsIgnoreCase("mp4")) {
                    fileDataInfo.setItemType(16);
                } else if (extension.equalsIgnoreCase("jpg")) {
                    fileDataInfo.setItemType(1);
                }
                list.add(fileDataInfo);
            }
        }
    }

    private void addRecordDownloads(List<FileDataInfo> list) {
        // Any exception while fetching downloads is printed and swallowed, so the load goes on
        // with local files only.
        try {
            List<FileDataInfo> listRecord = LocalFileComponentAbilityIndex.getRecordDownloadInfos();
            if (listRecord == null || listRecord.isEmpty()) {
                return;
            }
            list.addAll(listRecord);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void addPictures(Context context, List<FileDataInfo> list) {
        File rootFile = new File(context.getFilesDir().getPath() + "/Pictures");
        File[] files = rootFile.listFiles();
        collectFiles(files, 1, list);
    }

    private void addRecords(Context context, List<FileDataInfo> list) {
        File rootFile = new File(context.getFilesDir().getPath() + "/Records");
        File[] files = rootFile.listFiles();
        collectFiles(files, 16, list);
    }

    public void addListener(LoadListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void loadFiles(Context context) {
        startLoadTask(context, false);
    }

    /**
     * The root paths are only checked for emptiness here; scanning itself reads the app's files
     * directory. If both paths are empty, listeners get onEmpty and no task runs.
     */
    public void startLoadTask(Context context, boolean dayHeader) {
        if (listeners == null) {
            Log.i(TAG, "loadFiles --- mListener cannot be null");
            return;
        }
        if (TextUtils.isEmpty(photoRootPath) && TextUtils.isEmpty(videoRootPath)) {
            Log.i(TAG, "loadFiles --- photoRootPath && videoRootPath cannot be empty");
            for (LoadListener listener : listeners) {
                listener.onEmpty();
            }
            return;
        }

        new LoadFilesTask(context, dayHeader).execute();
    }

    public void removeListener(LoadListener listener) {
        listeners.remove(listener);
    }

    @SuppressLint("StaticFieldLeak")
    class LoadFilesTask extends AsyncTask<Object, Object, List<FileDataInfo>> {
        private final Context context;
        private final boolean withHeaders;

        public LoadFilesTask(Context context, boolean withHeaders) {
            this.context = context;
            this.withHeaders = withHeaders;
        }

        @Override
        protected List<FileDataInfo> doInBackground(Object[] objects) {
            List<FileDataInfo> list = new ArrayList<>();
            addRecordDownloads(list);
            addPictures(context, list);
            addRecords(context, list);
            // Compares the formatted time strings. A non-null modify time is needed on every
            // entry, including downloaded ones.
            Collections.sort(list, new Comparator<FileDataInfo>() {
                @Override
                public int compare(FileDataInfo o1, FileDataInfo o2) {
                    int result = o1.getStrModifyTime().compareTo(o2.getStrModifyTime());
                    if (!ascending) {
                        result = -result;
                    }
                    return result;
                }
            });
            if (!withHeaders) {
                return list;
            }
            // Sorting first keeps same-day items adjacent, so each day gets exactly one header.
            // Each item's header offset counts the headers up to and including its own. For days
            // A, A, B the result is header A, item (offset 1), item (offset 1), header B, item
            // (offset 2).
            List<FileDataInfo> result = new ArrayList<>();
            Set<String> headers = new HashSet<>();
            int headerCount = 0;
            FileDataInfo fileDataInfo;
            for (int i = 0; i < list.size(); i++) {
                fileDataInfo = list.get(i);
                String day = fileDataInfo.getTag();
                if (!headers.contains(day)) {
                    headers.add(day);
                    // 添加 日期分组条目
                    FileDataInfo header = new FileDataInfo();
                    header.setViewType(2);
                    header.setTag(day);
                    result.add(header);
                    headerCount++;
                }
                fileDataInfo.setHeaderOffset(headerCount);
                result.add(fileDataInfo);
            }
            return result;
        }

        @Override
        protected void onPostExecute(List<FileDataInfo> list) {
            super.onPostExecute(list);
            for (LoadListener listener : listeners) {
                listener.loadSuccess(list);
            }
            Log.d(TAG, "loadFiles --- loaded success!");
        }
    }

    public interface LoadListener {

        void loadSuccess(List<FileDataInfo> fileList);

        void onEmpty();
    }
}
