/*
 * Report counts as strings for the total, male, female and the unknow count, plus two lists of
 * name and value pairs for the age and gender pies. Nothing here checks that the counts add up to
 * the total or that the pie lists agree with them.
 */
package com.android.business.entity.facehouse;

import java.io.Serializable;
import java.util.List;

public class FaceReportData implements Serializable {
    private String total;
    private String male;
    private String female;
    private String unknow;
    private List<PiePara> agePiePara;
    private List<PiePara> genderPiePara;

    /**
     * This is a non-static inner class, so each PiePara needs an enclosing FaceReportData instance
     * to be created and keeps a reference to it.
     */
    public class PiePara implements Serializable {
        public String name;
        public String value;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getMale() {
        return male;
    }

    public void setMale(String male) {
        this.male = male;
    }

    public String getFemale() {
        return female;
    }

    public void setFemale(String female) {
        this.female = female;
    }

    public String getUnknow() {
        return unknow;
    }

    public void setUnknow(String unknow) {
        this.unknow = unknow;
    }

    public List<PiePara> getAgePiePara() {
        return agePiePara;
    }

    public void setAgePiePara(List<PiePara> agePiePara) {
        this.agePiePara = agePiePara;
    }

    public List<PiePara> getGenderPiePara() {
        return genderPiePara;
    }

    public void setGenderPiePara(List<PiePara> genderPiePara) {
        this.genderPiePara = genderPiePara;
    }
}
