/*
 * Runs a camera QR scan and routes the decoded text three ways. Text starting with "http" opens
 * WebLoadUrlAty with it as url. Text starting with "jsfid=" sends the rest to qrcodeReturn as an
 * id with what=0. Anything else goes to ScanResultAty as content. Scanning starts on each onResume
 * and the camera stops in onStop. The server's answer to the id request, success or error, is
 * shown in a dialog whose dismissal closes the page.
 */
package com.altenix.fitnessgo.ui.index;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.http.Register;
import com.altenix.fitnessgo.ui.WebLoadUrlAty;
import com.altenix.fitnessgo.utils.UserManger;

import okhttp3.Call;
import okhttp3.Response;

//扫码中心
public class ScanCodeAty extends BaseActivity implements QRCodeView.Delegate{
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.zxingview)
    QRCodeView mQRCodeView;
    @Override
    public int getLayoutId() {
        return R.layout.scan_code_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar,"扫一扫");
        // Registers this activity, so decoded text reaches onScanQRCodeSuccess and camera failures
        // reach onScanQRCodeOpenCameraError.
        mQRCodeView.setDelegate(this);

    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts on every resume, so coming back to the page scans again.
        mQRCodeView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        String prefix = "jsfid=";
        // The checks run in order. For example, "jsfid=42" does not start with "http", so it falls
        // through to the id branch.
        if (result.startsWith("http")) { //结果带有http则是链接
            Bundle bundle =new Bundle();
            bundle.putString("url",result);
            startActivity(WebLoadUrlAty.class, bundle);
            setHasAnimiation(false);
            finish();
        }else if(result.startsWith(prefix)){
            // Strips the prefix, e.g. "jsfid=42" gives id "42", while a bare "jsfid=" gives "".
            String id=result.substring(prefix.length(),result.length());
            // The page stays open while waiting, because only the reply's dialog dismissal
            // finishes it.
            showLoadingDialog("");
            new Register().qrcodeReturn(UserManger.getId(),id,this,0);
        }else {
            Bundle bundle =new Bundle();
            bundle.putString("content",result);
            startActivity(ScanResultAty.class, bundle );
            setHasAnimiation(false);
            finish();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showToast("二维码扫码失败");
    }

    @Override
    public void onError(String result, Call call, Response response, int what) {
        if(what==0){
            // The message is read from the error body with getResultInfo. Dismissing the dialog in
            // any way, including the button, closes the page.
            new AlertDialog.Builder(this).setTitle("提示")
                    .setMessage(AppJsonUtil.getResultInfo(result).getMessage())
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    })
                    .setNegativeButton("确定",null)
                    .show();
        }
        super.onError(result, call, response, what);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if(what==0){
            // Shows the same dialog as onError, so success and failure both end the page once the
            // user dismisses it.
            new AlertDialog.Builder(this).setTitle("提示")
                    .setMessage(AppJsonUtil.getResultInfo(result).getMessage())
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    })
                    .setNegativeButton("确定",null)
                    .show();
        }
        super.onSuccess(result, call, response, what);
    }
}
