/*
 * Shows one family member's disease record, received as the serializable "list" extra, as a
 * dashboard of four health readings, a follow-up time, a grid of shortcuts and a row of task
 * items. Every network call goes through the presenter with an integer code. The presenter asks
 * setPublicInterfaceData(code) for the request parameters and hands the response back to
 * onPublicInterfaceSuccess(result, code), which switches on the same code to parse and render it.
 * Codes 10191 to 10194 fetch the latest heart-rate, blood-sugar, blood-oxygen and blood-pressure
 * readings, 1060 fetches the prescription list that drives the unread dot, and 1018 uploads a
 * reading the user typed. A typed reading travels through the testType and testValue fields, so
 * both must hold the right values before postdata runs.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.GetFamilyMemberLastTestRecordBean;
import com.nordevex.medical.bean.HZCFJLListBean;
import com.nordevex.medical.bean.HZHomeListBean;
import com.nordevex.medical.bean.JRSYListBean;
import com.nordevex.medical.bean.JTCYListBean;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.JRSYBeanApi;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSZDCFActivity;
import com.nordevex.medical.ui.adapter.yh.JRSYAdapter;
import com.nordevex.medical.ui.dialog.InputDialog;
import com.nordevex.medical.ui.dialog.InputDialog2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the click listener for the grid and tiles and as the presenter's callback view, so
 * request codes are mapped to parameters and to results in this one class.
 */
public final class HZNewJBXQActivity extends MyActivity implements View.OnClickListener, PublicInterfaceView {

    /**
     * tv_grid1 to tv_grid9 are looked up in initView, and each one opens another screen from
     * onClick.
     */
    private TextView                        tv_grid1, tv_grid2, tv_grid3, tv_grid4, tv_grid5, tv_grid6, tv_grid7, tv_grid8,tv_grid9,tv_grid11,tv_grid22,tv_grid33;
    /**
     * Status icons for the four reading tiles, numbered like the tiles: 1 is blood oxygen (code
     * 10193), 2 blood sugar (10192), 3 heart rate (10191) and 4 blood pressure (10194).
     */
    private ImageView iv_zt1,iv_zt2,iv_zt3,iv_zt4;
    /**
     * Created in initView, or in onResume if still null, and used for every coded request; it
     * calls back into this activity for both parameters and results.
     */
    private PublicInterfaceePresenetr       presenetr;
    /**
     * The record this screen shows; nearly every handler reads its member id, record id, disease
     * or doctor id from it.
     */
    private HZHomeListBean.FamilyMemberDiseaseListBean listBean;
    /**
     * Reused by several click branches; the 病例信息 and tv_grid6 branches declare a local Intent with
     * the same name, which shadows this field.
     */
    private Intent intent;
    /**
     * tv_text1 to tv_text4 show each tile's latest value and tv_rq1 to tv_rq4 its upload date,
     * numbered like the tiles; tv_hongdian is the dot shown when a prescription is unread;
     * tv_text5 shows the follow-up time.
     */
    private TextView                        tv_hongdian,tv_text1,tv_text2,tv_text3,tv_text4,tv_rq1,tv_rq2,tv_rq3,tv_rq4,tv_text5;
    /**
     * Result of code 1060, read only by the unread-dot scan.
     */
    private HZCFJLListBean  hzcfListBean;
    /**
     * The four tappable reading tiles; each tile's background switches between the yuanjiao2
     * drawable for a normal reading and the yuanjiao3 drawable for a low or high one.
     */
    private LinearLayout ll_view1,ll_view2,ll_view3,ll_view4;
    /**
     * Value sent with code 1018: a single number, or two numbers joined by a slash for blood sugar
     * and blood pressure.
     */
    private String testValue = "0";//数据
    /**
     * Type label sent with code 1018; each tile's click sets it before its dialog opens, so the
     * upload carries the label of the tile that was tapped.
     */
    private String testType = "心率";//数据类型
    private JRSYAdapter                     jrsyAdapter;
    /**
     * jrsying holds the comma-separated task labels chosen in initView; jrsytj is rebuilt in
     * postjrsy as the comma-joined names of every item in the list.
     */
    private String jrsying,jrsyname="",jrsytj="";//今日事宜
    private String[] jrsy;
    private RecyclerView jrsyrecycler;
    /**
     * Backing list shared by the adapter and the item click handler; an adapter position indexes
     * straight into it.
     */
    private List<JRSYListBean> jrsyListBean;
    /**
     * Item appended by postjrsy after a successful server update.
     */
    private JRSYListBean jrsyBean;
    @Override
    protected int getLayoutId() {
        return R.layout.jbfz_home_activity;
    }

