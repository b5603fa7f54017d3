// Stands in for the outside framework com.android.frame (no registry serves it): a title/message dialog with
// 确定 and 取消 buttons, built on android.app.AlertDialog.
package com.android.frame.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MaterialDialog {
    private final Context context;
    private String title;
    private String message;
    private DialogBtnCallBack confirmCallBack;
    private DialogBtnCallBack cancelCallBack;
    private boolean touchOutside;

    public interface DialogBtnCallBack {
        void dialogBtnOnClick();
    }

    public MaterialDialog(Context context) {
        this.context = context;
    }

    public MaterialDialog setMDTitle(String title) {
        this.title = title;
        return this;
    }

    public MaterialDialog setMDMessage(String message) {
        this.message = message;
        return this;
    }

    public MaterialDialog setMDConfirmBtnClick(DialogBtnCallBack callBack) {
        this.confirmCallBack = callBack;
        return this;
    }

    public MaterialDialog setMDCancelBtnClick(DialogBtnCallBack callBack) {
        this.cancelCallBack = callBack;
        return this;
    }

    public MaterialDialog setMDOnTouchOutside(boolean touchOutside) {
        this.touchOutside = touchOutside;
        return this;
    }

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (confirmCallBack != null) {
                            confirmCallBack.dialogBtnOnClick();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cancelCallBack != null) {
                            cancelCallBack.dialogBtnOnClick();
                        }
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(touchOutside);
        dialog.show();
    }
}
