/*
 * Lets the user compose a post from text, photos, one topic and any number of mentioned people,
 * then sends it through Life.mood. Photos come from the camera or gallery through the inherited
 * crop flow and land in list through onCompressed; the topic and mentions come back from other
 * screens through onActivityResult with request codes 100 and 200. Publishing turns the photo Uris
 * into Files, joins the mention ids and closes the screen once request 0 answers.
 */
package com.altenix.fitnessgo.ui.circle;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.crop.CropHelper;
import com.android.frame.crop.CropParams;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.dialog.FormBotomDialogBuilder;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.PhotoPicAdapter;
import com.altenix.fitnessgo.http.Life;
import com.altenix.fitnessgo.ui.BasePhotoAty;
import com.altenix.fitnessgo.utils.UserManger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 发布动态: text, photos, a topic from AddTopicAty (sent as mood) and people to mention, picked
 * from the user's follows or fans (their ids sent comma-joined as a_ta). Request 0 publishes.
 */
public class PublishDynamicAty extends BasePhotoAty {

    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.grid_view)
    GridView gridView;
    @Bind(R.id.tv_topic)
    TextView tvTopic;
    @Bind(R.id.tv_at)
    TextView tvAt;

    /**
     * Picked photos. Their files are deleted when a photo is removed or the screen is destroyed.
     */
    private List<Uri> list;
    private PhotoPicAdapter adapter;
    /**
     * One CropParams object is reused for every pick; its flags are set again and refreshUri is
     * called before each camera or gallery start.
     */
    private CropParams cropParams;
    /**
     * Built on the first tap of the add cell and kept for later taps.
     */
    private FormBotomDialogBuilder photoDialog;
    /**
     * Starts empty, so a post without a topic sends an empty mood.
     */
    private String mood = "";
    /**
     * Ids of the people to mention, in pick order and without repeats.
     */
    private List<String> atIds;

    @Override
    public int getLayoutId() {
        return R.layout.publish_dynamic_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "发布动态");
        cropParams = new CropParams(this);
        list = new ArrayList<>();
        // The adapter shows an add cell after the photos; a tap on it comes to intoActivity.
        adapter = new PhotoPicAdapter(this, list);
        gridView.setAdapter(adapter);
        atIds = new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Uri uri : list) {
            new File(uri.getPath()).delete();
        }
    }

    /**
     * Nothing is fetched when the screen opens; the only request is the publish.
     */
    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.tv_publish, R.id.tv_topic, R.id.tv_at})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_topic:
                startActivityForResult(AddTopicAty.class, null, 100);
                break;
            case R.id.tv_at:
                chooseAt();
                break;
            case R.id.tv_publish:
                String content = editContent.getText().toString();
                // Publishing needs text or at least one photo; either alone is enough, and only
                // the case with both empty is refused.
                if (TextUtils.isEmpty(content) && list.isEmpty()) {
                    showToast("请先填写动态内容");
                    return;
                }
                // The upload reads each picked Uri's path as a file, namely the cropped and
                // compressed copies held in list.
                List<File> files = new ArrayList<>();
                for (Uri uri : list) {
                    files.add(new File(uri.getPath()));
                }
                showLoadingDialog("");
                // atIds is joined with commas: picks with ids 12 then 7 give "12,7", and no picks
                // give an empty string.
                new Life().mood(UserManger.getId(), content, mood, TextUtils.join(",", atIds), files, this, 0);
                break;
        }
    }

    /**
     * The people to mention come from the user's follows or fans, both opened as pickers with
     * type "1"; they hand back "id" and "name" (request 200).
     */
    private void chooseAt() {
        new AlertDialog.Builder(this)
                .setTitle("提醒谁看")
                .setItems(new String[]{"我的关注", "我的粉丝"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle bundle = new Bundle();
                        bundle.putString("u_id", UserManger.getId());
                        bundle.putString("type", "1");
                        // which is the item index: 0 is the follows list and 1 the fans list; both
                        // answer on request 200, so one branch reads either result.
                        if (which == 0) {
                            bundle.putString("title", "我的关注");
                            startActivityForResult(UserAttentionListAty.class, bundle, 200);
                        } else {
                            bundle.putString("title", "我的粉丝");
                            startActivityForResult(UserFansListAty.class, bundle, 200);
                        }
                    }
                })
                .create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base hands the photo requests (127, 128) to the crop helper.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and leaves the topic and mentions
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // A new topic replaces the previous one: label "run" sets mood to "run" and the
                // view to "#run#".
                mood = data.getStringExtra("label");
                tvTopic.setText("#" + mood + "#");
            } else if (requestCode == 200) {
                String id = data.getStringExtra("id");
                // A person picked twice is mentioned once.
                if (!atIds.contains(id)) {
                    atIds.add(id);
                    // Names are only appended; nothing here removes a mention once added.
                    tvAt.append("@" + data.getStringExtra("name") + " ");
                }
            }
        }
    }

    @Override
    public void intoActivity(Object object, int what) {
        super.intoActivity(object, what);
        // Code 0 is the add cell of the photo grid.
        if (what == 0) {
            // initPhotoDialog shows the dialog itself, so the first tap both builds and shows it.
            if (photoDialog == null) {
                initPhotoDialog();
            } else {
                photoDialog.show();
            }
        }
    }

    @Override
    public CropParams getCropParams() {
        return cropParams;
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        // compress is always on here, so onCompressed follows with the picture to keep.
    }

    @Override
    public void onCompressed(Uri uri) {
        // Appending and notifying makes the new photo appear before the grid's add cell.
        list.add(uri);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            // Any answer that reaches onSuccess closes the screen after showing the server
            // message.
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
                    case R.id.fbtn_one://拍照
                        // enable and compress are set on every pick, so both sources go through
                        // cropping and compression before onCompressed adds the result.
                        cropParams.enable = true;
                        cropParams.compress = true;
                        cropParams.refreshUri();
                        startActivityForResult(CropHelper.buildCameraIntent(cropParams), CropHelper.REQUEST_CAMERA);
                        photoDialog.dismiss();
                        break;
                    case R.id.fbtn_two://相册
                        cropParams.enable = true;
                        cropParams.compress = true;
                        cropParams.refreshUri();
                        startActivityForResult(CropHelper.buildGalleryIntent(cropParams), CropHelper.REQUEST_CROP);
                        photoDialog.dismiss();
                        break;
                    // The third button only closes the dialog.
                    case R.id.fbtn_three:
                        photoDialog.dismiss();
                        break;
                }
            }
        };
        // One listener serves all three buttons and tells them apart by id.
        view.findViewById(R.id.fbtn_one).setOnClickListener(listener);
        view.findViewById(R.id.fbtn_two).setOnClickListener(listener);
        view.findViewById(R.id.fbtn_three).setOnClickListener(listener);
        photoDialog.show();
    }
}
