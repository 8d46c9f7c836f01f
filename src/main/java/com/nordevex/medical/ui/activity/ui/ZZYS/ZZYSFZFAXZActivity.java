/*
 * Shows the doctor's disease names and returns the tapped one to the calling screen. The names are
 * requested with task 1072 during view setup, and the reply fills a list shared with the adapter.
 * Tapping a row puts that name in the result intent under name with RESULT_OK and closes the
 * screen.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZYJBSXZBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.zzys.ZZYSJBXZAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZZYSFZFAXZActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private PublicInterfaceePresenetr presenetr;
    private ZZYSJBXZAdapter zzysjbxzAdapter;
    /**
     * Backing list handed to the adapter. It is cleared and refilled on every 1072 reply.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Parsed reply, kept so a tap can look up the name at the tapped position.
     */
    private ZZYJBSXZBean stListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzysfzfaxz;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(getActivity(), ServerUrl.getDoctorDiseaseInfo, 1072);
        setTitle("选择疾病");
        tvNext.setText("提交");
    }

    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        zzysjbxzAdapter = new ZZYSJBXZAdapter(getActivity());
        recycler.setAdapter(zzysjbxzAdapter);
        zzysjbxzAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Reads from the parsed reply rather than the adapter. Both hold the same names in
                // the same order, because the list was copied from this reply.
                intent.putExtra("name",stListBean.getDiseaseInfo().get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public Map<String, Object> setPublicInterfaceData(int taskId) {
        Map<String, Object> map = new HashMap<>();
        switch (taskId) {
            case 1032:
                return map;
            case 1072:
                // The user id is concatenated into a string here, while the plan list request
                // sends it unconverted.
                map.put("doctorId", "" + userBean().getUserId());
                return map;
        }
        // Ids other than 1032 and 1072 get no parameters.
        return null;
    }


    /**
     * 网路请求完成
     */
    @Override
    public void onPublicInterfaceSuccess(String response, int taskId) {
        switch (taskId) {
            case 1072:
                stListBean = GsonUtils.getPerson(response, ZZYJBSXZBean.class);
                // Clearing first keeps a repeated reply from appending the names a second time.
                list.clear();
                for (int i = 0; i < stListBean.getDiseaseInfo().size(); i++) {
                    list.add(stListBean.getDiseaseInfo().get(i));
                }
                zzysjbxzAdapter.setNewData(list);
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String error, int taskId) {
    }


}
