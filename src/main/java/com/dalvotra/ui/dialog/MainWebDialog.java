/*
 * A centred dialog that shows an optional title, an optional message and two text buttons, and
 * closes itself three seconds after its view is built. Callers set it up with the chained setters
 * before showing it. onCreate records the screen metrics, and onCreateView inflates the layout,
 * finds the views and calls initData to copy the stored texts and colours into them. onStart then
 * sizes the window to four fifths of the screen width, and both buttons go through onClick, which
 * runs the matching listener if there is one and then dismisses.
 */
package com.dalvotra.ui.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dalvotra.base.BaseDialogFragment;
import com.dalvotra.corelib.R;

/**
 * describe: 通用弹窗
 */
@SuppressLint("ValidFragment")
public class MainWebDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * When false, onCreateView hides the button row. This class never changes it, so it stays true
     * unless something in the same package sets it.
     */
    boolean showBottom = true;
    private View rootView;
    private TextView titleView;
    private TextView messageView;
    private TextView negativeButton;
    private TextView positiveButton;
    private LinearLayout bottomLayout;

    private CharSequence positiveText;
    private CharSequence negativeText;

    /**
     * String resource ids where zero means unset. In initData a non-zero id replaces the matching
     * CharSequence text.
     */
    private int positiveTextRes;
    private int negativeTextRes;

    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    private String title;
    private String message;

    /**
     * Filled from the display metrics in onCreate; onStart uses screenWidth to size the window.
     */
    protected int screenWidth = 0;
    protected int screenHeight = 0;
    protected float density = 0;

    /**
     * Only setTitle sets this flag, so the title view keeps its layout text unless setTitle was
     * called with a non-empty string.
     */
    private boolean hasTitle;

    /**
     * Colour resource ids resolved through getResources in initData; zero keeps the colour from
     * the layout.
     */
    private int positiveTextColor;
    private int negativeTextColor;

    /**
     * Started in initData and cancelled in onDestroy, so it stops ticking and cannot dismiss after
     * the fragment is destroyed.
     */
    private CountDownTimer countDownTimer;

    /**
     * Writes straight into the views, so it needs them already found in onCreateView.
     */
    private void initData() {
        if (!TextUtils.isEmpty(title) && hasTitle) {
            titleView.setText(title);
        }

        // A null or empty message hides the message view instead of leaving a blank line.
        if (!TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        } else {
            messageView.setVisibility(View.GONE);
        }


        // The resource id wins over any text stored earlier. For example,
        // setPositiveButton(someRes, l) makes positiveText become getString(someRes).
        if (positiveTextRes != 0) {
            positiveText = getString(positiveTextRes);
        }


        if (negativeTextRes != 0) {
            negativeText = getString(negativeTextRes);
        }

        positiveButton.setText(positiveText);


        // Three-second timer with one-second ticks. Each tick writes the negative button text, and
        // on finish the dialog closes itself; dismissAllowingStateLoss lets that happen even after
        // the host state was saved.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                negativeButton.setText(negativeText);
            }

            @Override
            public void onFinish() {

                dismissAllowingStateLoss();

            }
        }.start();


        if (positiveTextColor != 0) {
            positiveButton.setTextColor(getResources().getColor(positiveTextColor));
        }
        if (negativeTextColor != 0) {
            negativeButton.setTextColor(getResources().getColor(negativeTextColor));
        }
    }

    /**
     * Each button runs its listener before dismiss, so the listener still sees the dialog
     * attached. With a null listener the button only dismisses.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_pos) {
            if (positiveListener != null) {
                positiveListener.onClick(v);
            }
            dismiss();
        } else if (v.getId() == R.id.tv_neg) {
            if (negativeListener != null) {
                negativeListener.onClick(v);
            }
            dismiss();
        }
    }

    /**
     * Reads the metrics from the host activity's default display, so it needs an attached
     * activity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before content is set. The transparent background
        // lets the layout's own shape show through.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.layout_main_web_dialog, null);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        messageView = (TextView) rootView.findViewById(R.id.tv_msg);
        negativeButton = (TextView) rootView.findViewById(R.id.tv_neg);
        positiveButton = (TextView) rootView.findViewById(R.id.tv_pos);
        bottomLayout = (LinearLayout) rootView.findViewById(R.id.common_dialog_bottom_ll);
        if (showBottom) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }

        // Called after every view has been found, because it writes into each of them.
        initData();

        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setWindowAnimations(R.style.dialog_anim_translate_ver);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Four fifths of the screen width with integer division. For example, a width of 1080
        // pixels gives 1080 * 4 / 5 = 864.
        lp.width = screenWidth * 4 / 5;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    public MainWebDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public MainWebDialog setNegativeButton(String negativeText, View.OnClickListener listener) {
        this.negativeText = negativeText;
        this.negativeListener = listener;

        return this;
    }

    /**
     * Takes a string resource id, which initData turns into text once the fragment can read
     * resources.
     */
    public MainWebDialog setPositiveButton(@StringRes int textRes, View.OnClickListener listener) {
        this.positiveTextRes = textRes;
        this.positiveListener = listener;
        return this;
    }


    /**
     * Also sets hasTitle, which initData checks before it writes the title.
     */
    public MainWebDialog setTitle(String title) {
        this.title = title;
        hasTitle = true;
        return this;
    }
}
