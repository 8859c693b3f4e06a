/*
 * A bottom-sheet dialog that shows the choices of a TypePopup as one non-wrapping row and sends
 * the user's pick back to that popup. setTypeSelector must be called before the view is created,
 * because onViewCreated reads the selector's list, title and current index. Tapping an item always
 * closes the dialog, and select is called only when the picked value differs from the current one.
 */
package com.dalvotra.dhplayer.extension.ui.selectors.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.dalvotra.base.BaseBottomDialogFragment
import com.dalvotra.dhplayer.extension.R

import selector.TypePopup

import adapter.TypeAdapter

class BottomTypeDialog<T> : BaseBottomDialogFragment() {
    /**
     * This is set only through setTypeSelector, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var typeSelector: TypePopup<T>
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without a parent, so the inflater does not apply the root layout
        // params from the XML.
        return inflater.inflate(R.layout.dh_bottom_dialog_type_select, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val typeItems = typeSelector.getTypeList(false)
        val typeAdapter = TypeAdapter(typeItems) {
            // The dialog is dismissed before the comparison, so it also closes when the current
            // type is tapped again.
            dismiss()
            // only notify when a different type than the current one was picked
            if (it.getValue() != typeItems[typeSelector.getSelectedIndex()].getValue()) {
                typeSelector.select(it)
            }
        }
        view.findViewById<TextView>(R.id.tv_title).text = typeSelector.getTitle()
        view.findViewById<RecyclerView>(R.id.rv_type).apply {
            // With NOWRAP, all items stay on a single row and never flow onto a second line.
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.NOWRAP)
            setHasFixedSize(true)
            adapter = typeAdapter
            itemAnimator = null
        }
    }

    fun setTypeSelector(typeSelector: TypePopup<T>) {
        this.typeSelector = typeSelector
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
