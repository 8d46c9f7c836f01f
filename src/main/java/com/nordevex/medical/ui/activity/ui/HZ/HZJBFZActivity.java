/*
 * Shows one family member's revisit records in a vertical list. The member arrives as the "list"
 * extra, and its id drives one POST request under key 1034. The parameters for that request come
 * from setPublicInterfaceData. The parsed records feed the adapter and are also kept in fzlist, so
 * a tapped item can be passed on to a detail screen. The toolbar's right button opens another
 * screen for the same member id.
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
import com.nordevex.medical.bean.FZListBean;
import com.nordevex.medical.bean.JTCYListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.JBFZAdapter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HZJBFZActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    private PublicInterfaceePresenetr presenetr;
    private String memberid;
    private JBFZAdapter jbfzAdapter;
    /**
     * Family member passed in by the caller; its id is both the memberId sent with the request and
     * the id forwarded by the right button.
     */
    private JTCYListBean.FamilyMembersListBean list;
    /**
     * Records from the last non-empty response; this is the same list handed to the adapter, so
     * click positions index straight into it.
     */
    private List<FZListBean.FuZhenRecordBean> fzlist;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzjbfz;
    }

    @Override
    protected void initView() {
        this.list = (JTCYListBean.FamilyMembersListBean) getIntent().getSerializableExtra("list");
        // The title is set only when a member was passed; it is the member's real name followed by
        // a fixed suffix.
        if (this.list != null) setTitle(this.list.getRealName() + "的疾病复诊");

        presenetr = new PublicInterfaceePresenetr(this);
        // Key 1034 ties this request to its parameters in setPublicInterfaceData and to its result
        // handling in onPublicInterfaceSuccess.
        presenetr.getPostRequest(getActivity(), ServerUrl.fuzhenRecord, 1034);
    }

    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        jbfzAdapter = new JBFZAdapter(getActivity());
        recycler.setAdapter(jbfzAdapter);
        jbfzAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HZJBFZActivity.this, HZDTXQActivity.class);
                // The record is cast to Serializable so it can travel as an intent extra under the
                // "list" key.
                intent.putExtra("list", (Serializable) fzlist.get(position));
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
    public void onRightClick(View view) {
        super.onRightClick(view);
        Intent intent=new Intent(HZJBFZActivity.this,HZFZJLActivity.class);
        intent.putExtra("id",list.getId());
        startActivity(intent);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int key) {
        Map<String, Object> hashMap = new HashMap<>();
        switch (key) {
            case 1034:
                // Only the first page, with a page size of 10, is asked for; no later page is
                // requested in this class.
                hashMap.put("pageNo", 1);
                hashMap.put("pageSize", 10);
                hashMap.put("memberId", list.getId());
                break;
            default:
                // Any key other than 1034 gets null instead of a parameter map.
                return null;
        }
        return hashMap;
    }

    @Override
    public void onPublicInterfaceSuccess(String response, int key) {
        switch (key) {
            case 1034:
                FZListBean bean = GsonUtils.getPerson(response, FZListBean.class);
                if (bean != null) {
                    fzlist = bean.getFuZhenRecord();
                    // A missing or empty record list skips both showComplete and the adapter
                    // update, so whatever the adapter held before stays on screen.
                    if (fzlist != null && fzlist.size() > 0) {
                        showComplete();
                        jbfzAdapter.setNewData(fzlist);
                    }
                }

                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String response, int key) {

    }
}
