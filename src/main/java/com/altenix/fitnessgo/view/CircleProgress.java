/*
 * The constructor gives two stroke paints the same 8 dp width, and setValue stores the value and
 * calls invalidate so that onDraw repaints. onDraw fits the largest square inside the padding,
 * centres it, draws the full gray track, then draws the clamped arc on the same oval.
 */
package com.altenix.fitnessgo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.altenix.fitnessgo.R;

/**
 * A ring whose blue arc, drawn clockwise from the top over a gray track, shows value out of
 * maxValue (100); larger values fill the whole ring.
 */
public class CircleProgress extends View {

    /**
     * Nothing in the class changes maxValue, so value is always measured out of 100.
     */
    private float maxValue = 100;
    private float value;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(getResources().getColor(R.color.divider_color));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(getResources().getColor(R.color.theme_blue));
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        // Insetting by half the stroke keeps the whole stroke inside the square: with a 200 px
        // square and a 16 px stroke, the oval runs from 8 to 192.
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Value 50 sweeps 180 degrees, 150 sweeps 360 and a negative value sweeps 0; the start
        // angle -90 is the top, since Android measures from three o'clock clockwise.
        float sweep = Math.max(0, Math.min(value / maxValue, 1)) * 360;
        canvas.drawArc(oval, -90, sweep, false, arcPaint);
    }
}
