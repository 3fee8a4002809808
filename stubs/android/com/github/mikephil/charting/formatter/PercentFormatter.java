/*
 * Stand-in for MPAndroidChart's PercentFormatter (the library is not served by Maven Central):
 * prints a value with one decimal and a percent sign. Written from this app's callers only.
 */
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class PercentFormatter {
    public String getFormattedValue(float value) {
        // Always a dot and no grouping, as in "1234.5 %"; the library's format follows the default
        // locale.
        return String.format(Locale.ROOT, "%.1f %%", value);
    }
}
