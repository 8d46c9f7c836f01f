/*
 * Shows a paged list of nursing-needs dictionary entries, lets the user tick up to nine of them
 * and returns their labels to the caller. initView asks the presenter for page 1 under request
 * code 1009. The presenter calls back setPublicInterfaceData to get the body and
 * onPublicInterfaceSuccess with the reply, which rebinds the adapter. Pull-to-refresh resets
 * pageNo and load-more raises it, and both then send the same request again. Item taps flip the
 * select flag on the shared list and rebuild code, which tv_next puts into the result Intent along
 * with type and keshi before finishing.
 */
package com.nordevex.medical.ui.activity.ui.YD;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.YYListBean1;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.XZYYAdapter1;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择护理需求
 */
public class HospitalListActivity5 extends MyActivity implements PublicInterfaceView, BaseQuickAdapter.OnItemClickListener {
    private PublicInterfaceePresenetr presenetr;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_ss)
    TextView tvSs;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private XZYYAdapter1 xzyyAdapter1;
    /**
     * Last parsed reply. Later pages are merged into its dict list, so the search button filters
     * every row loaded so far, not just the rows on screen.
     */
    private YYListBean1 yyListBean;
    /**
     * Rows the adapter shows and that the selection logic reads. Each reply or search replaces
     * this reference rather than clearing the list.
     */
    private List<YYListBean1.DictListBean> list = new ArrayList<>();
    private String keshi = "";
    /**
     * Page number sent in the request body: 1 after a refresh, raised by each load-more.
     */
    int pageNo = 1;
    private String type;
    /**
     * Comma-joined labels of the selected rows, rebuilt on every item tap. It is null until the
     * first tap, so tv_next pressed before any tap sends a null hosname.
     */
    private String code;

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        // Passed back unchanged in the result Intent.
        type = getIntent().getStringExtra("type");
        setTitle("选择护理需求");
        etSearch.setHint("请输入护理需求称");
        // Fetches page 1 at once, since pageNo starts at 1.
        presenetr.getPostRequest(getActivity(), ServerUrl.getDictListByKeyCode, 1009);
    }

    @Override
    protected void initData() {
        xzyyAdapter1 = new XZYYAdapter1(this);
        recycler.setAdapter(xzyyAdapter1);
        xzyyAdapter1.setOnItemClickListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        //下拉刷新
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the header after one second, whatever happens to the request; getData
                // then reloads from page 1.
                refreshLayout.finishRefresh(1000);
                getData();
            }
        });

        //上拉加载
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // Raised before the request so setPublicInterfaceData sends the next page, for
                // example going from 1 to 2.
                pageNo++;
                presenetr.getPostRequest(getActivity(), ServerUrl.getDictListByKeyCode, 1009);
            }
        });
    }

    /**
     * Refresh path: resetting to page 1 makes the success handler replace the list instead of
     * merging the old rows in front.
     */
    private void getData() {
        pageNo = 1;
        presenetr.getPostRequest(getActivity(), ServerUrl.getDictListByKeyCode, 1009);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int distinguish) {
        // Builds the POST body for a request code; a code not listed here gives null.
        Map<String, Object> map = new HashMap<>();
        switch (distinguish) {
            case 1020:
                map.put("department", keshi + "");
                map.put("hospitalAttribute", "社区医院,养老院");
                // Trimmed search text, or empty when nothing is typed.
                map.put("diseaseName", etSearch.getText().toString().trim().equals("") ? "" : etSearch.getText().toString().trim() + "");
                return map;
            case 1078:
                map.put("department", keshi + "");
                map.put("diseaseName", "");
                return map;
            case 1009:
                // Asks for the nursing-needs dictionary, ten entries per page.
                map.put("keyCode", "sys_nursing_needs");
                map.put("pageNo", pageNo);
                map.put("pageSize", 10);
                return map;
        }
        return null;
    }


    @Override
    public void onPublicInterfaceSuccess(String data, int distinguish) {
        // All three codes reply in the YYListBean1 shape. The list and the adapter are replaced
        // together; a later page comes after the rows already listed, and earlier selections are
        // dropped only by page 1.
        switch (distinguish) {
            case 1009:
            case 1020:
            case 1078:
                yyListBean = GsonUtils.getPerson(data, YYListBean1.class);
                if (pageNo > 1 && yyListBean.getDictList() != null) {
                    yyListBean.getDictList().addAll(0, list);
                }
                list = yyListBean.getDictList();
                xzyyAdapter1.setNewData(yyListBean.getDictList());
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String message, int distinguish) {
    }

    @OnClick({R.id.et_search, R.id.tv_ss, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                break;
            case R.id.tv_ss:
                // The loaded nursing-needs list is filtered by the search text.
                if (yyListBean != null && yyListBean.getDictList() != null) {
                    String key = etSearch.getText().toString().trim();
                    List<YYListBean1.DictListBean> found = new ArrayList<>();
                    for (YYListBean1.DictListBean bean : yyListBean.getDictList()) {
                        // contains with an empty key matches every label, so searching with a
                        // blank box brings back all loaded rows. Entries without a label are
                        // dropped.
                        if (bean.getDictLabel() != null && bean.getDictLabel().contains(key)) {
                            found.add(bean);
                        }
                    }
                    // From here on, selection counting and code work on the filtered rows only.
                    // Select flags stay on the entries themselves.
                    list = found;
                    xzyyAdapter1.setNewData(list);
                }
                break;
            case R.id.tv_next:
                Intent intent = new Intent();
                // hosname carries the joined labels, for example "A,B".
                intent.putExtra("hosname", code);
                intent.putExtra("type", type);
                intent.putExtra("ks", keshi);
                // RESULT_OK is set even when nothing is selected.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospital_list;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // code is rebuilt from scratch below, after the tapped row's flag has changed.
        code = "";
        int y = 0;  //记录被选中的数量
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                y++;//有几个被选中就加1
            }
        }
        //判断选中数量是否达到9，达到就只允许取消点击的已选item，并隐藏下面的图片
        if (y >= 9) {
            // At the limit the tapped row can only be deselected. Tapping an unselected row leaves
            // all flags as they are, and the toast shows in both cases.
            for (int i3 = 0; i3 < list.size(); i3++) {
                if (list.get(i3).isSelect() && i3 == position) {
                    list.get(i3).setSelect(false);
                    ((ImageView) adapter.getViewByPosition(recycler, position, R.id.item_select)).setVisibility(View.INVISIBLE);

                }
            }
            ToastUtils.show("最多只能选九种");

        } else {
            //小于9，可以直接做以下操作
            for (int i2 = 0; i2 < list.size(); i2++) {
                //如果已经是选中状态，点击之后变成没选状态，并且图片隐藏
                if (list.get(i2).isSelect()) {
                    if (i2 == position) {
                        list.get(i2).setSelect(false);
                        ((ImageView) adapter.getViewByPosition(recycler, position, R.id.item_select)).setVisibility(View.INVISIBLE);
                    }
                } else {//没有选中状态就把item标记成选中，并且item下面的图片显示
                    if (i2 == position) {
                        list.get(i2).setSelect(true);
                        ((ImageView) adapter.getViewByPosition(recycler, position, R.id.item_select)).setVisibility(View.VISIBLE);
                    }
                }
            }

        }
        // Joins the labels of the selected rows in list order. For example, with rows A and C
        // selected this gives "A,C," and the trim below leaves "A,C".
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                code = code + list.get(i).getDictLabel() + ",";
            }
        }
        // With nothing selected, code stays empty and nothing is cut.
        int len = code.length();
        if (len > 0) {
            code = code.substring(0, len - 1);
        }
    }
}
