/*
 * Builds its weekday header and a fixed grid of 42 TextViews once in init; showCalendar then fills
 * each cell with a date and a text colour for the month shown. Per-date state lives in marks and
 * dayBgColorMap. refreshCells applies both to every cell by matching the cell's date string, and
 * every change to them calls it so the grid updates at once. cellDates maps each cell back to its
 * date, and a tap passes row, column and that date to the listener if one is set.
 */
package com.solreren.familyservice.ui.gui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Month calendar: a row of weekday names over a 6 x 7 grid of days, starting on Sunday. It shows
 * the current month; the leading and trailing cells show the neighbouring months' days in grey.
 * Dates are "yyyy-MM-dd" strings. A marked date gets a dot under its number, and a date can be
 * given its own background drawable.
 */
public class KCalendar extends LinearLayout {

    private static final int ROWS = 6;
    private static final int COLS = 7;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * This pattern builds the key for cells, marks and backgrounds alike. A date given without
     * zero padding never matches any cell.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final TextView[][] cells = new TextView[ROWS][COLS];
    /**
     * Filled by showCalendar, which init calls before any cell can be tapped.
     */
    private final String[][] cellDates = new String[ROWS][COLS];

    private int calendarYear;
    private int calendarMonth; // 1..12

    // marked dates
    private final HashSet<String> marks = new HashSet<>();
    // date -> background resource
    private final HashMap<String, Integer> dayBgColorMap = new HashMap<>();

    private OnCalendarClickListener onCalendarClickListener;

    public KCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout weekRow = new LinearLayout(getContext());
        weekRow.setOrientation(HORIZONTAL);
        // The height is 0 and the weight is 0.8 against 1 for each day row, so the header row is a
        // little shorter than a day row.
        addView(weekRow, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 0.8f));
        for (int col = 0; col < COLS; col++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText(WEEK[col]);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(Color.parseColor("#999999"));
            weekRow.addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }

        for (int row = 0; row < ROWS; row++) {
            LinearLayout line = new LinearLayout(getContext());
            line.setOrientation(HORIZONTAL);
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            for (int col = 0; col < COLS; col++) {
                TextView tv = new TextView(getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                // Row and column are copied into finals so each listener reports its own cell. The
                // date is read from cellDates at tap time, so it follows whichever month is shown.
                final int r = row;
                final int c = col;
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCalendarClickListener != null) {
                            onCalendarClickListener.onCalendarClick(r, c, cellDates[r][c]);
                        }
                    }
                });
                cells[row][col] = tv;
                line.addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        }

        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1 to match calendarMonth's range.
        showCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
    }

    private void showCalendar(int year, int month) {
        calendarYear = year;
        calendarMonth = month;

        Calendar cal = Calendar.getInstance();
        // clear() resets every field, including the time of day, so the day arithmetic below
        // starts from a clean midnight value.
        cal.clear();
        // month - 1 converts back to Calendar's zero-based month. The next step goes back
        // DAY_OF_WEEK minus SUNDAY days: a 1st falling on a Wednesday (4) goes back 3 days, and a
        // 1st on a Sunday goes back 0.
        cal.set(year, month - 1, 1);
        // Step back to the Sunday on or before the 1st.
        cal.add(Calendar.DAY_OF_MONTH, -(cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        // Today's key is computed once per fill and compared as a string to choose the highlight
        // colour.
        String todayString = format.format(new Date());

        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLS; col++) {
                String date = format.format(cal.getTime());
                cellDates[row][col] = date;
                TextView tv = cells[row][col];
                tv.setText(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
                // Cells before the 1st and after the month's last day belong to neighbouring
                // months. 42 cells always cover the whole month, since at most 6 leading cells
                // plus 31 days is 37.
                boolean inMonth = cal.get(Calendar.MONTH) == month - 1;
                if (!inMonth) {
                    tv.setTextColor(Color.parseColor("#CCCCCC"));
                } else if (date.equals(todayString)) {
                    tv.setTextColor(Color.parseColor("#E53935"));
                } else {
                    tv.setTextColor(Color.parseColor("#333333"));
                }
                // Adding one day rolls over month and year ends, so the trailing cells continue
                // into the next month.
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        // Marks and backgrounds are reapplied because the cells now hold different dates.
        refreshCells();
    }

    private void refreshCells() {
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLS; col++) {
                String date = cellDates[row][col];
                TextView tv = cells[row][col];
                // The stored value goes to setBackgroundResource, so it must be a resource id, not
                // a colour value.
                Integer bg = dayBgColorMap.get(date);
                if (bg != null) {
                    tv.setBackgroundResource(bg);
                } else {
                    // Cells without an entry are reset, which clears any background left over from
                    // an earlier date in the same cell.
                    tv.setBackgroundColor(Color.TRANSPARENT);
                }
                if (marks.contains(date)) {
                    // The dot is the bottom compound drawable, so it sits under the number. A new
                    // drawable is built for each marked cell.
                    tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, markDrawable());
                } else {
                    tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        }
    }

    private GradientDrawable markDrawable() {
        // A 6 dp dot, converted for the screen density.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.parseColor("#E53935"));
        dot.setSize(size, size);
        return dot;
    }

    public int getCalendarYear() {
        return calendarYear;
    }

    public int getCalendarMonth() {
        return calendarMonth;
    }

    /**
     * Marks every date in the list ("yyyy-MM-dd"). Null entries are skipped. All marks look the
     * same, whatever the id.
     */
    public void addMarks(List<String> dates, int id) {
        // dates itself must not be null; only its null entries are skipped.
        for (String date : dates) {
            if (date != null) {
                // The set ignores duplicates. No method here removes a mark once it is added.
                marks.add(date);
            }
        }
        refreshCells();
    }

    public void removeAllBgColor() {
        // Only backgrounds are cleared; marks stay.
        dayBgColorMap.clear();
        refreshCells();
    }

    public void setCalendarDayBgColor(String date, int color) {
        // A later call for the same date replaces the earlier resource. A date outside the shown
        // grid is stored but not drawn.
        dayBgColorMap.put(date, color);
        refreshCells();
    }

    public void setOnCalendarClickListener(OnCalendarClickListener onCalendarClickListener) {
        this.onCalendarClickListener = onCalendarClickListener;
    }

    public interface OnCalendarClickListener {
        /**
         * dateFormat is the cell's date string. For grey cells it belongs to the previous or next
         * month.
         */
        void onCalendarClick(int row, int col, String dateFormat);
    }
}
