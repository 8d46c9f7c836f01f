/*
 * Shows the list of drug entries passed in under "list1" and lets the user add more before
 * returning them. The right title action opens ZZYSXZYYActivity with request code 10099. Its
 * result extras are used to fill one entry, which is appended to the shared list and shown again.
 * Tapping tvNext returns the whole list as "list" with RESULT_OK.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZYSlsyyListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.ui.adapter.zzys.ZZYSyyqkListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZZYSYYQKActivity extends MyActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private ZZYSyyqkListAdapter zzySyyqkListAdapter;
    /**
     * The empty list created here is replaced in initView by the one passed in the intent.
     */
    private List<ZZYSlsyyListBean.MemberDrugListBean.DrugListBean> list = new ArrayList<>();
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzysyyqk;
    }

    @Override
    protected void initView() {

        // getSerializableExtra gives null if "list1" was not passed.
        list = (List<ZZYSlsyyListBean.MemberDrugListBean.DrugListBean>) getIntent().getSerializableExtra("list1");


    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);

        intent = new Intent(this, ZZYSXZYYActivity.class);
        // The request code 10099 is what onActivityResult checks to recognise this result.
        startActivityForResult(intent, 10099);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only for this request code with a non-null intent; the result code is
        // not checked.
        if (requestCode == 10099 && data != null) {
            if (data.getExtras() == null)
                return;
            // The returned entry comes from "list"; "text1", "text2" and "text3" are copied onto
            // it through setSl, setYl and setDrugProducer.
            ZZYSlsyyListBean.MemberDrugListBean.DrugListBean listBean = (ZZYSlsyyListBean.MemberDrugListBean.DrugListBean) data.getExtras().getSerializable("list");
            String sl = data.getExtras().getString("text1");
            String yl = data.getExtras().getString("text2");
            String name = data.getExtras().getString("text3");
            listBean.setSl(sl);
            listBean.setYl(yl);
            // A missing or empty "text3" is stored as an empty string rather than null.
            listBean.setDrugProducer(TextUtils.isEmpty(name) ? "" : name);
            // The entry is appended to the same list the adapter holds, then the adapter is
            // refreshed with it.
            list.add(listBean);
            zzySyyqkListAdapter.setNewData(list);


        }
    }

    @Override
    protected void initData() {


        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        zzySyyqkListAdapter = new ZZYSyyqkListAdapter(getActivity());
        recycler.setAdapter(zzySyyqkListAdapter);
        // The adapter gets whatever list holds at this point, normally the one read from "list1".
        zzySyyqkListAdapter.setNewData(list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:

                Intent intent = new Intent();
                // Returns the list, including any entries added on this screen, as "list", and the
                // activity finishes right away.
                intent.putExtra("list",(Serializable) list);
                setResult(RESULT_OK,intent);
                finish();

                break;
        }
    }


}
