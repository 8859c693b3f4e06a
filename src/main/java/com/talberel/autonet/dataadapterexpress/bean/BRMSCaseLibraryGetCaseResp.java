/*
 * Describes one case under data by name, number, type id, status, start and end time, location and
 * remark, followed by six record lists and an attachment list. Every record type carries a
 * channelName and a recordTime, and they differ only in their image field: faceImageUrl,
 * pictureUrl, captureImageUrl, vehicleImageUrl or capturePicture. Position records have no image
 * field at all. Attachments instead hold a file name and a file URL.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class BRMSCaseLibraryGetCaseResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public String caseName;
        public String caseNo;
        public String caseTypeId;
        public String status;
        public String startTime;
        public String endTime;
        public String location;
        public String remark;
        public List<FaceRecordsBean> faceRecords;
        public List<HumanRecordsBean> humanRecords;
        public List<VehicleCaptureRecordsBean> vehicleCaptureRecords;
        public List<AccessRecordsBean> accessRecords;
        public List<NonVehicleRecordsBean> nonVehicleRecords;
        public List<PosRecordsBean> posRecords;
        public List<AttachmentsBean> attachments;

        public static class AccessRecordsBean {
            public String channelName;
            public String captureImageUrl;
            public String recordTime;
        }

        public static class AttachmentsBean {
            public String fileName;
            public String fileUrl;
        }

        public static class FaceRecordsBean {
            public String channelName;
            public String faceImageUrl;
            public String recordTime;
        }

        public static class HumanRecordsBean {
            public String channelName;
            public String pictureUrl;
            public String recordTime;
        }

        public static class NonVehicleRecordsBean {
            public String channelName;
            public String vehicleImageUrl;
            public String recordTime;
        }

        public static class PosRecordsBean {
            public String channelName;
            public String recordTime;
        }

        public static class VehicleCaptureRecordsBean {
            public String channelName;
            /**
             * Unlike the sibling record types, this image field is named capturePicture rather
             * than ending in ImageUrl, so code that reads it must use that name.
             */
            public String capturePicture;
            public String recordTime;
        }
    }
}
