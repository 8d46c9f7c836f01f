/*
 * Shows one hospital passed in by the previous screen and lists its doctors, letting the user bind
 * a doctor to the member or unbind one. The hospital bean, member id and member record id arrive
 * as intent extras in initView, and the doctor list is requested with code 1022 there and again in
 * onResume. Tapping a row opens the doctor detail screen; tapping its bind button stores the
 * doctor's ids in fields and, after a confirm dialog, sends 1023 (bind) or 1025 (unbind), whose
 * parameters setPublicInterfaceData builds from those fields. A successful bind or unbind closes
 * the screen.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.HLXQListBean;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.bean.YSListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.HZhlxqListAdapter2;
import com.nordevex.medical.ui.dialog.MessageDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HZHLXQList2Activity extends MyActivity implements PublicInterfaceView {


    /**
     * Both come from the intent and are passed on unchanged to the detail screen and to the bind
     * request.
     */
    private String memberid,memberRecordId;
    private RecyclerView recycler;
    private List<YSListBean.DoctorListBean> list;
    private HZhlxqListAdapter2 adapter;
    private YSListBean ysListBean;
    private PublicInterfaceePresenetr presenetr;
    /**
     * doctorId and jbid hold the row picked by the last bind-button tap; they start empty and are
     * read when the 1023 or 1025 parameters are built.
     */
    private String doctorId="";
    private String jbid="";
    private SendMessBean statusBean;

    /**
     * Hospital from the intent extra list; it must be present, because its fields fill the header
     * and the 1022 hospital parameter.
     */
    private HLXQListBean.HospitalListBean listBean;

    @Override
    protected int getLayoutId() {
        return R.layout.hlxq_hz_activity2;
    }

    @Override
    protected void initView() {

        memberid=getIntent().getStringExtra("memberid");
        //需要用到服务记录id
        memberRecordId=getIntent().getStringExtra("memberRecordId");
        listBean= (HLXQListBean.HospitalListBean) getIntent().getSerializableExtra("list");
        presenetr=new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(getActivity(),ServerUrl.getDoctorList,1022);
        recycler=findViewById(R.id.recycler);
        TextView tv_name1=findViewById(R.id.tv_name1);
        TextView tv_name2=findViewById(R.id.tv_name2);
        TextView tv_name3=findViewById(R.id.tv_name3);
        TextView tv_name4=findViewById(R.id.tv_name4);
        tv_name1.setText(listBean.getHospital());
        // The address line is province, city and street joined with no separator.
        tv_name2.setText(listBean.getProvice()+listBean.getCity()+listBean.getAddress());
        tv_name3.setText(listBean.getHospitalAttribute());
        tv_name4.setText(listBean.getHospitalNature());



        // list is the single object the adapter shows and both click handlers index by position;
        // replies refill it in place instead of replacing it.
        list =new ArrayList<>();
        recycler .setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new HZhlxqListAdapter2(this);
        adapter.setNewData(list);
        recycler .setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped doctor bean plus both member ids so the detail screen acts for
                // the same member.
                Intent intent=new Intent(getActivity(),HZJTYSDescActivity .class);
                intent.putExtra("list",(Serializable)list.get(position));
                intent.putExtra("memberid",memberid);
                intent.putExtra("memberRecordId",memberRecordId);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_bd:
                        // The ids are stored before the dialog opens, because the confirm callback
                        // only sends the request and its parameters are taken from these fields.
                        doctorId=list.get(position).getUserId();
                        jbid=list.get(position).getId();
                        // patientStatus 0 leads to the bind dialog; any other value leads to the
                        // unbind dialog.
                        if (list.get(position).getPatientStatus()==0) {
                            new MessageDialog.Builder(HZHLXQList2Activity.this )
                                    .setTitle("")
                                    .setMessage("是否绑定该医生")
                                    .setConfirm("确定")
                                    .setConfirmColor(getResources().getColor(R.color.HomeColor))
                                    .setCancel("取消")
                                    .setListener(new MessageDialog.OnListener() {
                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            // Bind request; its parameters come from the 1023
                                            // case.
                                            presenetr.getPostRequest(getActivity(),ServerUrl.bindingReference,1023);
                                        }

                                        @Override
                                        public void onCancel(BaseDialog dialog) {

                                        }


                                    })
                                    .show();
                        }else {
                            new MessageDialog.Builder(HZHLXQList2Activity.this )
                                    .setTitle("")
                                    .setMessage("是否解绑该医生")
                                    .setConfirm("确定")
                                    .setConfirmColor(getResources().getColor(R.color.HomeColor))
                                    .setCancel("取消")
                                    .setListener(new MessageDialog.OnListener() {
                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            // Unbind sends only the row id jbid, not the doctor's
                                            // user id.
                                            presenetr.getPostRequest(getActivity(),ServerUrl.deleteDoctorPatientById,1025);
                                        }

                                        @Override
                                        public void onCancel(BaseDialog dialog) {

                                        }


                                    })
                                    .show();
                        }
                        break;
                }

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if(presenetr==null){
            presenetr=new PublicInterfaceePresenetr(this);
        }
        // Reloads the doctors each time the screen returns, e.g. after the detail screen.
        presenetr.getPostRequest(getActivity(),ServerUrl.getDoctorList,1022);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String,Object> map=new HashMap<>();
        switch (requestCode){
            case 1023:
                // Concatenating with an empty string turns every value into text, and a null id
                // into the text null.
                map.put("patientId",""+userBean().getUserId());
                map.put("doctorId",""+doctorId);
                //需要用到会员id
                map.put("memberId",""+memberid);
                map.put("memberRecordId",""+memberRecordId);

                break;
            case 1022:
                // Doctors are filtered by role 6 and this hospital's name; department and disease
                // are sent empty and memberId is sent as received from the intent.
                map.put("role","6");
                //一级机构名称
                map.put("hospital",listBean.getHospital());
                //二级科室
                map.put("department","");
                //疾病类型
                map.put("disease","");
                //会员id
                map.put("memberId",memberid);
                break;
            case 1025:
                map.put("id",jbid);
                break;
            default:
                // Unknown request codes get no parameter map.
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String s, int requestCode) {
        switch (requestCode){
            case 1022:
                ysListBean = GsonUtils.getPerson(s, YSListBean.class);
                // Clearing and refilling keeps the same list object that the adapter and click
                // handlers hold, so positions match the shown rows.
                list.clear();
                list.addAll(ysListBean.getDoctorList());
                adapter.setNewData(list);
                break;
            case 1023:
                statusBean = GsonUtils.getPerson(s, SendMessBean.class);
                // Status 0 counts as success and closes the screen; otherwise the server's error
                // message is shown and the screen stays open.
                if (statusBean.getStatus() == 0 ){
                    ToastUtils.show("医生绑定成功");
                    finish();
                }else {
                    ToastUtils.show(""+statusBean.getErrorMessage());
                }
                break;
            case 1025:
                statusBean = GsonUtils.getPerson(s, SendMessBean.class);
                // Same handling as the bind reply, with the unbind success message.
                if (statusBean.getStatus() == 0 ){
                    ToastUtils.show("医生解绑成功");
                    finish();
                }else {
                    ToastUtils.show(""+statusBean.getErrorMessage());
                }
                break;

        }
    }

    @Override
    public void onPublicInterfaceError(String s, int requestCode) {

    }
}
