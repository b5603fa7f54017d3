/*
 * Lets the user rate and review an order: the star rating, selectable impression tags, free text
 * and up to nine photos are gathered and posted in one request. requestData fetches the tag list
 * with request code 0, onSuccess turns it into tag views, and tag taps toggle each ImpressInfo's
 * chosen flag; publishing sends everything with request code 1, and its success shows the server
 * message and closes the screen. Photos arrive as uris through the photo callbacks into list,
 * which the grid adapter shows; removing one or leaving the screen deletes the backing files.
 */
package com.altenix.fitnessgo.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.crop.CropHelper;
import com.android.frame.crop.CropParams;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.DensityUtils;
import com.android.frame.view.dialog.FormBotomDialogBuilder;
import com.coding.tag_layouter.AutoLayoutContainer;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.PhotoPicAdapter;
import com.altenix.fitnessgo.bean.ImpressInfo;
import com.altenix.fitnessgo.http.User;
import com.altenix.fitnessgo.ui.BasePhotoAty;
import com.altenix.fitnessgo.utils.UserManger;
import com.altenix.fitnessgo.view.GridViewForScrolview;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能：写评论
 */
public class CommentOrderAty extends BasePhotoAty {
    @Bind(R.id.imgv_back)
    ImageView imgvBack;
    @Bind(R.id.rating_bar)
    SimpleRatingBar ratingBar;
    @Bind(R.id.auto_layout)
    AutoLayoutContainer autoLayout;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.imgv_camera)
    ImageView imgvCamera;
    @Bind(R.id.grid_view)
    GridViewForScrolview gridView;
    /**
     * Photo uris in the order they arrived; the grid adapter shares this list, so each change is
     * followed by notifyDataSetChanged.
     */
    private List<Uri> list;
    private PhotoPicAdapter adapter;
    /**
     * Filled only when the impression request succeeds; its order matches the order of the tag
     * views inside autoLayout.
     */
    private List<ImpressInfo> tags;
    private FormBotomDialogBuilder photoDialog;
    private CropParams cropParams;
    /**
     * Read from the launching intent's "g_id" and "d_id" extras and passed unchanged to the
     * publish request; either is null if its extra is absent.
     */
    private String g_id, d_id;

    @Override
    public int getLayoutId() {
        return R.layout.order_comment_aty;
    }


    @Override
    public void initData() {
        cropParams = new CropParams(this);
        g_id = getIntent().getStringExtra("g_id");
        d_id = getIntent().getStringExtra("d_id");
        list = new ArrayList<>();
        adapter = new PhotoPicAdapter(this, list);
        adapter.setShowAddPhoto(false);
        // The cap of 9 is handed to the adapter; the camera icon offers no more photos once it is
        // reached.
        adapter.setMax_size(9);
        gridView.setAdapter(adapter);
        autoLayout.setOnSelectListener(new AutoLayoutContainer.OnSelectListener() {
            @Override
            public void onSelect(View tag, int position) {
                Logger.i("选择的位置是" + position + "/" + autoLayout.indexOfChild(tag));
                // The tapped view's position among autoLayout's children is used as the index into
                // tags, which holds because onSuccess adds one view per tag in list order. The
                // flag is flipped first and the colours follow it: chosen is orange with white
                // text, unchosen white-grey with black text.
                int index = autoLayout.indexOfChild(tag);
                tags.get(index).setChoose(!tags.get(index).isChoose());
                TextView tv = (TextView) tag;
                if (tags.get(index).isChoose()) {
                    tv.setBackgroundResource(R.drawable.shape_round_orange_3);
                    tv.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv.setBackgroundResource(R.drawable.shape_white_gray_3);
                    tv.setTextColor(getResources().getColor(R.color.text_black));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every photo file is deleted on exit whether or not the comment was published; the uri
        // path is taken as a local file path.
        if (list.size() > 0) {
            for (Uri uri : list) {
                File file = new File(uri.getPath());
                file.delete();
            }
        }
    }

    @Override
    public void requestData() {
        showLoadingContent();
        new User().impression(this, 0);
    }

    @Override
    @OnClick({R.id.imgv_back, R.id.imgv_camera, R.id.tv_publish})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.imgv_camera:
                // With nine photos already in list the tap only shows the limit toast; the dialog
                // is built on the first tap, where initPhotoDialog shows it itself, and reused on
                // later taps.
                if (list.size() >= adapter.getMax_size()) {
                    showToast("最多添加" + adapter.getMax_size() + "张图片");
                } else if (photoDialog == null) {
                    initPhotoDialog();
                } else {
                    photoDialog.show();
                }
                break;
            case R.id.imgv_back:
                finish();
                break;
            case R.id.tv_publish:
                // The score is the float rating turned into text, so 4.5 stars gives "4.5"; the
                // photo list is passed to the request as is.
                String impression = getImpression();
                String score = ratingBar.getRating() + "";
                String content = editContent.getText().toString();
                showLoadingDialog("");
                new User().evaluated_content(g_id, UserManger.getId(), content, score, impression, d_id, list, this, 1);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // what tells the two requests apart: 0 is the tag list from requestData, 1 the publish
        // call from onClick.
        if (what == 0) {
            tags = AppJsonUtil.getArrayList(result, ImpressInfo.class);
            for (ImpressInfo tag : tags
                    ) {
                // Each tag gets the unchosen style and 7dp by 3dp padding, and views are added in
                // tags order so child index equals list index.
                TextView textView = new TextView(this);
                textView.setPadding(DensityUtils.dp2px(this, 7), DensityUtils.dp2px(this, 3)
                        , DensityUtils.dp2px(this, 7), DensityUtils.dp2px(this, 3));
                textView.setBackgroundResource(R.drawable.shape_white_gray_3);
                textView.setTextColor(getResources().getColor(R.color.text_black));
                textView.setText(tag.getImpr_name());
                autoLayout.addChildView(textView);
            }
        } else if (what == 1) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            finish();
        }
        super.onSuccess(result, call, response, what);
    }

    //获取选择的印象
    public String getImpression() {
        // Chosen tag ids are joined with commas and no trailing separator: chosen ids 3 and 7 give
        // "3,7", and no chosen tag gives an empty string.
        StringBuffer sb = new StringBuffer();
        for (ImpressInfo tag : tags
                ) {
            if (tag.isChoose()) {
                if (sb.length() > 0) {
                    sb.append("," + tag.getId());
                } else {
                    sb.append(tag.getId());
                }
            }
        }
        return sb.toString();
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        // Both photo callbacks append the delivered uri, and the count checked against the cap of
        // nine grows here.
        list.add(uri);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCompressed(Uri uri) {
        list.add(uri);
        adapter.notifyDataSetChanged();
    }

    @Override
    public CropParams getCropParams() {
        return cropParams;
    }


    private void initPhotoDialog() {
        photoDialog = new FormBotomDialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.choose_photo_layout, null);
        //加载自定义的布局文件
        photoDialog.setFB_AddCustomView(view);
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.fbtn_one://拍照
                        // Camera and gallery both turn on cropping and compression and call
                        // refreshUri before the intent is built from cropParams; the dialog is
                        // dismissed once the picker is launched.
                        cropParams.enable = true;
                        cropParams.compress = true;
                        cropParams.refreshUri();
                        Intent cameraIntent = CropHelper.buildCameraIntent(cropParams);
                        startActivityForResult(cameraIntent, CropHelper.REQUEST_CAMERA);
                        photoDialog.dismiss();
                        break;
                    case R.id.fbtn_two://图库选择
                        cropParams.enable = true;
                        cropParams.compress = true;
                        cropParams.refreshUri();
                        Intent galleryIntent = CropHelper.buildGalleryIntent(cropParams);
                        startActivityForResult(galleryIntent, CropHelper.REQUEST_CROP);
                        photoDialog.dismiss();
                        break;
                    case R.id.fbtn_three://取消选择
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


    @Override
    public void intoActivity(Object object, int what) {
        super.intoActivity(object, what);
        // object is the tapped photo's position in list; for what 0 its file is deleted and the
        // entry removed, after which later photos shift down by one.
        int position = (Integer) object;
        if (what == 0) {
            File file = new File(list.get(position).getPath());
            file.delete();
            list.remove(position);
            adapter.notifyDataSetChanged();
        }
    }
}
