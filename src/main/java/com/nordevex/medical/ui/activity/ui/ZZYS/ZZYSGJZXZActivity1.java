/*
 * Lets the user tick exam items in a list and returns all of them, with their check flags, to the
 * caller. Items arrive through the PublicInterfaceView callbacks for message id 1079, whose
 * request parameters carry the current user id as doctorId. On success the parsed exam list
 * replaces list, entries named in the comma-separated "text2" extra are pre-checked, and that same
 * list goes to the adapter. Tapping a row, or its child view R.id.view, flips that item's flag and
 * mirrors it on the row's CheckBox. tv_next returns the whole list under "list1" with RESULT_OK.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.STListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.zzys.ZZYSTKAdapter1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZZYSGJZXZActivity1 extends MyActivity implements PublicInterfaceView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_next)
    TextView tvNext;
    STListBean stListBean;
    private String type = "1";
    private ZZYSTKAdapter1 zzystkAdapter1;
    /**
     * Replaced on each successful load. The click handlers index whichever list is current, and
     * that list is also the adapter's data.
     */
    private List<STListBean.ExamListBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzysfzfaxz1;
    }

    /**
     * Comma-separated exam names to pre-check, for example "A,C".
     */
    String text2 = "";

    @Override
    protected void initView() {
        text2 = getIntent().getStringExtra("text2");
        setTitle("选择试题");
        tvNext.setText("提交");
        getData();
    }

    @Override
    protected void initData() {
        // The adapter must exist before a 1079 response arrives, because the success callback
        // calls setNewData on it.
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        zzystkAdapter1 = new ZZYSTKAdapter1(getActivity(), "xt");
        recycler.setAdapter(zzystkAdapter1);
        zzystkAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox cb_check = (CheckBox) adapter.getViewByPosition(recycler, position, R.id.cb_check);
                // The flag in the data is flipped first and the CheckBox is then set from it, so
                // the data and the view agree.
                list.get(position).setIscheck(!list.get(position).getIscheck());
                cb_check.setChecked(list.get(position).getIscheck());
            }
        });
        zzystkAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the child view with id R.id.view toggles the item. Clicks on other children
                // are ignored.
                if (view.getId() == R.id.view) {
                    CheckBox cb_check = (CheckBox) adapter.getViewByPosition(recycler, position, R.id.cb_check);
                    list.get(position).setIscheck(!list.get(position).getIscheck());
                    cb_check.setChecked(list.get(position).getIscheck());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onPublicInterfaceError(String error, int messageId) {

    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int messageId) {
        Map<String, Object> params = new HashMap<>();
        switch (messageId) {
            case 1079:
                params.put("doctorId", userBean().getUserId());
                break;
            // Message ids other than 1079 get no parameters, so null is returned.
            default:
                return null;
        }
        return params;
    }

    @Override
    public void onPublicInterfaceSuccess(String response, int messageId) {
        switch (messageId) {
            case 1079:
                showComplete();
                stListBean = GsonUtils.getPerson(response, STListBean.class);
                list = stListBean.getExamList();
                // A null or empty exam list leaves the adapter's previous data in place.
                if (list != null && list.size() > 0) {
                    if (!TextUtils.isEmpty(text2)) {
                        String[] text2s = text2.split(",");
                        for (int i = 0; i < text2s.length; i++) {
                            for (int j = 0; j < list.size(); j++) {
                                // The match is exact. With text2 "A,C" and items A, B and C, only
                                // A and C are checked, and " C" with a leading space would match
                                // nothing.
                                if (text2s[i].equals(list.get(j).getExamName())) {
                                    list.get(j).setIscheck(true);
                                }
                            }
                        }
                    }
                    zzystkAdapter1.setNewData(list);
                }
                break;
        }
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        Intent intent = new Intent();
        // The whole list is sent, checked or not, so the receiver must read each item's flag to
        // tell which were chosen.
        intent.putExtra("list1", (Serializable) list);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getData() {
    }
}
