/*
 * Describes how one module is configured for the bottom tab bar: its key, priority, whether it is
 * shown, a comma-separated style string and a remark. getStyleList turns that string into a list
 * on each call.
 */
package com.dalvotra.base.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ModuleInfo {

    /**
     * 组件的唯一标志
     */
    private String moduleKey;

    /**
     * 组件在底部Tab中的优先级
     */
    private int priority;

    /**
     * 组件是否显示在底部 Tab
     */
    private boolean isShow = false;

    /**
     * 组件的风格
     */
    private String style;

    /**
     * 模块的注释
     */
    private String remark;


    public String getModuleKey() {
        return moduleKey;
    }

    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    /**
     * Returns null when style is null or empty. With a comma, "a,b" splits to [a, b] in a
     * fixed-size list backed by the split array, so add or remove on it throws; without one, "a"
     * becomes a one-element ArrayList that can grow. Spaces are kept, so "a, b" yields "a" and "
     * b".
     */
    public List<String> getStyleList() {

        if (!TextUtils.isEmpty(style)) {

            if (style.contains(",")) {
                String[] styles = style.split(",");
                List<String> list = new ArrayList<>();
                list = Arrays.asList(styles);
                return list;
            } else {
                List<String> list = new ArrayList<>();
                list.add(style);
                return list;
            }

        }
        return null;
    }



    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
