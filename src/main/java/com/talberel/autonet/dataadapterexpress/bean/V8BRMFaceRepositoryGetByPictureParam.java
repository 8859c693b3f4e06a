/*
 * Holds a repository id, a face image data string, a similarity and paging, all as Strings.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class V8BRMFaceRepositoryGetByPictureParam {
    public String repositoryId;
    public String faceImageData;
    public String similarity;
    public String page;
    public String pageSize;
}
