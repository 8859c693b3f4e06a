package com.dalvotra.dss.play.ui.local

import com.dalvotra.dss.play.ui.base.DSSBasePlayActivity

/**
 * Plays one record: a local file when the intent names its path, else the platform records the
 * intent carries.
 */
class PlayRecordActivity : DSSBasePlayActivity<PlayRecordBaseFragment>() {
    override fun createHostFragment(): PlayRecordBaseFragment {
        return if (intent.hasExtra("Key_Local_Video_Path")) PlayRecordLocalFragment() else PlayRecordServiceFragment()
    }
}
