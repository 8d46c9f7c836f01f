/*
 * Lists exams for the current user and opens the chosen one. The list is requested through
 * PublicInterfaceePresenetr with request code 1035, once in initView and again on every onResume.
 * The presenter asks setPublicInterfaceData for that code's parameters and returns the JSON to
 * onPublicInterfaceSuccess, which loads it into the adapter and into list. Tapping a row saves
 * that exam's id under "stid" and opens ZZYSCJTKActivity with type "qt". The two text rows start
 * hospital pickers for a result and show the returned "hosname".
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
import com.nordevex.medical.R;
import com.nordevex.medical.bean.STListBean;
import com.nordevex.medical.bean.STListBean1;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity1;
import com.nordevex.medical.ui.adapter.zzys.ZZYSTKAdapter;
import com.nordevex.medical.utils.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZZYSTKActivity1 extends MyActivity implements PublicInterfaceView {
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.tv_text2)
    TextView tvText2;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Reused by both picker launches; it only holds the last intent built.
     */
    private Intent intent;
    /**
     * Replaced on each 1035 response and handed to the adapter as is, so a row position indexes
     * this list directly.
     */
    private List<STListBean.ExamListBean> list;
    private ZZYSTKAdapter zzystkAdapter;
    private STListBean1 stListBean1;
    private PublicInterfaceePresenetr presenetr;
    private String memberid;
    /**
     * Read from the "STid" preference in initView and used only in the parameters for request
     * 1032.
     */
    private String stid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzystk;
    }

    @Override
    protected void initView() {
        setTitle("基础方案");
        // Both values default to an empty string when the preference is absent.
        stid = SPUtils.getString("STid", "");
        memberid = SPUtils.getString("memberId", "");
        presenetr = new PublicInterfaceePresenetr(this);
        // onResume sends the same request again, so the list is reloaded whenever the screen comes
        // back to the foreground.
        presenetr.getPostRequest(getActivity(), ServerUrl.doctorExamListByType, 1035);
    }

    @Override
    protected void initData() {
        // onPublicInterfaceSuccess writes into zzystkAdapter, so the adapter must exist before a
        // 1035 response arrives.
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        zzystkAdapter = new ZZYSTKAdapter(getActivity(), "xt");
        recycler.setAdapter(zzystkAdapter);
        zzystkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is taken from list at the tapped position, which stays aligned with the
                // adapter because both hold the same list.
                SPUtils.putString("stid", list.get(position).getExamId());
                Intent itijian = new Intent(ZZYSTKActivity1.this, ZZYSCJTKActivity.class);
                itijian.putExtra("type", "qt");
                startActivity(itijian);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Creates the presenter if it is still null, since the request below needs it.
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        presenetr.getPostRequest(getActivity(), ServerUrl.doctorExamListByType, 1035);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_text1, R.id.tv_text2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_text1:
                intent = new Intent(this, HospitalListActivity.class);
                intent.putExtra("type", "zz");
                // The request codes 10098 and 10099 tell onActivityResult which picker returned.
                startActivityForResult(intent, 10098);
                break;
            case R.id.tv_text2:
                intent = new Intent(this, HospitalListActivity1.class);
                intent.putExtra("type", "jb");
                startActivityForResult(intent, 10099);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a return with no data or no extras leaves the text unchanged.
        if (requestCode == 10098) {
            if (data == null) {
                return;
            }
            if (data.getExtras() == null) {
                return;
            }

            String hosName = data.getExtras().getString("hosname");

            tvText1.setText(hosName);
        } else if (requestCode == 10099) {
            if (data == null) {
                return;
            }
            if (data.getExtras() == null) {
                return;
            }

            String type = data.getExtras().getString("type");
            String hosName = data.getExtras().getString("hosname");

            // The second picker's result is applied only when it reports type "jb", the value sent
            // with it.
            if (type.equals("jb")) {
                tvText2.setText(hosName);
            }
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int whichRequest) {
        Map<String, Object> map = new HashMap<>();
        switch (whichRequest) {
            case 1032:
                map.put("pageNo", 1);
                map.put("pageSize", 100);
                map.put("examId", stid);
                break;
            case 1035:
                map.put("pageNo", 1);
                map.put("pageSize", 100);
                map.put("userId", userBean().getUserId());
                map.put("type", 1);
                map.put("hospital", "");
                map.put("department", "");
                map.put("disease", "");
                break;
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String json, int whichRequest) {
        switch (whichRequest) {
            case 1035:
                // If parsing yields null, list and the adapter keep their previous contents.
                STListBean person = GsonUtils.getPerson(json, STListBean.class);
                if (person != null) {
                    list = person.getExamList();
                    // A missing or empty list clears the adapter's rows and skips
                    // showComplete.
                    if (list != null && list.size() > 0) {
                        showComplete();
                        zzystkAdapter.setNewData(list);
                    } else {
                        zzystkAdapter.setNewData(list);
                    }
                }
                break;
            case 1031:
                // The parsed result is only stored; this class does not read stListBean1 anywhere.
                stListBean1 = GsonUtils.getPerson(json, STListBean1.class);

                break;
        }


    }

    /**
     * Errors are ignored, so after a failure the list keeps whatever it showed before.
     */
    @Override
    public void onPublicInterfaceError(String msg, int whichRequest) {

    }
}
