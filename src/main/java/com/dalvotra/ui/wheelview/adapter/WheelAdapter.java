package com.dalvotra.ui.wheelview.adapter;

/**
 * Items a WheelView shows, by position.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
