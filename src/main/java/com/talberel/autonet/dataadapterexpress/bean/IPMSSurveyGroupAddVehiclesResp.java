/*
 * Models the response to adding vehicles to a group: an int status code, a description and a data
 * object with no fields. The outcome can only be read from code and desc; toString prints data as
 * {} when present and as null when absent.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 布控添加车辆到布控组
 */
@Keep
public class IPMSSurveyGroupAddVehiclesResp
  implements Serializable
{
  public int code;
  public DataBean data;
  public String desc;

  public IPMSSurveyGroupAddVehiclesResp() {}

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
   * Argument order code, desc, data differs from the field declaration order.
   */
  public IPMSSurveyGroupAddVehiclesResp(int code, String desc, DataBean data) {
    this.code = code;
    this.desc = desc;
    this.data = data;
  }

  /**
   * Empty payload type with no state, so its toString returns {} in every case.
   */
  public static class DataBean
    implements Serializable
  {
    public DataBean() {}

    public String toString()
    {
      return "{}";
    }
  }
}
