/*
 * Extends the checked tree adapter, so search rows keep the normal binding and then get keyword
 * highlighting on top of it. The caller sets one list of character indexes per adapter position
 * through setMatchIndexList or setMatchLists. Each bind looks up the list for its position. A row
 * keeps its plain name when it has no list, when its list is empty, or when its position lies past
 * the stored lists.
 */
package app.grouptree;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.android.business.entity.DataInfo;
import com.dalvotra.base.BaseRecyclerAdapter.BaseViewHolder;
import com.dalvotra.padgrouptreecomponent.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.treeview.BaseTreeAdapter;
import app.treeview.NodeViewHolder;
import search.SelectionViewModel;

/**
 * Tree rows of a search result: the characters of each name that matched the keyword are
 * highlighted (one list of matched indexes per row).
 */
public class BaseSearchAdapter extends CheckedTreeAdapter {

    private final List<List<Integer>> matchLists = new ArrayList<>();

    public BaseSearchAdapter(Context context, String sceneId, String domainId,
                             BaseTreeAdapter<DataInfo> selector, SelectionViewModel dataSource) {
        super(context, sceneId, domainId, selector, dataSource);
    }

    public Map<DataInfo, Object> getSelectionMap() {
        return getCheckedItems();
    }

    /**
     * Copies the given lists; null clears them, so every row then shows plain text.
     */
    public void setMatchIndexList(List<List<Integer>> matchIndexList) {
        matchLists.clear();
        if (matchIndexList != null) {
            matchLists.addAll(matchIndexList);
        }
    }

    public void setMatchLists(List<List<Integer>> matchLists) {
        setMatchIndexList(matchLists);
    }

    protected boolean onBackPressed() {
        return false;
    }

    @Override
    protected void onBindGeneralHolder(BaseViewHolder holder, int position) {
        // The base bind sets the name first; the highlight then wraps that text and sets it back.
        super.onBindGeneralHolder(holder, position);
        if (!(holder instanceof NodeViewHolder) || position >= matchLists.size()
                || matchLists.get(position) == null || matchLists.get(position).isEmpty()) {
            return;
        }
        NodeViewHolder nodeHolder = (NodeViewHolder) holder;
        CharSequence name = nodeHolder.nameView.getText();
        SpannableString text = new SpannableString(name);
        int color = ContextCompat.getColor(nodeHolder.nameView.getContext(), R.color.C_B0);
        // Each valid index colours one character: for the name "Gate 3" with indexes 0 and 5, "G"
        // and "3" turn C_B0. Null, negative and too-large indexes are skipped.
        for (Integer index : matchLists.get(position)) {
            if (index != null && index >= 0 && index < name.length()) {
                text.setSpan(new ForegroundColorSpan(color), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        nodeHolder.nameView.setText(text);
    }
}
