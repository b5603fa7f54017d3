/*
 * Shows and edits the user's profile: nickname, sex, address, brief, and a head picture taken with
 * the camera or picked from the gallery. requestData loads the profile with request code 0, and
 * onSuccess fills the views from it. The save menu item sends the edited fields, the chosen gender
 * and the picture file with code 1. That reply broadcasts CHANGE_HEAD, shows the server message
 * and closes the screen. The crop callbacks set both the preview and the file that save uploads,
 * and onDestroy deletes that file.
 */
package com.altenix.fitnessgo.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.crop.CropHelper;
import com.android.frame.crop.CropParams;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.dialog.FormBotomDialogBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.UserInfo;
import com.altenix.fitnessgo.http.Register;
import com.altenix.fitnessgo.ui.BasePhotoAty;
import com.altenix.fitnessgo.utils.UserManger;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class MineDataAty extends BasePhotoAty {

    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.imgv_head)
    SimpleDraweeView imgvHead;
    @Bind(R.id.linerly_head)
    LinearLayout linerlyHead;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.edit_address)
    EditText editAddress;
    @Bind(R.id.edit_brief)
    EditText editBrief;
    @Bind(R.id.linerly_sex)
    LinearLayout linerlySex;
    @Bind(R.id.linerly_phone)
    LinearLayout linerlyPhone;

    private FormBotomDialogBuilder photoDialog;
    /**
     * Shared by the camera and gallery paths and handed to BasePhotoAty through getCropParams. Its
     * output size is fixed at 300 by 300.
     */
    CropParams cropParams;
    private Register register;
    /**
     * Holds the sex label exactly as displayed, either the server's value or an entry of sexs.
     * Save sends it unchanged.
     */
    private String gender;
    /**
     * The last cropped or compressed picture. It is null until one is chosen, and in that case
     * save passes null for the picture.
     */
    private File file;
    private UserInfo userInfo;
    private String[] sexs = {"男", "女"};

    @Override
    public int getLayoutId() {
        return R.layout.mine_data_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "个人信息");

        register = new Register();

        cropParams = new CropParams(this);
        cropParams.outputY = 300;
        cropParams.outputX = 300;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (file != null) {
            // Removes the picture when the screen is destroyed, including after a successful save
            // has finished the activity.
            file.delete();
        }
    }

    @Override
    public void requestData() {
        showLoadingContent();
        register.user_info(UserManger.getId(), this, 0);
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        imgvHead.setImageURI(uri);
        // Both crop callbacks update the preview and replace file, so save uploads the most recent
        // pick.
        file = new File(uri.getPath());
    }

    @Override
    public void onCompressed(Uri uri) {
        imgvHead.setImageURI(uri);
        file = new File(uri.getPath());
    }

    @Override
    public CropParams getCropParams() {
        return cropParams;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            String nickname = editName.getText().toString().trim();
            String adds = editAddress.getText().toString().trim();
            String brief = editBrief.getText().toString().trim();

            // The nickname is the only required field. If it is empty after trimming, a toast is
            // shown and the item is consumed without sending anything or calling super.
            if (TextUtils.isEmpty(nickname)) {
                showToast("请输入你的昵称");
                return true;
            }

            showLoadingDialog("");

            register.up_userinfo(nickname, gender, adds, brief, UserManger.getId(), file, this, 1);

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    @OnClick({R.id.linerly_head, R.id.linerly_sex})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.linerly_head:
                // The first tap builds the dialog, and initPhotoDialog shows it. Later taps reuse
                // the same dialog.
                if (photoDialog == null) {
                    initPhotoDialog();
                } else {
                    photoDialog.show();
                }
                break;
            case R.id.linerly_sex:
                chooseSex();
                break;
        }
    }

    private void chooseSex() {
        new AlertDialog.Builder(this)
                .setTitle("选择性别")
                .setItems(sexs, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes sexs in display order, so 0 picks the first label and 1
                        // the second.
                        gender = sexs[which];
                        tvSex.setText(sexs[which]);

                    }
                })
                .create().show();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            userInfo = AppJsonUtil.getObject(result, UserInfo.class);
            // The value from getPort is used as the head image address.
            imgvHead.setImageURI(userInfo.getPort());
            editName.setText(userInfo.getNickname());
            if (TextUtils.isEmpty(userInfo.getTel())) {
                linerlyPhone.setVisibility(View.GONE);
            } else {
                linerlyPhone.setVisibility(View.VISIBLE);
                tvPhone.setText(userInfo.getTel());
            }
            editAddress.setText(userInfo.getAdds());
            editBrief.setText(userInfo.getBrief());
            // gender starts from the server value, so saving without opening the sex dialog
            // resends that value unchanged.
            gender = userInfo.getGender();
            tvSex.setText(gender);
        } else if (what == 1) {
            // The broadcast goes out before the toast and finish, so receivers of the CHANGE_HEAD
            // action hear of the save as this screen closes.
            Intent bIntent=new Intent("CHANGE_HEAD");
            sendBroadcast(bIntent);
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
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
                switch (v.getId()) {
                    case R.id.fbtn_one:
                        // The camera and gallery branches reset cropParams the same way and then
                        // close the dialog. They differ only in the intent builder and in the
                        // request code passed to startActivityForResult.
                        cropParams.enable = true;
                        cropParams.compress = true;
                        cropParams.refreshUri();
                        Intent cameraIntent = CropHelper.buildCameraIntent(
                                cropParams);
                        startActivityForResult(cameraIntent,
                                CropHelper.REQUEST_CAMERA);
                        photoDialog.dismiss();
                        break;

                    case R.id.fbtn_two:
                        cropParams.enable = true;
                        cropParams.compress = true;
                        cropParams.refreshUri();
                        Intent galleryIntent = CropHelper
                                .buildGalleryIntent(cropParams);
                        startActivityForResult(galleryIntent,
                                CropHelper.REQUEST_CROP);
                        photoDialog.dismiss();
                        break;
                    case R.id.fbtn_three:
                        photoDialog.dismiss();
                        break;
                }
            }
        };
        // One listener serves all three buttons and switches on the clicked view's id.
        view.findViewById(R.id.fbtn_one).setOnClickListener(listener);
        view.findViewById(R.id.fbtn_two).setOnClickListener(listener);
        view.findViewById(R.id.fbtn_three).setOnClickListener(listener);
        // Shows the newly built dialog here, because onClick calls show only on later taps.
        photoDialog.show();
    }

}
