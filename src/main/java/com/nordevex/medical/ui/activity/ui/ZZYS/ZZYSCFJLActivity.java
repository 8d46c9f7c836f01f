/*
 * Lists the current doctor's prescription records, filtered by a date range and a drug producer.
 * Request 1058 is posted on start with the dates computed from TimeUtils and an empty producer,
 * and posted again each time a filter screen returns a choice. Tapping the time label opens
 * RLActivity2 with request code 2020, and tapping the producer label opens ZZYSXZYYActivity3 with
 * 2021. onActivityResult stores the chosen values in the filter fields before posting again, and
 * each reply replaces the adapter's whole list.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordevex.medical.R;
import com.nordevex.medical.bean.GetAllDrugProducerListBean;
import com.nordevex.medical.bean.ZZYSCFJLListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.zzys.ZZYSyyqkListAdapter1;
import com.nordevex.medical.utils.RLActivity2;
import com.nordevex.medical.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

public class ZZYSCFJLActivity extends MyActivity implements PublicInterfaceView{
    /*时间*/
    @BindView(R.id.tv_name1)
    TextView tvName1;
    /*药品厂商*/
    @BindView(R.id.tv_name2)
    TextView tvName2;
    /*处方详情列表*/
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    private PublicInterfaceePresenetr presenetr;
    /**
     * Reused for both filter screens. Only the most recent launch is held here.
     */
    private Intent intent;
    private ZZYSyyqkListAdapter1 zzySyyqkListAdapter;
    /**
     * Sent as drugProducer. It starts empty until a producer is picked.
     */
    private String ypname = "";
    /**
     * Both dates are computed once, when the activity is created, and are later replaced by the
     * "start" and "end" extras from RLActivity2.
     */
    private String startDate = TimeUtils.getMonthOneDay1();
    private String endDate = TimeUtils.getEndMonth();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzyscfjl;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(getActivity(), ServerUrl.getDrugListByDoctor,1058);
        setTitle("处方记录");
        setRightTitle("");
    }

    @Override
    protected void initData() {
        recycler2.setLayoutManager(new LinearLayoutManager(getActivity()));
        zzySyyqkListAdapter = new ZZYSyyqkListAdapter1(getActivity());
        recycler2.setAdapter(zzySyyqkListAdapter);

    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> map = new HashMap<>();
        switch (requestCode) {
            case 1058:
                map.put("doctorId", userBean().getUserId());
                // The fields are read when the map is built, so a request posted after a picker
                // result sends the new filter.
                map.put("startDate", startDate);
                map.put("endDate", endDate);
                map.put("drugProducer", ypname);
                return map;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int requestCode) {
        switch (requestCode) {
            case 1058:
                ZZYSCFJLListBean objectData = GsonUtils.getPerson(result, ZZYSCFJLListBean.class);
                // The reply's prescription list replaces everything the adapter showed before,
                // with no merging of old rows.
                zzySyyqkListAdapter.setNewData(objectData.getPrescriptionInfoList());
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String error, int requestCode) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_name1, R.id.tv_name2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name1:
                intent = new Intent(this, RLActivity2.class);
                startActivityForResult(intent, 2020);
                break;

            case R.id.tv_name2:
                intent = new Intent(this, ZZYSXZYYActivity3.class);
                startActivityForResult(intent, 2021);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The date range is applied only on RESULT_OK. The label then reads, for example,
        // "2024-01-01 至 2024-01-31", and the list is requested again.
        if (requestCode == 2020) {
            if (resultCode == RESULT_OK) {
                startDate = data.getStringExtra("start");
                endDate = data.getStringExtra("end");
                tvName1.setText(startDate + " 至 " + endDate);
                presenetr.getPostRequest(getActivity(), ServerUrl.getDrugListByDoctor,1058);
            }
        } else if (requestCode == 2021) {
            if (resultCode == RESULT_OK) {
                // For the producer choice, a missing intent or missing extras returns without a
                // new request, so the old filter stays in force.
                if (data == null) {
                    return;
                }
                if (data.getExtras() == null) {
                    return;
                }
                // The "list" extra holds a single ListBean. Only its drugProducer value is kept,
                // as the new filter.
                GetAllDrugProducerListBean.DrugProducerListBean.ListBean list = (GetAllDrugProducerListBean.DrugProducerListBean.ListBean) data.getExtras().getSerializable("list");
                ypname = list.getDrugProducer();
                presenetr.getPostRequest(getActivity(), ServerUrl.getDrugListByDoctor,1058);
            }
        }
    }
}
