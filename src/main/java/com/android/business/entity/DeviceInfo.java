/*
 * Models one device as an ORMLite row of table tb_deviceinfo keyed by snCode, plus properties that
 * live only in memory, such as domain, offline reason, the 4G low-power flag and the timezone and
 * daylight-saving settings with begin and end TimeBean points. Only fields carrying @DatabaseField
 * reach the table; the rest are lost when an object is read back. Type and state are stored with
 * ENUM_INTEGER, which ORMLite writes as the enum ordinal, so reordering DeviceType or DeviceState
 * constants changes how existing rows load. canPreview derives viewability from state, and
 * DeviceState.parseState maps incoming integers onto states.
 */
package com.android.business.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "tb_deviceinfo")
public class DeviceInfo extends DataInfo {

    /**
     * Primary key: ORMLite uses snCode as the row id, so two objects with the same serial code
     * refer to the same row.
     */
    @DatabaseField(id = true)
    private String snCode;
    /**
     * The Java name differs from the column; the table column is called groupId.
     */
    @DatabaseField(columnName = "groupId")
    private String groupUuid;
    @DatabaseField
    private String gbSNCode; //gb28181接入协议时所需的国标编号
    @DatabaseField
    private String name;
    /**
     * Defaults to UNKNOWN so a new object never has a null type. The column holds the ordinal, not
     * getValue(): DEV_TYPE_DVR is stored as 2 (after UNKNOWN and DEV_TYPE_ENC_BEGIN) while its
     * getValue() is 1.
     */
    @DatabaseField(dataType = DataType.ENUM_INTEGER)
    private DeviceType type = DeviceType.UNKNOWN;
    @DatabaseField
    private String ip;
    @DatabaseField
    private String port;
    @DatabaseField
    private String logo;
    @DatabaseField
    private String manufacturer;
    private String domainId;
    /**
     * Defaults to Offline. It is stored as the ordinal, so Upgrade is written as 3 even though its
     * value is -1.
     */
    @DatabaseField(dataType = DataType.ENUM_INTEGER)
    private DeviceState state = DeviceState.Offline;
    @DatabaseField
    private int sort;
    @DatabaseField
    private int ability;
    private int offlineReason;
    private String deviceModelStr;
    /**
     * Starts as an empty list rather than null, so callers can add to it without a check unless a
     * setter later passes null.
     */
    private List<String> vthRelatedConfirmVTOSipId = new ArrayList<String>();
    private boolean is4GLowPower; // 是否是4G低功耗设备
    private TimeBean beginTimeBean;
    private String callNumber;//临时记录下callNumber
    private TimeBean endTimeBean;
    private String enableDst; //是否启用夏令时
    private String dstType; //夏令时类型
    private String timezoneId;//时区的id
    private String timezoneName;//时区名称
    private String timezoneOffset;//时区的偏移量


