/*
 * Collects the filter and paging values for a vehicle query, all as strings. Fields left unset
 * stay null, while the eight entrance and survey time bounds start as "-1" unless the caller
 * overwrites them.
 */
package com.android.business.entity.vehicles;

public class VehicleQueryParam {
    public String page,pageSize;
    public String surveyGroupId;
    public String entranceGroupId;
    public String personId; //人员ID
    public String groupType; //组类型
    public String keyword; //关键字
    public String containVisitorVehicle; //包含访客车辆
    public String entanceEffectiveStartTime="-1"; //有效时间起始时间
    public String entanceEffectiveEndTime="-1";//有效时间结束时间
    public String entanceFailureStartTime="-1"; //失效时间起始时间
    public String entanceFailureEndTime="-1"; //失效时间结束时间
    public String surveyEffectiveStartTime="-1"; //有效时间起始时间
    public String surveyEffectiveEndTime="-1";//有效时间结束时间
    public String surveyFailureStartTime="-1"; //失效时间起始时间
    public String surveyFailureEndTime="-1"; //失效时间结束时间
    public String plateNo; //车牌号
    public String vehicleBrand; //车辆品牌
    public String vehicleColor; //车辆颜色
    public String personName; //人员姓名
    public String orgName; //部门名称
    public String companyName; //所属公司
    public String entranceEffectiveStatus; //入口有效状态
    public String surveyEffectiveStatus; //勘察有效状态


    /**
     * Every new query starts with groupType "3"; set the field afterwards to query another group
     * type.
     */
    public VehicleQueryParam() {
        groupType = "3";
    }
}
