/*
 * Lists exam banks of type 3, filtered by hospital, department and disease, and lets the doctor
 * link one of them. Request 1035 loads the list using the current filter fields. Each filter label
 * opens a picker for a result; onActivityResult then stores the picked name, shows it and reloads
 * the list. A row's tv_next child saves its exam id in examid and sends request 1038, and a
 * successful reply reloads the list. Tapping the row itself saves the id under "stid" and opens
 * ZZYSCJTKActivity in "qt" mode.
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
import com.nordevex.medical.R;
import com.nordevex.medical.bean.STListBean;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity2;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity4;
import com.nordevex.medical.ui.adapter.zzys.ZZYSFZFAListAdapter1;
import com.nordevex.medical.ui.adapter.zzys.ZZYSYYFZListAdapter;
import com.nordevex.medical.utils.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZZYSTKActivity3 extends MyActivity implements PublicInterfaceView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;

    private PublicInterfaceePresenetr presenetr;
    private ZZYSFZFAListAdapter1 zzysfzfaListAdapter1;
    private ZZYSYYFZListAdapter zzysyyfzListAdapter;

    /**
     * These filters are sent with request 1035. They start as empty strings and are replaced only
     * when a picker returns a name.
     */
    private String hospital = "";
    private String department = "";
    private String disease = "";
    private String doctorId = "";

    @Override
    protected void initView() {
        setTitle("引用方案");

        presenetr = new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(getActivity(), ServerUrl.doctorExamListByType, 1035);

    }

    @Override
    protected void initData() {
        recycler2.setLayoutManager(new LinearLayoutManager(getActivity()));
        zzysyyfzListAdapter = new ZZYSYYFZListAdapter(this);
        recycler2.setAdapter(zzysyyfzListAdapter);
        zzysyyfzListAdapter.setOnItemChildClickListener(this);

        zzysyyfzListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes list by position, so list must hold the rows the adapter shows;
                // setNewData(list) in the 1035 handler keeps the two the same.
                SPUtils.putString("stid", list.get(position).getExamId());
                Intent intent = new Intent(ZZYSTKActivity3.this, ZZYSCJTKActivity.class);
                intent.putExtra("type", "qt");
                startActivity(intent);
            }
        });
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int type) {
        Map<String, Object> map = new HashMap<>();
        if (type == 1035) {
            map.put("pageNo", 1);
            map.put("pageSize", 100);
            map.put("userId", userBean().getUserId());
            // Asks for type 3, using the current filters, page 1, up to 100 rows. ZZYSTKActivity2
            // sends the same form with type 2 and empty filters.
            map.put("type", 3);
            map.put("hospital", hospital);
            map.put("department", department);
            map.put("disease", disease);
            return map;
        }
        if (type == 1038) {

            map.put("userId", userBean().getUserId());
            // examid is set by onItemChildClick just before request 1038 is sent, so it names the
            // row whose tv_next was tapped.
            map.put("examId", examid);
            return map;
        }
        return null;
    }

    private List<STListBean.ExamListBean> list;
    private SendMessBean statusBean;

    @Override
    public void onPublicInterfaceSuccess(String result, int type) {
        if (type == 1035) {

            STListBean stListBean = GsonUtils.getPerson(result, STListBean.class);
            list = stListBean.getExamList();
            zzysyyfzListAdapter.setNewData(list);

        }
        // Status 0 means success, and the list is then reloaded with the same filters so the
        // change shows. For any other status the server's message is shown; the "" + prefix turns
        // a null message into the text "null".
        if (type == 1038) {
            statusBean = GsonUtils.getPerson(result, SendMessBean.class);
            if (statusBean.getStatus() == 0) {
                ToastUtils.show("试题引用成功");
                presenetr.getPostRequest(getActivity(), ServerUrl.doctorExamListByType, 1035);
            } else {
                ToastUtils.show("" + statusBean.getErrorMessage());
            }
        }
    }

    @Override
    public void onPublicInterfaceError(String result, int type) {

    }

    /**
     * Shared by the first two cases. The third case declares its own local intent inside its
     * block, so this field is left as it was.
     */
    private Intent intent;

    @OnClick({R.id.tv_name1, R.id.tv_name2, R.id.tv_name3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name1:
                intent = new Intent(this, HospitalListActivity.class);
                intent.putExtra("type", "zz");
                // The request codes 10098 (hospital), 10099 (department) and 10097 (disease) tell
                // onActivityResult which filter a result belongs to.
                startActivityForResult(intent, 10098);
                break;
            case R.id.tv_name2:
                intent = new Intent(this, HospitalListActivity2.class);
                intent.putExtra("type", "ks");
                intent.putExtra("whear", "xz");
                startActivityForResult(intent, 10099);
                break;
            case R.id.tv_name3: {
                Intent intent = new Intent(this, HospitalListActivity4.class);
                // The current department is passed as "name", so the disease picker receives the
                // department chosen so far, or "" if none has been chosen.
                intent.putExtra("name", department);
                intent.putExtra("type", "jb");
                intent.putExtra("whear", "xz");
                startActivityForResult(intent, 10097);
                break;
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch returns early when the intent or its extras are missing, so backing out of a
        // picker keeps the old filter and sends no request.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10099) {
            if (data != null) {
                if (data.getExtras() == null) {
                    return;
                }
                String type = data.getExtras().getString("type");
                String name = data.getExtras().getString("ks");
                tvName2.setText(name);
                // Prefixing "" turns a missing "ks" extra into the text "null" rather than a null
                // value.
                department = "" + name;
                presenetr.getPostRequest(getActivity(), ServerUrl.doctorExamListByType, 1035);
            }
        } else if (requestCode == 10098) {
            if (data != null) {
                if (data.getExtras() == null) {
                    return;
                }
                // The hospital picker returns its name under "hosname", while the other two
                // pickers use the keys "ks" and "jb".
                String name = data.getExtras().getString("hosname");
                tvName1.setText(name);
                hospital = "" + name;
                presenetr.getPostRequest(getActivity(), ServerUrl.doctorExamListByType, 1035);
            }
        } else if (requestCode == 10097) {
            if (data != null) {
                if (data.getExtras() == null) {
                    return;
                }
                String type = data.getExtras().getString("type");
                String name = data.getExtras().getString("jb");
                tvName3.setText(name);
                disease = "" + name;
                presenetr.getPostRequest(getActivity(), ServerUrl.doctorExamListByType, 1035);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzystk3;
    }

    private String examid;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Saved in a field because setPublicInterfaceData reads it when it builds the 1038
                // form.
                examid = list.get(position).getExamId();
                presenetr.getPostRequest(getActivity(), ServerUrl.doctorLinksOthers, 1038);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
