/*
 * Lists entries under data.pageData. Each entry holds picture and car image URLs, car type and
 * colour both as a code and as a name, a channel id, a capture time and a rider number. The faces
 * found on an entry are kept in faceInfos, each with complexion, faceUrl, glass, mask, mouth and
 * sex strings.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class ExpressVideoAnalyseGetNonVehiclesResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<PageDataBean> pageData;

        public static class PageDataBean {
            public String pictureUrl;
            public String id;
            public String carTypeName;
            public String carColorName;
            public String carColor;
            public List<FaceInfosBean> faceInfos;
            public String carImageUrl;
            /**
             * carImageTop through carImageLeft are strings, so any arithmetic on them needs
             * parsing first.
             */
            public String carImageTop;
            public String carImageRight;
            public String carImageBottom;
            public String carImageLeft;
            public String carType;
            public String channelId;
            public String captureTime;
            public String riderNum;

            public static class FaceInfosBean {
                public String complexion;
                public String faceUrl;
                public String glass;
                public String mask;
                public String mouth;
                public String sex;
            }
        }
    }
}
