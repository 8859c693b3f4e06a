/*
 * Holds a paged list of records with repository id and name fields, as plain, mutable,
 * serializable objects whose public fields also have getters and setters. The outer object carries
 * an integer code, a text desc and a DataBean, whose pageData list holds one PageDataBean per
 * record, and each record holds a list of ChannelInfosBean entries. Every value except code is
 * stored as a String, including times, counts and the isFailed flag, and nothing here parses or
 * checks them. toString goes down the tree, rendering lists through a listToString helper that
 * each list-holding class defines for itself.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * The nested beans are serializable as well, so any field type added later, including the stored
 * List implementations, must also be serializable, or serialization fails with
 * NotSerializableException.
 */
@Keep
public class OBMSPersonGetRepositoryPageResp implements Serializable {

    /**
     * code, data and desc are passed through unchanged; nothing links code to whether data is
     * present.
     */
    public int code;
    public DataBean data;
    public String desc;

    public int getCode() {
        return code;
    }


    /**
     * Leaves code at 0 and desc and data null until they are set.
     */
    public OBMSPersonGetRepositoryPageResp() {
    }

    /**
     * Parameter order is code, desc, data, which differs from the field declaration order.
     */
    public OBMSPersonGetRepositoryPageResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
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
        // Values are concatenated without quotes or escaping, and a null field prints as null.
        return "{code:"+code+",desc:"+desc+",data:"+data+"}";
    }

    /**
     * totalCount is text and is never compared with the size of pageData.
     */
    public static class DataBean implements Serializable {

        public String totalCount;
        public List<PageDataBean> pageData;

        public DataBean() {
        }

        /**
         * The raw List is stored as given; elements of the wrong type are only detected when a
         * caller reads them as PageDataBean.
         */
        public DataBean(String totalCount, List pageData) {
            this.totalCount = totalCount;
            this.pageData = pageData;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<PageDataBean> getPageData() {
            return pageData;
        }

        public String getTotalCount() {
            return totalCount;
        }

        /**
         * Returns "[]" for null or empty; otherwise appends each element's toString and a comma,
         * and elements must be non-null. Example: two channels give "[{c1},{c2}," before the trim.
         */
        public String listToString(List list){
            if (list==null||list.size()==0) {
                return "[]";
            }
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            for(Object o:list) {
                sb.append(o.toString()).append(",");

            }
            // drop the trailing separator
            sb.delete(sb.length()-1,sb.length());
            // The early return guarantees at least one element, so the trim always removes the
            // final comma, giving "[{c1},{c2}]".
            sb.append("]");
            return sb.toString();
        }


        public void setPageData(List pageData) {
            this.pageData = pageData;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        @Override
        public String toString() {
            // A null and an empty pageData both print as [].
            return "{totalCount:"+totalCount+",pageData:"+listToString(pageData)+"}";
        }

        /**
         * facePersonCount is text and is not derived from channelInfos or from anything else here.
         */
        public static class PageDataBean implements Serializable {

            public String repositoryId;
            public String repositoryName;
            public String color;
            public String colorName;
            public String memo;
            public String createTime;
            public String updateTime;
            public String facePersonCount;
            /**
             * A String, not a boolean; nothing here maps its text to true or false.
             */
            public String isFailed;
            public String thumbnail;
            public List<ChannelInfosBean> channelInfos;

            public List<ChannelInfosBean> getChannelInfos() {
                return channelInfos;
            }

            public String getColor() {
                return color;
            }

            public String getColorName() {
                return colorName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getFacePersonCount() {
                return facePersonCount;
            }

            public String getIsFailed() {
                return isFailed;
            }

            public String getMemo() {
                return memo;
            }

            public String getRepositoryId() {
                return repositoryId;
            }

            public String getRepositoryName() {
                return repositoryName;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            /**
             * This class's own copy of the list renderer, used only for channelInfos.
             */
            public String listToString(List list){
                if (list==null||list.size()==0) {
                    return "[]";
                }
                StringBuffer sb = new StringBuffer();
                sb.append("[");
                for(Object o:list) {
                    sb.append(o.toString()).append(",");

                }
                // drop the trailing separator
                sb.delete(sb.length()-1,sb.length());
                sb.append("]");
                return sb.toString();
            }


            public void setChannelInfos(List channelInfos) {
                this.channelInfos = channelInfos;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setColorName(String colorName) {
                this.colorName = colorName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setFacePersonCount(String facePersonCount) {
                this.facePersonCount = facePersonCount;
            }

            public void setIsFailed(String isFailed) {
                this.isFailed = isFailed;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public void setRepositoryId(String repositoryId) {
                this.repositoryId = repositoryId;
            }

            public void setRepositoryName(String repositoryName) {
                this.repositoryName = repositoryName;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            @Override
            public String toString() {
                // Fields print in the constructor's parameter order, with channelInfos last
                // through listToString.
                return "{repositoryId:"+repositoryId+",repositoryName:"+repositoryName+",color:"+color+",colorName:"+colorName+
                        ",memo:"+memo+",createTime:"+createTime+",updateTime:"+updateTime+",facePersonCount:"+facePersonCount+
                        ",isFailed:"+isFailed+",thumbnail:"+thumbnail+",channelInfos:"+listToString(channelInfos)+"}";
            }

            public PageDataBean() {
            }

            /**
             * Takes eleven positional arguments, ten of them Strings, in the same order that
             * toString prints; transposing two of the String arguments still compiles.
             */
            public PageDataBean(String repositoryId, String repositoryName, String color, String colorName, String memo, String createTime, String updateTime, String facePersonCount, String isFailed, String thumbnail, List channelInfos) {
                this.repositoryId = repositoryId;
                this.repositoryName = repositoryName;
                this.color = color;
                this.colorName = colorName;
                this.memo = memo;
                this.createTime = createTime;
                this.updateTime = updateTime;
                this.facePersonCount = facePersonCount;
                this.isFailed = isFailed;
                this.thumbnail = thumbnail;
                this.channelInfos = channelInfos;
            }

            /**
             * Leaf of the tree, with three text fields and no lists.
             */
            public static class ChannelInfosBean implements Serializable {
                public String cameraType;
                public String channelName;
                public String channelId;

                public ChannelInfosBean() {
                }

                /**
                 * Order is cameraType, channelName, channelId, which toString also follows; the
                 * three are all Strings, so swapping any two of them compiles without error.
                 */
                public ChannelInfosBean(String cameraType, String channelName, String channelId) {
                    this.cameraType = cameraType;
                    this.channelName = channelName;
                    this.channelId = channelId;
                }

                public String getCameraType() {
                    return cameraType;
                }

                public String getChannelId() {
                    return channelId;
                }

                public String getChannelName() {
                    return channelName;
                }

                public void setCameraType(String cameraType) {
                    this.cameraType = cameraType;
                }

                public void setChannelId(String channelId) {
                    this.channelId = channelId;
                }

                public void setChannelName(String channelName) {
                    this.channelName = channelName;
                }

                @Override
                public String toString() {
                    return "{cameraType:"+cameraType+",channelName:"+channelName+",channelId:"+channelId+"}";
                }
            }
        }
    }
}