    /**
     * mNodeType is inherited from DataInfo. The constructor tags every DeviceInfo with node type
     * 2, including the objects ORMLite creates through this no-arg constructor when reading rows.
     */
    public DeviceInfo() {
        // 节点类型：设备
        mNodeType = 2;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public void setCallNumber(String callNumber) {
        this.callNumber = callNumber;
    }

    /**
     * True for Online and Sleep, so a sleeping device still counts as previewable. It is false for
     * Offline and Upgrade, and also after setState(null), since it uses reference comparison.
     */
    public boolean canPreview() {
        return DeviceState.Online == state || DeviceState.Sleep == state;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DeviceType getType() {
        return type;
    }

    public void setType(DeviceType type) {
        this.type = type;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public DeviceState getState() {
        return state;
    }

    public void setState(DeviceState state) {
        this.state = state;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getAbility() {
        return ability;
    }

    public void setAbility(int ability) {
        this.ability = ability;
    }
    public String getGroupUuid() {
        return groupUuid;
    }

    public void setGroupUuid(String groupUuid) {
        this.groupUuid = groupUuid;
    }

    public int getOfflineReason() {
        return offlineReason;
    }

    public void setOfflineReason(int offlineReason) {
        this.offlineReason = offlineReason;
    }

    public String getDeviceModelStr() {
        return deviceModelStr;
    }

    public void setDeviceModelStr(String deviceModelStr) {
        this.deviceModelStr = deviceModelStr;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show up in this object.
     */
    public List<String> getVthRelatedConfirmVTOSipId() {
        return vthRelatedConfirmVTOSipId;
    }

    /**
     * Replaces the list reference; passing null discards the empty-list default.
     */
    public void setVthRelatedConfirmVTOSipId(List<String> vthRelatedConfirmVTOSipId) {
        this.vthRelatedConfirmVTOSipId = vthRelatedConfirmVTOSipId;
    }

    public boolean is4GLowPower() {
        return is4GLowPower;
    }

    public void set4GLowPower(boolean is4GLowPower) {
        this.is4GLowPower = is4GLowPower;
    }

    public String getGbSNCode() {
        return gbSNCode;
    }

    public void setGbSNCode(String gbSNCode) {
        this.gbSNCode = gbSNCode;
    }

   /**
    * Serializable holder for one point in time, made of month, week, day and time strings; it
    * backs beginTimeBean and endTimeBean.
    */
   public static class TimeBean implements Serializable{
        private String day;//日
        private String month;//月
        private String time;//时间
        private String week;//星期

        public TimeBean(){}

        /**
         * The arguments come in the order month, week, day, time, which differs from the field
         * order. Since all four are strings, mixing up the order compiles and swaps values
         * silently.
         */
        public TimeBean(String month,String week,String day,String time){
            this.month = month;
            this.week = week;
            this.day = day;
            this.time = time;
        }
        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }
        @Override
        public String toString() {
            // With month "3", week "2", day "1" and time "02:00" this yields
            // {month:3,week:2,day:1,time:02:00}; unset fields print as null.
            return "{month:"+month+",week:"+week+",day:"+day+",time:"+time+"}";
        }
    }

    public TimeBean getBeginTimeBean() {
        return beginTimeBean;
    }

    public void setBeginTimeBean(TimeBean beginTimeBean) {
        this.beginTimeBean = beginTimeBean;
    }

    public TimeBean getEndTimeBean() {
        return endTimeBean;
    }

    public void setEndTimeBean(TimeBean endTimeBean) {
        this.endTimeBean = endTimeBean;
    }

    public String getEnableDst(){
        return enableDst;
    }

    public void setEnableDst(String enableDst){
        this.enableDst=enableDst;
    }
    public String getDstType(){
        return dstType;
    }

    public void setDstType(String dstType){
        this.dstType=dstType;
    }

    public String getTimezoneId(){
        return timezoneId;
    }

    public void setTimezoneId(String timezoneId){
        this.timezoneId=timezoneId;
    }

    public String getTimezoneName(){
        return timezoneName;
    }

    public void setTimezoneName(String timezoneName){
        this.timezoneName=timezoneName;
    }
    public String getTimezoneOffset(){
        return timezoneOffset;
    }

    public void setTimezoneOffset(String timezoneOffset){
        this.timezoneOffset=timezoneOffset;
    }
    public enum DeviceState {
        /**
         * Each state carries an integer separate from its ordinal. Only the integer is used by
         * parseState, while the database column uses the ordinal.
         */
        Offline(0), Online(1), Sleep(2), Upgrade(-1);

        private final int value;

        private DeviceState(int value) {
            this.value = value;
        }

        /**
         * Does a linear search of values() by integer. Unmatched input falls back to Offline
         * rather than null: parseState(-1) gives Upgrade, while parseState(5) gives Offline.
         */
        public static DeviceState parseState(int state) {
            for (DeviceState stateTemp : values()) {
                if (stateTemp.value == state) {
                    return stateTemp;
                }
            }
            return Offline;
        }
    }


    /**
     * Non-static inner class used only to hold constants; its compile-time constant is read as
     * DeviceInfo.Ability.PTZ without any instance.
     */
    public class Ability {
        /**
         * A single bit (bit 12, 0x1000), so a test like (ability & PTZ) != 0 checks it
         * independently of the other bits.
         */
        public static final int PTZ = 0x00001000;
    }
}
