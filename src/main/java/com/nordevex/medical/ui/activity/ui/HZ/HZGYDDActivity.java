/*
 * Lists the signed-in user's medicine purchase records ten at a time and lets the user confirm a
 * record. Three request codes share one presenter: 1064 reloads page 1 (from onResume,
 * pull-to-refresh and after a confirm), 1004 fetches the next page, and 1080 posts the status
 * update for the tapped record. The parameters for each code come from setPublicInterfaceData,
 * which reads the shared pageNo and id fields, so those fields must be set before the request is
 * sent. Replies arrive in onPublicInterfaceSuccess under the same codes; rows holds the list the
 * adapter displays, and later pages are appended to it.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.bean.ZZYSGYDDBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.HZGYDDAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HZGYDDActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * Last page-1 response; only its record list is used, in the 1064 branch.
     */
    private ZZYSGYDDBean zzysgyddBean;
    private HZGYDDAdapter hzgyddAdapter;
    private PublicInterfaceePresenetr presenetr;
    /**
     * Parsed reply of the last 1080 status update.
     */
    private SendMessBean statusBean;
    /**
     * Record id sent as the id parameter of request 1080; set on each tv_qr tap.
     */
    private String id;
    private List<ZZYSGYDDBean.BuyRecordListBean> rows;
    /**
     * Page number sent with 1004 and 1064; reset to 1 by getData, raised before each load-more and
     * lowered again when that page fails or comes back empty.
     */
    int pageNo = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzfzdd2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("购药记录");
        presenetr=new PublicInterfaceePresenetr(this);
    }

    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        hzgyddAdapter = new HZGYDDAdapter(getActivity());
        recycler.setAdapter(hzgyddAdapter);
        hzgyddAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_qr:
                        // The id is read from rows, the list the adapter shows, so positions stay
                        // aligned with the adapter. The id must be stored before the request,
                        // because setPublicInterfaceData reads this field for 1080.
                        id=rows.get(position).getId();
                        // 更新购药记录状态
                        presenetr.getPostRequest(getActivity(), ServerUrl.updateByRecordStatus,1080);

                        break;
                }

            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh spinner after 1000 ms whatever the reply, so the spinner does
                // not wait for the network.
                refreshLayout.finishRefresh(1000);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // pageNo is raised before the request because the 1004 parameters read it; e.g.
                // with page 2 shown, pageNo becomes 3 and page 3 is asked for.
                pageNo++;
                presenetr.getPostRequest(getActivity(), ServerUrl.getUserByRecord,1004);
            }
        });
    }

    private void getData() {

        // Starts again at page 1 so the 1064 reply replaces, rather than extends, the shown list.
        pageNo=1;
        presenetr.getPostRequest(getActivity(), ServerUrl.getUserByRecord,1064);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreates the presenter if it is missing, so the reload below always has one.
        if(presenetr==null){
            presenetr=new PublicInterfaceePresenetr(this);
        }
        // Reloads page 1 on every resume, including the first one after initData.
        getData();
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {

        Map<String,Object> map=new HashMap<>();
        switch (requestCode){
            case 1004:
            case 1064:
                // Both list codes send the same fields; only the pageNo value differs between a
                // reload and a load-more, and the page size is fixed at 10.
                map.put("userId",userBean().getUserId());
                map.put("pageNo",pageNo);
                map.put("pageSize",10);
                break;
            case 1080:
                map.put("id",id);
                break;
            default:
                // Unknown request codes get no parameter map.
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String s, int requestCode) {
        switch (requestCode){
            case 1080:
                statusBean = GsonUtils.getPerson(s, SendMessBean.class);
                // Status 0 means the update was accepted, and the list is reloaded from page 1 to
                // show the new state; any other status shows the server's error message.
                if (statusBean.getStatus() == 0){
                    ToastUtils.show("药品确认成功");
                    getData();
                }else {
                    ToastUtils.show(""+statusBean.getErrorMessage());
                }
                break;
            case 1004:
                ZZYSGYDDBean resultBean1 = GsonUtils.getPerson(s, ZZYSGYDDBean.class);
                if (resultBean1 != null) {
                    List<ZZYSGYDDBean.BuyRecordListBean> buyRecordList = resultBean1.getBuyRecordList();
                    if (buyRecordList!=null &&buyRecordList.size() > 0){
                        // rows is the list from the page-1 response, or a new one when page 1 gave
                        // none. An empty or null page appends nothing.
                        if (rows == null) {
                            rows = new ArrayList<>();
                        }
                        rows.addAll(buyRecordList);
                        hzgyddAdapter.setNewData(rows);
                        // This break skips the pageNo decrement below, which only runs when the
                        // page was null or empty.
                        break;
                    }
                }
                // Rolls back the earlier pageNo++ so the next load-more asks for the same page
                // again; e.g. pageNo 3 with no records returns to 2.
                pageNo--;


                break;
            case 1064:
                zzysgyddBean= GsonUtils.getPerson(s, ZZYSGYDDBean.class);
                // The adapter gets the new list, or null, before the checks below, so stale rows
                // vanish even when the reply has nothing.
                hzgyddAdapter.setNewData(zzysgyddBean != null ? zzysgyddBean.getBuyRecordList() : null);

                if (zzysgyddBean != null) {
                    // rows becomes the response's own list object, the same one the adapter now
                    // shows, so later load-more pages append to it.
                    rows=zzysgyddBean.getBuyRecordList();
                    if (rows != null && rows.size() > 0) {
                        showComplete();
                        hzgyddAdapter.setNewData(rows);
                    } else {
                        // No records: the empty-state placeholder image is shown instead of the
                        // list.
                        showLayout(getResources().getDrawable(R.mipmap.null_kbts),"");
                    }
                } else {
                    showLayout(getResources().getDrawable(R.mipmap.null_kbts),"");
                }
                break;
        }

    }

    @Override
    public void onPublicInterfaceError(String s, int requestCode) {
        // Only a failed load-more is rolled back; a failed reload or status update changes no
        // state.
        if (requestCode == 1004) {
            pageNo--;
        }
    }
}
