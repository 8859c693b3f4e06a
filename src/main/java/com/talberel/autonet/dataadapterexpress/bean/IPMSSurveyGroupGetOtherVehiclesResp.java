/*
 * Holds one page of vehicles that are not in the group. The top level has a status code, a
 * description and a data wrapper that carries a total count and the page's vehicle records. Each
 * record pairs a vehicle id and plate number with a person name and id. toString descends from the
 * wrapper through listToString into each record; all three classes implement Serializable and have
 * no-arg constructors that leave fields null or 0.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 获取非组内车辆列表
 */
@Keep
public class IPMSSurveyGroupGetOtherVehiclesResp
  implements Serializable
{
  public int code;
  public DataBean data;
  public String desc;

  public IPMSSurveyGroupGetOtherVehiclesResp() {}

  public int getCode()
  {
    return this.code;
  }

  public DataBean getData() {
    return this.data;
  }

  public String getDesc() {
    return this.desc;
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

  public String toString()
  {
    return "{" + "code" + ":" + this.code + "," +
      "desc" + ":" + this.desc + "," +
      "data" + ":" + this.data + "}";
  }

  public IPMSSurveyGroupGetOtherVehiclesResp(int code, String desc, DataBean data) {
    this.code = code;
    this.desc = desc;
    this.data = data;
  }

  public static class DataBean
    implements Serializable
  {
    /**
     * Count kept as a string, so paging arithmetic needs parsing first; nothing here ties it to
     * pageData's size.
     */
    public String totalCount;
    public List<PageDataBean> pageData;

    public DataBean() {}

    public List<PageDataBean> getPageData()
    {
      return this.pageData;
    }

    public String getTotalCount() {
      return this.totalCount;
    }

    /**
     * Renders the page as [a,b] for two records; null and empty both print [], so in the output a
     * missing list cannot be told from an empty page.
     */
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

    public void setPageData(List pageData) {
      this.pageData = pageData;
    }

    public void setTotalCount(String totalCount) {
      this.totalCount = totalCount;
    }

    public String toString()
    {
      return "{" + "totalCount" + ":" + this.totalCount + "," +
      "pageData" + ":" + listToString(this.pageData) + "}";
    }

    /**
     * Takes totalCount before the list and stores the list reference without copying it.
     */
    public DataBean(String totalCount, List pageData) {
      this.totalCount = totalCount;
      this.pageData = pageData;
    }

    /**
     * One vehicle record; all four fields are strings, and toString prints them in declaration
     * order.
     */
    public static class PageDataBean
      implements Serializable
    {
      public String vehicleId;
      public String plateNo;
      public String personName;
      public String personId;

      public PageDataBean() {}

      public String getPersonId()
      {
        return this.personId;
      }

      public String getPersonName() {
        return this.personName;
      }

      public String getPlateNo() {
        return this.plateNo;
      }

      public String getVehicleId() {
        return this.vehicleId;
      }

      public void setPersonId(String personId) {
        this.personId = personId;
      }

      public void setPersonName(String personName) {
        this.personName = personName;
      }

      public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
      }

      public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
      }

      public String toString()
      {
        return "{" + "vehicleId" + ":" + this.vehicleId + "," +
        "plateNo" + ":" + this.plateNo + "," +
        "personName" + ":" + this.personName + "," +
        "personId" + ":" + this.personId + "}";
      }

      public PageDataBean(String vehicleId, String plateNo, String personName, String personId) {
        this.vehicleId = vehicleId;
        this.plateNo = plateNo;
        this.personName = personName;
        this.personId = personId;
      }
    }
  }
}
