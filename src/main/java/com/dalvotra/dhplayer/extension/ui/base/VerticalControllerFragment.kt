/*
 * A portrait controller screen with a flexbox row of primary controllers and a panel of secondary
 * controllers sized by playConfig rows and columns. Setup waits for two flags: isViewCreated, set
 * in onViewCreated, and isLayoutReady, set in onReady when the view model's state becomes
 * INITIALIZED. Whichever arrives second runs setupLayout, which binds the adapters, loads the
 * controllers and attaches as vertical. onDestroyView clears both flags and detaches, so a
 * recreated view repeats this handshake. Night mode reaches the row adapter on attach and on
 * configuration changes.
 */
package com.dalvotra.dhplayer.extension.ui.base

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import adapters.ControllerListAdapter
import adapters.VerticalPanelAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import app.binding.ControllerBinding
import util.NightModeUtils as NightModeUtil
import floating.ViewState

open class VerticalControllerFragment : BasePlayFragment<ControllerBinding>() {
    private var isLayoutReady = false
    private var isViewCreated = false

    private val adapter: ControllerListAdapter = ControllerListAdapter(false)
    /**
     * Rows and columns are fixed from playConfig when the fragment is constructed.
     */
    private val panelAdapter: VerticalPanelAdapter = VerticalPanelAdapter().apply {
        setRows(playConfig.rows)
        setColumns(playConfig.columns)
    }

    private fun onAttachStateChanged(state: ViewState) {
        if (ViewState.INITIALIZED == state) {
            onReady()
        }
    }

    // Builds the controller lists once both the view and the controller data are ready.
    private fun setupLayout() {
        // For example, if the state reaches INITIALIZED before the view exists, onReady returns
        // early here and onViewCreated finishes the setup later.
        if (!isLayoutReady || !isViewCreated) {
            return
        }
        binding.basicController.let { list ->
            list.layoutManager = FlexboxLayoutManager(list.context, FlexDirection.ROW, FlexWrap.NOWRAP)
            list.setHasFixedSize(true)
            list.itemAnimator = null
            list.adapter = adapter
        }
        binding.dynamicFunctionContainer.let {
            // Subclasses react to panel initialization by overriding onExpanded.
            it.onInitializeFinishListener = {
                onExpanded()
            }
            it.setAdapter(panelAdapter)
        }
        adapter.setControllers(viewModel.primaryControllers)
        panelAdapter.setControllers(viewModel.secondaryControllers)
        viewModel.attach(this, isHorizontal = false)
        // Assigned after the initial population, so only later additions, such as addChild and
        // addChildFragment, run with layout transitions.
        binding.dynamicFunctionContainer.layoutTransition = LayoutTransition()
    }

    protected open fun onExpanded() {

    }

    /**
     * Needs binding, so call it only after the view is created.
     */
    fun addChild(view: View) {
        binding.dynamicFunctionContainer.addView(view)
    }

    /**
     * Each call makes a container with a fresh id, so every child fragment gets its own slot.
     * commitNow runs synchronously, so the fragment is attached when this returns.
     */
    fun addChildFragment(fragment: Fragment) {
        val root = FrameLayout(requireContext())
        root.id = View.generateViewId()
        binding.dynamicFunctionContainer.addView(root)
        childFragmentManager.beginTransaction().replace(root.id, fragment).commitNow()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ControllerBinding {
        return ControllerBinding.inflate(inflater, container, false)
    }

    /**
     * A second observer, added next to the base class one, that detects INITIALIZED.
     */
    override fun initListener() {
        super.initListener()
        viewModel.state.observe(this) {
            onAttachStateChanged(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        adapter.setNightMode(isNightMode)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The adapter is updated only when the mode actually flips.
        val night = NightModeUtil.isNightMode(context)
        if (isNightMode != night) {
            isNightMode = night
            adapter.setNightMode(night)
        }
    }

    /**
     * Type 1 refreshes a primary row and type 2 refreshes a secondary panel. Other types are
     * ignored.
     */
    override fun onControllerDataChanged(type: Int, index: Int) {
        when (type) {
            1 -> {
                adapter.notifyItemChanged(index)
            }

            2 -> {
                panelAdapter.notifyPanelChanged(index)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLayoutReady = false
        isViewCreated = false
        viewModel.detach(isHorizontal = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        setupLayout()
    }

    @CallSuper
    override fun onReady() {
        super.onReady()
        isLayoutReady = true
        setupLayout()
    }

    override fun isUseNightMode(): Boolean {
        return true
    }

    private var extraViewCache = HashMap<Int, View>()
}
