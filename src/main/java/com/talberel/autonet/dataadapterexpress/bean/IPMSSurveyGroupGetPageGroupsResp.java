/*
 * Holds one page of groups: a status code, a description and a data wrapper with a total count and
 * the page's group records. Each record describes a group by id, name, color and remark, a default
 * flag, and counts of vehicles, channels and survey channels, all kept as strings. toString walks
 * from the top object into the wrapper and then through listToString into every record. Each class
 * implements Serializable and has a no-arg constructor that leaves its fields unset.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 布控布控组分页列表
 */
@Keep
public class IPMSSurveyGroupGetPageGroupsResp
  implements Serializable
{
  public int code;
  public DataBean data;
  public String desc;

  public IPMSSurveyGroupGetPageGroupsResp() {}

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

  /**
   * Argument order code, desc, data differs from the field order but matches toString.
   */
  public IPMSSurveyGroupGetPageGroupsResp(int code, String desc, DataBean data) {
    this.code = code;
    this.desc = desc;
    this.data = data;
  }

  public static class DataBean
    implements Serializable
  {
    /**
     * String-typed total; parse it before using it in paging math.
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
     * Joins group records with commas inside brackets, e.g. [g1,g2]. Null or empty returns [] at
     * once; otherwise, for an empty list, the delete step would strip the opening bracket and
     * leave only ].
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

    public DataBean(String totalCount, List pageData) {
      this.totalCount = totalCount;
      this.pageData = pageData;
    }

    /**
     * One group row; defaultGroup and the three counts stay strings, so callers convert them for
     * flags or arithmetic.
     */
    public static class PageDataBean
      implements Serializable
    {
      public String groupId;
      public String groupName;
      public String groupColor;
      public String remark;
      public String defaultGroup;
      public String vehicleCount;
      public String channelCount;
      public String surveyChannelCount;

      public PageDataBean() {}

      public String getChannelCount()
      {
        return this.channelCount;
      }

      public String getDefaultGroup() {
        return this.defaultGroup;
      }

      public String getGroupColor() {
        return this.groupColor;
      }

      public String getGroupId() {
        return this.groupId;
      }

      public String getGroupName() {
        return this.groupName;
      }

      public String getRemark() {
        return this.remark;
      }

      public String getSurveyChannelCount() {
        return this.surveyChannelCount;
      }

      public String getVehicleCount() {
        return this.vehicleCount;
      }

      public void setChannelCount(String channelCount) {
        this.channelCount = channelCount;
      }

      public void setDefaultGroup(String defaultGroup) {
        this.defaultGroup = defaultGroup;
      }

      public void setGroupColor(String groupColor) {
        this.groupColor = groupColor;
      }

      public void setGroupId(String groupId) {
        this.groupId = groupId;
      }

      public void setGroupName(String groupName) {
        this.groupName = groupName;
      }

      public void setRemark(String remark) {
        this.remark = remark;
      }

      public void setSurveyChannelCount(String surveyChannelCount) {
        this.surveyChannelCount = surveyChannelCount;
      }

      public void setVehicleCount(String vehicleCount) {
        this.vehicleCount = vehicleCount;
      }

      /**
       * Prints all eight fields in declaration order, the same order the constructor takes them.
       */
      public String toString()
      {
        return "{" + "groupId" + ":" + this.groupId + "," +
        "groupName" + ":" + this.groupName + "," +
        "groupColor" + ":" + this.groupColor + "," +
        "remark" + ":" + this.remark + "," +
        "defaultGroup" + ":" + this.defaultGroup + "," +
        "vehicleCount" + ":" + this.vehicleCount + "," +
        "channelCount" + ":" + this.channelCount + "," +
        "surveyChannelCount" + ":" + this.surveyChannelCount + "}";
      }

      /**
       * Eight string parameters in field order; because all share one type, swapped arguments
       * still compile, so positional callers must follow this exact sequence.
       */
      public PageDataBean(String groupId, String groupName, String groupColor, String remark, String defaultGroup, String vehicleCount, String channelCount, String surveyChannelCount)
      {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupColor = groupColor;
        this.remark = remark;
        this.defaultGroup = defaultGroup;
        this.vehicleCount = vehicleCount;
        this.channelCount = channelCount;
        this.surveyChannelCount = surveyChannelCount;
      }
    }
  }
}
