/*
 * Shows a short summary of search results: a title row for the keyword, up to three matched items,
 * and a footer that reports the total and offers the full list. showSearchResult builds the rows
 * and a parallel list of match indexes and hands both to the base search adapter. getItemViewType
 * tells title, item and footer rows apart by their data class; titles and footers are bound here,
 * while item rows go to the base class. Item taps, the footer's more button and back presses all
 * reach one OnSearchActionListener.
 */
package app.grouptree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.business.SearchResult;
import com.android.business.entity.DataInfo;
import com.dalvotra.padgrouptreecomponent.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.treeview.BaseTreeAdapter;
import search.SelectionViewModel;
import search.model.SearchMoreInfo;
import search.model.SearchTitleInfo;

/**
 * 展示多个搜索结果的列表
 */

public class SearchResultAdapter extends BaseSearchAdapter {

    /**
     * Returned through onMoreClick so the listener knows which scope the full result list belongs
     * to.
     */
    private final int scopeId;

    private OnSearchActionListener listener;

    public SearchResultAdapter(Context context, String sceneId,String domainId, BaseTreeAdapter<DataInfo> selector,
                               SelectionViewModel dataSource, int scopeId) {
        super(context, sceneId, domainId, selector, dataSource);
        this.scopeId = scopeId;
    }

    @Override
    protected boolean onBackPressed() {
        // The back press is always reported as consumed, even when no listener is set.
        if (listener != null) {
            listener.onBack();
        }
        return true;
    }

    /**
     * Builds the rows: a title, at most 3 results, then a "more" row if there are more than 3.
     * matchLists runs in parallel with rows. Each non-result row gets an empty index list so match
     * indexes stay aligned with row positions. For example, 5 results give title, 3 items,
     * more(5): 5 rows. 2 results give title plus 2 rows.
     */
    public void showSearchResult(String keyword, SearchResult result) {
        List<DataInfo> list = result.getDataList();
        List<List<Integer>> lists = result.getMatchIndexList();
        List<DataInfo> rows = new ArrayList<>();
        List<List<Integer>> matchLists = new ArrayList<>();
        rows.add(new SearchTitleInfo(keyword));
        matchLists.add(Collections.emptyList());
        // Both lists are cut with the same ranges, so the match index list must be at least as
        // long as the data list for the indexes to line up.
        int size = list.size();
        if (size > 3) {
            rows.addAll(list.subList(0, 3));
            matchLists.addAll(lists.subList(0, 3));
            rows.add(new SearchMoreInfo(size, keyword));
            matchLists.add(Collections.emptyList());
        } else {
            // 不超过3
            rows.addAll(list);
            matchLists.addAll(lists);
        }
        setMatchLists(matchLists);
        setData(rows);
    }

    public void setSearchActionListener(final OnSearchActionListener listener) {
        // Only the first non-null listener is kept; later calls, null included, are ignored, so
        // the click handler is registered just once.
        if (this.listener == null && listener != null) {
            this.listener = listener;
            setOnRecyclerItemClickListener(-1,
                    new OnRecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClick(int position, int _recyclerViewId) {
                            // The row at the clicked position in dataList is passed to onItemClick
                            // as it is.
                            DataInfo info = dataList.get(position);
                            listener.onItemClick(info);
                        }
                    });
        }
    }

    private static final int TYPE_TITLE = 0;

    private static final int TYPE_ITEM = 1;

    private static final int TYPE_MORE = 2;


    @Override
    public int getItemViewType(int position) {
        int result = TYPE_ITEM;
        // A position beyond the data falls back to an item row; otherwise SearchTitleInfo gives a
        // title, SearchMoreInfo a footer and any other data an item.
        if (dataList.size() > position) {
            DataInfo info = dataList.get(position);
            if (info instanceof SearchTitleInfo) {
                result = TYPE_TITLE;
            } else if (info instanceof SearchMoreInfo) {
                result = TYPE_MORE;
            }
        }
        return result;
    }

    @Override
    protected void onBindGeneralHolder(BaseViewHolder holder, int position) {
        if (holder instanceof SearchTitleHolder) {
            SearchTitleInfo info = (SearchTitleInfo) dataList.get(position);
            ((SearchTitleHolder) holder).title.setText(info.getName());
        } else if (holder instanceof SearchFooterHolder) {
            SearchMoreInfo info = (SearchMoreInfo) dataList.get(position);
            ((SearchFooterHolder) holder).count.setText(String.format(Locale.getDefault(),
                    mContext.getString(R.string.search_result_count), info.getCount() + "",
                    info.getName().toLowerCase()));
            ((SearchFooterHolder) holder).more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMoreClick(scopeId);
                    }
                }
            });
        } else {
            // Item rows use the base adapter's binding.
            super.onBindGeneralHolder(holder, position);
        }
    }

    @Override
    protected BaseViewHolder onCreateGeneralHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        View view;
        switch (viewType) {
            case TYPE_TITLE:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_search_title, parent, false);
                holder = new SearchTitleHolder(view);
                break;
            case TYPE_ITEM:
                // Item rows and any unknown type both get the base adapter's holder.
                holder = super.onCreateGeneralHolder(parent, viewType);
                break;
            case TYPE_MORE:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_search_footer, parent, false);
                holder = new SearchFooterHolder(view);
                break;
            default:
                holder = super.onCreateGeneralHolder(parent, viewType);
        }
        return holder;
    }


    static class SearchTitleHolder extends BaseViewHolder {

        final TextView title;

        SearchTitleHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
        }
    }

    static class SearchFooterHolder extends BaseViewHolder {

        final TextView count, more;

        SearchFooterHolder(View itemView) {
            super(itemView);
            count = itemView.findViewById(R.id.tv_count);
            more = itemView.findViewById(R.id.tv_more);
        }
    }

    /**
     * One callback for each user action this summary supports: opening the full list for a scope,
     * picking a result and going back.
     */
    public interface OnSearchActionListener {

        void onMoreClick(int scopeId);

        void onItemClick(DataInfo info);

        void onBack();
    }
}
