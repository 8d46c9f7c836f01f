/*
 * Lets the user search a paged list of drug-producer entries and pick one, returning it to the
 * caller as the activity result. All requests go through the presenter. Request code 1095 asks for
 * a first page and is sent on start, on pull-to-refresh, on each search-text change and on the
 * search button; code 1004 asks for the next page. setPublicInterfaceData builds the same query
 * for both codes from the shared pageNo and drugName fields. A successful 1095 replaces the
 * backing list, a successful 1004 appends to it, and both hand the list to the adapter.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.nordevex.medical.bean.GetAllDrugProducerListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.zzys.ZZYSYPKListAdapter3;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZZYSXZYYActivity3 extends MyActivity implements PublicInterfaceView {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    private ZZYSYPKListAdapter3 klISTAdapter;
    /**
     * Holds the most recently parsed response; each success overwrites it, and only its inner list
     * is kept.
     */
    private GetAllDrugProducerListBean ypListBean = new GetAllDrugProducerListBean();
    private PublicInterfaceePresenetr presenetr;
    /**
     * Search filter sent as "drugProducer"; it starts empty, so the first load and any refresh
     * before typing send an empty filter.
     */
    private String drugName = "";
    /**
     * Backing list for the adapter; the item-click handler indexes into it, so it must be the list
     * last given to the adapter.
     */
    private List<GetAllDrugProducerListBean.DrugProducerListBean.ListBean> list = new ArrayList<>();
    /**
     * 1-based page number shared by every request: each 1095 path resets it to 1, load-more
     * increments it, and a failed load-more decrements it.
     */
    private int pageNo = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzysxzyy3;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        // First page is requested here with pageNo 1 and an empty drugName.
        presenetr.getPostRequest(getActivity(), ServerUrl.getAllDrugProducerList, 1095);

    }


    @Override
    protected void onResume() {

        super.onResume();
        // Only recreates the presenter if the field is null, so an existing presenter is kept
        // across resumes.
        if (presenetr == null)
            presenetr = new PublicInterfaceePresenetr(this);

    }

    @Override
    protected void initData() {

        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        klISTAdapter = new ZZYSYPKListAdapter3(getActivity());
        recycler.setAdapter(klISTAdapter);
        klISTAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The position indexes the same list instance the adapter shows, so the returned
                // entry is the tapped row; the cast needs ListBean to be Serializable or it throws
                // at tap time.
                intent.putExtra("list", (Serializable) list.get(position));
                // -1 is the value of Activity.RESULT_OK.
                setResult(-1, intent);
                finish();
            }


        });

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is closed after a fixed 1000 ms, whether or not the response has
                // arrived.
                refreshLayout.finishRefresh(1000);
                // getData resets pageNo before requesting, so refresh always reloads page 1 with
                // the current search text.
                getData();
            }
        });
        //加载更多
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // As with refresh, the load-more indicator closes after 1000 ms regardless of the
                // response.
                refreshLayout.finishLoadMore(1000);

                // Incremented before the request so setPublicInterfaceData sends the next page;
                // for example, after the first page pageNo goes from 1 to 2.
                pageNo++;
                presenetr.getPostRequest(getActivity(), ServerUrl.getAllDrugProducerList, 1004);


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
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so each keystroke starts a new page-1 search; typing
                // "abc" sends three requests with "a", "ab" and "abc".
                drugName = etSearch.getText().toString().trim();
                pageNo = 1;
                presenetr.getPostRequest(getActivity(), ServerUrl.getAllDrugProducerList, 1095);
            }
        });

    }

    private void getData() {
        pageNo = 1;
        presenetr.getPostRequest(getActivity(), ServerUrl.getAllDrugProducerList, 1095);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int what) {
        Map<String, Object> map = new HashMap<>();
        switch (what) {

            case 1004:
            case 1095:
                map.put("pageNo", pageNo);
                map.put("pageSize", 20);
                map.put("drugProducer", drugName);
                return map;


        }
        return null;
    }

    @Override
    public void onPublicInterfaceError(String result, int what) {
        // Rolling back after a failed load-more makes the next load-more retry the same page; the
        // pageNo > 1 guard keeps the value at 1 or more.
        if (what == 1004 && pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int what) {

        switch (what) {

            case 1004:
                //加载更多
                ypListBean = GsonUtils.getPerson(result, GetAllDrugProducerListBean.class);
                // Only a non-empty page is appended; a null parse or an empty page leaves list and
                // the adapter untouched.
                if (ypListBean != null && ypListBean.getDrugProducerList() != null && ypListBean.getDrugProducerList().getList() != null && ypListBean.getDrugProducerList().getList().size() > 0) {
                    List<GetAllDrugProducerListBean.DrugProducerListBean.ListBean> list1 = ypListBean.getDrugProducerList().getList();
                    list.addAll(list1);
                    // The adapter is given the whole accumulated list, not just the new page.
                    klISTAdapter.setNewData(list);
                }
                break;
            case 1095:

                ypListBean = GsonUtils.getPerson(result, GetAllDrugProducerListBean.class);
                // If parsing yields null, the current list and adapter stay as they were.
                if (ypListBean != null) {

                    if (ypListBean.getDrugProducerList() != null && ypListBean.getDrugProducerList().getList() != null && ypListBean.getDrugProducerList().getList().size() > 0) {
                        // A non-empty page replaces list; an empty page clears it.
                        list = ypListBean.getDrugProducerList().getList();
                    } else {
                        list = new ArrayList<>();
                    }
                    klISTAdapter.setNewData(list);
                }
                break;




        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // ZZYSXZYYActivity3_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.et_search, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A tap on the search field itself does nothing; text changes are handled by the
            // TextWatcher.
            case R.id.et_search:

                break;
            case R.id.tv_search:

                // The button repeats the TextWatcher's search with the current trimmed text,
                // starting again from page 1.
                drugName = etSearch.getText().toString().trim();

                pageNo = 1;
                presenetr.getPostRequest(getActivity(), ServerUrl.getAllDrugProducerList, 1095);

                break;
        }
    }


}
