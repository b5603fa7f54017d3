/*
 * Runs the home map screen. It shows the user's own position and nearby gyms as AMap markers, lets
 * the user search gyms by keyword, pick one and place a rent or lend order for it, and opens an
 * external navigation app toward a tapped gym. initData sets up the map and locates the user, and
 * either location outcome centers the camera and requests nearby gyms. Every network reply returns
 * to onSuccess or onError with a what code (0 nearby gyms, 1 search matches, 2 rent order, 3 lend
 * order, 4 user info, 5 card count) that picks the branch. Two pieces of state drive the rest:
 * item, the gym picked from search, feeds the bottom rent/lend panel, while itemMarker, the last
 * tapped marker, feeds the info window and navigation.
 */
package com.altenix.fitnessgo.ui.index;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.DensityUtils;
import com.android.frame.view.dialog.FormBotomDialogBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.IndexSearchAdapter;
import com.altenix.fitnessgo.bean.FitnessBean;
import com.altenix.fitnessgo.bean.UserInfo;
import com.altenix.fitnessgo.http.Balance;
import com.altenix.fitnessgo.http.Index;
import com.altenix.fitnessgo.http.Register;
import com.altenix.fitnessgo.ui.BaseFgt;
import com.altenix.fitnessgo.ui.index.lend.LendPublishResultAty;
import com.altenix.fitnessgo.ui.index.lend.MeLendCardAty;
import com.altenix.fitnessgo.ui.index.rent.MeRentCardAty;
import com.altenix.fitnessgo.ui.index.rent.RentConfirmOrderAty;
import com.altenix.fitnessgo.ui.mine.setting.ChangBindPhoneAty;
import com.altenix.fitnessgo.utils.MarkerIconUtils;
import com.altenix.fitnessgo.utils.MyLocationUtil;
import com.altenix.fitnessgo.utils.UserManger;
import com.altenix.fitnessgo.view.CenterEditText;

import info.hoang8f.widget.FButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The fragment is itself the map's marker-click, info-window-click, info-window adapter and
 * map-click listener, and initData registers it for all four.
 */
public class IndexFgt extends BaseFgt implements AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener,AMap.InfoWindowAdapter,AMap.OnMapClickListener {

    @Bind(R.id.imgv_search)
    ImageView imgvSearch;
    @Bind(R.id.radiobtn_rent)
    RadioButton radiobtnRent;
    @Bind(R.id.radiobtn_lend)
    RadioButton radiobtnLend;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    @Bind(R.id.imgv_confirm)
    ImageView imgvConfirm;
    @Bind(R.id.linerly_rent_lend)
    LinearLayout linerlyRentLend;
    @Bind(R.id.imgv_reduce)
    ImageView imgvReduce;
    @Bind(R.id.tv_man_num)
    TextView tvManNum;
    @Bind(R.id.imgv_add)
    ImageView imgvAdd;
    @Bind(R.id.linerly_day)
    LinearLayout linerlyDay;
    @Bind(R.id.imgv_richscan)
    ImageView imgvRichscan;
    @Bind(R.id.linerly_info)
    LinearLayout linerlyInfo;
    @Bind(R.id.edit_search)
    CenterEditText editText;
    @Bind(R.id.tv_days)
    TextView tvDays;
    @Bind(R.id.imgv_back)
    ImageView imgvBack;
    @Bind(R.id.imgv_clear)
    ImageView imgvClear;
    @Bind(R.id.relatly_edit)
    RelativeLayout relatlyEdit;// 搜索

    private List<FitnessBean> list;// 地图上锚点集合
    /**
     * Draws a picture from an image address onto an existing marker; it is used for the user's own
     * marker and for every gym marker.
     */
    private MarkerIconUtils markerIconUtils;
    private boolean isLend;// true  出租出卡      false  租借

