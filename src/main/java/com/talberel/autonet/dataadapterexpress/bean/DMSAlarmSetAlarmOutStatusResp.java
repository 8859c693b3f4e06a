/*
 * Holds the reply to the alarm-output status request: an int code, a desc string and a DataBean.
 * The DataBean carries a result string and a LockUserBean with a user name, a user level and a
 * lower domain. Only toString renders it, recursing through DataBean and then LockUserBean so that
 * a whole reply prints as one nested brace string. LockUserBean is declared beside DataBean at the
 * outer level and is reached through DataBean.lockUser.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DMSAlarmSetAlarmOutStatusResp implements Serializable {
    
    /**
     * A primitive int, so an instance made with the no-argument constructor reads 0 here rather
     * than null.
     */
    public int code;   

    public String desc;  

    public DataBean data;
    
    

    public DMSAlarmSetAlarmOutStatusResp() {}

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
        // Appends data through its toString, giving e.g.
        // {code:0,desc:ok,data:{result:x,lockUser:null}} when lockUser is unset, or data:null when
        // data itself is unset.
        return new StringBuilder()
            .append("{code:").append(code)
            .append(",desc:").append(desc)
            .append(",data:").append(data)
            .append("}")
            .toString();
    }

    public DMSAlarmSetAlarmOutStatusResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }

    /**
     * Serializable so the reply can be serialized together with its nested data; LockUserBean
     * implements Serializable as well.
     */
    public static class DataBean implements Serializable {
        
        public String result;  

        /**
         * Kept by reference; the constructor and the setter both store the object as given.
         */
        public LockUserBean lockUser;
        
        

        public DataBean() {}

        public LockUserBean getLockUser() {
            return lockUser;
        }

        public String getResult() {
            return result;
        }

        public void setLockUser(LockUserBean lockUser) {
            this.lockUser = lockUser;
        }

        public void setResult(String result) {
            this.result = result;
        }

        @Override
        public String toString() {
            return new StringBuilder()
                .append("{result:").append(result)
                .append(",lockUser:").append(lockUser)
                .append("}")
                .toString();
        }

        public DataBean(String result, LockUserBean lockUser) {
            this.result = result;
            this.lockUser = lockUser;
        }
    }

    /**
     * Declared beside DataBean rather than inside it, so code outside this class names it
     * DMSAlarmSetAlarmOutStatusResp.LockUserBean.
     */
    public static class LockUserBean implements Serializable {
        
        public String userName;  

        public String userLevel;  

        public String lowerDomain;
        
        

        public LockUserBean() {}

        public String getLowerDomain() {
            return lowerDomain;
        }

        public String getUserLevel() {
            return userLevel;
        }

        public String getUserName() {
            return userName;
        }

        public void setLowerDomain(String lowerDomain) {
            this.lowerDomain = lowerDomain;
        }

        public void setUserLevel(String userLevel) {
            this.userLevel = userLevel;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public String toString() {
            // This is the text that appears after lockUser: in DataBean's toString; each of the
            // three strings prints as null when unset.
            return new StringBuilder()
                .append("{userName:").append(userName)
                .append(",userLevel:").append(userLevel)
                .append(",lowerDomain:").append(lowerDomain)
                .append("}")
                .toString();
        }

        public LockUserBean(String userName, String userLevel, String lowerDomain) {
            this.userName = userName;
            this.userLevel = userLevel;
            this.lowerDomain = lowerDomain;
        }
    }
}
