/*
 * A channel record persisted by ORMLite in tb_channelinfo, with chnSncode as the primary key. Only
 * fields marked @DatabaseField reach the table; the rest are lost when a channel is read back.
 * Nested enums give the channel's capability bits, camera type, unit category, channel type,
 * online state, door state and PTZ commands. Derived values come from the stored fields:
 * getDeviceUuid parses the channel code when no device code is set, setState(int) maps the
 * platform's number, and canPreivew combines the channel and device states.
 */
package com.android.business.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A channel of a device (video input, alarm input/output, door, sound-light...). Its uuid and
 * chnSncode are the platform's channel code, "deviceCode$unit$unitSeq$channelSeq".
 */
@DatabaseTable(tableName = "tb_channelinfo")
public class ChannelInfo extends DataInfo {

    /** capability bits of a channel */
    public enum CameraFunction {
        /**
         * Each constant is one bit, so one capability long can hold several. Test a bit with
         * (capability & f.getValue()) != 0; for example, capability 48 has FaceDetection (16) and
         * FaceRecognition (32).
         */
        SmartAlarm(1L),
        FishEyeFunction(1L << 1),
        EFocus(1L << 2),
        ThermalImage(1L << 3),
        FaceDetection(1L << 4),
        FaceRecognition(1L << 5),
        PassengerFlow(1L << 6),
        TargetCapture(1L << 7),
        AreaStatistic(1L << 8),
        CrossStatistic(1L << 9),
        /**
         * The highest bit in use is 10, so a new function would take 1L << 11; the long has room
         * up to bit 63.
         */
        ThermalStatistic(1L << 10);

        private final long value;

        CameraFunction(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }
    }

    public enum CameraType {
        Normal, CameraPtz, HalfSD, Evidence
    }

    /** the unit a channel belongs to; the value is the platform's unit type */
    public enum ChannelCategory {
        /**
         * Three input categories share value 1, so the platform number alone cannot tell them
         * apart.
         */
        videoInputChannel(1),
        picInputChannel(1),
        mixInputChannel(1),
        alarmInputChannel(3),
        alarmOutputChannel(4),
        doorChannel(7),
        soundLight(18);

        private final int value;

        ChannelCategory(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** the category of a unit type, null for a type the client doesn't know */
        public static ChannelCategory valueOf(int value) {
            // Scans in declaration order and returns the first match, so valueOf(1) always gives
            // videoInputChannel, never picInputChannel or mixInputChannel. This overloads Enum's
            // valueOf(String) rather than replacing it.
            for (ChannelCategory category : values()) {
                if (category.value == value) {
                    return category;
                }
            }
            // For example, valueOf(2) lands here because no constant carries 2; callers must
            // handle the null.
            return null;
        }
    }

    public enum ChannelType {
        Camera, PtzCamera, Pic, MixVideoPic, AlarmIn, AlarmOut, Door, Sound, Light
    }

    public enum ChannelState {
        Offline, Online;

        /** the platform's status: 1 online, anything else offline */
        public static ChannelState parse(int state) {
            return state == 1 ? Online : Offline;
        }
    }

    public enum ChannelDoorStatus {
        Close, Open
    }

    public enum PtzOperation {
        up, down, left, right, leftUp, leftDown, rightUp, rightDown, zoomAdd, zoomReduce, focusAdd, focusReduce,
        apertureAdd, apertureReduce, stop
    }

