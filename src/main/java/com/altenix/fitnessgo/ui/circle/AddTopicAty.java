/*
 * Lets the user pick one string from a list loaded by Life.mood_regis and hands it back to the
 * calling activity. requestData fetches the strings with request code 0, and onSuccess replaces
 * the list contents with the parsed array. A row tap returns the chosen string under the extra
 * "label" with RESULT_OK and closes the screen.
 */
package com.altenix.fitnessgo.ui.circle;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.TopicAdapter;
import com.altenix.fitnessgo.http.Life;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AddTopicAty extends BaseActivity{

    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * This is the same instance as the adapter's data, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<String> list;
    private TopicAdapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.listview_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "添加话题");
        list = new ArrayList();
        adapter = new TopicAdapter(this, list, R.layout.textview_layout);
        listview.setAdapter(adapter);
        listview.setEmptyView(llEmpty);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes list directly, which matches the rows because the adapter shows
                // this same list.
                intent.putExtra("label", list.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingContent();
        new Life().mood_regis(this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            list.clear();
            // An empty reply leaves list empty, and the ListView then shows llEmpty instead.
            list.addAll(AppJsonUtil.getArrayList(result, String.class));
            adapter.notifyDataSetChanged();
        }
        super.onSuccess(result, call, response, what);
    }
}