    /**
     * Backs searchAdapter. onSuccess clears and refills this list in place with each search reply,
     * so the adapter keeps pointing at the same list.
     */
    private List<FitnessBean> searchList;
    private IndexSearchAdapter searchAdapter;
    /**
     * Built lazily by the first search reply and reused afterwards. It stays null until then,
     * which afterTextChanged checks before dismissing.
     */
    private PopupWindow searchPopwindow;
    /**
     * Number of people for a rent order. imgv_reduce keeps it at 1 or more, and imgv_confirm sends
     * it as a string. Picking another gym does not reset it.
     */
    private int peopleNum = 1;
    /**
     * Day labels are kept separately per mode, so switching the radio group shows the choice made
     * for that mode. Both return to the placeholder when a new gym is picked from search.
     */
    private String rentDay = "天数";
    private String lendDays = "天数";
    /**
     * Sends the nearby, search and card-count requests. Each reply comes back to this fragment's
     * onSuccess or onError with the what code passed in.
     */
    private Index index;
    /**
     * The gym picked in the search popup. The day picker, the confirm button and the lend result
     * screen all read it, so those actions assume a gym was picked first.
     */
    private FitnessBean item;
    /**
     * Values returned by the date pickers. An empty or null value means no days were chosen, and
     * imgv_confirm then shows a toast instead of ordering.
     */
    private String make_date,card_id,datetime;
    /**
     * Built on the first tap of the navigation text and reused afterwards.
     */
    private FormBotomDialogBuilder naviDialog;
    /**
     * False until requestData runs once. The first call only sets it, because initData's location
     * callback already starts the first nearby request.
     */
    private boolean isRequested;
    /**
     * Registered in initData and unregistered in onDestroy.
     */
    private ChangeHeadReceiver changeHeadReceiver;
    private AMap aMap;
    /**
     * myMarker is the user's own marker and has no attached bean. itemMarker is the last gym
     * marker the user tapped, and both the card-count reply and navigation read its bean.
     */
    private Marker myMarker,itemMarker;
    /**
     * The gym markers that initMarkers added last. A reload takes them off the map first.
     */
    private List<Marker> gymMarkers = new ArrayList<>();
    private MarkerOptions markerOption;
    /**
     * The user's position, used for the distance text. The location callback sets it, or render
     * fills it from the saved location if a window is drawn first.
     */
    private LatLng mlatLng;
    @Override
    public int getLayoutId() {
        return R.layout.index_fgt;
    }

