/*
 * Shows the inspection items of a report in an editable list and uploads the edited values.
 * initView reads the report from the intent and creates the presenter, and initData gives the
 * report's item list to the adapter, whose edit callback writes each change back into that same
 * list. The next button flattens the items into two comma-joined strings kept in fields and then
 * starts request 1017. setPublicInterfaceData returns those fields as the parameters for code
 * 1017, and onPublicInterfaceSuccess handles the reply.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.nordevex.medical.Interface.EditTextCallBcak;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.BaoGaoUploadBean;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.HZBGListDescAdapter;

import java.util.HashMap;
import java.util.Map;

public class HZSCBGBJActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Report taken from the intent extra list; edits are written into its item list, and the
     * upload reads from that list.
     */
    private BaoGaoUploadBean list;
    private HZBGListDescAdapter hzbgListDescAdapter;
    private PublicInterfaceePresenetr presenetr;
    private SendMessBean statusBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzscbgbj;
    }

    @Override
    protected void initView() {
        list = (BaoGaoUploadBean) getIntent().getSerializableExtra("list");
        presenetr = new PublicInterfaceePresenetr(this);
    }

    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        hzbgListDescAdapter = new HZBGListDescAdapter(getActivity());
        recycler.setAdapter(hzbgListDescAdapter);
        hzbgListDescAdapter.setNewData(list.getMembersInspectionInfoList());

        hzbgListDescAdapter.SetEditTextCallBcak(new EditTextCallBcak() {
            @Override
            public void setedittext(String edittext, int id, String text) {
                // id is used as an index into the item list, so the adapter must pass the row
                // position; the typed text becomes that item's value.
                list.getMembersInspectionInfoList().get(id).setValue(edittext);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.recycler, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recycler:
                break;
            case R.id.tv_next:
                // Build comma-separated id and value lists from the edited items
                idsText = "";
                valuesText = "";
                // One loop appends both strings, so ids and values line up by position. Each
                // entry, the last one too, ends with a comma: ids 5 and 7 with values 12 and 3.4
                // give 5,7, and 12,3.4,.
                for (int i = 0; i < list.getMembersInspectionInfoList().size(); i++) {
                    idsText = idsText + list.getMembersInspectionInfoList().get(i).getId() + ",";
                    valuesText = valuesText + list.getMembersInspectionInfoList().get(i).getValue() + ",";
                }
                presenetr.getPostRequest(getActivity(), ServerUrl.updateInspectionInfo, 1017);
                break;
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> params = new HashMap<>();
        switch (requestCode) {
            case 1017:
                params.put("inspectionId", idsText);
                params.put("inspectionValue", valuesText);
                return params;
        }
        // Codes other than 1017 get null.
        return null;
    }

    /**
     * Set by the next button just before the request; they stay empty until then.
     */
    String idsText = "";
    String valuesText = "";

    @Override
    public void onPublicInterfaceSuccess(String result, int requestCode) {
        if (requestCode == 1017) {

            statusBean = GsonUtils.getPerson(result, SendMessBean.class);
            // Status 0 shows a success toast and closes the screen; otherwise the server's message
            // is shown, and a null message appears as the text null.
            if (statusBean.getStatus() == 0) {
                ToastUtils.show("报告上传成功");
                finish();
            } else {
                ToastUtils.show("" + statusBean.getErrorMessage());
            }
        }
    }

    @Override
    public void onPublicInterfaceError(String error, int requestCode) {

    }
}
