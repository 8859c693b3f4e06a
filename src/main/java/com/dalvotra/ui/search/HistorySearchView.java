/*
 * Keeps keywords as one string per key in a private preferences file, joined by the split marker,
 * newest first and capped at ten. save moves a keyword to the front, trims the tail and rewrites
 * the string. showHistory reloads that string and adds one TextView per entry. bind sets the
 * preference key, the search box and the listener, then shows the current list, so it comes before
 * the other calls.
 */
package com.dalvotra.ui.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The last searched keywords, kept in the preferences under the key given to {@link #bind}; a tap
 * on one puts it into the search box and submits it.
 */
public class HistorySearchView extends LinearLayout {

    public interface OnHistorySearchListener {
        void onKeywordSubmitted(String keyword, String[] keywords);
    }

    private static final String PREFS = "search_history";
    private static final int MAX_COUNT = 10;

    private OnHistorySearchListener listener;
    private EditText editText;
    private String key = "";
    /**
     * load splits on the same marker that save joins with, so both must see the same value.
     */
    private String split = "#default#";

    public HistorySearchView(Context context) {
        this(context, null);
    }

    public HistorySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setSplitChar(String split) {
        this.split = split;
    }

    public void bind(OnHistorySearchListener listener, EditText editText, String key) {
        this.listener = listener;
        this.editText = editText;
        this.key = key;
        showHistory();
    }

    public void save(String keyword) {
        save(keyword, true);
    }

    /** Puts the keyword first in the history; the list is shown again when {@code show} is set. */
    public void save(String keyword, boolean show) {
        // Null or empty keywords are ignored, and nothing is stored.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<String> history = new ArrayList<>(Arrays.asList(load()));
        // Removing an existing copy first keeps each keyword once: saving b over [a, b, c] gives
        // [b, a, c].
        history.remove(keyword);
        history.add(0, keyword);
        // Drops the oldest entries past ten.
        while (history.size() > MAX_COUNT) {
            history.remove(history.size() - 1);
        }
        prefs().edit().putString(key, TextUtils.join(split, history)).apply();
        if (show) {
            showHistory();
        }
    }

    private String[] load() {
        String saved = prefs().getString(key, "");
        // Quoting treats split as literal text, not a regular expression; an empty stored value
        // gives an empty array instead of one empty keyword.
        return TextUtils.isEmpty(saved) ? new String[0] : saved.split(java.util.regex.Pattern.quote(split));
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void showHistory() {
        removeAllViews();
        // Captured by each click, so the listener receives the whole list as it was when the rows
        // were built.
        final String[] history = load();
        for (final String keyword : history) {
            TextView item = new TextView(getContext());
            item.setText(keyword);
            item.setOnClickListener(v -> {
                if (editText != null) {
                    // Only fills the box; the listener decides what to do with the keyword.
                    editText.setText(keyword);
                }
                if (listener != null) {
                    listener.onKeywordSubmitted(keyword, history);
                }
            });
            addView(item);
        }
    }
}
