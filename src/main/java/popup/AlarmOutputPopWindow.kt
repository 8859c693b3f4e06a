/*
 * Shows the device's alarm output channels in a side panel and sends an on or off command when one
 * is switched. Construction inflates the view, then loads the channels on a background task and
 * hands the AlarmOut ones to the adapter. Each switch in the adapter calls control, which sends
 * the command on another background task and shows a toast with the outcome. Both tasks are bound
 * to owner, so their results are dropped once it is destroyed.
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
import com.android.business.entity.OpAlarmOutputStatus
import com.dalvotra.base.BasePopwindow
import com.dalvotra.base.business.BusinessException
import com.dalvotra.base.inner.BaseUiImpl
import com.dalvotra.dss.play.R
import task.AsyncTaskHelper
import ui.channel.ChannelAdapter

/**
 * Landscape side panel of AlarmOutputDialog: lists the device's alarm output channels and switches
 * each one on ("1") or off ("2").
 */
class AlarmOutputPopWindow(context: Context?, private val owner: LifecycleOwner, deviceId: String) : BasePopwindow() {

    private val baseUi = BaseUiImpl(context)

    /**
     * The adapter's callback runs control for one channel at a time, and the icon map gives
     * AlarmOut rows their drawable.
     */
    private val adapter = ChannelAdapter(
        R.layout.item_ver_channel_control,
        mapOf(ChannelInfo.ChannelType.AlarmOut to R.drawable.list_alarmoutput)
    ) { id, on -> control(id, if (on) "1" else "2") }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_ver_play_online_alarm_output, null)
        view.findViewById<View>(R.id.iv_back).setOnClickListener { dismiss() }
        view.findViewById<RecyclerView>(R.id.rv_channel).adapter = adapter
        setSidePanel(view)
        AsyncTaskHelper.create<List<ChannelInfo>> {
            // A null channel list becomes empty, so the panel then shows no rows instead of
            // failing.
            ChannelModuleImpl.getInstance().getChannelList(deviceId).orEmpty()
                .filter { it.type == ChannelInfo.ChannelType.AlarmOut }
        }.subscribe(owner, object : AsyncTaskHelper.TaskCallback<List<ChannelInfo>> {
            override fun onSuccess(result: List<ChannelInfo>) {
                adapter.setChannels(result)
            }

            override fun onError(e: BusinessException) {
                baseUi.toast(R.string.operation_failed)
            }
        })
    }

    private fun control(channelId: String, value: String) {
        AsyncTaskHelper.create {
            DataAdapterImpl.getInstance().controlAlarmOutput(channelId, "0", value)
        }.subscribe(owner, object : AsyncTaskHelper.TaskCallback<OpAlarmOutputStatus> {
            override fun onSuccess(result: OpAlarmOutputStatus) {
                // A status that comes back with success false shows the same failure toast as a
                // thrown error.
                baseUi.toast(if (result.success) R.string.operation_succeeded else R.string.operation_failed)
            }

            override fun onError(e: BusinessException) {
                baseUi.toast(R.string.operation_failed)
            }
        })
    }
}
