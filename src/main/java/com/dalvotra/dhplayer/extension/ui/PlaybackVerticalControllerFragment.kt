/*
 * Vertical playback controller that, once expanded, inflates a seek and record info panel and adds
 * it as a child. It then binds the panel's views to the linkage service with bindToAction false.
 */
package com.dalvotra.dhplayer.extension.ui

import android.view.LayoutInflater
import com.dalvotra.dhplayer.extension.ui.base.VerticalControllerFragment
import app.binding.PlaybackSeekControlBinding
import player.floating.RecordInfoViews
import player.floating.SeekViewHolder

class PlaybackVerticalControllerFragment : VerticalControllerFragment() {

    private var seekBinding: PlaybackSeekControlBinding? = null
    /**
     * If expanded again, a new panel is inflated, added and bound, and seekBinding points to the
     * newest one.
     */
    override fun onExpanded() {
        super.onExpanded()
        val binding = PlaybackSeekControlBinding.inflate(LayoutInflater.from(requireContext()))
        seekBinding = binding
        addChild(binding.root)
        val recordInfoViews = RecordInfoViews(
            binding.recordInfoLayout, binding.lastDayButton, binding.dateText,
            binding.recordTypeText, binding.nextDayButton
        )
        linkageService.playbackBindRecordControlView(recordInfoViews)
        val seekHolder = SeekViewHolder(
            binding.seekBar,
            binding.controlTimeText,
            binding.cancelSeekView,
            binding.backoffButton,
            binding.stopButton,
            binding.forwardButton
        )
        linkageService.playbackBindSeekView(seekHolder, false)
    }

    override fun onDestroyView() {
        // Drops the panel binding before the base view teardown.
        seekBinding = null
        super.onDestroyView()
    }
}
