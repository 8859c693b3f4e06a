/*
 * Carries what one bottom tab needs: the fragment to show, its label, a color selector, an icon,
 * an optional second image, a plain color and whether the label is drawn. Fields are
 * package-private, so classes in this package can read and write them without the accessors.
 */
package com.dalvotra.base.entity;

import android.content.res.ColorStateList;

import androidx.fragment.app.Fragment;

/**
 * 选项卡架构入参
 */
public class TabEntity {
    Fragment fragment = null;
    String name = null;
    ColorStateList colorSelector;
    /**
     * 点击底部table时，tabwidget的图标
     */
    int img;
    /**
     * 点击底部table上时，tabwidget的背景图标
     * 或者用来当做切换图片的图标
     */
    int tipImg;

    /**
     * No constructor sets this; it stays 0 until setColor is called.
     */
    int color;

    /**
     * 是否需要显示文字
     */
    boolean isShowName=true;

    /**
     * Form for tabs without a second image; tipImg is set to 0 explicitly.
     */
    public TabEntity(Fragment fragment, String name, ColorStateList colorSelector,
                     int img) {
        this.fragment = fragment;
        this.name = name;
        this.colorSelector = colorSelector;
        this.img = img;
        tipImg = 0;
    }

    public TabEntity(Fragment fragment, String name, ColorStateList colorSelector,
                     int img, int tipImg) {
        this.fragment = fragment;
        this.name = name;
        this.colorSelector = colorSelector;
        this.img = img;
        this.tipImg = tipImg;
    }

    public int getTipImg() {
        return tipImg;
    }

    public void setTipImg(int tipImg) {
        this.tipImg = tipImg;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ColorStateList getColorSelector() {
        return colorSelector;
    }

    public void setColorSelector(ColorStateList colorSelector) {
        this.colorSelector = colorSelector;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    /**
     * True by default and untouched by both constructors, so hiding the label needs
     * setShowName(false).
     */
    public boolean isShowName() {
        return isShowName;
    }

    public void setShowName(boolean showName) {
        isShowName = showName;
    }
}
