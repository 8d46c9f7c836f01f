/*
 * Lets a doctor issue a prescription for one patient. initView fills in the patient details from
 * the launching intent, stamps the current time and a "YY"-prefixed number, and asks the presenter
 * (request 1014) for the doctor's department. Picking a template through request 10098 loads its
 * drugs from the server into yplist. Request 10097 appends more drugs, and the swipe menu removes
 * them; every one of these paths refreshes the same adapter. tv_next calls postdata, which merges
 * yplist with the entries collected in jsonArray and closes the screen once the server reports
 * status 0.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.CJBFZbean;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.bean.SmrzInfoBean;
import com.nordevex.medical.bean.ZZYSUserDescBean;
import com.nordevex.medical.bean.ZZYSlsyyListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.response.BFZListBean;
import com.nordevex.medical.http.response.CKCFListBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.activity.ui.HZ.HZCFJLListActivity;
import com.nordevex.medical.ui.adapter.yh.ZDCFYPListAdapter;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.utils.L;
import com.nordevex.medical.utils.SPUtils;
import com.nordevex.medical.utils.TimeUtils;
import com.nordevex.medical.widget.CFYPListSwipeMenuAdapter;
import com.umeng.myrecyclerview.SwipeMenu;
import com.umeng.myrecyclerview.SwipeMenuBridge;
import com.umeng.myrecyclerview.SwipeMenuCreator;
import com.umeng.myrecyclerview.SwipeMenuItem;
import com.umeng.myrecyclerview.SwipeMenuItemClickListener;
import com.umeng.myrecyclerview.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Desc 在线开处方界面
 */
