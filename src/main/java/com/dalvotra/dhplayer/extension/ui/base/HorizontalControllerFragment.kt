/*
 * A landscape controller bar that shows the view model's tertiary controllers in a
 * subclass-supplied RecyclerView. onViewCreated picks a flexbox or linear layout manager from
 * getLayoutType, makes the back button force portrait, then calls onReady. onReady loads the
 * controllers and attaches as horizontal. onDestroyView detaches again.
 */
package com.dalvotra.dhplayer.extension.ui.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.ControllerListAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import app.binding.ControllerHorBinding
import layout.LayoutType

abstract class HorizontalControllerFragment : BasePlayFragment<ControllerHorBinding>() {
    /**
     * Created once per fragment instance, so it outlives view recreation and is reattached to each
     * new list.
     */
    private val adapter: ControllerListAdapter = ControllerListAdapter(true)

    abstract fun getLayoutType(): LayoutType

    protected abstract fun findRecyclerView(view: View): RecyclerView

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ControllerHorBinding {
        return ControllerHorBinding.inflate(inflater, container, false)
    }

    /**
     * Only type 4 events refresh a row. Other types are ignored.
     */
    override fun onControllerDataChanged(type: Int, index: Int) {
        when (type) {
            4 -> {
                adapter.notifyItemChanged(index)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.detach(true)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = findRecyclerView(view)
        // FLEX gives a single non-wrapping row. Any other layout type falls back to a horizontal
        // LinearLayoutManager.
        list.layoutManager = if (getLayoutType() == LayoutType.FLEX) {
            FlexboxLayoutManager(list.context, FlexDirection.ROW, FlexWrap.NOWRAP)
        } else {
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }
        list.setHasFixedSize(true)
        list.itemAnimator = null
        list.adapter = adapter
        adapter.setLayoutType(getLayoutType())
        binding.ivHorBack.setOnClickListener {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        onReady()
    }

    @CallSuper
    override fun onReady() {
        super.onReady()
        // Controllers are handed to the adapter before attaching to the view model.
        adapter.setControllers(viewModel.tertiaryControllers)
        viewModel.attach(this, isHorizontal = true)
    }
}
