/*
 * Tree node for a map: identifier, pid, name, path, small cover, double coordinates and a list of
 * child GratingMap nodes. One object can therefore hold a whole nested hierarchy. Accessors only
 * read and write the fields.
 */
package com.android.business.entity.emap;

import java.io.Serializable;
import java.util.List;

public class GratingMap implements Serializable {
    private String id;
    private String pid;
    private String name;
    private String path;
    private String smallCover;
    private double GPSX;
    private double GPSY;
    /**
     * Null on a leaf unless set, so a recursive walk must treat null and empty alike. Java
     * serialization of a deep tree recurses through every child.
     */
    private List<GratingMap> childs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSmallCover() {
        return smallCover;
    }

    public void setSmallCover(String smallCover) {
        this.smallCover = smallCover;
    }

    public double getGPSX() {
        return GPSX;
    }

    public void setGPSX(double GPSX) {
        this.GPSX = GPSX;
    }

    public double getGPSY() {
        return GPSY;
    }

    public void setGPSY(double GPSY) {
        this.GPSY = GPSY;
    }

    public List<GratingMap> getChilds() {
        return childs;
    }

    public void setChilds(List<GratingMap> childs) {
        this.childs = childs;
    }
}
