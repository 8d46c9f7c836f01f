/*
 * Shows a paged list of health services for the doctor and disease passed as intent extras,
 * fetched by GET from the getUserDoctorHealthServiceList path under ServerUrl.HTTP.
 * Pull-to-refresh resets pageNum to 1, and load-more raises it until it reaches pageCount;
 * postlistdate sends pageNum and pageSize. Each response replaces beanlist on page 1 or appends to
 * it on later pages, and the adapter shows that same list. pageCount is recomputed from the
 * returned total on every response.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZJSJKFWListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.ui.adapter.yh.HZJKFWListAdapter;
import com.nordevex.medical.utils.L;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public final class HZJKFWActivity extends MyActivity {

    private RecyclerView recycler;
    private HZJKFWListAdapter hzjkfwListAdapter;
    private String disease="",doctorid="";
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Stays 0 until the first response, so load-more before then does nothing, since pageNum 1 is
     * already at least 0.
     */
    private int pageCount;
    private int pageNum = 1;
    private int pageSize = 10;
    private ZZJSJKFWListBean data;
    private List<ZZJSJKFWListBean.RowsBean> beanlist;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzjkfw;
    }

    @Override
    protected void initView() {
        disease=getIntent().getStringExtra("disease");
        doctorid=getIntent().getStringExtra("doctorid");
        recycler = (RecyclerView) findViewById(R.id.recycler);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartrefresh);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The refresh animation ends after one second whether or not the request has
                // finished.
                refreshlayout.finishRefresh(1000);
                pageNum = 1;
                postlistdate();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(1000);

                // On the last page, load-more only ends its animation.
                if (pageNum >= pageCount) {
                    return;
                } else {
                    pageNum++;
                    postlistdate();
                }
            }
        });
        beanlist = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        hzjkfwListAdapter = new HZJKFWListAdapter(HZJKFWActivity.this);
        // The adapter holds this same list instance, which later responses clear or extend in
        // place.
        hzjkfwListAdapter.setNewData(beanlist);
        recycler.setAdapter(hzjkfwListAdapter);
        // Loads the first page as soon as the views are set up.
        postlistdate();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 请求
     */
    private void postlistdate() {
        OkHttpUtils.get().url(ServerUrl.HTTP + "/app/user/getUserDoctorHealthServiceList")
                .addParams("pageNum", pageNum + "")
                .addParams("pageSize", pageSize + "")
                .addParams("createBy", doctorid+"")
                .addParams("diseaseName",disease)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        L.e("Https", "onError = " + e.toString());
                        // Rolls back the page raised by load-more, so the next load-more asks for
                        // the same page again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        ToastUtils.show("数据请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        data = GsonUtils.getPerson(response, ZZJSJKFWListBean.class);
                        if (data != null) {
                            //总页数
                            pageCount = (data.getTotal() + pageSize - 1) / pageSize;
                            if (data.getCode() == 200) {
                                if (data.getRows() != null) {
                                    List<ZZJSJKFWListBean.RowsBean> bean = data.getRows();
                                    // An empty rows list clears the whole list, whatever pageNum
                                    // is.
                                    if (bean.size() == 0) {
                                        beanlist.clear();
                                        hzjkfwListAdapter.setNewData(beanlist);

                                    } else {
                                        // Page 1 replaces the list; later pages append to it.
                                        if (pageNum == 1) {
                                            beanlist.clear();
                                        }
                                        beanlist.addAll(bean);
                                        hzjkfwListAdapter.setNewData(beanlist);
                                    }

                                }
                            } else {
                                // On a non-200 code, the message is shown and the list is left as
                                // it was, though pageCount has already been updated.
                                ToastUtils.show(data.getMsg());
                            }
                        } else {
                            ToastUtils.show("数据请求失败");
                        }
                        L.e("Https", "Successful = " + response);
                    }
                });
    }
}
