/*
 * Shows one doctor's details taken from the intent, lets the user bind or unbind that doctor, and
 * lists the doctor's specialties so one can be booked for a chosen date and time. Binding and
 * unbinding go through PublicInterfaceePresenetr with a request code, 1023 to bind and 1025 to
 * unbind. The same code selects the parameters in setPublicInterfaceData and the handling in
 * onPublicInterfaceSuccess. Booking is a chain of two EasyHttp posts: postadd creates the service
 * appointment, and only on code 200 does postdate1 add a matching schedule entry, which closes the
 * screen when it succeeds.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.bean.YSListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.JTHLYYBeanApi;
import com.nordevex.medical.http.request.RCAddBeanApi;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.HZhlyyListAdapter;
import com.nordevex.medical.ui.dialog.DateTimeDialog;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.utils.SPUtils;
import com.nordevex.medical.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HZJTYSDescActivity extends MyActivity implements PublicInterfaceView {
    private PublicInterfaceePresenetr presenetr;
    private TextView tv_bdorjb;
    /**
     * The doctor record from the intent extra "list". initView dereferences it at once, so the
     * activity cannot start without that extra.
     */
    private YSListBean.DoctorListBean listBean;
    private RecyclerView recycler;
    private com.nordevex.medical.ui.adapter.yh.HZhlyyListAdapter adapter;
    /**
     * Holds the most recent bind or unbind response parsed in onPublicInterfaceSuccess.
     */
    private SendMessBean statusBean;
    /**
     * memberid and memberRecordId come from the intent and go unchanged into the request
     * parameters. Because of the "" + concatenation, a missing extra is sent as the text "null".
     */
    private String memberid;
    private String memberRecordId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hz_jtysdesc;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        memberid = getIntent().getStringExtra("memberid");
        memberRecordId = getIntent().getStringExtra("memberRecordId");
        listBean = (YSListBean.DoctorListBean) getIntent().getSerializableExtra("list");
        // The major field is a comma-separated list, and each piece becomes one row of the
        // recycler. For example, "a,b,c" gives three rows. A null major throws here.
        String[] split = listBean.getMajor().split(",");

        recycler = findViewById(R.id.recycler1);

        // The pieces are copied into a mutable list. The item click handler also captures this
        // list and uses it to turn a row position back into its service name.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            list.add(split[i]);
        }

        TextView tv_name1 = findViewById(R.id.tv_name1);
        TextView tv_name2 = findViewById(R.id.tv_name2);
        TextView tv_name3 = findViewById(R.id.tv_name3);
        TextView tv_name4 = findViewById(R.id.tv_name4);
        TextView tv_name5 = findViewById(R.id.tv_name5);
        tv_bdorjb = findViewById(R.id.tv_bdorjb);

        tv_name1.setText(listBean.getAuthenName());
        tv_name2.setText(listBean.getAuthenHospital());
        tv_name3.setText(listBean.getAuthenAddress());
        tv_name4.setText(listBean.getMajor());
        // tv_name5 gets a fixed string, not a value from the doctor record.
        tv_name5.setText("心外科、内科、呼吸科");
        // A patientStatus of 0 selects the bind label here and the bind request on click; any
        // other value selects unbind.
        if (listBean.getPatientStatus() == 0) {
            tv_bdorjb.setText("绑定医生");
        } else {
            tv_bdorjb.setText("解绑医生");
        }

        tv_bdorjb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read again at click time, but nothing in this class changes it, so
                // the branch always matches the label set above.
                if (listBean.getPatientStatus() == 0) {
                    new MessageDialog.Builder(HZJTYSDescActivity.this)
                            // 标题可以不用填写
                            .setTitle("")
                            .setMessage("是否绑定该医生")
                            // 确定按钮文本
                            .setConfirm("确定")
                            // 确定按钮文本颜色
                            .setConfirmColor(getResources().getColor(R.color.HomeColor))
                            .setCancel("取消")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // Request code 1023 must match the bind case in both
                                    // setPublicInterfaceData and onPublicInterfaceSuccess.
                                    presenetr.getPostRequest(getActivity(), ServerUrl.bindingReference, 1023);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            })
                            .show();
                } else {
                    new MessageDialog.Builder(HZJTYSDescActivity.this)
                            // 标题可以不用填写
                            .setTitle("")
                            .setMessage("是否解绑该医生")
                            // 确定按钮文本
                            .setConfirm("确定")
                            // 确定按钮文本颜色
                            .setConfirmColor(getResources().getColor(R.color.HomeColor))
                            .setCancel("取消")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // Code 1025 unbinds and sends only the record's id, taken from
                                    // listBean.getId() rather than its user id.
                                    presenetr.getPostRequest(getActivity(), ServerUrl.deleteDoctorPatientById, 1025);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            })
                            .show();
                }

            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HZhlyyListAdapter(HZJTYSDescActivity.this);
        adapter.setNewData(list);
        recycler.setAdapter(adapter);


        // Only the tv_bd child of a row is handled; taps on other child ids fall through the
        // switch and do nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_bd:
                        new DateTimeDialog.Builder(getActivity())
                                // 标题可以不用填写
                                .setTitle(getString(R.string.date_title))
                                // 确定按钮文本
                                .setConfirm(getString(R.string.common_confirm))
                                // 取消按钮文本
                                .setCancel(getString(R.string.common_cancel))
                                .setListener(new DateTimeDialog.OnListener() {

                                    @Override
                                    public void onSelected(BaseDialog dialog, int year, int month, int day, int hour, int minute, int second) {
                                        // The month is shown exactly as the dialog delivers it,
                                        // with no adjustment.
                                        toast(year + getString(R.string.common_year) + month + getString(R.string.common_month) + day + getString(R.string.common_day));
                                        // The text is built without zero padding. For example,
                                        // month 3, day 5, hour 9, minute 7 and second 0 give "-3-5
                                        // 9:7:0" after the year, and the date-only form ends in
                                        // "-3-5".
                                        String time = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
                                        String time1 = year + "-" + month + "-" + day;

                                        // position indexes the list that is the adapter's data.
                                        // The full time goes to the appointment, and time1, which
                                        // holds only the date, goes to the schedule entry.
                                        postadd(list.get(position), time,time1);
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                    }
                                })
                                .show();
                        break;
                }
            }
        });

    }

    /**
     * Posts the appointment for this doctor and member, with text as the service name and time as
     * the service time. It moves on to the schedule step only when the reply code is 200.
     */
    private void postadd(String text,String time,String time1) {
        EasyHttp.post(this)
                .api(new JTHLYYBeanApi()
                        .setDoctorId(listBean.getUserId())
                        .setMemberId(memberid)
                        .setServiceName(text)
                        .setServiceTime(time))
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean o) {
                        // Any other code ends the chain without a message, and the screen stays
                        // open.
                        if (o.getCode() == 200){
                            postdate1(text,time1);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }


    /**
     * Set in postdate1 just before the request that reads it.
     */
    private String name1;

    private void postdate1(String text,String time) {
        // Adds the suffix 护理 only when the text does not already contain it. For example, "X"
        // becomes "X护理", while "X护理" is kept as it is.
        if (text.contains("护理")){
            name1 = text;
        }else {
            name1 = text + "护理";
        }


        // The schedule entry runs from the current time (TimeUtils.getNowTime) to 23:59:59 on the
        // chosen date. The disease name comes from the stored preference "jbmc" and is empty if
        // that was never saved.
        EasyHttp.post(this)
                .api(new RCAddBeanApi()
                        .setuserId(userBean().getUserId())
                        .setMemberId(memberid)
                        .setScheduleName(name1)
                        .setDiseaseName(SPUtils.getString("jbmc",""))
                        .setScheduleDate(time)
                        .setStartTime(TimeUtils.getNowTime())
                        .setEndTime("23:59:59"))
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean o) {
                        // Success closes the screen. Otherwise the server's message is shown and
                        // the user stays here and can pick again.
                        if (o.getCode() == 200){
                            finish();
                        }else {
                            toast(o.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind searches the window's decor view, so it must run after the content
        // layout has been set.
        ButterKnife.bind(this);

    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        // Returns the parameter map for the given request code, and null for any code other than
        // 1023 and 1025.
        Map<String, Object> map = new HashMap<>();
        switch (requestCode) {
            case 1023:
                map.put("patientId", "" + userBean().getUserId());
                map.put("doctorId", "" + listBean.getUserId());
                map.put("memberId", "" + memberid);
                map.put("memberRecordId", "" + memberRecordId);
                return map;
            case 1025:
                map.put("id", "" + listBean.getId());
                return map;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String success, int requestCode) {
        switch (requestCode) {
            case 1023:
                // Both codes parse the same SendMessBean. A status of 0 means success, shows a
                // toast and closes the screen; any other status shows errorMessage.
                statusBean = GsonUtils.getPerson(success, SendMessBean.class);
                if (statusBean.getStatus() == 0) {
                    ToastUtils.show("医生绑定成功");
                    finish();
                } else {
                    ToastUtils.show("" + statusBean.getErrorMessage());
                }
                break;
            case 1025:
                statusBean = GsonUtils.getPerson(success, SendMessBean.class);
                if (statusBean.getStatus() == 0) {
                    ToastUtils.show("医生解绑成功");
                    finish();
                } else {
                    ToastUtils.show("" + statusBean.getErrorMessage());
                }
        }
    }

    @Override
    public void onPublicInterfaceError(String error, int requestCode) {

    }
}
