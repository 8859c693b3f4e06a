package com.dalvotra.base.common

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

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
            pageNo = value
            field = value
        }

    internal var pageNo: Int = 0
        private set

    val loadMorePageNo: Int
        get() {
            // Each read advances the page; for example, startPage 0 gives 1, then 2, so read it
            // once per request.
            return ++pageNo
        }

    val refreshPageNo: Int
        get() {
            pageNo = startPage
            return pageNo
        }

    internal val resultEmpty: List<T> by lazy {
        emptyList<T>()
    }

    override fun load(isLoadMore: Boolean, loader: () -> List<T>?) {
        // Stored before launch, so it reflects the latest request, not the running one.
        this._isLoadMore = isLoadMore
        scope.launch(Dispatchers.IO) {
            try {
                val newData = loader()
                if (newData.isNullOrEmpty()) {
                    if (isLoadMore) {
                        // An empty or failed load-more rolls back the page so the same page is
                        // requested again.
                        --pageNo
                        norMore?.invoke()
                    } else {
                        liveData.postValue(resultEmpty)
                    }
                } else {
                    val data = ArrayList<T>()
                    if (isLoadMore) {
                        // This reads the current value, which lags until earlier postValue calls
                        // are applied.
                        liveData.value?.let {
                            if (it.isNotEmpty()) {
                                data.addAll(liveData.value!!)
                            }
                        }
                    }
                    data.addAll(newData)
                    liveData.postValue(data)
                }
            } catch (t: Throwable) {
                if (isLoadMore) {
                    --pageNo
                }
                onError(t, isLoadMore)
            }
        }
    }
}
