/*
 * Shows a searchable list of diseases, departments or dictionary entries and returns what the user
 * taps. The "type" extra picks the source: "jb" loads disease names (tag 1078), "ks" loads
 * departments (tag 1098) and hides tv_next, and anything else loads a dictionary list (tag 1009).
 * The "whear" extra decides what a tap does: "jtcy" opens HospitalListActivity4 with the label and
 * relays its result, and any other value returns the label at once as "ks". Each success branch
 * swaps in new rows for both list and the adapter, so tapped positions index the right bean.
 */
package com.nordevex.medical.ui.activity.ui.YD;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.GetDepartmentListBean;
import com.nordevex.medical.bean.JBList;
import com.nordevex.medical.bean.YYListBean1;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.XZYYAdapter1;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HospitalListActivity2 extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_ss)
    TextView tvSs;
    @BindView(R.id.ll_view1)
    LinearLayout llView1;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private List<YYListBean1.DictListBean> list = new ArrayList<>();
    /**
     * type picks the data source and whear picks the tap action; both are read with equals, so
     * callers must pass both.
     */
    private String type, whear;

    private PublicInterfaceePresenetr presenetr;
    /**
     * Set only by the tag 1009 reply.
     */
    private YYListBean1 yyListBean;
    private XZYYAdapter1 xzyyAdapter1;
    String diseaseName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospital_list;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        whear = getIntent().getStringExtra("whear");

        presenetr = new PublicInterfaceePresenetr(this);
        // Only the 1009, 1078 and 1098 success branches and the error callback call showComplete.
        showLoading();
        if (type.equals("jb")) {
            setTitle("选择疾病");
            etSearch.setHint("请输入疾病名称");
            presenetr.getPostRequest(getActivity(), ServerUrl.getDiseaseInfoList, 1078);


        } else if (type.equals("ks")) {
            setTitle("选择科室");
            etSearch.setHint("请输入科室或者疾病名称");
            // In this mode a tap returns at once, so the next button is hidden.
            tvNext.setVisibility(View.GONE);
            presenetr.getPostRequest(getActivity(), ServerUrl.getDepartmentList, 1098);
        } else {
            setTitle("选择医院");
            etSearch.setHint("请输入医院名称");
            presenetr.getPostRequest(getActivity(), ServerUrl.getDictListByKeyCode, 1009);
        }


    }


    @Override
    protected void initData() {


        //recyclerView
        xzyyAdapter1 = new XZYYAdapter1(HospitalListActivity2.this);
        recycler.setAdapter(xzyyAdapter1);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        xzyyAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The label comes from list at the tapped position, which matches the adapter
                // because every reply resets both together.
                if (whear.equals("jtcy")) {
                    Intent intent = new Intent(HospitalListActivity2.this, HospitalListActivity4.class);
                    intent.putExtra("name", list.get(position).getDictLabel());
                    intent.putExtra("type", "jb");
                    intent.putExtra("whear", "jtcy");
                    // Request code 10099 is the one onActivityResult waits for.
                    startActivityForResult(intent, 10099);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("ks", list.get(position).getDictLabel());
                    // Returned under "ks" in every mode, including disease and dictionary rows.
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-queries the list with the current text (diseases in "jb" mode,
                // departments otherwise), so one request goes out per keystroke.
                if (type.equals("jb")) {
                    presenetr.getPostRequest(getActivity(), ServerUrl.getDiseaseInfoList, 1078);
                } else {
                    presenetr.getPostRequest(getActivity(), ServerUrl.getDepartmentList, 1098);
                }
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 10099 request is handled; without an Intent or extras this screen stays open so
        // the user can pick again.
        if (requestCode == 10099) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // The three values are copied unchanged into this screen's own result before it
            // closes; any result code is accepted once extras exist.
            String disease = data.getExtras().getString("disease");
            String medicineTime = data.getExtras().getString("medicineTime");
            String followTime = data.getExtras().getString("followTime");
            Intent intent = new Intent();
            intent.putExtra("disease", disease);
            intent.putExtra("medicineTime", medicineTime);
            intent.putExtra("followTime", followTime);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int tag) {


        Map<String, Object> map = new HashMap<>();
        switch (tag) {
            // For 1009 only "ks" and "zz" set a keyCode; "jb" and any other type send an empty
            // map.
            case 1009:
                if (type.equals("ks")) {
                    map.put("keyCode", "department");
                } else if (type.equals("zz")) {
                    map.put("keyCode", "job");
                } else if (type.equals("jb")) {

                }
                break;
            case 1078:
                map.put("department", "");
                // Sends the live search text, which is how typing narrows the disease list.
                map.put("diseaseName", etSearch.getText().toString().trim());
                break;
            case 1098:
                // Both arms give the trimmed text, e.g. " ear " is sent as "ear"; departments are
                // looked up by this disease text.
                map.put("disease", "" + (TextUtils.isEmpty(etSearch.getText().toString().trim()) ? "" : etSearch.getText().toString().trim()));
                break;
            // Unknown tags return null.
            default:
                return null;
        }
        return map;
    }

    private String code;

    @Override
    public void onPublicInterfaceSuccess(String data, int tag) {


        if (tag == 1009) {
            showComplete();
            yyListBean = GsonUtils.getPerson(data, YYListBean1.class);
            // list is pointed at the parsed beans, the same list the adapter receives.
            list = yyListBean.getDictList();
            xzyyAdapter1.setNewData(yyListBean.getDictList());

        } else if (tag == 1078) {
            showComplete();
            JBList jbList = GsonUtils.getPerson(data, JBList.class);
            // The disease names replace the rows, each as a label.
            list = new ArrayList<>();
            for (int i = 0; i < jbList.getDiseaseInfo().size(); i++) {
                YYListBean1.DictListBean bean = new YYListBean1.DictListBean();
                bean.setDictLabel(jbList.getDiseaseInfo().get(i));
                list.add(bean);
            }
            xzyyAdapter1.setNewData(list);
        } else if (tag == 1098) {
            showComplete();
            // A null parse leaves the old rows shown; a reply with no departments still empties
            // both the list and the adapter.
            GetDepartmentListBean departmentListBean = GsonUtils.getPerson(data, GetDepartmentListBean.class);
            if (departmentListBean != null) {
                if (list != null) {
                    // Clears in place, since list is the object the adapter last received.
                    list.clear();
                } else {
                    list = new ArrayList<>();
                }
                if (departmentListBean.getDepartmentList() != null && departmentListBean.getDepartmentList().size() > 0) {
                    for (int i = 0; i < departmentListBean.getDepartmentList().size(); i++) {
                        YYListBean1.DictListBean DepartmentBean = new YYListBean1.DictListBean();
                        // Each department's name becomes a row label.
                        DepartmentBean.setDictLabel(departmentListBean.getDepartmentList().get(i).getDepartment());
                        list.add(DepartmentBean);
                    }
                }
                xzyyAdapter1.setNewData(list);
            }
        }
    }

    @Override
    public void onPublicInterfaceError(String data, int tag) {
        // Ends the loading state on any failure and leaves the current rows as they are.
        showComplete();
    }


}
