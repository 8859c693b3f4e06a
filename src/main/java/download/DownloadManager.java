package download;

import android.content.Context;

import app.download.RecordDownloader;
import util.DownloadListener;

/**
 * The record downloads as the screens and controllers see them: a download is addressed by its
 * index, listeners hear its progress and state. The work is RecordDownloader's.
 */
public class DownloadManager {

    private static final DownloadManager instance = new DownloadManager();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return instance;
    }

    /**
     * Opens the task store of this server and user; must run before any other call.
     */
    public void init(Context context, String host, int port, String ticket) {
        RecordDownloader.getInstance().init(context, host, port, ticket);
    }

    /**
     * Stops the download and deletes its files.
     */
    public void deleteDownload(int index) {
        RecordDownloader.getInstance().stopDownloadAsync(index);
    }

    public void pauseDownload(int index) {
        RecordDownloader.getInstance().pauseDownload(index);
    }

    public void resumeDownload(int index) {
        RecordDownloader.getInstance().resumeDownload(index);
    }

    /**
     * Starts a stopped download again with a new rest token.
     */
    public void restartDownload(int index, String token) {
        RecordDownloader.getInstance().restartDownloadAsync(index, token);
    }

    public void addDownloadListener(DownloadListener listener) {
        RecordDownloader.getInstance().addObserver(listener);
    }

    public void removeDownloadListener(DownloadListener listener) {
        RecordDownloader.getInstance().removeObserver(listener);
    }
}
