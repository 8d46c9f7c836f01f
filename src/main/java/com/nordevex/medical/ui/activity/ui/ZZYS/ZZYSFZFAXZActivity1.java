/*
 * Lets a doctor pick exam questions from a server list and hands the selection back to the caller.
 * The "type" extra chooses single-choice mode ("sc") or multi-choice mode, and the same value
 * decides which examination type is requested. The "text2" extra holds comma-separated exam names
 * to pre-check. The presenter sends request 1079 with parameters built in setPublicInterfaceData,
 * and onPublicInterfaceSuccess parses the reply into list and gives it to the adapter. Both click
 * listeners change check flags in that same list, and the submit button returns it as the result.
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
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.zzys.ZZYSTKAdapter;
import com.nordevex.medical.ui.adapter.zzys.ZZYSTKAdapter1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZZYSFZFAXZActivity1 extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private String type="1";
    @Override
    public void onPublicInterfaceError(String error, int requestCode) {

    }
    private List<STListBean.ExamListBean> list = new ArrayList<>();
    private List<STListBean.ExamListBean> list2 = new ArrayList<>();
    private List<STListBean.ExamListBean> list3 = new ArrayList<>();
    private ZZYSTKAdapter zzystkAdapter;
    private ZZYSTKAdapter1 zzystkAdapter1;
    private PublicInterfaceePresenetr presenetr;
    STListBean stListBean;
    String text2 = "";
    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        // text2 may be null or empty, in which case no exam is pre-checked.
        text2 = getIntent().getStringExtra("text2");
        // This extra must be present, because the click handlers and setPublicInterfaceData call
        // equals on it.
        types=getIntent().getStringExtra("type");
        setTitle("选择试题");
        tvNext.setText("提交");
        getData();
    }
    private void getData() {
        // Request code 1079 routes both the parameter callback and the success callback to their
        // matching cases.
        presenetr.getPostRequest(getActivity(), ServerUrl.getExamListByDoctor, 1079);
    }
    private Boolean ischeck = false;
    private String types;
    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        zzystkAdapter1 = new ZZYSTKAdapter1(getActivity(),"xt");
        recycler.setAdapter(zzystkAdapter1);
        zzystkAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's CheckBox is looked up so that multi-choice can update it directly,
                // without redrawing the whole list.
                CheckBox checkBox = (CheckBox) adapter.getViewByPosition(recycler, position, R.id.cb_check);
                if (types.equals("sc")) {
                    // only the tapped item stays checked
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        if (i2 == position) {
                            list.get(i2).setIscheck(true);
                        } else {
                            list.get(i2).setIscheck(false);

                        }
                    }
                    // A full refresh is needed here because rows other than the tapped one may
                    // have just lost their check mark.
                    zzystkAdapter1.notifyDataSetChanged();
                } else {
                    // Multi-choice flips only the tapped item, so checked becomes unchecked and
                    // the reverse, and then copies the new flag into the visible CheckBox.
                    list.get(position).setIscheck(!list.get(position).getIscheck());
                    checkBox.setChecked(list.get(position).getIscheck());
                }

            }
        });
        // Taps on the row's child view with id view behave exactly like item taps, so the two
        // handlers must be kept in step.
        zzystkAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.view:
                        CheckBox checkBox = (CheckBox) adapter.getViewByPosition(recycler, position, R.id.cb_check);
                        if (types.equals("sc")) {
                            for (int i2 = 0; i2 < list.size(); i2++) {
                                if (i2 == position) {
                                    list.get(i2).setIscheck(true);
                                } else {
                                    list.get(i2).setIscheck(false);

                                }
                            }
                            zzystkAdapter1.notifyDataSetChanged();
                        } else {
                            list.get(position).setIscheck(!list.get(position).getIscheck());
                            checkBox.setChecked(list.get(position).getIscheck());
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzysfzfaxz1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> map = new HashMap<>();
        switch (requestCode) {
            case 1079:
                map.put("doctorId", userBean().getUserId());
                // "sc" requests examination_type_1, and any other type value requests
                // examination_type_2.
                if(types.equals("sc")){

                    map.put("type", "examination_type_1");
                }else {
                    map.put("type", "examination_type_2");

                }
                return map;
        }
        // Other request codes get no parameters.
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int requestCode) {
        switch (requestCode) {
            case 1079:
                showComplete();
                stListBean = GsonUtils.getPerson(result, STListBean.class);
                // list is replaced by the server's list, so the positions used in the click
                // handlers index the same items the adapter shows.
                list = stListBean.getExamList();
                // If the reply has an empty or missing exam list, the adapter keeps its earlier
                // data.
                if (list != null && list.size() > 0) {
                    if (!TextUtils.isEmpty(text2)) {
                        // The pieces are not trimmed, so for text2 "A, B" only "A" matches,
                        // because the second piece is " B". Every exam whose name equals a piece
                        // is checked, so duplicate names are all checked.
                        String[] split = text2.split(",");
                        for (int i = 0; i < split.length; i++) {
                            for (int j = 0; j < list.size(); j++) {
                                if (split[i].equals(list.get(j).getExamName())) {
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
        // The whole list is returned, unchecked items included, so the caller has to read each
        // item's check flag. The value -1 equals Activity.RESULT_OK.
        intent.putExtra("list1", (Serializable) list);
        setResult(-1, intent);
        finish();
    }

}
