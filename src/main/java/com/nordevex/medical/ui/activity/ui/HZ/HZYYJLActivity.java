/*
 * Shows the signed-in user's reservation records as a paged list and lets the user navigate to a
 * record's hospital with an installed map app. postlistdate fetches one page for the current
 * pageNum and either replaces or extends beanlist, the list the adapter displays; refresh, resume
 * and load-more only set pageNum before calling it. Tapping a row or its ll_dh child calls
 * daohang, which stores the parsed coordinates in shoplat and shoplng, so the toBaidu, toGaodeNavi
 * and toTencent methods must run after it. The swipe menu creator adds a right-side delete item,
 * and its listener confirms deletion through delectitem, which reloads the list on success.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.YYHZListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.CFYPDelListBeanApi;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.http.response.JCYYListBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSKCFNewActivity;
import com.nordevex.medical.ui.adapter.jtys.JTYSHLXQListAdapter;
import com.nordevex.medical.ui.dialog.MenuDialog;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.utils.GPSUtils;
import com.nordevex.medical.utils.L;
import com.nordevex.medical.utils.MapUtils;
import com.nordevex.medical.widget.CFListSwipeMenuAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.myrecyclerview.SwipeItemClickListener;
import com.umeng.myrecyclerview.SwipeMenu;
import com.umeng.myrecyclerview.SwipeMenuBridge;
import com.umeng.myrecyclerview.SwipeMenuCreator;
import com.umeng.myrecyclerview.SwipeMenuItem;
import com.umeng.myrecyclerview.SwipeMenuItemClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的预约
 */
