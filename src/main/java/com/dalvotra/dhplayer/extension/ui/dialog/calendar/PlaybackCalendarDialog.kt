/*
 * A full-screen, bottom-anchored dialog lets the user pick a day of a month and a record type for
 * playback. It builds a 42-cell Sunday-first month grid from displayCalendar and highlights the
 * day held in calendarSelect. Month navigation, tab changes and view creation report the year, the
 * 1-based month, the type, the tab index and the day list to a DateSelectListener. That listener
 * can call back setHasRecords to flag days, and Confirm hands it the chosen day. setRecordInfo
 * seeds the grid only if it runs before onCreateView; otherwise today's date is used.
 */
package com.dalvotra.dhplayer.extension.ui.dialog.calendar

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendar.CalendarDay
import com.dalvotra.base.common.lazyFast
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.ui.dialog.calendardialog.CalendarDayAdapter
import app.binding.PlaybackCalendarBinding
import floating.DHPlayViewModel
import z2.RecordSearchState
import z2.RecordType
import util.DensityUtils
import java.util.ArrayList
import java.util.Calendar

class PlaybackCalendarDialog : DialogFragment() {
    private lateinit var binding: PlaybackCalendarBinding
    private lateinit var calendarRVAdapter: CalendarDayAdapter
    private lateinit var recordTypeAdapter: RecordTypeAdapter
    /**
     * The current grid, replaced on each month change; the same list goes to onMonthChanged and is
     * flagged by setHasRecords.
     */
    private var days: MutableList<CalendarDay>? = null
    /**
     * The month on screen; navigation moves this object in place with add, so it is never replaced
     * after setup.
     */
    private var displayCalendar: Calendar? = null
    /**
     * A private clone of the chosen date, compared against every grid cell to set isSelected.
     */
    private lateinit var calendarSelect: Calendar
    private var selectedIndex = 0
    private var recordType = 0
    private var onItemClickListener: CalendarDayAdapter.OnItemClickListener? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null
    private var dateSelectListener: DateSelectListener? = null
    private var selectedDay: CalendarDay? = null
    /**
     * Holds the transaction id from the last show(transaction, ...) commit.
     */
    private var commitResult = 0

    /**
     * Resolved on first use from the host activity, so it needs an attached activity; only
     * onCreateView reads it.
     */
    private val viewModel by lazyFast {
        DHPlayViewModel.of(requireActivity())
    }

