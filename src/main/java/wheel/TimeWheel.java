/*
 * One Calendar holds the date. refresh rebuilds every wheel's adapter from its field's range and
 * moves each wheel to the calendar's value. Each wheel's selection writes back into the calendar
 * and calls refresh again. Hidden fields still get wheels that follow the calendar; those wheels
 * are just not added to the layout. getDate and getTime read the calendar, not the wheels.
 */
package wheel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalvotra.ui.wheelview.adapter.WheelAdapter;
import com.dalvotra.ui.wheelview.view.WheelView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Up to six wheels (year, month, day, hour, minute, second; the flags say which are shown) over one
 * date. date gives the shown date fields joined by "-", time the shown time fields joined by ":".
 */
public class TimeWheel {

    /**
     * Gives the Calendar field for each wheel index 0..5; shownFields, wheels, min and max all use
     * this same order.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final boolean[] shownFields;
    private final LinearLayout view;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar calendar = Calendar.getInstance();
    private int startYear = 1970;
    private int endYear = 2100;

    public TimeWheel(Context context, boolean[] shownFields, int gravity) {
        this.shownFields = shownFields;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(gravity);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < 6; i++) {
            final int index = i;
            wheels[i] = new WheelView(context);
            // The index is copied to a final local so each listener keeps its own wheel's index.
            wheels[i].setOnItemSelectedListener(item -> onSelected(index, item));
            if (shownFields[i]) {
                view.addView(wheels[i], new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        refresh();
    }

    public View getView() {
        return view;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
        refresh();
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
        refresh();
    }

    public void setDate(Calendar date) {
        calendar.setTimeInMillis(date.getTimeInMillis());
        refresh();
    }

    public void setDefaultDate() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        refresh();
    }

    public void setTextColor(int color) {
        for (WheelView wheel : wheels) {
            wheel.setTextColor(color);
        }
    }

    public String getDate() {
        return join(0, 3, "-");
    }

    public String getTime() {
        return join(3, 6, ":");
    }

    private String join(int from, int to, String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = from; i < to; i++) {
            if (!shownFields[i]) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(separator);
            }
            // Calendar months run 0..11, so the month gets +1 for display; March is 2 and prints
            // "03". Only the year is left unpadded.
            int value = calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            builder.append(i == 0 ? String.valueOf(value) : String.format(Locale.US, "%02d", value));
        }
        return builder.toString();
    }

    private void onSelected(int index, int item) {
        // Wheel items start at min(index), so item 4 on the day wheel is day 5. The month wheel
        // drops one to get back to the calendar's 0-based month: item 2, shown as "03", gives 1 +
        // 2 - 1 = 2.
        int value = min(index) + item - (index == 1 ? 1 : 0);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (index == 1 || index == 0) {
            // Moving to day 1 first stops a lenient roll-over: from January 31, setting February
            // would otherwise land in March. The old day is then clamped to the new month, so 31
            // becomes 29 in February 2024.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        calendar.set(FIELDS[index], value);
        if (index == 1 || index == 0) {
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh();
    }

    private int min(int index) {
        return index == 0 ? startYear : (index == 1 || index == 2) ? 1 : 0;
    }

    private int max(int index) {
        switch (index) {
            case 0:
                return endYear;
            case 1:
                return 12;
            case 2:
                // The day wheel's length follows the month and year now in the calendar, which is
                // why refresh rebuilds every adapter after each change.
                return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private void refresh() {
        // Keeps the year inside startYear..endYear, so a date outside the range moves to the
        // nearest bound; with the defaults, 1965 becomes 1970.
        int year = Math.max(startYear, Math.min(endYear, calendar.get(Calendar.YEAR)));
        calendar.set(Calendar.YEAR, year);
        for (int i = 0; i < 6; i++) {
            final int first = min(i);
            final int last = max(i);
            final boolean year4 = i == 0;
            wheels[i].setAdapter(new WheelAdapter<String>() {
                @Override
                public int getItemsCount() {
                    return last - first + 1;
                }

                @Override
                public String getItem(int index) {
                    int value = first + index;
                    return year4 ? String.valueOf(value) : String.format(Locale.US, "%02d", value);
                }
            });
            // The item is the value minus the range's first value. Year 2026 with startYear 1970
            // is item 56, and December (month 11) is 12 - 1 = item 11.
            wheels[i].setCurrentItem(calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0) - first);
        }
    }
}
