package com.dalvotra.ui.seekbar;

/**
 * One record span on a DateSeekBar: start and end in seconds from the day start base (epoch
 * seconds), drawn in its colour.
 */
public class ClipRect {

    private final long start;
    private final long end;
    private final long base;
    private int color = 0xFF4A90E2;

    public ClipRect(long start, long end, long base) {
        this.start = start;
        this.end = end;
        this.base = base;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public long getBase() {
        return base;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
