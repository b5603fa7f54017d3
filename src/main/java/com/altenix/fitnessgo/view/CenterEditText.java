package com.altenix.fitnessgo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that draws its left drawable and its text (or hint) together in the middle of the
 * view, like CenterTextView.
 */
public class CenterEditText extends EditText {

    public CenterEditText(Context context) {
        super(context);
    }

    public CenterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CenterTextView.centreLeftDrawable(this, canvas);
        super.onDraw(canvas);
    }
}
