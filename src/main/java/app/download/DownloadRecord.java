/*
 * Persists one download's metadata as a row of table record_download_info through ORMLite, and
 * also carries in-memory progress figures that a downloader updates while it runs. Only fields
 * marked @DatabaseField map to columns; the rest are never stored and start at their defaults when
 * a record is read back. Callers fill the entity through setters, and addDownloadedSize lets a
 * transfer loop add each chunk to a running byte count.
 */
package app.download;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 下载记录实体
 */
@DatabaseTable(tableName = "record_download_info")
public class DownloadRecord {
    /**
     * The database fills this in on insert; a record that has not yet been created keeps 0 here.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * Columns with no columnName take the Java field name, so renaming one of these fields changes
     * the column it maps to.
     */
    @DatabaseField
    private String fileUrl;
    @DatabaseField
    private String filePath;
    @DatabaseField
    private String remark;
    @DatabaseField
    private int status;//状态
    @DatabaseField
    private String fileName;
    @DatabaseField
    private long fileSize;
    @DatabaseField
    private int type;
    @DatabaseField(columnName = "user_name")
    private String userName;
    @DatabaseField(columnName = "create_time")
    private long createTime;
    @DatabaseField(columnName = "start_time")
    private long startTime;
    @DatabaseField(columnName = "end_time")
    private long endTime;
    @DatabaseField(columnName = "channel_id")
    private String channelId;

    private float speed;
    private long downloadedSize = 0;//已经下载大小
    private float progress;//下载进度
    private float percent;
    private long duration = 0;//下载时间
    private int retryCount = 0;//重试次数

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getChannelId() {
        return channelId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public String getFileName() {
        return fileName;
    }

    public float getPercent() {
        return percent;
    }

    public long getDuration() {
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getStatus() {
        return status;
    }

    public float getSpeed() {
        return speed;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Adds one chunk to the running total. The int count is widened to long, so the total can pass
     * Integer.MAX_VALUE; for example, two 4096-byte chunks added from 0 leave 8192.
     */
    public void addDownloadedSize(int byteCount) {
        downloadedSize += byteCount;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Overwrites the total instead of adding to it, so it resets or restores the count that
     * addDownloadedSize then builds on.
     */
    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