    @Override
    protected void initView() {
        // Read first because setPublicInterfaceData uses its member id to build the parameters of
        // the requests issued just below.
        listBean = (HZHomeListBean.FamilyMemberDiseaseListBean) getIntent().getSerializableExtra("list");
        presenetr = new PublicInterfaceePresenetr(this);
        // Fetches the latest reading for each type. The code, not the URL, picks the testType
        // parameter, so 10191 and 10193 share one URL and 10192 and 10194 share the other;
        // initData issues the same four requests again.
        presenetr.getPostRequest(getActivity(), ServerUrl.getFamilyMemberLastTestRecord, 10191);
        presenetr.getPostRequest(getActivity(), ServerUrl.getMembersBloodPressure, 10192);
        presenetr.getPostRequest(getActivity(), ServerUrl.getFamilyMemberLastTestRecord, 10193);
        presenetr.getPostRequest(getActivity(), ServerUrl.getMembersBloodPressure, 10194);
        tv_grid1 = findViewById(R.id.tv_grid1);
        tv_grid2 = findViewById(R.id.tv_grid2);
        tv_grid3 = findViewById(R.id.tv_grid3);
        tv_grid4 = findViewById(R.id.tv_grid4);
        tv_grid5 = findViewById(R.id.tv_grid5);
        tv_grid6 = findViewById(R.id.tv_grid6);
        tv_grid7 = findViewById(R.id.tv_grid7);
        tv_grid8 = findViewById(R.id.tv_grid8);
        tv_grid9 = findViewById(R.id.tv_grid9);
        iv_zt1 = findViewById(R.id.iv_zt1);
        iv_zt2 = findViewById(R.id.iv_zt2);
        iv_zt3 = findViewById(R.id.iv_zt3);
        iv_zt4 = findViewById(R.id.iv_zt4);
        ll_view1 = findViewById(R.id.ll_view1);
        ll_view2 = findViewById(R.id.ll_view2);
        ll_view3 = findViewById(R.id.ll_view3);
        ll_view4 = findViewById(R.id.ll_view4);
        tv_text1 = findViewById(R.id.tv_text1);
        tv_text2 = findViewById(R.id.tv_text2);
        tv_text3 = findViewById(R.id.tv_text3);
        tv_text4 = findViewById(R.id.tv_text4);
        tv_text5 = findViewById(R.id.tv_text5);
        // The follow-up time comes straight from the passed record, with no network call.
        tv_text5.setText("疾病复诊时间:"+listBean.getFollowTime());
        tv_hongdian = findViewById(R.id.tv_hongdian);
        tv_rq1 = findViewById(R.id.tv_rq1);
        tv_rq2 = findViewById(R.id.tv_rq2);
        tv_rq3 = findViewById(R.id.tv_rq3);
        tv_rq4 = findViewById(R.id.tv_rq4);
        jrsyrecycler = findViewById(R.id.recycler);
        jrsyListBean = new ArrayList<>();
        // Task items are laid out three to a row.
        jrsyrecycler.setLayoutManager(new GridLayoutManager(getActivity(),3));
        jrsyAdapter = new JRSYAdapter(getActivity());
        jrsyrecycler.setAdapter(jrsyAdapter);
        // When useInfo is empty, no task items are built and the list stays empty.
        if (!TextUtils.isEmpty(listBean.getUseInfo())){
            // Order matters because each longer keyword contains the shorter ones tested after it.
            // For example, "答题护理上传" stops here and yields three labels, while "护理上传" fails the
            // first three checks and yields "护理需求,生化检测".
            if (listBean.getUseInfo().contains("答题护理上传")) {
                jrsying = "随访方案,护理需求,生化检测";
            } else if (listBean.getUseInfo().contains("答题护理")) {
                jrsying = "随访方案,护理需求";
            } else if (listBean.getUseInfo().contains("答题上传")) {
                jrsying = "随访方案,生化检测";
            } else if (listBean.getUseInfo().contains("护理上传")) {
                jrsying = "护理需求,生化检测";
            } else if (listBean.getUseInfo().contains("答题")) {
                jrsying = "随访方案";
            } else if (listBean.getUseInfo().contains("护理")) {
                jrsying = "护理需求";
            } else if (listBean.getUseInfo().contains("上传")) {
                jrsying = "生化检测";
            }
            // With a comma, each label becomes one item in the order written, and the adapter is
            // handed the whole list. Without one, the single label becomes the only item.
            if (jrsying.contains(",")) {
                jrsy = jrsying.split(",");
                for (int i = 0; i < jrsy.length; i++) {
                    JRSYListBean jrsyList = new JRSYListBean();
                    jrsyList.setName(jrsy[i]);
                    jrsyListBean.add(jrsyList);
                    jrsyAdapter.setNewData(jrsyListBean);
                }
            } else {
                JRSYListBean jrsyList = new JRSYListBean();
                jrsyList.setName(jrsying);
                jrsyListBean.add(jrsyList);
                jrsyAdapter.setNewData(jrsyListBean);
            }
        }

        // Dispatches on the label text, not the position, so reordering items does not change
        // where a tap leads. Each branch starts the same screen with the same extras as the
        // matching tv_grid1 to tv_grid8 branch in onClick, except that 处方记录 here does not hide the
        // unread dot.
        jrsyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A label that matches no branch does nothing when tapped.
                if (jrsyListBean.get(position).getName().equals("随访方案")) {
                    intent = new Intent(getActivity(), HZFZDDActivity.class);
                    intent.putExtra("id", listBean.getMemberId());
                    intent.putExtra("name", listBean.getRealName());
                    startActivity(intent);
                }  else if (jrsyListBean.get(position).getName().equals("处方记录")) {
                    intent = new Intent(getActivity(), HZCFJLListActivity.class);
                    intent.putExtra("memberid", listBean.getMemberId());
                    intent.putExtra("type", "ck");
                    startActivity(intent);
                }  else if (jrsyListBean.get(position).getName().equals("用药计划")) {
                    intent = new Intent(getActivity(), HZYYSCActivity.class);
                    intent.putExtra("memberid", listBean.getMemberId());
                    intent.putExtra("id", listBean.getId());
                    startActivity(intent);
                } else if (jrsyListBean.get(position).getName().equals("生化检测")) {
                    intent = new Intent(getActivity(), HZNewSCBGActivity.class);
                    intent.putExtra("memberid", listBean.getMemberId());
                    intent.putExtra("diseaseName", listBean.getDisease());
                    startActivity(intent);
                } else if (jrsyListBean.get(position).getName().equals("护理需求")) {
                    intent = new Intent(getActivity(), HZHLXQListActivity.class);
                    intent.putExtra("memberid", listBean.getMemberId());
                    intent.putExtra("memberRecordId", listBean.getId());
                    startActivity(intent);
                } else if (jrsyListBean.get(position).getName().equals("病例信息")) {
                    // Builds the member bean the next screen reads from its "list" extra: id and
                    // memberId both get the member id, and userId gets this record's own id.
                    JTCYListBean.FamilyMembersListBean list=new JTCYListBean.FamilyMembersListBean();
                    list.setDisease(listBean.getDisease());
                    list.setId(listBean.getMemberId());
                    list.setRealName(listBean.getRealName());
                    list.setMemberId(listBean.getMemberId());
                    list.setMobile(listBean.getMobile());
                    list.setUserId(listBean.getId());
                    list.setReference(listBean.getReference());
                    Intent intent = new Intent(getActivity(), HZBLActivity1.class);
                    intent.putExtra("list", list);
                    startActivity(intent);
                } else if (jrsyListBean.get(position).getName().equals("联系医生")) {
                    intent = new Intent(getActivity(), HZZXYSActivity1.class);
                    intent.putExtra("id", listBean.getMemberId());
                    intent.putExtra("disease", listBean.getDisease());
                    intent.putExtra("memberRecordId", listBean.getId());
                    startActivity(intent);
                } else if (jrsyListBean.get(position).getName().equals("健康服务")) {
                    intent = new Intent(getActivity(), HZJKFWActivity.class);
                    intent.putExtra("disease", listBean.getDisease());
                    intent.putExtra("doctorid", listBean.getDoctorId());
                    startActivity(intent);
                }
            }
        });
        // All grid labels and tiles share onClick, which switches on the view id.
        tv_grid1.setOnClickListener(this);
        tv_grid2.setOnClickListener(this);
        tv_grid3.setOnClickListener(this);
        tv_grid4.setOnClickListener(this);
        tv_grid5.setOnClickListener(this);
        tv_grid6.setOnClickListener(this);
        tv_grid7.setOnClickListener(this);
        tv_grid8.setOnClickListener(this);
        tv_grid9.setOnClickListener(this);
        ll_view1.setOnClickListener(this);
        ll_view2.setOnClickListener(this);
        ll_view3.setOnClickListener(this);
        ll_view4.setOnClickListener(this);
        // Logs the useInfo string used to build the task items.
        Log.e("之前的listbean", "onSucceed: " + listBean.getUseInfo());
    }

    @Override
    protected void initData() {
        // Repeats the four latest-reading requests; it also runs after a successful upload, so the
        // tiles refresh.
        presenetr.getPostRequest(getActivity(), ServerUrl.getFamilyMemberLastTestRecord, 10191);
        presenetr.getPostRequest(getActivity(), ServerUrl.getMembersBloodPressure, 10192);
        presenetr.getPostRequest(getActivity(), ServerUrl.getFamilyMemberLastTestRecord, 10193);
        presenetr.getPostRequest(getActivity(), ServerUrl.getMembersBloodPressure, 10194);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Creates the presenter if it is still null. In both branches the prescription list is
        // fetched on every resume, so returning from the prescription screen re-checks the unread
        // dot.
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
            presenetr.getPostRequest(getActivity(), ServerUrl.queryMemberPrescriptionList, 1060);
        } else {
            presenetr.getPostRequest(getActivity(), ServerUrl.queryMemberPrescriptionList, 1060);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_view1:
                // testType is set before the dialog opens because the 1018 parameters read it when
                // postdata runs.
                testType = "血氧";
                new InputDialog.Builder(this)
                        // 标题可以不用填写
                        .setTitle("血氧")
                        .setHint("请输入血氧值")
                        .setInoutType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        .setConfirmColor(getResources().getColor(R.color.HomeColor))
                        // 设置 null 表示不显示取消按钮
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {
                                // An empty entry is ignored, and nothing is uploaded.
                                if (TextUtils.isEmpty(content)) return;
                                testValue = content;
                                postdata();
                            }
                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            case R.id.ll_view2:
                // Blood sugar uses the two-field dialog: the first field holds the before-meal
                // value and the second the after-meal value.
                testType = "血糖";
                new InputDialog2.Builder(this)
                        // 标题可以不用填写
                        .setTitle("血糖")
                        .setHint("请输入吃饭前血糖值")
                        .setHint2("请输入吃饭后血糖值")
                        .setInoutType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .setInoutType2(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        .setConfirmColor(getResources().getColor(R.color.HomeColor))
                        // 设置 null 表示不显示取消按钮
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new InputDialog2.OnListener() {


                            @Override
                            public void onConfirm(BaseDialog dialog, String content1, String content2) {
                                // The two fields are joined as before/after; for example, "5.0"
                                // and "7.2" give "5.0/7.2". No empty check is made here, so two
                                // empty fields send "/".
                                testValue = content1 + "/" + content2;
                                postdata();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();

                break;
            case R.id.ll_view3:
                // Heart rate uses the same one-field flow as blood oxygen.
                testType = "心率";
                new InputDialog.Builder(this)
                        // 标题可以不用填写
                        .setTitle("心率")
                        .setHint("请输入心率值")
                        .setInoutType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        .setConfirmColor(getResources().getColor(R.color.HomeColor))
                        // 设置 null 表示不显示取消按钮
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new InputDialog.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {
                                if (TextUtils.isEmpty(content)) return;
                                testValue = content;
                                postdata();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();

                break;
            case R.id.ll_view4:
                // Blood pressure uses the two-field dialog: the first field holds the high value
                // and the second the low value.
                testType = "血压";
                new InputDialog2.Builder(this)
                        // 标题可以不用填写
                        .setTitle("血压")
                        .setHint("请输入高压")
                        .setHint2("请输入低压")
                        .setInoutType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .setInoutType2(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        .setConfirmColor(getResources().getColor(R.color.HomeColor))
                        // 设置 null 表示不显示取消按钮
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new InputDialog2.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String content1, String content2) {
                                // Joined as high/low; for example, 120 and 80 give "120/80", the
                                // slash form that the 10194 result case splits.
                                testValue = content1 + "/" + content2;
                                postdata();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();

                break;
            case R.id.tv_grid1:
                intent = new Intent(this, HZFZDDActivity.class);
                intent.putExtra("id", listBean.getMemberId());
                intent.putExtra("name", listBean.getRealName());
                startActivity(intent);
                break;
            case R.id.tv_grid2:
                intent = new Intent(this, HZCFJLListActivity.class);
                intent.putExtra("type", "ck");
                intent.putExtra("memberid", listBean.getMemberId());
                startActivity(intent);
                // Hides the dot locally; the next resume re-fetches code 1060 and shows it again
                // if any prescription is still unread.
                tv_hongdian.setVisibility(View.GONE);
                break;
            case R.id.tv_grid3:
                intent = new Intent(this, HZYYSCActivity.class);
                intent.putExtra("memberid", listBean.getMemberId());
                intent.putExtra("id", listBean.getId());
                startActivity(intent);
                break;
            case R.id.tv_grid4:
                intent = new Intent(this, HZNewSCBGActivity.class);
                intent.putExtra("memberid", listBean.getMemberId());
                intent.putExtra("diseaseName", listBean.getDisease());
                startActivity(intent);
                break;
            case R.id.tv_grid5:
                intent = new Intent(this, HZHLXQListActivity.class);
                intent.putExtra("memberid", listBean.getMemberId());
                intent.putExtra("memberRecordId", listBean.getId());
                startActivity(intent);
                break;
            case R.id.tv_grid6:
                // Builds the same member bean as the 病例信息 task item.
                JTCYListBean.FamilyMembersListBean list=new JTCYListBean.FamilyMembersListBean();
                list.setDisease(listBean.getDisease());
                list.setId(listBean.getMemberId());
                list.setRealName(listBean.getRealName());
                list.setMemberId(listBean.getMemberId());
                list.setMobile(listBean.getMobile());
                list.setUserId(listBean.getId());
                list.setReference(listBean.getReference());
                Intent intent = new Intent(this, HZBLActivity1.class);
                intent.putExtra("list", list);
                startActivity(intent);
                break;
            case R.id.tv_grid7:
                Intent intent11 = new Intent(this, HZZXYSActivity1.class);
                intent11.putExtra("id", listBean.getMemberId());
                intent11.putExtra("disease", listBean.getDisease());
                intent11.putExtra("memberRecordId", listBean.getId());
                startActivity(intent11);
                break;
            case R.id.tv_grid8:
                Intent intent12 = new Intent(this, HZJKFWActivity.class);
                intent12.putExtra("disease", listBean.getDisease());
                intent12.putExtra("doctorid", listBean.getDoctorId());
                startActivity(intent12);
                break;
            case R.id.tv_grid9:
                // Only this branch passes who="hz", together with the disease, member id and
                // doctor id.
                Intent intent13 = new Intent(this, ZZYSZDCFActivity.class);
                intent13.putExtra("diseaseName", listBean.getDisease());
                intent13.putExtra("memberid", listBean.getMemberId());
                intent13.putExtra("who", "hz");
                intent13.putExtra("doctorid", listBean.getDoctorId());
                startActivity(intent13);
                break;
        }
    }
    /**
     * Builds the parameters for a request code. Every listed code puts memberId in as a string,
     * made by concatenating with "", so a null id becomes the text "null". Codes not listed get
     * null.
     */
    @Override
    public Map<String, Object> setPublicInterfaceData(int what) {
        Map<String, Object> map = new HashMap();
        switch (what) {
            case 1060:
                map.put("memberId", "" + listBean.getMemberId());
                return map;
            case 1018:
                map.put("memberId", "" + listBean.getMemberId());
                // Read when the request is built, so these hold whatever the last confirmed dialog
                // stored.
                map.put("testValue", testValue);
                map.put("testType", testType);
                return map;
            case 10191:
                map.put("memberId", "" + listBean.getMemberId());
                map.put("testType", "心率");
                return map;
            case 10192:
                map.put("memberId", "" + listBean.getMemberId());
                map.put("testType", "血糖");
                return map;
            case 10193:
                map.put("memberId", "" + listBean.getMemberId());
                map.put("testType", "血氧");
                return map;
            case 10194:
                map.put("memberId", "" + listBean.getMemberId());
                map.put("testType", "血压");
                return map;
        }
        return null;
    }

    /**
     * Each reading case takes the last element of familyTestRecord as the latest reading, writes
     * its value and date, and then sets its tile's icon and background. runOnUiThread runs that
     * change on the main thread, at once if the callback is already there.
     */
    @Override
        public void onPublicInterfaceSuccess(String result, int what) {
            switch (what) {
                case 10191:
                    GetFamilyMemberLastTestRecordBean xinlvBean = GsonUtils.getPerson(result, GetFamilyMemberLastTestRecordBean.class);
                    if (xinlvBean != null) {
                        if (xinlvBean.getFamilyTestRecord().size() >= 1) {
                            tv_text3.setText("" + xinlvBean.getFamilyTestRecord().get(xinlvBean.getFamilyTestRecord().size() - 1).getValue());
                            // Concatenating with "" turns a null time into "null", which is not
                            // empty. Split on spaces, the date shown is the text before the first
                            // space.
                            String uploadTime = "" + xinlvBean.getFamilyTestRecord().get(xinlvBean.getFamilyTestRecord().size() - 1).getUploadTime();
                            if (!TextUtils.isEmpty(uploadTime)) {
                                String[] split = uploadTime.split(" ");
                                tv_rq3.setText("" + split[0]);
                            } else {
                                tv_rq3.setText("时间");
                            }
                            // Only values of 1 or more are judged, so a zero reading leaves the
                            // tile's icon and background as they were.
                            if (Double.valueOf(xinlvBean.getFamilyTestRecord().get(xinlvBean.getFamilyTestRecord().size() - 1).getValue())>=1){
                                Double xinlv = Double.valueOf(xinlvBean.getFamilyTestRecord().get(xinlvBean.getFamilyTestRecord().size() - 1).getValue());
                                // Below 60 gets the low icon, above 100 the high icon, and 60 to
                                // 100 inclusive is normal; for example, 55 is low, 72 normal and
                                // 110 high.
                                if (xinlv < 60){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            iv_zt3.setImageResource(R.mipmap.pd_pic);
                                            ll_view3.setBackground(getResources().getDrawable(R.drawable.shape_homecolor_yuanjiao3_5dp));
                                        }
                                    });
                                } else if (xinlv > 100){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            iv_zt3.setImageResource(R.mipmap.pg_pic);
                                            ll_view3.setBackground(getResources().getDrawable(R.drawable.shape_homecolor_yuanjiao3_5dp));
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            iv_zt3.setImageResource(R.mipmap.zc_pic);
                                            ll_view3.setBackground(getResources().getDrawable(R.drawable.shape_homecolor_yuanjiao2_5dp));
                                        }
                                    });
                                }
                            }
                        }
                    }
                    break;
                case 10192:
                    GetFamilyMemberLastTestRecordBean xuetangBean = GsonUtils.getPerson(result, GetFamilyMemberLastTestRecordBean.class);
                    if (xuetangBean != null) {
                        if (xuetangBean.getFamilyTestRecord().size() >= 1) {
                            tv_text2.setText("" + xuetangBean.getFamilyTestRecord().get(xuetangBean.getFamilyTestRecord().size() - 1).getValue());
                            String uploadTime = "" + xuetangBean.getFamilyTestRecord().get(xuetangBean.getFamilyTestRecord().size() - 1).getUploadTime();
                            if (!TextUtils.isEmpty(uploadTime)) {
                                String[] split = uploadTime.split(" ");
                                tv_rq2.setText("" + split[0]);
                            } else {
                                tv_rq2.setText("时间");
                            }
                            // Only a value containing a slash is judged; a single number is shown
                            // but leaves the tile unchanged.
                            if (tv_text2.getText().toString().contains("/")) {
                                String[] split = tv_text2.getText().toString().split("/");
                                // The before-meal value is checked first, so "4.0/8.0" shows low
                                // even though the after-meal value is high. A before-meal value
                                // above 6.1 or an after-meal value of 7.8 or more shows high, as
                                // in "7.0/5.5" and "5.0/7.8"; "5.0/7.2" is normal.
                                if (Double.valueOf(split[0])<4.4){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            iv_zt2.setImageResource(R.mipmap.pd_pic);
                                            ll_view2.setBackground(getResources().getDrawable(R.drawable.shape_homecolor_yuanjiao3_5dp));
                                        }
                                    });
                                } else if (Double.valueOf(split[0])>6.1 || Double.valueOf(split[1])>=7.8){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            iv_zt2.setImageResource(R.mipmap.pg_pic);
                                            ll_view2.setBackground(getResources().getDrawable(R.drawable.shape_homecolor_yuanjiao3_5dp));
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            iv_zt2.setImageResource(R.mipmap.zc_pic);
                                            ll_view2.setBackground(getResources().getDrawable(R.drawable.shape_homecolor_yuanjiao2_5dp));
                                        }
                                    });
                                }
                            }
                        }
                    }
                    break;
                case 10193:
                    GetFamilyMemberLastTestRecordBean xueyangBean = GsonUtils.getPerson(result, GetFamilyMemberLastTestRecordBean.class);
                    if (xueyangBean != null) {
                        if (xueyangBean.getFamilyTestRecord().size() >= 1) {
                            tv_text1.setText("" + xueyangBean.getFamilyTestRecord().get(xueyangBean.getFamilyTestRecord().size() - 1).getValue());
                            String uploadTime = "" + xueyangBean.getFamilyTestRecord().get(xueyangBean.getFamilyTestRecord().size() - 1).getUploadTime();
                            if (!TextUtils.isEmpty(uploadTime)) {
                                String[] split = uploadTime.split(" ");
                                tv_rq1.setText("" + split[0]);
                            } else {
                                tv_rq1.setText("时间");
                            }
                            // As with heart rate, a zero reading is shown but not judged.
                            if (Double.valueOf(xueyangBean.getFamilyTestRecord().get(xueyangBean.getFamilyTestRecord().size() - 1).getValue())>=1){
                                Double xueyang = Double.valueOf(xueyangBean.getFamilyTestRecord().get(xueyangBean.getFamilyTestRecord().size() - 1).getValue());
                                // 95 to 100 inclusive is normal. Any other value, whether below or
                                // above, gets the same high icon; for example, 97 is normal and 93
                                // gets the high icon.
                                if (xueyang >= 95 && xueyang <= 100){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            iv_zt1.setImageResource(R.mipmap.zc_pic);
                                            ll_view1.setBackground(getResources().getDrawable(R.drawable.shape_homecolor_yuanjiao2_5dp));
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            iv_zt1.setImageResource(R.mipmap.pg_pic);
                                            ll_view1.setBackground(getResources().getDrawable(R.drawable.shape_homecolor_yuanjiao3_5dp));
                                        }
                                    });
                                }
                            }
                        }
                    }
                    break;
                case 10194:
                    GetFamilyMemberLastTestRecordBean xueyaBean = GsonUtils.getPerson(result, GetFamilyMemberLastTestRecordBean.class);
                    if (xueyaBean != null) {
                        if (xueyaBean.getFamilyTestRecord().size() >= 1) {
                            tv_text4.setText("" + xueyaBean.getFamilyTestRecord().get(xueyaBean.getFamilyTestRecord().size() - 1).getValue());
                            String uploadTime = "" + xueyaBean.getFamilyTestRecord().get(xueyaBean.getFamilyTestRecord().size() - 1).getUploadTime();
                            if (!TextUtils.isEmpty(uploadTime)) {
                                String[] split = uploadTime.split(" ");
                                tv_rq4.setText("" + split[0]);
                            } else {
                                tv_rq4.setText("时间");
                            }
                            // Only a value with a slash is judged, and only its first part is
                            // compared; the part after the slash is split out but not read.
                            if (tv_text4.getText().toString().contains("/")) {
                                String[] split = tv_text4.getText().toString().split("/");
                                // The first part below 80 shows low, and the first part above
                                // 120 shows high. For example
                                // "120/80" is normal.
                                if (Double.valueOf(split[0])<80){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            iv_zt4.setImageResource(R.mipmap.pd_pic);
                                            ll_view4.setBackground(getResources().getDrawable(R.drawable.shape_homecolor_yuanjiao3_5dp));
                                        }
                                    });
                                } else if (Double.valueOf(split[0])>120){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            iv_zt4.setImageResource(R.mipmap.pg_pic);
                                            ll_view4.setBackground(getResources().getDrawable(R.drawable.shape_homecolor_yuanjiao3_5dp));
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            iv_zt4.setImageResource(R.mipmap.zc_pic);
                                            ll_view4.setBackground(getResources().getDrawable(R.drawable.shape_homecolor_yuanjiao2_5dp));
                                        }
                                    });
                                }
                            }
                        }
                    }
                    break;
                case 1060:
                    // Ends the loading state before parsing.
                    showComplete();
                    hzcfListBean = GsonUtils.getPerson(result, HZCFJLListBean.class);
                    if (hzcfListBean != null&&hzcfListBean.getPrescriptionList()!=null) {
                        if (hzcfListBean.getPrescriptionList().size() > 0) {
                            for (int i = 0; i < hzcfListBean.getPrescriptionList().size(); i++) {
                                // Stops at the first entry whose isRead is "0". This case only
                                // ever shows the dot and never hides it, so a dot shown earlier
                                // stays visible.
                                if (hzcfListBean.getPrescriptionList().get(i).getIsRead().equals("0")) {
                                    tv_hongdian.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                        }
                    }
                    break;
                case 1018:
                    SendMessBean sendMessBean = GsonUtils.getPerson(result, SendMessBean.class);
                    // Status 0 means the upload was accepted; initData then re-fetches all four
                    // latest readings, not only the type just uploaded.
                    if (sendMessBean.getStatus() == 0) {
                        toast("上传成功");
                        initData();
                    } else {
                        // Otherwise the server's error message is shown and the tiles are left
                        // unchanged.
                        toast(sendMessBean.getErrorMessage());
                    }
                    break;
            }
        }

        @Override
        public void onPublicInterfaceError(String resultError, int what) {

        }



    /**
     * Uploads through code 1018. Its parameters come from testType and testValue as they stand
     * when the presenter reads them.
     */
    private void postdata() {
        presenetr.getPostRequest(getActivity(), ServerUrl.addFamilyMembersTestRecord, 1018);
    }

    /**
     * Adds a label to the record's useInfo on the server and, on code 200, to the local list. The
     * string sent is the old useInfo plus a comma and the label, or the label alone when the old
     * one is empty; for example, "答题" plus "护理" gives "答题,护理".
     */
    private void postjrsy(String String,String id) {
        String useInfo;
        if (TextUtils.isEmpty(listBean.getUseInfo())) {
            useInfo = String;
        }else {
            useInfo = listBean.getUseInfo()+","+String;
        }
        EasyHttp.put(this)
                .api(new JRSYBeanApi()
                        .setId(id)
                        .setUseInfo(useInfo))
                .request(new HttpCallback<CZCYBean>(this) {

                    @Override
                    public void onSucceed(CZCYBean result) {
                        // Any other code leaves the list and useInfo unchanged and shows no
                        // message.
                        if (result.getCode() == 200) {
                            jrsyBean = new JRSYListBean();
                            // An empty label is still sent to the server but is not added as an
                            // item.
                            if (!TextUtils.isEmpty(String)) {
                                jrsyBean.setName(String);
                                jrsyListBean.add(jrsyBean);
                            }
                            // Rebuilds useInfo from every item's name, not from the string sent,
                            // and then drops the trailing comma: items 随访方案 and 护理需求 give
                            // "随访方案,护理需求," and then "随访方案,护理需求".
                            jrsytj = "";
                            for (int i = 0;i<jrsyListBean.size();i++) {
                                jrsytj = jrsytj + jrsyListBean.get(i).getName()+",";
                            }
                            listBean.setUseInfo(jrsytj.substring(0,jrsytj.length()-1));
                            Log.e("加完后的listbean", "onSucceed: " + listBean.getUseInfo());
                            // The adapter gets the updated list, and the local useInfo now matches
                            // the item names.
                            jrsyAdapter.setNewData(jrsyListBean);
                            toast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }
}
