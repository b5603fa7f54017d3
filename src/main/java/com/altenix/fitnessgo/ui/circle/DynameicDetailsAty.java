/*
 * Shows a single fitness-circle post with its author, text, optional picture, praise avatars and
 * comments, and lets the user praise, comment, share, or delete. initData builds the comment
 * adapter and requestData asks for the details under request code 0. Every server reply arrives in
 * onSuccess and is routed by the request code the call was given. Code 0 fills the whole screen,
 * and later codes either patch local state or issue code 0 again. dynameDetailsBean is null until
 * the first code 0 reply is handled, and the menu check tests it before use.
 */
package com.altenix.fitnessgo.ui.circle;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.DateTool;
import com.android.frame.util.DensityUtils;
import com.android.frame.view.dialog.MaterialDialog;
import com.android.frame.view.linearlistview.LinearListView;
import com.android.frame.view.other.ClearEditText;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.DynameicMessageAdapter;
import com.altenix.fitnessgo.adapter.ShowImageAdapter;
import com.altenix.fitnessgo.bean.DynameDetailsBean;
import com.altenix.fitnessgo.bean.DynameicMessageBean;
import com.altenix.fitnessgo.http.Life;
import com.altenix.fitnessgo.ui.index.ShowBigImageAty;
import com.altenix.fitnessgo.utils.ShareUtils;
import com.altenix.fitnessgo.utils.UserManger;
import com.altenix.fitnessgo.view.WrapContentDraweeView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 动态详情
 */

