/*
 * Hosts a LiveViewFragment and passes the launching intent's extras to it as the fragment's
 * arguments.
 */
package com.dalvotra.dss.play.ui

import com.dalvotra.dss.play.ui.base.DSSBasePlayActivity

class LiveViewActivity : DSSBasePlayActivity<LiveViewFragment>() {

    override fun createHostFragment(): LiveViewFragment {
        return LiveViewFragment.Factory.newInstance(intent.extras)
    }
}
