/*
 * Carries a list of vehicles, each with a vehicle id and a list of group ids, and renders that
 * list as text in two ways. getUrlEncodedParam writes a "vehicles=" line using the list's own
 * toString. toString builds a brace-and-colon form through listToString, which calls each
 * VehiclesBean's toString, and that in turn formats its groupIds with its own listToString copy.
 * Fields are public and also reachable through getters and setters, so either route can change
 * them.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Keep stops code shrinking from removing or renaming the class, so members looked up by name
 * still resolve.
 */
@Keep
public class IPMSSurveyGroupRemoveVehiclesParam implements Serializable {

    public List<VehiclesBean> vehicles;

    public IPMSSurveyGroupRemoveVehiclesParam() {
    }

    public IPMSSurveyGroupRemoveVehiclesParam(List<VehiclesBean> vehicles) {
        this.vehicles = vehicles;
    }

    /**
     * Produces "vehicles=" plus the list's own toString text and a trailing newline; a null list
     * gives "vehicles=null", and each element's text comes from VehiclesBean.toString.
     */
    public String getUrlEncodedParam() {
        StringBuffer param= new StringBuffer();
        param.append("vehicles=").append(vehicles).append("\n");
        return param.toString();
    }



    public List<VehiclesBean> getVehicles() {
        return vehicles;
    }

    /**
     * Null and empty both give "[]"; otherwise elements are joined with "," and no spaces, so two
     * beans give "[{...},{...}]". Elements must be non-null, since each one's toString is called
     * directly.
     */
    public String listToString(List list){
        if(list==null||list.size()==0){
            return "[]";
        }
        StringBuffer stringBuffer=new StringBuffer();
        stringBuffer.append("[");
        for (Object object : list) {
            stringBuffer.append(object.toString());
            stringBuffer.append(",");
        }
        // drop the trailing separator
        stringBuffer.delete(stringBuffer.length()-1,stringBuffer.length());
        stringBuffer.append("]");
        return stringBuffer.toString();
    }

    public void setVehicles(List<VehiclesBean> vehicles) {
        this.vehicles = vehicles;
    }

    /**
     * Example: one vehicle v1 in groups g1 and g2 gives
     * {vehicles:[{vehicleId:v1,groupIds:[g1,g2]}]}, and a null or empty vehicles list gives
     * {vehicles:[]}.
     */
    @Override
    public String toString() {
        StringBuffer stringBuffer=new StringBuffer();
        stringBuffer.append("{");
        stringBuffer.append("vehicles:");
        stringBuffer.append(listToString(vehicles));
        stringBuffer.append("}");
        return stringBuffer.toString();
    }

    public static class VehiclesBean implements Serializable{
        /**
         * 车辆id
         */
        public String vehicleId;
        public List<String> groupIds;

        public VehiclesBean() {
        }

        public VehiclesBean(String vehicleId, List<String> groupIds) {
            this.vehicleId = vehicleId;
            this.groupIds = groupIds;
        }

        public List<String> getGroupIds() {
            return groupIds;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public String listToString(List list){
            if(list==null||list.size()==0){
                return "[]";
            }
            StringBuffer stringBuffer=new StringBuffer();
            stringBuffer.append("[");
            for (Object object : list) {
                stringBuffer.append(object.toString());
                stringBuffer.append(",");
            }
            // drop the trailing separator
            stringBuffer.delete(stringBuffer.length()-1,stringBuffer.length());
            stringBuffer.append("]");
            return stringBuffer.toString();
        }

        public void setGroupIds(List<String> groupIds) {
            this.groupIds = groupIds;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        @Override
        public String toString() {
            StringBuffer stringBuffer=new StringBuffer();
            stringBuffer.append("{");
            stringBuffer.append("vehicleId:");
            stringBuffer.append(vehicleId);
            stringBuffer.append(",");
            stringBuffer.append("groupIds:");
            stringBuffer.append(listToString(groupIds));
            stringBuffer.append("}");
            return stringBuffer.toString();
        }
    }
}
