/*
 * Implements the player's WindowCallback for PTZ: it builds a preset page for a channel id and
 * passes step and position commands to the platform's data adapter, returning that adapter's
 * result codes unchanged.
 */
package app.play.config

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.android.business.adapter.DataAdapterImpl
import com.android.business.device.ChannelModuleImpl
import com.android.business.entity.ChannelInfo
import com.android.hirige.dhplaycomponent.windowcomponent.entity.ControlType
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.dss.play.ui.ptz.PTZPresetFragment
import floating.PlayerConfig
import floating.WindowCallback
import ptz.StepOperation

/**
 * The DSS player's window callbacks: the PTZ preset page of a channel and the PTZ commands sent to
 * the platform.
 */
class FileLoader : WindowCallback {
    override fun createFragment(cameraId: String): Fragment = PTZPresetFragment().apply {
        // The channel id is stored under the "ChannelId" argument key.
        arguments = Bundle().apply { putString("ChannelId", cameraId) }
    }

    /** Landscape: the preset page is laid over the PTZ panel and removes itself on back. */
    override fun bindFragment(fragment: Fragment, cameraId: String) {
        // A new preset page is made for cameraId; the given fragment only supplies the activity
        // whose fl_ptz_hor_container receives the page.
        fragment.requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.fl_ptz_hor_container, createFragment(cameraId))
            .commit()
    }

    override fun applyControl(controlIndex: Int, type: ControlType, mode: PlayerConfig.PlayMode, fragment: Fragment) {}

    override fun operateStep(operation: StepOperation, cameraId: String, step: Int, isStop: Boolean): Int =
        DataAdapterImpl.getInstance().operatePTZ(ChannelInfo.PtzOperation.valueOf(operation.name), cameraId, step, isStop)

    override fun isChannelActive(channelId: String): Boolean =
        try {
            // An unknown channel (null) or any exception counts as inactive; only the Online state
            // returns true.
            ChannelModuleImpl.getInstance().getChannel(channelId)?.state == ChannelInfo.ChannelState.Online
        } catch (e: Exception) {
            false
        }

    override fun operateSitPosition(uuid: String, param1: Int, param2: Int, param3: Int, param4: Int, param5: Int, param6: Int, extend: String) =
        DataAdapterImpl.getInstance().operateSitPosition(uuid, param1, param2, param3, param4, param5, param6, extend)
}
