/*
 * Holds the parking-lot tree response as four nested levels: each result is a lot that lists
 * positions, each position lists points, and each point lists bound channels. The top object
 * carries an int status code, a description string and a data wrapper whose results list is the
 * root of the tree. Every level implements Serializable, so the whole graph can be serialized
 * together. Each toString calls listToString on its child list, so printing the top object walks
 * the full tree down to the channel records. Fields are public, and every no-arg constructor
 * leaves them null or 0 until fields, setters or the all-args constructor fill them.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 获取停车场树信息
 */
@Keep
public class IPMSParkingLotGetParkingLotTreeResp
  implements Serializable
{
  /**
   * Status code of the response; the no-arg constructor leaves it at 0, so this class alone cannot
   * tell a received 0 from an unset value.
   */
  public int code;
  /**
   * Root of the tree; when it is absent it stays null, and string concatenation in toString then
   * prints it as the text null.
   */
  public DataBean data;
  public String desc;

  /**
   * Leaves code at 0 and data and desc at null; values must be assigned afterwards through fields
   * or setters.
   */
  public IPMSParkingLotGetParkingLotTreeResp() {}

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
   * Prints code, desc, then data, which is not the field order; concatenation calls data's own
   * toString, which cascades through every nested level. Values are unquoted, e.g.
   * {code:0,desc:ok,data:{results:[]}}.
   */
  public String toString()
  {
    return "{" + "code" + ":" + this.code + "," +
      "desc" + ":" + this.desc + "," +
      "data" + ":" + this.data + "}";
  }

  /**
   * Parameter order is code, desc, data, unlike the field order code, data, desc, so positional
   * callers must follow this signature.
   */
  public IPMSParkingLotGetParkingLotTreeResp(int code, String desc, DataBean data) {
    this.code = code;
    this.desc = desc;
    this.data = data;
  }

  /**
   * Wrapper around the tree root; its only state is the results list of lots.
   */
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
     * Wraps each element's toString in brackets with commas and no spaces, e.g. lots r1 and r2
     * give [r1,r2]. The early return for an empty list is required: without it, the delete step
     * would remove the opening bracket and the result would be just ]. Null and empty both give
     * [], so the two cases look the same in output.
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

    /**
     * Takes a raw List and stores that same reference, so element types are not checked here and
     * later changes to the caller's list show through getResults.
     */
    public void setResults(List results) {
      this.results = results;
    }

    public String toString()
    {
      return "{" + "results" + ":" + listToString(this.results) + "}"; }

    public DataBean(List results) {
      this.results = results;
    }

    /**
     * One parking lot node: its id, its display name and the positions under it.
     */
    public static class ResultsBean
      implements Serializable
    {
      public String id;
      public String parkingLotName;
      public List<PositionsBean> positions;

      public ResultsBean() {}

      public String getId()
      {
        return this.id;
      }

      public String getParkingLotName() {
        return this.parkingLotName;
      }

      public List<PositionsBean> getPositions() {
        return this.positions;
      }

      /**
       * Same bracketed join as DataBean.listToString, applied to positions; each PositionsBean
       * renders its own points in turn.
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

      public void setId(String id) {
        this.id = id;
      }

      public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
      }

      public void setPositions(List positions) {
        this.positions = positions;
      }

      public String toString()
      {
        return "{" + "id" + ":" + this.id + "," +
        "parkingLotName" + ":" + this.parkingLotName + "," +
        "positions" + ":" + listToString(this.positions) + "}";
      }

      public ResultsBean(String id, String parkingLotName, List positions) {
        this.id = id;
        this.parkingLotName = parkingLotName;
        this.positions = positions;
      }

      /**
       * Position node under a lot, holding its points and a free-text remark.
       */
      public static class PositionsBean
        implements Serializable
      {
        public String id;
        public String positionName;
        public String remark;
        public List<PointsBean> points;

        public PositionsBean() {}

        public String getId()
        {
          return this.id;
        }

        public List<PointsBean> getPoints() {
          return this.points;
        }

        public String getPositionName() {
          return this.positionName;
        }

        public String getRemark() {
          return this.remark;
        }

        /**
         * Formats the points list; a single point p yields [p], because the one trailing comma is
         * removed.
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

        public void setId(String id) {
          this.id = id;
        }

        public void setPoints(List points) {
          this.points = points;
        }

        public void setPositionName(String positionName) {
          this.positionName = positionName;
        }

        public void setRemark(String remark) {
          this.remark = remark;
        }

        public String toString()
        {
          return "{" + "id" + ":" + this.id + "," +
          "positionName" + ":" + this.positionName + "," +
          "remark" + ":" + this.remark + "," +
          "points" + ":" + listToString(this.points) + "}";
        }

        public PositionsBean(String id, String positionName, String remark, List points) {
          this.id = id;
          this.positionName = positionName;
          this.remark = remark;
          this.points = points;
        }

        /**
         * Point node; every attribute, including coordinateTime and multipleCameras, is kept as a
         * raw string, so callers parse it if they need a time, number or flag.
         */
        public static class PointsBean
          implements Serializable
        {
          public String id;
          public String pointName;
          public String multipleCameras;
          public String coordinateTime;
          public String direction;
          public String remark;
          public List<BindingChannelsBean> bindingChannels;

          public PointsBean() {}

          public List<BindingChannelsBean> getBindingChannels()
          {
            return this.bindingChannels;
          }

          public String getCoordinateTime() {
            return this.coordinateTime;
          }

          public String getDirection() {
            return this.direction;
          }

          public String getId() {
            return this.id;
          }

          public String getMultipleCameras() {
            return this.multipleCameras;
          }

          public String getPointName() {
            return this.pointName;
          }

          public String getRemark() {
            return this.remark;
          }

          /**
           * Formats bindingChannels; a null list and an empty list both print as [].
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

          public void setBindingChannels(List bindingChannels) {
            this.bindingChannels = bindingChannels;
          }

          public void setCoordinateTime(String coordinateTime) {
            this.coordinateTime = coordinateTime;
          }

          public void setDirection(String direction) {
            this.direction = direction;
          }

          public void setId(String id) {
            this.id = id;
          }

          public void setMultipleCameras(String multipleCameras) {
            this.multipleCameras = multipleCameras;
          }

          public void setPointName(String pointName) {
            this.pointName = pointName;
          }

          public void setRemark(String remark) {
            this.remark = remark;
          }

          /**
           * Emits the seven fields in declaration order and ends with the channel list, the
           * deepest list the tree prints.
           */
          public String toString()
          {
            return "{" + "id" + ":" + this.id + "," +
            "pointName" + ":" + this.pointName + "," +
            "multipleCameras" + ":" + this.multipleCameras + "," +
            "coordinateTime" + ":" + this.coordinateTime + "," +
            "direction" + ":" + this.direction + "," +
            "remark" + ":" + this.remark + "," +
            "bindingChannels" + ":" + listToString(this.bindingChannels) + "}";
          }

          /**
           * Arguments map to the fields in declaration order; the channel list is stored by
           * reference.
           */
          public PointsBean(String id, String pointName, String multipleCameras, String coordinateTime, String direction, String remark, List bindingChannels) {
            this.id = id;
            this.pointName = pointName;
            this.multipleCameras = multipleCameras;
            this.coordinateTime = coordinateTime;
            this.direction = direction;
            this.remark = remark;
            this.bindingChannels = bindingChannels;
          }

          /**
           * Leaf of the tree: a channel bound to a point, described by channel id, name and type,
           * the owning device's code and name, and a status string. It has no child list, so it
           * has no listToString.
           */
          public static class BindingChannelsBean
            implements Serializable
          {
            public String channelId;
            public String channelName;
            public String deviceCode;
            public String deviceName;
            public String channelType;
            public String status;

            public BindingChannelsBean() {}

            public String getChannelId()
            {
              return this.channelId;
            }

            public String getChannelName() {
              return this.channelName;
            }

            public String getChannelType() {
              return this.channelType;
            }

            public String getDeviceCode() {
              return this.deviceCode;
            }

            public String getDeviceName() {
              return this.deviceName;
            }

            public String getStatus() {
              return this.status;
            }

            public void setChannelId(String channelId) {
              this.channelId = channelId;
            }

            public void setChannelName(String channelName) {
              this.channelName = channelName;
            }

            public void setChannelType(String channelType) {
              this.channelType = channelType;
            }

            public void setDeviceCode(String deviceCode) {
              this.deviceCode = deviceCode;
            }

            public void setDeviceName(String deviceName) {
              this.deviceName = deviceName;
            }

            public void setStatus(String status) {
              this.status = status;
            }

            /**
             * Flat rendering of all six string fields in declaration order; a null field appears
             * as null.
             */
            public String toString()
            {
              return "{" + "channelId" + ":" + this.channelId + "," +
              "channelName" + ":" + this.channelName + "," +
              "deviceCode" + ":" + this.deviceCode + "," +
              "deviceName" + ":" + this.deviceName + "," +
              "channelType" + ":" + this.channelType + "," +
              "status" + ":" + this.status + "}";
            }

            public BindingChannelsBean(String channelId, String channelName, String deviceCode, String deviceName, String channelType, String status) {
              this.channelId = channelId;
              this.channelName = channelName;
              this.deviceCode = deviceCode;
              this.deviceName = deviceName;
              this.channelType = channelType;
              this.status = status;
            }
          }
        }
      }
    }
  }
}
