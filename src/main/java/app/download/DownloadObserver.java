package app.download;

/**
 * Callbacks from RecordDownloader's listener. index is the value passed to startDownload.
 */
public interface DownloadObserver {
    /**
     * 下载进度通知
     *
     * @param index    下载任务索引
     * @param progress 下载进度
     * @param bitRate  下载速度
     * @param status   状态
     */
    void onProgress(int index, float progress, float bitRate, int status);

    /**
     * 下载缓冲, 持续接收数据中
     *
     * @param index   下载任务索引
     * @param newLen  新数据长度
     */
    void onReceiveData(int index, int newLen);

    /**
     * 下载任务状态
     *
     * @param index   下载任务索引
     * @param errCode 下载状态码
     * @param status  下载类型
     */
    void onState(int index, String errCode, int status);
}
