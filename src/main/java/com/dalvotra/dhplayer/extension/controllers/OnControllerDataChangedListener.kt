/*
 * Receives a changed controller's type bit and list index; the default ignores it.
 */
package com.dalvotra.dhplayer.extension.controllers

interface OnControllerDataChangedListener {

    fun onControllerDataChanged(type : Int, cIndex : Int) {}

}
