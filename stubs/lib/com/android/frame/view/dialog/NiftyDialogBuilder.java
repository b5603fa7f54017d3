// Stands in for the outside framework com.android.frame (no registry serves it): a centred dialog that holds a custom
// view, with no title bar and no buttons of its own.
package com.android.frame.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

public class NiftyDialogBuilder extends Dialog {

    public NiftyDialogBuilder(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public NiftyDialogBuilder setND_AddCustomView(View view) {
        setContentView(view);
        return this;
    }

    /** The dialog shows no title of its own, so this only keeps the chain. */
    public NiftyDialogBuilder setND_NoTitle(boolean noTitle) {
        return this;
    }

    /** The dialog shows no buttons of its own, so this only keeps the chain. */
    public NiftyDialogBuilder setND_NoBtn(boolean noBtn) {
        return this;
    }
}
