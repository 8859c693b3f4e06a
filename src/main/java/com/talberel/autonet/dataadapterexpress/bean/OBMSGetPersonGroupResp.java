/*
 * Models a response carrying an int code, a desc string and a data payload whose results list
 * holds organisation entries. Each entry has a parent code, its own code, a name, a remark and a
 * child count, all kept as strings. Every level of the three-level nesting implements
 * Serializable, so the whole tree can go through Java serialization. toString chains downward: the
 * outer object prints data, DataBean prints its list through listToString, and that calls each
 * ResultsBean's toString.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

@Keep
public class OBMSGetPersonGroupResp implements Serializable {
    public int code;
    public String desc;
    public DataBean data;

    public OBMSGetPersonGroupResp() {
    }

    public int getCode() {
        return this.code;
    }

    public DataBean getData() {
        return this.data;
    }

    public String getDesc() {
        return this.desc;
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
     * Wraps the results list alone. A null or empty list prints as "results:[]", so a missing list
     * and an empty one look the same in toString output.
     */
    public static class DataBean implements Serializable {
        public List<ResultsBean> results;

        public DataBean() {
        }

        public List<ResultsBean> getResults() {
            return this.results;
        }

        /**
         * With entries A and B, the loop builds "[A,B," and the delete drops the final comma,
         * giving "[A,B]". The null-or-empty branch returns "[]" before the delete, so it never
         * removes the opening bracket. Elements must be non-null because toString is called on
         * each.
         */
        public String listToString(List list) {
            if (list != null && list.size() != 0) {
                StringBuffer sb = new StringBuffer();
                sb.append("[");
                Iterator<ResultsBean> iterator = list.iterator();
                while (iterator.hasNext()) {
                    sb.append(iterator.next().toString() + ",");
                }
                sb.delete(sb.length() - 1, sb.length());
                sb.append("]");
                return sb.toString();
            } else {
                return "[]";
            }
        }

        /**
         * Takes a raw List, so the element type is not checked when the list is stored.
         */
        public void setResults(List results) {
            this.results = results;
        }

        @Override
        public String toString() {
            return "{" +
                    "results:" + listToString(this.results) +
                    "}";
        }

        public DataBean(List results) {
            this.results = results;
        }

        public static class ResultsBean implements Serializable {
            public String parentOrgCode;
            public String orgCode;
            public String orgName;
            public String remark;
            /**
             * childNum is held as text; nothing in this class parses it as a number.
             */
            public String childNum;

            public ResultsBean() {
            }

            public String getChildNum() {
                return this.childNum;
            }

            public String getOrgCode() {
                return this.orgCode;
            }

            public String getOrgName() {
                return this.orgName;
            }

            public String getParentOrgCode() {
                return this.parentOrgCode;
            }

            public String getRemark() {
                return this.remark;
            }

            public void setChildNum(String childNum) {
                this.childNum = childNum;
            }

            public void setOrgCode(String orgCode) {
                this.orgCode = orgCode;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public void setParentOrgCode(String parentOrgCode) {
                this.parentOrgCode = parentOrgCode;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            /**
             * Prints the fields in declaration order without quotes, and a null field appears as
             * "null".
             */
            @Override
            public String toString() {
                return "{" +
                        "parentOrgCode:" + this.parentOrgCode +
                        ",orgCode:" + this.orgCode +
                        ",orgName:" + this.orgName +
                        ",remark:" + this.remark +
                        ",childNum:" + this.childNum +
                        "}";
            }

            /**
             * All five arguments are strings matched by position to the fields in declaration
             * order, so swapping two still compiles.
             */
            public ResultsBean(String parentOrgCode, String orgCode, String orgName, String remark, String childNum) {
                this.parentOrgCode = parentOrgCode;
                this.orgCode = orgCode;
                this.orgName = orgName;
                this.remark = remark;
                this.childNum = childNum;
            }
        }
    }

    /**
     * With code 5, desc "d" and one entry, this prints
     * "{code:5,desc:d,data:{results:[{parentOrgCode:...}]}}". A null data prints "data:null",
     * because string concatenation turns null into that text.
     */
    @Override
    public String toString() {
        return "{" +
                "code:" + this.code +
                ",desc:" + this.desc +
                ",data:" + data +
                "}";
    }

    public OBMSGetPersonGroupResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }
}
