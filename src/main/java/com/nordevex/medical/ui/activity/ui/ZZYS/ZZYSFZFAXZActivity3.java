/*
 * Shows the test items for one test type and lets the user check any number of them, then returns
 * the whole list together with the type. The "type" extra sets the title and the testType
 * parameter of request 1073. The optional "list" extra carries items from an earlier pass. When
 * the reply arrives, onPublicInterfaceSuccess copies test periods and check marks from those
 * earlier items onto the new server items by item name and gives the result to the adapter. The
 * adapter's click handlers then toggle flags in that same list.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.os.Bundle;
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
import com.nordevex.medical.bean.LXBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.zzys.ZZYSListDescAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZZYSFZFAXZActivity3 extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private String type;
    @Override
    public void onPublicInterfaceError(String error, int requestCode) {

    }
    private ZZYSListDescAdapter zzysListDescAdapter;
    private PublicInterfaceePresenetr presenetr;
    private LXBean lxBean;
    private List<LXBean.TestItemListBean> list = new ArrayList<>();
    private List<LXBean.TestItemListBean> listBeans = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzysfzfaxz3;
    }
    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        // The extra is cast without a check, and a null or empty value just skips the merge step.
        listBeans = (List<LXBean.TestItemListBean>) getIntent().getSerializableExtra("list");
        setTitle("请选择" + type + "检测选项");
        presenetr = new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(getActivity(), ServerUrl.getTestItemListByTestType, 1073);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        zzysListDescAdapter = new ZZYSListDescAdapter(getActivity());
        recycler.setAdapter(zzysListDescAdapter);
        zzysListDescAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox checkBox = (CheckBox) adapter.getViewByPosition(recycler, position, R.id.cb_check);
                // Toggling updates both the model flag and the visible CheckBox, so no adapter
                // refresh is needed.
                list.get(position).setIscheck(!list.get(position).getIscheck());
                checkBox.setChecked(list.get(position).getIscheck());
            }
        });
        zzysListDescAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    // A tap on the child view with id view toggles the row just like a tap on the
                    // item itself.
                    case R.id.view:

                        CheckBox checkBox = (CheckBox) adapter.getViewByPosition(recycler, position, R.id.cb_check);
                        list.get(position).setIscheck(!list.get(position).getIscheck());
                        checkBox.setChecked(list.get(position).getIscheck());

                        break;
                }

            }
        });
    }
    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> mag = new HashMap<>();

        switch (requestCode) {
            case 1073:
                // testType is the raw type string from the intent, the same text shown in the
                // title.
                mag.put("testType", type);
                return mag;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int requestCode) {
        switch (requestCode) {

            case 1073:
                lxBean = GsonUtils.getPerson(result, LXBean.class);
                // A new ArrayList is built, so the list sent back through the Intent is a
                // Serializable list object of its own.
                list = new ArrayList<>();
                list.addAll(lxBean.getTestItemList());
                if (listBeans != null && listBeans.size() > 0) {
                    for (int i = 0; i < listBeans.size(); i++) {
                        for (int j = 0; j < list.size(); j++) {
                            // Items match by itemName. The earlier test period is copied whether
                            // or not the item was checked, but a check mark is only ever added.
                            // For example, an earlier unchecked item X with period 7 gives the
                            // server's X that period and leaves its flag as parsed.
                            if (listBeans.get(i).getItemName().equals(list.get(j).getItemName())) {
                                list.get(j).setTestPeriod(listBeans.get(i).getTestPeriod());
                                if (listBeans.get(i).getIscheck()) {
                                    list.get(j).setIscheck(true);
                                }

                            }

                        }
                    }
                }
                zzysListDescAdapter.setNewData(list);
                break;
        }
    }


    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        Intent intent = new Intent();
        // All items are returned, checked or not, with their periods, so the caller must filter by
        // the check flag. The value -1 equals Activity.RESULT_OK.
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("type", type);
        setResult(-1, intent);
        finish();
    }

}
