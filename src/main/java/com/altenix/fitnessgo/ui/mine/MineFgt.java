/*
 * Shows the logged-in user's profile page: avatar, name, activity counters, order-status badges,
 * balance and card-binding status, plus entry points to related screens. initData creates the User
 * request helper and fills in the avatar and name from the locally cached UserInfo. requestData
 * and onUserVisible then request the page info with request code 0 whenever a user is logged in.
 * onSuccess parses the response, hands the refreshed UserInfo to UserManger, keeps the
 * customer-service QQ number and calls setPageData to redraw. onClick maps each view id to a
 * screen or, for customer service, to a QQ chat.
 */
package com.altenix.fitnessgo.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.UserCenterPageInfo;
import com.altenix.fitnessgo.bean.UserInfo;
import com.altenix.fitnessgo.http.User;
import com.altenix.fitnessgo.ui.BaseFgt;
import com.altenix.fitnessgo.ui.circle.UserDetailsAty;
import com.altenix.fitnessgo.ui.index.lend.MineBindCardListAty;
import com.altenix.fitnessgo.ui.mine.setting.SettingAty;
import com.altenix.fitnessgo.ui.order.MineOrderAty;
import com.altenix.fitnessgo.ui.order.OrderAllStatusAty;
import com.altenix.fitnessgo.utils.UserManger;

import okhttp3.Call;
import okhttp3.Response;

/**
 *
 *  我的
 *
 */
public class MineFgt extends BaseFgt{

