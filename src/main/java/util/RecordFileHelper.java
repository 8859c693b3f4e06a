package util;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names the files of local snapshots, recordings and clip downloads in the app's Pictures and Records
 * folders, which the local file list reads (a download shows there once it is no longer a .temp file),
 * each named from its time so the list can sort it; a recording is a video and a .jpg cover of the same name. Also tells whether
 * there is room for them.
 */
public final class RecordFileHelper {
    /** Below this much free space no recording starts. */
    private static final long MIN_FREE_SPACE = 100L * 1024 * 1024;

    private RecordFileHelper() {
    }

    private static String stamp(long millis) {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date(millis));
    }

    private static String dir(String path) {
        new File(path).mkdirs();
        return path;
    }

    public static String createSnapshotPath(Context context) {
        return dir(context.getFilesDir().getPath() + "/Pictures/") + stamp(System.currentTimeMillis()) + ".jpg";
    }

    public static String[] createRecordPaths(Context context) {
        String name = dir(context.getFilesDir().getPath() + "/Records/") + stamp(System.currentTimeMillis());
        return new String[]{name + ".dav", name + ".jpg"};
    }

    public static String[] buildRecordPaths(Context context, String cameraId, long startTime, long endTime) {
        String name = dir(context.getFilesDir().getPath() + "/Records/") + stamp(startTime) + "_" + stamp(endTime) + "_"
                + cameraId.replaceAll("[^A-Za-z0-9]", "_");
        return new String[]{name + ".dav", name + ".jpg"};
    }

    public static boolean hasEnoughSpace() {
        return getDownloadSpaceLimit() > MIN_FREE_SPACE;
    }

    /** Bytes still free where recordings and downloads are written. */
    public static long getDownloadSpaceLimit() {
        return new File(dir(FileUtils2.VIDEO_ROOT_PATH)).getUsableSpace();
    }
}
