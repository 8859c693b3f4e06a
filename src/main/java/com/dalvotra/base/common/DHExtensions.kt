/*
 * Property delegates that lazily fetch a ViewModel from the store of the fragment, its parent
 * fragment or its activity, each created by DefaultViewModelFactory, plus a transaction helper.
 */
package com.dalvotra.base.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

//相应的委托会去调用提供的代码块进行实现，在其中创建自己的返回对象
inline fun <reified VM : ViewModel> Fragment.viewModel(): Lazy<VM> =
    lazyFast { ViewModelProvider(this, DefaultViewModelFactory()).get(VM::class.java) }

/**
 * Throws if the fragment has no parent fragment when the property is first read.
 */
inline fun <reified VM : ViewModel> Fragment.parentViewModel(): Lazy<VM> =
    lazyFast { ViewModelProvider(parentFragment!!, DefaultViewModelFactory()).get(VM::class.java) }

inline fun <reified VM : ViewModel> Fragment.activityViewModel(): Lazy<VM> =
    lazyFast {
        ViewModelProvider(
            requireActivity(),
            DefaultViewModelFactory()
        ).get(VM::class.java)
    }


/**
 * Has no synchronization, so the value must be first read from a single thread.
 */
fun <T> lazyFast(init: () -> T) = lazy(LazyThreadSafetyMode.NONE) { init() }



inline fun FragmentManager.beginTransaction(f: FragmentTransaction.() -> FragmentTransaction) {
    // Commits whatever transaction the block returns.
    beginTransaction().f().commit()
}
