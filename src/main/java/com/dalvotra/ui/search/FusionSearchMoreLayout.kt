/*
 * Drives a full search page made of a search box, a cancel button, a history panel and a
 * refreshable result list. Submitting a query from the box or from history stores it as the
 * current keyword, hides history, shows the list, saves the keyword to history and calls
 * searchExecutor, which must be assigned before any search runs. Pull-to-refresh repeats that path
 * with the stored keyword, while load-more calls the executor with loadMore set to true. Clearing
 * the box swaps back to history and hides both the list and the empty text.
 */
package com.dalvotra.ui.search

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvotra.base.inner.BaseUiImpl
import com.dalvotra.base.inner.IBaseUI
import com.dalvotra.corelib.R
import com.dalvotra.ui.loading.LoadRefreshLayout
import com.dalvotra.ui.widget.CommonSearchView
import util.SystemUiListener

class FusionSearchMoreLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, def: Int = 0
) : LinearLayout(context, attrs, def), LoadRefreshLayout.RefreshLayoutListener,
 HistorySearchView.OnHistorySearchListener {
 
    private val searchView: CommonSearchView
    private val cancelView: TextView
    private val emptyView: TextView
    private val refreshLayout: LoadRefreshLayout
    private val resultList: RecyclerView
    private val historyView: HistorySearchView
    private val baseUi: IBaseUI
  
    private var keyword = ""
    /**
     * Being lateinit, it makes any search throw UninitializedPropertyAccessException until it is
     * assigned; it receives the stored keyword and whether the call came from load-more.
     */
    lateinit var searchExecutor: (keyword: String, loadMore: Boolean) -> (Unit)

    fun  setLoadMoreEnable(enable: Boolean) {
        refreshLayout.setLoadMoreEnable(enable)
    }

   

    /**
     * Hides the soft keyboard before sending a back press to the host; the context must be an
     * Activity, or the cast throws.
     */
    private fun onCancelClicked(v: View) {
        SystemUiListener.hideKeyboard(this)
        (context as Activity).onBackPressed()
    }

    private fun executeSearch(loadMore: Boolean = false) {
        searchExecutor(keyword, loadMore)
    }

    /**
     * For example, submitting "cat" stores it, switches from history to results, saves "cat" when
     * addToHistory is true, then runs a search with loadMore false.
     */
    private fun searchKeyword(keyword: String, addToHistory: Boolean = true) {
        this.keyword = keyword
        historyView.visibility = View.GONE
        refreshLayout.visibility = View.VISIBLE
        if (addToHistory) {
            historyView.save(keyword)
        }
        executeSearch()
    }

    override fun onLoadMore() {
        executeSearch(true)
    }

    override fun onRefresh() {
        // Refresh reruns the last keyword as a fresh search and saves it to history again.
        searchKeyword(keyword, true)
    }

    init {
        this.orientation = VERTICAL

        val arr = context.obtainStyledAttributes(attrs, R.styleable.FusionSearchMoreLayout)
        // A missing or empty split attribute falls back to the marker "#default#", which the
        // history view then receives as its separator.
        var split = arr.getString(R.styleable.FusionSearchMoreLayout_split)
        if (split == null || split.isEmpty()) {
            split = "#default#"
        }
        arr.recycle()

        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_fusion_search_more,
            this,
            true
        )
        searchView = view.findViewById(R.id.search_view)
        cancelView = view.findViewById(R.id.tv_cancel)
        emptyView = view.findViewById(R.id.tv_empty)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        refreshLayout.setRefreshLayoutListener(this)
        resultList = view.findViewById(R.id.rv_result)
        resultList.setHasFixedSize(true)
        historyView = view.findViewById(R.id.history_view)
        historyView.setSplitChar(split)
        baseUi = BaseUiImpl(context)


        cancelView.setOnClickListener(this::onCancelClicked)
        searchView.setSearchListener(object : CommonSearchView.OnSearchListener {
            override fun onSearch(query: String?) {
                // A null or empty query only shows a toast: no search runs and nothing is saved.
                if (query.isNullOrEmpty()) {
                    baseUi.toast(R.string.common_search_content_null)
                } else {
                    searchKeyword(query)
                }
            }

            override fun onClear() {
                historyView.visibility = View.VISIBLE
                refreshLayout.visibility = View.GONE
                emptyView.visibility = View.GONE
            }
        })

    }

    /**
     * Choosing from history hides the keyboard of the inner edit text and searches filterStr;
     * newStrs plays no part here.
     */
    override fun onKeywordSubmitted(filterStr: String, newStrs: Array<String>?) {
        SystemUiListener.hideKeyboard(searchView.innerEditText)
        searchKeyword(filterStr)
    }
}
