/*
 * Contract for loading one list page, either as a refresh or appended, from a supplied loader.
 */
package com.dalvotra.base.common

interface LoadSystem<T> {
    fun load(isLoadMore: Boolean = false, loader: () -> List<T>?)
}
