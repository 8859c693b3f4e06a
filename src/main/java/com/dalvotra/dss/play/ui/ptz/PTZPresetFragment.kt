/*
 * Shows the PTZ preset points of one channel as a list and moves the camera to a preset when its
 * row is tapped. initData reads the channel id, attaches the adapter, observes the view model's
 * preset list and then requests it. Each update refills mPresetPoints, the list the inner adapter
 * reads. A tap launches a coroutine in the fragment's own scope, which calls the channel module
 * off the main thread and reports the result with a toast. onDestroy cancels that scope.
 */
package com.dalvotra.dss.play.ui.ptz

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.business.device.ChannelModuleImpl
import com.android.business.entity.PtzPrePointInfo
import com.dalvotra.base.BaseFragment
import com.dalvotra.base.BaseRecyclerAdapter
import com.dalvotra.base.business.BusinessException
import com.dalvotra.base.common.DefaultViewModelFactory
import com.dalvotra.base.common.lazyFast
import com.dalvotra.dss.play.R
import binding.FragmentPtzPresetBinding
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtils as ToastUtil
import ui.ptz.PTZPresetViewModel

class PTZPresetFragment : BaseFragment(), CoroutineScope {

    private lateinit var mViewBinding: FragmentPtzPresetBinding
    private lateinit var mAdapter: PresetAdapter

    /**
     * Shared with PresetAdapter and only changed in place, never reassigned, so the adapter always
     * reads the current contents.
     */
    private val mPresetPoints = arrayListOf<PtzPrePointInfo>()
    /**
     * Stays empty until initData reads the "ChannelId" argument, and setPresetPoint sends whatever
     * value it holds at that moment.
     */
    private var channelId = ""

    private val viewModel: PTZPresetViewModel by lazyFast {
        ViewModelProvider(this, DefaultViewModelFactory()).get(PTZPresetViewModel::class.java)
    }

    /**
     * Clears and then refills, so an empty list from the view model leaves the list empty.
     * notifyDataSetChanged redraws every row because no per-item change is computed.
     */
    private fun updatePresets(list: List<PtzPrePointInfo>) {
        with(mPresetPoints) {
            clear()
            addAll(list)
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun dismissFragment(view: View) {
        // The view argument is ignored. fragmentManager is force-unwrapped, so this needs the
        // fragment to still be attached.
        fragmentManager!!.beginTransaction().remove(this).commit()
    }

    /**
     * Receives exceptions that the launched coroutines do not catch, such as any failure in
     * setPresetPoint other than BusinessException. It logs them and hides a progress dialog if one
     * is showing.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                exception.printStackTrace()
                baseUiProxy.dismissProgressDialog()
            }
        }

    /**
     * Because this is a SupervisorJob, one failed coroutine does not cancel the scope, and later
     * taps can still launch.
     */
    private val job = SupervisorJob()

    /**
     * Every launch without an explicit dispatcher starts on Main and shares job and
     * exceptionHandler.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job + exceptionHandler

    private fun setPresetPoint(info: PtzPrePointInfo) {
        launch {
            // The module call runs on Default so it does not block the UI thread, and every toast
            // switches back to Main.
            withContext(Dispatchers.Default) {
                try {
                    val errorCode = ChannelModuleImpl.getInstance()
                        .operatePtzPrePoint(
                            PtzPrePointInfo.PtzPrePointOperation.locate, channelId, info.code,
                            info.name
                        )
                    withContext(Dispatchers.Main) {
                        // A returned 0 counts as success, and any other returned code shows the
                        // generic failure toast.
                        if (errorCode == 0) {
                            ToastUtil.success(
                                context,
                                R.string.play_preview_ptz_preset_success,
                                0
                            ).show()
                        } else {
                            ToastUtil.error(context, R.string.play_preview_ptz_preset_failed, 0).show()
                        }
                    }
                } catch (e: BusinessException) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        // Codes thrown in a BusinessException each get their own message. 3501
                        // goes through baseUiProxy.toast, 17 gets the illegal-operation string,
                        // and every other code gets the generic failure string.
                        when (e.errorCode) {
                            3501 -> {
                                baseUiProxy.toast(R.string.dh_play_preview_ptz_is_locked)
                            }
                            17 -> {
                                ToastUtil.error(
                                    context,
                                    R.string.play_preview_ptz_is_illegal,
                                    0
                                ).show()
                            }
                            else -> {
                                ToastUtil.error(context, R.string.play_preview_ptz_preset_failed, 0)
                                    .show()
                            }
                        }
                    }

                }
            }
        }
    }


    override fun initView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBinding = FragmentPtzPresetBinding.inflate(inflater, container, false)
        mViewBinding.txBack.setOnClickListener { dismissFragment(it) }
        return mViewBinding.root
    }

    override fun initListener() {

    }

    override fun initData() {
        // arguments is force-unwrapped, and a missing "ChannelId" key falls back to an empty
        // string.
        channelId = arguments!!.getString("ChannelId", "")
        mAdapter = PresetAdapter()
        with(mViewBinding.recyclerPreset) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }

        // The observer is registered before the request, so the list that getPresetPoints produces
        // reaches updatePresets.
        viewModel.presetPoints.observe(this) {
            updatePresets(it)
        }
        viewModel.getPresetPoints(channelId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The getter always includes job, so this check holds and cancel() cancels job together
        // with any coroutines still pending.
        if (null != coroutineContext[Job]) {
            cancel()
        }
    }

    /* ------------------------------------
     *          预置点列表适配器
     * -------------------------------------
     */

    inner class PresetAdapter : BaseRecyclerAdapter(context) {

        override fun getItemCount(): Int {
            // The count follows the shared list, so it matches whatever updatePresets last stored.
            return mPresetPoints.size
        }

        override fun onCreateGeneralHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            val itemView = layoutInflater.inflate(R.layout.item_ptz_preset, parent, false)
            return PresetHolder(itemView)
        }

        override fun onBindGeneralHolder(holder: BaseViewHolder?, position: Int) {
            val h = holder as PresetHolder
            h.nameView.text = mPresetPoints[position].name
            // The listener captures the bound position, and the click reads mPresetPoints at that
            // index when it happens.
            holder.itemView.setOnClickListener {
                handleItemClick(position, it)
            }
        }

        private fun handleItemClick(position: Int, view: View) {
            val info = mPresetPoints[position]
            setPresetPoint(info)
        }

        inner class PresetHolder(itemView: View?) : BaseViewHolder(itemView) {
            var nameView: TextView = itemView!!.findViewById(R.id.tv_preset)
                private set
            private var checkView: ImageView = itemView!!.findViewById(R.id.iv_check)
        }
    }

}
