/*
 * Loads the device's sound and light channels into a side panel and switches them through
 * controlSoundLight. A row's switch sends a one-element list, while the all-on and all-off buttons
 * send every channel code the adapter holds. Each request runs on a background task bound to
 * owner, and only failures are reported.
 */
package popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.android.business.adapter.DataAdapterImpl
import com.android.business.device.ChannelModuleImpl
import com.android.business.entity.ChannelInfo
import com.dalvotra.base.BasePopwindow
import com.dalvotra.base.business.BusinessException
import com.dalvotra.base.inner.BaseUiImpl
import com.dalvotra.dss.play.R
import task.AsyncTaskHelper
import ui.channel.ChannelAdapter

/**
 * Landscape side panel of SoundLightDialog: the device's sound and light channels, switched one by
 * one or all together ("1" on, "0" off).
 */
class SoundLightPopup(context: Context?, private val owner: LifecycleOwner, deviceId: String) : BasePopwindow() {

    private val baseUi = BaseUiImpl(context)

    private val adapter = ChannelAdapter(
        R.layout.item_ver_channel_control,
        mapOf(ChannelInfo.ChannelType.Sound to R.drawable.list_voice_n, ChannelInfo.ChannelType.Light to R.drawable.list_light_n)
    ) { id, on -> control(listOf(id), if (on) "1" else "0") }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_ver_play_online_sound_light, null)
        view.findViewById<View>(R.id.iv_back).setOnClickListener { dismiss() }
        // The codes are read when the button is tapped, so these buttons act on whatever the
        // adapter holds at that moment.
        view.findViewById<View>(R.id.iv_on_all).setOnClickListener { control(adapter.channelCodes, "1") }
        view.findViewById<View>(R.id.iv_off_all).setOnClickListener { control(adapter.channelCodes, "0") }
        view.findViewById<RecyclerView>(R.id.rv_channel).adapter = adapter
        setSidePanel(view)
        AsyncTaskHelper.create<List<ChannelInfo>> {
            // A null list from the module becomes empty, which leaves the panel without rows.
            ChannelModuleImpl.getInstance().getChannelList(deviceId).orEmpty()
                .filter { it.type == ChannelInfo.ChannelType.Sound || it.type == ChannelInfo.ChannelType.Light }
                .sortedBy { it.type.ordinal }
        }.subscribe(owner, object : AsyncTaskHelper.TaskCallback<List<ChannelInfo>> {
            override fun onSuccess(result: List<ChannelInfo>) {
                adapter.setChannels(result)
            }

            override fun onError(e: BusinessException) {
                baseUi.toast(R.string.operation_failed)
            }
        })
    }

    private fun control(channelIds: List<String>, value: String) {
        // An empty id list sends no request at all.
        if (channelIds.isEmpty()) return
        AsyncTaskHelper.create {
            DataAdapterImpl.getInstance().controlSoundLight(channelIds, value)
        }.subscribe(owner, object : AsyncTaskHelper.TaskCallback<Unit> {
            // Success is silent, and the rows are not refreshed from the device after a command.
            override fun onSuccess(result: Unit) {}

            override fun onError(e: BusinessException) {
                baseUi.toast(R.string.operation_failed)
            }
        })
    }
}
