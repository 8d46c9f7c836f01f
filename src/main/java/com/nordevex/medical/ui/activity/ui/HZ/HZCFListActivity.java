/*
 * Lists the prescriptions of one family member and opens a detail screen for the tapped one.
 * initView reads the member from the "list" extra and issues request 1060 through the shared
 * presenter. This activity supplies the request body for that code in setPublicInterfaceData and
 * receives the raw response in onPublicInterfaceSuccess. The parsed bean is kept in a field
 * because the item click handler indexes into its prescription list. initData prepares the
 * RecyclerView and the adapter that the success callback fills.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.HZCFListBean;
import com.nordevex.medical.bean.JTCYListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.HZCFListAdapter;
import com.nordevex.medical.ui.adapter.zzys.ZZYSyyqkListAdapter2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class HZCFListActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    private HZCFListAdapter hzcfListAdapter;
    private JTCYListBean.FamilyMembersListBean list;
    private PublicInterfaceePresenetr presenetr;
    private ZZYSyyqkListAdapter2 zzySyyqkListAdapter;
    /**
     * Last parsed response; the click handler reads positions from it, so it must match what the
     * adapter shows.
     */
    private HZCFListBean hzcfListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzcflist;
    }

    @Override
    protected void initView() {
        list = (JTCYListBean.FamilyMembersListBean) getIntent().getSerializableExtra("list");
        presenetr = new PublicInterfaceePresenetr(this);
        // 1060 is only a request code that ties this call to the matching branches in the two
        // callbacks below.
        presenetr.getPostRequest(getActivity(), ServerUrl.queryMemberPrescriptionList, 1060);
        setTitle( list.getRealName() + "的处方列表");
    }

    @Override
    protected void initData() {

        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        hzcfListAdapter = new HZCFListAdapter(getActivity());
        recycler.setAdapter(hzcfListAdapter);

        hzcfListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HZCFListActivity.this, HZCKCFActivity.class);
                // The position indexes the same list that was passed to setNewData, so the whole
                // prescription entry is sent under the "id" key.
                intent.putExtra("id", (Serializable) hzcfListBean.getPrescriptionList().get(position));
                startActivity(intent);
            }
        });


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onPublicInterfaceError(String error, int requestCode) {

    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> map = new HashMap<>();
        switch (requestCode) {
            case 1060:
                map.put("memberId", list.getId());
                break;
            default:
                map = null;
                break;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int requestCode) {
        switch (requestCode) {
            case 1060:
                showComplete();
                hzcfListBean = GsonUtils.getPerson(result, HZCFListBean.class);
                // A null parse and an empty list both show the same placeholder image with no
                // text; only a non-empty list replaces the adapter data.
                if (hzcfListBean != null) {
                    if (hzcfListBean.getPrescriptionList()!=null&&hzcfListBean.getPrescriptionList().size()>0) {
                        hzcfListAdapter.setNewData(hzcfListBean.getPrescriptionList());
                    }else {
                        showLayout(getResources().getDrawable(R.mipmap.null_kbts),"");
                    }
                }else {
                    showLayout(getResources().getDrawable(R.mipmap.null_kbts),"");
                }
                break;

        }
    }
}
