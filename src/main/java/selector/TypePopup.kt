package selector

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalvotra.dhplayer.extension.ui.selectors.dialog.BottomTypeDialog
import popup.PopWindowMenu

/**
 * Types to pick one of, each a name string and a value: a bottom sheet (BottomTypeDialog) in
 * portrait, a PopWindowMenu in landscape. The picked type's value goes to onSelect.
 * selected is null when no type is current.
 */
class TypePopup<T>(
    private val titleId: Int,
    private val types: List<Pair<Int, T>>,
    private var selected: T?,
    private val onSelect: (T) -> Unit
) {

    class TypeItem<T>(val name: String, private val value: T, val selected: Boolean) {
        fun getValue(): T = value
    }

    private var fragment: Fragment? = null

    fun getTitle(): String = fragment!!.getString(titleId)

    /**
     * The same types in either orientation.
     */
    fun getTypeList(landscape: Boolean): List<TypeItem<T>> =
        types.map { TypeItem(fragment!!.getString(it.first), it.second, it.second == selected) }

    fun getSelectedIndex(): Int = types.indexOfFirst { it.second == selected }

    fun select(item: TypeItem<T>) {
        selected = item.getValue()
        onSelect(item.getValue())
    }

    /**
     * In landscape the menu stands at the right edge, beside the controls.
     */
    fun show(fragment: Fragment, landscape: Boolean) {
        this.fragment = fragment
        if (landscape) {
            menu().showAtLocation(fragment.requireView(), Gravity.END or Gravity.CENTER_VERTICAL, 0, 0)
        } else {
            showDialog()
        }
    }

    /**
     * In landscape the menu spans the whole width at the bottom.
     */
    fun showAllWidth(fragment: Fragment, landscape: Boolean) {
        this.fragment = fragment
        if (landscape) {
            menu().apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
                .showAtLocation(fragment.requireView(), Gravity.BOTTOM, 0, 0)
        } else {
            showDialog()
        }
    }

    private fun showDialog() {
        BottomTypeDialog<T>().apply { setTypeSelector(this@TypePopup) }
            .show(fragment!!.childFragmentManager, "BottomTypeDialog")
    }

    private fun menu(): PopWindowMenu {
        val typeList = getTypeList(true)
        return PopWindowMenu.create(fragment!!.requireContext(), typeList.map { it.name }, object : PopWindowMenu.PopWindowClickListener {
            override fun onPopWindowClicked(which: Int) {
                select(typeList[which])
            }

            override fun onPopWindowTouch() {
            }
        }).apply { select(getSelectedIndex()) }
    }
}
