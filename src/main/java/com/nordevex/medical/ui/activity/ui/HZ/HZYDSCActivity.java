/*
 * Shows a paged two-column grid of pharmacies of one kind, online or offline, and lets the user
 * open a third-party map app to reach a listed pharmacy. The kind is held in the types field (0
 * online, 1 offline). The tab bar and the two text buttons both set it, pass it to the adapter and
 * reload page 1. Requests go through the presenter, which asks setPublicInterfaceData for
 * parameters by request id and reports back to onPublicInterfaceSuccess or onPublicInterfaceError.
 * Id 1028 replaces the list and id 1004 appends the next page; the list field backs the adapter,
 * so a click position indexes it directly in daohang.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.YDListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.OrderAdapter;
import com.nordevex.medical.ui.adapter.yh.YDSCAdapter1;
import com.nordevex.medical.ui.dialog.MenuDialog;
import com.nordevex.medical.ui.fragment.userFragment.OrderFragment;
import com.nordevex.medical.utils.GPSUtils;
import com.nordevex.medical.utils.MapUtils;
import com.nordevex.medical.utils.TabEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HZYDSCActivity extends MyActivity implements PublicInterfaceView {

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }
    @BindView(R.id.tv_xiangshang)
    TextView tvXiangshang;
    @BindView(R.id.tv_xianxia)
    TextView tvXianxia;
    @BindView(R.id.order_recycler)
    RecyclerView orderRecycler;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    private OrderAdapter orderAdapter;
    @BindView(R.id.tab_layout1)
    CommonTabLayout tabLayout1;
    /**
     * Tab labels for online and offline pharmacies; a tab's index equals the types value it
     * selects.
     */
    private String[] titles = {"线上药店", "线下药店"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private PublicInterfaceePresenetr presenetr;
    private YDSCAdapter1 ydscAdapter1;
    /**
     * Every pharmacy loaded so far; replaced on a 1028 reply, grown on a 1004 reply, and the same
     * instance is handed to the adapter so click positions match its indexes.
     */
    private List<YDListBean.MedicalListBean> list;
    /**
     * Kind of pharmacy shown and requested, 0 online and 1 offline; sent as the "type" parameter
     * and checked on item click.
     */
    private int types = 0;
    /**
     * Destination set by daohang from the clicked pharmacy's coordinate string and read by
     * toBaidu, toGaodeNavi and toTencent.
     */
    private String shoplat;
    private String shoplng;
    /**
     * Intent extra "type": "xs" starts on the first tab and any other value on the second;
     * initData calls equals on it.
     */
    private String type;

    @Override
    protected void initView() {
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i]));
        }
        tabLayout1.setTabData(mTabEntities);
        type = getIntent().getStringExtra("type");
        presenetr = new PublicInterfaceePresenetr(this);
        // First load uses id 1028, so the reply replaces the list, with whatever types holds at
        // this moment.
        presenetr.getPostRequest(getActivity(), ServerUrl.getMedicalList, 1028);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzydsc;
    }

    @Override
    protected void initData() {
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh header after one second, whether or not the reload has
                // answered yet.
                refreshLayout.finishRefresh(1000);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // Raised before the request so setPublicInterfaceData sends the next page; if page
                // 2 fails, onPublicInterfaceError drops it back to 1 so the next pull asks for
                // page 2 again.
                pageNo++;
                presenetr.getPostRequest(getActivity(), ServerUrl.getMedicalList, 1004);

            }
        });
        orderRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        ydscAdapter1 = new YDSCAdapter1(getActivity(), types);
        orderRecycler.setAdapter(ydscAdapter1);
        ydscAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a whole item navigates only when offline pharmacies are shown;
                // otherwise it only shows a "not yet open" toast.
                if (types == 1) {
                    daohang(position);
                } else {
                    ToastUtils.show("暂未开放");
                }

            }
        });
        ydscAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tv_name5 child view navigates whichever kind is shown.
                if (view.getId() == R.id.tv_name5) {
                    daohang(position);
                }
            }
        });

        // The select listener is registered below, so choosing the initial tab here does not
        // trigger a reload. The non-"xs" branch switches only the adapter to 1; the types field is
        // left as it is.
        if (type.equals("xs")) {
            tabLayout1.setCurrentTab(0);
        } else {
            tabLayout1.setCurrentTab(1);
            ydscAdapter1.setTypes(1);
        }
        tabLayout1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Second tab means offline (1), any other means online (0); the grid then reloads
                // from page 1.
                if (position == 1) {
                    types = 1;
                } else {
                    types = 0;
                }
                ydscAdapter1.setTypes(types);
                getData();
            }
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Splits the pharmacy's coordinate on a comma, putting the second part in shoplat and the
     * first in shoplng: "116.40,39.90" gives shoplat "39.90" and shoplng "116.40". A string with
     * fewer than two parts throws.
     */
    private void daohang(int position) {
        String medicalCoordinate = list.get(position).getMedicalCoordinate();
        String[] split = medicalCoordinate.split(",");
        shoplat = split[1];
        shoplng = split[0];

        // Each entry from MapUtils.hasMap is matched by package-name substring to a menu label;
        // entries matching none of the three are skipped.
        List<String> hasMap = MapUtils.hasMap(HZYDSCActivity.this);
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < hasMap.size(); i++) {
            if (hasMap.get(i).contains("com.autonavi.minimap")) {                stringList.add("高德地图");
            } else if (hasMap.get(i).contains("com.baidu.BaiduMap")) {
                stringList.add("百度地图");
            } else if (hasMap.get(i).contains("com.tencent.map")) {
                stringList.add("腾讯地图");
            }

        }
        // With no supported map app found, the user gets a toast and no dialog opens.
        if (stringList.size() == 0) {
            ToastUtils.show("您的手机未安装第三方地图工具，无法导航");
            return;
        }
        new MenuDialog.Builder(HZYDSCActivity.this)
                .setList(stringList)
                //设置点击
                .setListener(new MenuDialog.OnListener<String>() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, String string) {
                        // Dispatch is by label text, so these strings must match the labels added
                        // above.
                        if ("高德地图".equals(string)) {
                            toGaodeNavi(HZYDSCActivity.this);
                        } else if ("百度地图".equals(string)) {
                            toBaidu(HZYDSCActivity.this);
                        } else if ("腾讯地图".equals(string)) {
                            toTencent(HZYDSCActivity.this);
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    /**
     * Resets paging and uses id 1028 so the reply replaces the list instead of appending to it.
     */
    private void getData() {
        pageNo = 1;
        presenetr.getPostRequest(getActivity(), ServerUrl.getMedicalList, 1028);
    }

    /**
     * Current page number, shared by refresh, load-more and the load-more error rollback.
     */
    int pageNo = 1;

    @Override
    public Map<String, Object> setPublicInterfaceData(int id) {
        Map<String, Object> params = new HashMap<>();
        switch (id) {
            case 1004:
            case 1028:
                params.put("userId", userBean().getUserId());
                params.put("type", types);//类型 0线上 1线下
                params.put("pageSize", "10");
                params.put("pageNo", pageNo);
                params.put("sort", "3");
                break;
            default:
                return null;
        }
        return params;
    }

    @Override
    public void onPublicInterfaceError(String result, int id) {
        // Only a failed load-more undoes the page increment and shows a toast; a failed 1028
        // leaves the list and grid as they were.
        if (id == 1004) {
            pageNo--;
            ToastUtils.show("加载失败");
        }
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int id) {
        switch (id) {
            case 1004:
                // A next page is appended only if it has entries; an empty page leaves the grid
                // unchanged. The list is created here if no first page ever arrived.
                YDListBean bean = GsonUtils.getPerson(result, YDListBean.class);
                if (bean != null) {
                    List<YDListBean.MedicalListBean> list1 = bean.getMedicalList();
                    if (list1 != null && list1.size() > 0) {
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        list.addAll(list1);
                        ydscAdapter1.setNewData(list);
                    }
                }
                break;
            case 1028:
                bean = GsonUtils.getPerson(result, YDListBean.class);
                if (bean != null) {
                    // A null list becomes an empty one, so the adapter and daohang always get a
                    // list; showComplete runs only when entries came back.
                    list = bean.getMedicalList();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    if (list != null && list.size() > 0) {
                        showComplete();
                    }
                    ydscAdapter1.setNewData(list);
                }
                break;
        }

    }

    public void toBaidu(Context context) {
        // Parses both strings as doubles, which throws on non-numeric text, converts them with
        // GPSUtils and puts the two returned values into the geocoder URI.
        double[] doubles = GPSUtils.gcj02_To_Bd09(Double.parseDouble(shoplat),
                Double.parseDouble(shoplng));
        context.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse("baidumap://map/geocoder?location=" + doubles[0] + "," + doubles[1])));

    }

    public void toGaodeNavi(Context context) {
        // Route URI with an empty start, so the map app starts from the user's own location and
        // ends at shoplat/shoplng.
        context.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse("androidamap://route?sourceApplication=appName&slat=&slon=&sname=我的位置&dlat=" + shoplat + "&dlon=" + shoplng + "&dname=目的地&dev=0&t=2")));
    }

    public void toTencent(Context context) {
        // Driving route with an empty start and tocoord in lat,lng order.
        context.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=&to=目的地&tocoord=" + shoplat + "," + shoplng + "&policy=0&referer=appName")));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate; it looks views up in the window's decor view, so the
        // layout must already be set.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_xiangshang, R.id.tv_xianxia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Highlights the pressed button, dims the other, switches the kind and reloads from
            // page 1.
            case R.id.tv_xiangshang:
                tvXiangshang.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_yaodian));
                tvXianxia.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_yaodian2));
                types = 0;
                ydscAdapter1.setTypes(types);
                getData();
                break;
            case R.id.tv_xianxia:
                tvXiangshang.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_yaodian2));
                tvXianxia.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_yaodian));
                types = 1;
                ydscAdapter1.setTypes(types);
                getData();
                break;
        }
    }
}
