/*
 * Shows a bottom-anchored dialog with one device's sound and light channels, each with its own
 * switch, plus buttons that switch every listed channel on or off at once. newInstance puts the
 * device ID and window height in the arguments. onCreateView strips the title and background,
 * onStart sizes the window, and onViewCreated wires the click handlers and adapter before loading
 * channels. Loading and every control request run through AsyncTaskHelper; a successful control
 * request is silent, and only failures show a toast.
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
import com.dalvotra.base.BaseDialogFragment;
import com.dalvotra.base.business.BusinessException;
import com.dalvotra.dss.play.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import ui.channel.ChannelAdapter;

import task.AsyncTaskHelper;

public class SoundLightDialog extends BaseDialogFragment implements View.OnClickListener {//声光

    private ChannelAdapter adapter;

    /**
     * onStart reads the height with requireArguments, so the dialog must be created through this
     * factory.
     */
    public static SoundLightDialog newInstance(String deviceId, int dialogHeight) {
        SoundLightDialog m = new SoundLightDialog();
        Bundle bundle = new Bundle();
        bundle.putString("key_device_id", deviceId);
        bundle.putInt("key_height", dialogHeight);
        m.setArguments(bundle);
        return m;
    }

    @Override
    public void onClick(View v) {
        // All three buttons share this listener and are told apart by view ID; any other ID is
        // ignored.
        int id = v.getId();
        if (id == R.id.iv_back) {
            dismiss();
        } else if (id == R.id.iv_on_all) {
            turnOnAll();
        } else if (id == R.id.iv_off_all) {
            turnOffAll();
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
        // requestWindowFeature has to come before the content is set, so it runs here rather than
        // in onStart.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        final Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the inflated layout visible, and the
            // window sits at the bottom of the screen.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
        }
        View view = inflater.inflate(R.layout.dialog_ver_play_online_sound_light, null);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        // The window exists once onStart runs, so these params take effect: full width, and the
        // argument height as pixels.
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
        View ivOnAll = view.findViewById(R.id.iv_on_all);
        ivOnAll.setOnClickListener(this);
        View ivOffAll = view.findViewById(R.id.iv_off_all);
        ivOffAll.setOnClickListener(this);

        RecyclerView rv = view.findViewById(R.id.rv_channel);
        rv.setHasFixedSize(true);
        Map<ChannelInfo.ChannelType, Integer> typeResRelation = new HashMap<>();
        // Sound and Light channels each get their own icon. The adapter callback passes a channel
        // ID and the new switch state to toggleChannel.
        typeResRelation.put(ChannelInfo.ChannelType.Sound, R.drawable.list_voice_n);
        typeResRelation.put(ChannelInfo.ChannelType.Light, R.drawable.list_light_n);
        adapter = new ChannelAdapter(R.layout.item_ver_channel_control, typeResRelation, (id, on) -> toggleChannel(id, on));
        rv.setAdapter(adapter);

        // 获取声光通道
        String deviceId = getArguments().getString("key_device_id");
        // Loading starts after the adapter exists because onSuccess writes into it.
        loadChannels(deviceId);

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 加载通道数据
     *
     * @param deviceId 设备ID
     */
    private void loadChannels(String deviceId) {
        AsyncTaskHelper.create(() -> queryChannels(deviceId)).subscribe(this, new AsyncTaskHelper.TaskCallback<List<ChannelInfo>>() {

            @Override
            public void onSuccess(List<ChannelInfo> channelInfoList) {
                // The query result replaces the adapter contents. On failure the adapter is not
                // touched and a failure toast appears.
                adapter.setChannels(channelInfoList);
            }

            @Override
            public void onError(@NonNull BusinessException ex) {
                baseUiProxy.toast(R.string.operation_failed);
            }
        });
    }

    /**
     * 请求设备的声音通道和灯光通道，按通道类型排序
     *
     * @param deviceId 设备ID
     * @return 声音通道和灯光通道
     * @throws Exception 异常
     */
    private static List<ChannelInfo> queryChannels(String deviceId) throws Exception {
        // The method is static, so the background task keeps no reference to the dialog. A null or
        // empty channel list yields an empty result.
        List<ChannelInfo> tmpChannels = new ArrayList<>();
        List<ChannelInfo> channels = ChannelModuleImpl.getInstance().getChannelList(deviceId);
        if (channels == null || channels.isEmpty()) {
            return tmpChannels;
        }
        for (ChannelInfo channelInfo : channels) {
            // Channels of any type other than Sound or Light are skipped.
            if (ChannelInfo.ChannelType.Sound != channelInfo.getType() && ChannelInfo.ChannelType.Light != channelInfo.getType()) {
                continue;
            }
            tmpChannels.add(channelInfo);
        }
        // Sorting by enum ordinal groups channels by type in the order ChannelType declares them.
        // Collections.sort is stable, so channels of the same type keep the device's order.
        // Ordinals are small and non-negative, so the difference cannot overflow.
        Collections.sort(tmpChannels, (o1, o2) -> o1.getType().ordinal() - o2.getType().ordinal());
        return tmpChannels;
    }

    /**
     * 开启所有声光
     */
    private void turnOnAll() {
        // Sends "1" for every channel code the adapter reports. If it reports none,
        // controlChannels returns without sending a request.
        controlChannels(adapter.getChannelCodes(), "1");
    }

    /**
     * 关闭所有声光
     */
    private void turnOffAll() {
        // Works like turnOnAll but sends "0", the off value for sound and light channels here.
        controlChannels(adapter.getChannelCodes(), "0");
    }

    /**
     * 切换通道的开关状态
     *
     * @param channelId 通道ID
     * @param enabled   开关状态
     */
    private void toggleChannel(String channelId, boolean enabled) {
        // On maps to "1" and off to "0". A single switch is wrapped in a one-element list so it
        // takes the same request path as the all-on and all-off buttons.
        String value = enabled ? "1" : "0";
        controlChannels(Collections.singletonList(channelId), value);
    }

    /**
     * 控制多个通道的声光
     *
     * @param channelIds 通道ID列表
     * @param value      控制值
     */
    private void controlChannels(List<String> channelIds, String value) {
        // An empty list returns before any background task is created.
        if (channelIds.isEmpty()) {
            return;
        }
        AsyncTaskHelper.create(() -> sendSoundLightControl(channelIds, value)).subscribe(this, new AsyncTaskHelper.TaskCallback<Void>() {

            // Success is silent; only errors are reported, by toast.
            @Override
            public void onSuccess(Void aVoid) {
            }

            @Override
            public void onError(@NonNull BusinessException ex) {
                baseUiProxy.toast(R.string.operation_failed);
            }
        });
    }

    private static Void sendSoundLightControl(List<String> channelIds, String value) throws Exception {
        // The whole list goes out in one controlSoundLight call with a single value. null is
        // returned only to fit the Void result type.
        DataAdapterImpl.getInstance().controlSoundLight(channelIds, value);
        return null;
    }
}
