package com.android.hirige.dhplaycomponent.windowcomponent.entity;

/**
 * Direction of a fling, scroll or long press on a play cell.
 */
public enum Direction {
    Up,
    Down,
    Left,
    Right,
    Left_up,
    Left_down,
    Right_up,
    Right_down
}
