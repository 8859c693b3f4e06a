/*
 * Single-select check adapter child whose footer count depends on the platform name from
 * OrganizeTreeComponentAbilityIndex.
 */
package com.dalvotra.organiztreecomponent.adapter.internal;

import android.os.Bundle;

import com.dalvotra.organiztreecomponent.ability.OrganizeTreeComponentAbilityIndex;
import com.dalvotra.organiztreecomponent.adapter.internal.base.CheckSelectAdapterChild;

public final class FaceRecognitionSingleAdapterChild extends CheckSelectAdapterChild {

    public FaceRecognitionSingleAdapterChild(Bundle bundle) {
        super(bundle);
    }

    @Override
    public int getFooterCount() {
        // The match is exact and case-sensitive. With the constant first, a null platform gives 0
        // instead of throwing. Example: "DSS Express" gives one footer, and any other name gives
        // none.
        if ("DSS Express".equals(OrganizeTreeComponentAbilityIndex.getPlatform())) {
            return 1;
        }
        return 0;
    }
}
