/*
 * Plain holder of one window's fish-eye overlay state. Setters store the given maps and arrays as
 * they are, and getters return the same references, so a caller's later changes show through.
 */
package com.android.hirige.dhplaycomponent.windowcomponent.entity;

import java.util.Map;

/**
 * Fish-eye overlay data for one window: the sub-window rectangles, their colours, the selected child and the main
 * window's outlines. The play window draws it through the player's private-data layer.
 */
public class WinCoordinateInfo {
    /**
     * childID and mainWinID start at -1 until set, while the maps and the array start null, so
     * readers must handle null.
     */
    private int childID = -1;
    private boolean selectMainWindow;
    private Map<Integer, Integer> colorIDMap;
    private int[][] subWinCoordinateMap;
    private int mainWinID = -1;
    private Map<Integer, int[][]> fishEyeCoordinate;

    public int getChildID() {
        return childID;
    }

    public void setChildID(int childID) {
        this.childID = childID;
    }

    /**
     * selectMainWindow and childID are independent fields, and nothing here keeps them consistent.
     */
    public boolean isSelectMainWindow() {
        return selectMainWindow;
    }

    public void setSelectMainWindow(boolean selectMainWindow) {
        this.selectMainWindow = selectMainWindow;
    }

    public Map<Integer, Integer> getColorIDMap() {
        return colorIDMap;
    }

    public void setColorIDMap(Map<Integer, Integer> colorIDMap) {
        this.colorIDMap = colorIDMap;
    }

    public int[][] getSubWinCoordinateMap() {
        return subWinCoordinateMap;
    }

    public void setSubWinCoordinateMap(int[][] subWinCoordinateMap) {
        this.subWinCoordinateMap = subWinCoordinateMap;
    }

    public int getMainWinID() {
        return mainWinID;
    }

    public void setMainWinID(int mainWinID) {
        this.mainWinID = mainWinID;
    }

    public Map<Integer, int[][]> getFishEyeCoordinate() {
        return fishEyeCoordinate;
    }

    public void setFishEyeCoordinate(Map<Integer, int[][]> fishEyeCoordinate) {
        this.fishEyeCoordinate = fishEyeCoordinate;
    }
}
