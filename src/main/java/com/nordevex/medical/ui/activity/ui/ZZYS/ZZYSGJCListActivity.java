/*
 * Shows the current user's keyword settings as a swipeable list. It loads page 1 of up to 100 rows
 * from the server, newest first, when the view is built and again on every resume, so changes made
 * on ZZYSGJCListAddActivity show up on return. Each row has a right-side delete item, and
 * confirming the dialog sends a delete request that reloads the list on code 200. Tapping a row
 * opens ZZYSGJCListAddActivity in "update" mode with that row, and tv_next opens it in "add" mode.
 * beanlist is the single list shared by the loader, the adapter and both click handlers, so
 * adapter positions index straight into it.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.hjq.dialog.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.GJZDelListBeanApi;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.http.response.SHGJZListBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.utils.L;
import com.nordevex.medical.widget.GJCListSwipeMenuAdapter;
import com.umeng.myrecyclerview.SwipeItemClickListener;
import com.umeng.myrecyclerview.SwipeMenu;
import com.umeng.myrecyclerview.SwipeMenuBridge;
import com.umeng.myrecyclerview.SwipeMenuCreator;
import com.umeng.myrecyclerview.SwipeMenuItem;
import com.umeng.myrecyclerview.SwipeMenuItemClickListener;
import com.umeng.myrecyclerview.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 关注词
 */
public final class ZZYSGJCListActivity extends MyActivity implements SwipeItemClickListener {

    private SwipeMenuRecyclerView recyclerView;
    private GJCListSwipeMenuAdapter mAdapter;
    /**
     * Backing list handed to the adapter. getlist1 clears and refills it rather than replacing it,
     * so the adapter and the click handlers keep reading the same object.
     */
    private List<SHGJZListBean.RowsBean> beanlist;
    /**
     * Sent as the page number. While it is 1, each successful load clears beanlist before adding
     * rows.
     */
    private int pageNum = 1;
    /**
     * Number of pages, derived in getlist1 by rounding total / pageSize up.
     */
    private int pageCount;
    /**
     * Rows requested per call, so one request returns up to 100 entries.
     */
    private int pageSize = 100;
    private SHGJZListBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_shxg;
    }

    @Override
    protected void initView() {
        getlist1();
        beanlist = new ArrayList<>();
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recycler);
        TextView tv_next = findViewById(R.id.tv_next);
        // Opens the edit screen with type "add", which that screen uses to choose a create request
        // over an update.
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ZZYSGJCListAddActivity.class);
                intent.putExtra("type", "add");
                startActivity(intent);
            }
        });
        // 设置菜单创建器。
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        // 设置菜单Item点击监听。
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);

        // The adapter gets beanlist itself, and later refreshes pass the same list back through
        // setList.
        mAdapter = new GJCListSwipeMenuAdapter(beanlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Row taps go to this activity's onItemClick, while swipe-menu taps go to
        // mMenuItemClickListener.
        recyclerView.setSwipeItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up entries created or edited on the add/edit screen,
        // since that screen only finishes and returns nothing.
        getlist1();
    }

    @Override
    protected void initData() {

    }

    /**
     * Asynchronous GET with createBy set to the current user id, sorted by createTime descending.
     * The callback rebuilds beanlist and pushes it to the adapter.
     */
    private void getlist1() {

        OkHttpUtils.get()
                .url(ServerUrl.HTTP + "/app/doctor/getKeyWordsSetList")
                .addParams("pageNum", "" + pageNum)
                .addParams("pageSize", "" + pageSize)
                .addParams("createBy", userBean().getUserId())
                .addParams("orderByColumn", "createTime")
                .addParams("isAsc", "desc")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures are only logged, and the list keeps showing its
                        // previous rows.
                        L.e("Https", "onError = " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // data keeps the last parsed response.
                        data = GsonUtils.getPerson(response, SHGJZListBean.class);
                        if (data != null) {
                            // Ceiling division. With total 250 and pageSize 100 this gives (250 +
                            // 99) / 100 = 3, and with total 0 it gives 0.
                            pageCount = (data.getTotal() + pageSize - 1) / pageSize;
                            if (data.getCode() == 200) {
                                if (data.getRows() != null) {
                                    // An empty result clears the list, so deleting the last entry
                                    // leaves an empty screen instead of the stale row.
                                    if (data.getRows().size() == 0) {
                                        beanlist.clear();
                                        mAdapter.setList(beanlist);
                                    } else {
                                        // Page 1 replaces the contents. Any other page would
                                        // append to the rows already shown.
                                        if (pageNum == 1) {
                                            beanlist.clear();
                                        }
                                        beanlist.addAll(data.getRows());
                                        mAdapter.setList(beanlist);
                                    }
                                }
                            } else {
                                // Non-200 codes show the server's message and leave the list
                                // untouched.
                                ToastUtils.show(data.getMsg());
                            }

                        } else {
                            // Reached when the response could not be parsed into SHGJZListBean.
                            ToastUtils.show("数据请求失败");
                        }

                        L.e("Https", "Successful = " + response);

                    }
                });
    }


    /**
     * 创建菜单：
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        // Every view type gets the same single right-side item: a white "删除" label, 200 wide, at
        // full row height.
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

            SwipeMenuItem deletItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_button)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(200)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deletItem); // 在Item右侧添加一个菜单。

        }
    };

    /**
     * 菜单点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        // Closes the menu first, then, for the right menu, asks for confirmation before deleting
        // the tapped row.
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu(); // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition();   // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // -1 为右侧菜单
            if (direction == -1) {

                new MessageDialog.Builder(getActivity())
                        .setTitle("")
                        .setMessage("是否确定删除？")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog) {

                                // The row id is looked up in beanlist using the position captured
                                // when the menu item was tapped.
                                delectitem(beanlist.get(adapterPosition).getId(), adapterPosition);

                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        }).show();

            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    // 删除关注词
    private void delectitem(String id, int position) {
        // Sends a DELETE through EasyHttp. On code 200 it reloads the whole list from the server
        // instead of removing the row locally, then shows "删除成功". Any other code shows the server
        // message.
        EasyHttp.delete(this)
                .api(new GJZDelListBeanApi()
                        .setId(id))
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean result) {
                        if (result.getCode() == 200) {
                            getlist1();
                            toast("删除成功");
                        } else {
                            toast(result.getMsg());
                        }

                    }
                });
    }

    @Override
    public void onItemClick(View v, int position) {

        // Passes the tapped row under "list" together with type "update". The cast to Serializable
        // throws ClassCastException unless RowsBean implements it.
        Intent intent = new Intent(this,ZZYSGJCListAddActivity.class);
        // Rows come from beanlist, which backs the rows shown in the adapter. The edit screen
        // reads this with getSerializableExtra("list").
        intent.putExtra("list",  (Serializable) beanlist.get(position));
        intent.putExtra("type",  "update");
        startActivity(intent);


    }


}
