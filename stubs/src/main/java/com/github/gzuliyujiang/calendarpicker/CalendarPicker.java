// Stand-in for AndroidPicker 4.1.x (com.github.gzuliyujiang.calendarpicker): a dialog where two taps on the calendar pick a date range.
package com.github.gzuliyujiang.calendarpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarPicker extends Dialog {
    private final TextView titleView;
    private final TextView noteView;
    private final CalendarView calendarView;
    private Date minDate;
    private Date maxDate;
    private Date startDate;
    private Date endDate;
    private Date pendingStart;
    private String noteFrom;
    private String noteTo;
    private boolean settingDate;
    private OnRangeDatePickListener onRangeDatePickListener;

    public CalendarPicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(activity);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        Button ok = new Button(activity);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            dismiss();
            if (onRangeDatePickListener != null && startDate != null && endDate != null) {
                onRangeDatePickListener.onRangeDatePicked(startDate, endDate);
            }
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(ok);
        root.addView(bar);
        calendarView = new CalendarView(activity);
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            if (!settingDate) {
                Calendar day = Calendar.getInstance();
                day.clear();
                day.set(year, month, dayOfMonth);
                onDayClicked(day.getTime());
            }
        });
        root.addView(calendarView);
        noteView = new TextView(activity);
        noteView.setGravity(Gravity.CENTER);
        root.addView(noteView);
        setContentView(root);
    }

    /** The first tap picks a one-day range; a second tap on a later day ends it there. */
    private void onDayClicked(Date day) {
        if (pendingStart == null || day.before(pendingStart)) {
            pendingStart = day;
            onRangeSelected(day, day);
        } else {
            Date start = pendingStart;
            pendingStart = null;
            onRangeSelected(start, day);
        }
    }

    public void onRangeSelected(@NonNull Date start, @NonNull Date end) {
        startDate = start;
        endDate = end;
        showNotes();
    }

    public void setRangeDate(Date min, Date max) {
        minDate = min;
        maxDate = max;
        settingDate = true;
        calendarView.setMinDate(min.getTime());
        calendarView.setMaxDate(max.getTime());
        settingDate = false;
    }

    public void setSelectedDate(long startTime, long endTime) {
        setSelectedDate(new Date(startTime), new Date(endTime));
    }

    public void setSelectedDate(Date start, Date end) {
        startDate = start;
        endDate = end;
        pendingStart = null;
        long shown = start.getTime();
        if (minDate != null && shown < minDate.getTime()) {
            shown = minDate.getTime();
        }
        if (maxDate != null && shown > maxDate.getTime()) {
            shown = maxDate.getTime();
        }
        settingDate = true;
        calendarView.setDate(shown, false, true);
        settingDate = false;
        showNotes();
    }

    public void setIntervalNotes(String noteFrom, String noteTo) {
        this.noteFrom = noteFrom;
        this.noteTo = noteTo;
        showNotes();
    }

    public void setOnRangeDatePickListener(OnRangeDatePickListener listener) {
        onRangeDatePickListener = listener;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    private void showNotes() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        StringBuilder text = new StringBuilder();
        if (startDate != null) {
            text.append(noteFrom == null ? "" : noteFrom + " ").append(format.format(startDate));
        }
        if (endDate != null) {
            text.append("    ").append(noteTo == null ? "" : noteTo + " ").append(format.format(endDate));
        }
        noteView.setText(text);
    }
}
