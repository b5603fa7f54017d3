package com.altenix.fitnessgo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that draws its left drawable and its text together in the middle of the view. It
 * expects left gravity (e.g. center_vertical), as the text is moved as a whole; without a left
 * drawable it draws as a plain TextView.
 */
public class CenterTextView extends TextView {

    public CenterTextView(Context context) {
        super(context);
    }

    public CenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        centreLeftDrawable(this, canvas);
        super.onDraw(canvas);
    }

    /**
     * Moves the canvas so that the left drawable, its padding and the text (or the hint when there
     * is no text) sit centred across the view's width.
     */
    static void centreLeftDrawable(TextView view, Canvas canvas) {
        Drawable left = view.getCompoundDrawables()[0];
        if (left == null) {
            return;
        }
        CharSequence text = TextUtils.isEmpty(view.getText()) ? view.getHint() : view.getText();
        float textWidth = text == null ? 0 : view.getPaint().measureText(text.toString());
        float bodyWidth = left.getBounds().width() + view.getCompoundDrawablePadding() + textWidth;
        canvas.translate((view.getWidth() - bodyWidth) / 2 - view.getPaddingLeft(), 0);
    }
}
