/*
 * Queries the video-analysis back end for human, non-vehicle and vehicle capture records page by
 * page, and converts each response into the app's entity lists. Each public search method copies
 * its search object into a request bean, turning numbers into strings. It sends the bean through
 * the mobile API from DataAdapterImpl with a fixed path and hands the call to
 * ResponseHelper.execute. Human and non-vehicle results then go through a private converter that
 * parses string fields into numbers, while vehicle results are converted inline. One shared
 * instance is reached through getInstance and built by the nested holder class; the class keeps no
 * other state.
 */
package com.android.business.adapter.vaexp;

import android.text.TextUtils;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.entity.vdoanalyse.HumanSearchInfo;
import com.android.business.entity.vdoanalyse.NonVehicleSearchInfo;
import com.android.business.entity.vdoanalyse.VAHumanInfo;
import com.android.business.entity.vdoanalyse.VANonVehicleInfo;
import com.android.business.entity.vdoanalyse.VAVehicleInfo;
import com.android.business.entity.vdoanalyse.VehicleSearchInfo;
import com.talberel.autonet.dataadapterexpress.bean.BRMSVideoAnalyseGetHumansParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMSVideoAnalyseGetHumansResp;
import com.talberel.autonet.dataadapterexpress.bean.ExpressVideoAnalyseGetNonVehiclesParam;
import com.talberel.autonet.dataadapterexpress.bean.ExpressVideoAnalyseGetNonVehiclesResp;
import com.talberel.autonet.dataadapterexpress.bean.IPMSFusionGetPageVehicleCaptureRecordsParam;
import com.talberel.autonet.dataadapterexpress.bean.IPMSFusionGetPageVehicleCaptureRecordsResp;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.List;

import network.ResponseHelper;
import util.EmptyUtils;
import util.LocaleUtil;

/**
 * 类描述：标准版快速使用视频分析数据
 */

public class VdoAnlysDataAdapterV8Impl implements VdoAnlysDataAdapterInterface {
    /**
     * Request paths for the human and non-vehicle searches; the vehicle search passes its path
     * inline.
     */
    private static final String EXPRESS_VIDEOANALYSE_GETHUMANS = "/brms/api/v1.1/video-analyse/human/record/search-by-feature/page";
    private static final String EXPRESS_VIDEOANALYSE_GETNONVEHICLES = "/brms/api/v1.0/video-analyse/non-vehicle/record/page";

    /**
     * Returns the single instance held by Instance, which is created when that holder class is
     * first initialized, that is, on the first call here.
     */
    public static VdoAnlysDataAdapterInterface getInstance() {
        return Instance.instance;
    }

