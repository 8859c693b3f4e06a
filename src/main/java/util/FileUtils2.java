/*
 * Holds fixed external-storage folder paths for snapshots, recordings and exports, computed once
 * when the class loads. Also provides a buffered file copy that a callback can cancel between
 * chunks, and a formatter for bytes-per-second speeds.
 */
package util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Where snapshots, recordings and exports live, and a cancellable file copy.
 */
public final class FileUtils2 {
    /**
     * Evaluated at class load; every path below ends with a slash, so file names are appended
     * directly.
     */
    private static final String ROOT_PATH = Environment.getExternalStorageDirectory().getPath() + "/HiCloud/";
    public static final String PHOTO_ROOT_PATH = ROOT_PATH + "snapshot/";
    public static final String VIDEO_ROOT_PATH = ROOT_PATH + "video/";
    public static final String EXPORT_PATH =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/HiCloud/";
    public static final String EXPORT_DIR = EXPORT_PATH;
    public static final String VIDEO_EXPORT_DIR =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getPath() + "/HiCloud/";

    public interface CopyCallback {
        boolean isCancelled();
    }

    private FileUtils2() {
    }

    /**
     * Copies src to dest, making dest's folder. A cancelled or failed copy leaves no dest file.
     */
    public static boolean copyFile(File src, File dest, CopyCallback callback) {
        File parent = dest.getParentFile();
        // Returns false before dest is opened when its folder can't be made; an existing folder is
        // left as it is.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // The copy runs in 64 KiB chunks, and cancellation is checked once per chunk.
        byte[] buffer = new byte[64 * 1024];
        boolean done = false;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                // The check comes after a read and before its write, so a cancelled copy stops
                // with that chunk unwritten.
                if (callback != null && callback.isCancelled()) {
                    break;
                }
                out.write(buffer, 0, n);
            }
            // Success only when the loop reached end of stream; a break leaves n at the positive
            // count just read, so done stays false.
            done = n == -1;
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!done) {
            // This runs after try-with-resources has closed both streams, so the partial or empty
            // dest from a cancel or an IOException is removed.
            dest.delete();
        }
        return done;
    }

    /**
     * A download speed in bytes per second as "12.3KB/s" or "1.2MB/s".
     */
    public static String formatSpeed(float bytesPerSecond) {
        // Below 1024 KB/s the result is shown in KB: 12595 B/s / 1024 ≈ 12.3 gives "12.3KB/s", and
        // 1572864 B/s is 1536 KB, which gives "1.5MB/s". Locale.US keeps the dot as the decimal
        // separator.
        float kb = bytesPerSecond / 1024;
        if (kb < 1024) {
            return String.format(java.util.Locale.US, "%.1fKB/s", kb);
        }
        return String.format(java.util.Locale.US, "%.1fMB/s", kb / 1024);
    }
}
