/*
 * Lets the user pick a hospital from a server list that can be searched by name and loads 20 per
 * page. It then returns the chosen hospital's name and address to the calling activity with
 * RESULT_OK. Requests go through PublicInterfaceePresenetr. The presenter asks
 * setPublicInterfaceData for the parameters of each request code and reports back through
 * onPublicInterfaceSuccess or onPublicInterfaceError. Code 1020 is used for the first page, a
 * refresh or a new search and replaces the list. Code 1004 is used by load-more and adds the next
 * page. The "type" extra chooses which kind of institution the server filters for.
 */
package com.nordevex.medical.ui.activity.ui.YD;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.YYListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.XZYYAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HospitalListActivity extends MyActivity implements PublicInterfaceView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_ss)
    TextView tvSs;
    private PublicInterfaceePresenetr presenetr;
    private XZYYAdapter xzyyAdapter;
    private YYListBean yyListBean;
    /**
     * The rows the adapter shows, which onItemClick reads by position. A 1020 response swaps in
     * the response's own list, and a 1004 response appends to it.
     */
    private List<YYListBean.HospitalListBean> list = new ArrayList<>();
    /**
     * Name of the selected hospital. It is set only by onItemClick, and tv_next checks it before
     * returning a result.
     */
    private String code;
    private String username = "";
    /**
     * Page sent as pageNo. Refresh, search and every text change set it to 1, and load-more raises
     * it by one.
     */
    int pageNo = 1;
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospital_list;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        showLoading();
        type= getIntent().getStringExtra("type");
        // First load, sent as 1020 with page 1 and an empty name filter, so it returns the first
        // 20 hospitals of the chosen kind.
        presenetr.getPostRequest(getActivity(), ServerUrl.getHospitalList, 1020);
    }

    @Override
    protected void initData() {
        xzyyAdapter = new XZYYAdapter(this);
        recycler.setAdapter(xzyyAdapter);
        xzyyAdapter.setOnItemClickListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                pageNo++;
                // Load-more uses code 1004 so the response is appended rather than replacing the
                // list.
                presenetr.getPostRequest(getActivity(), ServerUrl.getHospitalList, 1004);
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
                // Each edit reloads page 1 with the raw text. Unlike getData and the tv_ss search,
                // this text is not trimmed.
                username = s.toString();
                pageNo = 1;
                presenetr.getPostRequest(getActivity(), ServerUrl.getHospitalList, 1020);
            }
        });
    }

    private void getData() {
        pageNo = 1;
        // Uses the trimmed search text, so input made only of spaces becomes "" and sends no name
        // filter.
        username = !etSearch.getText().toString().trim().equals("") ? etSearch.getText().toString().trim() : "";
        presenetr.getPostRequest(getActivity(), ServerUrl.getHospitalList, 1020);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int RequestCode) {
        Map<String, Object> map = new HashMap<>();
        switch (RequestCode) {
            case 1004:
            case 1020:
                map.put("pageNo", pageNo);
                map.put("pageSize", 20);
                map.put("userName", username);
                map.put("userId", userBean().getUserId()+"");
                // With "jt", the query asks for community hospitals and nursing homes. Any other
                // type asks for hospitals.
                if(type.equals("jt")){
                    map.put("hospitalAttribute", "社区医院,养老院");
                }else {
                    map.put("hospitalAttribute", "医院");
                }

                return map;
            case 1009:
                if (type.equals("ks")) {
                    map.put("keyCode", "department");
                } else if (type.equals("zz")) {
                    map.put("keyCode", "job");
                } else if (type.equals("jb")) {
                    map.put("keyCode", "disease");
                }
                return map;
        }


        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String showData, int RequestCode) {
        switch (RequestCode) {
            case 1004:
                showComplete();
                yyListBean = GsonUtils.getPerson(showData, YYListBean.class);
                // Guards against a body that does not parse or has no hospitalList, so a failed
                // next page appends nothing.
                List<YYListBean.HospitalListBean> hospitalList = yyListBean == null ? null : yyListBean.getHospitalList();
                // The list can be null here because a 1020 response stores the response's list as
                // it is, even when that is null.
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (hospitalList != null) {
                    list.addAll(hospitalList);
                }
                // The whole list built so far is passed to the adapter, not just the new page.
                xzyyAdapter.setNewData(list);

                break;
            case 1020:
                showComplete();
                yyListBean = GsonUtils.getPerson(showData, YYListBean.class);
                // The list and the adapter get the same response list, so adapter positions match
                // the indexes used in onItemClick.
                list = yyListBean.getHospitalList();
                xzyyAdapter.setNewData(yyListBean.getHospitalList());
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String msg, int RequestCode) {
        showComplete();
        toast(msg);
    }

    @OnClick({R.id.tv_next, R.id.tv_ss, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // The tv_next path returns only "hosname", with no address. It needs code to have
                // been set by an earlier item click.
                if (!TextUtils.isEmpty(code)) {
                    Intent intent = new Intent();
                    intent.putExtra("hosname", code);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    toast("至少选择一所医院");
                }
                break;
            case R.id.tv_ss:
                pageNo = 1;
                username = !etSearch.getText().toString().trim().equals("") ? etSearch.getText().toString().trim() : "";
                presenetr.getPostRequest(getActivity(), ServerUrl.getHospitalList, 1020);
                break;
            case R.id.et_search:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Choosing a row with a non-empty hospital name returns at once. "address" joins province,
        // city and street with no separator. A row with an empty name leaves the screen open.
        code = list.get(position).getHospital();
        if (!TextUtils.isEmpty(code)) {
            Intent intent = new Intent();
            intent.putExtra("hosname", code);
            intent.putExtra("address", list.get(position).getProvice()+list.get(position).getCity()+list.get(position).getAddress());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
