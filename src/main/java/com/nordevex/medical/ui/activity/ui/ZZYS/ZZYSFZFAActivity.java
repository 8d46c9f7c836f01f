/*
 * Lists the signed-in doctor's health plans and lets the doctor open, add or delete one. The list
 * is requested with task 1070 on setup and again on each resume. setPublicInterfaceData supplies
 * each task's parameters and onPublicInterfaceSuccess applies the reply, so a task id must match
 * in both. Deleting stores the chosen plan's id in a field that the 1076 request then reads, and a
 * successful delete reloads the list. Opening a plan rebuilds its test items into grouped,
 * pre-checked entries and passes them with the plan to the add screen.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.Interface.YXCallBack;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.LXBean;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.bean.ZZYSFZFAListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.HZJTCYAdapter;
import com.nordevex.medical.ui.adapter.zzys.ZZYSFZFAListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZZYSFZFAActivity extends MyActivity implements PublicInterfaceView, HZJTCYAdapter.DeleteItem {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private PublicInterfaceePresenetr presenetr;
    //健康方案列表
    private ZZYSFZFAListAdapter zzySyyqkListAdapter;
    /**
     * Holds the last parsed plan list. Adapter positions are used to index this bean's list in
     * deleteItemClick and onItemClickListener, so both must hold the same rows in the same order.
     */
    private ZZYSFZFAListBean zzysfzfaListBean = new ZZYSFZFAListBean();
    /**
     * Id of the plan to delete. deleteItemClick writes it just before the 1076 request reads it.
     */
    private String id;
    private SendMessBean statusBean;
    /**
     * Test items of the opened plan, one inner list per testInfo entry. onItemClickListener builds
     * it for the add screen.
     */
    private List<List<LXBean.TestItemListBean>> testItemGroups;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzysfzfa;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(getActivity(), ServerUrl.getDoctorFunZhenProgramme, 1070);
        setTitle("健康方案");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Creates the presenter if initView has not, so the reload below can run. Reloading on
        // every resume picks up plans changed on the add screen.
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        presenetr.getPostRequest(getActivity(), ServerUrl.getDoctorFunZhenProgramme, 1070);
    }

    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts the adapter on an empty list, so the recycler has an adapter before the first
        // reply arrives.
        zzysfzfaListBean.setDoctorFunZhenProgrammeList(new ArrayList<ZZYSFZFAListBean.DoctorFunZhenProgrammeListBean>());
        zzySyyqkListAdapter = new ZZYSFZFAListAdapter(this, zzysfzfaListBean.getDoctorFunZhenProgrammeList());
        recycler.setAdapter(zzySyyqkListAdapter);
        zzySyyqkListAdapter.setCallBack(new YXCallBack() {

            @Override
            public void doSomeThing(int position, BaseQuickAdapter adapter, RecyclerView recyclerView) {
                // Finds the nested recycler inside the tapped row and switches it between visible
                // and gone, so each row shows or hides its inner list on its own.
                RecyclerView recyclerGD = (RecyclerView) adapter.getViewByPosition(recyclerView, position, R.id.recycler);
                if (recyclerGD.getVisibility() ==View.VISIBLE){
                    recyclerGD.setVisibility(View.GONE);
                }else{
                    recyclerGD.setVisibility(View.VISIBLE);
                }
            }
        });
        zzySyyqkListAdapter.setDeleteItem(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 网络请求数据
     */
    @Override
    public Map<String, Object> setPublicInterfaceData(int taskId) {
        // Builds the request parameters for each task id. An id not listed here gets null.
        Map<String, Object> map = new HashMap<>();
        switch (taskId) {
            case 1032:
                return map;
            case 1070:
                // The plan list request is keyed by the logged-in user's id.
                map.put("doctorId", userBean().getUserId());
                return map;
            case 1076:
                // Uses the id stored by deleteItemClick, so that id must be set before the 1076
                // request starts.
                map.put("id", id);
                return map;
        }
        return null;
    }

    /**
     * 网路请求完成
     */
    @Override
    public void onPublicInterfaceSuccess(String response, int taskId) {
        switch (taskId) {
            case 1070:
                showComplete();
                zzysfzfaListBean = GsonUtils.getPerson(response, ZZYSFZFAListBean.class);
                if (zzysfzfaListBean != null) {
                    if (zzysfzfaListBean.getDoctorFunZhenProgrammeList() != null && zzysfzfaListBean.getDoctorFunZhenProgrammeList().size() > 0) {
                        // An empty or missing list clears the adapter's previous rows and shows
                        // the empty layout.
                        zzySyyqkListAdapter.setList(zzysfzfaListBean.getDoctorFunZhenProgrammeList());
                    }else{
                        // For example, after the last plan is deleted the reload returns no plans,
                        // and this branch empties the list that still showed it.
                        zzySyyqkListAdapter.setList(new ArrayList<ZZYSFZFAListBean.DoctorFunZhenProgrammeListBean>());
                        showLayout(getResources().getDrawable(R.mipmap.null_kbts), "");
                    }
                }else{
                    zzySyyqkListAdapter.setList(new ArrayList<ZZYSFZFAListBean.DoctorFunZhenProgrammeListBean>());
                    showLayout(getResources().getDrawable(R.mipmap.null_kbts), "");
                }
                break;
            case 1076:
                statusBean = GsonUtils.getPerson(response, SendMessBean.class);
                // Status 0 means the delete succeeded. The list is then fetched again rather than
                // the row being removed locally. On failure, appending an empty string turns a
                // missing message into the text null.
                if (statusBean.getStatus() == 0) {
                    ToastUtils.show("方案删除成功");
                    presenetr.getPostRequest(getActivity(), ServerUrl.getDoctorFunZhenProgramme, 1070);
                } else {
                    ToastUtils.show(statusBean.getErrorMessage() + "");
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String error, int taskId) {
    }


    @OnClick({R.id.recycler, R.id.tv_next})
    public void onViewClicked(View view) {
        // A click on the recycler itself falls through with no action. tv_next opens the add
        // screen with type add and no plan data.
        switch (view.getId()) {
            case R.id.recycler:
                break;
            case R.id.tv_next:
                Intent intent = new Intent(ZZYSFZFAActivity.this, ZZYSFZFAADDActivity.class);
                intent.putExtra("type", "add");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void deleteItemClick(int position) {
        // Takes the id from the current bean by row position, then sends the delete request that
        // reads it.
        id = zzysfzfaListBean.getDoctorFunZhenProgrammeList().get(position).getId();
        presenetr.getPostRequest(getActivity(), ServerUrl.deleteDoctorFuZhenProgramme, 1076);
    }

    @Override
    public void onItemClickListener(int position) {

        List<ZZYSFZFAListBean.DoctorFunZhenProgrammeListBean> doctorFunZhenProgrammeList = zzysfzfaListBean.getDoctorFunZhenProgrammeList();
        testItemGroups = new ArrayList<>();
        // Example: for a plan whose testInfo has two entries with three and one test items,
        // testItemGroups ends up with two lists of three and one entries. Each item is marked
        // checked and carries its entry's type and period.
        for (int i = 0; i < doctorFunZhenProgrammeList.get(position).getTestInfo().size(); i++) {
            List<LXBean.TestItemListBean> list = new ArrayList<>();
            for (int i1 = 0; i1 < doctorFunZhenProgrammeList.get(position).getTestInfo().get(i).getTestItem().size(); i1++) {
                LXBean.TestItemListBean  testItemListBean = new   LXBean.TestItemListBean();
                testItemListBean.setIscheck(true);
                testItemListBean.setItemName(doctorFunZhenProgrammeList.get(position).getTestInfo().get(i).getTestItem().get(i1));
                testItemListBean.setTypeName(doctorFunZhenProgrammeList.get(position).getTestInfo().get(i).getTestType());
                testItemListBean.setTestPeriod(doctorFunZhenProgrammeList.get(position).getTestInfo().get(i).getTestPeriod());
                list.add(testItemListBean);
            }
            testItemGroups.add(list);
        }
        Intent intent = new Intent(ZZYSFZFAActivity.this, ZZYSFZFAADDActivity.class);
        // The lists are cast to Serializable to fit putExtra. The add screen receives the grouped
        // items, the raw plan, type bj (distinct from the add value sent by tv_next), the disease
        // and exam names, and the plan id.
        intent.putExtra("list", (Serializable) testItemGroups);
        intent.putExtra("list1", (Serializable) zzysfzfaListBean.getDoctorFunZhenProgrammeList().get(position));
        intent.putExtra("type", "bj");
        intent.putExtra("text1", zzysfzfaListBean.getDoctorFunZhenProgrammeList().get(position).getDiseaseName());
        intent.putExtra("text2", zzysfzfaListBean.getDoctorFunZhenProgrammeList().get(position).getExamName());
        intent.putExtra("id", zzysfzfaListBean.getDoctorFunZhenProgrammeList().get(position).getId());
        startActivity(intent);

    }

}
