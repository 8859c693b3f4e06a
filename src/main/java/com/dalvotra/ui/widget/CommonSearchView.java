/*
 * Wraps one single-line EditText whose keyboard action key is Search. Pressing that key hands the
 * current text to the listener's onSearch, and onClear fires whenever the text becomes empty. The
 * setters forward the hint, the text and a length limit to the inner field.
 */
package com.dalvotra.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

/** Search box: an edit field that reports the submitted text (IME search key) and its clearing. */
public class CommonSearchView extends LinearLayout {

    public interface OnSearchListener {
        void onSearch(String text);

        void onClear();
    }

    private final EditText editText;
    private OnSearchListener searchListener;

    public CommonSearchView(Context context) {
        this(context, null);
    }

    public CommonSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine();
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // A soft-keyboard action arrives with a null event, while a hardware Enter arrives as
            // a down and an up. Only the down is counted, so one press does not search twice.
            if (searchListener != null && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                searchListener.onSearch(editText.getText().toString());
            }
            // Every editor action is reported as handled, with or without a listener.
            return true;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires for setText("") or setText(null), not only when the user deletes the
                // last character.
                if (TextUtils.isEmpty(s) && searchListener != null) {
                    searchListener.onClear();
                }
            }
        });
    }

    public EditText getInnerEditText() {
        return editText;
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setHintText(String hint) {
        editText.setHint(hint);
    }

    public void setMaxLength(int maxLength) {
        // Replaces any filters already on the field with this single length limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setSearchListener(OnSearchListener listener) {
        this.searchListener = listener;
    }
}
