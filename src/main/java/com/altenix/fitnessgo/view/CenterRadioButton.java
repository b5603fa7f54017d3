package com.altenix.fitnessgo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A RadioButton (used with android:button="@null") that draws its left drawable and its text
 * together in the middle of the view, like CenterTextView.
 */
public class CenterRadioButton extends RadioButton {

    public CenterRadioButton(Context context) {
        super(context);
    }

    public CenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CenterTextView.centreLeftDrawable(this, canvas);
        super.onDraw(canvas);
    }
}
