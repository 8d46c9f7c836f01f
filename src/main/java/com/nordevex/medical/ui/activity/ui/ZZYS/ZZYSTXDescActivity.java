/*
 * Shows the current user's cash records in a list. initView sends request 1045 through the
 * presenter, and setPublicInterfaceData supplies the parameters for each request code.
 * onPublicInterfaceSuccess parses the reply into TiXianDescBean and hands its cash list to the
 * adapter that initData creates, so that adapter must exist before a reply arrives.
 * onPublicInterfaceError does nothing, so a failed request leaves the list as it was.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordevex.medical.R;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.bean.TiXianDescBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.zzys.ZZYSTXListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZZYSTXDescActivity extends MyActivity implements PublicInterfaceView {
    @BindView(R.id.recycler)
    RecyclerView Recycler;
    /**
     * Created in initData and filled only from a successful 1045 reply.
     */
    private ZZYSTXListAdapter zzystxListAdapter;
    private List<TiXianDescBean.CashListBean> list;
    private PublicInterfaceePresenetr presenetr;
    private SendMessBean statusBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzystxdesc;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(getActivity(), ServerUrl.getUserCashListByUserId, 1045);

    }

    @Override
    protected void initData() {
        Recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        zzystxListAdapter = new ZZYSTXListAdapter(getActivity());
        Recycler.setAdapter(zzystxListAdapter);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> map = new HashMap<>();
        switch (requestCode) {
            // Code 1043 gets an empty map, code 1045 gets a filled map, and any other code gets
            // null.
            case 1043:
                break;
            case 1045:
                map.put("userId", userBean().getUserId());
                // Always asks for page 1 with a page size of 100, so at most the first 100 records
                // are requested and no further pages are fetched.
                map.put("pageNo", 1);
                map.put("pageSize", 100);
                break;
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String successJson, int requestCode) {
        switch (requestCode) {
            case 1045:
                TiXianDescBean person = GsonUtils.getPerson(successJson, TiXianDescBean.class);
                // A null parse result, a null cash list or an empty cash list all leave the screen
                // untouched. showComplete and setNewData run only when there is at least one
                // record.
                if (person != null) {
                    list = person.getCashList();
                    if (list != null && list.size() > 0) {
                        showComplete();
                        zzystxListAdapter.setNewData(list);
                    }
                }

                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String errorMsg, int requestCode) {

    }
}
