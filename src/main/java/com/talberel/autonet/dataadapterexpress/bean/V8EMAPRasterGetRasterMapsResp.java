/*
 * Holds an int result code and a results list of raster maps with coordinates, id, name, path,
 * thumbnail and a pId, all kept as Strings.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class V8EMAPRasterGetRasterMapsResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<ResultsBean> results;

        public static class ResultsBean {
            public String gpsX;
            public String gpsY;
            public String id;
            public String name;
            public String path;
            public String thumbnail;
            public String pId;
        }
    }
}
