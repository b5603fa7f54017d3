/*
 * Collects the data needed to bind a fitness card: a gym, a card number, a phone number, an expiry
 * date and cropped photos of the card's front and back. The gym either arrives in the launching
 * intent or comes back from the chooser screen through onActivityResult. Photos come from a bottom
 * dialog that starts a camera or gallery crop flow, and the shared isFront flag decides which slot
 * each result fills. onClick routes every tap by view id; at confirm it checks the inputs in a
 * fixed order and sends them through Register, and onSuccess for request 0 marks the progress bar,
 * locks the screen and reopens the bound card list.
 */
package com.altenix.fitnessgo.ui.index.lend;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.crop.CropHelper;
import com.android.frame.crop.CropParams;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.AppManger;
import com.android.frame.util.DateTool;
import com.android.frame.util.Toolkit;
import com.android.frame.view.dialog.FormBotomDialogBuilder;
import com.android.frame.view.other.ClearEditText;
import com.bigkoo.pickerview.TimePickerView;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.http.Register;
import com.altenix.fitnessgo.ui.BasePhotoAty;
import com.altenix.fitnessgo.utils.UserManger;

import java.io.File;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public class BindCardAty extends BasePhotoAty {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.imgv_1)
    ImageView imgv1;
    @Bind(R.id.view_1)
    View view1;
    @Bind(R.id.imgv_2)
    ImageView imgv2;
    @Bind(R.id.view_2)
    View view2;
    @Bind(R.id.view_3)
    View view3;
    @Bind(R.id.imgv_3)
    ImageView imgv3;
    @Bind(R.id.view_4)
    View view4;
    @Bind(R.id.imgv_front)
    ImageView imgvFront;
    @Bind(R.id.imgv_verso)
    ImageView imgvVerso;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.imgv_delete_front)
    ImageView imgvDeleteFront;
    @Bind(R.id.imgv_delete_verso)
    ImageView imgvDeleteVerso;
@Bind(R.id.tv_card_time)
    TextView tvCardTime;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_address)
    TextView tvAddress;
