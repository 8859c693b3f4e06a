/*
 * Holds the reply to a count-by-channel request: an int code, a desc string and a DataBean with
 * four string lists named for enter, exit and stay numbers and for periods. Only toString renders
 * it. It nests DataBean's own form, which prints each list through DataBean.listToString.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ExpressPeopleCountCountByChannelResp implements Serializable {
    
    /**
     * A primitive int, so it reads 0 when never set.
     */
    public int code;   

    public String desc;  

    public DataBean data;
    
    

    public ExpressPeopleCountCountByChannelResp() {}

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
        // Prints data through DataBean.toString, or as null when data is unset.
        return new StringBuilder()
            .append("{code:").append(code)
            .append(",desc:").append(desc)
            .append(",data:").append(data)
            .append("}")
            .toString();
    }

    public ExpressPeopleCountCountByChannelResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }

    /**
     * Prints each list through listToString, so a null list and an empty list both show as [].
     */
    public static class DataBean implements Serializable {
        
        public List<String> enterNumbers;  

        public List<String> exitNumbers;  

        public List<String> stayNumbers;  

        public List<String> periods;
        
        

        public DataBean() {}

        public List<String> getEnterNumbers() {
            return enterNumbers;
        }

        public List<String> getExitNumbers() {
            return exitNumbers;
        }

        public List<String> getPeriods() {
            return periods;
        }

        public List<String> getStayNumbers() {
            return stayNumbers;
        }

        /**
         * Performs the same bracket-and-comma join as the request class: a null or empty list
         * gives "[]", and otherwise each element's toString is followed by a comma and the final
         * comma is deleted, so ["3","5"] gives "[3,5]".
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

        /**
         * The raw List parameter lets the setters accept any element type without a compile-time
         * check, even though the field is declared as List<String>.
         */
        public void setEnterNumbers(List enterNumbers) {
            this.enterNumbers = enterNumbers;
        }

        public void setExitNumbers(List exitNumbers) {
            this.exitNumbers = exitNumbers;
        }

        public void setPeriods(List periods) {
            this.periods = periods;
        }

        public void setStayNumbers(List stayNumbers) {
            this.stayNumbers = stayNumbers;
        }

        @Override
        public String toString() {
            // Output order is enterNumbers, exitNumbers, stayNumbers, periods, e.g.
            // {enterNumbers:[3,5],exitNumbers:[],stayNumbers:[],periods:[]} when the last three
            // are empty or null.
            return new StringBuilder()
                .append("{enterNumbers:").append(listToString(enterNumbers))
                .append(",exitNumbers:").append(listToString(exitNumbers))
                .append(",stayNumbers:").append(listToString(stayNumbers))
                .append(",periods:").append(listToString(periods))
                .append("}")
                .toString();
        }

        /**
         * Arguments go to enter, exit, stay and periods in that order; all four are raw Lists
         * stored by reference, so a swapped pair compiles.
         */
        public DataBean(List enterNumbers, List exitNumbers, List stayNumbers, List periods) {
            this.enterNumbers = enterNumbers;
            this.exitNumbers = exitNumbers;
            this.stayNumbers = stayNumbers;
            this.periods = periods;
        }
    }
}
