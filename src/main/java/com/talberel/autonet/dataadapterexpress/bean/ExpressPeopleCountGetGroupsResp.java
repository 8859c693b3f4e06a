/*
 * Holds the reply listing groups: an int code, a desc string and a DataBean whose results list
 * holds ResultsBean entries, each pairing a groupId with a groupName. toString walks down the
 * levels. The outer form prints DataBean, DataBean joins its results through listToString, and
 * listToString calls each ResultsBean's toString.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ExpressPeopleCountGetGroupsResp implements Serializable {
    
    /**
     * A primitive int, read as 0 when unset.
     */
    public int code;   

    public String desc;  

    public DataBean data;
    
    

    public ExpressPeopleCountGetGroupsResp() {}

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

    @Override
    public String toString() {
        // With two groups the full text looks like
        // {code:0,desc:ok,data:{results:[{groupId:g1,groupName:A},{groupId:g2,groupName:B}]}}.
        return new StringBuilder()
            .append("{code:").append(code)
            .append(",desc:").append(desc)
            .append(",data:").append(data)
            .append("}")
            .toString();
    }

    public ExpressPeopleCountGetGroupsResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }

    public static class DataBean implements Serializable {
        
        /**
         * Declared List<ResultsBean>, but the setter and constructor take raw Lists, so elements
         * of other types are not caught at compile time.
         */
        public List<ResultsBean> results;
        
        

        public DataBean() {}

        public List<ResultsBean> getResults() {
            return results;
        }

        /**
         * Brackets the comma-joined toString of each element and removes the trailing comma; a
         * null or empty list gives "[]". Two ResultsBean entries give
         * "[{groupId:g1,groupName:A},{groupId:g2,groupName:B}]".
         */
        public String listToString(List list) {
            if (list == null || list.size() == 0) {
                return "[]";
            }
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            for (Object o : list) {
                sb.append(o.toString());
                sb.append(",");
            }
            // drop the trailing comma
            sb.delete(sb.length() - 1, sb.length());
            sb.append("]");
            return sb.toString();
        }

        public void setResults(List results) {
            this.results = results;
        }

        @Override
        public String toString() {
            // Prints results through listToString, so both an empty and a null list appear as
            // results:[].
            return new StringBuilder()
                .append("{results:").append(listToString(results))
                .append("}")
                .toString();
        }

        public DataBean(List results) {
            this.results = results;
        }

        /**
         * Nested inside DataBean, so outside code names it
         * ExpressPeopleCountGetGroupsResp.DataBean.ResultsBean.
         */
        public static class ResultsBean implements Serializable {
            
            public String groupId;  

            public String groupName;
            
            

            public ResultsBean() {}

            public String getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            @Override
            public String toString() {
                // Prints each group as {groupId:...,groupName:...}, with null for either unset
                // field.
                return new StringBuilder()
                    .append("{groupId:").append(groupId)
                    .append(",groupName:").append(groupName)
                    .append("}")
                    .toString();
            }

            public ResultsBean(String groupId, String groupName) {
                this.groupId = groupId;
                this.groupName = groupName;
            }
        }
    }
}