@Bind(R.id.edit_phone)
    ClearEditText editPhone;
    @Bind(R.id.tv_title_1)
    TextView tvTitle1;
    @Bind(R.id.tv_title_2)
    TextView tvTitle2;
    @Bind(R.id.tv_title_3)
    TextView tvTitle3;
    @Bind(R.id.tv_choose_fitness)
    TextView tvChooseFitness;
    @Bind(R.id.linerly_fitness)
    LinearLayout linerlyFitness;
    @Bind(R.id.edit_card_num)
    ClearEditText editCardNum;
    /**
     * register sends the bind request; g_id, name and address describe the chosen gym; term holds
     * the expiry as Unix seconds in a string; type is the launch mode read in initData.
     */
    private Register register;
    private String g_id;
    private String name,address,term,type;
    /**
     * The photo dialog is created lazily on the first photo tap and reused afterwards.
     */
    private FormBotomDialogBuilder photoDialog;
    /**
     * isFront is set just before the photo dialog opens and read by the photo callbacks; isBind
     * turns true after a successful bind and makes onClick ignore further taps.
     */
    private boolean isFront, isBind;
    CropParams cropParams;
    /**
     * Non-null only while a photo is shown in its slot; confirm requires both files to exist.
     */
    private File frontFile,versoFile;
    @Override
    public int getLayoutId() {
        return R.layout.lend_bind_card_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "绑定健身卡");

       // With no extras at all, type defaults to "3", which falls into the default branch below.
       if (getIntent().getExtras() == null){
           type = "3";
       }else {
           type = getIntent().getStringExtra("type");
       }
        // Types "0" and "1" behave the same: the gym comes fixed from the intent and its row is
        // disabled. Any other value shows the "choose gym" text and hides the row until the
        // chooser returns a gym.
        switch (type) {
            case "0":
                tvChooseFitness.setVisibility(View.GONE);
                linerlyFitness.setEnabled(false);
                g_id = getIntent().getStringExtra("g_id");
                name = getIntent().getStringExtra("name");
                address = getIntent().getStringExtra("address");
                tvName.setText(name);
                tvAddress.setText(address);
                break;
            case "1":
                tvChooseFitness.setVisibility(View.GONE);
                linerlyFitness.setEnabled(false);
                g_id = getIntent().getStringExtra("g_id");
                name = getIntent().getStringExtra("name");
                address = getIntent().getStringExtra("address");
                tvName.setText(name);
                tvAddress.setText(address);
                break;
            default:
                tvChooseFitness.setVisibility(View.VISIBLE);
                linerlyFitness.setVisibility(View.GONE);
                break;
        }
        // register is created after the switch, but it is only used at confirm time.
        register = new Register();

        // The crop output is 630 by 380 pixels with an aspect ratio of 5:3 (630 / 380 is about
        // 1.66, close to 5 / 3).
        cropParams = new CropParams(this);
        cropParams.outputX = 630;
        cropParams.outputY = 380;
        cropParams.aspectX = 5;
        cropParams.aspectY = 3;
    }

    /**
     * Both photo files are deleted when the screen is destroyed, so the cropped images do not stay
     * behind on storage.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (frontFile != null){
            frontFile.delete();
        }if (versoFile != null){
            versoFile.delete();
        }
    }

    @Override
    public CropParams getCropParams() {
        return cropParams;
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        if (isFront){
            imgvFront.setImageURI(uri);
            frontFile = new File(uri.getPath());
            imgvDeleteFront.setVisibility(View.VISIBLE);
        }else {
            imgvVerso.setImageURI(uri);
            versoFile = new File(uri.getPath());
            imgvDeleteVerso.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles a compressed result the same way as a cropped one, so either callback fills the slot
     * and sets its file.
     */
    @Override
    public void onCompressed(Uri uri) {
        if (isFront){
            imgvFront.setImageURI(uri);
            frontFile = new File(uri.getPath());
            imgvDeleteFront.setVisibility(View.VISIBLE);
        }else {
            imgvVerso.setImageURI(uri);
            versoFile = new File(uri.getPath());
            imgvDeleteVerso.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void requestData() {

    }

    /**
     * Request code 100 matches the startActivityForResult call in onClick; the chooser returns
     * g_id, name and address, after which the gym row replaces the "choose gym" text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                g_id = data.getStringExtra("g_id");
                name = data.getStringExtra("name");
                address = data.getStringExtra("address");
                tvName.setText(name);
                tvAddress.setText(address);
                tvChooseFitness.setVisibility(View.GONE);
                linerlyFitness.setVisibility(View.VISIBLE);
            }
        }
    }


    @OnClick({R.id.tv_choose_fitness, R.id.tv_card_time, R.id.imgv_front, R.id.tv_confirm,
            R.id.imgv_delete_front,R.id.imgv_verso,R.id.imgv_delete_verso,R.id.linerly_fitness})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        hideKeyboard();
        // After a successful bind, isBind stays true and every tap is ignored, although the
        // keyboard is still hidden first.
        if (isBind){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_choose_fitness:
            case R.id.linerly_fitness:
                // Both the prompt text and the filled gym row open the chooser, so the user can
                // change a gym already picked.
                startActivityForResult(ChoooseFintnessListAty.class, null, 100);
                break;
            case R.id.tv_card_time:
                TimePickerView pvTime = new TimePickerView(BindCardAty.this, TimePickerView.Type.YEAR_MONTH_DAY);
                pvTime.getTvTitle().setTextColor(getResources().getColor(R.color.white));
                pvTime.getBgView().setBackgroundResource(R.color.theme_blue);
                pvTime.getSubmitBtn().setTextColor(getResources().getColor(R.color.white));
                pvTime.getCancleBtn().setTextColor(getResources().getColor(R.color.white));
                pvTime.setTitle("健身卡有效期");
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Milliseconds are turned into whole seconds by integer division, for
                        // example 1500000000123 / 1000 gives "1500000000".
                        term = (date.getTime() / 1000) + "";
                        tvCardTime.setText(DateTool.dateToStr(date, "yyyy-MM-dd")+"止");
                    }
                });
                pvTime.show();
                break;
            case R.id.imgv_front:
                // isFront must be set before the dialog opens, because the photo callbacks read it
                // only after the crop returns.
                isFront = true;
                // On the first tap initPhotoDialog builds the dialog and shows it; later taps only
                // show the cached dialog.
                if (photoDialog == null) {
                   initPhotoDialog();
                } else {
                    photoDialog.show();
                }
                break;
            case R.id.imgv_delete_front:
                // Clearing frontFile makes confirm treat the front slot as empty. The placeholder
                // image is restored as well.
                frontFile.delete();
                frontFile = null;
                imgvFront.setImageResource(R.drawable.imgv_card_front);
                imgvDeleteFront.setVisibility(View.GONE);
                break;
            case R.id.imgv_verso:
                isFront = false;
                if (photoDialog == null) {
                    initPhotoDialog();
                } else {
                    photoDialog.show();
                }
                break;
            case R.id.imgv_delete_verso:
                // The back photo is deleted from storage, and its slot goes back to the
                // placeholder image with the delete button hidden.
                versoFile.delete();
                versoFile = null;
                imgvVerso.setImageResource(R.drawable.imgv_card_verso);
                imgvDeleteVerso.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm:
                // Only the phone number is trimmed; the card number is sent exactly as typed, and
                // a value of only spaces passes the empty check.
                String phone = editPhone.getText().toString().trim();
                String card_num = editCardNum.getText().toString();
                // Checks run in a fixed order and only the first failure shows a toast: card
                // number, gym, phone format, expiry, front photo, then back photo.
                if (TextUtils.isEmpty(card_num)){
                    showToast("请输入健身卡卡号");
                }else if (TextUtils.isEmpty(g_id)) {
                    showToast("请先选择健身房");
                }else if (! Toolkit.isMobile(phone)){
                    showToast("请输入正确的手机号");
                }else if (TextUtils.isEmpty(term)){
                    showToast("请选择健身卡的有效期");
                }else if (frontFile == null || !frontFile.exists()){
                    showToast("请先选择健身卡正面照");
                }else if (versoFile == null || !versoFile.exists()){
                    showToast("请先选择健身卡反面照");
                }else {
                    showLoadingDialog("");
                    // The request passes this activity and what = 0, which is the value onSuccess
                    // checks before it treats the bind as done.
                    register.bundling(g_id, UserManger.getId(),card_num,phone,term,frontFile,versoFile,this,0);
                }
                break;
        }
    }
    /**
     * 隐藏输入键盘
     */
    private void hideKeyboard() {
        // With no focused view there is no window token to hide the keyboard from, so the method
        // returns early.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
        View focus = this.getCurrentFocus();
        if (focus == null) {
            return;
        }
        imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // On success the second progress step is colored blue, the confirm button is hidden and
        // further taps are blocked before the screen closes.
        if (what == 0){
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            tvTitle2.setTextColor(getResources().getColor(R.color.text_blue));
            view1.setBackgroundResource(R.color.fbutton_blue);
            view2.setBackgroundResource(R.color.fbutton_blue);
            imgv2.setImageResource(R.drawable.imgv_bind_progress_blue);
            isBind = true;
            tvConfirm.setVisibility(View.GONE);
            // Any open bound-card list is closed first and a new one is started, so the list
            // appears fresh and only once in the back stack.
            AppManger.getInstance().killActivity(MineBindCardListAty.class);
            setHasAnimiation(false);
            finish();
            startActivity(MineBindCardListAty.class,null);
        }
        // The base class still receives every response, including those for other what values.
        super.onSuccess(result, call, response, what);
    }

    /**
     * Builds the bottom dialog from choose_photo_layout and shows it; its three buttons start the
     * camera, start the gallery or only dismiss.
     */
    private  void initPhotoDialog(){
        photoDialog = new FormBotomDialogBuilder(BindCardAty.this);
        View view = getLayoutInflater().inflate(R.layout.choose_photo_layout, null);
        photoDialog.setFB_AddCustomView(view);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.fbtn_one:
                        cropParams.enable = true;
                        cropParams.compress = true;
                        // refreshUri runs before each intent so that each capture or pick gets a
                        // new output uri instead of reusing the last one.
                        cropParams.refreshUri();
                        Intent cameraIntent = CropHelper.buildCameraIntent(cropParams);
                        // Camera and gallery use different request codes, so the results can tell
                        // which source the image came from.
                        startActivityForResult(cameraIntent, CropHelper.REQUEST_CAMERA);
                        photoDialog.dismiss();
                        break;
                    case R.id.fbtn_two:
                        cropParams.enable = true;
                        cropParams.compress = true;
                        cropParams.refreshUri();
                        Intent albumIntent = CropHelper.buildGalleryIntent(cropParams);
                        startActivityForResult(albumIntent, CropHelper.REQUEST_CROP);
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
