/*
 * Enumerates device kinds, each carrying an integer code returned by getValue, and converts
 * between codes and constants. A constant declared with a number takes that number. A constant
 * with empty parentheses takes the previous constant's code plus one, so declaration order fixes
 * those codes. Pairs of *_BEGIN and *_END constants bracket numeric bands, such as 200 through 206
 * from DEV_TYPE_DEC_BEGIN to DEV_TYPE_DEC_END. parseToEnum maps a code back to a constant, and
 * getIntValue maps a constant, or null, to a code.
 */
package com.android.business.entity;

public enum DeviceType
{
    /**
     * UNKNOWN is -1, which also sets the counter to 0 for the next constant; getIntValue(null)
     * returns the same -1.
     */
    UNKNOWN(-1),
    DEV_TYPE_ENC_BEGIN(0),
    /**
     * Implicit codes start here: DEV_TYPE_DVR is 1 and DEV_TYPE_IPC is 2, continuing up to
     * DEV_TYPE_SMART_NVR at 14, just before the explicit 15.
     */
    DEV_TYPE_DVR(),
    DEV_TYPE_IPC(),
    DEV_TYPE_NVS(),
    DEV_TYPE_MCD(),
    DEV_TYPE_MDVR(),
    DEV_TYPE_NVR(),
    DEV_TYPE_SVR(),
    DEV_TYPE_PCNVR(),
    DEV_TYPE_PVR(),
    DEV_TYPE_EVS(),
    DEV_TYPE_MPGS(),
    DEV_TYPE_SMART_IPC(),
    DEV_TYPE_SMART_TINGSHEN(),
    DEV_TYPE_SMART_NVR(),
    DEV_TYPE_PRC(15),
    DEV_TYPE_JT808(18),
    DEV_TYPE_FISH_EYE(19),
    DEV_TYPE_VTT(21),
    /**
     * Counting resumes after 21: HCVR is 22, IF is 23 and VTO is 24, meeting the explicit 25 that
     * follows without overlap.
     */
    DEV_TYPE_HCVR(),
    DEV_TYPE_IF(),
    DEV_TYPE_VTO(),
    DEV_TYPE_ALARM_STUB_VTA(25),
    DEVICE_TYPE_THERMAL(26),
    WATCHER(34),
    DEV_TYPE_MCS(35),
    DEV_TYPE_WATCH_MEN(39),
    DEV_TYPE_SD(42),
    DEV_TYPE_IVSS(43),
    DEV_TYPE_MNVR(44),
    DEV_TYPE_MOBILE_ENFORCEMENT_RECORDER(45),
    DEV_TYPE_UAV_N(47),
    DEV_TYPE_UAV(48),
    /**
     * Takes 49, one past DEV_TYPE_UAV's 48.
     */
    DEV_TYPE_ENC_END(),
    DEV_TYPE_SOLDIER(91),
    DEV_TYP_PTZ(92),
    DEV_TYPE_TVWALL_BEGIN(100),
    DEV_TYPE_BIGSCREEN(101),
    DEV_TYPE_TVWALL_END(),
    DEV_TYPE_DEC_BEGIN(200),
    DEV_TYPE_NVD(),
    DEV_TYPE_SNVD(),
    /**
     * The explicit 205 skips 203 and 204, so DEV_TYPE_DEC_END becomes 206.
     */
    DEV_TYPE_UDS(205),
    DEV_TYPE_DEC_END(),
    DEV_TYPE_MATRIX_BEGIN(300),
    DEV_MATRIX_M60(301),
    DEV_MATRIX_NVR6000(),
    DEV_TYPE_MATRIX_END(),
    DEV_TYPE_IVS_BEGIN(400),
    DEV_TYPE_ISD(),
    DEV_TYPE_IVS_B(),
    DEV_TYPE_IVS_V(),
    DEV_TYPE_IVS_FR(),
    DEV_TYPE_IVS_PC(),
    DEV_TYPE_IVS_M(),
    DEV_TYPE_IVS_PC_BOX(),
    DEV_TYPE_IVS_B_BOX(),
    DEV_TYPE_IVS_M_BOX(),
    DEV_TYPE_IVS_PRC(),
    DEV_TYPE_IVS_IF(),
    DEV_TYPE_IVS_IPC(),
    DEV_TYPE_IVS_SmartIPC(),
    DEV_TYPE_IVS_END(),
    DEV_TYPE_BAYONET_BEGIN(500),
    DEV_TYPE_CAPTURE(),
    DEV_TYPE_SPEED(),
    DEV_TYPE_TRAFFIC_LIGHT(),
    DEV_TYPE_INCORPORATE(),
    DEV_TYPE_PLATEDISTINGUISH(),
    DEV_TYPE_VIOLATESNAPPIC(),
    DEV_TYPE_PARKINGSTATUSDEV(),
    DEV_TYPE_ENTRANCE(),
    DEV_TYPE_VIOLATESNAPBALL(),
    DEV_TYPE_THIRDBAYONET(),
    DEV_TYPE_ULTRASONIC(),
    DEV_TYPE_FACE_CAPTURE(),
    /**
     * The implicit bayonet codes run from DEV_TYPE_CAPTURE at 501 to DEV_TYPE_FACE_CAPTURE at 512,
     * so this 513 equals the value the counter would have given.
     */
    DEV_TYPE_ITC_SMART_NVR(513),
    DEV_TYPE_BAYONET_END(550),
    DEV_TYPE_ALARM_BEGIN(600),
    DEV_TYPE_ALARMHOST(),
    DEV_TYPE_ALARM_END(610),
    DEV_TYPE_DOORCTRL_BEGIN(700),
    DEV_TYPE_DOORCTRL_DOOR(),
    DV_TYPE_CENTER_DOORCTRL(),
    DV_TYPE_DOORCTRL_FACEGATE(),
    DV_TYPE_DOORCTRL_UNKNOWN(),
    DV_TYPE_DOORCTRL_SECONDARY(),
    DV_TYPE_DOORCTRL_INFRARED(),
    DV_TYPE_DOORCTRL_FACIALID(),
    DV_TYPE_DOORCTRL_VIDEOTALK_VTO(),
    DV_TYPE_DOORCTRL_VIDEOTALK_FENCE_VTO(),
    DEV_TYPE_DOORCTRL_END(710),
    DEV_TYPE_PE_BEGIN(800),
    DEV_TYPE_PE_PE(),
    DEV_TYPE_PE_AE6016(),
    DEV_TYPE_PE_NVS(),
    DEV_TYPE_PE_END(),
    DEV_TYPE_VOICE_BEGIN(900),
    DEV_TYPE_VOICE_MIKE(),
    DEV_TYPE_VOICE_NET(),
    DEV_TYPE_VOICE_END(),
    DEV_TYPE_IP_BEGIN(1000),
    DEV_TYPE_IP_SCNNER(),
    DEV_TYPE_IP_SWEEP(),
    /**
     * SWEEP is 1002, so the explicit 1003 matches the counter's next value and only pins it;
     * DEV_TYPE_IP_END becomes 1004.
     */
    DEV_TYPE_IP_POWERCONTROL(1003),
    DEV_TYPE_IP_END(),
    DEV_TYPE_MULTIFUNALARM_BEGIN(1100),
    DEV_TYPE_VEDIO_ALARMHOST(),
    DEV_TYPE_MULTIFUNALARM_END(),
    DEV_TYPE_SLUICE_BEGIN(1200),
    DEV_TYPE_SLUICE_DEV(),
    DEV_TYPE_SLUICE_PARKING(),
    DEV_TYPE_SLUICE_STOPBUFFER(),
    DEV_TYPE_SLUICE_END(),
    DEV_TYPE_ELECTRIC_BEGIN(1300),
    DEV_TYPE_ELECTRIC_DEV(),
    DEV_TYPE_ELECTRIC_END(),
    DEV_TYPE_LED_BEGIN(1400),
    DEV_TYPE_LED_DEV(),
    DEV_TYPE_LED_END(),
    DEV_TYPE_VIBRATIONFIBER_BEGIN(1500),
    DEV_TYPE_VIBRATIONFIBER_DEV(),
    DEV_TYPE_VIBRATIONFIBER_END(),
    DEV_TYPE_PATROL_BEGIN(1600),
    DEV_TYPE_PATROL_DEV(),
    DEV_TYPE_PATROL_SPOT(),
    DEV_TYPE_PATROL_END(),
    DEV_TYPE_SENTRY_BOX_BEGIN(1700),
    DEV_TYPE_SENTRY_BOX_DEV(),
    DEV_TYPE_SENTRY_BOX_END(),
    DEV_TYPE_COURT_BEGIN(1800),
    DEV_TYPE_COURT_DEV(),
    DEV_TYPE_COURT_END(),
    DEV_TYPE_VIDEO_TALK_BEGIN(1900),
    DEV_TYPE_VIDEO_TALK_VTNC(),
    DEV_TYPE_VIDEO_TALK_VTO(),
    DEV_TYPE_VIDEO_TALK_VTH(),
    DEV_TYPE_VIDEO_VTH_ANALOG(),
    DEV_TYPE_VIDEO_FENCE_VTO(),
    DEV_TYPE_VIDEO_VTH_LOCK(),
    DEV_TYPE_VIDEO_VTO_CONFIRM(),
    DEV_TYPE_VIDEO_VTS(),
    DEV_TYPE_VIDEO_UNKNOWN_2(),
    DEV_TYPE_VIDEO_SIP_PHONE(),
    DEV_TYPE_VIDEO_TALK_END(),
    DEV_TYPE_BROADCAST_BEGIN(2000),
    /**终端广播系统报警设备*/
    DEV_TYPE_BROADCAST_ITC_T6700R(),
    DEV_TYPE_BROADCAST_END(),
    DEV_TYPE_VIDEO_RECORD_SERVER_BEGIN(2100),
    /**录播服务器*/
    DEV_TYPE_VIDEO_RECORD_SERVER_BNVR(),
    DEV_TYPE_VIDEO_RECORD_SERVER_OE(),
    DEV_TYPE_VIDEO_RECORD_SERVER_END(),
    DEV_TYPE_DISPATCHER_BEGIN(2200),
    DEV_TYPE_DISPATCHER(),
    DEV_TYPE_DISPATCHER_END(),
    DEV_TYPE_EMERGENCY_BEGIN(2300),
    DEV_TYPE_EMERGENCY_ALARM_COLUMN(),
    DEV_TYPE_EMERGENCY_ALARM_BOX(),
    DEV_TYPE_EMERGENCY_END(2310),
    DEV_TYPE_RADAR_BEGIN(4300),
    DEV_TYPE_RADAR(4303),
    DEV_TYPE_RADAR_END(4310),
    DEVTYPE_TRANSPORT_STANDARD_BEGIN(4800),
    DEVTYPE_TRANSPORT_STANDARD_DEV(4801),
    DEVTYPE_TRANSPORT_STANDARD_END(),
    /**
     * HDVR starts at 5000, and the constants after it run up to DEVICE_TYPE_END at 5010.
     */
    HDVR(5000),
    BOX(),
    SWITCH(),
    JACK(),
    INFRARED_SENSOR(),
    MOVE_SENSOR(),
    SMARTIPC(),
    PTZCAMERA(),
    GATEWAY(),
    ALARMBOX(),
    DEVICE_TYPE_END()
	;
	/**
	 * Takes the running counter, i.e. the previous constant's code plus one. Inserting a new
	 * constant of this form shifts every implicit code after it, up to the next explicit one.
	 */
	private DeviceType() 
	{
		this(Counter.nextValue);
	}

	
	/**
	 * Enum constructors run one at a time in declaration order while the enum initializes, so
	 * writing mValue+1 here is what feeds the next implicit constant.
	 */
	private DeviceType(int n) 
	{
		this.mValue = n;
		Counter.nextValue =mValue+1;
	}
	public  int getValue()
	{
		return mValue;
	}
	private int mValue;

	/**
	 * An enum constructor may not read a non-constant static field of its own enum, so the counter
	 * lives in this nested class. The class is initialized on its first use, inside the first
	 * constructor call.
	 */
	private static class Counter
	{
		static int nextValue = 0;
	}

    /**
     * Accepts null and returns -1 for it, the same code as UNKNOWN.
     */
    public static int getIntValue(DeviceType value) {
    	int temp = -1;
    	if(value != null) {
    		temp=value.getValue();
    	}
		return temp;
	}

    /**
     * Scans in declaration order and returns the first constant whose code matches. An unmatched
     * code such as 3000 yields UNKNOWN rather than null.
     */
    public static DeviceType parseToEnum(int value) {
        for(DeviceType mT :DeviceType.values()){
            if(mT.getValue()==value){
                return mT;
            }
        }
        return DeviceType.UNKNOWN;
    }

}
