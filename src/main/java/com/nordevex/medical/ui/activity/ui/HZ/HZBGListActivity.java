/*
 * Lists report entries for a family member and opens a detail screen for the tapped entry. The
 * launching intent decides the request: with type "home3" it fetches entries on start through
 * request code 1030, sending the member's id and the typeid extra as the inspection type. The
 * parsed reply is kept in blListBean and fed to the adapter. Item clicks read the nested list at
 * the same position from it.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.BGListBean;
import com.nordevex.medical.bean.JTCYListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.HZBGListAdapter1;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class HZBGListActivity extends MyActivity implements PublicInterfaceView {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Member passed in as a Serializable "list" extra; only its id is used here.
     */
    private JTCYListBean.FamilyMembersListBean list;
    private PublicInterfaceePresenetr presenetr;
    private HZBGListAdapter1 hzblAdapter;
    private Dialog bottomDialog;
    private String typeid;
    private BGListBean blListBean;
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzbl;
    }

    @Override
    protected void initView() {
        list = (JTCYListBean.FamilyMembersListBean) getIntent().getSerializableExtra("list");
        typeid = getIntent().getStringExtra("typeid");
        type = getIntent().getStringExtra("type");
        setTitle("报告列表");
        presenetr = new PublicInterfaceePresenetr(this);
        // The type extra must be present, because a missing extra makes equals throw
        // NullPointerException. For any type but "home3" no request is made here, so the list
        // stays empty.
        if(type.equals("home3")){
            presenetr.getPostRequest(getActivity(), ServerUrl.getPatientEmrByMemberId, 1030);
        }
    }

    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        hzblAdapter = new HZBGListAdapter1(getActivity());
        recycler.setAdapter(hzblAdapter);
        hzblAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), HZSCBGBJActivity1.class);
                // blListBean is non-null whenever a row exists, since rows only come from its own
                // reply. The nested list is cast to Serializable for the extra, which throws
                // ClassCastException if its runtime type is not serializable.
                intent.putExtra("list", (Serializable) blListBean.getMembersInspectionInfoList().get(position).getMembersInspectionInfoList());
                startActivity(intent);
            }
        });

    }


    @Override
    public Map<String, Object> setPublicInterfaceData(int interfaceId) {
        Map map = new HashMap<>();
        switch (interfaceId) {
            case 1030:
                if(type.equals("home3")) {
                    // list.getId()+"" sends the id as text.
                    map.put("memberId", list.getId()+"");
                    map.put("inspectionType", typeid);
                }else{
                    // Outside "home3", the typeid extra itself is sent as memberId.
                    map.put("memberId", typeid);
                }
                break;
            default:
                return null;
        }

        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String t, int requestId) {
        switch (requestId) {
            case 1030: {
                // The reply is kept in a field because item clicks read nested data from it later.
                blListBean = GsonUtils.getPerson(t, BGListBean.class);
                hzblAdapter.setNewData(blListBean.getMembersInspectionInfoList());
                break;
            }
        }
    }

    @Override
    public void onPublicInterfaceError(String errorMsg, int requestId) {

    }

}
