/*
 * Shows a bottom-anchored dialog listing a device's alarm-output channels, each with a switch that
 * turns that output on or off. newInstance stores the device ID and window height in the
 * arguments. onCreateView strips the title and background, onStart sizes the window, and
 * onViewCreated builds the adapter before starting the channel query. The channel query and each
 * control request both run through AsyncTaskHelper, and their results reach the adapter or show as
 * toasts.
 */
package com.dalvotra.dss.play.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.device.ChannelModuleImpl;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.OpAlarmOutputStatus;
import com.dalvotra.base.BaseDialogFragment;
import com.dalvotra.base.business.BusinessException;
import com.dalvotra.dss.play.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import ui.channel.ChannelAdapter;

import task.AsyncTaskHelper;

public class AlarmOutputDialog extends BaseDialogFragment implements View.OnClickListener {//报警输出

    private ChannelAdapter adapter;

    /**
     * Create the dialog through this factory: onStart and onViewCreated call requireArguments,
     * which throws if no arguments were set.
     */
    public static AlarmOutputDialog newInstance(String deviceId, int height) {
        AlarmOutputDialog m = new AlarmOutputDialog();
        Bundle bundle = new Bundle();
        bundle.putString("key_device_id", deviceId);
        bundle.putInt("key_height", height);
        m.setArguments(bundle);
        return m;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() != null && getActivity().getWindowManager() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // requestWindowFeature must run before the dialog's content is set, so it is called here
        // and not later in onStart.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        final Window window = dialog.getWindow();
        if (window != null) {
            // A transparent background leaves only the inflated layout visible, and the window
            // sits at the bottom of the screen.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
        }
        // Inflating with a null parent drops the layout params of the layout's root, so the window
        // size set in onStart decides the size.
        View view = inflater.inflate(R.layout.dialog_ver_play_online_alarm_output, null);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        // The dialog window exists by onStart, so these params size the shown window: full width,
        // and the argument height used as pixels.
        WindowManager.LayoutParams lp = window.getAttributes();
        int height = requireArguments().getInt("key_height");
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = height;
        window.setAttributes(lp);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        View ivBack = view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        RecyclerView rv = view.findViewById(R.id.rv_channel);
        rv.setHasFixedSize(true);
        Map<ChannelInfo.ChannelType, Integer> typeResRelation = new HashMap<>();
        typeResRelation.put(ChannelInfo.ChannelType.AlarmOut, R.drawable.list_alarmoutput);
        // The adapter calls back with a channel ID and the new switch state, which
        // toggleAlarmOutput turns into a control request. Only AlarmOut channels get an icon from
        // the map.
        adapter = new ChannelAdapter(R.layout.item_ver_channel_control, typeResRelation, (id, on) -> toggleAlarmOutput(id, on));
        rv.setAdapter(adapter);

        // 获取报警通道列表
        String deviceId = requireArguments().getString("key_device_id");
        // The adapter is set before loading starts because onSuccess writes the result straight
        // into it.
        loadChannels(deviceId);

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 加载通道数据
     *
     * @param deviceId 设备ID
     */
    private void loadChannels(String deviceId) {
        // On success the adapter's list is replaced by the query result. On failure a generic
        // failure toast appears and the adapter is left untouched.
        AsyncTaskHelper.create(() -> queryAlarmChannels(deviceId)).subscribe(this, new AsyncTaskHelper.TaskCallback<List<ChannelInfo>>() {

            @Override
            public void onSuccess(List<ChannelInfo> channelInfoList) {
                adapter.setChannels(channelInfoList);
            }

            @Override
            public void onError(@NonNull BusinessException ex) {
                baseUiProxy.toast(R.string.operation_failed);
            }
        });
    }

    /**
     * 请求设备的报警通道
     *
     * @param deviceId 设备ID
     * @return 报警通道列表
     * @throws Exception 异常
     */
    private static List<ChannelInfo> queryAlarmChannels(String deviceId) throws Exception {
        // The method is static, so the background task holds no reference to the dialog. A null or
        // empty channel list gives an empty result instead of an error.
        List<ChannelInfo> tmpChannels = new ArrayList<>();
        List<ChannelInfo> channels = ChannelModuleImpl.getInstance().getChannelList(deviceId);
        if (channels == null || channels.isEmpty()) {
            return tmpChannels;
        }
        for (ChannelInfo channelInfo : channels) {
            // Only AlarmOut channels are kept, in the order the channel module returned them.
            if (ChannelInfo.ChannelType.AlarmOut == channelInfo.getType()) {
                tmpChannels.add(channelInfo);
            }
        }
        return tmpChannels;
    }

    /**
     * 切换报警输出的开关状态
     *
     * @param channelId 报警输出通道
     * @param enabled   开关状态
     */
    private void toggleAlarmOutput(String channelId, boolean enabled) {
        // The control value is "1" for on and "2" for off, so switching a channel off sends "2".
        // SoundLightDialog uses "0" for off, so the two values are not interchangeable.
        String value = enabled ? "1" : "2";
        sendAlarmOutputControl(channelId, value);
    }

    /**
     * 打开/关闭报警输出
     *
     * @param channelId 通道
     * @param value     控制值
     */
    private void sendAlarmOutputControl(String channelId, String value) {
        AsyncTaskHelper.create(() -> requestAlarmOutput(channelId, value)).subscribe(this, new AsyncTaskHelper.TaskCallback<OpAlarmOutputStatus>() {

            @Override
            public void onSuccess(OpAlarmOutputStatus opAlarmOutputStatus) {
                // A completed request can still report failure through its success flag, so
                // onSuccess picks the toast from that flag.
                baseUiProxy.toast(opAlarmOutputStatus.success ? R.string.operation_succeeded : R.string.operation_failed);
            }

            @Override
            public void onError(@NonNull BusinessException ex) {
                baseUiProxy.toast(R.string.operation_failed);
            }
        });
    }

    private static OpAlarmOutputStatus requestAlarmOutput(String channelId, String value) throws Exception {
        return DataAdapterImpl.getInstance().controlAlarmOutput(channelId, "0", value);
    }
}
