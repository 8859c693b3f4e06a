/*
 * Carries the request parameters for adding vehicles to a group: the vehicle ids to add and the
 * target group id. It offers two text forms: getUrlEncodedParam builds name=value lines, and
 * toString gives a bracketed view.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 *布控添加车辆到布控组
 */
@Keep
public class IPMSSurveyGroupAddVehiclesParam
  implements Serializable
{
  public List<String> vehicleIds;
  public String groupId;

  public IPMSSurveyGroupAddVehiclesParam() {}

  public String getGroupId()
  {
    return this.groupId;
  }

  /**
   * Builds one name=value line per field, each ending in a newline. The list is printed through
   * its own toString, so for a standard list, ids v1 and v2 with group g give vehicleIds=[v1, v2]
   * and then groupId=g, with a space after the comma that listToString does not add.
   */
  public String getUrlEncodedParam() {
    return "vehicleIds=" + this.vehicleIds + "\n" + 
      "groupId=" + this.groupId + "\n";
  }

  public List<String> getVehicleIds() {
    return this.vehicleIds;
  }

  public String listToString(List strings) {
    if ((strings == null) || (strings.size() == 0)) {
      return "[]";
    }
    StringBuffer result = new StringBuffer();
    result.append("[");
    for (Object string : strings) {
      result.append(string.toString());
      result.append(",");
    }
    // drop the trailing separator
    result.delete(result.length() - 1, result.length());
    result.append("]");
    return result.toString();
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  public void setVehicleIds(List vehicleIds) {
    this.vehicleIds = vehicleIds;
  }

  public String toString()
  {
    return "{" + "vehicleIds" + ":" + listToString(this.vehicleIds) + "," +
      "groupId" + ":" + this.groupId + "}";
  }

  /**
   * Stores the caller's list reference as given.
   */
  public IPMSSurveyGroupAddVehiclesParam(List vehicleIds, String groupId) {
    this.vehicleIds = vehicleIds;
    this.groupId = groupId;
  }
}