    /** The value as an int, or the fallback when it is null or not a number. */
    private static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        }catch (NumberFormatException e){
            return fallback;
        }
    }

    /**
     * Turns a human search response into VAHumanInfo objects, one per page record, in the same
     * order. Returns a new empty list instead of null when data is null or EmptyUtils.isEmpty2
     * reports pageData empty. Numeric fields arrive as strings and go through parseInt with the
     * field's own current value as fallback, so a failed parse leaves the field untouched. URLs,
     * names, ids and coatColor are copied as they are.
     */
    private List<VAHumanInfo> rspDataToHumanBean(BRMSVideoAnalyseGetHumansResp bRMSVideoAnalyseGetHumansResp){
        List<VAHumanInfo> vaHumanInfos;
        if (bRMSVideoAnalyseGetHumansResp.data == null || EmptyUtils.isEmpty2(bRMSVideoAnalyseGetHumansResp.data.pageData)){
            return new ArrayList<>();
        }
        vaHumanInfos= new ArrayList<>();
        for (BRMSVideoAnalyseGetHumansResp.DataBean.PageDataBean pageDataBean : bRMSVideoAnalyseGetHumansResp.data.pageData) {
            VAHumanInfo info = new VAHumanInfo();
            info.humanImageUrl = pageDataBean.humanImageUrl;
            // Each field is parsed on its own; a null or non-numeric value leaves only that field
            // at its default and the other fields are still filled.
            info.bag = parseInt(pageDataBean.bag, info.bag);
            info.trousers = parseInt(pageDataBean.trouser, info.trousers);
            info.trousersColor = parseInt(pageDataBean.trouserColor, info.trousersColor);
            // A null or non-numeric capture time is swallowed without logging and leaves
            // captureTime at its default.
            try {
                info.captureTime = Long.parseLong(pageDataBean.captureTime);
            }catch (NumberFormatException e){
            }
            info.hat = parseInt(pageDataBean.hat, info.hat);
            info.gender = parseInt(pageDataBean.gender, info.gender);
            info.age = parseInt(pageDataBean.age, info.age);
            info.mask = parseInt(pageDataBean.mask, info.mask);
            info.coat = parseInt(pageDataBean.coat, info.coat);
            info.beard = parseInt(pageDataBean.beard, info.beard);
            info.glasses = parseInt(pageDataBean.glasses, info.glasses);
            // Unlike the other numeric fields, a failed emotion parse prints the stack trace and
            // stores 11 instead of keeping the default; for example, emotion null gives 11.
            try {
                info.emotion = Integer.parseInt(pageDataBean.emotion);
            }catch (NumberFormatException e){
                e.printStackTrace();
                info.emotion = 11;
            }

            info.faceImageUrl = pageDataBean.faceImageUrl;
            info.coatColorName = pageDataBean.coatColorName;
            info.id = pageDataBean.id;
            info.trousersColorName = pageDataBean.trouserColorName;
            info.pictureUrl = pageDataBean.pictureUrl;
            info.channelId = pageDataBean.channelId;
            info.coatColor = pageDataBean.coatColor;


            vaHumanInfos.add(info);
        }
        return vaHumanInfos;
    }

    /**
     * Builds VANonVehicleInfo objects from a non-vehicle response in record order. Returns null,
     * not an empty list, when data or pageData is null. The empty-string checks on carColor,
     * carType, captureTime and riderNum make a null or empty value keep its default. A non-empty
     * value that is not a number throws NumberFormatException out of this method.
     */
    private List<VANonVehicleInfo> rspDataToNonVehicleBeans(ExpressVideoAnalyseGetNonVehiclesResp response){
        List<VANonVehicleInfo> vaNonVehicleInfos;
        if (response.data == null || response.data.pageData== null){
            return null;
        }
        vaNonVehicleInfos = new ArrayList<>();
        for (ExpressVideoAnalyseGetNonVehiclesResp.DataBean.PageDataBean pageDataBean : response.data.pageData) {
            VANonVehicleInfo vaNonVehicleInfo = new VANonVehicleInfo();

            vaNonVehicleInfo.pictureUrl = pageDataBean.pictureUrl;
            vaNonVehicleInfo.id = pageDataBean.id;
            vaNonVehicleInfo.carTypeName = pageDataBean.carTypeName;
            vaNonVehicleInfo.carColorName = pageDataBean.carColorName;
            if (!TextUtils.isEmpty(pageDataBean.carColor)) {
                vaNonVehicleInfo.carColor = Integer.parseInt(pageDataBean.carColor);
            }

            // faceInfos is always set to a new list, left empty when the record has no face
            // entries, so readers need not check it for null.
            vaNonVehicleInfo.faceInfos = new ArrayList<>();
            List<ExpressVideoAnalyseGetNonVehiclesResp.DataBean.PageDataBean.FaceInfosBean> faceInfos = pageDataBean.faceInfos;
            if (faceInfos != null){
                for (ExpressVideoAnalyseGetNonVehiclesResp.DataBean.PageDataBean.FaceInfosBean faceInfosBean : faceInfos) {
                    VANonVehicleInfo.RiderFaceInfo fInfo = new VANonVehicleInfo.RiderFaceInfo();
                    // complexion has its own try block, so its failure does not stop the face URL
                    // or the other face fields.
                    try {
                        fInfo.complexion = Integer.parseInt(faceInfosBean.complexion);
                    } catch (NumberFormatException e){}
                    fInfo.faceUrl = faceInfosBean.faceUrl;
                    // glass, mask, mouth and sex share one try block, so the first bad value skips
                    // the rest. With glass "1" and mask "x", glass becomes 1 while mask, mouth and
                    // sex keep their defaults.
                    try {
                        fInfo.glass = Integer.parseInt(faceInfosBean.glass);
                        fInfo.mask = Integer.parseInt(faceInfosBean.mask);
                        fInfo.mouth = Integer.parseInt(faceInfosBean.mouth);
                        fInfo.sex = Integer.parseInt(faceInfosBean.sex);
                    } catch (NumberFormatException e){}
                    vaNonVehicleInfo.faceInfos.add(fInfo);
                }
            }


            vaNonVehicleInfo.carImageUrl = pageDataBean.carImageUrl;

            // The four box edges share one try block in the order top, right, bottom, left; a bad
            // right value leaves top set and right, bottom and left at their defaults.
            try {
                vaNonVehicleInfo.carImageTop = Integer.parseInt(pageDataBean.carImageTop);
                vaNonVehicleInfo.carImageRight = Integer.parseInt(pageDataBean.carImageRight);
                vaNonVehicleInfo.carImageBottom = Integer.parseInt(pageDataBean.carImageBottom);
                vaNonVehicleInfo.carImageLeft = Integer.parseInt(pageDataBean.carImageLeft);
            } catch (NumberFormatException e){}
            if (!TextUtils.isEmpty(pageDataBean.carType)) {
                vaNonVehicleInfo.carType = Integer.parseInt(pageDataBean.carType);
            }
            vaNonVehicleInfo.channelId = pageDataBean.channelId;
            if (!TextUtils.isEmpty(pageDataBean.captureTime)) {
                vaNonVehicleInfo.captureTime = Long.parseLong(pageDataBean.captureTime);
            }
            if (!TextUtils.isEmpty(pageDataBean.riderNum)) {
                vaNonVehicleInfo.riderNum = Integer.parseInt(pageDataBean.riderNum);
            }

            vaNonVehicleInfos.add(vaNonVehicleInfo);

        }
        return vaNonVehicleInfos;
    }

    /**
     * Sends one page of non-vehicle records matching searchInfo. pageNo is shifted up by one, so
     * pageNo 0 is sent as page "1" and 2 as "3". Start and end times are sent as decimal strings,
     * and the request carries the locale from LocaleUtil.
     */
    @Override
    public List<VANonVehicleInfo> searchNonVehicleCaptureList(int pageNo, int pageSize, final NonVehicleSearchInfo searchInfo) throws BusinessException {
        ExpressVideoAnalyseGetNonVehiclesParam.SearchInfoBean searchInfoBean = new ExpressVideoAnalyseGetNonVehiclesParam.SearchInfoBean();
        searchInfoBean.carColor = searchInfo.carColor;
        searchInfoBean.carType = searchInfo.carType;
        searchInfoBean.channelIds = searchInfo.channelIds;
        searchInfoBean.startTime = searchInfo.startTime + "";
        searchInfoBean.endTime = searchInfo.endTime + "";
        searchInfoBean.riderNum = searchInfo.riderNum;

        ExpressVideoAnalyseGetNonVehiclesParam.PageInfoBean pageInfoBean = new ExpressVideoAnalyseGetNonVehiclesParam.PageInfoBean();
        pageInfoBean.pageNo = String.format("%s", pageNo + 1);
        pageInfoBean.pageSize = pageSize + "";

        ExpressVideoAnalyseGetNonVehiclesParam param1 = new ExpressVideoAnalyseGetNonVehiclesParam();
        param1.setLocale(LocaleUtil.getLocale());
        param1.setPageInfo(pageInfoBean);
        param1.setSearchInfo(searchInfoBean);
        // The response goes straight to the converter with no result-code check, so the caller may
        // get the converter's null.
        ExpressVideoAnalyseGetNonVehiclesResp resp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressVideoAnalyseGetNonVehicles(EXPRESS_VIDEOANALYSE_GETNONVEHICLES, param1));
        return rspDataToNonVehicleBeans(resp);
    }

    /**
     * Sends one page of human records filtered by the attributes in humanSearchInfo. Nothing is
     * sent when humanSearchInfo is null or EmptyUtils.isEmpty2 reports no channel ids; the method
     * throws first.
     */
    @Override
    public List<VAHumanInfo> searchVAHumanCaptureList(int currentPage, int pageSize, String splitId, String splitTime, final HumanSearchInfo humanSearchInfo) throws BusinessException{
        if (humanSearchInfo == null || EmptyUtils.isEmpty2(humanSearchInfo.channelIds)){
           throw new BusinessException(17);//必须选择一个设备
        }
        BRMSVideoAnalyseGetHumansParam srcParam = new BRMSVideoAnalyseGetHumansParam();
        // Each of hat, gender, bag, coat and trousers is sent as "-1" when null or empty and as
        // given otherwise; TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(humanSearchInfo.hat)){
            srcParam.hat = "-1";
        }else{
            srcParam.hat = humanSearchInfo.hat;
        }
        if (TextUtils.isEmpty(humanSearchInfo.gender)){
            srcParam.gender = "-1";
        }else{
            srcParam.gender = humanSearchInfo.gender;
        }

        if (TextUtils.isEmpty(humanSearchInfo.bag)){
            srcParam.bag = "-1";
        }else{
            srcParam.bag = humanSearchInfo.bag;
        }

        if (TextUtils.isEmpty(humanSearchInfo.coat)){
            srcParam.coat = "-1";
        }else{
            srcParam.coat = humanSearchInfo.coat;
        }

        if (TextUtils.isEmpty(humanSearchInfo.trousers)){
            srcParam.trouser = "-1";
        }else{
            srcParam.trouser = humanSearchInfo.trousers;
        }

        srcParam.startTime = "" + humanSearchInfo.startTime;
        srcParam.endTime = "" + humanSearchInfo.endTime;
        srcParam.channelIds = humanSearchInfo.channelIds;

        // The color lists are copied only when non-null, so a null list leaves the request bean's
        // own default in place.
        List<String> coatColors = humanSearchInfo.coatColor;
        if (coatColors != null){
            srcParam.coatColors = coatColors;
        }

        List<String> trousersColors = humanSearchInfo.trousersColor;
        if (trousersColors != null){
            srcParam.trouserColors = trousersColors;
        }


        // page and currentPage are derived differently. currentPage 0 gives page "1" and
        // currentPage "1", while currentPage 2 gives page "3" and currentPage "2". splitId and
        // splitTime are passed through unchanged.
        srcParam.page = String.format("%s", currentPage + 1);
        srcParam.pageSize = pageSize + "";
        srcParam.splitId = splitId;
        srcParam.splitTime = splitTime;
        srcParam.currentPage = currentPage == 0 ? "1" : currentPage + "";
        srcParam.orderType = "1";
        srcParam.orderDirection = "1";
        BRMSVideoAnalyseGetHumansResp resp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().bRMSVideoAnalyseGetHumans(EXPRESS_VIDEOANALYSE_GETHUMANS, srcParam));
        return rspDataToHumanBean(resp);
    }

    /**
     * Fetches one page of vehicle capture records. Only the first entry of carColor and carBrand
     * is sent, and an empty string is sent when a list is null or empty; for example, carColor
     * ["red", "blue"] sends "red".
     */
    @Override
    public List<VAVehicleInfo> searchVehicleCaptureList(int currentPage, int pageSize, VehicleSearchInfo vehicleSearchInfo) throws BusinessException {
        List<String> vehicleColor = vehicleSearchInfo.carColor;
        String color = vehicleColor != null && !vehicleColor.isEmpty() ? vehicleSearchInfo.carColor.get(0) : "";
        List<String> vehicleBrand = vehicleSearchInfo.carBrand;
        String brand = vehicleBrand != null && !vehicleBrand.isEmpty() ? vehicleSearchInfo.carBrand.get(0) : "";
        IPMSFusionGetPageVehicleCaptureRecordsParam param = new IPMSFusionGetPageVehicleCaptureRecordsParam();
        param.plateNoMatchMode ="1";
        param.orderType = "1";
        param.orderDirection = "0";
        param.channelIds = vehicleSearchInfo.channelIds;
        // Here currentPage is sent unchanged as page, and currentPage itself drops by one except
        // at 1. So 1 gives page "1" and currentPage "1", while 3 gives page "3" and currentPage
        // "2". splitId and splitTime come from the search object rather than from parameters.
        param.page = currentPage + "";
        param.currentPage = currentPage == 1 ? "1" : (currentPage - 1) + "";
        param.startTime = vehicleSearchInfo.startTime + "";
        param.endTime = vehicleSearchInfo.endTime + "";
        param.plateNos = vehicleSearchInfo.plate;
        param.splitId = vehicleSearchInfo.splitId;
        param.splitTime = vehicleSearchInfo.splitTime;
        param.vehicleColor = color;//颜色
        param.vehicleBrand = brand;//品牌
        param.pageSize = pageSize + "";
        // This overwrites the "1" assigned above, so the request goes out with plateNoMatchMode
        // "0".
        param.plateNoMatchMode = "0";

        try {
            IPMSFusionGetPageVehicleCaptureRecordsResp resp = ResponseHelper.execute(
                    DataAdapterImpl.getInstance().getiMobileApi().iPMSFusionGetPageVehicleCaptureRecords(
                            "/ipms/api/v1.1/fusion/vehicle-capture/record/fetch/page", param));
            // Only code 1000 with non-null pageData counts as success. Any other code is thrown as
            // a BusinessException to the caller.
            if (resp.code == 1000 && resp.data != null && resp.data.pageData != null) {
                List<VAVehicleInfo> infos = new ArrayList<>();
                for (IPMSFusionGetPageVehicleCaptureRecordsResp.DataBean.PageDataBean pageDataBean : resp.data.pageData) {
                    VAVehicleInfo vehicleInfo = new VAVehicleInfo();
                    // captureTime has no guard of its own. One null or non-numeric value jumps to
                    // the catch below and drops the whole page.
                    vehicleInfo.captureTime = Long.parseLong(pageDataBean.captureTime);
                    vehicleInfo.plate = pageDataBean.plateNo;
                    vehicleInfo.id = pageDataBean.id;
                    vehicleInfo.pictureUrl = pageDataBean.capturePicture;
                    vehicleInfo.vehicleColor = pageDataBean.vehicleColor;
                    vehicleInfo.channelId = pageDataBean.channelId;
                    vehicleInfo.vehicleBrand = pageDataBean.vehicleBrand;
                    vehicleInfo.channelName = pageDataBean.channelName;
                    infos.add(vehicleInfo);
                }
                return infos;
            }
            // Also reached when code is 1000 but data or pageData is null, so the exception then
            // carries 1000.
            throw new BusinessException(resp.code);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Holder class: instance is created once, when the JVM initializes this class on first access
     * from getInstance.
     */
    static class Instance {
        static VdoAnlysDataAdapterV8Impl instance = new VdoAnlysDataAdapterV8Impl();
    }

}
