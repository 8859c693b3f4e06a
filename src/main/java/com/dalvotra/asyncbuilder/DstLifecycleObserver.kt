/*
 * Cancels the given coroutine Job when the observed lifecycle reaches ON_DESTROY; it only acts
 * once added as an observer to a Lifecycle.
 */
package com.dalvotra.asyncbuilder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.Job

class DstLifecycleObserver(disposable: Job?) : LifecycleObserver {
    private val lifecycleJob = disposable

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onLifeCycleCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifeCycleDestroy() {
        lifecycleJob?.cancel()
    }
}
