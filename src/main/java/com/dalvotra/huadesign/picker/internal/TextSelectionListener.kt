/*
 * Callback that hands over the chosen value as a text string.
 */
package com.dalvotra.huadesign.picker.internal

interface TextSelectionListener {
    fun onTextSelected(time: String)
}
