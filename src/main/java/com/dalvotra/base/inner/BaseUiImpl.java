/*
 * Implements IBaseUI on top of one Context: it reads the screen metrics once and owns a single
 * ProgressDialog reused by every show and dismiss call. It also lazily builds a single custom
 * Toast whose text view is rewritten on each message. Because the dialog instance is shared, its
 * cancelable flag carries over between calls: showProgressDialog() leaves it as the last call set
 * it, while dismissProgressDialog resets it to true.
 */
package com.dalvotra.base.inner;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvotra.corelib.R;

public class BaseUiImpl implements IBaseUI {

    private Context context;
    private ProgressDialog mProgressDialog;

    /**
     * Filled once in the constructor; the screen getters return these values and do not refresh
     * them after rotation or resizing.
     */
    private DisplayMetrics metric = new DisplayMetrics();

    private TextView tv_toast;
    private Toast mToast;

    /**
     * context must be an Activity, since it is cast to read the display metrics; any other Context
     * throws ClassCastException here.
     */
    public BaseUiImpl(Context context) {
        this.context = context;
        mProgressDialog = new ProgressDialog(context, R.style.wait_dialog_style);
        mProgressDialog.setCanceledOnTouchOutside(false);
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
    }

    /**
     * Builds the toast view on first use only, so both toast overloads share one Toast and one
     * TextView.
     */
    private void makeToastViewIfNeed() {
        if (mToast == null) {
            View layout = LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null);
            tv_toast = layout.findViewById(R.id.tv_toast);
            mToast = new Toast(context);
            mToast.setView(layout);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
    }


    @Override
    public void dismissProgressDialog() {
        // For an Activity host, dismiss is skipped while it is finishing or destroyed, since
        // dismissing once its window is being torn down can fail.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.setCancelable(true);
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                    mProgressDialog.dismiss();
                }
            } else {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    public float getScreenDensity() {
        return metric.density;
    }

    @Override
    public int getScreenHeight() {
        return metric.heightPixels;
    }

    @Override
    public int getScreenWidth() {
        return metric.widthPixels;
    }

    @Override
    public boolean isDialogShowing() {
        if (mProgressDialog != null) {
            return mProgressDialog.isShowing();
        }
        return false;
    }

    @Override
    public void setOnClickListener(View.OnClickListener click, View... views) {
        // Null views are skipped, so optional views can be passed directly.
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(click);
            }
        }
    }

    @Override
    public void showProgressDialog() {
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            // setContentView comes after show so the custom layout replaces the one the dialog
            // installs when it is first shown.
            mProgressDialog.show();
            mProgressDialog.setContentView(R.layout.common_request_layout);
        }
    }

    @Override
    public void showProgressDialogWithoutContent() {
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
            mProgressDialog.setCancelable(false);
            mProgressDialog.setContentView(R.layout.common_transparent_layout);
        }
    }

    @Override
    public void toast(String msg) {
        // Null or empty messages are dropped before any toast is built.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        makeToastViewIfNeed();
        tv_toast.setText(msg);
        mToast.show();
    }

    @Override
    public void showProgressDialog(boolean cancelAuto) {
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.setCancelable(cancelAuto);
            mProgressDialog.show();
            mProgressDialog.setContentView(R.layout.common_request_layout);
        }
    }

    @Override
    public void toast(int resId) {
        // 0 is treated as no resource and ignored.
        if (resId == 0) {
            return;
        }
        makeToastViewIfNeed();
        tv_toast.setText(resId);
        mToast.show();
    }

    @Override
    public void showProgressDialog(int resId) {
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
            mProgressDialog.setContentView(R.layout.common_request_layout);
            // The text is set only when the layout provides tx_content; otherwise the dialog shows
            // the layout's own content.
            TextView progressText = mProgressDialog.findViewById(R.id.tx_content);
            if (progressText != null) {
                progressText.setText(resId);
            }
        }
    }
}
