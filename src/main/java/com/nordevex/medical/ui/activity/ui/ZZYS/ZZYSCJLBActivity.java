/*
 * Fetches a list from the server and lets the user choose one entry, whose producer name goes back
 * to the calling screen as the activity result. initView sends a POST request tagged 1059 through
 * the shared presenter. The presenter then asks setPublicInterfaceData for that request's
 * parameters and hands the response to onPublicInterfaceSuccess. The parsed bean is kept in a
 * field because the item click handler reads the chosen row from it by position. Failed requests
 * are ignored, so the list stays empty.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZYSCJListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.zzys.ZZYSyyqkListAdapter2;

import java.util.HashMap;
import java.util.Map;

public class ZZYSCJLBActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    private PublicInterfaceePresenetr presenetr;
    private ZZYSyyqkListAdapter2 zzySyyqkListAdapter;
    /**
     * Holds the last parsed response; the click handler depends on it, so clicks are only
     * meaningful after a successful 1059 response.
     */
    private ZZYSCJListBean ypListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzyscjlb;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        // The request code 1059 is the key that links this call to the matching cases in
        // setPublicInterfaceData and onPublicInterfaceSuccess.
        presenetr.getPostRequest(getActivity(), ServerUrl.getDrugProducerList, 1059);
    }

    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        zzySyyqkListAdapter = new ZZYSyyqkListAdapter2(getActivity());
        recycler.setAdapter(zzySyyqkListAdapter);
        // Tapping a row puts that row's producer under the "ypname" key and finishes, so the
        // caller receives it in its activity-result callback with RESULT_OK.
        zzySyyqkListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The position indexes the bean's list directly, which is correct only while the
                // adapter shows exactly that list, as set in onPublicInterfaceSuccess.
                intent.putExtra("ypname", ypListBean.getDrugInformationList().get(position).getDrugProducer());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Nullable
    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> map = new HashMap<>();
        // Request 1059 is sent with no parameters. Any other code gets null, meaning this screen
        // supplies no data for it.
        switch (requestCode) {
            case 1059:
                return map;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int requestCode) {
        switch (requestCode) {
            case 1059:
                ypListBean = GsonUtils.getPerson(data, ZZYSCJListBean.class);
                // The adapter created in initData must already exist when the response arrives,
                // because it is used here without a null check.
                zzySyyqkListAdapter.setNewData(ypListBean.getDrugInformationList());
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String data, int requestCode) {

    }
}
