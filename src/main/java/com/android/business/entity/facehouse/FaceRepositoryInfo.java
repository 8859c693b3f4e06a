/*
 * One face repository record: identifier, name, a list of cover image URLs, a count, a
 * description, and a color with its name. The count is a string, not a number, so callers must
 * parse it. Getters and setters pass values straight through.
 */
package com.android.business.entity.facehouse;

import java.io.Serializable;
import java.util.ArrayList;

public class FaceRepositoryInfo implements Serializable {
    private String id;
    private String name;
    /**
     * Typed as ArrayList rather than List, so the setter accepts only that class. The reference is
     * stored as given and may be null.
     */
    private ArrayList<String> coverUrls;
    private String counts;
    private String description;
    private String color;
    private String colorName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<String> getCoverUrls() {
        return coverUrls;
    }

    public void setCoverUrls(ArrayList<String> coverUrls) {
        this.coverUrls = coverUrls;
    }

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }
}
