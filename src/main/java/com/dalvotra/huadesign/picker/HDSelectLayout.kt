/*
 * Builds a vertical list of selectable rows from SelectItem objects and keeps track of which rows
 * are selected. setItems resets the list, and addItemViews turns each item into a row. The row's
 * indicator placement and click behaviour depend on itemType. Each item's indicator ImageView is
 * stored in checkViews, so click handlers and clearSelected can update it. Selected enabled items
 * are held in enabledSelected and selected disabled items in disabledSelected; both are filled
 * from the items' own flags while rows are built. After that, clicks flip SelectItem.selected and
 * keep enabledSelected in step. Saved state carries the item list, so a restore rebuilds the rows
 * with the flags they had.
 */
package com.dalvotra.huadesign.picker

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.dalvotra.huadesign.R
import kotlinx.android.parcel.Parcelize
import extensions.dp

/**
 * Styling comes from R.attr.hdSelectLayoutStyle unless a caller passes another default style.
 * itemType has to be set before setItems, because it is read only while rows are built.
 */
class HDSelectLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.hdSelectLayoutStyle
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Every item from the last setItems call, in order; this is also the list onSaveInstanceState
     * writes out.
     */
    private val allItems = arrayListOf<SelectItem>()
    /**
     * Linked sets keep insertion order, so the getters return items in the order they were added.
     */
    private val enabledSelected = linkedSetOf<SelectItem>()
    /**
     * Filled only while rows are built; the click handlers never change it.
     */
    private val disabledSelected = linkedSetOf<SelectItem>()
    /**
     * Maps each item to its indicator view, so click handlers and clearSelected can reach the view
     * without searching the row.
     */
    private val checkViews = hashMapOf<SelectItem, ImageView>()

    private val dividerColor = ContextCompat.getColor(context, R.color.HDUIColorN2Picker)
    /**
     * Used as row padding on start, top and bottom, as the indicators' end margin and as the
     * divider's start inset. Rows have no end padding, so the indicator margin supplies that gap.
     */
    private val itemPadding = 12.dp

    /**
     * Defaults to TYPE_SINGLE_SELECT (0) when the attribute is absent. Changing it with
     * setItemType affects only rows built by a later setItems.
     */
    private var itemType: Int

    private val titleTextAppearance: Int
    private val subTitleTextAppearance: Int
    private val backgroundRadius: Float
    private val backgroundColor: Int
    private val showItemDividers: Boolean
    private val itemMarginStart: Int
    private val itemMarginTop: Int
    private val itemMarginEnd: Int
    private val itemMarginBottom: Int

    private val itemBackgroundRadius: Float
    private val itemBackgroundColor: ColorStateList

    init {
        orientation = VERTICAL
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.HDSelectLayout, defStyle, 0
        )
        itemType = typedArray.getInt(R.styleable.HDSelectLayout_itemType, 0)
        titleTextAppearance = typedArray.getResourceId(
            R.styleable.HDSelectLayout_itemTitleTextAppearance,
            android.R.style.TextAppearance
        )
        subTitleTextAppearance = typedArray.getResourceId(
            R.styleable.HDSelectLayout_itemSubTitleTextAppearance,
            android.R.style.TextAppearance_Small
        )
        backgroundRadius = typedArray.getDimension(R.styleable.HDSelectLayout_backgroundRadius, 0f)
        backgroundColor = typedArray.getColor(R.styleable.HDSelectLayout_backgroundColor, Color.WHITE)
        showItemDividers = typedArray.getBoolean(R.styleable.HDSelectLayout_showItemDividers, true)
        // Margin dimensions are truncated to whole pixels; for example, 12.7px becomes 12.
        itemMarginStart = typedArray.getDimension(R.styleable.HDSelectLayout_itemMarginStart, 0f).toInt()
        itemMarginTop = typedArray.getDimension(R.styleable.HDSelectLayout_itemMarginTop, 0f).toInt()
        itemMarginEnd = typedArray.getDimension(R.styleable.HDSelectLayout_itemMarginEnd, 0f).toInt()
        itemMarginBottom = typedArray.getDimension(R.styleable.HDSelectLayout_itemMarginBottom, 0f).toInt()
        itemBackgroundRadius = typedArray.getDimension(R.styleable.HDSelectLayout_itemBackgroundRadius, 0f)
        // Without this attribute every row state falls back to plain white.
        itemBackgroundColor =
            typedArray.getColorStateList(R.styleable.HDSelectLayout_itemBackgroundColor) ?: ColorStateList.valueOf(Color.WHITE)
        typedArray.recycle()
        // The whole list sits on one rounded background, while each row gets its own background
        // from itemBackgroundColor in addItemViews.
        background = RoundedBackgroundDrawable(ColorStateList.valueOf(backgroundColor), backgroundRadius)
    }

    fun setItemType(type: Int) = apply { this.itemType = type }

    /**
     * Rows replace the earlier ones as child views, and any items already selected make up the
     * selection sets.
     */
    fun <T : SelectItem> setItems(items: List<T>) = apply {
        allItems.clear()
        allItems.addAll(items)
        removeAllViews()
        // The selection sets are cleared before the rebuild because addItemViews refills them from
        // each item's selected flag; otherwise stale entries would survive into the getters.
        enabledSelected.clear()
        disabledSelected.clear()
        addItemViews(items)
    }

    private fun <T : SelectItem> addItemViews(items: List<T>) {
        items.forEachIndexed { index, selectItem ->
            // content
            val itemContent = LinearLayout(context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    leftMargin = itemMarginStart
                    topMargin = itemMarginTop
                    rightMargin = itemMarginEnd
                    bottomMargin = itemMarginBottom
                }
                gravity = Gravity.CENTER_VERTICAL
                // The row mirrors the item's enabled flag, and Android does not deliver clicks to
                // a disabled view, so only enabled rows run the click handler below.
                isEnabled = selectItem.enabled
                background = RoundedBackgroundDrawable(itemBackgroundColor, itemBackgroundRadius)
                setPaddingRelative(itemPadding, itemPadding, 0, itemPadding)
            }

            // selected list
            if (selectItem.selected) {
                // Items that arrive already selected seed the sets. Disabled ones go to
                // disabledSelected and stay there.
                if (selectItem.enabled) enabledSelected.add(selectItem)
                else disabledSelected.add(selectItem)
            }

            // The check runs after each item and counts only enabled selections. For example, with
            // [A enabled+selected, B disabled+selected, C enabled+selected] in a single mode, A
            // and B pass and the exception comes at C.
            if ((itemType == TYPE_SINGLE_SELECT || itemType == TYPE_SINGLE_SELECT_FORCE) && enabledSelected.size > 1) {
                throw IllegalArgumentException("You can't select more than one item with single mode!")
            }

            // info
            val infoLayout = createItemView(selectItem)

            // Indicator placement: a radio before the text; a check mark after a spacer at the
            // end; a checkbox before the text; or a checkbox at the end. An itemType outside 0–3
            // matches no branch, so that row gets neither text nor indicator.
            when (itemType) {
                TYPE_SINGLE_SELECT -> {
                    itemContent.addView(createRadioView(selectItem))
                    itemContent.addView(infoLayout)
                }
                TYPE_SINGLE_SELECT_FORCE -> {
                    itemContent.addView(infoLayout)
                    itemContent.addView(createSpacer())
                    itemContent.addView(createCheckView(selectItem))
                }
                TYPE_MULTI_SELECT_DISABLE_ABLE -> {
                    itemContent.addView(createCheckboxView(selectItem))
                    itemContent.addView(infoLayout)
                }
                TYPE_MULTI_SELECT_ALL_ABLE -> {
                    itemContent.addView(infoLayout)
                    itemContent.addView(createSpacer())
                    itemContent.addView(createCheckboxView(selectItem))
                }
            }

            // click
            itemContent.setOnClickListener {
                // The item's own flag is flipped first, and the branches below bring the indicator
                // view and enabledSelected in line with it.
                selectItem.selected = !selectItem.selected
                when (itemType) {
                    TYPE_SINGLE_SELECT -> {
                        checkViews[selectItem]?.isSelected = selectItem.selected
                        if (selectItem.selected) {
                            // Earlier selections are cleared before the clicked item is added.
                            // That item was unselected until now, so it is not in the set being
                            // cleared. Clicking a selected row again just deselects it and leaves
                            // nothing selected.
                            clearSelected(false)
                            enabledSelected.add(selectItem)
                        } else enabledSelected.remove(selectItem)
                    }
                    TYPE_SINGLE_SELECT_FORCE -> {
                        checkViews[selectItem]?.apply {
                            isSelected = selectItem.selected
                            // In this mode the check mark shows only on the selected row.
                            // INVISIBLE keeps its space, so the text does not shift.
                            visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
                        }
                        if (selectItem.selected) {
                            // Passing true hides the check marks of the rows being cleared.
                            clearSelected(true)
                            enabledSelected.add(selectItem)
                        } else enabledSelected.remove(selectItem)
                    }
                    else -> {
                        // Both multi-select types toggle each item on its own, with no effect on
                        // the others.
                        checkViews[selectItem]?.isSelected = selectItem.selected
                        if (selectItem.selected) {
                            enabledSelected.add(selectItem)
                        } else enabledSelected.remove(selectItem)
                    }
                }
            }

            addView(itemContent)

            // divider
            if (showItemDividers && index < items.lastIndex) {
                addView(createDivider())
            }
        }
    }

    /**
     * Creates the end-aligned check mark for TYPE_SINGLE_SELECT_FORCE and registers it in
     * checkViews. It is hidden, but still takes up space, until its item is selected.
     */
    private fun createCheckView(item: SelectItem): View {
        return ImageView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = itemPadding
            }
            setImageResource(R.drawable.hd_button_check)
            isSelected = item.selected
            isEnabled = item.enabled
            visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        }.also {
            checkViews[item] = it
        }
    }

    /**
     * Checkbox indicator for both multi-select types. It stays visible and shows selection only
     * through isSelected.
     */
    private fun createCheckboxView(item: SelectItem): View {
        return ImageView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = itemPadding
            }
            setImageResource(R.drawable.hd_button_checkbox)
            isSelected = item.selected
            isEnabled = item.enabled
        }.also {
            checkViews[item] = it
        }
    }

    /**
     * Radio indicator for TYPE_SINGLE_SELECT. Like the checkbox, it stays visible and reflects
     * selection through isSelected.
     */
    private fun createRadioView(item: SelectItem): View {
        return ImageView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = itemPadding
            }
            setImageResource(R.drawable.hd_button_radio)
            isSelected = item.selected
            isEnabled = item.enabled
        }.also {
            checkViews[item] = it
        }
    }

    /**
     * Returns the title alone when the subtitle is null or empty. Otherwise it returns a vertical
     * container with the subtitle 4dp below the title. Both texts follow the item's enabled flag.
     */
    private fun createItemView(item: SelectItem): View {
        val titleTv = TextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            TextViewCompat.setTextAppearance(this, titleTextAppearance)
            text = item.title
            isEnabled = item.enabled
        }
        return if (item.subTitle.isNullOrEmpty()) {
            titleTv
        } else {
            val subTitleTv = TextView(context).apply {
                layoutParams = MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 4.dp
                }
                TextViewCompat.setTextAppearance(this, subTitleTextAppearance)
                text = item.subTitle
                isEnabled = item.enabled
            }
            LinearLayout(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                orientation = VERTICAL
                gravity = Gravity.CENTER_VERTICAL
                addView(titleTv)
                addView(subTitleTv)
            }
        }
    }

    /**
     * A 1dp line in dividerColor, inset from the start by itemPadding.
     */
    private fun createDivider() = View(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            1.dp
        ).apply {
            marginStart = itemPadding
        }
        setBackgroundColor(dividerColor)
    }

    /**
     * Zero width with weight 1 makes the spacer take all leftover width, which pushes the
     * following indicator to the row's end.
     */
    private fun createSpacer() = Space(context).apply {
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            weight = 1f
        }
    }

    /**
     * Unselects every item in enabledSelected, clearing both the item flag and the indicator view,
     * then empties the set. inVisible decides whether those indicators are hidden (check marks) or
     * left visible (radios). Disabled selections are not touched.
     */
    private fun clearSelected(inVisible: Boolean) {
        if (enabledSelected.isNotEmpty()) {
            for (i in enabledSelected) {
                checkViews[i]?.apply {
                    isSelected = false
                    visibility = if (inVisible) View.INVISIBLE else View.VISIBLE
                }
                i.selected = false
            }
            enabledSelected.clear()
        }
    }

    /**
     * toList returns a new list, so callers cannot alter the sets through it.
     */
    fun getEnabledSelectList() = enabledSelected.toList()

    fun getDisabledSelectList() = disabledSelected.toList()

    /**
     * Enabled selections come first, then disabled ones, each group in insertion order.
     */
    fun getSelectList() = mutableListOf<SelectItem>().also {
        if (enabledSelected.isNotEmpty()) it.addAll(enabledSelected)
        if (disabledSelected.isNotEmpty()) it.addAll(disabledSelected)
    }

    /**
     * allItems holds the same objects the click handlers update, so the saved list carries the
     * current selection flags.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return SavedState(superState).apply {
            items = allItems
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            // setItems rebuilds the rows and selection sets from the saved flags, using whatever
            // itemType the view holds at that moment. The base class then restores its own part
            // from the same object.
            state.items?.let { setItems(it) }
        }
        super.onRestoreInstanceState(state)
    }

    companion object {
        // Item types: arrangement of the selection indicator and the selection behaviour
        const val TYPE_SINGLE_SELECT = 0
        /**
         * Check mark at the row's end, visible only while its item is selected.
         */
        const val TYPE_SINGLE_SELECT_FORCE = 1
        /**
         * Checkbox before the text; any number of rows can be selected.
         */
        const val TYPE_MULTI_SELECT_DISABLE_ABLE = 2
        /**
         * Checkbox at the row's end; any number of rows can be selected.
         */
        const val TYPE_MULTI_SELECT_ALL_ABLE = 3
    }

    /**
     * Parcelize writes the wrapped superclass state and the item list. items stays null until
     * onSaveInstanceState sets it, and in that case restore skips the rebuild.
     */
    @Parcelize
    class SavedState(private val state: Parcelable?, var items: ArrayList<SelectItem>? = null) : BaseSavedState(state)
}
