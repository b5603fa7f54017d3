/*
 * Lets the user pick days on which to lend out a gym card at a daily price, and hands them back to
 * the caller. initData reads g_id and money from the intent. requestData, and every onResume after
 * the first, then calls balance.Testing with what=0. onSuccess parses that reply into
 * lendCardPageInfo and rebuilds the calendar grid from its riqi list. On confirm, the screen
 * either returns the chosen dates and the card id with RESULT_OK, or, depending on the card's sta
 * value, offers a dialog that leads to BindCardAty.
 */
package com.altenix.fitnessgo.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.dialog.MaterialDialog;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.LendCalendarAdapter;
import com.altenix.fitnessgo.bean.LendCardPageInfo;
import com.altenix.fitnessgo.bean.LendOnceTimeInfo;
import com.altenix.fitnessgo.http.Balance;
import com.altenix.fitnessgo.ui.index.lend.BindCardAty;
import com.altenix.fitnessgo.utils.CalendarHelper;
import com.altenix.fitnessgo.utils.UserManger;

import okhttp3.Call;
import okhttp3.Response;

//出租日期界面
public class LendCardDateAty extends BaseActivity {

    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    private CalendarHelper calendarHelper;
    private LendCalendarAdapter adapter;//日历控件
    private String g_id,money;
    private Balance balance;
    /**
     * Set to true only at the end of the first onResume, so the request made in requestData is not
     * sent twice on start.
     */
    private boolean isResume;//标记是否已经走完了生命周期
    private LendCardPageInfo lendCardPageInfo;

    @Override
    public int getLayoutId() {
        return R.layout.rent_card_date_aty;
    }

    @Override
    public void initData() {
        g_id=getIntent().getStringExtra("g_id");
        money=getIntent().getStringExtra("money");
        // Html.fromHtml renders the font tag, so only the price part of the title appears in the
        // orange colour.
        tvTitle.setText(Html.fromHtml("出租<font color = \"#FDAE31\">¥"+money+"/人/天</font>"));
        balance=new Balance();
        calendarHelper=new CalendarHelper();
        // The header shows the helper's current year and month in the form "Y年M月". It is set once
        // here and is not changed by the reply.
        tvDate.setText(calendarHelper.getNowYear()+"年"+calendarHelper.getNowMonth()+"月");
    }

    @Override
    public void requestData() {
        showLoadingContent();
        // what=0 tags this request, so onSuccess can tell its reply from any other.
        balance.Testing(UserManger.getId(),g_id,this,0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is skipped because the initial load is requestData's request. Later
        // checks reload the page with the same what=0, so a new binding's state shows.
        if (isResume){
            balance.Testing(UserManger.getId(),g_id,this,0);
        }
        isResume=true;
    }

    @Override
    @OnClick({R.id.imgv_back, R.id.tv_confirm})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.imgv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Sta "1" means the card can be lent; every other value goes to toBindCard. Before
                // the page has arrived there is no date to choose.
                if(lendCardPageInfo==null||lendCardPageInfo.getImg().getSta().equals("1")){
                    //可以出租
                    String datetime=getDatetime();
                    // getDatetime gives "" both when no day is chosen and when the page has not
                    // loaded, so both cases end in this toast.
                    if(TextUtils.isEmpty(datetime)){
                        showToast("请先选择出租时间");
                    }else{
                        Intent intent=new Intent();
                        intent.putExtra("datetime",datetime);
                        // The card id comes from the page's img part, the same object whose sta
                        // decided that lending is allowed.
                        intent.putExtra("card_id",lendCardPageInfo.getImg().getId());
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }else{
                    //携带g_id和type=0 跳转到绑定健身卡界面
                    toBindCard();
                }
                break;
        }
    }

    //获取选择的时间
    public String getDatetime(){
        // Joins the dates of the chosen riqi entries, in list order, with commas. For example,
        // choosing d1 and d3 gives "d1,d3". The first date is appended without a separator, so the
        // result never starts or ends with a comma.
        StringBuffer stringBuffer=new StringBuffer();
        if(lendCardPageInfo==null){
            return "";
        }
        for (LendOnceTimeInfo onceTimeInfo:lendCardPageInfo.getRiqi()) {
            if(onceTimeInfo.isChoose()){
                if(stringBuffer.length()==0){
                    stringBuffer.append(onceTimeInfo.getDate());
                }else{
                    stringBuffer.append(","+onceTimeInfo.getDate());
                }
            }
        }
        return stringBuffer.toString();
    }

    //提示是否要进入绑定健身卡界面
    private void toBindCard() {
        //显示弹窗信息 sta=0 表示没有这家健身房的卡
        if(lendCardPageInfo.getImg().getSta().equals("0")||lendCardPageInfo.getImg().getSta().equals("3")){

            // For sta "0" or "3", this dialog asks whether to bind a card. Confirm opens
            // BindCardAty with request code 100, carrying g_id, the gym's name and address from
            // info, and type "0". Cancel closes this page.
            new MaterialDialog(this)
                    .setMDTitle("提示")
                    .setMDMessage("该健身房未搜索到健身卡、是否去绑定")
                    .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            Bundle bundle=new Bundle();
                            bundle.putString("g_id",g_id);
                            bundle.putString("name",lendCardPageInfo.getInfo().getName());
                            bundle.putString("address",lendCardPageInfo.getInfo().getAdds());
                            bundle.putString("type","0");
                            // When BindCardAty returns, this activity resumes, and the onResume
                            // reload fetches the card's new sta.
                            startActivityForResult(BindCardAty.class,bundle,100);
                        }
                    })
                    .setMDCancelBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            finish();
                        }
                    }).show();
        }else if(lendCardPageInfo.getImg().getSta().equals("2")){
            // sta "2" only shows a notice, with no button callbacks, and the page stays open. Any
            // sta other than "0", "1", "2" or "3" leads to nothing on confirm.
            new MaterialDialog(this)
                    .setMDTitle("提示")
                    .setMDMessage("该健身房的健身卡正在审核中、暂不可出租")
                    .show();
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if(what==0){
            // Replaced on every what=0 reply, so the confirm checks always use the latest page.
            lendCardPageInfo= AppJsonUtil.getObject(result,LendCardPageInfo.class);
            tvNotice.setText(lendCardPageInfo.getMess());
            // A fresh adapter is built from calendarHelper's page days on each reply. The helper
            // and the riqi list are then given to it before it is attached to the grid.
            adapter=new LendCalendarAdapter(this,calendarHelper.getPagedays(),R.layout.lend_or_rent_calendar_item);
            adapter.setCalendarHelper(calendarHelper);
            adapter.setTimeList(lendCardPageInfo.getRiqi());
            gridView.setAdapter(adapter);
        }
        super.onSuccess(result, call, response, what);
    }
}
