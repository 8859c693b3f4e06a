/*
 * Holds query bounds in public fields: two coordinate ranges, a zoom level and a cluster flag. No
 * check keeps a min at or below its max.
 */
package com.android.business.entity.emap;

import java.io.Serializable;

public class EMapQueryEntity implements Serializable {
    public double minMapX;
    public double maxMapX;
    public double minMapY;
    public double maxMapY;
    public int zoom;
    public boolean isCluster;
}
