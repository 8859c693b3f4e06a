package com.dalvotra.huadesign.picker

/**
 * Defaults to disabled and unselected. HDSelectLayout changes selected when a row is clicked or
 * cleared.
 */
open class SelectItem(
    val title: String? = null,
    val subTitle: String? = null,
    val enabled: Boolean = false,
    var selected: Boolean = false
)
