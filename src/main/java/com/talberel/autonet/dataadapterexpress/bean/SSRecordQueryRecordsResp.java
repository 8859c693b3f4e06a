/*
 * Holds an int result code, a desc string and a list of record entries; each entry names its
 * channel, storage and disk ids and its recording plan.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class SSRecordQueryRecordsResp {
    public int code;
    public String desc;
    public DataBean data;

    public static class DataBean {
        public List<RecordsBean> records;

        public static class RecordsBean {
            public String channelId;
            public String ssId;
            public String diskId;
            public String recordName;
            /** 1 device, 2 platform */
            public int recordSource;
            /** the event type's code, "0" to "8" */
            public String recordType;
            /** 1 main stream, 2 sub stream */
            public int streamType;
            /**
             * The time span and the file length are longs, while the ids stay Strings.
             */
            public long startTime;
            public long endTime;
            public long fileLength;
            public String planId;
        }
    }
}
