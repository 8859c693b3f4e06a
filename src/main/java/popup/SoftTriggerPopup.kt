/*
 * Lists the given soft triggers in a side panel. Tapping one runs SoftTriggerDialog's
 * GenerateTriggerTask in the background for that trigger's alarm type on channelId, then shows a
 * toast with the result. The task is bound to fragment, so a result that arrives after the
 * fragment is destroyed shows nothing.
 */
package popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.business.entity.SoftTriggerInfo
import com.dalvotra.base.BasePopwindow
import com.dalvotra.base.business.BusinessException
import com.dalvotra.base.inner.BaseUiImpl
import com.dalvotra.dss.play.R
import com.dalvotra.dss.play.ui.dialog.SoftTriggerDialog
import task.AsyncTaskHelper
import ui.channel.SoftTriggerAdapter

/**
 * Landscape side panel of SoftTriggerDialog: a tap on a trigger raises its alarm on the channel.
 */
class SoftTriggerPopup(
    context: Context?,
    fragment: Fragment,
    channelId: String,
    list: List<SoftTriggerInfo>,
) : BasePopwindow() {

    private val baseUi = BaseUiImpl(context)

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_soft_trigger, null)
        view.findViewById<View>(R.id.ivBack).setOnClickListener { dismiss() }
        val adapter = SoftTriggerAdapter(context, 0)
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setData(list)
        // position indexes list, the same list handed to the adapter, so the two must stay in
        // step.
        adapter.setOnItemClickListener { position ->
            AsyncTaskHelper.create(SoftTriggerDialog.GenerateTriggerTask(channelId, list[position].alarmTypeId, ""))
                .execute(fragment, object : AsyncTaskHelper.TaskCallback<Boolean> {
                    override fun onSuccess(result: Boolean) {
                        // Any returned value counts as success here; only a thrown error shows the
                        // failure toast.
                        baseUi.toast(R.string.real_soft_trigger_success)
                    }

                    override fun onError(e: BusinessException) {
                        baseUi.toast(R.string.operation_failed)
                    }
                })
        }
        setSidePanel(view)
    }
}
