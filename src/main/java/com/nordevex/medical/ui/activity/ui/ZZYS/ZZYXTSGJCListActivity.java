/*
 * Shows the server's keyword dictionary and hands a chosen keyword back to the caller. getlist
 * posts the JSON {"keyCode":"sys_keywords"} to the dictionary endpoint, and its response fills
 * both the adapter and beanlist, which click handling uses to look up the tapped row. Tapping a
 * row returns its label as the "name" extra with RESULT_OK. The add button instead opens
 * ZZYSGJCAddActivity with request code 10098, and a name it returns is forwarded as this screen's
 * result in the same way.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.GJCListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.response.SHGJZListBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.ui.adapter.zzys.ZZYGJZListAdapter;
import com.nordevex.medical.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public final class ZZYXTSGJCListActivity extends MyActivity {
    private RecyclerView recyclerView;
    private ZZYGJZListAdapter listAdapter;
    private int pageNum = 1;
    private int pageSize = 100;
    private int pageCount;
    /**
     * Mirrors the adapter's rows so a click position can be mapped to its DictListBean; it is
     * filled from the same dictList the adapter shows, which keeps the indices aligned.
     */
    private List<GJCListBean.DictListBean> beanlist;
    private SHGJZListBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xt_shxg;
    }

    @Override
    protected void initView() {
        getlist();
        beanlist = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter = new ZZYGJZListAdapter(getActivity());
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The label is returned under the same "name" key used by the 10098 path, so
                // callers read both outcomes alike.
                intent.putExtra("name", beanlist.get(position).getDictLabel());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        TextView tv_next = findViewById(R.id.tv_next);
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ZZYSGJCAddActivity.class);
                // 10098 is handled in onActivityResult, which forwards the new keyword as this
                // screen's own result.
                startActivityForResult(intent, 10098);
            }
        });

    }

    private void getlist() {
        JsonObject body = new JsonObject();
        // keyCode selects which dictionary the server returns.
        body.addProperty("keyCode", "sys_keywords");
        // The JSON travels as the value of the "param" form field rather than as a raw JSON body,
        // and the request is tagged with this activity.
        OkHttpUtils
                .post()
                .url(ServerUrl.HTTP + "/app/common/getDictListByKeyCode")
                .addParams("param", new Gson().toJson(body))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, with no message shown to the user.
                        L.e("Https", "onError = " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // A response without a dictList leaves the list as it was. onError only
                        // logs, so on failure the list stays empty.
                        GJCListBean listBean = GsonUtils.getPerson(response, GJCListBean.class);
                        if (listBean != null && listBean.getDictList() != null) {
                            beanlist.addAll(listBean.getDictList());
                            listAdapter.setNewData(listBean.getDictList());
                        }

                        L.e("Https", "Successful = " + response);

                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 888 is accepted and ignored; only 10098 forwards a result.
        switch (requestCode) {
            case 888:
                break;
            case 10098:
                // Without a returned intent or extras this screen stays open. Otherwise the name
                // is passed on whatever the result code, and a missing name key is forwarded as
                // null.
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                String name = bundle.getString("name");
                Intent intent = new Intent();
                intent.putExtra("name", name);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
