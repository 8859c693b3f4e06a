/*
 * Loads five native shared libraries, in a fixed order, through the loadLibraries hook of the base
 * floating playback window service.
 */
package com.dalvotra.dss.play.floating

import com.dalvotra.dhplayer.extension.floating.PlayFloatingWindowService

class DSSPlayFloatingService : PlayFloatingWindowService() {

    override fun loadLibraries() {
        System.loadLibrary("gnustl_shared")
        System.loadLibrary("CommonSDK")
        System.loadLibrary("DPRTSPSDK")
        System.loadLibrary("DPExpressStream")
        System.loadLibrary("RtpOUdpStream")
    }
}
