/*
 * Lists the members of a group whose id comes from the "id" extra. initView builds the presenter,
 * the list and the row button handlers, then posts request 1099. setPublicInterfaceData supplies
 * that request's parameters, and onPublicInterfaceSuccess parses the reply and fills the adapter.
 * Each row's report and block buttons open a confirm dialog. Confirming closes this screen and the
 * chat screen held in LiaoTianActivity.liaoTianActivity, then shows a toast.
 */
package com.nordevex.medical.ui.activity.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.GetGroupInfoByIdBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.UserListAdapter;
import com.nordevex.medical.ui.dialog.InputDialog;
import com.nordevex.medical.ui.dialog.MessageDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UserListActivity extends MyActivity implements PublicInterfaceView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private UserListAdapter adapter;
    private PublicInterfaceePresenetr presenetr;
    /**
     * Group id sent with request 1099. It starts empty but is overwritten by the extra, which is
     * null if the extra is absent.
     */
    private String id = "";
    /**
     * Last non-null member list parsed from a reply.
     */
    private List<GetGroupInfoByIdBean.UserListBean> userList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_list;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        id = getIntent().getStringExtra("id");
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserListAdapter(this);
        recycler.setAdapter(adapter);
        // Dispatches on the id of the tapped child view. The position is not read, so both actions
        // behave the same whatever row was tapped.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_jb:
                        InputDialog.Builder builder1 = new InputDialog.Builder(UserListActivity.this)
                                .setTitle("举报用户").setHint("请输入举报内容")
                                .setConfirm(getString(R.string.common_confirm)).setCancel(getString(R.string.common_cancel))
                                .setListener(new InputDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog, String content) {
                                        // finish only schedules the close, so closing the chat
                                        // screen and the toast below still take effect.
                                        finish();
                                        // The static reference is null when no chat screen is
                                        // held, hence the check.
                                        if (LiaoTianActivity.liaoTianActivity != null) {
                                            LiaoTianActivity.liaoTianActivity.finish();
                                        }

                                        ToastUtils.show("举报成功");
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {

                                    }
                                });
                        builder1.show();
                        break;
                    case R.id.item_lh:
                        MessageDialog.Builder builder = new MessageDialog.Builder(UserListActivity.this)
                                .setTitle("").setMessage("确认拉黑该用户").setConfirm(getString(R.string.common_confirm))
                                .setCancel(getString(R.string.common_cancel))
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        finish();
                                        if (LiaoTianActivity.liaoTianActivity != null) {
                                            LiaoTianActivity.liaoTianActivity.finish();
                                        }
                                        ToastUtils.show("该用户已拉黑");
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {

                                    }
                                });
                        builder.show();
                        break;
                }


            }
        });
        // 1099 links this call to the matching cases in setPublicInterfaceData and
        // onPublicInterfaceSuccess.
        presenetr.getPostRequest(this, ServerUrl.getGroupInfoById, 1099);


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {

        super.onResume();
        // Creates a presenter only if none exists, so the one built in initView is kept.
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }


    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int request) {
        Map<String, Object> paramsMap = new HashMap<>();
        switch (request) {
            case 1099:
                paramsMap.put("id", id);
                break;
            default:
                return null;
        }
        return paramsMap;
    }

    @Override
    public void onPublicInterfaceSuccess(String jsonString, int request) {
        switch (request) {
            case 1099:

                // If parsing returns null, the update is skipped.
                GetGroupInfoByIdBean getGroupInfoByIdBean = GsonUtils.getPerson(jsonString, GetGroupInfoByIdBean.class);
                if (getGroupInfoByIdBean != null) {
                    userList = getGroupInfoByIdBean.getUserList();
                    // A null or empty list leaves the adapter's current rows in place instead of
                    // clearing them.
                    if (userList != null && userList.size() > 0) {
                        adapter.setNewData(userList);
                    }

                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String msg, int request) {

    }
}
