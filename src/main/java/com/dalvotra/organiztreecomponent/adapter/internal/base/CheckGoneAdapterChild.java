/*
 * Tree adapter whose items report neither selected nor disabled, by passing false up.
 */
package com.dalvotra.organiztreecomponent.adapter.internal.base;

import android.os.Bundle;

public class CheckGoneAdapterChild extends CheckVisibilityAdapterChild {
    public CheckGoneAdapterChild(Bundle args) {
        super(args, false);
    }
}
