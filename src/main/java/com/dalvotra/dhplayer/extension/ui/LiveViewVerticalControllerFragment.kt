/*
 * Vertical live-view controller that, once expanded, adds each child fragment the play config
 * supplies; a null list adds nothing.
 */
package com.dalvotra.dhplayer.extension.ui

import com.dalvotra.dhplayer.extension.ui.base.VerticalControllerFragment

class LiveViewVerticalControllerFragment :
    VerticalControllerFragment() {

    override fun onExpanded() {
        super.onExpanded()
        playConfig.provideFragments(requireContext())?.forEach {
            addChildFragment(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
