/*
 * Lists the user's purchase records ten at a time. onResume resets pageNo and requests page 1
 * under code 1081, so the list reloads each time the screen returns; pull-to-refresh does the
 * same. Load-more raises pageNo and requests under code 1004. setPublicInterfaceData builds the
 * same body for both codes from the logged-in user id and pageNo. onPublicInterfaceSuccess
 * replaces rows for 1081 and appends to them for 1004, and a failed 1004 request steps pageNo
 * back.
 */
package com.nordevex.medical.ui.activity.ui.YD;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZYSGYDDBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yd.YDGYDDAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *购买订单
 */
public class YDGYDDActivity extends MyActivity implements PublicInterfaceView {
    private PublicInterfaceePresenetr presenetr;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    /**
     * Rows shown by the adapter: code 1081 replaces the reference and code 1004 appends to it.
     */
    private List<ZZYSGYDDBean.BuyRecordListBean> rows;
    private YDGYDDAdapter zzysgyddAdapter;
    int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

        // onResume also creates the presenter when it is still null, so the request made there
        // always has one.
        presenetr = new PublicInterfaceePresenetr(this);
    }

    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        zzysgyddAdapter = new YDGYDDAdapter(getActivity());
        recycler.setAdapter(zzysgyddAdapter);

        //下拉刷新
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header closes after a second, whatever the reply.
                refreshLayout.finishRefresh(1000);
                getData();
            }
        });

        //上拉加载
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // Raised before the request, for example from 1 to 2, and undone in
                // onPublicInterfaceError if the request fails.
                pageNo++;
                presenetr.getPostRequest(getActivity(), ServerUrl.getBuyRecordListByMedical, 1004);
            }
        });
    }

    private void getData() {
        pageNo = 1;
        presenetr.getPostRequest(getActivity(), ServerUrl.getBuyRecordListByMedical, 1081);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guards the reload below, which runs every time the screen is resumed.
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        getData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzysgydd;
    }


    @Override
    public Map<String, Object> setPublicInterfaceData(int distinguish) {
        Map<String, Object> map = new HashMap<>();
        switch (distinguish) {
            case 1004:
            case 1081:
                map.put("userId", userBean().getUserId());
                map.put("pageNo", pageNo);
                map.put("pageSize", 10);
                return map;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int distinguish) {
        switch (distinguish) {
            case 1004:
                // A reply with no rows leaves the list as it is, and pageNo keeps its raised
                // value, so the next load-more asks for the page after it.
                ZZYSGYDDBean zzysgyddBean = GsonUtils.getPerson(data, ZZYSGYDDBean.class);
                if (zzysgyddBean != null) {
                    List<ZZYSGYDDBean.BuyRecordListBean> rows1 = zzysgyddBean.getBuyRecordList();
                    if (rows1 != null && rows1.size() > 0) {
                        // A refresh whose reply had no list leaves rows null, so the list is
                        // created here before appending.
                        if (rows == null) {
                            rows = new ArrayList<>();
                        }
                        rows.addAll(rows1);
                        zzysgyddAdapter.setNewData(rows);
                    }
                }
                break;
            case 1081:
                ZZYSGYDDBean zzysgyddBean1 = GsonUtils.getPerson(data, ZZYSGYDDBean.class);
                if (zzysgyddBean1 != null) {
              // This runs before the rows check, so an empty reply clears what is shown.
              zzysgyddAdapter.setNewData(zzysgyddBean1.getBuyRecordList());
                    rows = zzysgyddBean1.getBuyRecordList();
                    if (rows != null && rows.size() > 0) {
                        // showComplete is called only when page 1 has rows.
                        showComplete();
                        zzysgyddAdapter.setNewData(rows);
                    }
                }

                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String message, int distinguish) {
        // Only load-more failures are undone. For example, a failed page 3 sets pageNo back to 2,
        // so the next pull asks for page 3 again; refresh failures leave pageNo at 1.
        if (distinguish == 1004 && pageNo > 1) {
            pageNo--;
        }
    }
}
