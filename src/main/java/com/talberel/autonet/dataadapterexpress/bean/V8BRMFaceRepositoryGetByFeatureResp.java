/*
 * Holds an int result code and one page of repository person entries with identity fields, person
 * type, repository and face image URL.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class V8BRMFaceRepositoryGetByFeatureResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<PageDataBean> pageData;

        /**
         * V8BRMFaceRepositoryGetByPictureResp subclasses this entry and adds similarity, so
         * changes here reach that reply as well.
         */
        public static class PageDataBean {
            public String nationality;
            public String repositoryId;
            public String id;
            public String gender;
            public String certNo;
            public String personTypeName;
            public String personTypeId;
            public String birthday;
            public String repositoryName;
            public String faceImageUrl;
            public String name;
            public String memo;
        }
    }
}
