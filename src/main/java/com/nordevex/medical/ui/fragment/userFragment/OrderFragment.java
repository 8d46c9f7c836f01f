/*
 * Shows a user's medicine statistics list and a paged two-column grid of pharmacies that switches
 * between an online set (types 0) and an offline set (types 1). Requests go out through the
 * presenter with a request code: 1083 for statistics, 1028 for the first pharmacy page and 1004
 * for each further page. The same codes select the parameters in setPublicInterfaceData and the
 * handling in the success and error callbacks. The fields types, pageNo and list carry state
 * between those calls. Offline rows start navigation in a map app chosen from those installed,
 * using coordinates that daohang stores for the three launch methods.
 */
package com.nordevex.medical.ui.fragment.userFragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.YDListBean;
import com.nordevex.medical.bean.yytjtBean;
import com.nordevex.medical.common.MyLazyFragment;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.activity.CopyActivity;
import com.nordevex.medical.ui.activity.WebActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZJTCYActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZYDSCActivity;
import com.nordevex.medical.ui.adapter.yh.OrderAdapter;
import com.nordevex.medical.ui.adapter.yh.YDSCAdapter1;
import com.nordevex.medical.ui.adapter.yh.YDTJAdapter;
import com.nordevex.medical.ui.dialog.MenuDialog;
import com.nordevex.medical.utils.GPSUtils;
import com.nordevex.medical.utils.MapUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OrderFragment extends MyLazyFragment<CopyActivity> implements PublicInterfaceView {
    @BindView(R.id.order_recycler)
    RecyclerView orderRecycler;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_xiangshang)
    TextView tvXiangshang;
    @BindView(R.id.tv_xianxia)
    TextView tvXianxia;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_xsgy)
    TextView llXsgy;
    @BindView(R.id.ll_xxgy)
    TextView llXxgy;
    @BindView(R.id.iv_gyzs)
    ImageView ivGyzs;
    private PublicInterfaceePresenetr presenetr;
    private OrderAdapter orderAdapter;
    private YDTJAdapter ydtjAdapter;
    private YDSCAdapter1 ydscAdapter1;
    /**
     * Rows shown by ydscAdapter1; click positions from the adapter index straight into it, so it
     * must stay the same list the adapter was last given.
     */
    private List<YDListBean.MedicalListBean> list;
    private Intent intent;
    private yytjtBean yytjtBean;
    /**
     * Filled by daohang just before the map menu opens and read later by toBaidu, toGaodeNavi and
     * toTencent when an entry is picked.
     */
    private String shoplng, shoplat;

    private String[] titles = new String[]{
            "线上药店",
            "线下药店"
    };
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        // Both first requests go out with the field defaults, types 0 and pageNo 1, so the grid
        // opens on page 1 of the online set.
        presenetr.getPostRequest(getActivity(), ServerUrl.getUserDrugStatistics, 1083);
        presenetr.getPostRequest(getActivity(), ServerUrl.getMedicalList, 1028);

        // Asks for fine and coarse location under request code 300; both result callbacks only
        // call super, so nothing here changes on grant or denial.
        EasyPermission.build()
                .mRequestCode(300)
                .mPerms(Manifest.permission.ACCESS_FINE_LOCATION)
                .mPerms(Manifest.permission.ACCESS_COARSE_LOCATION)
                .mAlertInfo(new PermissionAlertInfo("健康点需要申请位置权限", "健康点需要申请当前定位权限，来获取你的精准位置，方便你找到最近的药店。"))
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);

                    }
                }).requestPermission();

    }

    @Override
    protected void initData() {


        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        ydtjAdapter = new YDTJAdapter(getActivity());
        recycler.setAdapter(ydtjAdapter);
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header closes after a fixed 1000 ms whether or not the reload has answered;
                // getData then resets to page 1.
                refreshLayout.finishRefresh(1000);
                getData();

            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // The page is raised before the request so setPublicInterfaceData sends the new
                // number; onPublicInterfaceError lowers it again if code 1004 fails.
                pageNo = pageNo + 1;
                presenetr.getPostRequest(getActivity(), ServerUrl.getMedicalList, 1004);

            }
        });

        orderRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter starts with the current types and is kept in step through setTypes whenever
        // the tabs switch.
        ydscAdapter1 = new YDSCAdapter1(getActivity(), types);
        orderRecycler.setAdapter(ydscAdapter1);
        ydscAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Offline rows (types 1) start navigation, and online rows open the row's address
                // URL in WebActivity.
                if (types == 1) {
                    daohang(position);
                } else {
                    intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("title", "线上药店");
                    intent.putExtra("url", list.get(position).getAddressUrl() + "");
                    startActivity(intent);
                }
            }
        });
        ydscAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_name5) {
                    daohang(position);
                }
            }
        });
    }

    private void daohang(int position) {
        // The coordinate is read as "longitude,latitude": for "116.4,39.9", shoplng is "116.4" and
        // shoplat is "39.9"; a value with no comma makes split[1] throw.
        String[] split = list.get(position).getMedicalCoordinate().split(",");
        shoplat = split[1];
        shoplng = split[0];
        List<String> strings = MapUtils.hasMap(getContext());
        List<String> items = new ArrayList<>();
        int size1 = strings.size();

        // Turns each installed map package returned by MapUtils.hasMap into a menu label, keeping
        // the order of that list and skipping packages it does not recognise.
        for (int i = 0; i < size1; i++) {
            //判断地图
            if (strings.get(i).contains("com.autonavi.minimap")) {
                items.add("高德地图");
            } else if (strings.get(i).contains("com.baidu.BaiduMap")) {
                items.add("百度地图");

            } else if (strings.get(i).contains("com.tencent.map")) {
                items.add("腾讯地图");
            }

        }
        // With no recognised map app, a toast is shown and no menu opens.
        if (items.size() == 0) {

            ToastUtils.show("您的手机未安装第三方地图工具，无法导航");
            return;
        }
        new MenuDialog.Builder(getActivity())
                .setList(items)
                .setListener(new MenuDialog.OnListener<String>() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, String string) {
                        // The choice is matched on the label text, so these strings must equal the
                        // ones added to items above.
                        if ("高德地图".equals(string)) {
                            toGaodeNavi(getContext());
                        } else if ("百度地图".equals(string)) {
                            toBaidu(getContext());
                        } else if ("腾讯地图".equals(string)) {
                            toTencent(getContext());

                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();

    }

    private String type = "xs";
    /**
     * 0 selects online pharmacies and 1 offline ones; sent as the type parameter and passed to
     * ydscAdapter1.
     */
    private int types = 0;
    int pageNo = 1;

    //    初始化数据
    private void getData() {
        // Page 1 goes with code 1028, whose success branch replaces the list rather than appending
        // to it.
        pageNo = 1;

        presenetr.getPostRequest(getActivity(), ServerUrl.getMedicalList, 1028);


    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        Intent intent1 = new Intent(getContext(), HZJTCYActivity.class);
        intent1.putExtra("type", "5");
        startActivity(intent1);
    }

    //重写此方法并返回 false 即不需要对状态栏进行着色
    @Override
    public boolean isStatusBarEnabled() {
        // Inverts the base class setting rather than returning a fixed value.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean statusBarDarkFont() {
        return !super.statusBarDarkFont();
    }

    @OnClick({R.id.ll_xsgy, R.id.ll_xxgy, R.id.tv_xiangshang, R.id.tv_xianxia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_xsgy:
                intent = new Intent(getContext(), HZYDSCActivity.class);
                intent.putExtra("type", "xs");
                startActivity(intent);
                break;
            case R.id.ll_xxgy:
                intent = new Intent(getContext(), HZJTCYActivity.class);
                intent.putExtra("type", "5");
                startActivity(intent);
                break;
            case R.id.tv_xiangshang:
                // Swaps the two tab backgrounds, then sets types before getData, because
                // setPublicInterfaceData reads types when the request is built.
                Drawable teploate3 = getResources().getDrawable(R.drawable.btn_yaodian);
                tvXiangshang.setBackgroundDrawable(teploate3);
                Drawable teploate4 = getResources().getDrawable(R.drawable.btn_yaodian2);
                tvXianxia.setBackgroundDrawable(teploate4);
                types = 0;
                ydscAdapter1.setTypes(types);
                getData();
                break;
            case R.id.tv_xianxia:
                Drawable teploate5 = getResources().getDrawable(R.drawable.btn_yaodian2);
                tvXiangshang.setBackgroundDrawable(teploate5);
                Drawable teploate6 = getResources().getDrawable(R.drawable.btn_yaodian);
                tvXianxia.setBackgroundDrawable(teploate6);
                types = 1;
                ydscAdapter1.setTypes(types);

                getData();

                break;
        }
    }


    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        // Code 1083 sends only userId; 1028 and 1004 share the paging fields and differ only in
        // pageNo, which is 1 for 1028 and, after two load-mores, 3 for 1004; any other code gets
        // null.
        Map<String, Object> map = new HashMap<>();
        switch (requestCode) {
            case 1083:
                map.put("userId", userBean().getUserId());
                return map;
            case 1028:
            case 1004:
                map.put("userId", userBean().getUserId());
                map.put("type",types);//0线上，1线下
                map.put("pageSize", "10");
                map.put("pageNo", pageNo);
                map.put("sort", "3");
                return map;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int requestCode) {
        switch (requestCode) {
            case 1083:
                // An absent or empty statistics list shows the ivGyzs image in place of the list;
                // otherwise the image is hidden and the rows go to ydtjAdapter.
                yytjtBean = GsonUtils.getPerson(data, yytjtBean.class);
                if (yytjtBean != null) {
                    if (yytjtBean.getDrugStatisticsList() != null && yytjtBean.getDrugStatisticsList().size() > 0) {
                        ivGyzs.setVisibility(View.GONE);
                        ydtjAdapter.setNewData(yytjtBean.getDrugStatisticsList());
                    } else ivGyzs.setVisibility(View.VISIBLE);
                } else ivGyzs.setVisibility(View.VISIBLE);

                break;
            case 1004:
                // A later page is appended to the existing list; an empty or unparsable page
                // leaves the list and the adapter untouched.
                YDListBean ydListBean2 = GsonUtils.getPerson(data, YDListBean.class);
                if (ydListBean2 != null) {
                    List<YDListBean.MedicalListBean> list1 = ydListBean2.getMedicalList();
                    if (list1 != null && list1.size() > 0) {
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        list.addAll(list1);
                        ydscAdapter1.setNewData(list);
                    }
                }
                break;
            // 1028 is page 1 and replaces the list field and the adapter rows, using an empty
            // list when none arrives.
            case 1028:
                YDListBean ydListBean = GsonUtils.getPerson(data, YDListBean.class);
                list = null;
                if (ydListBean != null) {
                    list = ydListBean.getMedicalList();
                    // showComplete is called only when page 1 has at least one row.
                    if (list != null && list.size() > 0) {
                        showComplete();
                    }
                }
                if (list == null) {
                    list = new ArrayList<>();
                }
                ydscAdapter1.setNewData(list);

                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String data, int requestCode) {
        // Undoing the increment lets the next load-more ask for the same page again; a failed 1028
        // leaves pageNo alone.
        if (requestCode == 1004 && pageNo > 1) {
            pageNo = pageNo - 1;
        }
    }

    public void toBaidu(Context context) {
        // The shop point is passed latitude first to the conversion, and elements 0 and 1 of the
        // result fill the location parameter in that order.
        double[] gaodeToBaidu = GPSUtils.gcj02_To_Bd09(Double.parseDouble(shoplat), Double.parseDouble(shoplng));

        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("baidumap://map/geocoder?location=" + gaodeToBaidu[0] + "," + gaodeToBaidu[1])));
    }


    public void toGaodeNavi(Context context) {
        // The start coordinates are left empty with the start name set, and the destination takes
        // shoplat and shoplng from the last daohang call.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("androidamap://route?sourceApplication=appName" + "&slat=&" + "slon=&" + "sname=我的位置" + "&dlat=" + shoplat + "&dlon=" + shoplng + "&dname=目的地&" + "dev=0" + "&t=2")));
    }

    public void toTencent(Context context) {

        // Plans a driving route with an empty start and the shop as the destination, given as
        // latitude then longitude.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("qqmap://map/routeplan?type=drive" + "&from=" + "" + "&" + "fromcoord=" + "" + "&to=" + "目的地" + "&tocoord=" + shoplat + "," + shoplng + "&" + "policy=0" + "&referer=appName")));
    }
}
