/*
 * Callback that receives the index of a newly selected tab.
 */
package com.dalvotra.ui.tab;

public interface OnTabSelectListener  {

    void onTabSelected(int index);
}
