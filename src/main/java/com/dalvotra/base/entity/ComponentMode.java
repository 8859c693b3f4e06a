package com.dalvotra.base.entity;

/**
 * 组件的显示模式，Normal:图文显示   ICON :只显示图标 FRAME_BOTTOM 底部布局
 */
public enum ComponentMode {
    /**
     * Renaming a constant changes what name() returns and what valueOf() accepts.
     */
    NORMAL,ICON,FRAME_BOTTOM
}
