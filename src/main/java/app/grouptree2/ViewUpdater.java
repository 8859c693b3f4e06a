/*
 * Carries a view and a node state from a binder to the main-thread handler, which calls apply to
 * write the counts as online/total text.
 */
package app.grouptree2;

import android.text.TextUtils;
import android.widget.TextView;

import com.dalvotra.padgrouptreecomponent.R;

import app.treeview.TreeNodeState;
import util.SlashTextUtils;

/**
 * 文本更新者
 */
class ViewUpdater {
    private final TextView view;
    private final TreeNodeState result;
    ViewUpdater(TextView countTextView, TreeNodeState result) {
        this.view = countTextView;
        this.result = result;
    }

    /**
     * The counts are read when the message runs, not when it is posted, so a state that later
     * reports changed in place shows its newest values.
     */
    void apply() {
        // skip views that were rebound to another node meanwhile
        if (!TextUtils.equals(result.key, (String) view.getTag())) {
            return;
        }
        // Shows online/total.
        SlashTextUtils.setSlashText(view,
                String.valueOf(result.onlineCount), String.valueOf(result.totalCount),
                R.color.C_T1, R.color.C_T2);
    }
}
