/*
 * Shows a tree's selected nodes, one TextView per row holding the node's name. removedList holds
 * the rows that were tapped off, and getView strikes them through. toggle moves a row into or out
 * of that list, asks for a redraw, then calls every listener: select is true when the row was
 * taken back and false when it was removed. List membership uses the nodes' equals.
 */
package app.grouptree;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.business.entity.DataInfo;

import java.util.ArrayList;
import java.util.List;

import app.orgtree.NodeIcons;
import search.SelectionViewModel;

/**
 * The selected nodes of one tree as a list: a tap marks a row removed (struck through) or takes it
 * back, and tells the listeners.
 */
public class SelectedChannelAdapter extends BaseAdapter {

    public interface SelectionListener {
        void onSelectionChanged(DataInfo data, boolean select);
    }

    private final String treeKey;
    private final SelectionViewModel viewModel;
    private final List<DataInfo> dataList;
    private final List<DataInfo> removedList = new ArrayList<>();
    private final List<SelectionListener> listeners = new ArrayList<>();

    public SelectedChannelAdapter(String treeKey, SelectionViewModel viewModel, List<DataInfo> dataList) {
        this.treeKey = treeKey;
        this.viewModel = viewModel;
        // A given list is kept rather than copied, so getDataList returns the caller's own list;
        // null becomes an empty list.
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
    }

    public void addSelectionListener(SelectionListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public List<DataInfo> getDataList() {
        return dataList;
    }

    public List<DataInfo> getRemovedList() {
        return removedList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public DataInfo getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        final DataInfo data = getItem(position);
        boolean removed = removedList.contains(data);
        view.setText(NodeIcons.getNodeName(data));
        // The flag is set or cleared explicitly because a recycled view may still carry it from
        // another row.
        view.setPaintFlags(removed ? view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG
                : view.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        view.setOnClickListener(v -> toggle(data));
        return view;
    }

    private void toggle(DataInfo data) {
        // remove returns true when the row had been removed before, which makes this tap a
        // reselect.
        boolean select = removedList.remove(data);
        if (!select) {
            removedList.add(data);
        }
        // Listeners run only after the redraw has been requested.
        notifyDataSetChanged();
        for (SelectionListener listener : listeners) {
            listener.onSelectionChanged(data, select);
        }
    }
}
