/*
 * Extends the check-select adapter child so that getFooterCount always reports exactly one footer
 * row.
 */
package com.dalvotra.organiztreecomponent.adapter.internal

import android.os.Bundle
import com.dalvotra.organiztreecomponent.adapter.internal.base.CheckSelectAdapterChild

class FaceRecognitionAdapterChild(arguments: Bundle) : CheckSelectAdapterChild(arguments) {

    override fun getFooterCount(): Int {
        return 1
    }
}
