/*
 * Carries the query for a page of vehicle capture records: paging and ordering fields, split
 * markers, a list of channel ids, a time range, vehicle colour and brand, a plate match mode and a
 * list of plate numbers. All values are stored as given with no validation. It offers two
 * renderings: toString, which uses listToString for the two lists, and getUrlEncodedParam, which
 * writes one name=value line per field in declaration order.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
public class IPMSFusionGetPageVehicleCaptureRecordsParam implements Serializable{
    /**
     * The paging fields page, pageSize and currentPage are Strings, so numbers such as 1 and 20
     * travel as text with no range check.
     */
    public String page;
    public String pageSize;
    public String currentPage;
    public String splitTime;
    public String splitId;
    public String orderType;
    public String orderDirection;
    public List<String> channelIds;
    public String startTime;
    public String endTime;
    public String vehicleColor;
    public String vehicleBrand;
    /**
     * plateNoMatchMode is a free string; nothing here checks it against plateNos or limits its
     * values.
     */
    public String plateNoMatchMode;
    /**
     * Both renderers print plateNos. For an empty list, both toString and getUrlEncodedParam show
     * [], since List.toString of an empty list is also [].
     */
    public List<String> plateNos;

    public IPMSFusionGetPageVehicleCaptureRecordsParam() {
    }

    /**
     * 构造器
     */
    public IPMSFusionGetPageVehicleCaptureRecordsParam(String page, String pageSize, String currentPage, String splitTime, String splitId, String orderType, String orderDirection, List channelIds, String startTime, String endTime, String vehicleColor, String vehicleBrand, String plateNoMatchMode, List plateNos) {
        // channelIds and plateNos arrive as raw Lists, so element types are unchecked, and the
        // references are kept rather than copied.
        this.page = page;
        this.pageSize = pageSize;
        this.currentPage = currentPage;
        this.splitTime = splitTime;
        this.splitId = splitId;
        this.orderType = orderType;
        this.orderDirection = orderDirection;
        this.channelIds = channelIds;
        this.startTime = startTime;
        this.endTime = endTime;
        this.vehicleColor = vehicleColor;
        this.vehicleBrand = vehicleBrand;
        this.plateNoMatchMode = plateNoMatchMode;
        this.plateNos = plateNos;
    }

    public List<String> getChannelIds() {
        return channelIds;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getOrderDirection() {
        return orderDirection;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPlateNoMatchMode() {
        return plateNoMatchMode;
    }

    public List<String> getPlateNos() {
        return plateNos;
    }

    public String getSplitId() {
        return splitId;
    }

    public String getSplitTime() {
        return splitTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    /**
     * The raw List setters repeat the constructor's unchecked assignment.
     */
    public void setChannelIds(List channelIds) {
        this.channelIds = channelIds;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOrderDirection(String orderDirection) {
        this.orderDirection = orderDirection;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPlateNoMatchMode(String plateNoMatchMode) {
        this.plateNoMatchMode = plateNoMatchMode;
    }

    public void setPlateNos(List plateNos) {
        this.plateNos = plateNos;
    }

    public void setSplitId(String splitId) {
        this.splitId = splitId;
    }

    public void setSplitTime(String splitTime) {
        this.splitTime = splitTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    @Override
    public String toString() {
        // Produces {page:1,pageSize:20,...,channelIds:[C1,C2],...,plateNos:[]} when plateNos is
        // null or empty.
        return "{" +
                "page:" + page +
                ",pageSize:" + pageSize +
                ",currentPage:" + currentPage +
                ",splitTime:" + splitTime +
                ",splitId:" + splitId +
                ",orderType:" + orderType +
                ",orderDirection:" + orderDirection +
                ",channelIds:" + listToString(channelIds) +
                ",startTime:" + startTime +
                ",endTime:" + endTime +
                ",vehicleColor:" + vehicleColor +
                ",vehicleBrand:" + vehicleBrand +
                ",plateNoMatchMode:" + plateNoMatchMode +
                ",plateNos:" + listToString(plateNos) +
                '}';
    }

    /**
     * Appends each element's toString and a comma, then deletes the final comma: [P1,P2] grows as
     * [ then [P1, then [P1,P2, and ends as [P1,P2]. Returning [] early for null or empty lists
     * keeps the delete from removing the opening bracket. Elements must be non-null.
     */
    public String listToString(List list) {
        if (list == null || list.size() == 0) {
            return "[]";
        }
        StringBuffer result = new StringBuffer();
        result.append("[");
        for (Object item : list) {
            result.append(item.toString());
            result.append(",");
        }
        // drop the trailing separator
        result.delete(result.length() - 1, result.length());
        result.append("]");
        return result.toString();
    }

    /**
     * Writes the fields in declaration order as name=value plus a newline. Lists go through
     * List.toString, so channelIds [C1, C2] keeps a space after the comma. A null field of either
     * kind is written as the text null, unlike toString, which shows [] for null lists.
     */
    public String getUrlEncodedParam() {
        StringBuilder builder = new StringBuilder();
        builder.append("page=").append(page).append("\n");
        builder.append("pageSize=").append(pageSize).append("\n");
        builder.append("currentPage=").append(currentPage).append("\n");
        builder.append("splitTime=").append(splitTime).append("\n");
        builder.append("splitId=").append(splitId).append("\n");
        builder.append("orderType=").append(orderType).append("\n");
        builder.append("orderDirection=").append(orderDirection).append("\n");
        builder.append("channelIds=").append(channelIds).append("\n");
        builder.append("startTime=").append(startTime).append("\n");
        builder.append("endTime=").append(endTime).append("\n");
        builder.append("vehicleColor=").append(vehicleColor).append("\n");
        builder.append("vehicleBrand=").append(vehicleBrand).append("\n");
        builder.append("plateNoMatchMode=").append(plateNoMatchMode).append("\n");
        builder.append("plateNos=").append(plateNos).append("\n");
        return builder.toString();
    }
}
