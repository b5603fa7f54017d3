/*
 * Shows one user's profile page: a zooming header with the user's details, a second header with a
 * strip of pictures, and that user's posts as the list rows. initData builds the views and
 * listeners, and requestData and pull-to-refresh both ask Life.user_space for the page with code
 * 0. Each Life call passes this activity and a code, and onSuccess branches on that code to fill
 * the page (0), mark a like (3), or restyle the follow button after following (4) or unfollowing
 * (5). Row actions from the adapter arrive in adapterInfotoActiity, and results from the edit and
 * detail screens come back through onActivityResult under request codes 100, 200 and 300.
 */
package com.altenix.fitnessgo.ui.circle;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.frame.adapter.AdapterCallback;
import com.android.frame.crop.CropParams;
import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.DensityUtils;
import com.android.frame.view.dialog.FormBotomDialogBuilder;
import com.android.frame.view.linearlistview.LinearListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.CircleDongtaiAdapter;
import com.altenix.fitnessgo.adapter.UserDetailsPicAdapter;
import com.altenix.fitnessgo.adapter.UserPageInfo;
import com.altenix.fitnessgo.bean.CircleDongtaiBean;
import com.altenix.fitnessgo.bean.PicInfo;
import com.altenix.fitnessgo.http.Life;
import com.altenix.fitnessgo.ui.index.ShowBigImageAty;
import com.altenix.fitnessgo.ui.mine.ChangeUserBgAty;
import com.altenix.fitnessgo.ui.mine.ChangeUserHeadAty;
import com.altenix.fitnessgo.utils.ShareUtils;
import com.altenix.fitnessgo.utils.UserManger;
import com.altenix.fitnessgo.view.PullZoomListView;
import com.orhanobut.logger.Logger;

import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Serves as the load-more handler for the list container and as the callback the posts adapter
 * reports row actions through.
 */
public class UserDetailsAty extends BaseActivity implements LoadMoreHandler, AdapterCallback {

