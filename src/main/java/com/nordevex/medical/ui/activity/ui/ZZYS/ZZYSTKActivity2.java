/*
 * Shows the doctor's own exam banks in a list and routes taps to the screens that edit or create
 * them. A POST with request code 1035 is sent from initView and again on every onResume, so the
 * list is reloaded whenever the user comes back from a screen it opened. setPublicInterfaceData
 * supplies the form for that code, and onPublicInterfaceSuccess parses the reply into the list
 * field that zzystkAdapter shows. Tapping a row stores its exam id under "stid" in SPUtils and
 * opens one of two detail screens, chosen by exam type. The row's tv_name4 child opens
 * ZZYSCJTKListActivity in "bj" mode, and the tv_cjtk button opens it in "add" mode.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.STListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.zzys.CJTMAdapter1;
import com.nordevex.medical.ui.adapter.zzys.ZZYSTKAdapter;
import com.nordevex.medical.utils.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZZYSTKActivity2 extends MyActivity implements PublicInterfaceView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recycler1)
    RecyclerView recycler;
    @BindView(R.id.tv_cjtk)
    LinearLayout tvCjtk;

    private CJTMAdapter1 cjtmAdapter;
    private PublicInterfaceePresenetr presenetr;
    private ZZYSTKAdapter zzystkAdapter;

    @Override
    protected void initView() {
        setTitle("自建方案");

        presenetr = new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(getActivity(), ServerUrl.doctorExamListByType, 1035);

        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The "zj" tag is given to the adapter, and both detail intents below also carry it as
        // their "type" extra.
        zzystkAdapter = new ZZYSTKAdapter(getActivity(), "zj");
        recycler.setAdapter(zzystkAdapter);
        zzystkAdapter.setOnItemChildClickListener(this);

        zzystkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen exam id is saved in shared preferences under "stid"; the intent
                // itself carries only the "type" extra.
                SPUtils.putString("stid", list.get(position).getExamId());
                Intent intent;
                Log.e("type", "onItemClick: " + list.get(position).getExamType());
                // Only the exact string "examination_type_1" opens ZZYSCJSCTKActivity; any other
                // value, including one cased differently, opens ZZYSCJTKActivity. A null exam type
                // makes equals throw NullPointerException.
                if (list.get(position).getExamType().equals("examination_type_1")) {
                    intent = new Intent(ZZYSTKActivity2.this, ZZYSCJSCTKActivity.class);
                    intent.putExtra("type", "zj");
                    startActivity(intent);
                } else {
                    intent = new Intent(ZZYSTKActivity2.this, ZZYSCJTKActivity.class);
                    intent.putExtra("type", "zj");
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Creates the presenter if it is still null at this point, so the request below always has
        // one to go through.
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        presenetr.getPostRequest(getActivity(), ServerUrl.doctorExamListByType, 1035);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzystk2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int type) {
        Map<String, Object> map = new HashMap<>();
        if (type == 1035) {
            map.put("pageNo", 1);
            map.put("pageSize", 100);
            map.put("userId", userBean().getUserId());
            map.put("type", 2);
            map.put("hospital", "");
            map.put("department", "");
            map.put("disease", "");
            return map;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int type) {
        if (type == 1035) {
            STListBean stListBean = GsonUtils.getPerson(result, STListBean.class);
            // A null bean leaves both the list and the adapter as they were.
            if (stListBean != null) {
                List<STListBean.ExamListBean> examList = stListBean.getExamList();
                // A missing list leaves the previous rows in place; an empty one clears them (the
                // last bank was deleted).
                if (examList != null) {
                    list = examList;
                    showComplete();
                    zzystkAdapter.setNewData(list);
                }
            }
        }
    }

    @Override
    public void onPublicInterfaceError(String result, int type) {

    }

    /**
     * Holds the rows from the last 1035 reply. Both click handlers index into it by adapter
     * position, and setNewData(list) keeps it the same as what the adapter shows.
     */
    private List<STListBean.ExamListBean> list;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_name4:
                Intent intent = new Intent(this, ZZYSCJTKListActivity.class);
                // The whole exam row is passed as an extra, which compiles only if ExamListBean is
                // Serializable or Parcelable.
                intent.putExtra("list", list.get(position));
                intent.putExtra("type", "bj");
                startActivity(intent);
                break;
        }
    }

    @OnClick({R.id.recycler1, R.id.tv_cjtk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clicks on the list view itself are bound but do nothing.
            case R.id.recycler1:
                break;
            case R.id.tv_cjtk:
                Intent intent = new Intent(this, ZZYSCJTKListActivity.class);
                intent.putExtra("type", "add");
                startActivity(intent);
                break;
        }
    }

}
