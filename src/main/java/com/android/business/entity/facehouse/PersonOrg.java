/*
 * Extends CustomGroup with a child count, 0 until set, reachable directly or through its
 * accessors.
 */
package com.android.business.entity.facehouse;

import com.android.business.entity.CustomGroup;

public class PersonOrg extends CustomGroup{
    public int childNum;

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }
}
