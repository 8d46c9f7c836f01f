/*
 * Lets the user pick diseases or a department from a server-loaded list and hands the choice back
 * to the calling screen. The "type" extra picks the mode: "jb" loads disease names and allows up
 * to three picks, and any other value loads a dictionary list with a single pick. Each request
 * goes through the presenter with a numeric tag. The presenter asks setPublicInterfaceData for
 * that tag's body and delivers the reply to onPublicInterfaceSuccess, which fills the shared list
 * the adapter shows. Row taps set flags on those list beans and rebuild code, which tv_next
 * returns as a result together with type and keshi.
 */
package com.nordevex.medical.ui.activity.ui.YD;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.nordevex.medical.bean.JBList;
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

public class HospitalListActivity1 extends MyActivity implements PublicInterfaceView, BaseQuickAdapter.OnItemClickListener {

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
    /**
     * Rows the adapter shows. The select flag on each bean is the only record of what is picked,
     * so onItemClick must read the same beans the adapter holds.
     */
    private List<YYListBean1.DictListBean> list = new ArrayList<>();
    /**
     * Screen mode taken from the intent; every branch calls equals on it, so the caller must
     * always pass "type".
     */
    private String type;

    private PublicInterfaceePresenetr presenetr;
    /**
     * Last dictionary reply kept whole, so the search filter always starts from the full list
     * instead of narrowing an earlier filtered result.
     */
    private YYListBean1 yyListBean;
    private String keshi = "";
    private XZYYAdapter1 xzyyAdapter1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospital_list;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        type = getIntent().getStringExtra("type");
        if (type.equals("jb")) {
            setTitle("选择疾病");
            etSearch.setHint("请输入疾病名称");
            // keshi is read only in "jb" mode ("" when the caller passes none: every disease).
            // Otherwise it keeps "", so requests 1020 and 1078 send an empty department.
            keshi = getIntent().getExtras().getString("keshi", "");
            presenetr.getPostRequest(getActivity(), ServerUrl.getDiseaseInfoList, 1078);
        } else {
            setTitle("选择科室");
            etSearch.setHint("请输入科室名称");
            presenetr.getPostRequest(getActivity(), ServerUrl.getDictListByKeyCode, 1009);
        }


    }


    @Override
    protected void initData() {

        //recyclerView
        xzyyAdapter1 = new XZYYAdapter1(HospitalListActivity1.this);
        recycler.setAdapter(xzyyAdapter1);
        xzyyAdapter1.setOnItemClickListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        //smartrefresh
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the pull animation after 1000 ms whether or not the reply has come back.
                refreshLayout.finishRefresh(1000);
                getData();
            }
        });

        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {


            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // Each load-more pull raises the page and posts tag 1020 to the hospital list; the
                // reply goes through the same success branch and replaces the rows rather than
                // appending to them.
                pageNo++;
                presenetr.getPostRequest(getActivity(), ServerUrl.getHospitalList, 1020);

            }
        });


    }

    /**
     * Starts at 1; load-more raises it and getData puts it back to 1.
     */
    int pageNo = 1;

    /**
     * Re-runs the first request of the current mode after a pull-to-refresh, so the rows are
     * replaced by a fresh first load.
     */
    private void getData() {
        pageNo = 1;
        if (type.equals("jb")) {
            presenetr.getPostRequest(getActivity(), ServerUrl.getDiseaseInfoList, 1078);
        } else {
            presenetr.getPostRequest(getActivity(), ServerUrl.getDictListByKeyCode, 1009);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int tag) {


        Map<String, Object> map = new HashMap<>();
        // Builds the POST body for a tag, and unknown tags return null. For 1009 the keyCode
        // follows type ("ks", "zw" or "jb"), and any other type sends an empty map.
        switch (tag) {
            case 1009:
                if (type.equals("ks")) {
                    map.put("keyCode", "department");
                } else if (type.equals("zw")) {
                    map.put("keyCode", "job");
                } else if (type.equals("jb")) {
                    map.put("keyCode", "disease");
                }
                break;
            case 1020:
                map.put("department", "" + keshi);
                map.put("userId", "" + userBean().getUserId());
                map.put("hospitalAttribute", "医院");
                // Both arms of the ternary give the trimmed search text, e.g. "  flu " is sent as
                // "flu".
                map.put("diseaseName", "" + (etSearch.getText().toString().trim().equals("") ? "" :
                        etSearch.getText().toString().trim()));
                break;
            case 1078:

                // The disease list is narrowed only by the department from the intent; the search
                // text is not sent with this tag.
                map.put("department", "" + keshi);
                map.put("diseaseName", "");//疾病
                break;
            default:
                return null;
        }
        return map;
    }

    /**
     * Picked label or labels; null until the first tap, which TextUtils.isEmpty treats as empty.
     */
    private String code;

    @Override
    public void onPublicInterfaceSuccess(String data, int tag) {
        if (tag == 1009 || tag == 1020 || tag == 1078) {
            // Tags 1009, 1020 and 1078 share one parser chosen by mode: in "jb" mode the reply is
            // read as JBList, otherwise as YYListBean1.
            if (type.equals("jb")) {
                JBList jbList = GsonUtils.getPerson(data, JBList.class);
                // Clears in place, so the list object handed to the adapter stays the same; if
                // parsing yields null the rows are emptied but the adapter is not told.
                list.clear();
                if (jbList != null) {
                    for (int i = 0; i < jbList.getDiseaseInfo().size(); i++) {
                        YYListBean1.DictListBean dictListBean = new YYListBean1.DictListBean();
                        dictListBean.setDictLabel(jbList.getDiseaseInfo().get(i));
                        list.add(dictListBean);
                    }
                    xzyyAdapter1.setNewData(list);
                }
            } else {
                yyListBean = GsonUtils.getPerson(data, YYListBean1.class);
                // list now points at the parsed beans, the same ones the adapter holds, so taps
                // mark the rows that are shown.
                list = yyListBean.getDictList();
                xzyyAdapter1.setNewData(yyListBean.getDictList());

            }
        }

    }

    @Override
    public void onPublicInterfaceError(String data, int tag) {

    }


    @OnClick({R.id.tv_ss, R.id.tv_next, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ss:
                // In "jb" mode the search button sends tag 1020 to the disease-info endpoint;
                // otherwise the loaded department list is filtered by the search text.
                if (type.equals("jb")) {
                    presenetr.getPostRequest(getActivity(), ServerUrl.getDiseaseInfoList, 1020);
                } else if (yyListBean != null && yyListBean.getDictList() != null) {
                    // A blank key matches every label, because contains("") is true.
                    String key = etSearch.getText().toString().trim();
                    List<YYListBean1.DictListBean> found = new ArrayList<>();
                    for (YYListBean1.DictListBean bean : yyListBean.getDictList()) {
                        if (bean.getDictLabel() != null && bean.getDictLabel().contains(key)) {
                            found.add(bean);
                        }
                    }
                    // The filtered list replaces list, so positions from later taps index into the
                    // filtered rows.
                    list = found;
                    xzyyAdapter1.setNewData(list);
                }
                break;
            case R.id.tv_next:
                // Returns only when something is picked: code goes back as "hosname", plus type as
                // "type" and keshi as "ks".
                if (!TextUtils.isEmpty(code)) {
                    Intent intent = new Intent();
                    intent.putExtra("hosname", code);
                    intent.putExtra("type", type);
                    intent.putExtra("ks", keshi);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Only "ks" gets the department message; every other mode gets the disease
                    // one.
                    if (type.equals("ks")) {
                        toast("至少选择一个科室");
                    } else {
                        toast("至少选择一种疾病类型");
                    }
                }
                break;
            // Tapping the search box does nothing here.
            case R.id.et_search:
                break;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (type.equals("jb")) {
            code = "";
            // Counts the picks made before this tap so the three-item cap can be enforced.
            int sl = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect()) {
                    sl++;
                }
            }
            // At the cap a tap can only remove: a picked row is cleared, an unpicked one stays
            // unpicked, and the limit toast shows either way.
            if (sl >= 3) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        if (i == position) {
                            list.get(i).setSelect(false);
                            ImageView item_select = (ImageView) adapter.getViewByPosition(recycler, position, R.id.item_select);
                            item_select.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                ToastUtils.show("最多只能选三种");

            } else {


                // Below the cap the tapped row flips. For example, with two picked, tapping a
                // third makes three, and the next tap on a new row lands in the cap branch.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        if (i == position) {
                            list.get(i).setSelect(false);
                            ImageView item_select = (ImageView) adapter.getViewByPosition(recycler, position, R.id.item_select);
                            item_select.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (i == position) {
                            list.get(i).setSelect(true);
                            ImageView item_select = (ImageView) adapter.getViewByPosition(recycler, position, R.id.item_select);
                            item_select.setVisibility(View.VISIBLE);
                        }

                    }
                }


            }
            //遍历所有被点击过的item，并且取出其中的code，以“，”隔开

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect()) {
                    code += list.get(i).getDictLabel() + ",";
                }
            }
            // 去除末尾的“，”
            int length = code.length();
            // Example: picks "A" and "C" build "A,C," which is cut to "A,C"; with no picks code
            // stays "".
            if (length > 0) {
                code = code.substring(0, length - 1);
            }
        } else {
            // Single pick: the tapped row is set and its label becomes code, and every other row
            // is cleared.
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.get(i).setSelect(true);
                    ImageView item_select = (ImageView) adapter.getViewByPosition(recycler, position, R.id.item_select);
                    item_select.setVisibility(View.VISIBLE);
                    code = list.get(i).getDictLabel();
                } else {
                    list.get(i).setSelect(false);
                    ImageView item_select = (ImageView) adapter.getViewByPosition(recycler, i, R.id.item_select);
                    // Rows scrolled off screen have no view, so notifyItemChanged makes the
                    // adapter redraw them from the cleared flag.
                    if (item_select != null) {
                        item_select.setVisibility(View.INVISIBLE);
                    } else {
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }
}
