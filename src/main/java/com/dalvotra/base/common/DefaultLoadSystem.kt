/*
 * Runs a page loader on the IO dispatcher and publishes the result into a LiveData list, replacing
 * the list on refresh and appending to it on load-more. Callers take page numbers from
 * refreshPageNo or loadMorePageNo. A failed or empty load-more steps the page back unless a
 * refresh started in the meantime. Errors go to onError, and an empty load-more calls norMore.
 */
package com.dalvotra.base.common

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DefaultLoadSystem<T> constructor(
    private val scope: CoroutineScope,
    internal val liveData: MutableLiveData<List<T>>,
    internal val onError: (t: Throwable, isLoadMore: Boolean) -> Unit,
    internal var norMore: (() -> Unit)? = null
) : LoadSystem<T> {

    private var _isLoadMore = false
    val isLoadMore get() = _isLoadMore
    var startPage: Int = 0
        set(value) {
            // Setting startPage also resets the current page to it.
            pageNo = value
            field = value
        }

    internal var pageNo: Int = 0
        private set

    private var refreshCount = 0

    val loadMorePageNo: Int
        get() {
            synchronized(this) {
                return ++pageNo
            }
        }

    val refreshPageNo: Int
        get() {
            synchronized(this) {
                refreshCount++
                pageNo = startPage
                return pageNo
            }
        }

    private fun rollbackPage(refreshes: Int) {
        synchronized(this) {
            // A refresh since the load began has already reset pageNo, so the page is decremented
            // only when refreshCount is unchanged. For example, with startPage 1 a load-more takes
            // page 2 and returns empty, so pageNo goes back to 1.
            if (refreshes == refreshCount) --pageNo
        }
    }

    internal val resultEmpty: List<T> by lazy {
        emptyList<T>()
    }

    override fun load(isLoadMore: Boolean, loader: () -> List<T>?) {
        this._isLoadMore = isLoadMore
        val refreshes = synchronized(this) { refreshCount }
        scope.launch(Dispatchers.IO) {
            try {
                val newData = loader()
                if (newData.isNullOrEmpty()) {
                    if (isLoadMore) {
                        rollbackPage(refreshes)
                        norMore?.invoke()
                    } else {
                        // An empty refresh clears the list, and postValue is used because this
                        // runs on the IO thread.
                        liveData.postValue(resultEmpty)
                    }
                } else {
                    // Switching to Main lets the merge read liveData.value and set it directly.
                    withContext(Dispatchers.Main) {
                        val data = ArrayList<T>()
                        if (isLoadMore) {
                            // Merged on the main thread, so this reads the latest applied value.
                            liveData.value?.let {
                                if (it.isNotEmpty()) {
                                    data.addAll(liveData.value!!)
                                }
                            }
                        }
                        data.addAll(newData)
                        liveData.value = data
                    }
                }
            } catch (t: Throwable) {
                if (isLoadMore) {
                    rollbackPage(refreshes)
                }
                onError(t, isLoadMore)
            }
        }
    }
}
