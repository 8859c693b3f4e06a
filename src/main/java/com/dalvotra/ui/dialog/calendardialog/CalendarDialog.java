/*
 * A bottom dialog that shows a six-week month grid with previous and next month buttons.
 * onCreateView builds the 42 cells for currentMonth with buildDays, hands them to a
 * CalendarDayAdapter in a seven-column grid, and calls initListener to wire the arrows and day
 * taps. Each arrow moves currentMonth by one month, rebuilds the grid and passes the new year,
 * one-based month and cells to onMonthChanged. A tap on a cell with day text reaches
 * onDateSelected, and both arrows change currentMonth in place.
 */
package com.dalvotra.ui.dialog.calendardialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calendar.CalendarDay;

import com.dalvotra.corelib.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarDialog extends DialogFragment{

    private RecyclerView daysRecycler;
    private CalendarDayAdapter adapter;
    private GridLayoutManager layoutManager;
    private List<CalendarDay> days;
    private CalendarDayAdapter.OnItemClickListener dayClickListener;

    /**
     * The month on screen. It is created in onCreateView when still null, then shifted in place by
     * the arrow buttons.
     */
    private Calendar currentMonth;

    /**
     * Set only together with currentMonth in onCreateView; buildDays uses it to preselect the
     * current date.
     */
    private Calendar today;

    private TextView monthText;
    private ImageView lastMonthButton;
    private ImageView nextMonthButton;

    private OnDateSelectListener dateSelectListener;

    private View rootView;

    protected int screenWidth = 0;
    protected int screenHeight = 0;
    protected float density = 0;

    /**
     * When not null, this view is added to the title row and the row is made visible.
     */
    private View headerView;

    private LinearLayout titleLayout;

    private void initListener() {
        lastMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.add carries into the year, so January 2024 minus one month becomes
                // December 2023, shown as 2023-12.
                currentMonth.add(Calendar.MONTH, -1);
                // MONTH is zero-based, so adding 1 and formatting with %02d gives labels like
                // 2024-03.
                monthText.setText(String.valueOf(currentMonth.get(Calendar.YEAR)) + "-" + String.format("%02d", currentMonth.get(Calendar.MONTH)+1));
                // A new list replaces both the field and the adapter's list, so the earlier
                // selection is dropped and today is preselected again only when it falls in this
                // month.
                days = buildDays(currentMonth);
                adapter.setDays(days);
                adapter.notifyDataSetChanged();

                if (dateSelectListener != null) {
                    dateSelectListener.onMonthChanged(currentMonth.get(Calendar.YEAR), currentMonth.get(Calendar.MONTH)+1, days);
                }
            }
        });

        nextMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentMonth.add(Calendar.MONTH, 1);
                monthText.setText(String.valueOf(currentMonth.get(Calendar.YEAR))+ "-" +  String.format("%02d", currentMonth.get(Calendar.MONTH)+1));
                days = buildDays(currentMonth);
                adapter.setDays(days);
                adapter.notifyDataSetChanged();

                if (dateSelectListener != null) {
                    dateSelectListener.onMonthChanged(currentMonth.get(Calendar.YEAR), currentMonth.get(Calendar.MONTH)+1, days);
                }
            }
        });

        dayClickListener = new CalendarDayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, CalendarDay day) {
                // Empty day text marks padding cells, and those never reach onDateSelected.
                if (dateSelectListener != null && day != null && !TextUtils.isEmpty(day.getDayText())) {
                    dateSelectListener.onDateSelected(day);
                }
            }
        };
        adapter.setOnItemClickListener(dayClickListener);
    }

    /**
     * Returns 42 cells (six rows of seven, Sunday first), with the padding cells before and after
     * the month marked invalid.
     */
    private List<CalendarDay> buildDays(Calendar currentMonth) {
        List<CalendarDay> days = new ArrayList<>();
        Calendar mCalendar = (Calendar) currentMonth.clone();
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // Turns DAY_OF_WEEK (Sunday 1 to Saturday 7) into a zero-based column with Sunday at 0.
        // For example, a month starting on Wednesday (4) gives (4 + 6) % 7 = 3 leading blanks.
        int firstDayOfMonth = (mCalendar.get(Calendar.DAY_OF_WEEK)+6) % 7;
        int maxDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        CalendarDay calendarDay;
        // For example, with 3 leading blanks and 31 days, indexes 0 to 2 and 34 to 41 are invalid
        // and index 3 is day 1.
        for(int i = 0; i < 6 * 7; i++) {
            calendarDay = new CalendarDay();
            if(i < firstDayOfMonth) {
                calendarDay.setValid(false);
            } else if(i >= firstDayOfMonth + maxDay){
                calendarDay.setValid(false);
            } else {
                int sum = 0;
                calendarDay.setYear(currentMonth.get(Calendar.YEAR));
                calendarDay.setMonth(currentMonth.get(Calendar.MONTH) );
                // Turns the grid index into the day of month, so i equal to firstDayOfMonth gives
                // 1.
                sum = i - firstDayOfMonth + 1;
                calendarDay.setDayText(String.valueOf(sum));
                calendarDay.setDay(sum);
                // Column number from 1 to 7, which the adapter's weekend check reads.
                calendarDay.setWeekDay(i%7+1);
                calendarDay.setValid(true);
                // Preselects today when the month on screen contains it; this needs today already
                // set.
                if(calendarDay.getYear() == today.get(Calendar.YEAR)
                        && calendarDay.getMonth() == today.get(Calendar.MONTH)
                        && calendarDay.getDay() == today.get(Calendar.DAY_OF_MONTH)) {
                    calendarDay.setSelected(true);
                } else {
                    calendarDay.setSelected(false);
                }
            }
            days.add(calendarDay);
        }
        return days;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics dm = new DisplayMetrics();
        // Without an activity the metrics stay zero.
        if (getActivity() != null && getActivity().getWindowManager() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        density = dm.density;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature is requested before content is created. Bottom gravity here and the
        // full width set in onStart make the dialog span the bottom edge.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        }
        rootView = inflater.inflate(R.layout.layout_calendar_dialog,null);
        titleLayout = (LinearLayout) rootView.findViewById(R.id.lly_calendar_title);
        if (headerView != null) {
            titleLayout.setVisibility(View.VISIBLE);
            titleLayout.addView(headerView);
        }
        lastMonthButton = (ImageView) rootView.findViewById(R.id.iv_calendar_last_month);
        nextMonthButton = (ImageView) rootView.findViewById(R.id.iv_calendar_next_month);
        monthText = (TextView) rootView.findViewById(R.id.tv_calendar_month);
        daysRecycler = (RecyclerView) rootView.findViewById(R.id.rv_calendar_days);

        // Month and today are created only on the first view creation; a later view creation
        // reuses the month the user navigated to.
        if (currentMonth == null) {
            currentMonth = (Calendar) Calendar.getInstance().clone();
            today = (Calendar) currentMonth.clone();
        }
        days = buildDays(currentMonth);

        // Seven columns, so the 42 cells form six week rows.
        layoutManager = new GridLayoutManager(getContext(), 7);
        adapter = new CalendarDayAdapter(getContext());
        adapter.setDays(days);
        daysRecycler.setLayoutManager(layoutManager);
        daysRecycler.setAdapter(adapter);

        monthText.setText(String.valueOf(currentMonth.get(Calendar.YEAR))+ "-" + String.format("%02d", currentMonth.get(Calendar.MONTH) + 1));

        // Runs after the adapter exists, because it registers the day click listener on it.
        initListener();

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Set in onStart, once the dialog window exists, so the width sticks.
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.dateSelectListener = listener;
    }

    public interface OnDateSelectListener {
        /**
         * month is one-based here, unlike the zero-based month stored in each CalendarDay.
         */
        void onMonthChanged(int year, int month, List<CalendarDay> days);
        void onDateSelected(CalendarDay day);
    }
}
