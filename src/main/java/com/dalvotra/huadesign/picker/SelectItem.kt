/*
 * One parcelable selectable row. It starts disabled and unselected by default, and only selected
 * can change.
 */
package com.dalvotra.huadesign.picker

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
open class SelectItem(
    val title: String? = null,
    val subTitle: String? = null,
    val enabled: Boolean = false,
    var selected: Boolean = false
) : Parcelable
