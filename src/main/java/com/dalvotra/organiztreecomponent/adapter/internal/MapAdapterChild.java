package com.dalvotra.organiztreecomponent.adapter.internal;

import android.os.Bundle;

import com.android.business.entity.DataInfo;
import com.dalvotra.organiztreecomponent.adapter.internal.base.CheckGoneAdapterChild;

public final class MapAdapterChild extends CheckGoneAdapterChild {

    public MapAdapterChild(Bundle bundle) {
        super(bundle);
    }

    /**
     * A tap hands the item to the hosting adapter, which checks or unchecks it.
     */
    @Override
    public boolean isItemMovable(DataInfo dataInfo) {
        notifyItemChanged(dataInfo);
        return true;
    }
}
