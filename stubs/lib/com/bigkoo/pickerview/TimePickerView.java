// Stand-in for the Android-PickerView library (com.bigkoo:pickerview 2.x), which no registry serves.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * A bottom dialog with a title bar (cancel, title, submit) above an android DatePicker. Submit
 * hands the picked day (at 00:00 local time) to the OnTimeSelectListener and closes the dialog.
 */
public class TimePickerView {

    /**
     * Only YEAR_MONTH_DAY exists in this stub; the library's Type also offers other layouts, such
     * as hours and minutes.
     */
    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Dialog dialog;
    private final LinearLayout bgView;
    private final TextView tvTitle;
    private final TextView btnSubmit;
    private final TextView btnCancel;
    private final DatePicker datePicker;
    private OnTimeSelectListener timeSelectListener;

    /**
     * The type argument is never read: this stub always shows one android DatePicker inside a
     * Dialog, whereas the library's TimePickerView builds wheel columns that depend on the Type.
     */
    public TimePickerView(Context context, Type type) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        bgView = new LinearLayout(context);
        bgView.setOrientation(LinearLayout.HORIZONTAL);
        bgView.setGravity(Gravity.CENTER_VERTICAL);
        btnCancel = newBarText(context, "取消", pad);
        tvTitle = newBarText(context, "", pad);
        tvTitle.setGravity(Gravity.CENTER);
        btnSubmit = newBarText(context, "确定", pad);
        bgView.addView(btnCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bgView.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bgView.addView(btnSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        datePicker.setCalendarViewShown(false);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bgView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(datePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeSelectListener != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.clear();
                    calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    timeSelectListener.onTimeSelect(calendar.getTime());
                }
                dialog.dismiss();
            }
        });
    }

    private static TextView newBarText(Context context, String text, int pad) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(16);
        textView.setPadding(pad, pad, pad, pad);
        return textView;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    public void show() {
        dialog.show();
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    /** The title bar behind the buttons and the title. */
    public View getBgView() {
        return bgView;
    }

    public TextView getSubmitBtn() {
        return btnSubmit;
    }

    public TextView getCancleBtn() {
        return btnCancel;
    }
}
