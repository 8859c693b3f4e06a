/*
 * Declares the face operations, each failing with BusinessException. They cover adding, updating,
 * reading and deleting people in a repository; listing person types, repositories and
 * organizations; searching people and snap faces by attributes or by picture; and fetching report
 * data.
 */
package com.android.business.adapter.faceexp;

import com.android.business.entity.facehouse.FacePersonInfo;
import com.android.business.entity.facehouse.FacePersonType;
import com.android.business.entity.facehouse.FaceReportData;
import com.android.business.entity.facehouse.FaceRepositoryInfo;
import com.android.business.entity.facehouse.PersonOrg;
import com.android.business.entity.facehouse.SnapFaceInfo;
import com.android.business.entity.fcs.RecordSearchInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

/**
 * 人脸库、人脸检索接口
 */
public interface FaceDataAdapterInterface {
    String updateFacePerson(String repositoryId, String groupId, FacePersonInfo facePersonInfo) throws BusinessException;
    FacePersonInfo getFacePersonDetail(String repositoryId, String personId) throws BusinessException;
    List<FacePersonType> getFacePersonTypes(String repositoryId) throws BusinessException;
    /**
     * Deletion takes a list of ids together with a group id, so several people are removed in one
     * call.
     */
    boolean deleteFacePerson(String repositoryId, List<String> ids, String preposCompGroupId) throws BusinessException;
    String addFacePerson(String repositoryId, String preposCompGroupId, FacePersonInfo facePersonInfo) throws BusinessException;
    /**
     * Paging, ages and gender arrive as strings here, unlike queryFaceRepositories and
     * queryFaceRepositoryPersons, which take an int page and count.
     */
    List<FacePersonInfo> queryFacePersonsByFeature(String personName, String beginAge, List<String> personTypeIds, String endAge, String gender, String repositoryId, String pageSize, String certNo, String page, String ssoToken) throws BusinessException;
    List<FacePersonInfo> queryFacePersonsByPicture(String faceImageData, String similarity, String repositoryId, String pageSize, String page, String ssoToken) throws BusinessException;
    /**
     * Both snap searches take a single RecordSearchInfo that carries all the criteria, as
     * getSnapFacePersonByPictureSession does.
     */
    List<SnapFaceInfo> querySnapFacePersonsByFeature(RecordSearchInfo recordSearchInfo) throws BusinessException;
    List<SnapFaceInfo> querySnapFacePersonsByPicture(RecordSearchInfo recordSearchInfo) throws BusinessException;
    List<FaceRepositoryInfo> queryFaceRepositories(String ssoToken, String name, int page, int count) throws BusinessException;
    List<FacePersonInfo> queryFaceRepositoryPersons(String repositoryId, String orgCode, String personName, int page, int count) throws BusinessException;
    List<PersonOrg> queryFacePersonOrgs() throws BusinessException;
    String getSnapFacePersonByPictureSession(RecordSearchInfo recordSearchInfo) throws BusinessException;
    /**
     * Every filter, the times included, is passed as a string.
     */
    FaceReportData getFaceReportData(String target, String category, String type, String time, String startTime, String endTime, String channelIds) throws BusinessException;
}
