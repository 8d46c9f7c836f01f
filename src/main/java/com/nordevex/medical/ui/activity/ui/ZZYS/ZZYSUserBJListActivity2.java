/*
 * Lists records for one disease, taken from the intent, for the signed-in doctor, with no chart.
 * Request 1091 is sent from initView, on every onResume, and after each edit of the search field,
 * using the trimmed search text, the disease and the user id. Each reply is parsed into
 * ZZYSBJBean2, which replaces zzysbjBean and becomes the adapter's data. Tapping a row copies that
 * row into a ZZYSBJBean.WeichuliListBean and opens ZZYSUserDescActivity with type "qb".
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.widget.view.ClearEditText;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZYSBJBean;
import com.nordevex.medical.bean.ZZYSBJBean2;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.zzys.ZZYSUserBJListAdapter2;
import com.nordevex.medical.ui.adapter.zzys.ZZYSUserDescActivity;
import com.nordevex.medical.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class ZZYSUserBJListActivity2 extends MyActivity implements PublicInterfaceView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_search_txt)
    ClearEditText tvSearchTxt;
    private ZZYSUserBJListAdapter2 zzysUserBJListAdapter;
    private PublicInterfaceePresenetr presenetr;
    private String disease;
    /**
     * Replaced by every successful 1091 reply. The row click handler reads the tapped row from its
     * getWeichuliList by adapter position.
     */
    private ZZYSBJBean2 zzysbjBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzysuser_bjlist2;
    }

    @Override
    protected void initView() {
        disease = getIntent().getStringExtra("disease");
        presenetr = new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(getActivity(), ServerUrl.getPersonStatisticsByDisease, 1091);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Creates the presenter if initView has not created it yet.
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        // Sends the request again each time the screen resumes, so the list refreshes after
        // returning from the detail screen.
        presenetr.getPostRequest(getActivity(), ServerUrl.getPersonStatisticsByDisease, 1091);
    }

    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        zzysUserBJListAdapter = new ZZYSUserBJListAdapter2(getActivity());
        recycler.setAdapter(zzysUserBJListAdapter);
        zzysUserBJListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saves the tapped row's answer time under "time" before the detail screen opens.
                SPUtils.putString("time", zzysbjBean.getWeichuliList().get(position).getAnswerTime());
                // Copies the ZZYSBJBean2 row field by field into ZZYSBJBean.WeichuliListBean, so
                // the detail screen gets the same class under "list" that the other list sends.
                // Any field not copied here keeps the value of a new instance.
                ZZYSBJBean.WeichuliListBean pp = new ZZYSBJBean.WeichuliListBean();
                pp.setAnswerId(zzysbjBean.getWeichuliList().get(position).getAnswerId());
                pp.setAnswerTime(zzysbjBean.getWeichuliList().get(position).getAnswerTime());
                pp.setCount(zzysbjBean.getWeichuliList().get(position).getCount());
                pp.setDateTime(zzysbjBean.getWeichuliList().get(position).getDateTime());
                pp.setDisease(zzysbjBean.getWeichuliList().get(position).getDisease());
                pp.setDoctorId(zzysbjBean.getWeichuliList().get(position).getDoctorId());
                pp.setExamId(zzysbjBean.getWeichuliList().get(position).getExamId());
                pp.setExaminationType(zzysbjBean.getWeichuliList().get(position).getExaminationType());
                pp.setExamName(zzysbjBean.getWeichuliList().get(position).getExamName());
                pp.setId(zzysbjBean.getWeichuliList().get(position).getId());
                pp.setIdCard(zzysbjBean.getWeichuliList().get(position).getIdCard());
                pp.setMemberId(zzysbjBean.getWeichuliList().get(position).getMemberId());
                pp.setQuestionId(zzysbjBean.getWeichuliList().get(position).getQuestionId());
                pp.setRealName(zzysbjBean.getWeichuliList().get(position).getRealName());
                pp.setReference(zzysbjBean.getWeichuliList().get(position).getReference());
                Intent intent = new Intent(ZZYSUserBJListActivity2.this, ZZYSUserDescActivity.class);
                intent.putExtra("list", pp);
                intent.putExtra("disease", disease);
                // The "qb" type tells the detail screen this row came from this list and not from
                // the "jr" list.
                intent.putExtra("type", "qb");
                intent.putExtra("memberid", zzysbjBean.getWeichuliList().get(position).getMemberId());
                startActivity(intent);
            }
        });

        tvSearchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, down to each character, sends a new 1091 request with the current
                // text.
                presenetr.getPostRequest(getActivity(), ServerUrl.getPersonStatisticsByDisease, 1091);
            }
        });

    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> map = new HashMap<>();
        switch (requestCode) {
            case 1091:
                // Whitespace-only input is sent as an empty idCard, and other input is sent
                // trimmed.
                map.put("idCard", TextUtils.isEmpty(tvSearchTxt.getText().toString().trim()) ? "" : tvSearchTxt.getText().toString().trim());
                map.put("disease", disease);
                map.put("doctorId", userBean().getUserId());
                break;
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String successJson, int requestCode) {
        switch (requestCode) {
            case 1091:
                zzysbjBean = GsonUtils.getPerson(successJson, ZZYSBJBean2.class);
                // Replaces the adapter's data with the new list, so row positions match zzysbjBean
                // for the click handler.
                zzysUserBJListAdapter.setNewData(zzysbjBean.getWeichuliList());

                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String errorMsg, int requestCode) {
        // Only the error path calls showComplete here, and a successful reply updates the list
        // without calling it.
        showComplete();
    }
}
