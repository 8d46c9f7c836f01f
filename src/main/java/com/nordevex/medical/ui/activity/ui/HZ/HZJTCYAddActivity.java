/*
 * Drives a screen that adds, edits or shows one family member together with that member's list of
 * diseases and follow-up dates. The intent extra "type" picks the mode: "add", "bj" (edit), or any
 * other value for read-only viewing. The edit and view modes take the member from the "list"
 * extra. The presenter calls are keyed by codes that tie setPublicInterfaceData to the success and
 * error handlers: 1009 loads the relationship labels, 1014 fills identity fields for "本人", and
 * 1093 deletes a saved disease entry. beanlist is shared by the swipe adapter, the save payload
 * and postRC. On save, the member is posted first, and postRC then files one schedule per disease
 * entry that has no id, closing the screen through the pendingSchedules counter.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.view.ClearEditText;
import com.nordevex.medical.Interface.CYCallBack;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.GuanXiBean;
import com.nordevex.medical.bean.HZHomeListBean;
import com.nordevex.medical.bean.JTCYListBean;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.bean.SmrzInfoBean;
import com.nordevex.medical.bean.StatusBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.BFZDelListBeanApi;
import com.nordevex.medical.http.request.RCAddBeanApi;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity2;
import com.nordevex.medical.ui.adapter.yh.HomeJBListAdapter1;
import com.nordevex.medical.ui.dialog.DateDialog2;
import com.nordevex.medical.ui.dialog.MenuDialog;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.utils.CheckUtil;
import com.nordevex.medical.utils.L;
import com.nordevex.medical.utils.TimeUtils;
import com.nordevex.medical.widget.CYJBSwipeMenuAdapter;
import com.umeng.myrecyclerview.SwipeItemClickListener;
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

public class HZJTCYAddActivity extends MyActivity implements PublicInterfaceView, CYCallBack, SwipeItemClickListener {
    private PublicInterfaceePresenetr presenetr;
    private SwipeMenuRecyclerView recycler;
    @BindView(R.id.et_text1)
    ClearEditText etText1;
    @BindView(R.id.et_text2)
    ClearEditText etText2;
    @BindView(R.id.et_text3)
    TextView etText3;
    @BindView(R.id.et_text4)
    TextView etText4;
    @BindView(R.id.et_text5)
    ClearEditText etText5;
    @BindView(R.id.et_text6)
    TextView etText6;
    @BindView(R.id.et_text7)
    TextView etText7;
    @BindView(R.id.ll_linear1)
    LinearLayout llLinear1;
    @BindView(R.id.ll_linear2)
    LinearLayout llLinear2;
    @BindView(R.id.ll_linear3)
    LinearLayout llLinear3;
    @BindView(R.id.ll_linear4)
    LinearLayout llLinear4;
    @BindView(R.id.ll_linear5)
    LinearLayout llLinear5;
    @BindView(R.id.ll_linear7)
    LinearLayout llLinear7;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Screen mode from the intent. "add" validates and posts a new member. Every other value that
     * can reach save, in practice "bj", posts an update.
     */
    private String type;
    private GuanXiBean guanXiBean;
    /**
     * Relationship labels for the relation menu. They are filled by the 1009 response and stay
     * null until it arrives.
     */
    private List<String> data1;
    /**
     * Member passed in for edit or view. Its id is the memberId for updates and for 1093 deletes.
     */
    private JTCYListBean.FamilyMembersListBean list;
    HZHomeListBean listBean = new HZHomeListBean();
    private String medicineTime;
    private Intent intent;
    private String memberid;
    /**
     * Parsed reply of the add or update request. Only status 0 counts as success.
     */
    private SendMessBean statusBean;
    /**
     * Disease payload for the member request. It is rebuilt from beanlist on each save tap, so it
     * always reflects the rows shown at that moment.
     */
    private JsonArray jsonArray;
    /**
     * Disease rows shown in the swipe list. Entries with an id come from the server; entries
     * without one were added here and still need a schedule.
     */
    private List<JTCYListBean.FamilyMembersListBean.DiseaseInfoBean> beanlist;
    private CYJBSwipeMenuAdapter mAdapter;
    private HomeJBListAdapter1 homeJBListAdapter;
    private String disease;
    private String followTime;
    private String cyjb;
    /**
     * Id of the disease row being deleted, read by setPublicInterfaceData when it builds the 1093
     * parameters.
     */
    private String cyid;
    private String tomorrow1;
    /**
     * Row waiting for the server's delete confirmation. It is removed from beanlist by reference
     * in the 1093 handler.
     */
    private JTCYListBean.FamilyMembersListBean.DiseaseInfoBean delBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzjtcyadd;
    }

    /**
     * Wires the swipe list to beanlist, starts the relationship dictionary request, and fills the
     * form according to the mode.
     */
    @Override
    protected void initView() {
        recycler = (SwipeMenuRecyclerView) findViewById(R.id.recycler);

        beanlist = new ArrayList<>();
        // The creator adds a delete item to each row, and the listener below confirms the delete
        // before acting on it.
        recycler.setSwipeMenuCreator(swipeMenuCreator);
        recycler.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mAdapter = new CYJBSwipeMenuAdapter(beanlist);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);
        recycler.setSwipeItemClickListener(this);  // Item点击。


        presenetr = new PublicInterfaceePresenetr(this);
        // Asks for the dictionary with keyCode "family_members". The reply under code 1009 becomes
        // the relationship menu.
        presenetr.getPostRequest(getActivity(), ServerUrl.getDictListByKeyCode, 1009);

        type = getIntent().getStringExtra("type");
        if (type.equals("add")) {
            setTitle("添加成员");
        } else if (type.equals("bj")) {
            HZHomeListBean listBean = new HZHomeListBean();
            setTitle("编辑成员");
            list = (JTCYListBean.FamilyMembersListBean) getIntent().getSerializableExtra("list");
            etText1.setText(list.getRealName());
            etText2.setText(list.getIdCard());
            etText3.setText(list.getSex());
            etText4.setText(list.getBirthDate());
            etText5.setText(list.getMobile());
            etText6.setText(list.getReference());
            tvNext.setText("确定");
            memberid = list.getId();
            // beanlist now points at the member's own disease list, so the adapter must be given
            // it explicitly, because it was built with the earlier empty list.
            beanlist = list.getDiseaseInfo();
            mAdapter.setList(beanlist);
        } else {
            setTitle("查看成员");
            list = (JTCYListBean.FamilyMembersListBean) getIntent().getSerializableExtra("list");
            etText1.setText(list.getRealName());
            etText2.setText(list.getIdCard());
            etText3.setText(list.getSex());
            etText4.setText(list.getBirthDate());
            etText5.setText(list.getMobile());
            etText6.setText(list.getReference());

            // View mode locks the text fields and the rows that open pickers, and hides the save
            // button, so nothing on this screen can be changed or sent.
            etText1.setEnabled(false);
            etText2.setEnabled(false);
            llLinear3.setEnabled(false);
            llLinear4.setEnabled(false);
            llLinear5.setEnabled(false);
            etText5.setEnabled(false);
            llLinear7.setEnabled(false);
            etText7.setEnabled(false);
            tvNext.setVisibility(View.GONE);
        }
        jsonArray = new JsonArray();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    /**
     * API level N is required because the save branch calls postdata, which carries the same
     * requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.ll_linear3, R.id.ll_linear4, R.id.ll_linear5, R.id.tv_next, R.id.ll_linear7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_linear3:
                // Request code 10099 is matched in onActivityResult, which copies the returned
                // "sex" extra into etText3.
                startActivityForResult(new Intent(this, ModifyXbActivity.class), 10099);
                break;
            case R.id.ll_linear4:
                new DateDialog2.Builder(this)
                        .setTitle(getString(R.string.date_title))
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new DateDialog2.OnListener() {

                            @Override
                            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                                toast(year + getString(R.string.common_year) + month + getString(R.string.common_month) + day + getString(R.string.common_day));
                                // Stores the date unpadded, as returned by the dialog. For
                                // example, year 2020, month 3 and day 5 become "2020-3-5".
                                etText4.setText(year + "-" + month + "-" + day);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            case R.id.ll_linear5:
                new MenuDialog.Builder(this)
                        .setList(data1)
                        .setListener(new MenuDialog.OnListener<String>() {

                            @Override
                            public void onSelected(BaseDialog dialog, int position, String string) {

                                // Choosing "本人" also requests the user's authentication record
                                // (code 1014), which can overwrite the name, id number, sex and
                                // birth date fields.
                                if ("本人".equals(string)) {
                                    presenetr.getPostRequest(getActivity(), ServerUrl.getAuthenticationInfoByUserId, 1014);
                                }
                                etText6.setText(string);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            case R.id.ll_linear7:
                // The hospital list returns a disease and a follow-up time under request code
                // 10098, and onActivityResult appends them as a new id-less row.
                intent = new Intent(HZJTCYAddActivity.this, HospitalListActivity2.class);
                intent.putExtra("type", "ks");
                intent.putExtra("whear", "jtcy");
                startActivityForResult(intent, 10098);
                break;
            case R.id.tv_next:
                // Each row becomes {disease, followTime, id}. A missing id is sent as an empty
                // string, which marks the entry as new.
                jsonArray = new JsonArray();
                for (int i = 0; i < beanlist.size(); i++) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("disease", beanlist.get(i).getDisease());
                    jsonObject.addProperty("followTime", beanlist.get(i).getFollowTime());
                    jsonObject.addProperty("id", TextUtils.isEmpty(beanlist.get(i).getId()) ? "" : beanlist.get(i).getId());
                    jsonArray.add(jsonObject);
                }
                // Field checks run only when adding. Edit mode sends whatever the fields hold
                // straight to postdata1.
                if (type.equals("add")) {
                    if (TextUtils.isEmpty(etText1.getText().toString().trim())) {
                        toast("姓名不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(etText2.getText().toString().trim())) {
                        toast("身份证不能为空");
                        return;
                    }
                    //验证身份证号码是否正确
                    if (!CheckUtil.getInstance().persionNumberCheck(etText2.getText().toString().trim())) {
                        Toast.makeText(this, "身份证号码错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(etText3.getText().toString().trim())) {
                        toast("性别不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(etText4.getText().toString().trim())) {
                        toast("出生日期不能为空");

                        return;
                    }
                    if (TextUtils.isEmpty(etText5.getText().toString().trim())) {
                        toast("手机号不能为空");

                        return;
                    }
                    if (TextUtils.isEmpty(etText6.getText().toString().trim())) {
                        toast("关系不能为空");

                        return;
                    }
                    postdata();
                } else {
                    postdata1();
                }

                break;
        }
    }

    /**
     * Updates an existing member. The whole payload, including the disease array, is serialized
     * into the single "param" form field. A network error is logged and shown to the user.
     */
    private void postdata1() {
        JsonObject jsonObject = new JsonObject();
        // The update is addressed by the id of the member passed in, not by the memberid field.
        jsonObject.addProperty("memberId", list.getId());
        jsonObject.addProperty("realName", etText1.getText().toString().trim());
        jsonObject.addProperty("idCard", etText2.getText().toString().trim());
        jsonObject.addProperty("sex", etText3.getText().toString().trim());
        jsonObject.addProperty("birthDate", etText4.getText().toString().trim());
        jsonObject.addProperty("mobile", etText5.getText().toString().trim());
        jsonObject.addProperty("reference", etText6.getText().toString().trim());
        jsonObject.add("disease", jsonArray);


        OkHttpUtils.post().url(ServerUrl.HTTP + "/app/user/updateFamilyMembers")
                .addParams("param", new Gson().toJson(jsonObject))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        L.e("Https", "onError = " + e.toString());
                        ToastUtils.show("修改失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        statusBean = GsonUtils.getPerson(response, SendMessBean.class);
                        // Status 0 means the member was saved. Schedule entries for newly added
                        // diseases are then posted, and the screen closes once all of those have
                        // returned and one succeeded, or at once if there are none.
                        if (statusBean.getStatus() == 0) {
                            ToastUtils.show("修改成功");
                            postRC();
                        } else {
                            ToastUtils.show("" + statusBean.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Posts a new member under the current user's userId, with the same field set and disease
     * array as the update. On status 0 it goes on to postRC, and otherwise it shows the server's
     * error message.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void postdata() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userBean().getUserId());
        jsonObject.addProperty("realName", etText1.getText().toString().trim());
        jsonObject.addProperty("idCard", etText2.getText().toString().trim());
        jsonObject.addProperty("sex", etText3.getText().toString().trim());
        jsonObject.addProperty("birthDate", etText4.getText().toString().trim());
        jsonObject.addProperty("mobile", etText5.getText().toString().trim());
        jsonObject.addProperty("reference", etText6.getText().toString().trim());
        jsonObject.add("disease", jsonArray);


        OkHttpUtils.post().url(ServerUrl.HTTP + "/app/user/addFamilyMembers")
                .addParams("param", new Gson().toJson(jsonObject))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        L.e("Https", "onError = " + e.toString());
                        ToastUtils.show("添加失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        statusBean = GsonUtils.getPerson(response, SendMessBean.class);
                        if (statusBean.getStatus() == 0) {
                            ToastUtils.show("添加成功");
                            postRC();
                        } else {
                            ToastUtils.show("" + statusBean.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Handles two pickers. 10099 returns a sex, and 10098 returns a disease with its follow-up
     * time. The result code is not checked, and a null intent or missing extras change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10099) {
            if (data != null) {
                if (data.getExtras() == null) {
                    return;
                }
                String text = data.getExtras().getString("sex");
                etText3.setText(text);
            }
        } else if (requestCode == 10098) {//选择科室 如果有叮嘱数据，赋值
            if (data != null) {
                if (data.getExtras() == null) {
                    return;
                }
                disease = data.getExtras().getString("disease");
                followTime = data.getExtras().getString("followTime");
                // The new row has no id, so deleting it later stays local, and postRC will create
                // a schedule for it after a successful save.
                JTCYListBean.FamilyMembersListBean.DiseaseInfoBean diseaseInfoBean = new JTCYListBean.FamilyMembersListBean.DiseaseInfoBean();
                diseaseInfoBean.setDisease(disease);
                diseaseInfoBean.setFollowTime(followTime);
                beanlist.add(diseaseInfoBean);
                mAdapter.setList(beanlist);
            }
        }
    }

    /**
     * Dispatches presenter replies by the request code that started them.
     */
    @Override
    public void onPublicInterfaceSuccess(String data, int status) {
        switch (status) {
            case 1009:
                guanXiBean = GsonUtils.getPerson(data, GuanXiBean.class);
                // data1 is always replaced with a new list, so a reply without entries leaves an
                // empty menu rather than the old labels.
                data1 = new ArrayList<>();
                if (guanXiBean != null && guanXiBean.getDictList() != null && guanXiBean.getDictList().size() > 0) {
                    for (int i = 0; i < guanXiBean.getDictList().size(); i++) {
                        data1.add(guanXiBean.getDictList().get(i).getDictLabel());
                    }
                }
                break;
            case 1014:
                SmrzInfoBean infoBean3 = GsonUtils.getPerson(data, SmrzInfoBean.class);
                if (infoBean3.getAuthentication() != null) {
                    etText1.setText(infoBean3.getAuthentication().getAuthenName());
                    etText2.setText(infoBean3.getAuthentication().getAuthenNumber());
                    if (!TextUtils.isEmpty(infoBean3.getAuthentication().getAuthenNumber())) {
                        // Sex and birth date are derived from the id number. A "sexCode" of "F"
                        // gives "女", and any other value gives "男".
                        Map<String, String> birAgeSex = TimeUtils.getBirAgeSex(infoBean3.getAuthentication().getAuthenNumber());
                        etText3.setText(birAgeSex.get("sexCode").equals("F") ? "女" : "男");
                        etText4.setText(birAgeSex.get("birthday"));
                    }
                } else {
                    // Without an authentication record, the four identity fields are cleared, not
                    // left with stale values.
                    etText1.setText("");
                    etText2.setText("");
                    etText3.setText("");
                    etText4.setText("");
                }
                break;
            case 1093:
                StatusBean bean1 = GsonUtils.getPerson(data, StatusBean.class);
                if (bean1.getStatus() == 0) {
                    // The entry is removed from beanlist only once the server confirms the
                    // delete, then the adapter is refreshed. On a non-zero status the row stays.
                    beanlist.remove(delBean);
                    mAdapter.setList(beanlist);
                } else {
                    ToastUtils.show("" + bean1.getErrorMessage());
                }
                break;
        }
    }

    /**
     * Only the dictionary load and the delete report errors. A failed 1014 lookup leaves the form
     * as it was.
     */
    @Override
    public void onPublicInterfaceError(String data, int status) {
        switch (status) {
            case 1009:
                ToastUtils.show("加载失败");
                break;
            case 1093:
                ToastUtils.show("删除失败");
                break;
        }
    }

    /**
     * Supplies the parameters for each presenter request code. Codes not listed get null.
     */
    @Override
    public Map<String, Object> setPublicInterfaceData(int status) {
        Map<String, Object> map = new HashMap<>();
        switch (status) {
            case 1009:
                map.put("keyCode", "family_members");
                return map;
            case 1014:
                map.put("userId", userBean().getUserId());
                return map;
            case 1093:
                map.put("memberId", list.getId());
                map.put("id", cyjb);
                return map;
        }
        return null;
    }

    @Override
    public void doSomeThing(HZHomeListBean.FamilyMemberDiseaseListBean familyMemberDiseaseListBean, int s) {

    }

    @Override
    public void onItemClick(View view, int adapterPosition) {

    }

    /**
     * Gives every row one right-side "删除" item, 200 wide and filling the row height, handled by
     * mMenuItemClickListener.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            rightMenu.addMenuItem(new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_button)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(200)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        }
    };
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before the confirmation dialog opens. adapterPosition is captured
            // now and used when the user confirms.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            menuBridge.getPosition();

            if (direction == -1) {
                // 右侧菜单
                new MessageDialog.Builder(getActivity())
                        // 标题可以不用填写
                        .setTitle("")
                        .setMessage("是否确定删除？")
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        // 设置 null 表示不显示取消按钮
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // cyjb must be set before the request, because
                                // setPublicInterfaceData reads it to build the 1093 parameters.
                                // Entries added on this screen have no id of their own and are
                                // removed locally without a request.
                                cyjb = beanlist.get(adapterPosition).getId();
                                if (TextUtils.isEmpty(cyjb)) {
                                    beanlist.remove(adapterPosition);
                                    mAdapter.setList(beanlist);
                                    return;
                                }
                                // The row is removed from beanlist by the 1093 success handler.
                                delBean = beanlist.get(adapterPosition);
                                presenetr.getPostRequest(getActivity(), ServerUrl.deleteUserDisease, 1093);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        })
                        .show();
            }
        }
    };

    /**
     * Sends a DELETE through BFZDelListBeanApi for the given id. It only shows a toast, either
     * "删除成功" for code 200 or the server message, and it does not touch beanlist or the adapter.
     */
    private void delectitem(String id, int adapterPosition) {
        EasyHttp.delete(this)
                .api(new BFZDelListBeanApi().setId(id))
                .request(new HttpCallback<CZCYBean>(HZJTCYAddActivity.this) {

                    @Override
                    public void onSucceed(CZCYBean bean) {
                        if (bean.getCode() == 200) {
                            toast("删除成功");
                        } else {
                            toast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends one schedule request per disease entry without an id, that is, one added on this
     * screen. The screen closes once every request has returned and at least one succeeded.
     * If nothing is sent, the screen closes at once.
     */
    private void postRC() {
        for (int i = 0; i < beanlist.size(); i++) {
            if (!TextUtils.isEmpty(beanlist.get(i).getId())) {
                continue;
            }
            // The counter is raised before each request is sent, so onScheduleDone cannot reach
            // zero while requests are still being issued. With three rows of which two have no id,
            // it reaches 2.
            pendingSchedules++;
            postdate2(beanlist.get(i).getDisease(), beanlist.get(i).getFollowTime());
        }
        // This is zero only when no id-less rows exist, because every sent request added one
        // before this check.
        if (pendingSchedules == 0) {
            finish();
        }
    }

    /**
     * Number of schedule requests sent by postRC that have not yet answered. Each reply, success
     * or failure, lowers it by one in onScheduleDone.
     */
    private int pendingSchedules;
    /**
     * Becomes true once any schedule request reports code 200 and never goes back to false.
     */
    private boolean scheduleSaved;

    // closes the screen once every schedule request has returned and one of them was saved
    private void onScheduleDone(boolean saved) {
        // Example with two requests: a failure makes this false and pending 1, then a success
        // makes it true and pending 0, so the screen finishes. If both fail, pending reaches 0
        // with this still false, and the screen stays open.
        scheduleSaved = scheduleSaved || saved;
        pendingSchedules--;
        if (pendingSchedules == 0 && scheduleSaved) {
            finish();
        }
    }

    /**
     * Creates one schedule for the given disease. Its name is the current name field followed by
     * "的复诊", its date is the follow-up time s, and it starts at the current time and ends at
     * "23:59:59". It is filed under memberid, which is taken from the passed member only in edit
     * mode.
     */
    private void postdate2(String disease, String s) {
        EasyHttp.post(this)
                .api(new RCAddBeanApi()
                        .setuserId(userBean().getUserId())
                        .setMemberId(memberid)
                        .setDiseaseName(disease)
                        .setScheduleName(etText1.getText().toString() + "的复诊")
                        .setScheduleDate(s)

                        .setStartTime(TimeUtils.getNowTime())
                        .setEndTime("23:59:59")

                )
                .request(new HttpCallback<CZCYBean>(HZJTCYAddActivity.this) {

                    @Override
                    public void onSucceed(CZCYBean bean) {
                        // Any code other than 200 shows the server message. The screen stays
                        // open if no schedule request succeeded.
                        if (bean.getCode() == 200) {
                            onScheduleDone(true);
                        } else {
                            toast(bean.getMsg());
                            onScheduleDone(false);
                        }
                    }

                    // A transport failure counts as a returned, unsaved request, so the pending
                    // counter still reaches zero.
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        onScheduleDone(false);
                    }
                });
    }
}
