/*
 * Screen where a patient picks a doctor to bind or unbind, with the list filtered by hospital,
 * department, disease and a role tab. Every list reload is a 1022 request. The same integer codes
 * (1022 list, 1023 bind, 1025 unbind) are matched in setPublicInterfaceData, which builds the
 * request parameters from the activity's fields, and in onPublicInterfaceSuccess, which reads the
 * reply. The tab listener, the three picker results and initData all trigger that reload. Item
 * taps capture the tapped doctor's ids into fields, and a confirmed dialog sends them as a bind or
 * unbind request.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity2;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity4;
import com.nordevex.medical.ui.adapter.yh.BDYSAdapter;
import com.nordevex.medical.ui.adapter.yh.ZXYSAdapter1;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.utils.TabEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HZBDYSActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.tab_layout1)
    CommonTabLayout tabLayout1;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;

    /**
     * Tab index maps to the role sent in requests: index 0 gives role 2, index 1 gives role 6.
     */
    private String[] titles = {"主治医生", "家庭医生"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private ZXYSAdapter1 zxysAdapter1;
    private PublicInterfaceePresenetr presenetr;
    /**
     * Starts at 2, the value the tab listener sets for tab 0, so the first load in initData uses
     * the same role as tab 0.
     */
    private int role = 2;
    /**
     * hospital, department and disease are sent with every 1022 request; they stay empty until set
     * from the launching intent or a picker result.
     */
    private String hospital = "";
    private String department = "";
    private String disease = "";
    /**
     * userId of the last tapped doctor, read only when building the 1023 bind request.
     */
    private String doctorId = "";
    /**
     * Holds the last parsed doctor list; item taps index its doctorList by adapter position, so it
     * must match what zxysAdapter2 currently shows.
     */
    private YSListBean ysListBean;
    private BDYSAdapter zxysAdapter2;
    /**
     * Value of the "id" extra, sent as memberId in both the 1022 list request and the 1023 bind
     * request.
     */
    private String ids;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzbdys;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        // Only the 1023 bind request sends this value.
        memberRecordId=getIntent().getStringExtra("memberRecordId");
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i]));
        }
        tabLayout1.setTabData(mTabEntities);

        tabLayout1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // For example, tapping "家庭医生" (position 1) sets role 6, and the reload below then
                // asks for doctors with role 6.
                if (position == 1) {
                    role = 6;
                } else {
                    role = 2;
                }
                presenetr.getPostRequest(getActivity(), ServerUrl.getDoctorList, 1022);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // A non-empty "disease" extra fills the disease filter and its label before the first load
        // in initData.
        ids = getIntent().getStringExtra("id");
        String s = getIntent().getStringExtra("disease");
        if (!TextUtils.isEmpty(s)) {
            disease = s;
            tvName3.setText(disease);
        }

    }

    @Override
    protected void initData() {
        // The 1022 success branch writes into zxysAdapter2, which is created just below.
        presenetr.getPostRequest(getActivity(), ServerUrl.getDoctorList, 1022);
        recycler2.setLayoutManager(new LinearLayoutManager(getActivity()));
        zxysAdapter2 = new BDYSAdapter(getActivity(), "bd");
        recycler2.setAdapter(zxysAdapter2);
        zxysAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener object is built and invoked at once with the tapped view, so its
                // body runs inside this callback.
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both ids are stored before the dialog opens, because the dialog's
                        // confirm handlers only name a request code and the parameters are read
                        // from these fields later.
                        doctorId = ysListBean.getDoctorList().get(position).getUserId();
                        id = ysListBean.getDoctorList().get(position).getId();
                        // patientStatus 0 offers binding; any other value offers unbinding via the
                        // record id in id.
                        if (ysListBean.getDoctorList().get(position).getPatientStatus() == 0) {
                            new MessageDialog.Builder(HZBDYSActivity.this)
                                    .setTitle("")
                                    // 消息内容
                                    .setMessage("是否绑定该医生")
                                    // 确定按钮文本
                                    .setConfirm("确定")
                                    .setConfirmColor(getResources().getColor(R.color.HomeColor))
                                    // 设置取消按钮文本
                                    .setCancel("取消")
                                    .setListener(new MessageDialog.OnListener() {
                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            // Sends patientId, doctorId, memberId and
                                            // memberRecordId, as built in the 1023 case.
                                            presenetr.getPostRequest(getActivity(), ServerUrl.bindingReference, 1023);
                                        }

                                        @Override
                                        public void onCancel(BaseDialog dialog) {

                                        }
                                    })
                                    .show();
                        } else {
                            new MessageDialog.Builder(HZBDYSActivity.this)
                                    .setTitle("")
                                    // 消息内容
                                    .setMessage("是否解绑该医生")
                                    // 确定按钮文本
                                    .setConfirm("确定")
                                    .setConfirmColor(getResources().getColor(R.color.HomeColor))
                                    // 设置取消按钮文本
                                    .setCancel("取消")
                                    .setListener(new MessageDialog.OnListener() {
                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            //解除绑定
                                            presenetr.getPostRequest(getActivity(), ServerUrl.deleteDoctorPatientById, 1025);
                                        }

                                        @Override
                                        public void onCancel(BaseDialog dialog) {

                                        }
                                    })
                                    .show();

                        }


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
    public Map<String, Object> setPublicInterfaceData(int url) {
        Map<String, Object> map = new HashMap<>();
        switch (url) {
            case 1022:
                map.put("role", role);
                map.put("hospital", hospital);
                map.put("department", department);
                map.put("disease", disease);
                map.put("memberId", ids);
                return map;
            case 1023:
                // patientId comes from the logged-in user, while doctorId is the one captured on
                // the last item tap.
                map.put("patientId", userBean().getUserId());
                map.put("doctorId", doctorId);
                map.put("memberId", ids);
                map.put("memberRecordId", memberRecordId);
                return map;

            case 1025:
                map.put("id", id);
                return map;
            default:
                // Codes other than the three handled here get null instead of a parameter map.
                return null;
        }
    }

    private String id;
    private String memberRecordId;

    @Override
    public void onPublicInterfaceSuccess(String t, int url) {
        switch (url) {
            case 1022:
                // setNewData replaces the whole list, so each filter change shows only the newest
                // results.
                ysListBean = GsonUtils.getPerson(t, YSListBean.class);
                zxysAdapter2.setNewData(ysListBean.getDoctorList());
                break;
            case 1023:
                statusBean = GsonUtils.getPerson(t, SendMessBean.class);
                // Status 0 counts as success: the toast is shown and the screen closes. Any other
                // status shows the server's errorMessage and keeps the screen open.
                if (statusBean.getStatus() == 0) {
                    ToastUtils.show("医生绑定成功");
                    finish();
                } else {
                    ToastUtils.show(statusBean.getErrorMessage() + "");
                }
                break;
            case 1025:
                // Same status handling as the bind reply, with the unbind message.
                statusBean = GsonUtils.getPerson(t, SendMessBean.class);
                if (statusBean.getStatus() == 0) {
                    ToastUtils.show("医生解绑成功");
                    finish();
                } else {
                    ToastUtils.show(statusBean.getErrorMessage() + "");
                }
                break;
        }

    }

    private  SendMessBean statusBean;
    @Override
    public void onPublicInterfaceError(String t, int url) {

    }


    @OnClick({R.id.tv_name1, R.id.tv_name2, R.id.tv_name3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name1:
                intent = new Intent(this, HospitalListActivity.class);
                intent.putExtra("type", "zz");
                startActivityForResult(intent, 10098);
                break;
            case R.id.tv_name2:
                intent = new Intent(this, HospitalListActivity2.class);
                intent.putExtra("type", "ks");
                intent.putExtra("whear", "xz");
                startActivityForResult(intent, 10099);
                break;
            case R.id.tv_name3:
                // This local shadows the intent field inside this case only.
                Intent intent = new Intent(this, HospitalListActivity4.class);
                // The currently chosen department is passed as "name" when the disease picker
                // opens.
                intent.putExtra("name", department);
                intent.putExtra("type", "jb");
                intent.putExtra("whear", "xz");
                startActivityForResult(intent, 10097);
                break;
        }
    }

    private Intent intent;

    /**
     * 获取科室选择数据data
     * requestCode：传递过去的请求码。需要判断的不同点击时携带的不同值，
     * resultCode：返回时的响应码。
     * data：需要传递的返回数据数据data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes map to filters: 10099 sets department, 10098 sets hospital, 10097 sets
        // disease. resultCode is not checked, so any return carrying extras applies.
        if (requestCode == 10099) {
            if (data != null) {
                // A return without extras leaves the filter and label unchanged and skips the
                // reload.
                if (data.getExtras() == null) {
                    return;
                }
                department = data.getExtras().getString("ks");
                Log.e("Https", "onActivityResult: " + department);
                tvName2.setText(department);

                presenetr.getPostRequest(getActivity(), ServerUrl.getDoctorList, 1022);
            }
        } else if (requestCode == 10098) {
            if (data != null) {
                if (data.getExtras() == null) {
                    return;
                }
                // The hospital label and the hospital filter both come from the "hosname" extra.
                String hosn = data.getExtras().getString("hosname");
                tvName1.setText(hosn);
                hospital = hosn + "";
                presenetr.getPostRequest(getActivity(), ServerUrl.getDoctorList, 1022);
            }
        } else if (requestCode == 10097) {
            if (data != null) {
                if (data.getExtras() == null) {
                    return;
                }
                // The "jb" extra becomes the disease filter, and the list reloads with all current
                // filters.
                disease = data.getExtras().getString("jb");
                tvName3.setText(disease);
                presenetr.getPostRequest(getActivity(), ServerUrl.getDoctorList, 1022);
            }
        }
    }
}
