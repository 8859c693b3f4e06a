package util;

import app.download.DownloadObserver;

/**
 * A record download's progress and state, for screens (the local files list); it is the
 * downloader's DownloadObserver with the hooks named for the screens. Override what is needed.
 */
public abstract class DownloadListener implements DownloadObserver {

    public void onDownloadState(int id, String stateCode, int downloadType) {
    }

    public void onDownloadProgress(int id, float progress, float speed, int downloadType) {
    }

    @Override
    public void onProgress(int index, float progress, float bitRate, int status) {
        onDownloadProgress(index, progress, bitRate, status);
    }

    @Override
    public void onReceiveData(int index, int newLen) {
    }

    @Override
    public void onState(int index, String errCode, int status) {
        onDownloadState(index, errCode, status);
    }
}
