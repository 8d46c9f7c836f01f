/*
 * Shows a searchable list of diseases, departments or hospitals, chosen by the type extra, and
 * returns the picked label to the caller. initView picks the title, hint and first request from
 * type. Every server call goes through PublicInterfaceePresenetr, which asks
 * setPublicInterfaceData for parameters by request id and reports back through
 * onPublicInterfaceSuccess. Both response ids refill the shared list and the adapter, and item
 * clicks index that same list. When whear is jtcy, a tapped disease first goes to
 * HospitalListActivity3 for a follow-up date and that screen's result is passed upward; otherwise
 * the label is returned at once.
 */
package com.nordevex.medical.ui.activity.ui.YD;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordevex.medical.R;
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

public class HospitalListActivity4 extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_view1)
    LinearLayout llView1;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private XZYYAdapter1 xzyyAdapter1;
    private YYListBean1 yyListBean;
    private PublicInterfaceePresenetr presenetr;
    /**
     * type picks the mode. name is sent as the department for disease lookups and passed on as ks,
     * and whear decides whether a pick goes through HospitalListActivity3.
     */
    private String type, name,whear;
    /**
     * Holds exactly what the adapter shows, so click positions index it directly.
     */
    private List<YYListBean1.DictListBean> list = new ArrayList<>();
    @BindView(R.id.tv_ss)
    TextView tvSs;
    private String code;
    /**
     * Search text sent with request 1078. It starts empty, so the first disease request carries an
     * empty diseaseName.
     */
    private String diseaseName="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospital_list;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        whear = getIntent().getStringExtra("whear");
        // type must be present, since equals is called on it directly. jb loads diseases through
        // request 1078, and ks hides llView1 and loads through 1009. Any other value is treated as
        // the hospital mode and also uses 1009.
        if (type.equals("jb")) {
            setTitle("选择疾病");
            etSearch.setHint("请输入疾病名称");
            tvNext.setVisibility(View.GONE);
            presenetr.getPostRequest(getActivity(), ServerUrl.getDiseaseInfoList, 1078);

        }else if (type.equals("ks")){
            setTitle("选择科室");
            llView1.setVisibility(View.GONE);
            tvNext.setVisibility(View.GONE);
            presenetr.getPostRequest(getActivity(), ServerUrl.getDictListByKeyCode, 1009);
        }else {
            setTitle("选择医院");
            etSearch.setHint("请输入医院名称");
            presenetr.getPostRequest(getActivity(), ServerUrl.getDictListByKeyCode, 1009);
        }

    }



    @Override
    protected void initData() {

        xzyyAdapter1 = new XZYYAdapter1(this);
        recycler.setAdapter(xzyyAdapter1);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        xzyyAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // whear must be non-null for any click. With jtcy, the label goes on to
                // HospitalListActivity3 under request code 10099, and this screen stays open until
                // that result arrives.
                if (whear.equals("jtcy")){
                    Intent intent = new Intent(HospitalListActivity4.this, HospitalListActivity3.class);
                    intent.putExtra("ks", name);
                    intent.putExtra("jb", list.get(position).getDictLabel());
                    startActivityForResult(intent,10099);
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("jb", list.get(position).getDictLabel());
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
        // Each edit, including clearing the box, resends request 1078 with the untrimmed text, so
        // the list follows the search box as the user types.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                diseaseName = s.toString();
                presenetr.getPostRequest(getActivity(), ServerUrl.getDiseaseInfoList, 1078);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10099 is handled. A back press from HospitalListActivity3 yields no data,
        // so nothing is forwarded and this list stays open. With data, disease, medicineTime and
        // followTime are copied into a new Intent and passed up, and this screen closes too.
        if (requestCode == 10099 ) {
            if(data == null) return;
            if (data.getExtras() == null)return;
                String disease = data.getExtras().getString("disease");
                String medicineTime = data.getExtras().getString("medicineTime");
                String followTime = data.getExtras().getString("followTime");

                Intent intent = new Intent();
                intent.putExtra("disease",disease);
                intent.putExtra("medicineTime",medicineTime);
                intent.putExtra("followTime",followTime);
                setResult(RESULT_OK,intent);
                finish();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestId) {
        Map<String, Object> map = new HashMap<>();
        // For 1009, ks sends keyCode department, zz sends job, and jb or the hospital mode send an
        // empty map. For 1078, name is sent as department along with the current diseaseName. Any
        // other id yields null.
        switch (requestId) {
            case 1009:
                if (type.equals("ks")) {
                    map.put("keyCode", "department");
                } else if (type.equals("zz")){
                    map.put("keyCode", "job");
                }else if (type.equals("jb")){

                }
                return map;

            case 1078:
                map.put("department",name);
                map.put("diseaseName",diseaseName);
                return map;

        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int requestId) {
        switch (requestId) {
            case 1009:
                yyListBean = GsonUtils.getPerson(result, YYListBean1.class);
                // The list field is replaced by the response's own list, so it stays the same list
                // the adapter shows.
                list = yyListBean.getDictList();
                xzyyAdapter1.setNewData(yyListBean.getDictList());
                break;
            case 1078:
                JBList jbList = GsonUtils.getPerson(result, JBList.class);
                // The list is cleared and refilled rather than replaced. Each disease string
                // becomes a DictListBean with only its label set, so one adapter and one click
                // handler serve both response shapes.
                list.clear();
                for (int i = 0; i < jbList.getDiseaseInfo().size() ; ++i) {
                    YYListBean1.DictListBean bean = new YYListBean1.DictListBean();
                    bean.setDictLabel(jbList.getDiseaseInfo().get(i));
                    list.add(bean);
                }

                xzyyAdapter1.setNewData(list);
                break;
        }
    }

    /**
     * Failures are dropped: the list keeps its last contents and no message is shown.
     */
    @Override
    public void onPublicInterfaceError(String msg, int errorCode) {

    }

    @OnClick({R.id.tv_ss, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ss:
                // Unlike the live text watcher, the search button trims the text before sending
                // the request.
                diseaseName = etSearch.getText().toString().trim();
                presenetr.getPostRequest(getActivity(), ServerUrl.getDiseaseInfoList, 1078);
                break;
            case R.id.tv_next:
                break;
        }
    }
}
