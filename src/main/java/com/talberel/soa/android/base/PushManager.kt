/*
 * Lazily creates a single PushManager under a synchronized lock and holds one push observer, which
 * each setObserver call replaces.
 */
package com.talberel.soa.android.base

open class PushManager private constructor() {

    interface PushObserver {
    }

    private var observer: PushObserver? = null

    fun setObserver(observer: PushObserver) {
        this.observer = observer
    }

    companion object {
        private val lazyInstance: Lazy<PushManager> =
            lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { PushManager() }

        fun getInstance(): PushManager = lazyInstance.value
    }
}
