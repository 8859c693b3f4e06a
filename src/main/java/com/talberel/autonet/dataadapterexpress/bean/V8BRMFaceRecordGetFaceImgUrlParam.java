/*
 * Describes a request made of a device code, a session string and a list of UrlsBean entries, each
 * of which pairs an id, a url string and an int type. The outer toString formats the list with
 * listToString, which calls each entry's toString, so a full render nests braces, e.g.
 * {deviceCode:D,session:S,urls:[{id:1,url:u,type:0}]}. Every field is public, serializable and
 * unvalidated.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class V8BRMFaceRecordGetFaceImgUrlParam implements Serializable {

    /**
     * 	设备编号
     */
    public String deviceCode;
    /**
     * 	Session
     */
    public String session;
    /**
     * 	图片列表
     */
    public List<UrlsBean> urls;

    public V8BRMFaceRecordGetFaceImgUrlParam() {
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getSession() {
        return session;
    }

    /**
     * Here urls goes through the list's own toString rather than listToString, so its layout
     * depends on the list implementation. A null list prints as null.
     */
    public String getUrlEncodedParam(){
        StringBuilder sb = new StringBuilder();
        sb.append("deviceCode=").append(deviceCode).append("\n");
        sb.append("session=").append(session).append("\n");
        sb.append("urls=").append(urls).append("\n");
        return sb.toString();
    }

    public List<UrlsBean> getUrls() {
        return urls;
    }

    /**
     * A null or empty list yields []. Otherwise the entries are joined with bare commas and
     * wrapped in brackets, and a null entry throws NullPointerException.
     */
    public String listToString(List<?> list) {
        if (list != null && list.size() != 0) {
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            for (Object o : list) {
                sb.append(o.toString()).append(",");
            }
            // drop the trailing separator
            sb.delete(sb.length() - 1, sb.length());
            sb.append("]");
            return sb.toString();
        } else {
            return "[]";
        }
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setUrls(List<UrlsBean> urls) {
        this.urls = urls;
    }

    @Override
    public String toString() {
        return "{"
                + "deviceCode:" + deviceCode
                + ",session:" + session
                + ",urls:" + listToString(urls)
                + "}";
    }

    public V8BRMFaceRecordGetFaceImgUrlParam(String deviceCode, String session, List<UrlsBean> urls) {
        this.deviceCode = deviceCode;
        this.session = session;
        this.urls = urls;
    }

    /**
     * type is a primitive int, so an entry built with the no-argument constructor reports type 0
     * while id and url stay null.
     */
    public static class UrlsBean implements Serializable {
        /**
         * 	通道图片索引
         */
        public String id;
        /**
         *     图片路径
         */
        public String url;
        /**
         *     图片类型
         */
        public int type;

        public UrlsBean() {
        }

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Numbers print bare and null strings print as null, so a fresh entry renders as
         * {id:null,url:null,type:0}.
         */
        @Override
        public String toString() {
            return "{"
                    + "id:" + id
                    + ",url:" + url
                    + ",type:" + type
                    + "}";
        }

        public UrlsBean(String id, String url, int type) {
            this.id = id;
            this.url = url;
            this.type = type;
        }
    }

}
