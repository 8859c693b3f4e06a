/*
 * Holds one page of case records in a response with a numeric code, a desc text and a data
 * payload. The payload pairs a totalCount string with a pageData list. Each PageDataBean row
 * carries nine string fields: id, case number, case name, case type id and name, status, start and
 * end time, and an edit flag. Printing the outer object renders the payload through
 * DataBean.toString, which renders each row through listToString and PageDataBean.toString. All
 * values stay as text here, so callers parse counts, times or flags themselves.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 分页查询案件台账
 */
@Keep
public class BRMSCaseLibraryGetPageCasesResp implements Serializable {
    public int code;
    public String desc;
    public DataBean data;

    public BRMSCaseLibraryGetPageCasesResp() {
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String toString() {
        return "{code:" + code + ",desc:" + desc + ",data:" + data + "}";
    }

    public BRMSCaseLibraryGetPageCasesResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * totalCount is kept as text, not as a number, and nothing in this class ties it to the
         * size of pageData.
         */
        public String totalCount;
        public List<PageDataBean> pageData;

        public DataBean() {
        }

        public List<PageDataBean> getPageData() {
            return pageData;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setPageData(List<PageDataBean> pageData) {
            this.pageData = pageData;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * totalCount prints as it is, or as "null" when unset, while pageData goes through
         * listToString, so a null or empty page shows "[]".
         */
        public String toString() {
            return "{totalCount:" + totalCount + ",pageData:" + listToString(pageData) + "}";
        }

        public DataBean(String totalCount, List<PageDataBean> pageData) {
            this.totalCount = totalCount;
            this.pageData = pageData;
        }

        public static class PageDataBean implements Serializable {
            public String id;
            public String caseNo;
            public String caseName;
            public String caseTypeId;
            public String caseTypeName;
            public String status;
            public String startTime;
            public String endTime;
            /**
             * The edit flag is a plain string, and no conversion to a boolean happens in this
             * class.
             */
            public String enableEdit;

            public PageDataBean() {
            }

            public String getCaseName() {
                return caseName;
            }

            public String getCaseNo() {
                return caseNo;
            }

            public String getCaseTypeId() {
                return caseTypeId;
            }

            public String getCaseTypeName() {
                return caseTypeName;
            }

            public String getEnableEdit() {
                return enableEdit;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getId() {
                return id;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getStatus() {
                return status;
            }

            public void setCaseName(String caseName) {
                this.caseName = caseName;
            }

            public void setCaseNo(String caseNo) {
                this.caseNo = caseNo;
            }

            public void setCaseTypeId(String caseTypeId) {
                this.caseTypeId = caseTypeId;
            }

            public void setCaseTypeName(String caseTypeName) {
                this.caseTypeName = caseTypeName;
            }

            public void setEnableEdit(String enableEdit) {
                this.enableEdit = enableEdit;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Fields print in declaration order, and any unset field shows as "null".
             */
            public String toString() {
                return "{id:" + id + ",caseNo:" + caseNo + ",caseName:" + caseName + ",caseTypeId:" + caseTypeId + ",caseTypeName:" + caseTypeName + ",status:" + status + ",startTime:" + startTime + ",endTime:" + endTime + ",enableEdit:" + enableEdit + "}";
            }

            /**
             * All nine parameters are Strings, so the compiler cannot catch arguments passed in
             * the wrong order. Callers must follow the declared order: id, caseNo, caseName,
             * caseTypeId, caseTypeName, status, startTime, endTime, enableEdit.
             */
            public PageDataBean(String id, String caseNo, String caseName, String caseTypeId, String caseTypeName, String status, String startTime, String endTime, String enableEdit) {
                this.id = id;
                this.caseNo = caseNo;
                this.caseName = caseName;
                this.caseTypeId = caseTypeId;
                this.caseTypeName = caseTypeName;
                this.status = status;
                this.startTime = startTime;
                this.endTime = endTime;
                this.enableEdit = enableEdit;
            }
        }

        /**
         * list 转 String
         *
         * @param list list
         * @return String
         */
        public String listToString(List<?> list) {
            // A null or empty list gives "[]". Rows A and B give "[A,B]" once the final trailing
            // comma is deleted. Every row must be non-null.
            if (list != null && list.size() != 0) {
                StringBuffer tempStr = new StringBuffer();
                tempStr.append("[");
                for (Object bean:list) {
                    tempStr.append(bean.toString()).append(",");
                }
                tempStr.delete(tempStr.length() - 1,tempStr.length());
                return tempStr.append("]").toString();
            }
            return "[]";
        }
    }
}
