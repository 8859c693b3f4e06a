package com.dalvotra.organiztreecomponent.adapter.internal;

import android.os.Bundle;

import com.android.business.entity.DataInfo;
import com.dalvotra.organiztreecomponent.adapter.internal.base.CheckGoneAdapterChild;

public final class MapAdapterChild extends CheckGoneAdapterChild {

    public MapAdapterChild(Bundle bundle) {
        super(bundle);
    }

    /**
     * A tap calls singleCheck rather than toggleCheck, unlike the multi-select children.
     */
    @Override
    public boolean onItemClick(DataInfo dataInfo) {
        singleCheck(dataInfo);
        return true;
    }
}
