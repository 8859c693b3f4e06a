/*
 * A RecyclerView adapter that draws a month grid of CalendarDay cells and keeps a single selected
 * cell. onBindViewHolder colours each valid cell by whether it is today, a weekend column or a
 * weekday, shows the record mark, and wires a click that calls selectDay and then the external
 * listener. selectDay clears selection on every day, marks the tapped one and redraws the grid.
 * setDays only stores the list without notifying, so the caller calls notifyDataSetChanged after
 * replacing it.
 */
package com.dalvotra.ui.dialog.calendardialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import calendar.CalendarDay;

import com.dalvotra.corelib.R;

import java.util.Calendar;
import java.util.List;

public class CalendarDayAdapter extends RecyclerView.Adapter<CalendarDayAdapter.DayViewHolder> {

    /**
     * The same list object the caller passes in; selection flags are written straight into its
     * items.
     */
    private List<CalendarDay> days;
    private Context context;
    /**
     * Captured once at construction, so the today highlight does not move if the adapter outlives
     * midnight.
     */
    private Calendar today;
    private OnItemClickListener onItemClickListener;

    public CalendarDayAdapter(Context context) {
        this.context = context;
        this.today = (Calendar) Calendar.getInstance().clone();
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        CalendarDay day = null;
        if (this.days != null) {
            day = this.days.get(position);
        }

        // Only valid cells get text, colours and a click handler. Invalid cells have their text,
        // background, record mark, click handler and selected state cleared.
        if (day != null && day.isValid() == true) {
            // Today is matched on year, zero-based month and day of month, the same month
            // numbering Calendar uses and the builder stores.
            if (day.getYear() == today.get(Calendar.YEAR)
                    && day.getMonth() == today.get(Calendar.MONTH)
                    && day.getDay() == today.get(Calendar.DAY_OF_MONTH)) {
                holder.dayContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.calendar_dialog_item_bg_selector_today));
                // Today's cell has its own background, with white text when selected and C9
                // otherwise.
                holder.dayText.setTextColor(day.isSelected() ? ContextCompat.getColor(context, R.color.btn_text_white) : ContextCompat.getColor(context, R.color.C9));
            } else {
                // weekDay 1 and 7 are the first and last grid columns, which the dialog's builder
                // lays out Sunday-first, so they are the weekend. These cells differ from weekdays
                // only in the unselected text colour, C3 instead of C1.
                if (day.getWeekDay() == 1 || day.getWeekDay() == 7) {
                    holder.dayContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.calendar_dialog_item_bg_selector_normal));
                    holder.dayText.setTextColor(day.isSelected() ? ContextCompat.getColor(context, R.color.C0) : ContextCompat.getColor(context,R.color.C3));
                } else {
                    holder.dayContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.calendar_dialog_item_bg_selector_normal));
                    holder.dayText.setTextColor(day.isSelected() ? ContextCompat.getColor(context, R.color.C0) : ContextCompat.getColor(context, R.color.C1));
                }
            }

            holder.dayText.setText(day.getDayText());
            // INVISIBLE rather than GONE keeps the cell layout the same with or without a mark.
            holder.recordMark.setVisibility(day.hasRecord() ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setSelected(day.isSelected());
            // A final copy so the anonymous listener captures the day from this bind.
            final CalendarDay clickedDay = day;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDay(clickedDay);
                    if (onItemClickListener != null) {
                        // getAdapterPosition is read at click time, so it gives the holder's
                        // current position rather than the one it was bound at.
                        onItemClickListener.onItemClick(holder.getAdapterPosition(), clickedDay);
                    }
                }
            });
        } else {
            // A recycled holder may still carry a previous valid day's state, so every property
            // set in the valid branch is reset here.
            holder.dayText.setText("");
            holder.dayContainer.setBackground(null);
            holder.recordMark.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(null);
            holder.itemView.setSelected(false);
        }

    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View dayView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_calendar_dialog_item, parent, false);
        return new DayViewHolder(dayView);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid.
        return this.days == null ? 0 : this.days.size();
    }

    /**
     * Stores the reference only and does not notify.
     */
    public void setDays(List<CalendarDay> days) {
        this.days = days;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Clears every selection first so at most one day is selected, then redraws the whole grid. It
     * needs days set, and the day must be an element of that list for the highlight to appear.
     */
    public void selectDay(CalendarDay day) {
        for (CalendarDay cday : days) {
            cday.setSelected(false);
        }
        day.setSelected(true);
        notifyDataSetChanged();
    }

    public static class DayViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout dayContainer;
        TextView dayText;
        ImageView recordMark;

        public DayViewHolder(View itemView) {
            super(itemView);
            dayContainer = itemView.findViewById(R.id.rly_item_calendar_date);
            dayText = (TextView) itemView.findViewById(R.id.tv_item_calendar_date);
            recordMark = (ImageView) itemView.findViewById(R.id.iv_item_calendar_date_had_record);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, CalendarDay day);
    }

}
