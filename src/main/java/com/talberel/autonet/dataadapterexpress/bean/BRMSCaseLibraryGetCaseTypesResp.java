/*
 * Holds one response with a numeric code, a desc text and a data payload whose results list holds
 * case types, each a pair of type id and type name strings. Printing the outer object walks down
 * through DataBean and ResultsBean, and each level wraps its fields in braces. List fields go
 * through listToString, so an absent or empty results list prints as "[]" rather than "null".
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 查询所有案件类型
 */
@Keep
public class BRMSCaseLibraryGetCaseTypesResp implements Serializable {
    public int code;
    public String desc;
    public DataBean data;

    public BRMSCaseLibraryGetCaseTypesResp() {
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

    /**
     * A null data prints as "data:null". A present one delegates to DataBean.toString, which then
     * renders every case type.
     */
    public String toString() {
        return "{code:" + code + ",desc:" + desc + ",data:" + data + "}";
    }

    public BRMSCaseLibraryGetCaseTypesResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public List<ResultsBean> results;

        public DataBean() {
        }

        public List<ResultsBean> getResults() {
            return results;
        }

        public void setResults(List<ResultsBean> results) {
            this.results = results;
        }

        /**
         * results is passed through listToString, so a null list and an empty list print the same.
         */
        public String toString() {
            return "{results:" + listToString(results) + "}";
        }

        public DataBean(List<ResultsBean> results) {
            this.results = results;
        }

        public static class ResultsBean implements Serializable {
            public String caseTypeId;
            public String caseTypeName;

            public ResultsBean() {
            }

            public String getCaseTypeId() {
                return caseTypeId;
            }

            public String getCaseTypeName() {
                return caseTypeName;
            }

            public void setCaseTypeId(String caseTypeId) {
                this.caseTypeId = caseTypeId;
            }

            public void setCaseTypeName(String caseTypeName) {
                this.caseTypeName = caseTypeName;
            }

            public String toString() {
                return "{caseTypeId:" + caseTypeId + ",caseTypeName:" + caseTypeName + "}";
            }

            public ResultsBean(String caseTypeId, String caseTypeName) {
                this.caseTypeId = caseTypeId;
                this.caseTypeName = caseTypeName;
            }
        }

        /**
         * list 转 String
         *
         * @param list list
         * @return String
         */
        public String listToString(List<?> list) {
            // Only a non-empty list reaches the comma cut, so there is always one comma to remove.
            // For a single entry X the buffer becomes "[X," and then "[X", and the method returns
            // "[X]". Elements must be non-null, since toString is called on each one.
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
