/*
 * Lists the questions of the exam whose id is stored under "stid", and lets the user open, create
 * or delete them. Requests go through PublicInterfaceePresenetr with a numeric code: 1032 loads
 * the list and 1097 deletes one question. The same code selects the parameters in
 * setPublicInterfaceData and the parsing in onPublicInterfaceSuccess. The list loads in initView
 * and again on every onResume, so returning from another screen refreshes it. The edit and delete
 * buttons on each row work only when the "type" extra is "zj".
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.STListBean1;
import com.nordevex.medical.bean.StatusBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.zzys.CJTMAdapter1;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.utils.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZZYSCJTKActivity extends MyActivity implements PublicInterfaceView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_cjtk)
    LinearLayout llCjtk;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    private CJTMAdapter1 cjtmAdapter;
    /**
     * id holds the exam id of the question chosen for deletion; it is set just before request 1097
     * is sent.
     */
    private String stid, id = "";
    /**
     * Last list received; item positions from the adapter index into it.
     */
    private List<STListBean1.ExamInfoListBean> list;
    private String type;
    private PublicInterfaceePresenetr presenetr;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzyscjtk;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        stid = SPUtils.getString("stid", "");
        type = getIntent().getStringExtra("type");
        presenetr = new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(getActivity(), ServerUrl.getExaminationContentById, 1032);
        setTitle("试题列表");
    }

    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        cjtmAdapter = new CJTMAdapter1(getActivity());
        recycler.setAdapter(cjtmAdapter);
        // type must be non-null. "zj" enables the row buttons; any other value hides the create
        // button and leaves rows without child-click handling.
        if (type.equals("zj")) {
            cjtmAdapter.setOnItemChildClickListener(this);
        } else {
            llCjtk.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guarded so that a presenter already made in initView is reused.
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        presenetr.getPostRequest(getActivity(), ServerUrl.getExaminationContentById, 1032);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> map = new HashMap<>();
        switch (requestCode) {
            case 1032://getExaminationContentById


                // Only the first page of at most 100 questions is requested; no further pages are
                // fetched.
                map.put("pageNo", 1);
                map.put("pageSize", 100);
                map.put("examId", stid);
                return map;
            case 1097://deleteExamTitle
                // Reads the id stored by onConfirm just before this request was sent.
                map.put("id", id + "");
                return map;
            // Any other code gets null parameters.
            default:
                return null;
        }
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int requestCode) {
        switch (requestCode) {
            case 1032:
                //get List
                STListBean1 person = GsonUtils.getPerson(result, STListBean1.class);
                if (person != null) {
                    // list is replaced even when empty, but the adapter and showComplete are only
                    // updated for a non-empty list. An empty reply therefore leaves the earlier
                    // rows on screen.
                    list = person.getExamInfoList();
                    if (list != null && list.size() > 0) {
                        showComplete();
                        cjtmAdapter.setNewData(list);
                    }
                }
                break;
            case 1097://deleteExamTitle
                //delete
                StatusBean bean = GsonUtils.getPerson(result, StatusBean.class);
                if (bean != null) {
                    // Status 0 means deleted and closes this screen instead of reloading the list;
                    // any other status shows the server message.
                    if (bean.getStatus() == 0) {
                        ToastUtils.show("题目删除成功");
                        finish();
                    } else {
                        ToastUtils.show("" + bean.getErrorMessage());
                    }
                }
                break;

        }

    }

    @OnClick({R.id.ll_cjtk, R.id.ll1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll1:
                break;
            case R.id.ll_cjtk:
                // Opens the question form in create mode via the "type" extra "add", with no
                // "list" extra.
                Intent intent = new Intent(this, ZZYSCJTKActivity1.class);
                intent.putExtra("type", "add");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_click:
                Intent intent = new Intent(this, ZZYSCJTKActivity1.class);
                // Passes the tapped question bean as the "list" extra, with type "bj", to open it
                // for editing.
                intent.putExtra("list", list.get(position));
                intent.putExtra("type", "bj");
                startActivity(intent);
                break;
            case R.id.item_rome:
                new MessageDialog.Builder(this)
                        .setTitle("")
                        .setMessage("确定删除当前题目？")
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // The exam id must be stored in id before the request, since
                                // setPublicInterfaceData puts id into the 1097 parameters.
                                // position is the one captured when the row was tapped.
                                id = list.get(position).getExamId();
                                presenetr.getPostRequest(getActivity(), ServerUrl.deleteExamTitle, 1097);

                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Failed requests get no handling on this screen.
     */
    @Override
    public void onPublicInterfaceError(String result, int requestCode) {

    }
}
