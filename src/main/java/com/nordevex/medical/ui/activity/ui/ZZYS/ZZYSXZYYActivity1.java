/*
 * Searchable drug list that returns the tapped drug to the caller. Request 1055 sends the current
 * drugName, which the search field's text watcher, the search button and the initial load all set
 * or use, and each success replaces the adapter's data with the parsed drug list. A tap on a row
 * finishes the screen with that row's bean as the "list" extra and RESULT_OK, the format
 * ZZYSXZYYActivity reads for request code 10098.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZYSlsyyListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.zzys.ZZYSYPKListAdapter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ZZYSXZYYActivity1 extends MyActivity implements PublicInterfaceView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private PublicInterfaceePresenetr presenetr;
    private ZZYSYPKListAdapter klISTAdapter;
    /**
     * Last parsed response; row taps index into its drug list.
     */
    private ZZYSlsyyListBean.MemberDrugListBean ypListBean;
    /**
     * Search term sent with every 1055 request; empty means the request carries no filter text.
     */
    private String drugName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzysxzyy1;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        // The loading indicator is hidden in both the success and error handlers.
        showLoading();
        presenetr.getPostRequest(getActivity(), ServerUrl.getAllDrugsList, 1055);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        startActivity(ZZYSYPTJActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Creates the presenter if none exists yet, so the reload still goes out when initView has
        // not created one.
        if (null == presenetr) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        presenetr.getPostRequest(getActivity(), ServerUrl.getAllDrugsList, 1055);
    }

    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        klISTAdapter = new ZZYSYPKListAdapter(getActivity());
        recycler.setAdapter(klISTAdapter);
        klISTAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position is valid for getDrugList because that same list was last passed to
                // setNewData; the cast selects the Serializable putExtra overload.
                intent.putExtra("list", (Serializable) ypListBean.getDrugList().get(position));
                setResult(-1, intent);
                finish();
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
                // Every text change sends a new request with the trimmed text, so typing "abc"
                // sends three requests.
                drugName = etSearch.getText().toString().trim();
                presenetr.getPostRequest(getActivity(), ServerUrl.getAllDrugsList, 1055);
            }
        });
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int status) {
        Map<String, Object> map = new HashMap<>();
        switch (status) {
            case 1055:
                map.put("drugName", drugName);
                break;
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String string, int status) {
        switch (status) {
            case 1055:
                showComplete();
                // The response is parsed straight as one MemberDrugListBean, not the outer list
                // bean used by ZZYSXZYYActivity2.
                ypListBean = GsonUtils.getPerson(string, ZZYSlsyyListBean.MemberDrugListBean.class);
                klISTAdapter.setNewData(ypListBean.getDrugList());
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String string, int status) {
        showComplete();
        toast(string);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.et_search, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                break;
            case R.id.tv_search:
                // Same as the text watcher; the button resends the current text when needed.
                drugName = etSearch.getText().toString().trim();
                presenetr.getPostRequest(getActivity(), ServerUrl.getAllDrugsList, 1055);
                break;
        }
    }
}
