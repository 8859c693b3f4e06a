/*
 * Adds a favourites button that loads the full ChannelInfo of the selected window's channel and
 * opens a favourites picker for it. In landscape the picker is a popup at the top end, and in
 * portrait it is a dialog, both built by DSSPlayComponentAbilityIndex. onStatusChanged enables the
 * button whenever the selected window has a mapped channel, then notifies a data change.
 */
package com.dalvotra.dss.play.controllers

import android.view.Gravity
import android.view.View
import com.android.business.device.ChannelModuleImpl
import com.dalvotra.dhplayer.extension.controllers.base.BasePlayController
import com.dalvotra.dhplayer.extension.controllers.base.Icon
import com.dalvotra.dss.play.R
import com.dalvotra.dss.play.ability.DSSPlayComponentAbilityIndex
import floating.PlayEvent

class FavoriteController : BasePlayController() {

    private fun notifyDataChanged() {
        notifyDataChanged(6)
    }


    override fun icon(): Icon {
        return Icon(R.drawable.icon_play_favorite, R.drawable.icon_controller_favorites)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // A click does nothing when the selected window has no channel.
        val channelCompat = channelMap[playManager.selectedWindowIndex] ?: return
        val channel = ChannelModuleImpl.getInstance().getChannel(channelCompat.channelId)
        if (isLandscape) {
            linkageService.hideHorizontalController()
            val favoriteHorPopWindow = DSSPlayComponentAbilityIndex.getFavoriteHorPopWindow(context, channel)
            favoriteHorPopWindow.apply {
                this.animationStyle = R.style.dialog_anim_horizontal_translate
                showAtLocation(fragment!!.view, Gravity.TOP or Gravity.END, 0, 0)
            }
        } else {
            val favoriteVerDialog = DSSPlayComponentAbilityIndex.getFavoriteVerDialog(context, channel)
            // The class name serves as the fragment tag for the dialog.
            favoriteVerDialog.show(fragment!!.childFragmentManager, FavoriteController::class.java.name)
        }
    }

    override fun onStatusChanged(index: Int, status: PlayEvent) {
        super.onStatusChanged(index, status)
        // Only channelMap membership counts here; the channel's details are not checked.
        isEnabled = channelMap.containsKey(playManager.selectedWindowIndex)
        notifyDataChanged()
    }

    override val controlId: String get() {
        return "Favorite"
    }
}