    /**
     * Primary key, and also the source getDeviceUuid parses when deviceUuid is unset, so its
     * $-separated form matters.
     */
    @DatabaseField(id = true)
    private String chnSncode;
    @DatabaseField
    private String name;
    @DatabaseField
    private String deviceUuid;
    @DatabaseField
    private int index;
    @DatabaseField
    private int rights;
    /**
     * A bit set of CameraFunction values stored as one long column.
     */
    @DatabaseField
    private long capability;
    /**
     * ORMLite's ENUM_INTEGER stores the constant's ordinal, so reordering or inserting constants
     * in ChannelState, ChannelCategory or ChannelType changes how existing rows read back. A new
     * channel starts Offline.
     */
    @DatabaseField(dataType = DataType.ENUM_INTEGER)
    private ChannelState state = ChannelState.Offline;
    /**
     * The ordinal is stored, not getValue(), so videoInputChannel and picInputChannel stay
     * distinct in the table even though both have value 1.
     */
    @DatabaseField(dataType = DataType.ENUM_INTEGER)
    private ChannelCategory category;
    @DatabaseField(dataType = DataType.ENUM_INTEGER)
    private ChannelType type;
    private String channelSubtype;
    private String domainId;
    private int streamType;
    private boolean is4GLowPower;
    /**
     * The parent device's state, kept on the channel because canPreivew reads it.
     */
    private DeviceInfo.DeviceState deviceState;
    private ChannelDoorStatus channelDoorStatus;
    private ChannelCameraInputInfo cameraInputInfo;
    private ChannelVideoInputInfo videoInputInfo;

    /**
     * Online channels can be previewed; so can those of a sleeping device, which are woken first.
     */
    public boolean canPreivew() {
        // For example, state Offline with deviceState Sleep returns true, while Offline with a
        // null deviceState returns false.
        return state == ChannelState.Online || deviceState == DeviceInfo.DeviceState.Sleep;
    }

    public String getChnSncode() {
        return chnSncode;
    }

    public void setChnSncode(String chnSncode) {
        this.chnSncode = chnSncode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** the device's code: the one set, else the first part of the channel code */
    public String getDeviceUuid() {
        // For example, a null deviceUuid and chnSncode "dev01$1$0$3" give "dev01". A code with no
        // '$' falls through and returns the null deviceUuid.
        if (deviceUuid == null && chnSncode != null && chnSncode.contains("$")) {
            return chnSncode.substring(0, chnSncode.indexOf('$'));
        }
        // A deviceUuid that was set always wins over the parsed prefix, even if the two differ.
        return deviceUuid;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getRights() {
        return rights;
    }

    public void setRights(int rights) {
        this.rights = rights;
    }

    public long getCapability() {
        return capability;
    }

    public void setCapability(long capability) {
        this.capability = capability;
    }

    public ChannelState getState() {
        return state;
    }

    public void setState(ChannelState state) {
        this.state = state;
    }

    /**
     * Takes the platform's numeric status through ChannelState.parse; for example, 0 and 2 both
     * give Offline.
     */
    public void setState(int state) {
        this.state = ChannelState.parse(state);
    }

    public ChannelCategory getCategory() {
        return category;
    }

    public void setCategory(ChannelCategory category) {
        this.category = category;
    }

    public ChannelType getType() {
        return type;
    }

    public void setType(ChannelType type) {
        this.type = type;
    }

    public String getChannelSubtype() {
        return channelSubtype;
    }

    public void setChannelSubtype(String channelSubtype) {
        this.channelSubtype = channelSubtype;
    }

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public boolean is4GLowPower() {
        return is4GLowPower;
    }

    public void set4GLowPower(boolean is4GLowPower) {
        this.is4GLowPower = is4GLowPower;
    }

    public DeviceInfo.DeviceState getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(DeviceInfo.DeviceState deviceState) {
        this.deviceState = deviceState;
    }

    public ChannelDoorStatus getChannelDoorStatus() {
        return channelDoorStatus;
    }

    public void setChannelDoorStatus(ChannelDoorStatus channelDoorStatus) {
        this.channelDoorStatus = channelDoorStatus;
    }

    public ChannelCameraInputInfo getCameraInputInfo() {
        return cameraInputInfo;
    }

    public void setCameraInputInfo(ChannelCameraInputInfo cameraInputInfo) {
        this.cameraInputInfo = cameraInputInfo;
    }

    public ChannelVideoInputInfo getVideoInputInfo() {
        return videoInputInfo;
    }

    public void setVideoInputInfo(ChannelVideoInputInfo videoInputInfo) {
        this.videoInputInfo = videoInputInfo;
    }
}
