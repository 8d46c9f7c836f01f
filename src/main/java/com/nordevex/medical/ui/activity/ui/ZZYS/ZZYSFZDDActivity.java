/*
 * Lists a doctor's follow-up records under one of two tabs and opens a detail screen for a tapped
 * row. getdate posts request 1047, whose parameters come from setPublicInterfaceData using the
 * current types and pageNo. onPublicInterfaceSuccess parses the reply into the list field and the
 * adapter. The tab handler changes types, swaps the tab backgrounds and reloads, and the row click
 * picks the detail screen from the same types value.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.FZListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.activity.ui.HZ.HZDTXQActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZSCBDTWCActivity1;
import com.nordevex.medical.ui.adapter.zzys.ZZYSFZDDAdapter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZZYSFZDDActivity extends MyActivity implements PublicInterfaceView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_xiangshang)
    TextView tvXiangshang;
    @BindView(R.id.tv_xianxia)
    TextView tvXianxia;
    /**
     * Selected tab: "1" for tv_xiangshang, which is the default, and "2" for tv_xianxia. It is
     * sent as the type parameter and read again on each row click.
     */
    private String types="1";
    private ZZYSFZDDAdapter zzysfzddAdapter;
    /**
     * Records from the latest successful 1047 reply. The adapter receives this same list, so
     * adapter positions index straight into it.
     */
    private List<FZListBean.FuZhenRecordBean> list;
    private PublicInterfaceePresenetr presenetr;
    /**
     * Always reset to 1 by getdate and never advanced in this class, so only the first page of 10
     * records is ever requested.
     */
    int pageNo=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzysfzdd;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        getdate();

    }

    private void getdate() {
        pageNo=1;
        presenetr.getPostRequest(getActivity(), ServerUrl.fuzhenRecordByDoctor,1047);
    }

    @Override
    protected void initData() {

       recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        zzysfzddAdapter = new ZZYSFZDDAdapter(getActivity());
        recycler.setAdapter(zzysfzddAdapter);
        zzysfzddAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type "2" opens HZDTXQActivity and any other value opens HZSCBDTWCActivity1; in
                // both cases the tapped record itself is sent under "list".
                if (types.equals("2")){
                    Intent intent = new Intent(ZZYSFZDDActivity.this, HZDTXQActivity.class);
                    intent.putExtra("list", (Serializable) list.get(position));
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(ZZYSFZDDActivity.this, HZSCBDTWCActivity1.class);
                    intent.putExtra("list", (Serializable) list.get(position));
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> paramsMap = new HashMap<>();
        // Codes 1004 and 1047 share one parameter set, and any other code gets null. With pageNo 1
        // and pageSize 10, the request asks for the first ten records of the selected type.
        switch (requestCode) {

            case 1004:
            case 1047:
                paramsMap.put("pageNo", pageNo);
                paramsMap.put("pageSize", 10);
                paramsMap.put("userId", userBean().getUserId());
                paramsMap.put("position", 1);
                paramsMap.put("type", types);

                break;
            default:
                return null;
        }
        return paramsMap;
    }

    @Override
    public void onPublicInterfaceSuccess(String json, int requestCode) {
        switch (requestCode) {
            // 1004 has parameters above, but its reply is ignored.
            case 1004:
                break;
            case 1047:
                FZListBean person = GsonUtils.getPerson(json, FZListBean.class);
                if (person!=null) {
                    list = person.getFuZhenRecord();
                    // A null response, a null list or an empty list shows the empty-state layout
                    // instead of calling setNewData; rows take it away again.
                    if (list!=null&&list.size()>0){
                        showComplete();
                        zzysfzddAdapter.setNewData(list);
                    }else {
                        showLayout(getResources().getDrawable(R.mipmap.null_kbts),"");
                    }

                }else {
                    showLayout(getResources().getDrawable(R.mipmap.null_kbts),"");
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String json, int requestCode) {

    }

    @OnClick({R.id.tv_xiangshang, R.id.tv_xianxia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The chosen tab gets btn_yaodian and the other gets btn_yaodian2, then getdate
            // reloads page 1 for the new type.
            case R.id.tv_xiangshang:
                tvXiangshang.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_yaodian));
                tvXianxia.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_yaodian2));
                types="1";
                getdate();
                break;
            case R.id.tv_xianxia:
                tvXiangshang.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_yaodian2));
                tvXianxia.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_yaodian));
                types="2";
                getdate();
                break;
        }
    }
}
