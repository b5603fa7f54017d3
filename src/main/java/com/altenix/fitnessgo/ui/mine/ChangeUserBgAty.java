/*
 * Lets the user replace their profile background. It shows the current picture, passed in as
 * "pic", in a square the width of the screen, and offers camera or gallery through a bottom dialog
 * that feeds BasePhotoAty's crop flow. Either callback, cropped or compressed, shows the picture
 * and uploads it with request code 5. A successful reply returns the image's Uri with RESULT_OK
 * and closes the screen.
 */
package com.altenix.fitnessgo.ui.mine;

import android.app.Activity;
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

public class ChangeUserBgAty extends BasePhotoAty {
    @Bind(R.id.imgv_bg)
    SimpleDraweeView imgvBg;
    @Bind(R.id.tv_change)
    TextView tvChange;
    @Bind(R.id.tv_cancle)
    TextView tvCancle;
    private FormBotomDialogBuilder photoDialog;
    CropParams cropParams;
    private Life life;
    private File file;
    private Uri uri;

    @Override
    public int getLayoutId() {
        return R.layout.change_user_bg_aty;
    }

    @Override
    public void initData() {
        // An aspect of 1 to 1 asks the crop step for a square, matching the square image view.
        cropParams = new CropParams(this);
        cropParams.aspectX = 1;
        cropParams.aspectY = 1;
        life = new Life();
        String pic = getIntent().getStringExtra("pic");
        // Width and height both equal the screen width, so the view is square.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.getScreenWidth(this),DensityUtils.getScreenWidth(this));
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
        // The Uri is kept so the success reply can hand it back to the caller.
        this.uri = uri;
        imgvBg.setImageURI(uri);
        file = new File(uri.getPath());
        showLoadingDialog("");
        // Request code 5 ties this upload to the branch in onSuccess.
        life.up_background(UserManger.getId(),file,this,5);
    }

    @Override
    public void onCompressed(Uri uri) {
        this.uri = uri;
        imgvBg.setImageURI(uri);
        file = new File(uri.getPath());
        showLoadingDialog("");
        life.up_background(UserManger.getId(),file,this,5);
    }

    @Override
    @OnClick({R.id.tv_change, R.id.tv_cancle})
    public void onClick(View view) {
        // The base handler runs first for every click.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_change:
                // The dialog is built on the first tap, and initPhotoDialog shows it itself. Later
                // taps reuse the same dialog.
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
        // Other request codes fall through to the base handler only.
        if(what == 5){
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            Intent intent = new Intent();
            // The caller receives the new image's Uri as the result data.
            intent.setData(uri);
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
        super.onSuccess(result, call, response, what);
    }

    private void initPhotoDialog() {
        photoDialog = new FormBotomDialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.choose_photo_layout, null);
        photoDialog.setFB_AddCustomView(view);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both picture choices turn on cropping and compression and call refreshUri before
                // the intent is built from the params. fbtn_one opens the camera, fbtn_two the
                // gallery, and fbtn_three only closes the dialog.
                switch (v.getId()) {
                    case R.id.fbtn_two:
                        cropParams.enable = true;
                        cropParams.compress = true;
                        cropParams.refreshUri();
                        Intent galleryIntent = CropHelper.buildGalleryIntent(cropParams);
                        // gallery request code
                        startActivityForResult(galleryIntent, CropHelper.REQUEST_CROP);
                        photoDialog.dismiss();
                        break;
                    case R.id.fbtn_one:
                        cropParams.enable = true;
                        cropParams.compress = true;
                        cropParams.refreshUri();
                        Intent cameraIntent = CropHelper.buildCameraIntent(cropParams);
                        // camera request code
                        startActivityForResult(cameraIntent, CropHelper.REQUEST_CAMERA);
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
