/*
 * Lets the user add a bank card from a holder name, a card number, a bank picked from a
 * server-supplied list and the bank's registered phone number. Each request carries a tag that
 * onSuccess branches on. Tag 1 fetches the bank list, after which a picker dialog sets
 * support_bank_id and the shown bank name. Tag 0 submits the card, and on success the screen opens
 * the result screen and closes with RESULT_OK.
 */
package com.altenix.fitnessgo.ui.mine;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.Toolkit;
import com.android.frame.view.dialog.NiftyDialogBuilder;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.ItemDialogAdapter;
import com.altenix.fitnessgo.bean.BankInfo;
import com.altenix.fitnessgo.http.Balance;
import com.altenix.fitnessgo.utils.UserManger;

import info.hoang8f.widget.FButton;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 添加银行卡
 */
public class AddBankAty extends BaseActivity {
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_bank_number)
    EditText editBankNumber;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.linerly_bank_type)
    LinearLayout linerlyBankType;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.fbtn_next)
    FButton btnNext;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;

    /**
     * Supported banks from the tag-1 reply, and null until then. The picker maps a tapped row to
     * this list by position, so the dialog must be rebuilt whenever the list is replaced.
     */
    private List<BankInfo> list;

    private NiftyDialogBuilder bankDialog;
    /**
     * Id of the chosen bank, set by the picker or by a request-code-100 result. bindBank refuses
     * to submit while it is null or empty.
     */
    private String support_bank_id;

    @Override
    public void initData() {
        initToolbar(mToolbar, "添加银行卡");
    }

    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.add_bank_aty;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result other than RESULT_OK, such as a cancelled picker, leaves the current selection
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                support_bank_id = data.getStringExtra("support_bank_id");
                tvBankName.setText(data.getStringExtra("bank_name"));
            } else if (requestCode == 1) {
                setResult(RESULT_OK);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @OnClick({R.id.linerly_bank_type, R.id.fbtn_next})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.linerly_bank_type:
                // With no bank list yet, the tap only starts the fetch. onSuccess builds and shows
                // the dialog when the list arrives, so the user does not need to tap again.
                if (Toolkit.listIsEmpty(list)) {
                    showLoadingDialog("");
                    new Balance().bank_card_type(AddBankAty.this, 1);
                } else {
                    // initBankDialog shows the dialog itself, so the first tap after the list
                    // loads both builds and shows it. Later taps reuse the built dialog.
                    if (bankDialog == null) {
                        initBankDialog();
                    } else {
                        bankDialog.show();
                    }
                }
                break;
            case R.id.fbtn_next:
                bindBank();
                break;
        }
    }

    private void bindBank() {
        String name = editName.getText().toString();
        String card_number = editBankNumber.getText().toString();
        String mobile = editPhone.getText().toString();

        // Checks run in order and stop at the first failure, so only one toast appears. For
        // example, an empty name together with an empty card number reports only the name.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入持卡人姓名");
        } else if (TextUtils.isEmpty(card_number)) {
            showToast("请输入提现卡号");
        } else if (TextUtils.isEmpty(support_bank_id)) {
            showToast("请选择卡类型");
        } else if (!Toolkit.isMobile(mobile)) {
            showToast("请输入银行卡预留手机号");
        } else {
            showLoadingDialog("");
            new Balance().binding_bankcard(UserManger.getId(), name, card_number, support_bank_id, mobile, this, 0);
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            startActivityForResult(AddBankResultAty.class, null, 1);
            setHasAnimiation(false);
            setResult(RESULT_OK);
            finish();
        } else if (what == 1) {
            list = AppJsonUtil.getArrayList(result, BankInfo.class);
            // A dialog that exists here was built from an earlier, empty list, so it is built anew
            // (initBankDialog shows it).
            initBankDialog();
        }
        super.onSuccess(result, call, response, what);
    }

    private void initBankDialog() {
        bankDialog = new NiftyDialogBuilder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_item_layout, null);
        bankDialog.setND_AddCustomView(view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("选择支持银行卡");
        ListView listView = view.findViewById(R.id.listView);
        List<String> banknames = new ArrayList<>();
        // Row positions in the dialog match indexes in list. The click handler relies on this to
        // map a tapped name back to its BankInfo.
        for (BankInfo bankInfo : list) {
            banknames.add(bankInfo.getName());
        }
        ItemDialogAdapter adapter = new ItemDialogAdapter(AddBankAty.this, banknames, R.layout.textview_layout);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                support_bank_id = list.get(position).getId();
                tvBankName.setText(list.get(position).getName());
                bankDialog.dismiss();
            }
        });
        bankDialog.show();
    }
}