//智诊处方
    public class ZZYSKCFActivity extends MyActivity implements PublicInterfaceView{

    @BindView(R.id.et_desc)
    EditText etDesc; //诊断描述
    /**
     * Tapping this row opens the drug picker; its result comes back with request code 10097 and is
     * appended to yplist.
     */
    @BindView(R.id.ll_yyqk)
    LinearLayout llYyqk;
    /**
     * Shows yplist through mAdapter, with a delete item revealed by swiping a row.
     */
    private SwipeMenuRecyclerView recycler;
    /**
     * Set only by the 1014 response; the doctor's department is read from it.
     */
    private SmrzInfoBean smrzInfoBean;
    /**
     * Reused for each screen launched from here.
     */
    private Intent intent;
        /**
         * The template chosen through request 10098. It starts as an empty bean so that ll_yyqk
         * can read an id before any template is picked.
         */
        private BFZListBean.RowsBean bfzlist;
        /**
         * Patient record taken from the "list" extra; initView reads its family member without a
         * null check, so the extra must be present.
         */
        private ZZYSUserDescBean.MemberDiseaseInfoBean list;
        /**
         * Calls back setPublicInterfaceData and onPublicInterfaceSuccess with the request id
         * passed to getPostRequest.
         */
        private PublicInterfaceePresenetr presenetr;
    @BindView(R.id.tv_name1)
    TextView tvName1; //姓名
    @BindView(R.id.tv_name2)
    TextView tvName2; //性别
    @BindView(R.id.tv_name3)
    TextView tvName3; //年龄
    @BindView(R.id.tv_name4)
    TextView tvName4; //处方编号
    @BindView(R.id.tv_name5)
    TextView tvName5; //就诊科室
    @BindView(R.id.tv_name6)
    TextView tvName6; //处方时间
    @BindView(R.id.tv_name)
    TextView tvName;  //电子处方
    private TextView tv_name7;  //诊断为
    private LinearLayout ll_xzcf;  //选择处方
    private LinearLayout ll_yplist;  //诊断为下边 药品list

    /**
     * Rebuilt on every submit.
     */
    private JsonObject jsonObject;
    /**
     * Scratch object for one drug entry; a new one is created per loop step so entries in the
     * array are distinct objects.
     */
    private JsonObject cf;
    /**
     * Drug entries of request 10099 for the submit payload. Created once in initView; postdata
     * sends a copy with the list's drugs added.
     */
    private JsonArray jsonArray;
    /**
     * Drugs shown in the list and sent as drugList. It is changed in place, and mAdapter.setList
     * is called after each change.
     */
    private List<CKCFListBean.RowsBean> yplist;
    /**
     * Holds the drugs of the last 10099 result.
     */
    private List<ZZYSlsyyListBean.MemberDrugListBean.DrugListBean> list1 = new ArrayList<>();
    /**
     * Passed on to the template picker. getStringExtra yields null when the extra is absent, which
     * replaces this empty default.
     */
    private String diseaseName = "";
    /**
     * Parsed reply of the last submit.
     */
    private SendMessBean statusBean;
        private CFYPListSwipeMenuAdapter mAdapter;
    /**
     * From the intent, used only by onRightClick; the submit takes memberId from SPUtils instead.
     */
    private String memberid;
    private ZDCFYPListAdapter zdcfypAdapter;

    /**
     * {@link SwipeMenuCreator}
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        // Gives every row one right-side delete item, 200 wide and as tall as the row; the left
        // menu stays empty.
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {


            {
                // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
                // 2. 指定具体的高，比如80;
                // 3. WRAP_CONTENT，自身高度，不推荐;
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                        .setBackground(R.drawable.selector_button)
                        .setText("删除")
                        .setTextColor(Color.WHITE).setWidth(200)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧。
            }
        }
    };

    /**
     * {@link SwipeMenuItemClickListener}
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        // Only right-menu taps act. The row position is captured as final at tap time, so the
        // dialog's confirm removes the row that was swiped.
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {

            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            final int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // -1 为右侧菜单
            if (direction == -1) {
                (new MessageDialog.Builder(getActivity())).setTitle("")
                        .setMessage("是否确定删除？")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // Nothing is removed until the user confirms. setList then redraws
                                // the rows from the shortened list.
                                yplist.remove(adapterPosition);
                                mAdapter.setList(yplist);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        }).show();



            }
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzyskcf;
    }

        /**
         * Runs once per screen. The prescription number set here is also sent as the id in
         * postdata, so a submit that is retried reuses the same number.
         */
        @Override
        protected void initView() {
            list = (ZZYSUserDescBean.MemberDiseaseInfoBean) getIntent().getSerializableExtra("list");
            diseaseName = getIntent().getStringExtra("diseaseName");
            memberid = getIntent().getStringExtra("memberid");
            // With a missing "list" extra, list is null and this line fails.
            tvName1.setText(list.getFamilyMembers().getRealName());
            tvName2.setText(list.getFamilyMembers().getSex());
            // Concatenating with "" passes a String, so setText never takes the int overload that
            // treats its value as a resource id.
            tvName3.setText(""+list.getFamilyMembers().getAge());
            tvName6.setText(TimeUtils.getNowDateTime());
            tvName4.setText("YY" + TimeUtils.dataTime());
            ll_yplist = findViewById(R.id.ll_yplist);

            // Placeholder until a 10098 result replaces it.
            bfzlist = new BFZListBean.RowsBean();

            ll_xzcf = findViewById(R.id.ll_xzcf);
            // Opens the template picker in mode "xz" for role "ys", passing the disease name; the
            // choice returns as request 10098.
            ll_xzcf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(getActivity(), ZZYSZDCFActivity.class);
                    intent.putExtra("type", "xz");
                    intent.putExtra("who", "ys");
                    intent.putExtra("diseaseName", diseaseName);
                    startActivityForResult(intent, 10098);
                }
            });

            tv_name7 = findViewById(R.id.tv_name7);
            recycler = (SwipeMenuRecyclerView) findViewById(R.id.recycler);
            // Created before the adapter, which is built from this list.
            yplist = new ArrayList<>();

            // 为SwipeRecyclerView的Item创建菜单就两句话，不错就是这么简单：
            // 设置菜单创建器。
            recycler.setSwipeMenuCreator(swipeMenuCreator);
            // 设置菜单Item点击监听。
            recycler.setSwipeMenuItemClickListener(mMenuItemClickListener);

            mAdapter = new CFYPListSwipeMenuAdapter(yplist);

            recycler.setLayoutManager(new LinearLayoutManager(this));
            recycler.setAdapter(mAdapter);

            // The department arrives later in onPublicInterfaceSuccess; until then tvName5 keeps
            // its layout text.
            presenetr = new PublicInterfaceePresenetr(this);
            presenetr.getPostRequest(getActivity(), ServerUrl.getAuthenticationInfoByUserId, 1014);
            jsonArray = new JsonArray();
        }

    /**
     * The title bar's right button opens the prescription records of the intent's memberid in mode
     * "ck1".
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        intent = new Intent(this, HZCFJLListActivity.class);
        intent.putExtra("memberid", memberid);
        intent.putExtra("type", "ck1");
        startActivity(intent);
    }

    @Override
    protected void initData() {
    }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ButterKnife.bind(this);
        }

        /**
         * et_desc is wired here, but the switch has no case for it, so tapping the field only
         * edits it.
         */
        @OnClick({R.id.ll_yyqk, R.id.tv_next,R.id.et_desc})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_next:
                    postdata();
                    break;

                case R.id.ll_yyqk:
                    Intent intent = new Intent(getActivity(), ZZYSKCFNewActivity.class);
                    // If no template has been chosen yet, the id comes from the empty bean made in
                    // initView.
                    intent.putExtra("id", bfzlist.getId());
                    intent.putExtra("type", "xzyp");
                    startActivityForResult(intent, 10097);
                    break;
            }
        }

        /**
         * Example: with one row in yplist and nothing from 10099, drugList holds one entry with
         * drugName, drugFunction, num, drugCycle and drugTime. Entries from 10099 come first and
         * carry drugId, num, useinfo and drugProducer instead.
         */
        private void postdata() {
            jsonObject = new JsonObject();
            // The list's drugs go into a copy, so a submit sent again after a refusal does not
            // repeat them.
            JsonArray drugs = jsonArray.deepCopy();
            for (int i = 0; i < yplist.size(); i++) {
                cf = new JsonObject();
                cf.addProperty("drugName", yplist.get(i).getDrugName());
                cf.addProperty("drugFunction", yplist.get(i).getDrugFunction());
                cf.addProperty("num", Integer.valueOf(yplist.get(i).getDrugNum()));
                cf.addProperty("drugCycle", yplist.get(i).getDrugCycle());
                // drugTime is sent as text, whatever the bean's type.
                cf.addProperty("drugTime", "" + yplist.get(i).getDrugTime());
                drugs.add(cf);
            }

            // Patient id comes from stored preferences, not from the memberid extra; "" is sent
            // when nothing is stored.
            jsonObject.addProperty("memberId", SPUtils.getString("memberid", ""));
            jsonObject.addProperty("doctorId", userBean().getUserId());
            // The "YY" number shown on screen becomes the prescription id.
            jsonObject.addProperty("id", tvName4.getText().toString().trim());
            jsonObject.addProperty("zhenduan", etDesc.getText().toString().trim());
            // Stored time of the answer record; "" when none is stored.
            jsonObject.addProperty("answerRecordTime", SPUtils.getString("time", ""));

            jsonObject.add("drugList", drugs);
            L.e("Https", "开处方 =  " + new Gson().toJson(jsonObject));
            // The whole payload travels as one form field named "param" holding the JSON text.
            OkHttpUtils.post().url(ServerUrl.HTTP + "/app/common/addPrescription")
                    .addParams("param", new Gson().toJson(jsonObject))
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Network failures are logged and a message is shown. The screen
                            // stays open.
                            L.e("Https", "onError = " + e.toString());
                            ToastUtils.show("数据请求失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            // Only status 0 closes the screen. An unparseable reply or any other
                            // status keeps it open so the doctor can submit again.
                            statusBean = GsonUtils.getPerson(response, SendMessBean.class);
                            if (statusBean == null) {
                                ToastUtils.show("数据请求失败");
                            } else if (statusBean.getStatus() == 0) {
                                ToastUtils.show("处方已开");
                                ZZYSKCFActivity.this.finish();
                            } else {
                                ToastUtils.show("" + statusBean.getErrorMessage());
                            }
                            L.e("Https", "Successful = " + response);
                        }
                    });
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Result codes are not checked. A null intent or one without extras is ignored, and
            // each 10099 result appends to jsonArray, so repeated results accumulate.
            if (requestCode == 10099) {
                if (data != null) {
                    if (data.getExtras() == null) {
                        return;
                    } else {
                        list1 = (List<ZZYSlsyyListBean.MemberDrugListBean.DrugListBean>) data.getExtras().getSerializable("list");
                        for (int i = 0; i < list1.size(); i++) {
                            cf = new JsonObject();
                            cf.addProperty("drugId", list1.get(i).getId());
                            cf.addProperty("num", list1.get(i).getSl());
                            cf.addProperty("useinfo", list1.get(i).getYl());
                            // A null or empty producer is sent as "".
                            cf.addProperty("drugProducer", "" + (TextUtils.isEmpty(list1.get(i).getDrugProducer()) ? "" : list1.get(i).getDrugProducer()));
                            jsonArray.add(cf);
                        }
                    }
                }
            } else if (requestCode == 10098) {
                //智诊处方返回   选择处方
                if (data != null) {
                    if (data.getExtras() == null) {
                        return;
                    } else {
                        // Replaces the previously chosen template.
                        bfzlist = (BFZListBean.RowsBean) data.getExtras().getSerializable("list");
                        GsonUtils.getPersons(bfzlist.getAutoComplicationList(), CJBFZbean.class);
                        tv_name7.setText("" + bfzlist.getDiseaseName());
                        ll_yplist.setVisibility(View.VISIBLE);
                        // The template's drugs replace yplist once they load.
                        postyplistdate(bfzlist.getId());

                    }
                }

            } else if (requestCode == 10097) {
                //药品list返回

                if (data != null) {
                    if (data.getExtras() == null) {
                        return;
                    } else {
                        List<CKCFListBean.RowsBean> list2 = (List<CKCFListBean.RowsBean>) data.getExtras().getSerializable("list");
                        // Appended, not merged: picking the same drug twice lists it twice.
                        yplist.addAll(list2);
                        mAdapter.setList(yplist);
                    }
                }

            }
        }

        /**
         * Fetches up to 100 drugs (page 1, size 100) of the chosen template. With code 200 and
         * rows present, yplist is cleared first, so drugs added earlier or loaded from a previous
         * template are dropped. Any other code shows the server's msg, and a network error is only
         * logged.
         */
        private void postyplistdate(String id) {
            OkHttpUtils.get().url(ServerUrl.HTTP + "/app/doctor/getAutoDrugInfoList")
                    .addParams("pageNum", "1").addParams("pageSize", "100")
                    .addParams("autoPrescription", id)
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            L.e("Https", "onError = " + e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            CKCFListBean person = GsonUtils.getPerson(response, CKCFListBean.class);

                            if (person != null) {
                                if (person.getCode() == 200) {
                                    if (person.getRows() != null) {
                                        yplist.clear();
                                        yplist.addAll(person.getRows());
                                        mAdapter.setList(yplist);
                                    }
                                } else {
                                    ToastUtils.show(person.getMsg());
                                }
                            } else {
                                ToastUtils.show("数据请求失败");
                            }

                            L.e("Https", "Successful = " + response);
                        }
                    });
        }

        @Override
        public Map<String, Object> setPublicInterfaceData(int sendId) {
            Map<String, Object> arrayMap = new HashMap<>();
            switch (sendId) {
                case 1014:
                    arrayMap.put("userId", userBean().getUserId());
                    return arrayMap;
            }
            return null;
        }

        @Override
        public void onPublicInterfaceSuccess(String object, int id) {
            switch (id) {
                case 1014:
                    smrzInfoBean = GsonUtils.getPerson(object, SmrzInfoBean.class);

                    tvName.setText("电子处方");
                    // The authentication data holds the department shown on the prescription.
                    tvName5.setText(smrzInfoBean.getAuthentication().getDepartment());

                    break;
            }
        }

        /**
         * Failures of 1014 are ignored, so the department stays unset.
         */
        @Override
        public void onPublicInterfaceError(String object, int id) {

        }
    }
