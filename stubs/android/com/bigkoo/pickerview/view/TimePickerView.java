/*
 * Stand-in for Android-PickerView's TimePickerView (the library is not served by Maven Central):
 * show() opens a dialog with the platform's date and time pickers, as spinners so that both fit a
 * phone screen, set to setDate's value; its confirm hands the chosen Date to the
 * OnTimeSelectListener. Written from this app's callers only.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String[] labels;
    private Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.labels = labels;
    }

    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
    }

    @SuppressWarnings("deprecation")
    public void show() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // with no style the pickers take their spinner modes
        final DatePicker datePicker = new DatePicker(context, null, 0, 0);
        datePicker.setCalendarViewShown(false);
        datePicker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), null);
        final TimePicker timePicker = new TimePicker(context, null, 0, 0);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(date.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(date.get(Calendar.MINUTE));
        if (type[0] || type[1] || type[2]) content.addView(datePicker);
        if (type[3] || type[4]) content.addView(timePicker);
        // If any of year, month or day is on, the whole date picker shows, and type[5] adds
        // nothing; the library gives each field its own wheel, seconds included. The labels become
        // the dialog title here rather than suffixes beside the wheels.
        new AlertDialog.Builder(context)
                .setTitle(labels[0] + labels[1] + labels[2] + labels[3] + labels[4] + labels[5])
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar chosen = (Calendar) date.clone();
                    chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                    listener.onTimeSelect(chosen.getTime(), content);
                })
                .show();
    }
}
