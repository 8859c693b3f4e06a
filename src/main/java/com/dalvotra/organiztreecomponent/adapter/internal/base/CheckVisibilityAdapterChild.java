/*
 * Replaces the default adapter's channel and device state checks with one flag chosen at
 * construction, so no item is cast or inspected.
 */
package com.dalvotra.organiztreecomponent.adapter.internal.base;

import android.os.Bundle;

import com.android.business.entity.DataInfo;

public class CheckVisibilityAdapterChild extends DefaultAdapterChild {

    /**
     * Returned as is by both the selection and the disabled query.
     */
    private final boolean visible;

    public CheckVisibilityAdapterChild(Bundle args, boolean visible) {
        super(args);
        this.visible = visible;
    }

    @Override
    public boolean isItemSelected(DataInfo item) {
        return visible;
    }

    @Override
    public boolean isItemDisabled(DataInfo item) {
        return visible;
    }
}
