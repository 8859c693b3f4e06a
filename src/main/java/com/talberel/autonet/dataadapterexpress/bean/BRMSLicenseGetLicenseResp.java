/*
 * Holds one license response with a numeric code, a desc text and a data payload. The payload
 * gives a version, an expiry date, an expired flag and a list of license items. Each ItemsBean has
 * code, name, type, count, usedCount and status, all as strings. Printing the outer object walks
 * down through DataBean into every item via listToString. No dates, counts or flags are parsed or
 * compared in these classes.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 获取license
 */
@Keep
public class BRMSLicenseGetLicenseResp implements Serializable {
    public int code;
    public String desc;
    public DataBean data;

    public BRMSLicenseGetLicenseResp() {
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

    public BRMSLicenseGetLicenseResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String version;
        /**
         * Kept as text with no date parsing, and nothing here derives expired from it.
         */
        public String expireDate;
        public String expired;
        public List<ItemsBean> items;

        public DataBean() {
        }

        public String getExpireDate() {
            return expireDate;
        }

        public String getExpired() {
            return expired;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public String getVersion() {
            return version;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public void setExpired(String expired) {
            this.expired = expired;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * items goes through listToString, so a missing or empty item list prints as "items:[]".
         * The three string fields print as they are, or as "null".
         */
        public String toString() {
            return "{version:" + version + ",expireDate:" + expireDate + ",expired:" + expired + ",items:" + listToString(items) + "}";
        }

        public DataBean(String version, String expireDate, String expired, List<ItemsBean> items) {
            this.version = version;
            this.expireDate = expireDate;
            this.expired = expired;
            this.items = items;
        }

        public static class ItemsBean implements Serializable {
            /**
             * This string code belongs to one license item and is separate from the int code of
             * the outer response.
             */
            public String code;
            public String name;
            public String type;
            /**
             * count and usedCount are both strings, and this class never compares them or checks
             * that usedCount stays within count.
             */
            public String count;
            public String usedCount;
            public String status;

            public ItemsBean() {
            }

            public String getCode() {
                return code;
            }

            public String getCount() {
                return count;
            }

            public String getName() {
                return name;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public String getUsedCount() {
                return usedCount;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUsedCount(String usedCount) {
                this.usedCount = usedCount;
            }

            public String toString() {
                return "{code:" + code + ",name:" + name + ",type:" + type + ",count:" + count + ",usedCount:" + usedCount + ",status:" + status + "}";
            }

            /**
             * All six parameters are Strings, so callers must pass them in the order code, name,
             * type, count, usedCount, status. The compiler cannot catch a swap.
             */
            public ItemsBean(String code, String name, String type, String count, String usedCount, String status) {
                this.code = code;
                this.name = name;
                this.type = type;
                this.count = count;
                this.usedCount = usedCount;
                this.status = status;
            }
        }

        /**
         * list 转 String
         *
         * @param list list
         * @return String
         */
        public String listToString(List<?> list) {
            // Null or empty input yields "[]". Items A and B yield "[A,B]", since the trailing
            // comma after the last item is deleted before "]" is appended. Items must be non-null.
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
