/*
 * Picker listing the drugs stored for the current member. It loads them with request 1057, keyed
 * by the "memberid" preference, and hands the grouped list to ZZYSYPKListAdapter1. When the
 * adapter's KYCallBack reports a chosen drug bean, the screen finishes with it as the "list" extra
 * and RESULT_OK, which is the format ZZYSXZYYActivity reads for request code 10098.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordevex.medical.Interface.KYCallBack;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZYSlsyyListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.zzys.ZZYSYPKListAdapter1;
import com.nordevex.medical.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class ZZYSXZYYActivity2 extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    private PublicInterfaceePresenetr presenetr;
    private ZZYSYPKListAdapter1 listAdapter1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzysxzyy2;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        // Sent once from initView; this screen has no refresh on resume.
        presenetr.getPostRequest(getActivity(), ServerUrl.getMemberDrugList, 1057);
    }

    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter1 = new ZZYSYPKListAdapter1(getActivity());
        recycler.setAdapter(listAdapter1);
        // The chosen drug comes through the adapter's callback rather than an item click listener,
        // so the adapter decides which inner drug row was tapped.
        listAdapter1.setCallBack(new KYCallBack() {
            @Override
            public void doSomeThing(ZZYSlsyyListBean.MemberDrugListBean.DrugListBean bean) {
                Intent intent = new Intent();
                intent.putExtra("list", bean);
                setResult(-1, intent);
                finish();
            }
        });
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int status) {
        Map<String, Object> map = new HashMap<>();
        switch (status) {
            case 1057:
                // If no member id is stored, the request sends an empty memberId.
                map.put("memberId", SPUtils.getString("memberid", ""));
                break;
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String string, int status) {
        switch (status) {
            case 1057:
                // The outer bean holds a list of MemberDrugListBean groups, and that whole list
                // goes to the adapter.
                ZZYSlsyyListBean zzYSlsyyListBean = GsonUtils.getPerson(string, ZZYSlsyyListBean.class);
                listAdapter1.setNewData(zzYSlsyyListBean.getMemberDrugList());
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String string, int status) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