    /**
     * These fields are injected from the mine_fgt layout. They are null before binding and after
     * unbinding, so any method that touches them must run while the view exists.
     */
    @Bind(R.id.imgv_setting)
    ImageView imgvSetting;
    @Bind(R.id.imgv_head)
    SimpleDraweeView imgvHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_change_data)
    TextView tvChangeData;
    @Bind(R.id.tv_dongtai_num)
    TextView tvDongtaiNum;
    @Bind(R.id.tv_attention_num)
    TextView tvAttentionNum;
    @Bind(R.id.tv_fans_num)
    TextView tvFansNum;
    /**
     * For each order status there is a title, an icon, a count badge and a clickable container;
     * setPageData changes only the badges.
     */
    @Bind(R.id.tv_title_dfk)
    TextView tvTitleDfk;
    @Bind(R.id.imgv_dfk)
    ImageView imgvDfk;
    @Bind(R.id.tv_dfk_num)
    TextView tvDfkNum;
    @Bind(R.id.relatly_order_dfk)
    RelativeLayout relatlyOrderDfk;
    @Bind(R.id.tv_title_dxf)
    TextView tvTitleDxf;
    @Bind(R.id.imgv_dxf)
    ImageView imgvDxf;
    @Bind(R.id.tv_dxf_num)
    TextView tvDxfNum;
    @Bind(R.id.relatly_order_dxf)
    RelativeLayout relatlyOrderDxf;
    @Bind(R.id.tv_title_dpj)
    TextView tvTitleDpj;
    @Bind(R.id.imgv_dpj)
    ImageView imgvDpj;
    @Bind(R.id.tv_dpj_num)
    TextView tvDpjNum;
    @Bind(R.id.relatly_order_dpj)
    RelativeLayout relatlyOrderDpj;
    @Bind(R.id.tv_title_all)
    TextView tvTitleAll;
    @Bind(R.id.imgv_all)
    ImageView imgvAll;
    @Bind(R.id.relatly_order_all)
    RelativeLayout relatlyOrderAll;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.linerly_balance)
    LinearLayout linerlyBalance;
    @Bind(R.id.tv_mine_card)
    TextView tvMineCard;
    @Bind(R.id.linerly_card)
    LinearLayout linerlyCard;
    @Bind(R.id.linerly_punch_card)
    LinearLayout linerlyPunchCard;
    @Bind(R.id.imgv_message)
    ImageView imgvMessage;
    @Bind(R.id.linerly_dynameic)
    LinearLayout linerlyDynameic;
    @Bind(R.id.linerly_attention)
    LinearLayout linerlyAttention;
    @Bind(R.id.linerly_fans)
    LinearLayout linerlyFans;
    @Bind(R.id.linerly_bank)
    LinearLayout linerlyBank;
    @Bind(R.id.linerly_server)
    LinearLayout linerlyServer;
    @Bind(R.id.tv_message_num)
    TextView tvMessageNum;

    /**
     * Holds the last parsed page response. setPageData reads every value from it, so this field
     * must be set before that method runs.
     */
    UserCenterPageInfo userCenterPageInfo;
    UserInfo userInfo;
    /**
     * Created only in initData and used by requestData and onUserVisible without a null check, so
     * initData must run before either of them.
     */
    private User user;
    /**
     * Customer-service QQ number taken from the card info. It stays null until the first
     * successful page response, so until then the service row shows a toast instead of a dialog.
     */
    private String qq;


    @Override
    public int getLayoutId() {
        return R.layout.mine_fgt;
    }

    @Override
    public void initData() {
        user = new User();
        if(UserManger.isLogin()){
            // The cached UserInfo fills in the avatar, whose image URI is getPort(), and the name
            // before any network answer arrives.
            userInfo = UserManger.getUserInfo();
            imgvHead.setImageURI(Uri.parse(userInfo.getPort()));
            tvName.setText(userInfo.getNickname());
        }
    }

    @Override
    public void requestData() {
        if(UserManger.isLogin()){
            // The 0 passed as the last argument comes back as `what` in onSuccess, and that method
            // only handles code 0.
            user.Index(UserManger.getId(),this,0);
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if(UserManger.isLogin()){
            // The request is repeated each time the fragment becomes visible to the user, so the
            // counters and badges can refresh on every visit.
            user.Index(UserManger.getId(),this,0);
        }
    }

    @Override
    @OnClick({R.id.imgv_head,R.id.imgv_setting,R.id.tv_change_data,R.id.linerly_dynameic,R.id.linerly_card_history,
            R.id.linerly_attention,R.id.linerly_fans,R.id.relatly_order_dfk,R.id.relatly_order_dxf,R.id.relatly_order_dpj,
            R.id.relatly_order_all,R.id.linerly_balance,R.id.linerly_card,R.id.linerly_punch_card,R.id.imgv_message,
            R.id.linerly_server,R.id.linerly_bank
    })
    public void onClick(View view){
        // BaseFgt's own handling runs first for every click, before the id dispatch below.
        super.onClick(view);
        Bundle bundle;
        switch (view.getId()){
            // The avatar and the posts row fall through to the same case, opening the user's own
            // detail page with the logged-in id under "u_id".
            case R.id.imgv_head:    //个人主页
            case R.id.linerly_dynameic:
                bundle = new Bundle();
                bundle.putString("u_id", UserManger.getId());
                startActivity(UserDetailsAty.class,bundle);
                break;

            case R.id.imgv_message:    //消息
                startActivity(MessageAty.class,null);
                break;

            case R.id.linerly_fans:    //粉丝
                startActivity(FansListAty.class,null);
                break;

            case R.id.linerly_bank:    //银行
                startActivity(MineBankAty.class,null);
                break;

            case R.id.imgv_setting://设置
                startActivity(SettingAty.class,null);
                break;

            case R.id.tv_change_data:   //我的资料
                startActivity(MineDataAty.class,null);
                break;

            case R.id.linerly_attention://关注
                startActivity(AttentionListAty.class,null);
                break;

            // The three order-status rows share OrderAllStatusAty and differ only in the "type"
            // string: "1", "2" or "3". The all-orders row instead opens MineOrderAty with no
            // bundle.
            case R.id.relatly_order_dfk:    //待付款
                bundle = new Bundle();
                bundle.putString("type","1");
                startActivity(OrderAllStatusAty.class,bundle);
                break;

            case R.id.relatly_order_dxf:    //待消费
                bundle = new Bundle();
                bundle.putString("type","2");
                startActivity(OrderAllStatusAty.class,bundle);
                break;

            case R.id.relatly_order_dpj:    //待评价
                bundle = new Bundle();
                bundle.putString("type","3");
                startActivity(OrderAllStatusAty.class,bundle);
                break;

            case R.id.relatly_order_all: //全部订单
                startActivity(MineOrderAty.class,null);
                break;

            case R.id.linerly_balance://余额
                startActivity(BalanceAty.class,null);
                break;

            case R.id.linerly_card://我的卡券：
                startActivity(MineBindCardListAty.class,null);
                break;

            case R.id.linerly_card_history:
                startActivity(DakaHistoryAty.class,null);
                break;

            case R.id.linerly_punch_card://我的打卡
                startActivity(PunchCardAty.class,null);
                break;

            case R.id.linerly_server:   //客服
                // TextUtils.isEmpty treats both null and "" as empty, so a toast replaces the
                // dialog before the first page response or when the server sends no number.
                if(TextUtils.isEmpty(qq)){
                    showToast("当前暂无客服信息，无法联系");
                }else{
                    // The negative button has a null listener, so cancelling only dismisses the
                    // dialog.
                    new AlertDialog.Builder(getContext())
                            .setTitle("提示").setMessage("是否要打开QQ，联系客服")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // 跳转到临时会话页面的URL
                                        String url = "mqqwpa://im/chat?chat_type=wpa&uin="+qq;
                                        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                                        // If no installed app handles this URL scheme,
                                        // startActivity throws ActivityNotFoundException. The
                                        // catch turns that, or any other failure, into a toast.
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        showToast("暂无法打开QQ，请稍后再试");
                                    }
                                }
                            })
                            .setNegativeButton("取消",null)
                            .create().show();
                }
                break;

            default:
                break;
        }
    }


    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // Only request code 0 is parsed here, but every response, including other codes, still
        // reaches super.onSuccess afterwards.
        if(what == 0){
            userCenterPageInfo = AppJsonUtil.getObject(result,UserCenterPageInfo.class);
            userInfo = userCenterPageInfo.getUser_info();
            qq = userCenterPageInfo.getCard_info().getQq();
            // The refreshed UserInfo replaces the field and is handed to UserManger, which is the
            // same source initData reads from.
            UserManger.setUserInfo(userInfo);
            setPageData();
        }
        super.onSuccess(result, call, response, what);
    }

    // 加载数据
    private void setPageData(){
        imgvHead.setImageURI(Uri.parse(userCenterPageInfo.getUser_info().getPort()));
        tvName.setText(userCenterPageInfo.getUser_info().getNickname());
        tvDongtaiNum.setText(userCenterPageInfo.getUser_info().getDongtai());
        tvAttentionNum.setText(userCenterPageInfo.getUser_info().getFollow_count());
        tvFansNum.setText(userCenterPageInfo.getUser_info().getFans_count());
        // mesg arrives as a string, and Integer.parseInt throws NumberFormatException on
        // non-numeric text. A count of 150 shows "99", 7 shows "7" and 0 hides the badge. A
        // negative count matches no branch and leaves the badge as it was.
        int messgNum = Integer.parseInt(userCenterPageInfo.getMesg());
        if(messgNum > 99){
            tvMessageNum.setText("99");
            tvMessageNum.setVisibility(View.VISIBLE);
        }else if(messgNum>0 && messgNum<=99){
            tvMessageNum.setText(""+messgNum);
            tvMessageNum.setVisibility(View.VISIBLE);
        }else if(messgNum == 0){
            tvMessageNum.setVisibility(View.GONE);
        }

        // Counts are compared as text, so only the exact string "0" hides a badge. For example,
        // "3" shows "3", and "00" would be shown as it is.
        if(userCenterPageInfo.getOrder_info().getTo_payment_count().equals("0")){
            tvDfkNum.setVisibility(View.GONE);
        }else{
            tvDfkNum.setVisibility(View.VISIBLE);
            tvDfkNum.setText(userCenterPageInfo.getOrder_info().getTo_payment_count());
        }

        if(userCenterPageInfo.getOrder_info().getTo_consumption_count().equals("0")){
            tvDxfNum.setVisibility(View.GONE);
        }else{
            tvDxfNum.setVisibility(View.VISIBLE);
            tvDxfNum.setText(userCenterPageInfo.getOrder_info().getTo_consumption_count());
        }

        if(userCenterPageInfo.getOrder_info().getTo_evaluate_count().equals("0")){
            tvDpjNum.setVisibility(View.GONE);
        }else{
            tvDpjNum.setVisibility(View.VISIBLE);
            tvDpjNum.setText(userCenterPageInfo.getOrder_info().getTo_evaluate_count());
        }

        // The money value is shown exactly as received, with the yuan unit appended and no numeric
        // formatting.
        tvBalance.setText(userCenterPageInfo.getCard_info().getMoney()+"元");

        // sta "1" means bound, "2" under review, "3" rejected and "0" not bound. Any other value
        // leaves tvMineCard's previous text unchanged.
        if(userCenterPageInfo.getCard_info().getSta().equals("1")){
            tvMineCard.setText("已绑定");
        }else if(userCenterPageInfo.getCard_info().getSta().equals("2")){
            tvMineCard.setText("审核中");
        }else if(userCenterPageInfo.getCard_info().getSta().equals("3")){
            tvMineCard.setText("未通过");
        }else if(userCenterPageInfo.getCard_info().getSta().equals("0")){
            tvMineCard.setText("未绑定");
        }
    }
}
