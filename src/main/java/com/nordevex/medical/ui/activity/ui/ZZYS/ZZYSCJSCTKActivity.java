/*
 * Lists screening questions for one exam and, in "zj" mode, lets the user edit, delete or add
 * questions. The exam id comes from shared preferences, and the mode comes from the launching
 * Intent's "type" extra. Every server call goes through the shared presenter with a request code:
 * 1032 loads the question list and 1097 deletes one question. For each code, the presenter pulls
 * parameters from setPublicInterfaceData and delivers the response to onPublicInterfaceSuccess.
 * The delete flow sets the id field in the confirm dialog before sending 1097, because
 * setPublicInterfaceData reads that field to build the request. The list is fetched again in
 * onResume, so changes made in the editor screen appear on return.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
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
import com.nordevex.medical.ui.adapter.zzys.CJSCTMAdapter;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.utils.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZZYSCJSCTKActivity extends MyActivity implements PublicInterfaceView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_cjtk)
    LinearLayout llCjtk;
    private PublicInterfaceePresenetr presenetr;
    private CJSCTMAdapter cjsctmAdapter;
    /**
     * id starts as an empty string and holds the question chosen for deletion. stid is the exam
     * whose questions are listed.
     */
    private String type,id="",stid;
    /**
     * Holds the last non-empty list from the server; the child click handlers index it by adapter
     * position.
     */
    private List<STListBean1.ExamInfoListBean> list;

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
        // Falls back to an empty exam id when the preference is missing, and the request is still
        // sent with that empty value.
        stid = SPUtils.getString("stid", "");
        type = getIntent().getStringExtra("type");
        presenetr = new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(getActivity(), ServerUrl.getExaminationContentById, 1032);
        setTitle("筛查试题列表");
    }

    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        cjsctmAdapter = new CJSCTMAdapter(getActivity());
        recycler.setAdapter(cjsctmAdapter);
        // type must be present in the launching Intent, or this call throws. Only "zj" enables the
        // edit and delete buttons; every other mode also hides the add-question row.
        if (type.equals("zj")) {
            cjsctmAdapter.setOnItemChildClickListener(this);
        } else {
            llCjtk.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guards against onResume running before initView has created the presenter.
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        presenetr.getPostRequest(getActivity(), ServerUrl.getExaminationContentById, 1032);
    }

    @OnClick({R.id.ll_cjtk, R.id.ll1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cjtk:
                Intent intent = new Intent(this, ZZYSCJSCTKActivity1.class);
                // The editor screen is told "add" here and "bj" with the item in onItemChildClick,
                // so it knows whether it starts empty or pre-filled.
                intent.putExtra("type", "add");
                startActivity(intent);
                break;
            case R.id.ll1:
                break;
        }
    }

    @Nullable
    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> map = new HashMap<>();
        switch (requestCode) {
            case 1032:
                // Only page 1 with up to 100 questions is requested. For example, an exam with 120
                // questions shows only the first 100.
                map.put("pageNo", 1);
                map.put("pageSize", 100);
                map.put("examId", stid);
                return map;
            case 1097:
                // Concatenating with "" turns a null exam id from the item into the string "null"
                // rather than a missing value.
                map.put("id", "" + id);
                return map;
        }

        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int requestCode) {
        STListBean1 mSTListBean = null;
        StatusBean person;
        switch (requestCode) {
            case 1032:
                mSTListBean = GsonUtils.getPerson(data, STListBean1.class);
                if (mSTListBean != null) {
                    list = mSTListBean.getExamInfoList();
                    // An empty or absent list leaves the adapter showing its previous rows, and
                    // showComplete is not called.
                    if (list != null && list.size() > 0) {
                        showComplete();
                        cjsctmAdapter.setNewData(list);
                    }
                }
                break;
            case 1097:
                person = GsonUtils.getPerson(data, StatusBean.class);
                if (person != null) {
                    // Status 0 means the deletion succeeded, and the screen closes. Any other
                    // status shows the server's error message and keeps the screen open.
                    if (person.getStatus() == 0) {
                        ToastUtils.show("题目删除成功");
                        finish();
                    } else {
                        ToastUtils.show("" + person.getErrorMessage());
                    }
                }
                break;
        }

    }

    @Override
    public void onPublicInterfaceError(String data, int requestCode) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_click:
                Intent intent = new Intent(this, ZZYSCJSCTKActivity1.class);
                intent.putExtra("type", "bj");
                // The question item travels as an Intent extra, so its type must be Serializable
                // or Parcelable for putExtra to accept it.
                intent.putExtra("list", list.get(position));
                startActivity(intent);
                break;
            case R.id.item_rome:
                // Deletion asks for confirmation first. Nothing is sent to the server unless the
                // user confirms.
                new MessageDialog.Builder(this)
                        .setTitle("")
                        .setMessage("确定删除当前题目？")
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // The position is the one captured from the tap that opened the
                                // dialog, so the list must not be replaced while the dialog is
                                // showing.
                                id = list.get(position).getExamId();
                                presenetr.getPostRequest(getActivity(), ServerUrl.deleteExamTitle, 1097); //删除题目

                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        })
                        .show();
        }
    }
}
