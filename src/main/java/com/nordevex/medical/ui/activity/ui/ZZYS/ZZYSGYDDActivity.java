/*
 * Shows a paged list of buy records for the logged-in doctor in a RecyclerView inside a
 * SmartRefreshLayout. Pull-to-refresh and onResume both call getData, which resets pageNo to 1 and
 * posts under request code 1063. Load-more increments pageNo and posts under 1004.
 * setPublicInterfaceData supplies doctorId, pageNo and a page size of 10 for both codes.
 * onPublicInterfaceSuccess replaces the shared rows list for 1063 and appends to it for 1004, so a
 * refresh swaps the list out and later pages add to it.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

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
import com.nordevex.medical.ui.adapter.zzys.ZZYSGYDDAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZZYSGYDDActivity extends MyActivity implements PublicInterfaceView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    private ZZYSGYDDAdapter zzysgyddAdapter;
    /**
     * Records shown by the adapter; replaced by each 1063 response and grown by each non-empty
     * 1004 response, and may be null until a refresh returns a list.
     */
    private List<ZZYSGYDDBean.BuyRecordListBean> rows;
    private PublicInterfaceePresenetr presenetr;
    /**
     * Page to request next; it is changed before getPostRequest so the parameters built for that
     * request carry the new page.
     */
    int pageNo = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzysgydd;
    }


    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
    }

    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        zzysgyddAdapter = new ZZYSGYDDAdapter(getActivity());
        recycler.setAdapter(zzysgyddAdapter);
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh animation after 1000 ms, whether or not the response has
                // arrived yet.
                refreshLayout.finishRefresh(1000);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // Advanced before posting so the 1004 request asks for the next page;
                // onPublicInterfaceError steps it back if that request fails.
                pageNo++;
                presenetr.getPostRequest(getActivity(), ServerUrl.getUserByRecordByDoctor, 1004);
            }
        });

    }

    private void getData() {
        pageNo = 1;
        presenetr.getPostRequest(getActivity(), ServerUrl.getUserByRecordByDoctor, 1063);
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int requestCode) {
        if (requestCode == 1004) {
            ZZYSGYDDBean beans = GsonUtils.getPerson(result, ZZYSGYDDBean.class);
            if (beans != null) {
                List<ZZYSGYDDBean.BuyRecordListBean> rows = beans.getBuyRecordList();
                if (rows != null) {
                    if (rows.size() > 0) {
                        // The list can be null here if the last refresh returned no list, so one
                        // is created before appending.
                        if (this.rows == null) {
                            this.rows = new ArrayList<>();
                        }
                        this.rows.addAll(rows);
                        zzysgyddAdapter.setNewData(this.rows);
                    }
                }
            }

        } else if (requestCode == 1063) {
            showComplete();
            ZZYSGYDDBean beans = GsonUtils.getPerson(result, ZZYSGYDDBean.class);
            zzysgyddAdapter.setNewData(beans != null ? beans.getBuyRecordList() : null);
            // A null body, a null list and an empty list all fall back to the same empty-state
            // image with no text.
            if (beans != null) {
                this.rows = beans.getBuyRecordList();
                if (this.rows != null) {
                    if (this.rows.size() > 0) {
                        zzysgyddAdapter.setNewData(this.rows);
                    } else {
                        showLayout(getResources().getDrawable(R.mipmap.null_kbts), "");
                    }
                } else {
                    showLayout(getResources().getDrawable(R.mipmap.null_kbts), "");
                }
            } else {
                showLayout(getResources().getDrawable(R.mipmap.null_kbts), "");
            }

        }
    }

    @Override
    public void onPublicInterfaceError(String error, int requestCode) {
        // Only a failed load-more is undone: pageNo 3 fails and drops back to 2, so the next
        // load-more asks for page 3 again; page 1 is never decremented.
        if (requestCode == 1004 && pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> params = new HashMap<>();
        // Any other request code gets null parameters.
        if (requestCode == 1004 || requestCode == 1063) {
            params.put("doctorId", userBean().getUserId());
            params.put("pageNo", pageNo);
            params.put("pageSize", 10);
            return params;
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        // Reloads from page 1 on every resume, so the list is fetched again each time the activity
        // returns to the foreground.
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
