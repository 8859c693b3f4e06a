/*
 * Refetches 4G low-power info for all mapped channels when channels are selected or added, after
 * dropping the existing energy updates.
 */
package com.dalvotra.dss.play.controllers

import linkage.ControllerAction

class LiveView4GLowPowerController : Base4GLowPowerController() {

    @ControllerAction
    fun selectChannels() {
        removeAllEnergyUpdate()
        fetch4GLowPowerInfo(channelMap)
    }

    @ControllerAction
    fun addChannel() {
        removeAllEnergyUpdate()
        fetch4GLowPowerInfo(channelMap)
    }
}
