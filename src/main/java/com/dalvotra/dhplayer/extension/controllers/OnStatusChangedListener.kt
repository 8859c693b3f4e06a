/*
 * Callbacks for player status events and device configuration changes; neither has a default body.
 */
package com.dalvotra.dhplayer.extension.controllers

import android.content.res.Configuration
import floating.PlayEvent

interface OnStatusChangedListener {

    fun onStatusChanged(playerId: Int, event: PlayEvent)

    fun onConfigurationChanged(newConfig: Configuration)

}
