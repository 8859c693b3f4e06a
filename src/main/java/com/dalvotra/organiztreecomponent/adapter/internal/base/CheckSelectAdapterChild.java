/*
 * Tree adapter whose items report selected and disabled, and also movable, with a refresh of the
 * item on each movability query.
 */
package com.dalvotra.organiztreecomponent.adapter.internal.base;

import android.os.Bundle;

import com.android.business.entity.DataInfo;

public class CheckSelectAdapterChild extends CheckShowAdapterChild {
    public CheckSelectAdapterChild(Bundle args) {
        super(args);
    }

    @Override
    public boolean isItemMovable(DataInfo item) {
        // The item is refreshed each time its movability is asked, before true is returned.
        notifyItemChanged(item);
        return true;
    }
}