public class DynameicDetailsAty extends BaseActivity {


    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.imgv_head)
    SimpleDraweeView imgvHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_publish_time)
    TextView tvPublishTime;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.imgv_pic)
    WrapContentDraweeView imgvPic;
    @Bind(R.id.imgv_praise)
    ImageView imgvPraise;
    @Bind(R.id.imgv_message)
    ImageView imgvMessage;
    @Bind(R.id.imgv_share)
    ImageView imgvShare;
    @Bind(R.id.linerly_praise)
    LinearLayout lierlyPraise;
    @Bind(R.id.listview)
    LinearListView listview;
    @Bind(R.id.tv_send_comment)
    TextView tvSendComment;
    @Bind(R.id.tv_praise_num)
    TextView tvPraiseNum;
    @Bind(R.id.tv_comment_num)
    TextView tvCommentNum;
    @Bind(R.id.edit_content)
    ClearEditText editContent;
    @Bind(R.id.dynamic_listview)
    LinearListView dynamicListview;
    /**
     * The last number passed with each Life call is the code onSuccess branches on: 0 details, 2
     * comment sent, 3 comments, 5 post praised, 6 comment praised, 7 post deleted, 8 comment
     * deleted.
     */
    private Life life;
    /**
     * The post id taken from the intent extra "id"; it drives the detail and comment requests and
     * is passed as "c_id" to the praise list screen.
     */
    private String id;
    private List<String> imgs;
    private ShowImageAdapter imgvAdapter;

    private List<DynameicMessageBean> list;
    private DynameicMessageAdapter adapter;
    /**
     * The comment most recently passed to intoActivity; the code 6 reply increments its praise
     * count.
     */
    private DynameicMessageBean item;
    /**
     * Avatar URLs of the people who praised the post, shown in lierlyPraise by setPraiseImgs.
     */
    private List<String> praiseLists;
    /**
     * False until the first onResume has run, so only later resumes refetch the comments.
     */
    private boolean hasResumed;
    private DynameDetailsBean dynameDetailsBean;
    /**
     * Captured in onPrepareOptionsMenu so the code 0 reply can show the delete item once ownership
     * is known.
     */
    private MenuItem deleteItem;


    @Override
    public int getLayoutId() {
        return R.layout.dynameic_details_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "动态详情");
        life = new Life();
        id = getIntent().getStringExtra("id");
        list = new ArrayList<>();
        adapter = new DynameicMessageAdapter(this, list, R.layout.dongtai_comment_item);
        listview.setAdapter(adapter);
        praiseLists = new ArrayList<>();
        // Tapping a comment row offers to delete it; a row that passes neither ownership check
        // does nothing.
        listview.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                //是自己可以删除
                if (UserManger.getId().equals(dynameDetailsBean.getDynamic_details().getU_id())) {
                    todeleteMessage(list.get(position).getId());
                    //否则仅当该评论标记为可删除时
                } else if (list.get(position).getYes_pl().equals("1")) {
                    todeleteMessage(list.get(position).getId());
                }
            }
        });
    }

    /**
     * Asks for confirmation, then sends the post id, the current user id and the comment id under
     * code 8; that reply reloads the whole post.
     */
    private void todeleteMessage(final String id) {
        new MaterialDialog(this)
                .setMDTitle("提示")
                .setMDMessage("确定要删除该条评论？")
                .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                    @Override
                    public void dialogBtnOnClick() {
                        //删除评论
                        showLoadingDialog("");
                        life.delete_rev(dynameDetailsBean.getDynamic_details().getId(), UserManger.getId(), id, DynameicDetailsAty.this, 8);
                    }
                }).show();
    }


    /**
     * Rebuilds the praise row from praiseLists, adding a 40dp avatar until the space left is two
     * avatars wide or less, then a "more" icon. For example, at 80px per avatar in a 400px row: 0
     * and 1 children leave 400 and 320, so avatars are added; 2 children leave 240, still over
     * 160; 3 leave 160, so the fourth view is the "more" icon.
     */
    private void setPraiseImgs() {
        lierlyPraise.removeAllViews();
        for (String avatarUrl : praiseLists) {
            View v = LayoutInflater.from(this).inflate(R.layout.praise_imgv_item, null);
            int width = DensityUtils.dp2px(this, 40);
            //剩余宽度不足两个头像时，显示“更多”图标并停止添加
            if (lierlyPraise.getWidth() - lierlyPraise.getChildCount() * width <= width * 2) {
                ((SimpleDraweeView) v.findViewById(R.id.imgv_head)).setImageResource(R.drawable.imgv_zan_more);
                lierlyPraise.addView(v);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到更多点赞的列表
                        Bundle bundle = new Bundle();
                        // id here is the activity's post id, which the praise list screen receives
                        // as "c_id".
                        bundle.putString("c_id", id);
                        startActivity(PraisePeopleListAty.class, bundle);
                    }
                });
                // The loop stops after the "more" icon, so it is always the last child and any
                // remaining URLs are not shown.
                break;
            }
            SimpleDraweeView imgv = v.findViewById(R.id.imgv_head);
            imgv.setImageURI(Uri.parse(avatarUrl));
            lierlyPraise.addView(v);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Runs on every menu preparation, which may come before or after the details arrive.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        //默认隐藏删除按钮
        deleteItem = menu.findItem(R.id.menu_delete).setVisible(dynameDetailsBean != null && UserManger.getId().equals(dynameDetailsBean.getDynamic_details().getU_id()));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After confirmation, the post is deleted under code 7, and that reply closes this screen.
        if (item.getItemId() == R.id.menu_delete) {
            //删除动态
            new MaterialDialog(this).setMDTitle("提示").setMDMessage("是否要删除该条说说")
                    .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            showLoadingDialog("");
                            life.delete_reviem(UserManger.getId(), dynameDetailsBean.getDynamic_details().getId(), DynameicDetailsAty.this, 7);
                        }
                    }).show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void requestData() {
        // Loads the post with its praises and comments; the reply is handled under code 0.
        showLoadingContent();
        Logger.i("请求参数"+UserManger.getId()+"/"+id);
        life.dynamic_details(id, UserManger.getId(), this, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume because requestData already loads the comments; later
        // resumes refetch only the comments, under code 3.
        if (hasResumed) {
            //刷新评论列表
            life.re_comment(id, this, 3);
        }
        hasResumed = true;
    }

    @OnClick({R.id.tv_send_comment, R.id.imgv_praise, R.id.imgv_message, R.id.imgv_share, R.id.imgv_pic, R.id.imgv_head, R.id.tv_name})
    @Override
    public void onClick(View view) {
        // The base class receives every click before the id switch runs.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_name:
            case R.id.imgv_head:
                Bundle bundle = new Bundle();
                // Opens the poster's profile, identified by the post's u_id.
                bundle.putString("u_id", dynameDetailsBean.getDynamic_details().getU_id());
                startActivity(UserDetailsAty.class, bundle);
                break;

            case R.id.imgv_praise://点赞
                //点赞
                life.dynamic_dz(UserManger.getId(), id + "", "1", "", this, 5);
                break;

            case R.id.imgv_message://评论
                //获取焦点，并弹出键盘
                editContent.setFocusable(true);
                editContent.setFocusableInTouchMode(true);
                editContent.requestFocus();
                InputMethodManager inputManager = (InputMethodManager)
                        editContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editContent, 0);
                break;
            case R.id.imgv_share://分享

                // Shares with the author's nickname, the post text and an empty string as the
                // three ShareUtils arguments.
                new ShareUtils(DynameicDetailsAty.this, dynameDetailsBean.getDynamic_details().getNickname(), dynameDetailsBean.getDynamic_details().getContent(),"").shareShow();
                break;
            case R.id.imgv_pic://查看大图
                ArrayList<String> pics = new ArrayList<>();
                Bundle imgBundle = new Bundle();
                // The viewer receives a one-item list holding only the post's single image.
                pics.add(dynameDetailsBean.getDynamic_details().getShow_img());
                imgBundle.putStringArrayList("pics", pics);
                startActivity(ShowBigImageAty.class, imgBundle);
                break;
            case R.id.tv_send_comment://发表评论
                String content = editContent.getText().toString();
                // Only an empty string is rejected; text made only of spaces is still sent.
                if (TextUtils.isEmpty(content)) {
                    showToast("请先填写评论内容");
                    return;
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
// 隐藏软键盘
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                showLoadingDialog("");
                // Sends the comment under code 2 with type "1" and two empty strings; that reply
                // reloads the post.
                life.dynamic_pl(dynameDetailsBean.getDynamic_details().getId(), UserManger.getId(), "1", "", "", content, this, 2);
                break;
        }

    }

    @Override
    public void intoActivity(Object object, int what) {
        super.intoActivity(object, what);
        // Every call casts the object to a comment, whatever the value of what, so callers must
        // pass a DynameicMessageBean.
        item = (DynameicMessageBean) object;
        if (what == 1) {
            //点赞
            life.dynamic_dz(UserManger.getId(), id, "2", item.getId(), this, 6);
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            //动态详情以及评论
            dynameDetailsBean = AppJsonUtil.getObject(result, DynameDetailsBean.class);
            // Covers a menu that was already prepared before the details arrived, which would
            // otherwise keep the delete item hidden.
            if (UserManger.getId().equals(dynameDetailsBean.getDynamic_details().getU_id()) && deleteItem != null) {
                deleteItem.setVisible(true);
            }
            imgvHead.setImageURI(Uri.parse(dynameDetailsBean.getDynamic_details().getPort()));
            tvName.setText(dynameDetailsBean.getDynamic_details().getNickname());
            tvContent.setText(dynameDetailsBean.getDynamic_details().getContent());
            tvPublishTime.setText(DateTool.getStandardDate(dynameDetailsBean.getDynamic_details().getCreated()));
            // A post without an image hides the picture view; with one, the URL is loaded into it.
            if (TextUtils.isEmpty(dynameDetailsBean.getDynamic_details().getShow_img()))
                imgvPic.setVisibility(View.GONE);
            else
                imgvPic.setImageURI(Uri.parse(dynameDetailsBean.getDynamic_details().getShow_img()));
            //是否点赞
            if (dynameDetailsBean.getDynamic_details().getSfdz().equals("1"))
                imgvPraise.setImageResource(R.drawable.imgv_praise_blue);
            else
                imgvPraise.setImageResource(R.drawable.imgv_praise_1);
            tvPraiseNum.setText(dynameDetailsBean.getDynamic_details().getZan() + "点赞");//点赞数量
            praiseLists.clear();
            // Avatars come from the details' arr list and replace any that were added locally.
            praiseLists.addAll(dynameDetailsBean.getArr());
            // Posted, so that the row has been laid out and has its width.
            lierlyPraise.post(this::setPraiseImgs);
            list.clear();
            list.addAll(dynameDetailsBean.getReviewers());
            // The count label is taken from the reviewers list size and not from a separate field.
            tvCommentNum.setText("全部评论 " + dynameDetailsBean.getReviewers().size());
            adapter.notifyDataSetChanged();

        } else if (what == 2) {
            //发布评论
            editContent.setText("");
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            showLoadingDialog("");
            //刷新详情
            life.dynamic_details(id, UserManger.getId(), this, 0);
            // Returns before super.onSuccess, so the base class does not handle the code 2 or code
            // 8 replies; it handles the code 0 reply that follows.
            return;
        } else if (what == 3) {
            //重新获取评论列表
            list.clear();
            // The code 3 reply is parsed from its "reviewers" array only; the post fields and
            // praise row stay as they are.
            list.addAll(JSON.parseArray(AppJsonUtil.getString(result, "reviewers"), DynameicMessageBean.class));
            tvCommentNum.setText("全部评论 " + list.size());
            adapter.notifyDataSetChanged();
        } else if (what == 5) {
            //点赞动态
            dynameDetailsBean.getDynamic_details().setSfdz("1");
            imgvPraise.setImageResource(R.drawable.imgv_praise_blue);
            praiseLists.add(UserManger.getUserInfo().getPort());
            int zanNum = Integer.parseInt(dynameDetailsBean.getDynamic_details().getZan());
            zanNum += 1;
            dynameDetailsBean.getDynamic_details().setZan(zanNum + "");
            tvPraiseNum.setText(dynameDetailsBean.getDynamic_details().getZan() + "点赞");
            // Called directly, not posted, because the row has already been laid out by now.
            setPraiseImgs();
        } else if (what == 6) {
            //点赞评论
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // The comment held in item has its praise count raised by one, for example "2" becomes
            // "3", and the adapter redraws.
            int zanNum = Integer.parseInt(item.getDianzan());
            zanNum++;
            item.setDianzan(zanNum + "");
            adapter.notifyDataSetChanged();
        } else if (what == 7) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            //动态已删除
            setResult(RESULT_OK);
            finish();
        } else if (what == 8) {
            showToast( AppJsonUtil.getResultInfo(result).getMessage() );
            //刷新详情
            showLoadingDialog("");
            life.dynamic_details(id, UserManger.getId(), this, 0);
            return;
        }
        // Codes 0, 3, 5, 6, 7 and any other code also reach the base class's handler.
        super.onSuccess(result, call, response, what);
    }


}
