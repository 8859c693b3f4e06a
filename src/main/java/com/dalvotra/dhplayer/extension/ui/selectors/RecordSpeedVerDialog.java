/*
 * Bottom-sheet picker that shows a list of speed labels on a non-cyclic wheel and reports the
 * chosen position. newInstance stores the labels and the starting position in the fragment
 * arguments. onViewCreated reads them to build the wheel and then wires the buttons. Submit
 * reports the wheel's current index to the SpeedSelectListener; cancel, or a tap above the
 * content, only dismisses.
 */
package com.dalvotra.dhplayer.extension.ui.selectors;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvotra.base.BaseBottomDialogFragment;
import com.dalvotra.dhplayer.extension.R;
import com.dalvotra.ui.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import wheel.FileLoader;

public class RecordSpeedVerDialog extends BaseBottomDialogFragment {
    private WheelView wheelView;
    private SpeedSelectListener listener;

    public interface SpeedSelectListener {
        void onPopWindowClicked(int currentIndex);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters from the XML are not applied.
        return inflater.inflate(R.layout.layout_playback_speed_selection, null);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWheelView();
    }

    private void setupButtonListeners() {
        requireView().findViewById(R.id.btnSubmit)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is not kept when the dialog is recreated, so it may be
                        // null here.
                        dismiss();
                        if (listener != null) {
                            listener.onPopWindowClicked(wheelView.getCurrentItem());
                        }
                    }
                });
        requireView().findViewById(R.id.btnCancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
        // Compares the tap's y with the top of ll_container in the root view's coordinates.
        // Lifting a finger above the content closes the dialog. Every touch on the root is
        // consumed, even ones that do not dismiss.
        requireView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = v.findViewById(R.id.ll_container).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    private void initWheelView() {
        // Arguments are required, so building the dialog without newInstance throws here.
        Bundle bundle = requireArguments();
        wheelView = requireView().findViewById(R.id.wv_option);

        // The list comes back from a Serializable, so it is cast unchecked to strings.
        FileLoader<String> cardAdapter = new FileLoader<>((List<String>) bundle.getSerializable("item_list"));
        wheelView.setAdapter(cardAdapter);
        wheelView.setCyclic(false);
        wheelView.setTextSize(20);
        wheelView.setCurrentItem(bundle.getInt("current_index"));

        // Buttons are wired only after wheelView is assigned, since the submit handler reads its
        // current item.
        setupButtonListeners();
    }

    public static RecordSpeedVerDialog newInstance(ArrayList<String> list, int currentIndex) {
        RecordSpeedVerDialog dialog = new RecordSpeedVerDialog();
        Bundle args = new Bundle();
        args.putSerializable("item_list", list);
        args.putInt("current_index", currentIndex);
        dialog.setArguments(args);

        return dialog;
    }

    public void setListener(SpeedSelectListener listener) {
        this.listener = listener;
    }
}
