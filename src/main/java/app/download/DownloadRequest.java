/*
 * Gson data model for one SDK download request. RecordDownloader.startDownload serializes the
 * whole object to JSON for the SDK, DownloadCache.addTask reads the camera id and file path, and
 * estimateRecordInfo reads the time window and recordFileList. The @SerializedName values are the
 * JSON keys, so they must stay in step with the keys restartDownload writes into the stored JSON
 * (ExpressDownload, psk, isEncrypt, dpRestToken). Gson reads and writes the private fields
 * directly, so setters without getters still shape the output.
 */
package app.download;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadRequest {
    /**
     * This is the top-level key that restartDownload looks up with getJSONObject, so renaming it
     * breaks restarts.
     */
    @SerializedName("ExpressDownload")
    private ExpressDownload expressDownload;
    /**
     * Written only through setClassName; Gson leaves it out of the JSON while it is null.
     */
    @SerializedName("className")
    private String className;

    public ExpressDownload getExpressDownload() {
        return expressDownload;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setExpressDownload(ExpressDownload expressDownload) {
        this.expressDownload = expressDownload;
    }

    /**
     * Holds the connection, encryption and time-window settings sent under ExpressDownload;
     * primitive fields are always serialized, as 0 or false when unset.
     */
    public static class ExpressDownload {
        @SerializedName("cameraID")
        private String cameraId;
        @SerializedName("server_ip")
        private String serverIp;
        @SerializedName("server_port")
        private int serverPort;
        @SerializedName("isEncrypt")
        private boolean encrypt;
        /**
         * restartDownload overwrites psk and sets isEncrypt to true when the psk provider returns
         * a non-empty value.
         */
        @SerializedName("psk")
        private String psk;
        @SerializedName("isUseTls")
        private boolean useTls;
        @SerializedName("location")
        private String location;
        /**
         * Unlike isUseTls, this flag is an int, so it is written as a JSON number.
         */
        @SerializedName("isUseHttps")
        private int useHttps;
        /**
         * Replaced with the token passed to restartDownloadAsync on every restart.
         */
        @SerializedName("dpRestToken")
        private String dpRestToken;
        @SerializedName("streamType")
        private int streamType;
        @SerializedName("fileType")
        private int fileType;
        /**
         * The cache record stores this path's last segment and the full path separately.
         */
        @SerializedName("filePath")
        private String filePath;
        /**
         * beginTime only has a setter; estimateRecordInfo uses startTime and endTime as the
         * window.
         */
        @SerializedName("beginTime")
        private long beginTime;
        @SerializedName("endTime")
        private long endTime;
        @SerializedName("startTime")
        private long startTime;
        /**
         * Must be non-empty for estimateRecordInfo to return anything but {0, 0}.
         */
        @SerializedName("recordFileList")
        private List<RecordFile> recordFileList;
        @SerializedName("isBack")
        private boolean back;
        /**
         * Both default to true; playBackByTime can be changed with its setter, while downloadMode
         * has no setter here.
         */
        @SerializedName("isPlayBackByTime")
        private boolean playBackByTime = true;
        @SerializedName("isDownloadMode")
        private boolean downloadMode = true;
        @SerializedName("speed")
        private int speed;
        @SerializedName("needBeginTime")
        private long needBeginTime;
        @SerializedName("rangeEnable")
        private int rangeEnable;
        /**
         * Changed only through setUseCache; it is sent as false by default.
         */
        @SerializedName("isUseCache")
        private boolean useCache;

        public void setUseCache(boolean useCache) {
            this.useCache = useCache;
        }

        public String getCameraId() {
            return cameraId;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getFilePath() {
            return filePath;
        }

        public List<RecordFile> getRecordFileList() {
            return recordFileList;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public void setCameraId(String cameraId) {
            this.cameraId = cameraId;
        }

        public void setDpRestToken(String dpRestToken) {
            this.dpRestToken = dpRestToken;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public void setBack(boolean back) {
            this.back = back;
        }

        public void setEncrypt(boolean encrypt) {
            this.encrypt = encrypt;
        }

        public void setPlayBackByTime(boolean playBackByTime) {
            this.playBackByTime = playBackByTime;
        }

        public void setUseHttps(int useHttps) {
            this.useHttps = useHttps;
        }

        public void setUseTls(boolean useTls) {
            this.useTls = useTls;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setNeedBeginTime(long needBeginTime) {
            this.needBeginTime = needBeginTime;
        }

        public void setPsk(String psk) {
            this.psk = psk;
        }

        public void setRangeEnable(int rangeEnable) {
            this.rangeEnable = rangeEnable;
        }

        public void setRecordFileList(List<RecordFile> recordFileList) {
            this.recordFileList = recordFileList;
        }

        public void setServerIp(String serverIp) {
            this.serverIp = serverIp;
        }

        public void setServerPort(int serverPort) {
            this.serverPort = serverPort;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStreamType(int streamType) {
            this.streamType = streamType;
        }

        /**
         * One recorded file; estimateRecordInfo prorates fileLength by how much of
         * beginTime..endTime falls inside the request window.
         */
        public static class RecordFile {
            @SerializedName("ssID")
            private String ssId;
            @SerializedName("diskID")
            private String diskId;
            @SerializedName("fileHandler")
            private long fileHandler;
            @SerializedName("recordSource")
            private int recordSource;
            @SerializedName("beginTime")
            private long beginTime;
            @SerializedName("endTime")
            private long endTime;
            /**
             * Sent and read under the key fileLen; estimateRecordInfo multiplies its sums by 1024
             * to report bytes.
             */
            @SerializedName("fileLen")
            private long fileLength;
            @SerializedName("fileName")
            private String fileName;

            public long getBeginTime() {
                return beginTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public long getFileLength() {
                return fileLength;
            }

            public void setBeginTime(long beginTime) {
                this.beginTime = beginTime;
            }

            public void setDiskId(String diskId) {
                this.diskId = diskId;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setFileHandler(long fileHandler) {
                this.fileHandler = fileHandler;
            }

            public void setFileLength(long fileLength) {
                this.fileLength = fileLength;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setRecordSource(int recordSource) {
                this.recordSource = recordSource;
            }

            public void setSsId(String ssId) {
                this.ssId = ssId;
            }
        }
    }
}
