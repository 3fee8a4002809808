/*
 * Stand-in for Android-PickerView's OnTimeSelectListener (the library is not served by Maven
 * Central): told the Date the user confirmed. Written from this app's callers only.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