    /**
     * Cloning keeps the highlight fixed when the passed Calendar is later moved. The month stays
     * 0-based as in Calendar.MONTH, matching createDays.
     */
    private fun setSelectedDate(calendar: Calendar) {
        calendarSelect = calendar.clone() as Calendar
        selectedDay = CalendarDay().apply {
            val day = calendarSelect.get(Calendar.DATE)
            year = calendarSelect.get(Calendar.YEAR)
            month = calendarSelect.get(Calendar.MONTH)
            dayText = day.toString()
            this.day = day
            weekDay = calendarSelect.get(Calendar.DAY_OF_WEEK)
            isInMonth = true
            isSelected = true
        }
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun initListener() {
        // Fires only when both a day and a listener exist, and the type falls back to 0 with no
        // selected record type; the dialog is not dismissed here.
        binding.btConfirm.setOnClickListener { v: View? ->
            if (selectedDay != null && dateSelectListener != null)
                dateSelectListener!!.onDateSelect(
                    selectedDay!!, recordTypeAdapter.selected?.type ?: 0, selectedIndex
                )
        }
        //上个月点击监听事件
        binding.ivCalendarLastMonth.setOnClickListener {
            // Calendar.add rolls the year, so January 2024 becomes December 2023 and the label
            // reads "2023-12".
            displayCalendar!!.add(Calendar.MONTH, -1)
            binding.tvCalendarMonth.text = displayCalendar!![Calendar.YEAR].toString() + "-" +
                    String.format("%02d", displayCalendar!![Calendar.MONTH] + 1)
            // The grid is rebuilt, so the highlight shows only if calendarSelect falls in the new
            // month.
            days = createDays(displayCalendar!!)
            calendarRVAdapter.setDays(days!!)
            calendarRVAdapter.notifyDataSetChanged()
            // Lets the listener fetch records for the new month and answer through setHasRecords.
            notifyMonthChanged()
        }
        //下个月点击监听事件
        binding.ivCalendarNextMonth.setOnClickListener {
            displayCalendar!!.add(Calendar.MONTH, 1)
            binding.tvCalendarMonth.text = displayCalendar!![Calendar.YEAR].toString() + "-" +
                    String.format("%02d", displayCalendar!![Calendar.MONTH] + 1)
            days = createDays(displayCalendar!!)
            calendarRVAdapter.setDays(days!!)
            calendarRVAdapter.notifyDataSetChanged()
            notifyMonthChanged()
        }

        // 取消录像回放
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // Only cells with dayText, the in-month days, become the selected day; padding cells are
        // ignored.
        onItemClickListener = object : CalendarDayAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: CalendarDay?) {
                if (!TextUtils.isEmpty(data?.dayText)
                ) {
                    selectedDay = data
                }
            }
        }
        calendarRVAdapter.setOnItemClickListener(onItemClickListener)
        // A tab change re-queries the same month with the new tab index.
        binding.tabLayout.setOnSlidingTabSelectCallback { position ->
            selectedIndex = position
            notifyMonthChanged()
        }
    }

    /**
     * Sends the month 1-based; it needs displayCalendar, days and recordTypeAdapter, so it is only
     * safe once onCreateView has run.
     */
    private fun notifyMonthChanged() {
        if (dateSelectListener != null) {
            dateSelectListener!!.onMonthChanged(
                displayCalendar!![Calendar.YEAR], displayCalendar!![Calendar.MONTH] + 1,
                recordTypeAdapter.selected?.type ?: 0, selectedIndex, days!!, this
            )
        }
    }

    // 月展示模式
    private fun createDays(calendar: Calendar): MutableList<CalendarDay> {
        val days: MutableList<CalendarDay> = ArrayList()
        // Works on a clone set to day 1, so displayCalendar keeps its own day of month.
        val calendar = (calendar.clone() as Calendar).apply {
            set(Calendar.DATE, 1)
        }
        // DAY_OF_WEEK runs 1 (Sunday) to 7, which gives 0 to 6 leading blank cells; a month
        // starting on Wednesday (4) gets 3 blanks.
        val firstDayWeekIndex = (calendar[Calendar.DAY_OF_WEEK] - 1) % 7
        val lastMonthMaxDays = firstDayWeekIndex
        val maxDaysInMonth = calendar.getActualMaximum(Calendar.DATE)
        // 42 cells make six rows of seven, enough for 6 leading blanks plus 31 days.
        for (i in 0..41) {
            val day = CalendarDay()
            if (i < lastMonthMaxDays) {
                day.isInMonth = false
            } else if (i >= maxDaysInMonth + lastMonthMaxDays) {
                day.isInMonth = false
            } else {
                day.year = (calendar[Calendar.YEAR])
                day.month = (calendar[Calendar.MONTH])
                // With 3 leading blanks, i = 3 gives d = 1.
                val d: Int = i - lastMonthMaxDays + 1
                day.dayText = (d.toString())
                day.day = (d)
                // i % 7 + 1 reproduces Calendar's 1 = Sunday numbering for the cell's column.
                day.weekDay = (i % 7 + 1)
                day.isInMonth = true
                day.isSelected = (day.year == calendarSelect[Calendar.YEAR]
                        && day.month == calendarSelect[Calendar.MONTH]
                        && day.day == calendarSelect[Calendar.DATE])
            }
            days.add(day)
        }
        return days
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshDays() {
        calendarRVAdapter.notifyDataSetChanged()
    }

    /**
     * data is read in day order, one entry per in-month cell; an empty array clears every flag.
     * Extra entries are ignored and missing ones leave days false, so 28 entries on a 30-day month
     * leave days 29 and 30 without records. Nothing happens before the grid exists.
     */
    fun setHasRecords(data: BooleanArray) {
        days ?: return
        if (data.isEmpty()) {
            days!!.forEach {
                it.setHasRecord(false)
            }
        } else {
            var absoluteIndex = 0
            for (i in days!!.indices) {
                if (!TextUtils.isEmpty(
                        days!![i].dayText
                    )
                    && absoluteIndex < data.size
                ) {
                    days!![i].setHasRecord(data[absoluteIndex++])
                } else {
                    days!![i].setHasRecord(false)
                }
            }
        }
        refreshDays()
    }

    /**
     * Copies the calendar reference, the count used as record type and the tab index; the grid is
     * not rebuilt here, so later calls do not change an open view.
     */
    fun setRecordInfo(windowRecordInfo: RecordSearchState) {
        displayCalendar = windowRecordInfo.calendar
        recordType = windowRecordInfo.totalCount
        selectedIndex = windowRecordInfo.selectedIndex
        setSelectedDate(displayCalendar!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.CalendarDialogStyle)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The title feature has to be requested before content is attached to the dialog window.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = PlaybackCalendarBinding.inflate(inflater, container, false)
        // Without a prior setRecordInfo, today's date is both shown and selected.
        if (displayCalendar == null) {
            displayCalendar = Calendar.getInstance()
            setSelectedDate(displayCalendar!!)
        }
        days = createDays(displayCalendar!!)
        // Seven columns, one per weekday, matching createDays' index layout.
        val manager = GridLayoutManager(context, 7)
        calendarRVAdapter = CalendarDayAdapter(context)
        calendarRVAdapter.setDays(days!!)
        binding.rvCalendarDays.layoutManager = (manager)
        binding.rvCalendarDays.adapter = (calendarRVAdapter)
        //设置月份
        binding.tvCalendarMonth.text = displayCalendar!![Calendar.YEAR].toString() + "-" +
                String.format("%02d", displayCalendar!![Calendar.MONTH] + 1)
        binding.tabLayout.setTabs(listOf(getString(R.string.dh_play_calendar_device_record)))
        binding.rvRecordType.apply {
            layoutManager = GridLayoutManager(context, 3)
            // Every channel is marked with recordType before binding, and the adapter then takes
            // its selected entry from the marked items.
            val list = viewModel.controllerManager.getPlayConfig().provideChannels(requireContext())
            list.forEach {
                it.select(recordType)
            }
            recordTypeAdapter = RecordTypeAdapter(list) {}
            adapter = recordTypeAdapter
            setHasFixedSize(true)
        }
        initListener()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (dismissListener != null) dismissListener!!.onDismiss(dialog)
    }

    /**
     * The window exists only after the dialog is created; attributes are reassigned so the size
     * and animation changes apply.
     */
    override fun onStart() {
        super.onStart()
        //设置窗口属性
        val window = dialog!!.window!!
        window.setGravity(Gravity.BOTTOM)
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.windowAnimations = R.style.dialog_anim_translate
        window.attributes = layoutParams
    }

    /**
     * Sends the first onMonthChanged once the view exists, so the listener can flag the opening
     * month.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 触发
        notifyMonthChanged()
    }

    /**
     * Adds the fragment to the caller's transaction and commits it, returning the commit id.
     */
    fun show(fragmentTransaction: FragmentTransaction, tag: String?, allowStateLoss: Boolean): Int {
        fragmentTransaction.add(this, tag)
        commitResult = if (allowStateLoss)
            fragmentTransaction.commitAllowingStateLoss()
        else
            fragmentTransaction.commit()
        return commitResult
    }

    override fun show(fragmentManager: FragmentManager, tag: String?) {
        // Skips a second add while attached, and this path always commits allowing state loss.
        if (isAdded) return
        val transaction = fragmentManager.beginTransaction()
        show(transaction, tag, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class RecordTypeViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * A single-choice list whose selection lives in each RecordType's selected flag; the selected
     * property mirrors the last bound selected item.
     */
    class RecordTypeAdapter(
        private val dataList: List<RecordType>,
        private val onTypeChanged: () -> Unit,
    ) :
        RecyclerView.Adapter<RecordTypeViewHolder>() {
        var selected: RecordType? = null
            private set

        fun select(type: RecordType) {
            selected = type
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordTypeViewHolder {
            // Each row is a plain text view styled through a themed context rather than an
            // inflated layout.
            return RecordTypeViewHolder(AppCompatTextView(ContextThemeWrapper(parent.context, R.style.RecordTypeTextStyle)).also {
                it.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.MATCH_PARENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT
                ).apply {
                    // Adds 10dp of margin on the left and bottom.
                    setMargins(
                        DensityUtils.dpToPx(
                            parent.context,
                            10
                        ), 0, 0, DensityUtils.dpToPx(parent.context, 10)
                    )
                }
            })
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: RecordTypeViewHolder, position: Int) {
            val data = dataList[position]
            with(holder.itemView as TextView) {
                text = dataList[position].name
                // Binding is what updates selected: any item bound with its flag set is recorded
                // through select.
                isSelected = data.selected
                if (isSelected) {
                    select(data)
                }
                // A click sets the new item's flag, clears the previous one and rebinds
                // everything, and that rebind moves selected to the new item.
                setOnClickListener {
                    if (!it.isSelected) {
                        data.selected = true
                        selected?.let { bean ->
                            bean.selected = (false)
                        }
                        onTypeChanged.invoke()
                        notifyDataSetChanged()
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }
    }

    fun setDateSelectListener(dateSelectListener: DateSelectListener?) {
        this.dateSelectListener = dateSelectListener
    }

    fun setDismissListener(listener: DialogInterface.OnDismissListener?) {
        this.dismissListener = listener
    }

    /**
     * Callbacks for the confirmed date and for each grid change, and the second gives the dialog
     * so the receiver can call setHasRecords.
     */
    interface DateSelectListener {
        fun onDateSelect(day: CalendarDay, type: Int, selectedIndex: Int)
        fun onMonthChanged(
            year: Int,
            month: Int,
            type: Int,
            selectedIndex: Int,
            days: List<CalendarDay>,
            dialog: PlaybackCalendarDialog,
        )
    }

    companion object {
        /**
         * Stores recordSource under "record_source", with -1 mapped to 0.
         */
        fun newInstance(recordSource: Int): PlaybackCalendarDialog {
            val dialog = PlaybackCalendarDialog()
            dialog.arguments = Bundle().apply {
                putInt(
                    "record_source",
                    if (recordSource == -1) 0 else recordSource
                )
            }
            return dialog
        }
    }

}
