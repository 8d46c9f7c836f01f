/*
 * Lists the user's bound doctors for one of two roles, chosen by a tab, and lets a binding be
 * removed after confirmation. Request 1024 fetches the list for the current role and user, and
 * 1025 deletes the binding by its id and then fetches again. setPublicInterfaceData supplies the
 * parameters for each code, and onPublicInterfaceSuccess handles each reply. The list is reloaded
 * on start, on each tab change and in onResume, and tv_next opens HZJTCYActivity.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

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
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.bean.YSListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.BDYSAdapter1;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.utils.TabEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HZYBDListActivity extends MyActivity implements PublicInterfaceView {


    @BindView(R.id.tab_layout1)
    CommonTabLayout tabLayout1;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Tab labels. The tab position decides the role sent with request 1024.
     */
    private String[] titles = {"主治医生", "家庭医生"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private BDYSAdapter1 zxysAdapter2;
    private PublicInterfaceePresenetr presenetr;
    private YSListBean ysListBean;
    private SendMessBean statusBean;
    /**
     * Sent as "role" with request 1024. It starts at 2, matching tab 0.
     */
    private int role = 2;
    private String doctorId;
    /**
     * Binding record id of the row picked for unbinding. Request 1025 sends it.
     */
    private String id;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(getActivity(), ServerUrl.getBindingListByUserId, 1024);
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i]));
        }
        tabLayout1.setTabData(mTabEntities);
        tabLayout1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 1 maps to role 6, and any other tab to role 2. The list is then fetched
                // again for that role.
                if (position == 1)
                    role = 6;
                else
                    role = 2;
                presenetr.getPostRequest(getActivity(), ServerUrl.getBindingListByUserId, 1024);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        zxysAdapter2 = new BDYSAdapter1(getActivity(), "ybd");
        recycler.setAdapter(zxysAdapter2);
        zxysAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a row's tv_next opens the unbind dialog at once.
                TextView tv_ckgd = (TextView) adapter.getViewByPosition(recycler, position, R.id.tv_next);

                // The anonymous listener is invoked at once with the clicked view, so its body
                // runs as part of the child click.
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row's values are read from the last 1024 reply at the same position
                        // the adapter reported.
                        doctorId = ysListBean.getDoctorList().get(position).getUserId();
                        id=ysListBean.getDoctorList().get(position).getId();
                        tv_ckgd.setText("解绑");
                        new MessageDialog.Builder(HZYBDListActivity.this)
                                // 标题可以不用填写
                                .setTitle("")
                                .setMessage("是否解绑该医生")
                                // 确定按钮文本
                                .setConfirm("确定")
                                .setConfirmColor(getResources().getColor(R.color.HomeColor))
                                .setCancel("取消")
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {


                                        // Confirming sends 1025 with the stored id. Its reply
                                        // reloads the list on success.
                                        presenetr.getPostRequest(getActivity(), ServerUrl.deleteDoctorPatientById, 1025);

                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {

                                    }
                                })
                                .show();
                    }
                }.onClick(view);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzybdlist;
    }

    @OnClick({R.id.recycler, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                Intent intent=new Intent(HZYBDListActivity.this,HZJTCYActivity.class);
                // Starts HZJTCYActivity with type "3".
                intent.putExtra("type","3");
                startActivity(intent);
                break;
            // Clicks on the recycler itself do nothing.
            case R.id.recycler:

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Creates the presenter if it is not set yet, so the reload below always has one.
        if (null == presenetr)
            presenetr = new PublicInterfaceePresenetr(this);
        // Reloads on every return to this screen, so changes made in other screens show up.
        presenetr.getPostRequest(getActivity(), ServerUrl.getBindingListByUserId, 1024);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> getBindingList = new HashMap<>();
        // Request 1024 sends the current role and the logged-in user's id, and 1025 sends only the
        // binding id. Other codes get null.
        if (requestCode == 1024) {

            getBindingList.put("role", role);
            getBindingList.put("userId", userBean().getUserId());
            return getBindingList;
        } else if (requestCode == 1025) {
            getBindingList.put("id", id);
            return getBindingList;
        }

        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String code, int requestCode) {

        if (requestCode == 1024) {
            ysListBean = GsonUtils.getPerson(code, YSListBean.class);

            // The adapter's data is replaced with the doctor list from this reply.
            zxysAdapter2.setNewData(ysListBean.getDoctorList());
        } else if (requestCode == 1025) {
            statusBean = GsonUtils.getPerson(code, SendMessBean.class);
            // Status 0 shows a success toast and fetches the list again. Any other status shows
            // the server's error message.
            if (statusBean.getStatus() == 0) {
                ToastUtils.show("医生解绑成功");
                presenetr.getPostRequest(getActivity(), ServerUrl.getBindingListByUserId, 1024);
            } else {
                ToastUtils.show("" + statusBean.getErrorMessage());
            }
        }
    }

    @Override
    public void onPublicInterfaceError(String code, int requestCode) {

    }
}
