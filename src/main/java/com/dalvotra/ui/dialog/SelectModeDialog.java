/*
 * A bottom action sheet with a delete button and a cancel button. onCreateDialog marks the dialog
 * not cancelable and anchors its window to the bottom with a slide animation. onCreateView sets
 * the content's minimum width and applies the optional delete label. onClick either calls the
 * delete listener and dismisses, or just dismisses.
 */
package com.dalvotra.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvotra.base.BaseDialogFragment;
import com.dalvotra.corelib.R;

/**
 * 删除操作对话框
 *
 */
@SuppressLint("ValidFragment")
public class SelectModeDialog extends BaseDialogFragment implements View.OnClickListener {
    private OnDeleteListener deleteListener;
    /**
     * Optional label for the delete button. Only the one-argument constructor sets it, and as a
     * plain field it is not kept if the fragment is recreated.
     */
    private String deleteText;

    private Dialog dialog;

    /**
     * The no-argument form leaves deleteText null, so the button keeps its layout label.
     */
    public SelectModeDialog() {
    }

    public SelectModeDialog(String deleteText) {
        this.deleteText = deleteText;
    }

    public void setDeleteListener(OnDeleteListener listener) {
        deleteListener = listener;
    }

    public interface OnDeleteListener {
        void onDelete();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_delete) {
            // The delete callback runs before the dialog is dismissed.
            deleteListener.onDelete();

            dismiss();
        } else if (v.getId() == R.id.btn_cancel) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // Marks the dialog itself as not cancelable and anchors its window to the bottom edge with
        // the translate animation style.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getAttributes().windowAnimations = R.style.dialog_anim_translate;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_select_dialog_layout, container, false);
        // Uses baseUiProxy.getScreenWidth, inherited from the base class, as the minimum width so
        // the content is at least that wide.
        view.setMinimumWidth(baseUiProxy.getScreenWidth());
        TextView tvDelete = view.findViewById(R.id.btn_delete);
        if (!TextUtils.isEmpty(deleteText)) {
            tvDelete.setText(deleteText);
        }
        TextView tvCancel = view.findViewById(R.id.btn_cancel);
        tvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Placed here because the dialog already exists by the time the view is created.
        getDialog().setCanceledOnTouchOutside(false);
    }
}