    /**
     * Order matters here: the receiver and the request object exist before the location callback
     * can fire, and the map is fetched before any marker is added.
     */
    @Override
    public void initData() {
        markerIconUtils = new MarkerIconUtils(getContext());
        //注册更换头像的广播
        changeHeadReceiver = new ChangeHeadReceiver();
        IntentFilter intentFilter=new IntentFilter("CHANGE_HEAD");
        // From here on, any CHANGE_HEAD broadcast triggers a user-info request; onDestroy removes
        // this receiver.
        getActivity().registerReceiver(changeHeadReceiver,intentFilter);

        index = new Index();
        list = new ArrayList<>();
        //初始化地图
        if(aMap==null) {
            // The map is looked up from the child fragment only once; later calls reuse the
            // instance.
            aMap = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMap();
        }
        //定位用户位置
        new MyLocationUtil(getContext(), new MyLocationUtil.MyLocationListener() {
            @Override
            public void successLocation(double lat, double lon, AMapLocation aMapLocation) {
                //定位成功
                myMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(lat, lon)).icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.location_marker)));
                myMarker.setTitle("我的位置");
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lon)));
                aMap.moveCamera(CameraUpdateFactory.zoomTo(14f));
                mlatLng = new LatLng(lat,lon);
                ((BaseActivity)getContext()).intoActivity(null,0);
                //开始请求周围健身房
                showLoadingContentDialog();
                // The reply arrives in onSuccess under what 0, which builds the gym markers and
                // redraws the own marker's icon.
                index.index(IndexFgt.this,0);
            }

            @Override
            public void error() {
                //定位失败
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(UserManger.getLat(), UserManger.getLng())));
                aMap.moveCamera(CameraUpdateFactory.zoomTo(14f));
                mlatLng = new LatLng(UserManger.getLat(), UserManger.getLng());
                myMarker = aMap.addMarker(new MarkerOptions().position(mlatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker)));
                myMarker.setTitle("我的位置");
                showToast("定位失败");
                ((BaseActivity)getContext()).intoActivity(null,0);
                // The failure branch redraws the own marker's icon right away; onSuccess under
                // what 0 redraws it again once the gyms arrive.
                setMyMarkerIcon();
                //开始请求周围健身房
                showLoadingContentDialog();
                index.index(IndexFgt.this,0);
            }
        });
        aMap.setOnMarkerClickListener(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//隐藏定位按钮
        aMap.setMyLocationEnabled(true);// 显示定位蓝点
        aMap.setOnInfoWindowClickListener(this);// 设置点击infoWindow事件监听器
        aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
        aMap.setOnMapClickListener(this);
        setLendOrRent();
        setAutoTvListener();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when initData created the receiver, because unregistering a receiver
        // that was never registered throws.
        if(changeHeadReceiver!=null) {
            getActivity().unregisterReceiver(changeHeadReceiver);
        }
    }
    /**
     * Uses the avatar address stored on the current user info. myMarker must already exist, so
     * this only works after the location callback has run.
     */
    private void setMyMarkerIcon(){
        //更改我的位置图片
        markerIconUtils.setMarkerIcon(myMarker, UserManger.getUserInfo().getPort(), 0);
    }
    /**
     * Builds the search list and adapter here. The popup that shows them is only created when the
     * first reply arrives.
     */
    private void setAutoTvListener() {
        searchList = new ArrayList<>();
        searchAdapter = new IndexSearchAdapter(getContext(), searchList, R.layout.textview_layout);

        //搜索框自动监听事件
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            // Every edit sends a request. Clearing the field closes the popup, and any other text
            // sends a fuzzy search under what 1.
            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString();// 搜索关键字
                if (TextUtils.isEmpty(key)) {
                    if (searchPopwindow != null) {
                        searchPopwindow.dismiss();// 关闭搜索框
                    }
                } else {
                    index.lickname(key, IndexFgt.this, 1);
                }
            }
        });
        //右下角搜索按钮
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // The keyboard's search key hides the keyboard and sends the current text again behind
            // a loading dialog; an empty field sends nothing. Returning false leaves the event
            // unconsumed, so the editor's default handling still runs.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String q = editText.getText().toString();
                    if (!TextUtils.isEmpty(q)) {
                        showLoadingDialog("");
                        index.lickname(q, IndexFgt.this, 1);
                    }
                }return false;
            }
        });
    }

    /**
     * Each mode sets different backgrounds on the day and info rows, sets isLend and restores the
     * day label saved for that mode.
     */
    private void setLendOrRent() {
        //正式租卡或出租出卡
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobtn_rent:
                        //租卡
                        linerlyDay.setBackgroundDrawable(new ColorDrawable());
                        linerlyInfo.setBackgroundResource(R.drawable.shape_round_white_t_5);
                        isLend = false;
                        tvDays.setText(rentDay);
                        break;
                    case R.id.radiobtn_lend:
                        //出卡
                        linerlyDay.setBackgroundResource(R.drawable.shape_round_whitle_right_5);
                        linerlyInfo.setBackgroundResource(R.drawable.shape_round_gray_t_5);
                        isLend = true;
                        tvDays.setText(lendDays);
                        break;
                }
            }
        });
    }

    /**
     * Reloads nearby gyms on every call after the first. The first call is skipped because
     * initData's location callback sends that request.
     */
    @Override
    public void requestData() {
        if(isRequested){
            showLoadingContentDialog();
            index.index(this, 0);
        }
        isRequested = true;
    }

    /**
     * Only successful results are read. Request 100 comes from the lend date picker and 200 from
     * the rent picker, matching the codes used by the linerly_day click.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                card_id = data.getStringExtra("card_id");
                datetime = data.getStringExtra("datetime");
                // The day count is the number of comma-separated dates: "a,b,c" gives 3 and the
                // label "3天", and a value without a comma counts as one day.
                int days = 1;
                if(datetime.contains(",")) {
                    days = datetime.split(",").length;
                }
                lendDays = days + "天";
                tvDays.setText(lendDays);
            } else if (requestCode == 200) {
                // The rent picker returns only the dates, counted the same way; card_id is not
                // touched here.
                make_date = data.getStringExtra("make_date");
                int days = 1;
                if(make_date.contains(",")) {
                    days = make_date.split(",").length;
                }
                rentDay = days + "天";
                tvDays.setText(rentDay);
            }
        }
    }

    @Override
    @OnClick({R.id.imgv_back, R.id.imgv_richscan, R.id.imgv_clear,
            R.id.edit_search, R.id.imgv_search, R.id.imgv_reduce, R.id.imgv_add, R.id.linerly_day, R.id.imgv_confirm,
            R.id.linerly_rent_lend})
    public void onClick(View view) {
        // The base class handles the click first; the switch then acts on the ids listed in the
        // annotation.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.imgv_back:
                // Closes the rent/lend panel and also hides the search icon.
                linerlyRentLend.setVisibility(View.GONE);
                imgvSearch.setVisibility(View.GONE);
                break;
            case R.id.imgv_richscan:
                //扫码
                startActivity(ScanCodeAty.class, null);
                break;
            case R.id.edit_search:
                if (TextUtils.isEmpty(editText.getText())) {
                    editText.setHint("请输入您要搜索的健身房");
                }
                break;
            case R.id.imgv_clear:
                editText.setText("");
                editText.setHint("请输入您要搜索的健身房");
                break;
            // Opens the search bar in place of the icon.
            case R.id.imgv_search:
                relatlyEdit.setVisibility(View.VISIBLE);
                imgvSearch.setVisibility(View.GONE);
                break;
            // Headcount changes only in rent mode. Reducing stops at 1: from 2 it goes to 1, and
            // from 1 it stays 1 while the label is rewritten anyway.
            case R.id.imgv_reduce:
                //减少人数
                if(!isLend) {
                    if (peopleNum > 1) {
                        peopleNum--;
                    }
                    tvManNum.setText(peopleNum + "");
                }
                break;
            case R.id.imgv_add:
                // No upper limit is applied to the headcount.
                if(!isLend) {
                    //增加人数
                    peopleNum++;
                    tvManNum.setText(peopleNum + "");
                }
                break;
            // Opens the date picker for the current mode with the picked gym's id and that mode's
            // price. Requests 100 and 200 are answered in onActivityResult.
            case R.id.linerly_day:
                //天数
                Bundle bundle = new Bundle();
                bundle.putString("g_id",item.getId());

                if (isLend) {
                    bundle.putString("money",item.getZk_money());
                    startActivityForResult(LendCardDateAty.class, bundle, 100);
                }else {
                    bundle.putString("money",item.getRent_money());
                    startActivityForResult(RentCardDateAty.class, bundle, 200);
                }
                break;
            case R.id.imgv_confirm:
                // Lend mode needs the card and dates from picker 100 and sends a lend order under
                // what 3. Rent mode needs the dates from picker 200 and sends a rent order with
                // the headcount under what 2.
                if (isLend) {
                    if(TextUtils.isEmpty(datetime)) {
                        showToast("请先选择出租天数");
                    }else {
                        showLoadingDialog("");
                        new Balance().Single_lease(card_id,UserManger.getId(),item.getId(),datetime,IndexFgt.this,3);
                    }
                } else {
                    if(TextUtils.isEmpty(make_date)) {
                        showToast("请先选择租卡天数");
                    }else {
                        showLoadingDialog("");
                        new Balance().make_card(UserManger.getId(),item.getId(), peopleNum + "", make_date, this, 2);
                    }
                }
                break;
        }
    }

    /**
     * Tapping empty map closes the open gym window, if there is one, and hides the bottom panel.
     */
    @Override
    public void onMapClick(LatLng arg0) {
        if(itemMarker!=null){
            if(itemMarker.isInfoWindowShown()){
                itemMarker.hideInfoWindow();
            }
        }
        linerlyRentLend.setVisibility(View.GONE);
    }

    /**
     * For a failed rent order whose reply carries sfbd equal to "0", opens the phone-binding
     * screen. isShowToast is cleared while the base handler runs and set back to true afterwards,
     * so later errors behave as before.
     */
    @Override
    public void onError(String result, Call call, Response response, int what) {
        if(what==2){
            if(AppJsonUtil.getString(result,"sfbd").equals("0")){
                //未绑定
                isShowToast = false;
                startActivity(ChangBindPhoneAty.class,null);
            }
        }
        super.onError(result, call, response, what);
        isShowToast = true;
    }

    /**
     * Branches on the what code of the finished request, then passes the reply to the base class.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            //周围健身房
            list.clear();
            // Replaces the previous nearby list. initMarkers then removes the old gym markers
            // before adding one marker per entry.
            list.addAll(AppJsonUtil.getArrayList(result, FitnessBean.class));
            initMarkers();
            setMyMarkerIcon();
        } else if (what == 1) {
            //模糊匹配
            searchList.clear();
            searchList.addAll(AppJsonUtil.getArrayList(result, FitnessBean.class));
            // The first reply builds and shows the popup. Later replies reuse it, show it again
            // under the field and refresh the adapter over the refilled list.
            if (searchPopwindow == null) {
                initSearchWindow();
            } else {
                searchPopwindow.showAsDropDown(editText);
                searchAdapter.notifyDataSetChanged();
            }
        } else if (what == 2) {
            //租卡
            Bundle bundle = new Bundle();
            // The order number is read from the reply key z_nunber and passed on as order_num.
            bundle.putString("order_num",AppJsonUtil.getString(result,"z_nunber"));
            startActivity(RentConfirmOrderAty.class,bundle);
        } else if (what == 3) {
            //出租出卡
            Bundle bundle = new Bundle();
            // Takes the name and id from the search-picked gym and the avatar and release number
            // from the reply.
            bundle.putString("name",item.getName());
            bundle.putString("img",AppJsonUtil.getString(result,"touxiang"));
            bundle.putString("release_num",AppJsonUtil.getString(result,"release_num"));
            bundle.putString("g_id",item.getId());
            startActivity(LendPublishResultAty.class,bundle);
        } else if(what == 4){
            //获取个人信息　更换地图上的头像
            UserInfo userInfo = UserManger.getUserInfo();
            // Stores the new avatar address in the saved user info and as the head URL, then
            // redraws the own marker with it.
            userInfo.setPort(AppJsonUtil.getString(result,"port"));
            UserManger.setUserInfo(userInfo);
            UserManger.setMyHeadUrl(userInfo.getPort());
            setMyMarkerIcon();
        } else if(what == 5){
            //点击锚点的可租卡数
            FitnessBean bean = (FitnessBean) itemMarker.getObject();
            // onMarkerClick set itemMarker before this request went out. The count is stored on
            // the marker's own bean, and showInfoWindow then makes render read it into the
            // card-count text.
            bean.setSurplus(AppJsonUtil.getString(result,"total_card"));
            itemMarker.showInfoWindow();
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(itemMarker.getPosition()));
        }
        super.onSuccess(result, call, response, what);
    }

    private void initSearchWindow() {
        // The popup matches the search field's width and sizes its height to the list.
        searchPopwindow = new PopupWindow(editText.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.index_search_window, null);
        ListView listView = view.findViewById(R.id.listview);
        searchPopwindow.setContentView(view);
        listView.setAdapter(searchAdapter);
        searchPopwindow.setOutsideTouchable(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Picking a result makes it the current gym. The keyboard closes, the camera centers
            // on the gym at zoom 20, its name becomes the hint, every day choice from a previous
            // gym is reset and the bottom panel appears. Any open marker window is closed.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                item = searchList.get(position);
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                searchPopwindow.dismiss();
                // getWeidu is passed as the latitude and getJingdu as the longitude, the same
                // order used by initMarkers and render.
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Double.parseDouble(item.getWeidu()),
                        Double.parseDouble(item.getJingdu()))));
                aMap.moveCamera(CameraUpdateFactory.zoomTo(20.0f));
                editText.setText("");
                editText.setHint(item.getName());
                //初始化天数
                rentDay = "天数";
                // Resetting these makes imgv_confirm refuse to order until new dates are chosen
                // for this gym.
                lendDays = "天数";
                make_date = "";
                card_id = "";
                datetime = "";
                tvDays.setText("天数");
                initBottomView();
                if(itemMarker!=null){
                    itemMarker.hideInfoWindow();
                }
            }
        });
        searchPopwindow.showAsDropDown(editText);
    }
    /**
     * Sets the two radio labels and slides the panel in only when it was hidden, so picking
     * another gym while the panel is open does not replay the animation.
     */
    private void initBottomView() {
        radiobtnRent.setText("我要租卡");
        radiobtnLend.setText("我要出租");
        if(linerlyRentLend.getVisibility()!= View.VISIBLE){
            animLinerlyRL();
        }
        linerlyRentLend.setVisibility(View.VISIBLE);
    }

    /**
     * Old gym markers are removed first, so a reload does not stack duplicates. Each new marker
     * carries its FitnessBean as its object, which onMarkerClick and render read back. The own
     * marker has no object, and that is how those methods tell it apart.
     */
    private void initMarkers() {
        for (Marker marker : gymMarkers) {
            marker.remove();
        }
        gymMarkers.clear();
        for (FitnessBean fitnessBean : list) {
            Marker marker = aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(fitnessBean.getWeidu()),Double.parseDouble(fitnessBean.getJingdu())))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.imgv_location_orange)));
            marker.setTitle(fitnessBean.getName());
            marker.setObject(fitnessBean);
            // The orange drawable is only the starting icon; markerIconUtils then sets the gym's
            // picture on the marker.
            markerIconUtils.setMarkerIcon(marker,fitnessBean.getTouxiang(),1);
            gymMarkers.add(marker);
        }
    }

    /**
     * Returns a whole custom window. The background is an empty drawable so only the layout shows,
     * and the window is shifted 20 pixels down.
     */
    @Override
    //消除地图默认的信息窗口
    public View getInfoWindow(final Marker marker) {
        View infoContent = LayoutInflater.from(getContext()).inflate(R.layout.index_window_layout, null);
        infoContent.setBackgroundDrawable(new ColorDrawable());
        infoContent.setTranslationY(20);
        render(marker, infoContent);
        return infoContent;
    }
    /**
     * Builds the same layout as getInfoWindow but without the offset.
     */
    @Override
    //设置信息窗口的内容
    public View getInfoContents(Marker marker) {
        View infoContent = LayoutInflater.from(getContext()).inflate(R.layout.index_window_layout, null);
        infoContent.setBackgroundDrawable(new ColorDrawable());
        render(marker, infoContent);
        return infoContent;
    }
    /**
     * Fills a window from the marker's bean. The local item shadows the field, so these buttons
     * act on the tapped gym and not on the gym picked from search.
     */
    public void render(Marker marker, View view) {

        final FitnessBean item = (FitnessBean) marker.getObject();
        // A new holder binds the freshly inflated view, so the listener below is attached to this
        // window's views only.
        final ViewHolder holder  = new ViewHolder(view);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                switch (v.getId()){
                    case R.id.tv_goto:
                        // The dialog is built once. initNaviDialog shows it itself the first time.
                        if(naviDialog==null) {
                            initNaviDialog();
                        }else {
                            naviDialog.show();
                        }
                        break;
                    case R.id.tv_details:
                        bundle.putString("g_id",item.getId());
                        startActivity(FitnessDetailsAty.class,bundle);
                        break;
                    case R.id.tv_rent:
                        bundle.putString("g_id",item.getId());
                        startActivity(MeRentCardAty.class,bundle);
                        break;
                    case R.id.tv_lend:
                        bundle.putString("g_id",item.getId());
                        startActivity(MeLendCardAty.class,bundle);
                        break;
                }
            }
        };
        holder.tvLend.setOnClickListener(listener);
        holder.tvRent.setOnClickListener(listener);
        holder.tvDetails.setOnClickListener(listener);
        holder.tvGoto.setOnClickListener(listener);

        holder.imgvHead.setImageURI(Uri.parse(item.getThum()));
        holder.tvName.setText(item.getName());
        // Score strings "0" through "5" pick star1 through star6; any other string falls back to
        // star6.
        switch (item.getScore()){
            case "0":
                holder.imgvScore.setImageResource(R.drawable.star1);
                break;
            case "1":
                holder.imgvScore.setImageResource(R.drawable.star2);
                break;
            case "2":
                holder.imgvScore.setImageResource(R.drawable.star3);
                break;
            case "3":
                holder.imgvScore.setImageResource(R.drawable.star4);
                break;
            case "4":
                holder.imgvScore.setImageResource(R.drawable.star5);
                break;
            case "5":
                holder.imgvScore.setImageResource(R.drawable.star6);
                break;
            default:
                holder.imgvScore.setImageResource(R.drawable.star6);
                break;
        }
        // Shows the count that the what 5 reply stored on this bean before the window was opened.
        holder.tvCardNum.setText("可租卡数："+item.getSurplus());
        if(mlatLng==null){
            mlatLng = new LatLng(UserManger.getLat(),UserManger.getLng());
        }
        // Straight-line distance in meters between the gym and the user. Above 1000 it is shown in
        // kilometers with two decimals, so 1534.2 becomes 1.53. Otherwise it stays in meters, so
        // 850 becomes 850.00, and exactly 1000 stays 1000.00 meters.
        float distance = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(item.getWeidu()),Double.parseDouble(item.getJingdu())),mlatLng);
        DecimalFormat df = new DecimalFormat("0.00");
        if(distance>1000) {
            holder.tvDistance.setText("距离" + df.format(distance/1000) + "千米");
        }else {
            holder.tvDistance.setText("距离" + df.format(distance) + "米");
        }
    }

    /**
     * Holds the views of one info window; the constructor binds them from the given view.
     */
    class ViewHolder {
        @Bind(R.id.imgv_head)
        SimpleDraweeView imgvHead;
        @Bind(R.id.imgv_score)
        ImageView imgvScore;
        @Bind(R.id.linerly_comment)
        LinearLayout linerlyComment;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_distance)
        TextView tvDistance;
        @Bind(R.id.tv_card_num)
        TextView tvCardNum;
        @Bind(R.id.tv_goto)
        TextView tvGoto;
        @Bind(R.id.tv_details)
        TextView tvDetails;
        @Bind(R.id.tv_rent)
        TextView tvRent;
        @Bind(R.id.tv_lend)
        TextView tvLend;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }
    /**
     * Markers without a bean, such as the own marker, are ignored. Tapping a gym whose window is
     * open closes it. Otherwise the previous gym's window closes, this marker is remembered, its
     * rentable card count is requested under what 5, and onSuccess opens the window when the count
     * arrives. The bottom panel is hidden meanwhile. Returning true marks the click as handled.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        {
            if (marker.getObject() != null) {
                if (marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                } else {
                    if (itemMarker!=null) {
                        itemMarker.hideInfoWindow();
                    }
                    itemMarker = marker;
                    showLoadingDialog("");
                    FitnessBean bean = (FitnessBean) itemMarker.getObject();
                    index.gym_caednumber(bean.getId(),IndexFgt.this,5);
                    linerlyRentLend.setVisibility(View.GONE);
                }
            }
        }
        return true;
    }

    /**
     * Builds the bottom dialog from a shared three-button layout. Each of the first two buttons
     * checks whether a navigation app's package is installed and either starts that app or offers
     * to open its store page; the third only closes. The dialog closes after any choice. It shows
     * itself at the end, since render only calls show on later taps.
     */
    private void initNaviDialog() {
        naviDialog = new FormBotomDialogBuilder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.choose_photo_layout,null);
        naviDialog.setFB_AddCustomView(view);
        FButton fbtnOne = view.findViewById(R.id.fbtn_one);
        FButton fbtnTwo = view.findViewById(R.id.fbtn_two);
        FButton fbtnThree = view.findViewById(R.id.fbtn_three);
        fbtnOne.setText("百度地图导航");
        fbtnTwo.setText("高德地图导航");
        fbtnThree.setText("取消");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.fbtn_one:
                        //跳转到百度地图
                        if(isAvailable(getContext(),"com.baidu.BaiduMap")){
                            startNative_Baidu();
                        }else {
                            new AlertDialog.Builder(getContext())
                                    .setTitle("提示")
                                    .setMessage("监测到你未安装百度地图，是否前去下载")
                                    .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // A market: URI opens the app's listing in whichever
                                            // store app handles it.
                                            Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                                            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                                            startActivity(intent);
                                        }
                                    })
                                    .setNegativeButton("取消",null)
                                    .show();
                        }
                        naviDialog.dismiss();
                        break;
                    case R.id.fbtn_two:
                        //跳转到高德地图
                        if(isAvailable(getContext(),"com.autonavi.minimap")){
                            startNative_Gaode();
                        }else {
                            new AlertDialog.Builder(getContext())
                                    .setTitle("提示")
                                    .setMessage("监测到你未安装高德地图，是否前去下载")
                                    .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                                            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                                            startActivity(intent);
                                        }
                                    })
                                    .setNegativeButton("取消",null)
                                    .show();
                        }
                        naviDialog.dismiss();
                        break;
                    case R.id.fbtn_three:
                        //取消
                        naviDialog.dismiss();
                        break;
                }
            }
        };
        fbtnOne.setOnClickListener(listener);
        fbtnTwo.setOnClickListener(listener);
        fbtnThree.setOnClickListener(listener);
        naviDialog.show();
    }
    public void startNative_Baidu() {

        // The destination is the last tapped marker, not the search-picked item. Name and address
        // are escaped for the URI. A failure to parse the intent URI or to start it is caught and
        // reported with a toast.
        FitnessBean myFitnessBean = (FitnessBean) itemMarker.getObject();
        try {
            // Intent.getIntent parses an intent: URI, and the part after #Intent names the scheme
            // and the package that must handle it.
            Intent intent = Intent.getIntent("intent://map/direction?" +
        /* 终点 */
                    "destination=latlng:"+myFitnessBean.getWeidu()+","+myFitnessBean.getJingdu()+"|name:"+Uri.encode(myFitnessBean.getName())+
        /* 出行方式 */
                    "&mode=driving" +
                    "&src="+Uri.encode(myFitnessBean.getAdds())+
                    "#Intent;" +
                    "scheme=bdapp;package=com.baidu.BaiduMap;end");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("地址解析错误，无法导航");
        }
    }
    /**
     * Uses the same destination as the other navigation option, the bean of the last tapped
     * marker. setPackage limits the view intent to that one app, and any exception, such as no app
     * handling it, ends in a toast.
     */
    public void startNative_Gaode(){

        FitnessBean myFitnessBean = (FitnessBean) itemMarker.getObject();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication="
                    + "\u5065\u8eabGO" + "&poiname="
                    + Uri.encode(myFitnessBean.getName()) + "&lat="
                    + myFitnessBean.getWeidu() + "&lon="
                    + myFitnessBean.getJingdu() + "&dev=" + 1 + "&style=" + 2));
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("地址解析错误，无法导航");
        }
    }

    /**
     * 检测是否安装目标应用
     * @param context
     * @param packageName
     *            应用包名
     * @return 是否安装目标应用
     */
    public static boolean isAvailable(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            // Copies every installed package name into a list and then checks membership; a null
            // package list yields false.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }
    /**
     * Reacts only to the CHANGE_HEAD action registered in initData by requesting the current
     * user's info under what 4; onSuccess then redraws the own marker.
     */
    private class ChangeHeadReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("CHANGE_HEAD")){
                //更换头像
                new Register().user_info(UserManger.getId(),IndexFgt.this,4);
            }
        }
    }
    /**
     * 下载图片资源
     * @param urlpath
     */
    private void downLoadPic(final String urlpath) {
        // Downloads the avatar at urlpath to a fixed local file and then redraws the own marker.
        // Only a 200 response is saved: the body is copied over the file userhead.ccc under
        // /sdcard/fitnessgo. Errors are logged, not rethrown.
        Log.i("result","进入下载方法");
        InputStream stream =null;
        FileOutputStream outputStream =null;
        try {
            // 获取网络资源
            URL url = new URL(urlpath);
            // 打开连接
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // 设置连接超时时间
            connection.setConnectTimeout(50000);
            // 设置请求方式
            connection.setRequestMethod("GET");
            // Reading the response code sends the request. The connect timeout set above is 50000
            // ms, or 50 seconds.
            Log.i("result","下载code是"+connection.getResponseCode()+"");
            // 得到返回响应码
            if (connection.getResponseCode() == 200) {
                // 获取返回的数据
                stream = connection.getInputStream();

                // Creates the folder and file as needed. Opening the FileOutputStream truncates
                // any earlier download in the same file.
                File parentFile = new File("/sdcard/fitnessgo/");
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                File targetFile = new File(parentFile, "userhead.ccc");
                if (!targetFile.exists()) {
                    targetFile.createNewFile();
                }
                outputStream = new FileOutputStream(targetFile);

                // 缓存数据流
                byte[] b = new byte[1024];
                int len;
                // read returns -1 at the end of the stream. Each pass writes only the len bytes
                // just read, so a short last chunk adds no stale bytes.
                while ((len = stream.read(b)) != -1) {
                    outputStream.write(b, 0, len);
                }
                outputStream.flush();
                // The head URL is recorded only after the whole body is written.
                UserManger.setMyHeadUrl(urlpath);
                Log.i("result","下载成功");
                // Callers must run this method off the main thread because it blocks on the
                // network, so the marker redraw is posted to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setMyMarkerIcon();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed only if it was opened, and a failure to close is only logged.
            try {
                if(stream!=null){
                    stream.close();
                }
                if(outputStream!=null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a copy with everything outside a circle made transparent. The canvas is cleared to
     * transparent, a circle of radius half the width is filled at (width/2, width/2), and drawing
     * the source with SRC_IN keeps source pixels only where the circle was drawn. For a 100 by 100
     * bitmap the circle has radius 50, centered at (50, 50). The fill color only serves as the
     * mask.
     */
    public Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xFFFF0000;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());

        final float roundPx = bitmap.getWidth()/2;
        final float roundPy = bitmap.getWidth()/2;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawCircle(roundPx, roundPy, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * 返回控件自身的一个Bitmap对象。
     */
    public Bitmap getViewBitmap(Bitmap imgvBitmap) {
        // Renders the own-location layout, with the given picture in its head view, into a bitmap
        // of fixed size. A null picture leaves the layout's default image.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.index_my_location_layout,null);
        ImageView imageView = view.findViewById(R.id.imgv_head);
        if(imgvBitmap!=null) {
            imageView.setImageBitmap(imgvBitmap);
        }
            // Size in pixels from dp. At density 2, width is 80 + 2 = 82 and height is (int)(82 ×
            // 93 / 84) + 2 = 90 + 2 = 92, which keeps an 84:93 shape plus a 1 dp margin.
            int width = DensityUtils.dp2px(getContext(),40)+DensityUtils.dp2px(getContext(),1);
            int height = (int) (width * 93f / 84f)+ DensityUtils.dp2px(getContext(),1);
        if (view != null) {
            view.clearFocus();
            view.setPressed(false);

            // The view's caching flag, cache background color and alpha are saved here and
            // restored after the copy, so the inflated view is left as it was.
            boolean willNotCache = view.willNotCacheDrawing();
            view.setWillNotCacheDrawing(false);

            // Reset the drawing cache background color to fully transparent
            // for the duration of this operation
            int color = view.getDrawingCacheBackgroundColor();
            view.setDrawingCacheBackgroundColor(0);

            float alpha = view.getAlpha();
            view.setAlpha(1f);
            if (color != 0) {
                view.destroyDrawingCache();
            }

            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);

            // The view is never attached to a window, so it is measured and laid out at exactly
            // the computed size before it is drawn.
            view.measure(widthSpec, heightSpec);
            view.layout(0, 0, width,height );

            view.buildDrawingCache();
            Bitmap cacheBitmap = view.getDrawingCache();
            // If no cache could be built, logs the failure and returns null.
            if (cacheBitmap == null) {
                Log.e("view.ProcessImageToBlur", "failed getViewBitmap(" + view + ")", new RuntimeException());
                return null;
            }

            // Copies the cache, because destroyDrawingCache below frees the original.
            Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

            // Restore the view
            view.setAlpha(alpha);
            view.destroyDrawingCache();
            view.setWillNotCacheDrawing(willNotCache);
            view.setDrawingCacheBackgroundColor(color);

            return bitmap;
        }
        return null;
    }
    /**
     * 底部栏自下而上滑入动画
     *
     */
    private void animLinerlyRL() {
        // Slides the panel up from one full own height below its place to its place over 300 ms.
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        anim.setDuration(300);
        linerlyRentLend.setAnimation(anim);
        anim.start();
    }

}
