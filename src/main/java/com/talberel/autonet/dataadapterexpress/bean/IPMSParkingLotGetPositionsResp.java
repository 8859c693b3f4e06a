/*
 * Holds a positions response: a status code and description, plus a data wrapper that lists
 * parking lots and the positions each one contains. It is a two-level tree; each lot is keyed by
 * parkingLotId, and each position carries only an id and a name. toString cascades from the top
 * object through listToString on each child list, so one call prints every lot and position. All
 * levels implement Serializable, and each no-arg constructor leaves fields null or 0.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 停车场取得车辆位置列表
 */
@Keep
public class IPMSParkingLotGetPositionsResp
  implements Serializable
{
  public int code;
  /**
   * Wrapper for the lot list; concatenation prints it as null when absent.
   */
  public DataBean data;
  public String desc;

  public IPMSParkingLotGetPositionsResp() {}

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

  /**
   * Order is code, desc, data, matching the constructor rather than the field declarations.
   */
  public String toString()
  {
    return "{" + "code" + ":" + this.code + "," +
      "desc" + ":" + this.desc + "," +
      "data" + ":" + this.data + "}";
  }

  /**
   * Argument order code, desc, data follows toString output, not field order.
   */
  public IPMSParkingLotGetPositionsResp(int code, String desc, DataBean data) {
    this.code = code;
    this.desc = desc;
    this.data = data;
  }

  public static class DataBean
    implements Serializable
  {
    public List<ResultsBean> results;

    public DataBean() {}

    public List<ResultsBean> getResults()
    {
      return this.results;
    }

    /**
     * Brackets the lots with commas and no spaces, e.g. lots a and b give [a,b]; null or empty
     * gives [], and that early return keeps the delete from removing the opening bracket.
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

    public void setResults(List results) {
      this.results = results;
    }

    public String toString()
    {
      return "{" + "results" + ":" + listToString(this.results) + "}";
    }

    public DataBean(List results) {
      this.results = results;
    }

    /**
     * One lot entry keyed by parkingLotId; a null positions list prints as [].
     */
    public static class ResultsBean
      implements Serializable
    {
      public String parkingLotId;
      public String parkingLotName;
      public List<PositionsBean> positions;

      public ResultsBean() {}

      public String getParkingLotId()
      {
        return this.parkingLotId;
      }

      public String getParkingLotName() {
        return this.parkingLotName;
      }

      public List<PositionsBean> getPositions() {
        return this.positions;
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

      public void setParkingLotId(String parkingLotId) {
        this.parkingLotId = parkingLotId;
      }

      public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
      }

      public void setPositions(List positions) {
        this.positions = positions;
      }

      public String toString()
      {
        return "{" + "parkingLotId" + ":" + this.parkingLotId + "," +
        "parkingLotName" + ":" + this.parkingLotName + "," +
        "positions" + ":" + listToString(this.positions) + "}";
      }

      public ResultsBean(String parkingLotId, String parkingLotName, List positions) {
        this.parkingLotId = parkingLotId;
        this.parkingLotName = parkingLotName;
        this.positions = positions;
      }

      /**
       * Leaf level with no child list, so its toString prints only id and positionName.
       */
      public static class PositionsBean
        implements Serializable
      {
        public String id;
        public String positionName;

        public PositionsBean() {}

        public String getId()
        {
          return this.id;
        }

        public String getPositionName() {
          return this.positionName;
        }

        public void setId(String id) {
          this.id = id;
        }

        public void setPositionName(String positionName) {
          this.positionName = positionName;
        }

        public String toString()
        {
          return "{" + "id" + ":" + this.id + "," +
          "positionName" + ":" + this.positionName + "}";
        }

        public PositionsBean(String id, String positionName) {
          this.id = id;
          this.positionName = positionName;
        }
      }
    }
  }
}
