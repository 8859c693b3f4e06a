/*
 * Lists entries under data.pageData. Each entry carries human, face and picture URLs, a capture
 * time, a channel id, and attribute strings such as hat, gender, age, mask, coat, beard, glasses,
 * emotion, bag and trouser.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class BRMSVideoAnalyseGetHumansResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<PageDataBean> pageData;

        public static class PageDataBean {
            public String humanImageUrl;
            public String bag;
            public String trouser;
            public String trouserColor;
            public String captureTime;
            public String hat;
            public String gender;
            public String age;
            public String mask;
            public String coat;
            public String beard;
            public String glasses;
            public String emotion;
            public String faceImageUrl;
            public String coatColorName;
            public String id;
            public String trouserColorName;
            public String pictureUrl;
            public String channelId;
            /**
             * coatColor is the only int here, kept beside the coatColorName string, and it reads 0
             * when absent.
             */
            public int coatColor;
        }
    }
}
