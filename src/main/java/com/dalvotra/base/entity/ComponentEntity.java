/*
 * Holds the inputs for one selectable component of a tabbed layout: its fragment, display name
 * resource, icons, color selector, keys, styles, industry tag, visibility flag and an optional
 * callback. It is a plain mutable holder, so every field can be replaced after construction
 * through its setter. The deprecated constructor fills the single img and style fields. The two
 * newer ones fill componentKey, imageMap and styleList instead, leaving img at 0 and style null,
 * so code reading an instance must know which set it carries.
 */
package com.dalvotra.base.entity;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Map;

/**
 * 选项卡架构(组件)入参
 *
 */
public class ComponentEntity {

    /**
     * 模块ID
     */
    private String componentKey;

    /**
     *模块使用对应的fragment界面
     */
    private Fragment fragment = null;
    /**
     * 切换风格时,对应的显示名字
     */
    @StringRes
    private int name;
    /**
     * 切换风格时,对应的图标,在同一个组件里面有多个可选的风格时使用该图标
     */
    private int img;

    /**
     * Maps a key to an icon resource id and stays null unless a newer constructor or setImageMap
     * supplies it. The map passed in is stored by reference, not copied, so later changes by the
     * caller show up here.
     */
    private Map<String, Integer> imageMap = null;
    /**
     * 点击底部table时,对应显示的图标
     */
    private int tipImg;

    /**
     * 切换风格时,对应的颜色的按下与选中状态
     */
    private ColorStateList colorSelector;

    /**
     * 组件本身的ID:标识本组件
     */
    private String moduleKey;
    /**
     * 组件本身的风格:标识当前模块是那个风格
     */
    private String style;

    /**
     * Several style names for this component, set only by the newer constructors or setStyleList
     * and stored by reference like imageMap.
     */
    private List<String> styleList;

    /**
     * 适合于哪个行业
     */
    private String industry;

    /**
     * Defaults to true; only the eleven-argument constructor or setShow can turn it off.
     */
    private boolean isShow =true;

    public String getAnimAssets() {
        return animAssets;
    }

    public void setAnimAssets(String animAssets) {
        this.animAssets = animAssets;
    }

    /**
     * No constructor sets this, so it is null until setAnimAssets is called.
     */
    private String animAssets;

    public Map<String, Integer> getImageMap() {
        return imageMap;
    }

    public void setImageMap(Map<String, Integer> imageMap) {
        this.imageMap = imageMap;
    }

    public ColorStateList getColorSelector() {
        return colorSelector;
    }

    public void setColorSelector(ColorStateList colorSelector) {
        this.colorSelector = colorSelector;
    }

    public String getComponentKey() {
        return componentKey;
    }

    public void setComponentKey(String componentKey) {
        this.componentKey = componentKey;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public int getName() {
        return name;
    }

    public void setName(@StringRes int name) {
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public int getTipImg() {
        return tipImg;
    }

    public void setTipImg(int tipImg) {
        this.tipImg = tipImg;
    }

    public String getModuleKey() {
        return moduleKey;
    }

    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }

    /**
     * Returns the single style given to the deprecated constructor or to setStyle; instances built
     * by the newer constructors return null here unless setStyle is called.
     */
    @Deprecated
    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public List<String> getStyleList() {
        return styleList;
    }

    public void setStyleList(List<String> styleList) {
        this.styleList = styleList;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
    /**
     * Callback a component can carry, receiving a Context when invoked; this class only stores it
     * and hands it back.
     */
    public interface  OnModuleLinstener{
        void onCallback(Context context);
    }

    /**
     * Null when no callback was supplied, so callers must check before invoking onCallback.
     */
    private OnModuleLinstener onModuleLinstener=null;

    public OnModuleLinstener getOnModuleLinstener() {
        return onModuleLinstener;
    }

    public void setOnModuleLinstener(OnModuleLinstener onModuleLinstener) {
        this.onModuleLinstener = onModuleLinstener;
    }

    /**
     * 这个构造方法现在弃用
     */
    @Deprecated
    public ComponentEntity(Fragment fragment, @StringRes int name, int img, int tipImg,
                           ColorStateList colorSelector, String moduleKey, String style, String industry, OnModuleLinstener moduleInfo) {
        // Fills img and style, leaving componentKey, imageMap and styleList null and isShow true.
        this.fragment = fragment;
        this.name = name;
        this.img = img;
        this.tipImg = tipImg;
        this.colorSelector = colorSelector;
        this.moduleKey = moduleKey;
        this.style = style;
        this.industry = industry;
        onModuleLinstener = moduleInfo;
    }

    /**
     * imageRes is a raw Map assigned into the Map<String, Integer> field, so callers must pass
     * String keys and Integer values: other types compile here and fail only when an entry is
     * later read as String or Integer.
     */
    public ComponentEntity(String componentKey,Fragment fragment, @StringRes int name, Map imageRes, int tipImg,
                           ColorStateList colorSelector, String moduleKey, List<String> styleList, String industry, OnModuleLinstener moduleInfo) {
        this.componentKey=componentKey;
        this.fragment = fragment;
        this.name = name;
        this.imageMap = imageRes;
        this.tipImg = tipImg;
        this.colorSelector = colorSelector;
        this.moduleKey = moduleKey;
        this.styleList = styleList;
        this.industry = industry;
        onModuleLinstener = moduleInfo;
    }
    /**
     * Same as the previous constructor but also takes isShow, so a component can start hidden.
     */
    public ComponentEntity(String componentKey,Fragment fragment, @StringRes int name, Map imageRes, int tipImg,
                           ColorStateList colorSelector, String moduleKey, List<String> styleList, String industry, boolean isShow,
                           OnModuleLinstener moduleInfo) {
        this.componentKey=componentKey;
        this.fragment = fragment;
        this.name = name;
        this.imageMap = imageRes;
        this.tipImg = tipImg;
        this.colorSelector = colorSelector;
        this.moduleKey = moduleKey;
        this.styleList = styleList;
        this.industry = industry;
        onModuleLinstener = moduleInfo;
        this.isShow=isShow;
    }
}
