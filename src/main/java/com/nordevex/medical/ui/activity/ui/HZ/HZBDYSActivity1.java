/*
 * Shows a doctor list for one member and lets the user bind or unbind a doctor from it, with
 * hospital, department and disease filters chosen in picker screens. Every server call goes
 * through the presenter with a request code: 1022 fetches the list, 1023 binds and 1025 unbinds.
 * The same code selects the parameters in setPublicInterfaceData and the reply handling in
 * onPublicInterfaceSuccess. The filter fields, doctorId and id are shared state written by clicks
 * or picker results and read when parameters are built, so they must be set before the matching
 * request is issued. A successful bind or unbind closes the screen.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.CustomTabEntity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class HZBDYSActivity1 extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int role = 2;
    private BDYSAdapter zxysAdapter2;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    /**
     * Filter values start empty, so the first list request sends blank hospital, department and
     * disease. Each picker result overwrites one of them and refetches.
     */
    private String hospital="";
    private String department="";
    private String disease="";
    private Intent intent;
    /**
     * Member id from the "id" extra; it is sent as memberId with both the list request and the
     * bind request.
     */
    private String ids;
    /**
     * Sent only with the bind request (1023).
     */
    private String memberRecordId;
    /**
     * Last parsed list reply. Row clicks index its doctor list by adapter position, so it must be
     * the same list that was given to the adapter.
     */
    private YSListBean ysListBean;
    private PublicInterfaceePresenetr presenetr;
    /**
     * Set from the tapped row just before the bind or unbind dialog opens, and read later when the
     * 1023 parameters are built.
     */
    private String doctorId = "";
    /**
     * Record id of the tapped row; the unbind request 1025 sends only this value.
     */
    private String id;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    private ZXYSAdapter1 zxysAdapter1;
    private SendMessBean statusBean;

    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzbdys;
    }


    @Override
    protected void initView() {
        ids =  getIntent().getStringExtra("id");
        memberRecordId =  getIntent().getStringExtra("memberRecordId");
        // This activity is passed in as the PublicInterfaceView that supplies request parameters
        // and receives replies by request code.
        presenetr = new PublicInterfaceePresenetr(this);
    }


    @Override
    protected void initData() {
            // Fetches the list with empty filters at start. The reply handler calls zxysAdapter2,
            // which is created below, so the adapter must exist before the reply arrives.
            presenetr.getPostRequest(getActivity(), ServerUrl.getDoctorList, 1022);
            recycler2.setLayoutManager(new LinearLayoutManager(getActivity()));
            zxysAdapter2 = new BDYSAdapter( getActivity(), "bd");
            recycler2.setAdapter(zxysAdapter2);
            zxysAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Looks up the tapped row's tv_next view. A click listener is set on it and
                    // then fired at once with performClick, so the dialog opens on this same tap,
                    // and each later tap replaces the listener.
                    TextView tv_next = (TextView) adapter.getViewByPosition(recycler2,position, R.id.tv_next);
                    tv_next.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Copies the row's user id and record id into fields because the
                            // confirm callbacks run later and setPublicInterfaceData reads the
                            // values from there.
                            doctorId = ysListBean.getDoctorList().get(position).getUserId();
                            id = ysListBean.getDoctorList().get(position).getId();
                            // patientStatus 0 picks the bind prompt and request 1023; any other
                            // value picks the unbind prompt and request 1025. For example, a row
                            // with status 1 shows the unbind question.
                            if (ysListBean.getDoctorList().get(position).getPatientStatus() == 0) {
                                new MessageDialog.Builder(HZBDYSActivity1.this)
                                        // 标题可以不用填写
                                        .setTitle("")
                                        .setMessage("是否绑定该医生")
                                        .setConfirm("确定")
                                        // 设置确定按钮文本颜色
                                        .setConfirmColor(getResources().getColor(R.color.HomeColor))
                                        .setCancel("取消")
                                        .setListener(new MessageDialog.OnListener() {
                                            @Override
                                            public void onConfirm(BaseDialog dialog) {
                                                // Issues the bind; the doctorId saved above becomes
                                                // its doctorId parameter.
                                                presenetr.getPostRequest(getActivity(), ServerUrl.bindingReference, 1023);
                                            }
                                            @Override
                                            public void onCancel(BaseDialog dialog) {
                                            }
                                        })
                                        .show();

                            } else {
                                new MessageDialog.Builder(HZBDYSActivity1.this)
                                        // 标题可以不用填写
                                        .setTitle("")
                                        .setMessage("是否解绑该医生")
                                        .setConfirm("确定")
                                        // 设置确定按钮文本颜色
                                        .setConfirmColor(getResources().getColor(R.color.HomeColor))
                                        .setCancel("取消")
                                        .setListener(new MessageDialog.OnListener() {
                                            @Override
                                            public void onConfirm(BaseDialog dialog) {
                                                // Issues the unbind, sending the row id saved above.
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
                    tv_next.performClick();
                }
            });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through HZBDYSActivity1_ViewBinding;
        // those views are null until this runs.
        ButterKnife.bind(this);
    }


    @Override
    public Map<String, Object> setPublicInterfaceData(int interfaceId) {
        // A raw Map lets the switch fill mixed values. An unknown code returns null instead of an
        // empty map.
        Map map = new HashMap<>();
        switch (interfaceId) {
            case 1022:
                // The role is always sent as the text "2" here, not taken from the role field.
                map.put("role", "2");
                map.put("hospital", hospital);
                map.put("department", department);
                map.put("disease",disease);
                map.put("memberId", ids);
                break;
            case 1023:
                // patientId is read from userBean() at the moment the parameters are built.
                map.put("patientId", userBean().getUserId());
                map.put("doctorId", doctorId);
                map.put("memberId", ids);
                map.put("memberRecordId",memberRecordId);
                break;
            case 1025:
                map.put("id", id);
                break;
            default:
                return null;
        }

        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String t, int requestId) {
        switch (requestId) {
            case 1022: {
                // Replacing ysListBean and the adapter data together keeps row positions aligned
                // with the list the click handler reads.
                ysListBean = GsonUtils.getPerson(t, YSListBean.class);
                zxysAdapter2.setNewData(ysListBean.getDoctorList());
                break;
            }
            //绑定医生
            case 1023: {
                statusBean = GsonUtils.getPerson(t, SendMessBean.class);
                // Status 0 means success: a toast is shown and the screen finishes. Otherwise the
                // server's errorMessage is shown, and the "" + turns a null message into the text
                // "null".
                if (statusBean.getStatus() == 0) {
                    ToastUtils.show("医生绑定成功");
                    finish();
                } else {
                    ToastUtils.show("" + statusBean.getErrorMessage());
                }
                break;
            }
            //解绑
            case 1025: {
                // Same success rule as binding: status 0 toasts and finishes, anything else shows
                // the error text.
                statusBean = GsonUtils.getPerson(t, SendMessBean.class);
                if (statusBean.getStatus() == 0) {
                    ToastUtils.show("医生解绑成功");
                    finish();
                } else {
                    ToastUtils.show("" + statusBean.getErrorMessage());
                }
                break;
            }
        }
    }



    @Override
    public void onPublicInterfaceError(String errorMsg, int requestId) {

    }


    @OnClick({R.id.tv_name1, R.id.tv_name2, R.id.tv_name3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name1:
                intent = new Intent(HZBDYSActivity1.this, HospitalListActivity.class);
                intent.putExtra("type","zz");
                startActivityForResult(intent, 10098);
                break;
            case R.id.tv_name2:
                intent = new Intent(HZBDYSActivity1.this, HospitalListActivity2.class);
                intent.putExtra("type","ks");
                intent.putExtra("whear","xz");
                startActivityForResult(intent,10099);
                break;
            case R.id.tv_name3:
                // The disease picker receives the current department as "name". Before a
                // department has been chosen, it gets an empty string.
                Intent intent = new Intent(HZBDYSActivity1.this, HospitalListActivity4.class);
                intent.putExtra("name",department);
                intent.putExtra("type", "jb");
                intent.putExtra("whear", "xz");
                startActivityForResult(intent, 10097);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null data or null extras leaves the filters unchanged, so backing out of a picker
        // sends no new request.
        if (requestCode==10099) {
            if(data==null){

            }else{
                if (data.getExtras() == null) {

                } else {
                    // Department comes from the "ks" extra. The list is refetched with the new
                    // department together with the hospital and disease chosen earlier.
                    department = data.getExtras().getString("ks");
                    Log.e("Https", "onActivityResult: "+department );
                    tvName2.setText(department);
                    presenetr.getPostRequest(getActivity(), ServerUrl.getDoctorList, 1022);
                }
            }
        }else if (requestCode == 10098) {
            if( data==null){
                return;
            }else{
                if (data.getExtras() == null) {


                } else {
                    String    hosname = data.getExtras().getString("hosname");
                    tvName1.setText(hosname);
                    // Concatenating with "" stores the text "null" in hospital if the picker
                    // returned no "hosname" value.
                    hospital = hosname+"";
                    presenetr.getPostRequest(getActivity(), ServerUrl.getDoctorList, 1022);
                }
            }
        }else if (requestCode == 10097) {
            if (data==null) {

            } else {
                if (data.getExtras() == null) {

                } else {
                    // Disease comes from the "jb" extra, followed by a filtered refetch, as for
                    // the other pickers.
                    disease = data.getExtras().getString("jb");
                    tvName3.setText( disease);
                    presenetr.getPostRequest(getActivity(), ServerUrl.getDoctorList, 1022);
                }
            }
        }
    }
}
