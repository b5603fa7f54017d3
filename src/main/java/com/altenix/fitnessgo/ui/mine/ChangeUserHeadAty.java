/*
 * Shows the user's current avatar in a full-width square and lets them replace it. Tapping change
 * opens a bottom sheet with camera, gallery or cancel. Either source starts a cropping,
 * compressing pick through CropHelper, and the base photo activity hands the result to
 * onPhotoCropped or onCompressed. Both callbacks show the new image and upload it under request
 * code 5. When that code succeeds, onSuccess shows the server message, broadcasts CHANGE_HEAD,
 * returns the new Uri to the caller and closes. One cropParams instance is shared by initData, the
 * dialog and getCropParams.
 */
package com.altenix.fitnessgo.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.crop.CropHelper;
import com.android.frame.crop.CropParams;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.DensityUtils;
import com.android.frame.view.dialog.FormBotomDialogBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.http.Life;
import com.altenix.fitnessgo.ui.BasePhotoAty;
import com.altenix.fitnessgo.utils.UserManger;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class ChangeUserHeadAty extends BasePhotoAty {
    @Bind(R.id.imgv_bg)
    SimpleDraweeView imgvBg;
    @Bind(R.id.tv_change)
    TextView tvChange;
    @Bind(R.id.tv_cancle)
    TextView tvCancle;

    /**
     * Reused for every pick; the dialog resets its flags and Uri before each launch.
     */
    CropParams cropParams;
    private Life life;
    private Uri uri;
    private File file;
    private FormBotomDialogBuilder photoDialog;


    @Override
    public int getLayoutId() {
        return R.layout.change_user_bg_aty;
    }

    @Override
    public void initData() {
        cropParams = new CropParams(this);
        // A 1:1 aspect keeps the crop square, matching the square preview.
        cropParams.aspectX = 1;
        cropParams.aspectY = 1;
        tvChange.setText("修改头像");
        life = new Life();
        // The caller passes the current avatar address in the "pic" extra.
        String pic = getIntent().getStringExtra("pic");
        // Both width and height are the screen width, so the preview is a square as wide as the
        // screen.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.getScreenWidth(this), DensityUtils.getScreenWidth(this));
        imgvBg.setLayoutParams(params);
        imgvBg.setImageURI(Uri.parse(pic));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void requestData() {

    }

    @Override
    public CropParams getCropParams() {
        return cropParams;
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        // Kept so onSuccess can return it as the result data.
        this.uri = uri;
        imgvBg.setImageURI(uri);
        file = new File(uri.getPath());
        showLoadingDialog("");
        // Code 5 is the value onSuccess checks before returning the result.
        life.up_port(UserManger.getId(), file, this, 5);
    }

    @Override
    public void onCompressed(Uri uri) {
        // Same steps as onPhotoCropped, so whichever callback the base class fires, the image is
        // shown and uploaded the same way.
        this.uri = uri;
        imgvBg.setImageURI(uri);
        file = new File(uri.getPath());
        showLoadingDialog("");
        life.up_port(UserManger.getId(), file, this, 5);
    }

    @OnClick({R.id.tv_change, R.id.tv_cancle})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_change:
                // The first tap builds the sheet, and initPhotoDialog shows it at its end; later
                // taps reuse the built sheet.
                if (photoDialog == null) {
                    initPhotoDialog();
                } else {
                    photoDialog.show();
                }
                break;
            case R.id.tv_cancle:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 5) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // The broadcast carries no extras, only the action name.
            Intent bIntent = new Intent("CHANGE_HEAD");
            sendBroadcast(bIntent);
            Intent intent = new Intent();
            // The result data is the Uri stored by the most recent crop or compress callback.
            intent.setData(uri);
            setResult(RESULT_OK, intent);
            finish();
        }
        // super runs for every code, including 5 after finish has been called.
        super.onSuccess(result, call, response, what);
    }

    private void initPhotoDialog() {
        photoDialog = new FormBotomDialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.choose_photo_layout, null);
        photoDialog.setFB_AddCustomView(view);
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.fbtn_one://拍照
                        // Crop and compression are switched on and the Uri refreshed before the
                        // intent is built, so each capture starts from updated params.
                        cropParams.enable = true;
                        cropParams.compress = true;
                        cropParams.refreshUri();
                        Intent cameraIntent = CropHelper.buildCameraIntent(cropParams);
                        startActivityForResult(cameraIntent, CropHelper.REQUEST_CAMERA);
                        photoDialog.dismiss();
                        break;
                    case R.id.fbtn_two://相册
                        cropParams.enable = true;
                        cropParams.compress = true;
                        cropParams.refreshUri();
                        Intent galleryIntent = CropHelper.buildGalleryIntent(cropParams);
                        // The gallery pick is started under REQUEST_CROP, not a separate gallery
                        // code.
                        startActivityForResult(galleryIntent, CropHelper.REQUEST_CROP);
                        photoDialog.dismiss();
                        break;
                    case R.id.fbtn_three:
                        photoDialog.dismiss();
                        break;
                }
            }
        };
        view.findViewById(R.id.fbtn_one).setOnClickListener(listener);
        view.findViewById(R.id.fbtn_two).setOnClickListener(listener);
        view.findViewById(R.id.fbtn_three).setOnClickListener(listener);
        photoDialog.show();
    }


}
