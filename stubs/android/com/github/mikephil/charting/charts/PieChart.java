/*
 * Stand-in for MPAndroidChart's PieChart (the library is not served by Maven Central): a View that
 * holds the data it is given and draws it plainly, one arc per slice in its colour, with the
 * slices' labels and values, a hole with the centre text, and the description.
 * Written from this app's callers only.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    private PieData data;
    private Description description = new Description();
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private float entryLabelTextSize = 10f;
    private float holeRadius = 50f;
    private int holeColor = Color.WHITE;
    private boolean drawEntryLabels = true;
    private final float[] extraOffsets = new float[4];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Only the inflation constructor exists, so the chart must come from a layout; the library
     * also has a constructor that takes just a Context.
     */
    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public void setCenterText(CharSequence centerText) {
        this.centerText = centerText;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextSize(float centerTextSize) {
        this.centerTextSize = centerTextSize;
    }

    public float getCenterTextSize() {
        return centerTextSize;
    }

    public void setEntryLabelTextSize(float entryLabelTextSize) {
        this.entryLabelTextSize = entryLabelTextSize;
    }

    /** Percent of the pie's radius. */
    public void setHoleRadius(float holeRadius) {
        this.holeRadius = holeRadius;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleColor(int holeColor) {
        this.holeColor = holeColor;
    }

    public int getHoleColor() {
        return holeColor;
    }

    public void setDrawEntryLabels(boolean drawEntryLabels) {
        this.drawEntryLabels = drawEntryLabels;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    private float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this draws nothing, where the library prints its no-data text.
        if (data == null) return;
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0;
        for (PieEntry e : entries) total += e.getValue();
        if (total <= 0) return;
        // Offsets and all text sizes are converted as sp here; the library converts them as dp, so
        // sizes differ when the font scale is not 1.
        float left = sp(extraOffsets[0]), top = sp(extraOffsets[1]);
        float width = getWidth() - left - sp(extraOffsets[2]), height = getHeight() - top - sp(extraOffsets[3]);
        float radius = Math.min(width, height) / 2f;
        float cx = left + width / 2f, cy = top + height / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextAlign(Paint.Align.CENTER);
        float start = -90f;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = 360f * e.getValue() / total;
            // Slices past the end of the colour list are drawn gray; the library starts the
            // colours over instead.
            paint.setColor(i < set.getColors().size() ? set.getColors().get(i) : Color.GRAY);
            canvas.drawArc(oval, start, sweep, true, paint);
            double middle = Math.toRadians(start + sweep / 2f);
            float tx = cx + (float) Math.cos(middle) * radius * 0.75f, ty = cy + (float) Math.sin(middle) * radius * 0.75f;
            paint.setColor(Color.BLACK);
            paint.setTextSize(sp(entryLabelTextSize));
            if (drawEntryLabels) canvas.drawText(e.getLabel(), tx, ty, paint);
            if (data.isDrawValues()) canvas.drawText(data.format(e.getValue()), tx, ty + paint.getTextSize(), paint);
            start += sweep;
        }
        paint.setColor(holeColor);
        canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(sp(centerTextSize));
        canvas.drawText(String.valueOf(centerText), cx, cy + paint.getTextSize() / 3f, paint);
        paint.setColor(description.getTextColor());
        paint.setTextSize(sp(description.getTextSize()));
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.getText(), getWidth() - 8, getHeight() - 8, paint);
    }
}
