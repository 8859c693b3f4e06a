/*
 * Translates a device's main and sub type codes into a DeviceType. covDeviceType picks the
 * DeviceType range that matches the main type code from CMSDevMainType, adds the sub type as an
 * offset into that range, and hands the resulting int to DeviceType.parseToEnum. CMSDevMainType
 * holds the codes this lookup compares against.
 */
package com.android.business.expressSDK.common;

import com.android.business.entity.DeviceType;

public class DeviceCommFunc {

    /**
     * For example, main type 2 with sub type 3 gives the int value of DEV_TYPE_DEC_BEGIN plus 3.
     * The sub type is added without a range check, so it must already be an offset inside that
     * main type's range.
     */
    public static DeviceType covDeviceType(int dev_mainType, int dev_subType) {
        // Stays -1 when no branch matches the main type, and -1 is then what parseToEnum receives.
        int devicetype = -1;

        // Each branch tests a distinct constant, so the order of the chain does not change the
        // outcome. A new main type needs both a constant and a branch here.
        if (CMSDevMainType.DEV_ENC == dev_mainType) {
            // getIntValue gives the range's starting int, and adding the sub type picks the
            // position inside it.
            devicetype = DeviceType.getIntValue(DeviceType.DEV_TYPE_ENC_BEGIN) + dev_subType;
        } else if (CMSDevMainType.DEV_DEC == dev_mainType) {
            devicetype = DeviceType.getIntValue(DeviceType.DEV_TYPE_DEC_BEGIN) + dev_subType;
        } else if (CMSDevMainType.DEV_TVWALL == dev_mainType) {
            devicetype = DeviceType.getIntValue(DeviceType.DEV_TYPE_TVWALL_BEGIN) + dev_subType;
        } else if (CMSDevMainType.DEV_BAYONET == dev_mainType) {
            devicetype = DeviceType.getIntValue(DeviceType.DEV_TYPE_BAYONET_BEGIN) + dev_subType;
        } else if (CMSDevMainType.DEV_MARTIX == dev_mainType) {
            devicetype = DeviceType.getIntValue(DeviceType.DEV_TYPE_MATRIX_BEGIN) + dev_subType;
        } else if (CMSDevMainType.DEV_IVS == dev_mainType) {
            devicetype = DeviceType.getIntValue(DeviceType.DEV_TYPE_IVS_BEGIN) + dev_subType;
        } else if (CMSDevMainType.DEV_ALARM == dev_mainType) {
            devicetype = DeviceType.getIntValue(DeviceType.DEV_TYPE_ALARM_BEGIN) + dev_subType;
        } else if (CMSDevMainType.DEV_DOORCTRL == dev_mainType) {
            devicetype = DeviceType.getIntValue(DeviceType.DEV_TYPE_DOORCTRL_BEGIN) + dev_subType;
        } else if (CMSDevMainType.DEV_PE == dev_mainType) {
            devicetype = DeviceType.getIntValue(DeviceType.DEV_TYPE_PE_BEGIN) + dev_subType;
        } else if (CMSDevMainType.DEV_VOICE == dev_mainType) {
            devicetype = DeviceType.getIntValue(DeviceType.DEV_TYPE_VOICE_BEGIN) + dev_subType;
        }else if (CMSDevMainType.DEV_IP == dev_mainType) {
            devicetype = DeviceType.getIntValue(DeviceType.DEV_TYPE_IP_BEGIN) + dev_subType;
        }else if (CMSDevMainType.DEV_MULTIFUN_ALARM == dev_mainType) {
            devicetype = DeviceType.getIntValue(DeviceType.DEV_TYPE_MULTIFUNALARM_BEGIN) + dev_subType;
        }else if (CMSDevMainType.DEV_SLUICE == dev_mainType) {
            devicetype = DeviceType.getIntValue(DeviceType.DEV_TYPE_SLUICE_BEGIN) + dev_subType;
        }else if (CMSDevMainType.DEV_ELECTRIC == dev_mainType) {
            devicetype = DeviceType.getIntValue(DeviceType.DEV_TYPE_ELECTRIC_BEGIN) + dev_subType;
        }else if (CMSDevMainType.DEV_LED == dev_mainType) {
            devicetype = DeviceType.getIntValue(DeviceType.DEV_TYPE_LED_BEGIN) + dev_subType;
        }else if (CMSDevMainType.DEV_PATROL == dev_mainType) {
            devicetype = DeviceType.getIntValue(DeviceType.DEV_TYPE_PATROL_BEGIN) + dev_subType;
        }else if (CMSDevMainType.DEV_VIBRATIONFIBER == dev_mainType) {
            devicetype = DeviceType.getIntValue(DeviceType.DEV_TYPE_VIBRATIONFIBER_BEGIN) + dev_subType;
        }else if (CMSDevMainType.DEV_SENTRY_BOX == dev_mainType) {
            devicetype = DeviceType.getIntValue(DeviceType.DEV_TYPE_SENTRY_BOX_BEGIN) + dev_subType;
        }else if (CMSDevMainType.DEV_COURT == dev_mainType) {
            devicetype = DeviceType.getIntValue(DeviceType.DEV_TYPE_COURT_BEGIN) + dev_subType;
        }else if (CMSDevMainType.DEV_VIDEO_TALK == dev_mainType) {
            devicetype = DeviceType.getIntValue(DeviceType.DEV_TYPE_VIDEO_TALK_BEGIN) + dev_subType;
        }else if (CMSDevMainType.DEV_BROADCAST == dev_mainType) {
            devicetype = DeviceType.getIntValue(DeviceType.DEV_TYPE_BROADCAST_BEGIN) + dev_subType;
        }else if (CMSDevMainType.DEV_VIDEO_RECORD_SERVER == dev_mainType) {
            devicetype = DeviceType.getIntValue(DeviceType.DEV_TYPE_VIDEO_RECORD_SERVER_BEGIN) + dev_subType;
        }
        
        else if(CMSDevMainType.DEV_DISPATCHER == dev_mainType){
            devicetype = DeviceType.getIntValue(DeviceType.DEV_TYPE_DISPATCHER_BEGIN) + dev_subType;
        }
        else if(CMSDevMainType.DEV_EMERGENCY == dev_mainType){
            devicetype = DeviceType.getIntValue(DeviceType.DEV_TYPE_EMERGENCY_BEGIN) + dev_subType;
        }
        
        else if(CMSDevMainType.DEV_RADAR == dev_mainType){
            devicetype = DeviceType.getIntValue(DeviceType.DEV_TYPE_RADAR_BEGIN) + dev_subType;
        }
        // The lookup runs once, after the chain, so each branch only has to compute the int.
        DeviceType type = DeviceType.parseToEnum(devicetype);

        return type;
    }

