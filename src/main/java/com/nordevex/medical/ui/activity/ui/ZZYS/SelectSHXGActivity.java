/*
 * Loads the current user's keyword entries with a single GET of up to 100 rows. Rows whose keyword
 * name matches an entry in the "list" extra start out checked, and each tap on a row toggles its
 * check. Tapping next returns the checked rows as "shztlist" with RESULT_OK. If no rows were
 * loaded, it shows a hint instead and the screen stays open. beanlist is the one list shared by
 * the adapter, the click handlers and the result builder, so an adapter position indexes it
 * directly.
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
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.response.SHGJZListBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.ui.adapter.zzys.ZZYSXZSHXGAdapter;
import com.nordevex.medical.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SelectSHXGActivity extends MyActivity {
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Found by hand in initView rather than bound. getViewByPosition needs it to reach a row's
     * CheckBox.
     */
    private RecyclerView recyclerView;
    private ZZYSXZSHXGAdapter mAdapter;
    /**
     * Nothing changes pageNum, so only the first page is ever requested, and with pageSize 100 at
     * most 100 rows appear.
     */
    private int pageNum = 1;
    private int pageSize = 100;

    /**
     * Entries chosen earlier, passed in by the caller. A row matches one of them by keywordsName
     * alone.
     */
    private List<SHGJZListBean.RowsBean> list;
    /**
     * Loaded rows and their check flags. It is handed to the adapter and indexed by position in
     * the click handlers and onViewClicked.
     */
    private List<SHGJZListBean.RowsBean> beanlist;
    private SHGJZListBean data;
    private int pageCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_shxg;
    }

    @Override
    protected void initView() {
        list = (List<SHGJZListBean.RowsBean>) getIntent().getSerializableExtra("list");
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ZZYSXZSHXGAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        beanlist = new ArrayList<>();
        getlist();
        // Flips the row's flag first and then sets the CheckBox from it, so the box always follows
        // the data.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox cb = (CheckBox) adapter.getViewByPosition(recyclerView, position, R.id.cb_check);
                beanlist.get(position).setIscheck(!beanlist.get(position).getIscheck());
                cb.setChecked(beanlist.get(position).getIscheck());
            }
        });
        // A tap on the child view with id view does the same toggle as a tap on the whole row.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.view:
                        CheckBox cb = (CheckBox) adapter.getViewByPosition(recyclerView, position, R.id.cb_check);
                        beanlist.get(position).setIscheck(!beanlist.get(position).getIscheck());
                        cb.setChecked(beanlist.get(position).getIscheck());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void getlist() {
        OkHttpUtils
                .get()
                .url(ServerUrl.HTTP + "/app/doctor/getKeyWordsSetList")
                .addParams("pageNum", pageNum + "")
                .addParams("pageSize", pageSize + "")
                .addParams("createBy", userBean().getUserId())
                .addParams("orderByColumn", "createTime")
                .addParams("isAsc", "desc")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        L.e("Https", "onError = " + e.toString());
                    }

                    @Override
                    public void onResponse(String str, int i) {
                        data = GsonUtils.getPerson(str, SHGJZListBean.class);
                        if (data != null) {
                            // Ceiling division of the total by the page size. For example, a total
                            // of 250 gives (250 + 99) / 100 = 3, and a total of 0 gives 0.
                            pageCount = (data.getTotal() + pageSize - 1) / pageSize;
                            if (data.getCode() == 200) {
                                if (data.getRows() != null) {
                                    // An empty rows list clears what is shown, while a null rows
                                    // list leaves the current rows in place.
                                    if (data.getRows().size() == 0) {
                                        beanlist.clear();
                                        mAdapter.setNewData(beanlist);
                                    } else {
                                        // On page 1 the old rows are dropped before the new ones
                                        // are added, so a repeated load does not show rows twice.
                                        if (pageNum == 1) {
                                            beanlist.clear();
                                        }
                                        beanlist.addAll(data.getRows());
                                        // mark the keywords that were already selected
                                        for (int j = 0; j < beanlist.size(); j++) {
                                            for (int k = 0; k < list.size(); k++) {
                                                if (beanlist.get(j).getKeywordsName().equals(list.get(k).getKeywordsName())) {
                                                    beanlist.get(j).setIscheck(true);
                                                }
                                            }
                                        }
                                        mAdapter.setNewData(beanlist);
                                    }
                                }

                            } else {
                                // A reply code other than 200 shows the server's msg, and the rows
                                // already shown stay as they were.
                                ToastUtils.show(data.getMsg());
                            }
                        } else {
                            ToastUtils.show("数据请求失败");
                        }
                        L.e("Https", "Successful = " + str);
                    }
                });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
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
                // The check counts loaded rows, not checked ones. If rows are loaded but none is
                // checked, an empty list is still returned with RESULT_OK.
                if (beanlist.size() >= 1) {
                    List<SHGJZListBean.RowsBean> shztlist = new ArrayList<>();
                    for (int i = 0; i < beanlist.size(); i++) {
                        if (beanlist.get(i).getIscheck()) {
                            shztlist.add(beanlist.get(i));
                        }
                    }
                    Intent intent = new Intent();
                    // The rows are passed as an ArrayList under "shztlist", in the same order as
                    // beanlist.
                    intent.putExtra("shztlist", (Serializable) shztlist);
                    setResult(RESULT_OK, intent);
                    finish();

                } else {
                    toast("请前往首页-插件功能-日常生化关键字进行创建");
                }
                break;
        }
    }
}
