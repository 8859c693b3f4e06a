/*
 * Lists a channel's soft triggers in a transparent dialog anchored to the bottom of the screen and
 * raises the chosen alarm through DataAdapterImpl.generateSoftTriggerAlarm. newInstance packs the
 * trigger list, channel id and height into the arguments, which onViewCreated and onStart require.
 * A tap on an item runs GenerateTriggerTask through AsyncTaskHelper, with the base progress dialog
 * shown meanwhile, then toasts success or the error code.
 */
package com.dalvotra.dss.play.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.android.business.adapter.DataAdapterImpl
import com.android.business.entity.SoftTriggerInfo
import com.dalvotra.base.BaseDialogFragment
import com.dalvotra.base.business.BusinessException
import com.dalvotra.dss.play.R

import java.io.Serializable

import toast.ToastUtils

import ui.channel.SoftTriggerAdapter

import util.DensityUtils

import task.AsyncTaskHelper

class SoftTriggerDialog : BaseDialogFragment() {

    private lateinit var adapter: SoftTriggerAdapter
    private lateinit var softTriggerInfoList: List<SoftTriggerInfo>
    private lateinit var channelId: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Window setup happens here, before the inflated view becomes the dialog's content, since
        // a window feature can only be requested before content is set.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.BOTTOM)
        return inflater.inflate(R.layout.dialog_soft_trigger, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            dismiss()
        }
        dialog!!.setCanceledOnTouchOutside(true)
        // Unchecked cast of the list stored by newInstance; it fails if the fragment was created
        // without it.
        softTriggerInfoList = requireArguments().get("data") as List<SoftTriggerInfo>
        // The channel id is mandatory; a missing argument throws here.
        channelId = requireArguments().getString("channel_id")!!
        val activity = activity
        if (activity != null) {
            adapter = SoftTriggerAdapter(activity, 0)
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(ItemSpacingDecoration(activity))
            adapter.setData(softTriggerInfoList)
        }
        adapter.setOnItemClickListener(object : SoftTriggerAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                // The position indexes the same list handed to the adapter, so it maps straight to
                // its SoftTriggerInfo.
                val triggerInfo = softTriggerInfoList[position]
                val alarmTypeId = triggerInfo.alarmTypeId
                // No description is sent with the alarm.
                triggerAlarm(channelId, alarmTypeId,"")
            }

        })

    }

    /**
     * 触发报警
     */
    private fun triggerAlarm(channelId: String, alarmTypeId: String, desc: String) {
        // The progress callback shows and hides the base progress dialog around the task, and the
        // task callback turns its result into a toast.
        AsyncTaskHelper.create(GenerateTriggerTask(channelId, alarmTypeId, desc))
            .setCallback(object :
                AsyncTaskHelper.ProgressCallback{
                override fun showProgress() {
                    baseUiProxy.showProgressDialog()
                }

                override fun hideProgress() {
                    baseUiProxy.dismissProgressDialog()
                }
            })
            .execute(activity, callback = object : AsyncTaskHelper.TaskCallback<Boolean> {
                override fun onError(e: BusinessException) {
                    // Passes the error code to the base toast helper.
                    baseUiProxy.toast(e.errorCode)
                }

                override fun onSuccess(o: Boolean) {
                    // 2000 is passed as the duration; the Boolean result is not inspected.
                    ToastUtils.makeText(context, getString(R.string.real_soft_trigger_success), 2000).show()
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM // 设置对话框在底部
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT // 设置宽度为全屏宽度
        // The dialog height comes from the caller's argument and is applied by the window as
        // pixels, while the width fills the screen.
        layoutParams?.height = arguments!!.getInt("height")
        dialog?.window?.setAttributes(layoutParams)
    }

    companion object {
        fun newInstance(softTriggerList: List<SoftTriggerInfo>,channelId: String,height: Int): SoftTriggerDialog {
            val args = Bundle()
            // The cast requires the caller's list to be Serializable, or it throws
            // ClassCastException.
            args.putSerializable("data", softTriggerList as Serializable)
            args.putString("channel_id", channelId)
            args.putInt("height", height)
            val fragment = SoftTriggerDialog()
            fragment.arguments = args
            return fragment
        }
    }

    class ItemSpacingDecoration(private var context: Context) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            // Every item, including the last, gets an 11 dp gap below it.
            outRect.bottom = DensityUtils.dpToPx(context, 11) // 在底部添加间距
        }
    }

    /**
     * Carries the channel, alarm type and description into the background call and returns its
     * Boolean result.
     */
    class GenerateTriggerTask(
        private val channelId: String,
        private val alarmTypeId: String,
        private val extra: String
    ) : AsyncTaskHelper.Task<Boolean> {
        @Throws(BusinessException::class)
        override fun doInBackground(): Boolean {
            val dataAdapter = DataAdapterImpl.getInstance()
            return dataAdapter.generateSoftTriggerAlarm(channelId, alarmTypeId, extra)
        }
    }
}
