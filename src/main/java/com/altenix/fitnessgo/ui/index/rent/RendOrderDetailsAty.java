/*
 * Shows the details of one rental order and lets the user cancel single cards in it. initData
 * prepares the adapters, which start on empty lists, and attaches the listeners. requestData sends
 * the detail request. onSuccess handles each reply by its request tag: 0 fills the screen, 2 loads
 * the cancel reasons and opens the dialog, and 3 removes the cancelled card. intoActivity starts a
 * cancellation by storing the chosen card, fetching the reasons if none are loaded yet, and then
 * showing the dialog.
 */
package com.altenix.fitnessgo.ui.index.rent;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.DateTool;
import com.android.frame.util.Toolkit;
import com.android.frame.view.dialog.NiftyDialogBuilder;
import com.android.frame.view.linearlistview.LinearListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.CancleCauseAdapter;
import com.altenix.fitnessgo.adapter.GuessLoveAdapter;
import com.altenix.fitnessgo.adapter.RentOrderCardAdapter;
import com.altenix.fitnessgo.bean.GuessLoveItem;
import com.altenix.fitnessgo.bean.OrderCardItem;
import com.altenix.fitnessgo.bean.RendOrderDetailsBean;
import com.altenix.fitnessgo.http.Balance;
import com.altenix.fitnessgo.ui.circle.UserDetailsAty;
import com.altenix.fitnessgo.utils.UserManger;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RendOrderDetailsAty extends BaseActivity {
    /**
     * Built once by initCancleDialog and reused on later cancellations.
     */
    private NiftyDialogBuilder cancleDialog;//取消理由
    private Balance balance;

    /**
     * Set in intoActivity before the dialog opens. The confirm button sends its id, and reply 3
     * removes this same object from cardList.
     */
    private OrderCardItem item;//临时item
    /**
     * Stays null until reply 2 arrives. intoActivity checks it to decide whether the reasons still
     * have to be fetched.
     */
    private List<String> cancleCause;//取消原因列表
    /**
     * These list objects are shared with the adapters, so they are changed in place and never
     * reassigned.
     */
    private List<OrderCardItem> cardList;
    private List<GuessLoveItem> loveList;
    private RentOrderCardAdapter cardAdapter;
    private GuessLoveAdapter loveAdapter;
    private RendOrderDetailsBean rendOrderDetailsBean;
    /**
     * Read from the "order_num" intent extra and sent with the detail request.
     */
    private String order_num;

    /**
     * Package-private so the view binder can assign these fields.
     */
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.imgv_pic)
    SimpleDraweeView imgvPic;
    @Bind(R.id.imgv_icon)
    SimpleDraweeView imgvIcon;
    @Bind(R.id.listview_card)
    LinearListView listviewCard;
    @Bind(R.id.listview_love)
    LinearListView listviewLove;
    @Bind(R.id.linerly_details)
    LinearLayout linerlyDetails;
    @Bind(R.id.checkbox_details)
    CheckBox checkboxDetails;
    @Bind(R.id.tv_gym_name)
    TextView tvGymName;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.linerly_phone)
    LinearLayout linerlyPhone;
    @Bind(R.id.tv_rent_name)
    TextView tvRentName;
    @Bind(R.id.tv_pay_time)
    TextView tvPayTime;
    @Bind(R.id.tv_all_price)
    TextView tvAllPrice;

    @Override
    public int getLayoutId() {
        return R.layout.rent_order_details_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "订单详情");

        balance = new Balance();
        // If the extra is missing this is null, and null is what the request sends.
        order_num = getIntent().getStringExtra("order_num");
        cardList=new ArrayList<>();
        cardAdapter=new RentOrderCardAdapter(this,cardList,R.layout.rent_order_card_item);
        listviewCard.setAdapter(cardAdapter);

        loveList=new ArrayList<>();
        loveAdapter=new GuessLoveAdapter(this,loveList,R.layout.lend_love_item);
        listviewLove.setAdapter(loveAdapter);

        // The checkbox shows or hides the detail panel. Its text names the next action: "收起详情"
        // while the panel is open and "查看详情" while it is hidden.
        checkboxDetails.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkboxDetails.setText("收起详情");
                    linerlyDetails.setVisibility(View.VISIBLE);
                } else {
                    checkboxDetails.setText("查看详情");
                    linerlyDetails.setVisibility(View.GONE);
                }
            }
        });



        // Tapping a recommended entry opens UserDetailsAty, passing that entry's id under "u_id".
        listviewLove.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                bundle.putString("u_id",loveAdapter.getItem(position).getId());
                startActivity(UserDetailsAty.class,bundle);
            }
        });

    }

    @Override
    public void requestData() {
        showLoadingContent();
        Logger.i("请求参数"+UserManger.getId()+"/"+order_num);
        // Tag 0 sends this reply to the first branch of onSuccess.
        balance.zk_details(UserManger.getId(),order_num, this,0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if(what==0){
            // The code below calls getGym() and getOrder_info() directly, without a null check.
            rendOrderDetailsBean=AppJsonUtil.getObject(result,RendOrderDetailsBean.class);

            imgvPic.setImageURI(Uri.parse(rendOrderDetailsBean.getGym().getThum()));
            imgvIcon.setImageURI(Uri.parse(rendOrderDetailsBean.getGym().getTouxiang()));

            tvGymName.setText(rendOrderDetailsBean.getGym().getName());
            tvOrderNumber.setText(rendOrderDetailsBean.getOrder_info().getZ_munber());
            // An empty phone hides the whole phone row. Otherwise the number is shown, masked or
            // unchanged.
            if(TextUtils.isEmpty(rendOrderDetailsBean.getOrder_info().getPhone())){
                linerlyPhone.setVisibility(View.GONE);
            }else if(Toolkit.isMobile(rendOrderDetailsBean.getOrder_info().getPhone())){
                // Masks the middle digits of a mobile number. For example, "12345678901" is shown
                // as "123****8901". Any other number is shown unchanged.
                tvPhone.setText(rendOrderDetailsBean.getOrder_info().getPhone().substring(0,3)+"****"+
                        rendOrderDetailsBean.getOrder_info().getPhone().substring(7,11));
            }else {
                tvPhone.setText(rendOrderDetailsBean.getOrder_info().getPhone());
            }

            tvRentName.setText(rendOrderDetailsBean.getOrder_info().getZkr());

            // A creation time is converted only when one is present. Otherwise the field is
            // cleared so no earlier text remains.
            if(!TextUtils.isEmpty(rendOrderDetailsBean.getOrder_info().getCjtime())){
                tvPayTime.setText(DateTool.timestampToStrTime(rendOrderDetailsBean.getOrder_info().getCjtime(),""));
            }else {
                tvPayTime.setText("");
            }

            tvAllPrice.setText("¥ "+rendOrderDetailsBean.getOrder_info().getTotal_money());

            // Clearing before addAll makes a repeated reply replace the cards instead of adding to
            // them. The same applies to loveList below.
            cardList.clear();
            cardList.addAll(rendOrderDetailsBean.getOrder());
            cardAdapter.notifyDataSetChanged();

            loveList.clear();
            loveList.addAll(rendOrderDetailsBean.getCoach());
            loveAdapter.notifyDataSetChanged();
        }else if(what==2){
            // If the dialog does not exist yet, initCancleDialog builds it and shows it itself. An
            // existing dialog is shown as it is, with the reason list it was built from.
            cancleCause=AppJsonUtil.getArrayList(result,String.class);
            if(cancleDialog==null){
                initCancleDialog();
            }else {
                cancleDialog.show();
            }
        }else if(what==3){
            // Displays the server's message, then drops the cancelled card from the list by object
            // equality.
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            cardList.remove(item);
            cardAdapter.notifyDataSetChanged();
        }

        // The base handler runs after this class's branches.
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void intoActivity(Object object, int what) {
        super.intoActivity(object, what);
        if(what==0){
            // Stored first so the refund that is confirmed later refers to this card.
            item= (OrderCardItem) object;
            // With no reasons loaded, tag 2 fetches them behind a loading dialog, and that reply
            // opens the dialog. Otherwise the loaded reasons are reused at once.
            if(Toolkit.listIsEmpty(cancleCause)){
                showLoadingDialog("");
                balance.restate_seven(this,2);
            }else {
                if(cancleDialog==null){
                    initCancleDialog();
                }else {
                    cancleDialog.show();
                }
            }
        }
    }

    /**
     * Needs cancleCause to be loaded already, since the adapter is built from it. Builds the
     * dialog and shows it straight away.
     */
    private void initCancleDialog(){
        View view= LayoutInflater.from(this).inflate(R.layout.dialog_order_cancle_layout,null);
        cancleDialog=new NiftyDialogBuilder(this);
        cancleDialog.setND_AddCustomView(view);
        ListView listView= view.findViewById(R.id.listview);
        // Keeps track of the chosen reason index, where -1 means nothing has been chosen yet.
        final CancleCauseAdapter adapter=new CancleCauseAdapter(this,cancleCause,R.layout.cancle_order_cause_item);
        listView.setAdapter(adapter);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.imgv_close:
                        cancleDialog.dismiss();
                        break;
                    case R.id.fbtn_confirm:
                        // With no reason chosen, nothing is sent and the dialog stays open.
                        if(adapter.getChooseIndex()==-1){
                            showToast("请先选择取消原因");
                        }else {
                            // Takes the reason text at the chosen index and sends the refund for
                            // item under tag 3. The dialog closes without waiting for the reply.
                            String refund_reason=adapter.getItem(adapter.getChooseIndex());
                            showLoadingDialog("");
                            balance.refund(UserManger.getId(),
                                    item.getId(),
                                    refund_reason,
                                    RendOrderDetailsAty.this,3);
                            cancleDialog.dismiss();
                        }
                        break;
                }
            }
        };
        view.findViewById(R.id.imgv_close).setOnClickListener(onClickListener);
        view.findViewById(R.id.fbtn_confirm).setOnClickListener(onClickListener);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the tapped row as the choice and redraws the list so the selection
                // shows.
                adapter.setChooseIndex(position);
                adapter.notifyDataSetChanged();
            }
        });

        // Showing the dialog here means the first call both builds it and displays it.
        cancleDialog.show();
    }
}
