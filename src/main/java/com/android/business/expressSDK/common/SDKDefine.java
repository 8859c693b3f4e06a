/*
 * Groups code constants into nested classes: device categories as ints, and channel and unit types
 * as strings, so each must be compared with a value of the same kind.
 */
package com.android.business.expressSDK.common;

public class SDKDefine {
    //设备类型
    public static class DEV_CATAGORY {
        /**
         * These numbers equal CMSDevMainType's codes for encoder, decoder, TV wall, bayonet and
         * matrix; for example, BIG_SCREEN 4 equals DEV_TVWALL 4.
         */
        public final static int ENC = 1;
        public final static int DEC = 2;
        public final static int BIG_SCREEN = 4;
        public final static int BAY = 5;
        public final static int MATRIX = 6;
    }

    //通道类型
    public static class CHANNEL_TYPE {
        public final static String VIDEO = "1";
        public final static String PIC = "2";
        public final static String MIX = "3";
    }

    //挂载单元类型
    public static class DEV_UNIT_TYPE {
        public final static String ENC = "1";//编码器
        public final static String DEC = "2";//解码
        public final static String ALARM_IN = "3";//报警输入
        public final static String ALARM_OUT = "4";//报警输出
        public final static String DOOR = "7"; //门禁
        public final static String SOUND_LIGHT= "18"; //声光报警
    }
}