public final class HZYYJLActivity extends MyActivity implements SwipeItemClickListener {
    /**
     * pageNum is 1-based, and pageCount is derived from the last response's total, so it stays 0
     * until a response arrives.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private RecyclerView recycler;
    private JTYSHLXQListAdapter jtysHomeListAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    private String autoPrescription = "";
    private List<YYHZListBean.RowsBean> beanlist;
    private String shoplat, shoplng, name;
    private YYHZListBean data;
    private LinearLayout tv_addyp;
    private JCYYListBean jcyyListBean;
    private PublicInterfaceePresenetr presenetr;
    private int pageCount;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_jtys_hlxqlist;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    // 侧滑删除菜单创建器。
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // One item with a fixed width of 200 and full row height is added, so the swiped row
            // exposes a single delete action.
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_button)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(200)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。

        }
    };

    // RecyclerView的Item的Menu点击监听。
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();

            // 左侧还是右侧菜单：
            int direction = menuBridge.getDirection();
            // 菜单所在Item的Position：
            int menuPosition = menuBridge.getAdapterPosition();
            int position = menuBridge.getPosition();

            // Only direction -1 opens the confirmation dialog; any other direction just closes the
            // menu.
            if (direction == -1) {
                new MessageDialog.Builder(getActivity())
                        .setTitle("")
                        .setMessage("是否确定删除？")
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // menuPosition is the adapter position and is used directly as an
                                // index into beanlist, so the row and the list must still line up
                                // when the user confirms; that row's id is what the server
                                // deletes.
                                delectitem(beanlist.get(menuPosition).getId(), menuPosition);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
            }
        }
    };
    private CFListSwipeMenuAdapter mAdapter;

    @Override
    protected void initView() {
        setTitle("我的预约");
        recycler = findViewById(R.id.recycler);

        smartRefreshLayout = findViewById(R.id.smartrefresh);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(1000) ends the refresh animation after a fixed second, independent
                // of when the request returns.
                refreshLayout.finishRefresh(1000);
                // Resetting to page 1 makes postlistdate replace beanlist instead of appending to
                // it.
                pageNum = 1;
                postlistdate();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // Stops once pageNum reaches pageCount, and while pageCount is still 0.
                if (pageNum >= pageCount) {
                    return;
                }
                // pageNum is advanced before the request is sent; if the request fails, onError
                // steps it back.
                pageNum++;
                postlistdate();
            }
        });


        // beanlist is the one list shared by the adapter, the click handlers and postlistdate; the
        // adapter is handed this same instance, so rows are indexed by the same positions.
        beanlist = new ArrayList<>();

        recycler.setLayoutManager(new LinearLayoutManager(this));
        jtysHomeListAdapter = new JTYSHLXQListAdapter(getActivity(),"hz");
        recycler.setAdapter(jtysHomeListAdapter);
        jtysHomeListAdapter.setNewData(beanlist);

        // Tapping a row and tapping its ll_dh child both start navigation to that row's hospital.
        jtysHomeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                daohang(beanlist.get(position).getHospitalLocation(), beanlist.get(position).getHospitalAddress());
            }
        });
        jtysHomeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.ll_dh){
                    daohang(beanlist.get(position).getHospitalLocation(), beanlist.get(position).getHospitalAddress());
                }
            }
        });


    }

    /**
     * Splits the location into shoplng and shoplat, then offers only the map apps that are
     * installed. A location without a comma only shows a toast.
     */
    private void daohang(String longlat, String name) {
        // 坐标格式为 "经度,纬度"
        String[] split = longlat.split(",");
        // Example: "120.5,30.2" splits into two parts and continues; a string with no comma yields
        // one part and stops here with a toast.
        if (split.length < 2) {
            ToastUtils.show("无法获取医院位置，无法导航");
            return;
        }
        // The first part becomes the longitude and the second the latitude, both kept as strings
        // in fields because the map launchers read them later instead of taking them as arguments.
        shoplat = split[1];
        shoplng = split[0];
        // hasMap supplies installed package names; each is checked against three known map package
        // names and mapped to a display label, and packages matching none are dropped.
        List<String> maplist = MapUtils.hasMap(this);
        List<String> maplistname = new ArrayList<>();
        for (int i = 0; i < maplist.size(); i++) {
            if (maplist.get(i).contains("com.autonavi.minimap")) {
                maplistname.add("高德地图");
            } else if (maplist.get(i).contains("com.baidu.BaiduMap")) {
                maplistname.add("百度地图");
            }
            //腾讯地图
            else if (maplist.get(i).contains("com.tencent.map")) {
                maplistname.add("腾讯地图");
            }
        }
        if (maplistname.size() == 0) {
            ToastUtils.show("您的手机未安装第三方地图工具，无法导航");
        } else {
            new MenuDialog.Builder(this)
                    // 菜单列表
                    .setList(maplistname)
                    .setListener(new MenuDialog.OnListener<String>() {

                        @Override
                        public void onSelected(BaseDialog dialog, int position, String menuname) {
                            // The choice is dispatched by label text, so these strings must match
                            // the labels added above.
                            if ("高德地图".equals(menuname)) {
                                toGaodeNavi(getActivity(), name);
                            } else if ("百度地图".equals(menuname)) {
                                toBaidu(getActivity(), name);
                            } else if ("腾讯地图".equals(menuname)) {
                                toTencent(getActivity(), name);
                            }
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .show();
        }
    }

    public void toBaidu(Context context, String name) {
        // Parsing throws NumberFormatException if either stored string is not numeric; the pair is
        // converted with gcj02_To_Bd09 and the two results go into the location parameter in the
        // order the converter returns them.
        double[] doubles = GPSUtils.gcj02_To_Bd09(Double.parseDouble(shoplat), Double.parseDouble(shoplng));
        Intent intent_map = new Intent(Intent.ACTION_VIEW,
                Uri.parse("baidumap://map/geocoder?location=" + doubles[0] +"," + doubles[1]));
        context.startActivity(intent_map);
    }

    public void toGaodeNavi(Context context, String name) {
        // The route's origin coordinates are left empty with a fixed origin label, and the
        // destination is the stored latitude and longitude plus the hospital name, concatenated
        // into the URI without encoding.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("androidamap://route?sourceApplication=appName&slat=&slon=&sname=我的位置&dlat="
                        + shoplat + "&dlon=" + shoplng + "&dname="+name+"&dev=0&t=2"));
        context.startActivity(intent);
    }

    public void toTencent(Context context, String name) {
        // tocoord gets latitude then longitude, using the stored values without the conversion
        // toBaidu applies.
        Intent intent_map = new Intent(Intent.ACTION_VIEW, Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=&to=目的地&tocoord=" + shoplat + "," + shoplng + "&policy=0&referer=appName"));
        context.startActivity(intent_map);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1, so the returned rows replace the list.
        pageNum = 1;
        postlistdate();
    }



    /**
     * Requests one page of the current user's reservation records, sorted by serviceTime
     * descending, using the current pageNum and pageSize.
     */
    private void postlistdate() {
        OkHttpUtils.get()
                .url(ServerUrl.HTTP + "/app/user/getReservationRecordList")
                .addParams("pageNum", ""+pageNum)
                .addParams("pageSize", ""+pageSize)
                .addParams("userId",""+userBean().getUserId())
                .addParams("orderByColumn","serviceTime")
                .addParams("isAsc","desc")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        L.e("Https", "onError = " + e.toString());
                        // Undoes the load-more increment so the same page is requested next time;
                        // page 1 is never decremented.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        ToastUtils.show("数据请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        data = GsonUtils.getPerson(response, YYHZListBean.class);
                        if (data!=null){
                            // Ceiling division: a total of 23 with pageSize 10 gives (23 + 9) / 10
                            // = 3 pages, and a total of 0 gives 0, which keeps load-more stopped.
                            // It is computed before the code check, so a non-200 reply also
                            // updates it.
                            pageCount = (data.getTotal() + pageSize - 1) / pageSize;
                            if (data.getCode()==200){
                                // Null rows leave the displayed list unchanged.
                                if (data.getRows()!=null){
                                    // An empty first page clears the whole list.
                                    if (data.getRows().size()==0 && pageNum == 1){
                                        beanlist.clear();
                                        jtysHomeListAdapter.setList(beanlist);
                                    }else{
                                        // Later pages append to what is already shown, while page
                                        // 1 starts from an empty list.
                                        if (pageNum == 1){
                                            beanlist.clear();
                                        }
                                        beanlist.addAll(data.getRows());
                                        jtysHomeListAdapter.setList(beanlist);
                                    }

                                }

                            }else{
                                ToastUtils.show(data.getMsg());
                            }
                        }else{
                            ToastUtils.show("数据请求失败");
                        }
                        L.e("Https", "Successful = " + response);
                    }
                });
    }

    @Override
    protected void initData() {


    }


    /**
     * 删除处方
     */
    private void delectitem(String id, int menuPosition) {
        // Deletes by the row's id; a 200 code reloads the list with the current pageNum, and any
        // other code shows the server message.
        EasyHttp.delete(this)
                .api(new CFYPDelListBeanApi().setId(id))
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean data) {
                        if (data.getCode() == 200) {
                            postlistdate();
                            toast("删除成功");
                        } else {
                            toast(data.getMsg());
                        }
                    }
                });
    }


    @Override
    public void onItemClick(View view, int adapterPosition) {
        // Opens the prescription screen in update mode with the tapped row; the cast throws
        // ClassCastException unless the row type is Serializable.
        Intent intent = new Intent(this, ZZYSKCFNewActivity.class);
        intent.putExtra("list", (Serializable) beanlist.get(adapterPosition));
        intent.putExtra("id", autoPrescription);
        intent.putExtra("type", "update");
        startActivity(intent);
    }
}
