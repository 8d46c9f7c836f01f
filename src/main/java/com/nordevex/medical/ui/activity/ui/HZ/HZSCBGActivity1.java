/*
 * Shows a list of inspection types fetched from the server and, once a family member is known,
 * opens the next screen for the tapped type. initView sends the list request under code 1019
 * through the presenter, which takes its parameters from setPublicInterfaceData and returns the
 * reply to onPublicInterfaceSuccess, where the adapter is filled. The "type" extra read at launch
 * decides which header is shown, whether the last list entry is dropped, and which activity an
 * item tap starts. The selected member is held in list and shown in tvName1, and a member picked
 * from the header replaces both through onActivityResult with code 10098.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.BaoGaoListBean;
import com.nordevex.medical.bean.JTCYListBean;
import com.nordevex.medical.bean.ZZYSBJBean;
import com.nordevex.medical.bean.ZZYSUserDescBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.HZBGListAdapter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HZSCBGActivity1 extends MyActivity implements PublicInterfaceView {
    @BindView(R.id.tv_item1)
    TextView tvItem1;
    @BindView(R.id.tv_item2)
    TextView tvItem2;
    @BindView(R.id.tv_item3)
    TextView tvItem3;
    @BindView(R.id.ll_view1)
    LinearLayout llView1;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.ll_view2)
    LinearLayout llView2;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Reused for every navigation; each branch builds a fresh Intent before starting it.
     */
    private Intent intent;
    /**
     * Mode from the launching intent (home1, home2, home3, home4 or anything else), read in
     * initView, the item listener and the response handler.
     */
    private String type;
    /**
     * Family member the reports belong to; comes from the "list" extra in home1 to home3 or from
     * the picker result, and supplies the disease and id sent in the default tap branch.
     */
    private JTCYListBean.FamilyMembersListBean list;
    /**
     * Member record used only in home4, where its name fills tvName1.
     */
    private ZZYSBJBean.WeichuliListBean lists;
    private String tyn;
    private PublicInterfaceePresenetr presenetr;
    private HZBGListAdapter hzbgListAdapter;
    /**
     * The same list instance handed to the adapter, so an adapter position indexes it directly,
     * even after the trailing entry is removed.
     */
    private List<BaoGaoListBean.InspectionTypeListBean> inspectionTypeList;
    /**
     * Read from the "list2" extra in home4; an item tap at position p opens the nested list of
     * entry p.
     */
    private List<ZZYSUserDescBean.MembersInspectionInfoListBean> membersInspectionInfoListBeanList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzscbg1;
    }

    @Override
    protected void initView() {
        // The reply reaches onPublicInterfaceSuccess with the same code 1019, which is also the
        // key setPublicInterfaceData answers for.
        presenetr = new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(getActivity(), ServerUrl.getInspectionTypeList, 1019);

        tyn = getIntent().getStringExtra("tyn");
        type = getIntent().getStringExtra("type");

        // In home1 to home3 the member comes from the extras and fills the header texts; home1
        // also disables llView2, and a disabled view delivers no click, so the picker cannot be
        // opened there, while home2 keeps it tappable to change members.
        if (type.equals("home1")) {
            llView1.setVisibility(View.GONE);
            llView2.setVisibility(View.VISIBLE);
            list = (JTCYListBean.FamilyMembersListBean) getIntent().getSerializableExtra("list");
            tvName1.setText(list.getRealName() + "(" + list.getReference() + ")");
            tvName2.setText(list.getMobile());
            llView2.setEnabled(false);
        } else if (type.equals("home2")) {
            llView1.setVisibility(View.GONE);
            llView2.setVisibility(View.VISIBLE);
            list = (JTCYListBean.FamilyMembersListBean) getIntent().getSerializableExtra("list");
            tvName1.setText(list.getRealName() + "(" + list.getReference() + ")");
            tvName2.setText(list.getMobile());
        } else if (type.equals("home3")) {
            setTitle("检测类型");
            llView1.setVisibility(View.GONE);
            llView2.setVisibility(View.GONE);
            list = (JTCYListBean.FamilyMembersListBean) getIntent().getSerializableExtra("list");
            tvName1.setText(list.getRealName() + "(" + list.getReference() + ")");
            tvName2.setText(list.getMobile());
        } else if (type.equals("home4")) {
            llView1.setVisibility(View.GONE);
            llView2.setVisibility(View.GONE);
            lists = (ZZYSBJBean.WeichuliListBean) getIntent().getSerializableExtra("list");
            membersInspectionInfoListBeanList = (List<ZZYSUserDescBean.MembersInspectionInfoListBean>) getIntent().getSerializableExtra("list2");
            tvName1.setText(lists.getRealName() + "(" + lists.getReference() + ")");
        } else {
            llView1.setEnabled(true);
            llView2.setEnabled(true);
        }
        // Users whose role is 3 do not see the add icon; all other roles do.
        if (userBean().getUserRole() == 3) {
            ivAdd.setVisibility(View.GONE);
        } else {
            ivAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        hzbgListAdapter = new HZBGListAdapter(getActivity());
        recycler.setAdapter(hzbgListAdapter);
        hzbgListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // tvName1 marks a chosen member: it is set in initView for the home modes or in
                // onActivityResult after picking, and is empty otherwise.
                if (TextUtils.isEmpty(tvName1.getText().toString().trim())) {
                    toast("请选择用户后，在进行上传。");
                    return;
                }
                // home3 opens the report list for the tapped type and member rather than the
                // upload screen.
                if (type.equals("home3")) {
                    intent = new Intent(HZSCBGActivity1.this, HZBGListActivity.class);
                    intent.putExtra("typeid", inspectionTypeList.get(position).getInspectionTypeId());
                    intent.putExtra("list", list);
                    intent.putExtra("type", "home3");
                    startActivity(intent);
                } else if (type.equals("home4")) {
                    intent = new Intent(getActivity(), HZSCBGBJActivity2.class);
                    intent.putExtra("list", (Serializable) membersInspectionInfoListBeanList.get(position).getMembersInspectionInfoList());
                    startActivity(intent);
                } else {
                    intent = new Intent(HZSCBGActivity1.this, HZSCBGActivity.class);
                    intent.putExtra("typeid", inspectionTypeList.get(position).getInspectionTypeId());
                    intent.putExtra("typename", inspectionTypeList.get(position).getTypeName());
                    intent.putExtra("diseaseName", list.getDisease());
                    intent.putExtra("jtcyid", list.getId());
                    // Checks run in this order and the first match wins: a name containing 全血
                    // gives qx, else 血清 gives xq, else 尿 gives ny, else qt; a name holding both 全血
                    // and 尿 still gives qx.
                    if (inspectionTypeList.get(position).getTypeName().contains("全血")) {
                        intent.putExtra("type", "qx");
                    } else if (inspectionTypeList.get(position).getTypeName().contains("血清")) {
                        intent.putExtra("type", "xq");
                    } else if (inspectionTypeList.get(position).getTypeName().contains("尿")) {
                        intent.putExtra("type", "ny");
                    } else {
                        intent.putExtra("type", "qt");
                    }
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The three item texts open the upload screen with only a fixed type code, unlike the list
     * path, which also passes ids; both header rows open the member picker.
     */
    @OnClick({R.id.tv_item1, R.id.tv_item2, R.id.tv_item3, R.id.ll_view1, R.id.ll_view2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_item1:
                if (TextUtils.isEmpty(tvName1.getText().toString().trim())) {
                    toast("请选择用户后，在进行上传。");
                    return;
                }
                intent = new Intent(this, HZSCBGActivity.class);
                intent.putExtra("type", "qx");
                startActivity(intent);
                break;
            case R.id.tv_item2:
                if (TextUtils.isEmpty(tvName1.getText().toString().trim())) {
                    toast("请选择用户后，在进行上传。");
                    return;
                }
                intent = new Intent(this, HZSCBGActivity.class);
                intent.putExtra("type", "xq");
                startActivity(intent);
                break;
            case R.id.tv_item3:
                if (TextUtils.isEmpty(tvName1.getText().toString().trim())) {
                    toast("请选择用户后，在进行上传。");
                    return;
                }
                intent = new Intent(this, HZSCBGActivity.class);
                intent.putExtra("type", "ny");
                startActivity(intent);
                break;
            case R.id.ll_view1:
            case R.id.ll_view2:

                // Picker is started with type "0"; its choice comes back through onActivityResult
                // under code 10098.
                intent = new Intent(this, HZJTCYActivity.class);
                intent.putExtra("type", "0");
                startActivityForResult(intent, 10098);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // family member picked in HZJTCYActivity
        if (requestCode == 10098 && data != null) {
            // A result without extras leaves the current member untouched; otherwise the member
            // header is shown and refilled, so later taps use the new member.
            if (data.getExtras() == null) {
                return;
            }
            llView1.setVisibility(View.GONE);
            llView2.setVisibility(View.VISIBLE);
            list = (JTCYListBean.FamilyMembersListBean) data.getExtras().getSerializable("list");
            tvName1.setText(list.getRealName() + "(" + list.getReference() + ")");
            tvName2.setText(list.getMobile());
        }
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int requestCode) {
        if (requestCode == 1019) {
            BaoGaoListBean person = GsonUtils.getPerson(result, BaoGaoListBean.class);
            inspectionTypeList = person.getInspectionTypeList();
            // these modes hide the last inspection type
            if (type.equals("home1") || type.equals("home3") || type.equals("home4")) {
                // With five types returned in these modes, index 4 is removed and four rows are
                // shown.
                inspectionTypeList.remove(person.getInspectionTypeList().size() - 1);
                hzbgListAdapter.setNewData(inspectionTypeList);
            } else {
                hzbgListAdapter.setNewData(inspectionTypeList);
            }
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        // Request 1019 sends no parameters, so an empty map is returned; any other code gets null.
        Map<String, Object> map = new HashMap<String, Object>();
        switch (requestCode) {
            case 1019:
                break;
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceError(String result, int requestCode) {

    }
}