    /**
     * Numeric main type codes compared by value in covDeviceType. Changing a value changes which
     * DeviceType range devices with that code map to.
     */
    public static class CMSDevMainType {
        public final static int DEV_ENC = 1;
        public final static int DEV_DEC = 2;
        public final static int DEV_ALARM = 3;
        public final static int DEV_TVWALL = 4;
        public final static int DEV_BAYONET = 5;
        public final static int DEV_MARTIX = 6;
        public final static int DEV_IVS = 7; //智能分析设备
        public final static int DEV_DOORCTRL = 8; //开关量控制设备
        public final static int DEV_PE = 9;
        public final static int DEV_VOICE = 10;
        /**
         * No branch in covDeviceType tests this code, so a main type of 11 leaves the result at
         * -1.
         */
        public final static int DEV_VSC = 11;
        public final static int DEV_IP = 12;
        public final static int DEV_MULTIFUN_ALARM = 13; //多功能报警器
        public final static int DEV_SLUICE = 14;
        public final static int DEV_ELECTRIC = 15; //电子围栏设备
        public final static int DEV_LED = 16;
        public final static int DEV_PATROL = 17;
        public final static int DEV_VIBRATIONFIBER = 18;
        public final static int DEV_SENTRY_BOX = 19;
        public final static int DEV_COURT = 20;
        public final static int DEV_VIDEO_TALK = 21;
        public final static int DEV_BROADCAST = 22;
        public final static int DEV_VIDEO_RECORD_SERVER = 23;
        
        /**
         * Codes jump from 23 to 33 and from 34 to 43. Any unlisted code, such as 30, is unmatched
         * in covDeviceType.
         */
        public final static int DEV_DISPATCHER = 33;
        public final static int DEV_EMERGENCY = 34;
        
        public final static int DEV_RADAR = 43;
    }
}
