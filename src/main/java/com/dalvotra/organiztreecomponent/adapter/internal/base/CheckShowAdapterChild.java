/*
 * Tree adapter whose items report selected and disabled for every item, by passing true up.
 */
package com.dalvotra.organiztreecomponent.adapter.internal.base;

import android.os.Bundle;

public class CheckShowAdapterChild extends CheckVisibilityAdapterChild {
    public CheckShowAdapterChild(Bundle args) {
        super(args, true);
    }
}