    @Bind(R.id.listview)
    PullZoomListView listview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.imgv_back)
    ImageView imgvBack;
    @Bind(R.id.relatly_titlebar)
    RelativeLayout relatlyTitlebar;

    /**
     * Id of the profile shown, read from the "u_id" extra; comparing it with UserManger.getId()
     * decides whether this is the viewer's own page.
     */
    private String u_id;
    /**
     * Scroll distance in pixels over which the title bar fades in, set from 230 dp in initData.
     */
    private int imgvHight;
    private float smoothx = 0;
    private Life life;
    private InfoHeaderHolder infoHeader;//第一行内容
    private View picHeaderView;//第二行内容
    /**
     * Stays null until the first code 0 reply; the header click handlers and the follow replies
     * read it.
     */
    private UserPageInfo userPageInfo;
    private LinearListView picListView;
    /**
     * Backs picAdapter and is also read to build the full-screen viewer list, so its order matches
     * the clicked positions.
     */
    private List<PicInfo> picList;
    private UserDetailsPicAdapter picAdapter;

    /**
     * Backs dongtaiAdapter; replaced whole by each code 0 reply and shortened by the code 300
     * result.
     */
    private List<CircleDongtaiBean> dongtaiList;
    private CircleDongtaiAdapter dongtaiAdapter;

    /**
     * The row last handed over by the adapter, on which the details result (code 300) acts, and
     * the row last liked, which the like reply (code 3) marks.
     */
    private CircleDongtaiBean item, likeItem;

    /**
     * Holds the views of the list's own header, looked up by ButterKnife inside the view passed to
     * the constructor.
     */
    static class InfoHeaderHolder {
        @Bind(R.id.imgv_bg)
        SimpleDraweeView imgvBg;
        @Bind(R.id.imgv_head)
        SimpleDraweeView imgvHead;
        @Bind(R.id.tv_attention)
        TextView tvAttention;
        @Bind(R.id.imgv_sex)
        ImageView imgvSex;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_brief)
        TextView tvBrief;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_attention_num)
        TextView tvAttentionNum;
        @Bind(R.id.tv_fans_num)
        TextView tvFansNum;
        @Bind(R.id.tv_dongtai_num)
        TextView tvDongtaiNum;
        @Bind(R.id.linerly_info)
        LinearLayout linerlyInfo;
        @Bind(R.id.framely_zoom)
        FrameLayout framelyZoom;

        InfoHeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.circle_user_details_aty;
    }

    @Override
    public void initData() {
        u_id = getIntent().getStringExtra("u_id");
        life = new Life();
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setLoadMoreHandler(this);
        // Loading is marked finished with no more data, and onLoadMore does nothing, so posts come
        // only from the code 0 reply.
        loadMoreListViewContainer.loadMoreFinish(false, false);
        loadMoreListViewContainer.setAutoLoadMore(true);

        imgvHight = DensityUtils.dp2px(this, 230);

        // Posts are separated by 10 dp gaps in the app background colour.
        listview.setDivider(new ColorDrawable(getResources().getColor(R.color.app_bg)));
        listview.setDividerHeight(DensityUtils.dp2px(this, 10));
        // picHeaderView is added after these calls and after the built-in header, so it sits second
        // and gets no divider.
        listview.setHeaderDividersEnabled(false);//设置任何header没有divider
        listview.setFooterDividersEnabled(false);//设置任何footer没有divider
        infoHeader = new InfoHeaderHolder(listview.getHeaderView());//获取头布局的类
        picHeaderView = LayoutInflater.from(this).inflate(R.layout.user_details_header_layout2, null);
        listview.addHeaderView(picHeaderView);
        picListView = picHeaderView.findViewById(R.id.listView);
        picList = new ArrayList<>();
        picAdapter = new UserDetailsPicAdapter(this, picList, R.layout.circle_pic_item);
        picListView.setAdapter(picAdapter);
        picListView.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                ArrayList<String> pics = new ArrayList<>();
                for (PicInfo picInfo : picList) {
                    pics.add(picInfo.getPic());
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("pics", pics);
                bundle.putInt("position", position);
                startActivity(ShowBigImageAty.class, bundle);
            }
        });

        dongtaiList = new ArrayList<>();
        dongtaiAdapter = new CircleDongtaiAdapter(this, dongtaiList, R.layout.circle_dongtai_item, this);
        listview.setAdapter(dongtaiAdapter);

        listview.setOnScrollYListener(new PullZoomListView.OnScrollYListener() {
            @Override
            public void onScroll(int y) {
                Logger.i("是否有进入滑动监听" + y);
                // Alpha is y / imgvHight * 255. With imgvHight 460, y = 230 gives alpha 127. At or
                // past imgvHight the bar stays opaque.
                if (y < imgvHight) {
                    ColorDrawable drawable = new ColorDrawable(Color.argb((int) (((float) y) / ((float) imgvHight) * 255), 82, 142, 205));
                    relatlyTitlebar.setBackgroundDrawable(drawable);
                } else {
                    ColorDrawable drawable = new ColorDrawable(Color.argb(255, 82, 142, 205));
                    relatlyTitlebar.setBackgroundDrawable(drawable);
                }
            }
        });

        listview.setOnRefreshListener(new PullZoomListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh sends the same code 0 request as requestData, so onSuccess rebuilds the
                // header and both lists.
                life.user_space(u_id, UserManger.getId(), UserDetailsAty.this, 0);
            }
        });
        initInfoHeaderListener();
    }

    /**
     * One listener serves six header views and branches on the clicked view's id. Each branch that
     * gets past its own-page check reads userPageInfo, which only a code 0 reply sets.
     */
    private void initInfoHeaderListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.imgv_head://修改个人头像
                        // Own page only: animation is turned off, the avatar screen opens with the
                        // current avatar under request 200, and break lets the line after the
                        // switch turn animation back on. On another user's page the tap returns at
                        // once.
                        if (u_id.equals(UserManger.getId())) {
                            setHasAnimiation(false);
                            Bundle bundle = new Bundle();
                            bundle.putString("pic", userPageInfo.getUser_info().getPort());
                            startActivityForResult(ChangeUserHeadAty.class, bundle, 200);
                            break;
                        }
                        return;
                    case R.id.imgv_bg://修改个人背景
                        // Own page only, under request 100; both paths return, so the animation
                        // flag set to false here is not turned back on by this listener.
                        if (u_id.equals(UserManger.getId())) {
                            setHasAnimiation(false);
                            Bundle bundle = new Bundle();
                            bundle.putString("pic", userPageInfo.getUser_info().getBackground());
                            startActivityForResult(ChangeUserBgAty.class, bundle, 100);
                        }
                        return;
                    case R.id.tv_attention://关注或取消关注
                        // Nothing happens on one's own page. Status "0" means not yet following,
                        // so the tap follows (reply code 4); any other status unfollows (reply
                        // code 5).
                        if (UserManger.getId().equals(u_id)) {
                            return;
                        }
                        showLoadingDialog("");
                        if (userPageInfo.getUser_info().getStatus().equals("0")) {
                            life.follow_gz(UserManger.getId(), u_id, UserDetailsAty.this, 4);
                        } else {
                            life.unset_gz(UserManger.getId(), u_id, UserDetailsAty.this, 5);
                        }
                        break;
                    case R.id.tv_attention_num://关注个数
                        // The list screen gets the profile id and a title built from the nickname,
                        // so nickname N gives "N的关注".
                        Bundle bundle = new Bundle();
                        bundle.putString("u_id", u_id);
                        bundle.putString("title", userPageInfo.getUser_info().getNickname() + "的关注");
                        startActivity(UserAttentionListAty.class, bundle);
                        break;
                    case R.id.tv_fans_num://粉丝个数
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("u_id", u_id);
                        bundle1.putString("title", userPageInfo.getUser_info().getNickname() + "的粉丝");
                        startActivity(UserFansListAty.class, bundle1);
                        break;
                    case R.id.tv_brief://个性签名详情
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("content", userPageInfo.getUser_info().getBrief());
                        startActivity(BriefDetailsAty.class, bundle3);
                        break;
                }
                // Reached after every break, so a normal tap leaves screen animation on; the early
                // returns above skip it.
                setHasAnimiation(true);
            }
        };

        infoHeader.imgvBg.setOnClickListener(listener);
        infoHeader.imgvHead.setOnClickListener(listener);
        infoHeader.tvAttention.setOnClickListener(listener);

        infoHeader.tvAttentionNum.setOnClickListener(listener);
        infoHeader.tvFansNum.setOnClickListener(listener);
        infoHeader.tvBrief.setOnClickListener(listener);
    }

    @Override
    public void requestData() {
        showLoadingContent();
        // Same code 0 request as a refresh; its reply fills the page through onSuccess.
        life.user_space(u_id, UserManger.getId(), this, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results act. Requests 100 and 200 show the new picture from the returned
        // URI at once, without reloading the page, and 100 also applies the panel tint used when a
        // background exists; 300 removes item from the list.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {//修改背景
                infoHeader.imgvBg.setImageURI(data.getData());
                infoHeader.linerlyInfo.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99545461")));
            } else if (requestCode == 200) {//修改头像
                infoHeader.imgvHead.setImageURI(data.getData());
            } else if (requestCode == 300) {
                dongtaiList.remove(item);
                dongtaiAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {

    }

    private CropParams cropParams;
    private File file;
    private FormBotomDialogBuilder photoDialog;

    @Override
    @OnClick({R.id.imgv_back})
    public void onClick(View view) {
        // super.onClick runs first; only the back button is handled here, and it closes the page.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.imgv_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {//刷新页面
            // Rebuilds the whole page from the reply. Background and tint are set only for a
            // non-empty URL, so an empty one keeps whatever image was shown before.
            userPageInfo = AppJsonUtil.getObject(result, UserPageInfo.class);
            infoHeader.imgvHead.setImageURI(userPageInfo.getUser_info().getPort());
            if (!TextUtils.isEmpty(userPageInfo.getUser_info().getBackground())) {
                infoHeader.imgvBg.setImageURI(userPageInfo.getUser_info().getBackground());
                infoHeader.linerlyInfo.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99545461")));
            }
            // Status "0" styles the button as "follow", and any other value shows it as followed;
            // on one's own page the button is then hidden either way.
            if (userPageInfo.getUser_info().getStatus().equals("0")) {
                infoHeader.tvAttention.setText("+ 关注");
                infoHeader.tvAttention.setBackgroundResource(R.drawable.shape_round_t_white_3);
                infoHeader.tvAttention.setTextColor(getResources().getColor(R.color.white));
            } else {
                infoHeader.tvAttention.setText("√ 已关注");
                infoHeader.tvAttention.setBackgroundResource(R.drawable.shape_round_orange_3);
                infoHeader.tvAttention.setTextColor(getResources().getColor(R.color.white));
            }
            if (UserManger.getId().equals(u_id)) {
                infoHeader.tvAttention.setVisibility(View.GONE);
            }
            // Any gender other than "男", including an empty one, shows the other icon.
            if (userPageInfo.getUser_info().getGender().equals("男")) {
                infoHeader.imgvSex.setImageResource(R.drawable.imgv_sex_boy_orange);
            } else {
                infoHeader.imgvSex.setImageResource(R.drawable.imgv_sex_girl_orange);
            }
            infoHeader.tvName.setText(userPageInfo.getUser_info().getNickname());
            infoHeader.tvBrief.setText(userPageInfo.getUser_info().getBrief());
            infoHeader.tvAddress.setText(userPageInfo.getUser_info().getAdds());
            infoHeader.tvAttentionNum.setText(userPageInfo.getUser_info().getFollow_count() + "关注");
            infoHeader.tvFansNum.setText(userPageInfo.getUser_info().getFans_count() + "粉丝");
            infoHeader.tvDongtaiNum.setText(userPageInfo.getUser_info().getDynamic_count() + "动态");

            // Both lists are cleared before refilling, so a refresh replaces rows instead of
            // appending duplicates.
            picList.clear();
            for (String s : userPageInfo.getImg_arr()) {
                PicInfo picinfo = new PicInfo();
                picinfo.setPic(s);
                picList.add(picinfo);
            }
            picAdapter.notifyDataSetChanged();

            dongtaiList.clear();
            dongtaiList.addAll(userPageInfo.getLife());
            dongtaiAdapter.notifyDataSetChanged();
        } else if (what == 3) {//点赞
            // Marks the liked row locally once the server accepts the like.
            likeItem.setSfdz("1");
            dongtaiAdapter.notifyDataSetChanged();
        } else if (what == 5) {//取消关注
            // Status is set to "0" first, so the check below always takes the not-following
            // branch, with the same styling as the code 0 reply uses.
            userPageInfo.getUser_info().setStatus("0");

            if (userPageInfo.getUser_info().getStatus().equals("0")) {
                infoHeader.tvAttention.setText("+ 关注");
                infoHeader.tvAttention.setBackgroundResource(R.drawable.shape_round_t_white_3);
                infoHeader.tvAttention.setTextColor(getResources().getColor(R.color.white));
            } else {
                infoHeader.tvAttention.setText("√ 已关注");
                infoHeader.tvAttention.setBackgroundResource(R.drawable.shape_round_orange_3);
                infoHeader.tvAttention.setTextColor(getResources().getColor(R.color.white));
            }
        } else if (what == 4) {//关注
            // Status is set to "1" first, so the check below always takes the followed branch.
            userPageInfo.getUser_info().setStatus("1");

            if (userPageInfo.getUser_info().getStatus().equals("0")) {
                infoHeader.tvAttention.setText("+ 关注");
                infoHeader.tvAttention.setBackgroundResource(R.drawable.shape_round_t_white_3);
                infoHeader.tvAttention.setTextColor(getResources().getColor(R.color.white));
            } else {
                infoHeader.tvAttention.setText("√ 已关注");
                infoHeader.tvAttention.setBackgroundResource(R.drawable.shape_round_orange_3);
                infoHeader.tvAttention.setTextColor(getResources().getColor(R.color.white));
            }
        }
        // Runs after every branch, including codes not handled above.
        super.onSuccess(result, call, response, what);
    }

    /**
     * Empty: an adapter request through this method or the next one opens nothing.
     */
    @Override
    public void adapterstartActivity(Class<?> className, Bundle options) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {

    }

    @Override
    public void adapterInfotoActiity(Object data, int what) {
        // Stored before the switch because the details result refers back to this row.
        item = (CircleDongtaiBean) data;
        // Adapter action codes are separate from request codes: action 1 (like) sends request code
        // 3, action 2 (details) opens with request 300, and action 3 shares. Any other action only
        // records item.
        switch (what) {
            case 1://点赞
                // The liked row is kept apart from item, because item is replaced by the next
                // adapter action, which may come before the like reply.
                likeItem = item;
                life.dynamic_dz(UserManger.getId(), "" + item.getId(), "1", "", this, 3);
                break;
            case 2://详情
                Bundle bundle2 = new Bundle();
                bundle2.putString("id", "" + item.getId());
                // If the details screen finishes with RESULT_OK, onActivityResult removes this row
                // from the list.
                startActivityForResult(DynameicDetailsAty.class, bundle2, 300);
                break;
            case 3://分享
                // Passes the row's nickname and content, with an empty string as the last
                // argument.
                new ShareUtils(this, item.getNickname(), item.getContent(), "").shareShow();
                break;
        }
    }
}
