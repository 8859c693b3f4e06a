/*
 * Callback with a single method, onCancel, for reporting a cancellation.
 */
package com.dalvotra.huadesign.picker.internal

interface CancelListener {
    fun onCancel()
}
