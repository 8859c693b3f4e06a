/*
 * Holds an int result code and one page of face capture records, each with ids, capture time,
 * channel, picture and face image URLs, and attributes such as age, gender, glasses and mask.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class V8BRMFaceRecordGetByFeatureResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<PageDataBean> pageData;

        /**
         * V8BRMFaceRecordGetByPictureResp extends this entry with a similarity field, so any field
         * added here shows up there too.
         */
        public static class PageDataBean {
            public String emotion;
            public String pictureUrl;
            public String captureTime;
            public String id;
            public String gender;
            public String age;
            public String glasses;
            public String eye;
            public String channelName;
            public String mask;
            public String mouth;
            public String faceImageUrl;
            public String channelId;
            public String fringe;
            public String beard;
        }
    }
}
