/*
 * Holds one recorded video segment as a data object extending DataInfo: disk, source and file
 * identifiers, start and end times, length, and several classifications held in nested enums. Each
 * field is set and read through its own getter and setter with no checks or links between fields,
 * so callers may fill it in any order. The only logic sits in the nested enums, where DomainType
 * and RecordEventType map numeric codes back to constants.
 */
package com.android.business.entity;

import java.util.List;

/**
 * Describe： 录像文件类
 */
public class RecordInfo extends DataInfo {

    /**
     * diskId, ssId and fileHandle have package access, so other classes in this package can read
     * or write them without the accessors.
     */
    String    diskId;
    String    ssId;
    /**
     * startTime and endTime read 0 until set, and nothing here ties them together, so callers keep
     * their order themselves.
     */
    private long      startTime;
    private long      endTime;
    /**
     * type and recordType share the RecordType enum but are separate fields; setType and
     * setRecordType each change only their own.
     */
    private RecordType    type;
    long          fileHandle;
    private RecordEventType eventType;
    private RecordType      recordType;
    private RecordResource  recordResource;
    private String cloudUrl;
    private long   fileLength;
    private boolean recordHideState;
    public enum DomainType {
        DSSPlantForm(0),LeChengPlantForm(1);

        /**
         * Maps a code to a constant: 1 yields the constant built with 1, and every other input,
         * including 0, negatives and unknown codes, yields the one built with 0, so it never
         * throws or returns null. It overloads the enum's built-in valueOf(String) by parameter
         * type.
         */
        public static DomainType valueOf(int value) {
            switch (value) {
                case 1:
                    return LeChengPlantForm;
                default:
                    return DSSPlantForm;
            }
        }

        public int value;
        DomainType(int value) {
            this.value = value;
        }
    }

    public static enum RecordType {
        DeviceLocal, PrivateCloud, PublicCloud;
    }
    public enum RecordEventType {

        /**
         * Each code is a decimal string; parse finds constants by comparing against these strings,
         * so the codes must stay distinct.
         */
        All("0"),// 所有类型录像
              Manual("1"),// 手动录像
              Alarm("2"),// 报警触发
              Motion_Detect("3"),// 动检录像
              Video_Lost("4"),// 视频丢失
              Video_Shelter("5"),// 视频遮挡
              Timer("6"),// 定时录像
              All_Day("7"),// 全天录像
              File_Transform("8");// 文件转存

        private final String value;

        private RecordEventType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Turns the int into its decimal string and scans values() in declaration order for the
         * first equal code; for example parse(3) builds "3" and returns Motion_Detect. A code with
         * no match, such as 9 or -1, ends in IllegalArgumentException rather than null.
         */
        public static RecordEventType parse(int value) {
            String s = String.valueOf(value);
            for(RecordEventType eventTypes : RecordEventType.values()){
                if(eventTypes.getValue().equals(s)){
                    return eventTypes;
                }
            }
            throw new IllegalArgumentException("RecordEventType value: " + value + "not found!");
        }
    }
    public static enum RecordResource {
        All, Device, Platform;
    }

    private StreamType streamType;// 码流类型

    public static enum StreamType {
        All_Type, Main_Type, Assist_Type;
    }

    private List<String> alarmTimes ;
    
    private String backgroudImgUrl ;
    
    private String cameraId ;
    
    private String chnlUuid ;
    
    private String fileName ;
    
    private String forgotten ;
    
    private String planId ;
    
    private int[] vecRecType  ;
    
    private int pAlarmId ;
    
    /**
     * This getter and getVecRecType return the stored references themselves, so a caller editing
     * the list or array changes this object's data too.
     */
    public List<String> getAlarmTimes() {
        return alarmTimes;
    }

    public String getBackgroudImgUrl() {
        return backgroudImgUrl;
    }

    public String getCameraId() {
        return cameraId;
    }

    public String getChnlUuid() {
        return chnlUuid;
    }

    public String getCloudUrl() {
        return cloudUrl;
    }

    public String getDiskId() {
        return diskId;
    }

    public long getEndTime() {
        return endTime;
    }

    public RecordEventType getEventType() {
        return eventType;
    }

    public long getFileHandle() {
        return fileHandle;
    }
    public long getFileLength() {
        return fileLength;
    }

    public String getFileName() {
        return fileName;
    }

    public String getForgotten() {
        return forgotten;
    }

    public String getPlanId() {
        return planId;
    }
    
    public RecordResource getRecordResource() {
        return recordResource;
    }

    public RecordType getRecordType() {
        return recordType;
    }

    public String getSsId() {
        return ssId;
    }

    public long getStartTime() {
        return startTime;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    public RecordType getType() {
        return type;
    }
    public int[] getVecRecType() {
        return vecRecType;
    }

    public boolean isRecordHideState() {
        return recordHideState;
    }

   
    public int getpAlarmId() {
        return pAlarmId;
    }

    public void setAlarmTimes(List<String> alarmTimes) {
        this.alarmTimes = alarmTimes;
    }

    public void setBackgroudImgUrl(String backgroudImgUrl) {
        this.backgroudImgUrl = backgroudImgUrl;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public void setChnlUuid(String chnlUuid) {
        this.chnlUuid = chnlUuid;
    }

    public void setCloudUrl(String cloudUrl) {
        this.cloudUrl = cloudUrl;
    }

    public void setDiskId(String diskId) {
        this.diskId = diskId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEventType(RecordEventType eventType) {
        this.eventType = eventType;
    }
    
    /**
     * The int argument widens to the long field, so a handle set here stays within int range
     * although getFileHandle returns long.
     */
    public void setFileHandle(int fileHandle) {
        this.fileHandle = fileHandle;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setForgotten(String forgotten) {
        this.forgotten = forgotten;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setRecordHideState(boolean recordHideState) {
        this.recordHideState = recordHideState;
    }

    public void setRecordResource(RecordResource recordResource) {
        this.recordResource = recordResource;
    }

    public void setRecordType(RecordType recordType) {
        this.recordType = recordType;
    }

    public void setSsId(String ssId) {
        this.ssId = ssId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStreamType(StreamType streamType) {
        this.streamType = streamType;
    }

    public void setType(RecordType type) {
        this.type = type;
    }
    public void setVecRecType(int[] vecRecType) {
        this.vecRecType = vecRecType;
    }

    public void setpAlarmId(int pAlarmId) {
        this.pAlarmId = pAlarmId;
    }
}
