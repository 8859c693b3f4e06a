/*
 * Defers the subclass's loadData until three things hold: the view has been created, the fragment
 * is visible to the user, and nothing has been loaded yet for this view. onViewCreated and
 * setUserVisibleHint each record their condition and then call lazyLoad, so whichever arrives last
 * starts the load. onDestroyView resets the flags so that a recreated view loads again.
 */
package com.dalvotra.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper

/**
 * 实现Fragment数据的懒加载
 *
 */

abstract class BaseLazyLoadFragment : BaseFragment() {


    //缓存根布局，避免重复加载
    var rootView: View? = null
        get() = field

    // 用于判断是否是第一次加载数据，如果是第一次加载数据，就将值赋为false不再进数据请求接口了
    private var isFirstLoad = true
    private var isPrepared = false
    private var isVisibleToUser = false

    abstract fun getLayoutId(): Int

    /**
     * Inflates the layout only once; later calls return the cached rootView, which onDestroyView
     * does not clear.
     */
    final override fun initView(inflater: LayoutInflater, container: ViewGroup?): View {
        val v: View? = rootView
        if (null == v) {
            rootView = inflater.inflate(getLayoutId(), container, false)
        }
        return rootView!!
    }

    /**
     * 在这里实现Fragment数据的缓加载.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        afterViewCreatedBeforeLoadData()
        // Set after the subclass hook, so afterViewCreatedBeforeLoadData runs before any loadData
        // call.
        isPrepared = true
        lazyLoad()
    }

    /**
     * 布局加载后，数据加载前的操作，如果子类操作必须等界面加载好后进行，那么它可以重写此方法，
     */
    open fun afterViewCreatedBeforeLoadData() {}

    final override fun initData() {
    }

    override fun initListener() {
    }

    /**
     * 加载数据请求由子类实现
     */
    abstract fun loadData()

    override fun onDestroyView() {
        super.onDestroyView()
        isFirstLoad = true
        isPrepared = false
        isVisibleToUser = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            this.isVisibleToUser = true
            lazyLoad()
        } else {
            this.isVisibleToUser = false
        }
    }

    private fun lazyLoad() {
        //这里进行双重标记判断,是因为setUserVisibleHint会多次回调,并且会优先于onCreate,所以必须要onCreate完成后才能进行数据加载
        //例如viewpage实例化3个fragment， 默认第一个用户可见
        //viewpage缓存的原因 ATTENTION: setUserVisibleHint() may be called before onCreate()
        if (isPrepared && isFirstLoad && isVisibleToUser) {
            loadData()
            // Cleared after loadData so that repeated visibility callbacks do not reload until
            // onDestroyView resets it.
            isFirstLoad = false
        }
    }
}
