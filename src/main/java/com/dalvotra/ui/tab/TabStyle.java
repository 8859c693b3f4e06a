/*
 * Holds tab appearance settings in package-private fields that same-package code reads directly.
 * Each setter returns this so calls can be chained, as in new
 * TabStyle().setTextSize(24).setTextColor(c).
 */
package com.dalvotra.ui.tab;

import android.graphics.Color;

public class TabStyle {
    int iconSize;
    int iconPadding;
    /**
     * Defaults when no setter is called: no line width, position 0, an empty label, text size 30,
     * black text and a red highlight. iconSize and iconPadding start at 0 as plain int fields.
     */
    float lineWidth = 0;
    int defaultPosition = 0;
    String labelText = "";
    int textSize = 30;
    int textColor = Color.BLACK;
    int highlightColor = Color.RED;

    public TabStyle setIconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public TabStyle setIconPadding(int iconPadding) {
        this.iconPadding = iconPadding;
        return this;
    }

    public TabStyle setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public TabStyle setLabelText(String labelText) {
        this.labelText = labelText;
        return this;
    }

    public TabStyle setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
        return this;
    }

    public TabStyle setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public TabStyle setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }
}
