/*
 * Lets the user pick a gym from a list and returns it to the caller. initData sets up an empty
 * list behind the adapter; requestData asks Index for gyms with what = 0, and onSuccess replaces
 * the list contents with the parsed response. When intoActivity is called with what = 0, the
 * chosen gym's name, address and id go back as a RESULT_OK intent, which BindCardAty reads under
 * request code 100.
 */
package com.altenix.fitnessgo.ui.index.lend;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.ChooseFitnessAdapter;
import com.altenix.fitnessgo.bean.FitnessBean;
import com.altenix.fitnessgo.http.Index;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ChoooseFintnessListAty extends BaseActivity {
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    private Index index;
    private List<FitnessBean> list;
    private FitnessBean item;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    private ChooseFitnessAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.listview_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "选择健身房");
        index =new Index();
        // The adapter keeps this same list instance, so onSuccess must update it in place rather
        // than assign a new list.
        list = new ArrayList<>();
        adapter = new ChooseFitnessAdapter(this,list, R.layout.fitness_list_item);
        listview.setAdapter(adapter);
        // llEmpty shows whenever the adapter holds no rows, both before the response arrives and
        // when it parses to an empty list.
        listview.setEmptyView(llEmpty);

    }

    @Override
    public void requestData() {
        showLoadingContent();
        index.index(this,0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0){
            // Clearing before adding means a repeated request replaces the rows instead of
            // appending duplicates.
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result,FitnessBean.class));
            adapter.notifyDataSetChanged();
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void intoActivity(Object object, int what) {
        // The cast runs before the what check, so any object passed here must be a FitnessBean.
        item = (FitnessBean) object;
        if (what == 0){
            Intent intent = new Intent();
            intent.putExtra("name",item.getName());
            // The bean's getAdds value is sent under the "address" key, and the keys here must
            // match those read in BindCardAty.onActivityResult.
            intent.putExtra("address",item.getAdds());
            intent.putExtra("g_id",item.getId());
            setResult(RESULT_OK,intent);
            finish();
        }
        super.intoActivity(object, what);
    }

}
