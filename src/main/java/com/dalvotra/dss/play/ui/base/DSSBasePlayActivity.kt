/*
 * Base for play activities: on create it writes a play window count of 16 into its launching
 * intent, and it keeps the screen on only between resume and pause.
 */
package com.dalvotra.dss.play.ui.base

import android.os.Bundle
import android.view.WindowManager

import com.dalvotra.base.BaseFragment
import com.dalvotra.base.BaseFragmentActivity

abstract class DSSBasePlayActivity<T : BaseFragment> : BaseFragmentActivity<T>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Overwrites any count the caller supplied under the same key.
        intent.putExtra("key_play_window_count", 16)
    }

    override fun onDestroy() {
        super.onDestroy()
        println()
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    }
}
