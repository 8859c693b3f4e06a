/*
 * Hosts a PlaybackFragment built from the activity's intent extras and passes activity results on
 * to it.
 */
package com.dalvotra.dss.play.ui

import android.content.Intent
import com.dalvotra.dss.play.ui.base.DSSBasePlayActivity

class PlaybackActivity : DSSBasePlayActivity<PlaybackFragment>() {

    override fun createHostFragment(): PlaybackFragment {
        return PlaybackFragment.newInstance(intent.extras)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the fragment sees the floating-window permission result (request code 240).
        hostFragment.onActivityResult(requestCode, resultCode, data)
    }
}
