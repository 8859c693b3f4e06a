/*
 * Bottom dialog that lists the current selection for one tree, taken from the activity-scoped
 * SelectionViewModel, and lets the user drop entries before confirming. Create it with newInstance
 * so the tree key and maximum are in the arguments. Call the setters before it is shown, because
 * onViewCreated reads confirmText, selectedCount and callback. Each change in
 * SelectedChannelAdapter comes back through onSelectionChanged to recount items and update the
 * buttons. Clear-all hands the whole list to the callback, and confirm hands over only the removed
 * entries.
 */
package com.dalvotra.organiztreecomponent.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.android.business.entity.DataInfo;
import com.dalvotra.base.BaseBottomDialogFragment;
import com.dalvotra.huadesign.button.HDButton;
import com.dalvotra.padgrouptreecomponent.R;

import java.util.List;

import app.grouptree.SelectedChannelAdapter;

import selection.SelectState;

import search.SelectionViewModel;
import search.SelectionViewModelFactory;

import util.SpanUtils;

public class SelectChannelDialog extends BaseBottomDialogFragment implements View.OnClickListener, SelectedChannelAdapter.SelectionListener {
    private SelectCallback callback;
    private SelectedChannelAdapter adapter;
    private TextView countText;
    private HDButton confirmButton;
    private View bottomPanel;
    private View previewLayout;
    private String confirmText;//确认键的文本
    private int maxSelectCount;
    private SelectionViewModel viewModel;

    /**
     * The argument keys written here are read back in onViewCreated, so a dialog made with the
     * plain constructor has no arguments there.
     */
    public static SelectChannelDialog newInstance(String treeKey, int maxSelectCount) {
        SelectChannelDialog dialog = new SelectChannelDialog();
        Bundle bundle = new Bundle();
        bundle.putString("key_tree_key", treeKey);
        bundle.putInt("key_max_selected", maxSelectCount);
        dialog.setArguments(bundle);
        return dialog;

    }

    /**
     * Used only for the count shown when the view is created; later counts come from the adapter.
     */
    private int selectedCount;//多选的时候已经选择的数量

    /**
     * Calls setEnabled only when the state differs, so repeated selection events with the same
     * outcome leave the views untouched.
     */
    private void updateButtons(boolean enable) {
        if (confirmButton.isEnabled() != enable) {
            confirmButton.setEnabled(enable);
        }
        if (countText.isEnabled() != enable) {
            countText.setEnabled(enable);
        }
    }

    /**
     * The label is built from the selected count against maxSelectCount, and the two colors are
     * passed for SpanUtils to apply; the bottom panel's visibility is also passed to the
     * formatter.
     */
    private void updateCountText(int count) {
        SpanUtils.setUnitText(countText
                , getString(R.string.common_has_selected), SpanUtils.isVisible(bottomPanel), count, maxSelectCount
                , R.color.C_T1, R.color.C_T2);

    }

    @Override
    public void onSelectionChanged(DataInfo data, boolean select) {
        // Items still selected are all listed entries minus those the user removed. For example, 5
        // listed and 2 removed gives 3, so the buttons stay enabled; removing all 5 gives 0 and
        // disables them.
        int count = adapter.getDataList().size() - adapter.getRemovedList().size();
        updateButtons(count != 0);
        updateCountText(count);
    }

    public SelectChannelDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Scoped to the activity rather than this fragment, so it is the same SelectionViewModel a
        // SearchResultView gets when its context is that activity.
        viewModel = new ViewModelProvider(requireActivity(),new SelectionViewModelFactory()).get(SelectionViewModel.class);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clear-all does nothing without a callback, and the dialog stays open in that case.
        // Confirm and a tap on the bottom panel always dismiss.
        if (id == R.id.txt_clearall) {
            if (callback == null) {
                return;
            }
            callback.onClear(adapter.getDataList());
            dismiss();
        } else if (id == R.id.bt_confirm) {
            if (null != callback) {
                callback.onConfirm(adapter.getRemovedList());
            }
            dismiss();
        } else if (id == R.id.rly_bottompanel) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(requireContext()).inflate(R.layout.dialog_grouptree_preview, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops the slide-up animation if it is still running when the dialog closes.
        previewLayout.clearAnimation();

    }

    @Override
    public void onStart() {
        super.onStart();
        // In onStart the dialog exists, so getDialog is not null here. The window sits at the
        // bottom at full width, with its own animation turned off; the slide-up comes from the
        // animation started in onViewCreated.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(0);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        maxSelectCount = arguments.getInt("key_max_selected");
        String treeKey = arguments.getString("key_tree_key");
        // The selection state for this tree key is read once, so the list shows that snapshot;
        // later changes to the live data do not rebuild the adapter.
        SelectState selectState = viewModel.getSelectLiveData(treeKey).getValue();

        adapter = new SelectedChannelAdapter(treeKey, viewModel, selectState.getSelectedData()
        );
        adapter.addSelectionListener(this);
        // The callback is registered as a second selection listener at this point, so setCallback
        // must be called before the view is created for it to receive per-item changes.
        adapter.addSelectionListener(callback);
        ListView listView = (ListView) view.findViewById(R.id.lv_preview);
        listView.setAdapter(adapter);
        TextView clearAllTextView = view.findViewById(R.id.txt_clearall);
        clearAllTextView.setOnClickListener(this);
        confirmButton = view.findViewById(R.id.bt_confirm);
        confirmButton.setTextStr(confirmText);
        confirmButton.setOnClickListener(this);
        bottomPanel = view.findViewById(R.id.rly_bottompanel);
        bottomPanel.setOnClickListener(this);
        countText = view.findViewById(R.id.txt_count);
        // The first count comes from setSelectedCount, not from the adapter, until the first
        // selection change recounts it.
        updateCountText(selectedCount);

        //显示动画
        previewLayout = view.findViewById(R.id.lly_preview);
        Animation ani = AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_bottom_up_translate);
        ani.setInterpolator(new DecelerateInterpolator());
        previewLayout.setAnimation(ani);
        ani.start();//开启显示动画
    }

    public SelectChannelDialog setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
        return this;
    }

    public SelectChannelDialog setCallback(SelectCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Extends SelectionListener, so one callback gets each per-item change as well as the final
     * clear-all or confirm action.
     */
    public interface SelectCallback extends SelectedChannelAdapter.SelectionListener {
        /**
         * 清理所有
         */
        void onClear(List<DataInfo> devicesForPlayback);

        void onConfirm(List<DataInfo> selectedDevices);
    }
}
