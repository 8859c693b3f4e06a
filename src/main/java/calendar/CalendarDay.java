/*
 * Holds one calendar grid cell as plain fields with getters and setters, with no logic of its own
 * beyond toString.
 */
package calendar;

/**
 * One cell of a month grid: its date (month zero-based, as Calendar takes it), the text it shows,
 * and its marks (selected, valid: in the shown month, has a record, today).
 */
public class CalendarDay {
    private int year;
    private int month;
    private int day;
    private String dayText;
    private int weekDay;
    private boolean selected;
    /**
     * One flag backs both isInMonth and isValid, so setInMonth and setValid overwrite each other.
     */
    private boolean valid;
    private boolean hasRecord;
    private boolean today;

    public int getYear() { return year; }

    public void setYear(int year) { this.year = year; }

    public int getMonth() { return month; }

    public void setMonth(int month) { this.month = month; }

    public int getDay() { return day; }

    public void setDay(int day) { this.day = day; }

    public String getDayText() { return dayText; }

    public void setDayText(String dayText) { this.dayText = dayText; }

    public int getWeekDay() { return weekDay; }

    public void setWeekDay(int weekDay) { this.weekDay = weekDay; }

    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected) { this.selected = selected; }

    public boolean isInMonth() { return valid; }

    public void setInMonth(boolean inMonth) { this.valid = inMonth; }

    public boolean isValid() { return valid; }

    public void setValid(boolean valid) { this.valid = valid; }

    public boolean hasRecord() { return hasRecord; }

    public void setHasRecord(boolean hasRecord) { this.hasRecord = hasRecord; }

    public boolean isToday() { return today; }

    public void setToday(boolean today) { this.today = today; }

    @Override
    public String toString() {
        // Month is stored zero-based, so one is added for display: a cell with month 0 and day 5
        // prints its year followed by -1-5. No number gets zero padding.
        return year + "-" + (month + 1) + "-" + day;
    }
}
