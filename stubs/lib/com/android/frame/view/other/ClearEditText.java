// Stands in for the outside framework com.android.frame (no registry serves it): the app's text field (an EditText).
package com.android.frame.view.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ClearEditText extends EditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
