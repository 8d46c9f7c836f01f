/*
 * Shows a paged list of the signed-in user's family members and acts on a tapped member according
 * to the "type" intent extra. All network calls go through one presenter. The activity supplies
 * request parameters in setPublicInterfaceData and receives results in onPublicInterfaceSuccess or
 * onPublicInterfaceError, keyed by request code: 1011 reloads page one, 1004 appends the next
 * page, 1012 deletes a member. pageNo and rows are shared by these callbacks: a refresh resets
 * pageNo and replaces rows, while load-more raises pageNo and appends. The list reloads on every
 * onResume.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.dialog.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.JTCYListBean;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.HZJTCYAdapter;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HZJTCYActivity extends MyActivity implements PublicInterfaceView, HZJTCYAdapter.DeleteItem {
    @BindView(R.id.ll_msj)
    LinearLayout llMsj;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_ysj)
    LinearLayout llYsj;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * List the adapter draws from; adapter positions index into it. Code 1011 replaces it with a
     * new list and code 1004 appends to it.
     */
    private List<JTCYListBean.FamilyMembersListBean> rows = new ArrayList<>();
    private PublicInterfaceePresenetr presenetr;
    private HZJTCYAdapter hzjtcyAdapter;
    private JTCYListBean jtcyListBean;
    /**
     * One-based page number sent with codes 1004 and 1011.
     */
    int pageNo = 1;
    /**
     * Member id for the 1012 delete request; set just before that request is sent.
     */
    private String id;
    private SendMessBean statusBean;
    /**
     * Chooses what onItemClickListener does with a tapped member.
     */
    private String type = "";
    private List<JTCYListBean.FamilyMembersListBean> familyMembersList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzjtcy;
    }

    @Override
    protected void initView() {
        // Read once here; the value decides every later item tap.
        type = getIntent().getStringExtra("type");
        // The presenter calls back into this activity for parameters and results.
        presenetr = new PublicInterfaceePresenetr(this);


    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // The title bar's right button opens the member form in "add" mode; the new member appears
        // when onResume reloads.
        Intent intent = new Intent(this,HZJTCYAddActivity.class);
        intent.putExtra("type","add");
        startActivity(intent);
    }

    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with the current rows object. Because code 1011 swaps rows for a new
        // list, each update passes the list again through setList.
        hzjtcyAdapter = new HZJTCYAdapter(this,rows);
        recycler.setAdapter(hzjtcyAdapter);
        // Delete and item taps from the adapter come back to deleteItemClick and
        // onItemClickListener.
        hzjtcyAdapter.setDeleteItem(this);

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header closes after 1000 ms whether or not the request has finished.
                refreshLayout.finishRefresh(1000);
                //刷新的时候重置状态
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // Raised before the request so setPublicInterfaceData sends the new page. For
                // example, 2 becomes 3 and page 3 is requested; if it fails,
                // onPublicInterfaceError puts it back to 2.
                pageNo = pageNo + 1;
                presenetr.getPostRequest(getActivity(), ServerUrl.getFamilyMembersListByUserId, 1004);
            }
        });

    }

    private void getData() {
        // Reset so the reload starts from page one; code 1011 makes the result replace rows rather
        // than append.
        pageNo = 1;
        presenetr.getPostRequest(getActivity(), ServerUrl.getFamilyMembersListByUserId, 1011);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreated only if missing; initView normally sets it first.
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        // Reloading on each resume picks up members added, edited or deleted on other screens.
        getData();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the click handler from the activity's window.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_msj, R.id.recycler, R.id.ll_ysj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_msj:
                break;
            case R.id.recycler:
                break;
            case R.id.ll_ysj:
                break;
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int type) {
        Map<String, Object> dataMap = new HashMap();
        switch (type) {
            case 1004:
            case 1011:
                dataMap.put("pageNo", pageNo);
                dataMap.put("pageSize", "10");
                dataMap.put("userId", userBean().getUserId());
                break;
            case 1012:
                // id was set in the delete dialog's onConfirm just before this request.
                dataMap.put("id", id);
                break;
            default:
                return null;
        }
        return dataMap;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int status) {
        switch (status) {
            case 1004:
                // Load-more result: new items are appended and the whole list is handed to the
                // adapter. A null bean or an empty page leaves the list as it was.
                JTCYListBean person = GsonUtils.getPerson(result, JTCYListBean.class);
                if (person != null) {
                    List<JTCYListBean.FamilyMembersListBean> familyMembersList = person.getFamilyMembersList();
                    if (familyMembersList != null && familyMembersList.size() > 0) {
                        rows.addAll(familyMembersList);
                        hzjtcyAdapter.setList(rows);
                    }
                }
                break;
            case 1011:
                // Clears any loading or empty-state view before the result is shown.
                showComplete();
                jtcyListBean = GsonUtils.getPerson(result, JTCYListBean.class);
                //是否出现空布局
                if (jtcyListBean != null) {
                    // A missing member list becomes an empty list, so the branch below shows the
                    // empty layout instead of the old rows.
                    rows = jtcyListBean.getFamilyMembersList() != null ? jtcyListBean.getFamilyMembersList() : new ArrayList<JTCYListBean.FamilyMembersListBean>();
                    if (rows != null && rows.size() > 0) {
                        showComplete();
                        hzjtcyAdapter.setList(rows);
                    } else {
                        // Placeholder image with no text when the user has no family members.
                        showLayout(getResources().getDrawable(R.mipmap.null_kbts), "");
                    }
                } else {
                    showLayout(getResources().getDrawable(R.mipmap.null_kbts), "");
                }
                break;
            case 1012:
                statusBean = GsonUtils.getPerson(result, SendMessBean.class);
                // Status 0 means the delete succeeded; the list is then reloaded from page one so
                // the removed member disappears.
                if (statusBean.getStatus() == 0) {
                    ToastUtils.show("成员删除成功");
                    getData();
                } else {
                    // Shows the server's error message.
                    ToastUtils.show("" + statusBean.getErrorMessage());
                }
                break;


        }
    }

    @Override
    public void onPublicInterfaceError(String result, int status) {
        // Only a failed load-more rolls the page back; a failed refresh keeps pageNo at 1.
        if (status == 1004 && pageNo > 1) {
            pageNo--;
        }
    }


    @Override
    public void deleteItemClick(final int position) {
        // Asks for confirmation; nothing is sent unless the user confirms.
        new MessageDialog.Builder(this)
                .setTitle("")
                .setMessage("是否删除绑定关系?")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Reads the member at confirm time using the position captured when the
                        // dialog opened.
                        id = rows.get(position).getId();
                        presenetr.getPostRequest(getActivity(), ServerUrl.deleteFamilyMembers, 1012);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    @Override
    public void onItemClickListener(int position) {
        // "0" returns the member to the calling screen as the result and closes this one. "1"
        // through "7" open other screens with differing extras, and any other string opens the
        // member form in "bj" mode.
        if (type.equals("0")) {
            Intent intent = new Intent();
            intent.putExtra("list", rows.get(position));
            setResult(RESULT_OK, intent);
            finish();
        } else if (type.equals("1")) {
            Intent intent = new Intent(this, HZJKSCActivity.class);
            intent.putExtra("list", rows.get(position));
            intent.putExtra("memberid", rows.get(position).getId());
            intent.putExtra("name",rows.get(position).getRealName());
            intent.putExtra("age",rows.get(position).getBirthDate());
            intent.putExtra("sex",rows.get(position).getSex());
            startActivity(intent);
        }else if(type.equals("2")){
            Intent intent = new Intent(this,HZBLActivity1.class);
            intent.putExtra("list", rows.get(position));
            startActivity(intent);
        }else if(type.equals("3")){
            Intent intent = new Intent(this, HZBDYSActivity.class);
            intent.putExtra("id", rows.get(position).getId());
            intent.putExtra("disease", rows.get(position).getDisease());
            startActivity(intent);
        }else if(type.equals("4")){
            // Unlike "6", type "4" also stores the member id in SPUtils next to the disease name,
            // and it passes the real name instead of an empty one.
            SPUtils.putString("memberId", rows.get(position).getId());
            SPUtils.putString("jbmc", rows.get(position).getDisease());
            Intent intent = new Intent(this, HZFZDDActivity.class);
            intent.putExtra("id", rows.get(position).getId());
            intent.putExtra("name",rows.get(position).getRealName());
            startActivity(intent);
        }else if(type.equals("5")){
            Intent intent = new Intent(this,HZCFListActivity.class);
            intent.putExtra("list", rows.get(position));
            startActivity(intent);
        }else if(type.equals("6")){
            SPUtils.putString("jbmc", rows.get(position).getDisease());
            Intent intent = new Intent(this, HZFZDDActivity.class);
            intent.putExtra("id", rows.get(position).getId());
            intent.putExtra("name","");
            startActivity(intent);
        }else if(type.equals("7")){
            Intent intent = new Intent(this, HZZXYSActivity.class);
            intent.putExtra("id", rows.get(position).getId());
            startActivity(intent);
        }else {
            Intent intent = new Intent(this,HZJTCYAddActivity.class);
            intent.putExtra("type","bj");
            intent.putExtra("list", rows.get(position));
            startActivity(intent);
        }
    }
}
