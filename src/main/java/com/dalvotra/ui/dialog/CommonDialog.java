/*
 * Dialog fragment whose chained setters only store texts and listeners; onCreateView reads them
 * when the view is built, so they must be set before the content is created. Title and message
 * views are hidden when their text is null or empty. Each button's text comes from its string
 * resource when one is set, otherwise from the stored text. onStart sizes the window to four
 * fifths of the screen width, and onClick chooses a listener by the tapped view's id, then
 * dismisses.
 */
package com.dalvotra.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dalvotra.base.BaseDialogFragment;
import com.dalvotra.corelib.R;

/**
 * Confirmation dialog with a title, a message and a negative and a positive button; setters chain.
 * Each button runs its listener, if any, and closes the dialog.
 */
public class CommonDialog extends BaseDialogFragment implements View.OnClickListener {

    private String title;
    private String message;
    private CharSequence positiveText;
    private CharSequence negativeText;
    /**
     * 0 means no resource; a non-zero id wins over positiveText or negativeText in onCreateView.
     */
    private int positiveTextRes;
    private int negativeTextRes;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * positiveText is left as it is, but this resource id is what shows while it is non-zero.
     */
    public CommonDialog setPositiveButton(@StringRes int textRes, View.OnClickListener listener) {
        this.positiveTextRes = textRes;
        this.positiveListener = listener;
        return this;
    }

    public CommonDialog setPositiveButton(String text, View.OnClickListener listener) {
        this.positiveText = text;
        // Clearing the resource id makes this text the one shown, even after an earlier resource
        // call.
        this.positiveTextRes = 0;
        this.positiveListener = listener;
        return this;
    }

    public CommonDialog setNegativeButton(@StringRes int textRes, View.OnClickListener listener) {
        this.negativeTextRes = textRes;
        this.negativeListener = listener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Drops the window's own title bar and makes its background transparent, so only the
        // inflated layout's look shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = inflater.inflate(R.layout.layout_main_web_dialog, container, false);
        TextView titleView = rootView.findViewById(R.id.tv_title);
        TextView messageView = rootView.findViewById(R.id.tv_msg);
        TextView negativeButton = rootView.findViewById(R.id.tv_neg);
        TextView positiveButton = rootView.findViewById(R.id.tv_pos);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleView.setText(title);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        messageView.setText(message);
        positiveButton.setText(positiveTextRes != 0 ? getString(positiveTextRes) : positiveText);
        negativeButton.setText(negativeTextRes != 0 ? getString(negativeTextRes) : negativeText);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Integer arithmetic: a 1080 px wide screen gives 864 px.
        lp.width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Any view other than tv_pos counts as the negative button.
        View.OnClickListener listener = v.getId() == R.id.tv_pos ? positiveListener : negativeListener;
        if (listener != null) {
            listener.onClick(v);
        }
        // Dismisses after the listener runs, whether or not a listener was set.
        dismiss();
    }
}
