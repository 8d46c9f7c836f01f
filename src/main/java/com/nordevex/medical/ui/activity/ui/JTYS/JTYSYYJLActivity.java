/*
 * Shows the signed-in doctor's reservation records as a paged list and lets the doctor move a
 * record to its next service status. Each fetch is a GET that asks for ten rows per page, newest
 * first by creation time, and adds a serviceName filter when the "name" extra is present.
 * Pull-to-refresh fetches page 1 again, and load-more moves to the next page until pageCount is
 * reached. The shared fields pageNum, pageCount and beanlist link the refresh listeners, the
 * status update and the response handler. Tapping a row's tv_text5 sends a PUT and then reloads
 * from page 1.
 */
package com.nordevex.medical.ui.activity.ui.JTYS;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.YYHZListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.YYCLBeanApi;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.http.response.JCYYListBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.ui.adapter.jtys.JTYSHLYYListAdapter;
import com.nordevex.medical.utils.L;
import com.nordevex.medical.widget.CFListSwipeMenuAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public final class JTYSYYJLActivity extends MyActivity {

    private JTYSHLYYListAdapter jtysHomeListAdapter;
    /**
     * Holds the rows the adapter shows. The item click handler reads rows from this list by
     * adapter position, so it has to stay in the same order as the adapter's data.
     */
    private List<YYHZListBean.RowsBean> beanlist;
    private SmartRefreshLayout smartRefreshLayout;
    private CFListSwipeMenuAdapter mAdapter;
    private RecyclerView recycler;
    private YYHZListBean data;
    /**
     * The page that was last requested. Refresh and a successful status update set it back to 1,
     * load-more raises it by one, and a failed request rolls back that raise.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Page count worked out from the server's total in the latest response. It stays 0 until a
     * response arrives, so load-more does nothing before then.
     */
    private int pageCount;
    private LinearLayout tv_addyp;
    private PublicInterfaceePresenetr presenetr;
    private String shoplat;
    private String shoplng;
    private String autoPrescription = "";
    private String name = "";

    private JCYYListBean jcyyListBean;

    @Override
    protected void initView() {
        // A missing extra gives null. TextUtils.isEmpty in postlistdate treats null the same as
        // "", so both cases send the unfiltered request.
        name = getIntent().getStringExtra("name");
        setTitle("预约");
        recycler = findViewById(R.id.recycler);
        smartRefreshLayout = findViewById(R.id.smartrefresh);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            //下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator is closed after a fixed one second, whether or not the
                // response has arrived by then.
                refreshLayout.finishRefresh(1000);
                pageNum = 1;
                postlistdate();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            //上拉加载
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // This stops paging once the last page has loaded. For example, with total 23
                // pageCount is 3, so pageNum stops at 3. With total 0, pageCount is 0 and no
                // further page is ever requested.
                if (pageNum >= pageCount) {

                } else {
                    pageNum++;
                    postlistdate();
                }
            }
        });
        beanlist = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        jtysHomeListAdapter = new JTYSHLYYListAdapter(getActivity());
        recycler.setAdapter(jtysHomeListAdapter);
        // The adapter is given the same list object. Later updates clear and fill beanlist, then
        // hand it over again with setList.
        jtysHomeListAdapter.setNewData(beanlist);

        jtysHomeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_text5:
                        // The loading view is shown while the PUT runs. It is cleared by the
                        // showComplete call at the start of postlistdate, which runs once the
                        // update succeeds.
                        showLoading();
                        // The request sends the row's current serviceStatus plus one. On success
                        // the list is fetched again from its first page.
                        updatelist(beanlist.get(position).getId(),beanlist.get(position).getServiceStatus());
                        break;
                }
            }
        });
        postlistdate();
    }

    /*
    更新预约状态*/
    private void updatelist(String id, int type){
        EasyHttp.put(this)
                .api(new YYCLBeanApi()
                        .setId(id)
                        .setServiceStatus(""+(type + 1))
                )
                .request(new HttpCallback<CZCYBean>(this) {

                    @Override
                    public void onSucceed(CZCYBean data) {
                        // Only code 200 counts as success. Any other code shows the server's
                        // message, and the list stays as it is.
                        if(data.getCode() == 200){
                            //成功，从第一页重新加载
                            pageNum = 1;
                            postlistdate();
                        }else {
                            toast(data.getMsg());
                        }

                    }

                });
    }
    private void postlistdate(){
        // Clears any loading view as each fetch begins, so the indicator does not wait for the
        // response.
        showComplete();
        if (TextUtils.isEmpty(name)) {
            // Branch for when no name filter was passed: the same query without serviceName.
            OkHttpUtils.get()
                    .url(ServerUrl.HTTP + "/app/doctor/getDoctorReservationRecordList")
                    .addParams("pageNum", "" + pageNum)
                    .addParams("pageSize", "" + pageSize)
                    .addParams("doctorId", "" + userBean().getUserId())
                    .addParams("orderByColumn", "createTime")
                    .addParams("isAsc", "desc")
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            L.e("Https", "onError = " + e.toString());
                            // This rolls back the increment made by load-more, so the next
                            // load-more asks for the same page again. A failure on page 1 leaves
                            // pageNum at 1.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            data = GsonUtils.getPerson(response, YYHZListBean.class);
                            if (data != null) {
                                // Ceiling division of total by pageSize, for example (23 + 10 - 1)
                                // / 10 = 3. It is worked out whenever the body parses, even if the
                                // code is not 200.
                                pageCount = (data.getTotal() + pageSize - 1) / pageSize;
                            }

                            if (data != null && data.getCode() == 200) {
                                if (data.getRows() != null) {
                                    // An empty first page clears the whole list.
                                    if (data.getRows().size() == 0 && pageNum == 1) {
                                        beanlist.clear();
                                        jtysHomeListAdapter.setList(beanlist);
                                    } else {
                                        // Page 1 replaces what is shown, and later pages are added
                                        // to the end. The server's createTime-descending order
                                        // carries over across pages.
                                        if (pageNum == 1) {
                                            beanlist.clear();
                                        }

                                        beanlist.addAll(data.getRows());
                                        jtysHomeListAdapter.setList(beanlist);
                                    }
                                }
                            } else if (data != null) {
                                ToastUtils.show(data.getMsg());
                            } else {
                                ToastUtils.show("数据请求失败");
                            }
                            L.e("Https", "Successful = " + response);
                        }
                    });
        } else {
            // Filtered branch: identical to the one above except that it also sends serviceName.
            // Its response handling matches line for line, so a change to one branch should be
            // made in both.
            OkHttpUtils.get()
                    .url(ServerUrl.HTTP + "/app/doctor/getDoctorReservationRecordList")
                    .addParams("pageNum", "" + pageNum)
                    .addParams("pageSize", "" + pageSize)
                    .addParams("doctorId", "" + userBean().getUserId())
                    .addParams("orderByColumn", "createTime")
                    .addParams("isAsc", "desc")
                    .addParams("serviceName", "" + name)
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            L.e("Https", "onError = " + e.toString());
                            // As in the unfiltered branch, this undoes the load-more increment so
                            // the failed page can be requested again.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            data = GsonUtils.getPerson(response, YYHZListBean.class);
                            if (data != null) {
                                // Same ceiling division. Here the total counts only rows that
                                // match serviceName.
                                pageCount = (data.getTotal() + pageSize - 1) / pageSize;
                            }

                            if (data != null && data.getCode() == 200) {
                                if (data.getRows() != null) {
                                    if (data.getRows().size() == 0 && pageNum == 1) {
                                        beanlist.clear();
                                        jtysHomeListAdapter.setList(beanlist);
                                    } else {
                                        if (pageNum == 1) {
                                            beanlist.clear();
                                        }

                                        beanlist.addAll(data.getRows());
                                        jtysHomeListAdapter.setList(beanlist);
                                    }
                                }
                            } else if (data != null) {
                                ToastUtils.show(data.getMsg());
                            } else {
                                ToastUtils.show("数据请求失败");
                            }
                            L.e("Https", "Successful = " + response);
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jtys_hlxqlist;
    }
}
