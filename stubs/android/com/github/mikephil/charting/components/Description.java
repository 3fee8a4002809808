/*
 * Stand-in for MPAndroidChart's Description (the library is not served by Maven Central): a text
 * drawn in a chart's corner. Written from this app's callers only.
 */
package com.github.mikephil.charting.components;

public class Description {
    /**
     * Empty text and colour 0, which is transparent, by default; the library defaults to
     * "Description Label" in black.
     */
    private String text = "";
    private int textColor;
    private float textSize = 12f;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getTextSize() {
        return textSize;
    }
}
