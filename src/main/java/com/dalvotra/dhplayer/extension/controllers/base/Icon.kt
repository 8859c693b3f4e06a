/*
 * Holds a portrait and a landscape drawable id, and landscape defaults to portrait.
 */
package com.dalvotra.dhplayer.extension.controllers.base

data class Icon(
        val vIcon: Int,
        val hIcon: Int = vIcon,
        var singleStatus: Boolean = true
) {
    companion object {
        val EMPTY = Icon(0)
    }
}
