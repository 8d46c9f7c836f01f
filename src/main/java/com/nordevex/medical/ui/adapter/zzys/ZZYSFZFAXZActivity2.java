/*
 * Lists inspection types fetched from the server and lets the user pick one to edit in
 * ZZYSFZFAXZActivity3. On start it reads the caller's previously chosen groups from the "list"
 * extra and posts request 1019 through the presenter; the success callback then fills the
 * HZBGListAdapter. Tapping a type opens ZZYSFZFAXZActivity3 with the type name and the matching
 * saved group, if any. When that screen returns data, its "list" and "type" are passed straight
 * back to this screen's caller and this screen finishes. The add button only shows a toast.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.BaoGaoListBean;
import com.nordevex.medical.bean.LXBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSFZFAXZActivity3;
import com.nordevex.medical.ui.adapter.yh.HZBGListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZZYSFZFAXZActivity2 extends MyActivity implements PublicInterfaceView {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    private PublicInterfaceePresenetr presenetr;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    private HZBGListAdapter hzbgListAdapter;
    private BaoGaoListBean baoGaoListBean;
    /**
     * Groups chosen earlier, one inner list per inspection type. initView replaces this with the
     * caller's extra, which may be null.
     */
    private List<List<LXBean.TestItemListBean>> list = new ArrayList<>();
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzysfzfaxz2;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        setTitle("检测类型");
        // getSerializableExtra returns null when the caller sent no "list"; the click handler
        // checks for that.
        list = (List<List<LXBean.TestItemListBean>>) getIntent().getSerializableExtra("list");
        // Request code 1019 links this call to the matching cases in setPublicInterfaceData and
        // onPublicInterfaceSuccess.
        presenetr.getPostRequest(getActivity(), ServerUrl.getInspectionTypeList, 1019);
    }

    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        hzbgListAdapter = new HZBGListAdapter(getActivity());
        recycler.setAdapter(hzbgListAdapter);
        hzbgListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                intent = new Intent(ZZYSFZFAXZActivity2.this, ZZYSFZFAXZActivity3.class);
                // The tapped type's name is compared with the first entry's type name of each
                // saved group, and a matching group is sent as "list". If several groups match,
                // each putExtra overwrites the last, so the final match wins.
                intent.putExtra("type", baoGaoListBean.getInspectionTypeList().get(i).getTypeName());
                if (list != null) {
                    for (int i1 = 0; i1 < list.size(); i1++) {
                        if (list.get(i1).get(0).getTypeName().equals(baoGaoListBean.getInspectionTypeList().get(i).getTypeName())) {
                            intent.putExtra("list", (Serializable) list.get(i1));
                        }
                    }
                }
                // Request code 10098 is the one onActivityResult waits for.
                startActivityForResult(intent, 10098);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for 10098 that carry data and extras are relayed. The result is returned
        // with RESULT_OK, and finish closes this screen so the caller receives it directly.
        if (requestCode == 10098 && data != null) {
            if (data.getExtras() == null) {
                return;
            }
            // This local list shadows the field, so relaying a result leaves the saved groups
            // untouched.
            List<LXBean.TestItemListBean> list = (List<LXBean.TestItemListBean>) data.getExtras().getSerializable("list");
            String type = data.getExtras().getString("type");
            Intent intent = new Intent();
            intent.putExtra("list", (Serializable) list);
            intent.putExtra("type", type);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int type) {
        // Request 1019 is sent with an empty parameter map; any other type gets null.
        Map<String, Object> map = new HashMap<>();
        switch (type) {
            case 1019:
                break;
            default:
                map = null;
                break;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int type) {
        switch (type) {
            case 1019:
                baoGaoListBean = GsonUtils.getPerson(data, BaoGaoListBean.class);
                List<BaoGaoListBean.InspectionTypeListBean> list = baoGaoListBean.getInspectionTypeList();
                // The last inspection type in the response is dropped before display, so a
                // response with five types shows four.
                list.remove(baoGaoListBean.getInspectionTypeList().size() - 1);
                hzbgListAdapter.setNewData(list);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String code, int type) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                ToastUtils.show("敬请期待...");
                break;
        }
    }
}
