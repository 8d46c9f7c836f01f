/*
 * Shows a paged list of prescription records from the server and lets the user pick, edit or
 * delete one. The "who" extra sets the mode. With "ys", records are loaded by the logged-in user's
 * id, optionally filtered by disease, and rows get a swipe delete menu and tap handling. In any
 * other mode, records are loaded by the doctorid extra on another endpoint and rows get no
 * handlers. Refresh, load-more, onResume and a successful delete each set or advance pageNum and
 * then call a loader. The loaders' callbacks share beanlist, pageCount and data, and refill the
 * adapter.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.hjq.dialog.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.DeleteRequest;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.BFZDelListBeanApi;
import com.nordevex.medical.http.response.BFZListBean;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.http.response.JCYYListBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.utils.L;
import com.nordevex.medical.widget.BFZSwipeMenuAdapter;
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
import com.umeng.myrecyclerview.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public final class ZZYSZDCFActivity extends MyActivity implements SwipeItemClickListener {

    /**
     * types, who, memberid and diseaseName are overwritten from intent extras in initView. The
     * "who" and "type" extras must be present, because equals is called on them directly.
     */
    private String types, who = "", doctorid = "", memberid = "";
    /**
     * pageNum is 1-based. pageCount is set by each response and is 0 until the first one arrives.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int pageCount;
    /**
     * Holds the most recent parsed response; every loader callback overwrites it.
     */
    private BFZListBean data;
    /**
     * This same list instance is handed to the adapter. Swipe-delete and row-click positions index
     * into it, so its order must match the rows on screen.
     */
    private List<BFZListBean.RowsBean> beanlist;
    private BFZSwipeMenuAdapter mAdapter;
    private SwipeMenuRecyclerView recycler;
    private SmartRefreshLayout smartRefreshLayout;

    private PublicInterfaceePresenetr presenetr;

    private JCYYListBean jcyyListBean;
    /**
     * An empty or null value makes postlistdate send its request without a disease filter.
     * TextUtils.isEmpty accepts null.
     */
    private String diseaseName="";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzys_zdcf;
    }

    @Override
    protected void initView() {
        types = getIntent().getStringExtra("type");
        doctorid = getIntent().getStringExtra("doctorid");
        who=getIntent().getStringExtra("who");
        memberid=getIntent().getStringExtra("memberid");
        diseaseName=getIntent().getStringExtra("diseaseName");
        recycler = findViewById(R.id.recycler);
        smartRefreshLayout = findViewById(R.id.smartrefresh);
        // finishRefresh(1000) closes the indicator after a fixed delay, whatever the request's
        // outcome. Resetting to page 1 makes the callback clear beanlist before adding, so rows
        // are replaced rather than appended.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
                pageNum = 1;
                if (who.equals("ys")) {
                    postlistdate();
                } else {
                    postlistdate1();
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // This stops paging at the last page. Before any response pageCount is 0, so
                // load-more does nothing. With a total of 23 there are 3 pages, and the third
                // load-more is ignored.
                if (pageNum >= pageCount) {
                    return;
                }
                // The page number is advanced before the request. onError steps it back, so the
                // next attempt asks for the same page again.
                pageNum++;
                if (who.equals("ys")) {
                    postlistdate();
                } else {
                    postlistdate1();
                }
            }
        });
        beanlist = new ArrayList<>();
        // The adapter also gets who and memberid, so row rendering can depend on the mode.
        mAdapter = new BFZSwipeMenuAdapter(beanlist, who,memberid);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);
        // Only this mode installs the delete menu and the row tap handler, so delete and
        // onItemClick can only be reached when who is "ys".
        if (who.equals("ys")) {
            recycler.setSwipeMenuCreator(swipeMenuCreator);
            recycler.setSwipeMenuItemClickListener(mMenuItemClickListener);
            recycler.setSwipeItemClickListener(this);
            // onResume requests again from page 1, so returning from the add or edit
            // screen refreshes the list.
            postlistdate();
        } else {
            // In the other mode the title bar's right-hand text is cleared.
            setRightTitle("");
            postlistdate1();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // who is read again on each resume. Because pageNum is 1, each response replaces the list.
        // On first display, initView and onResume both request page 1. Each callback clears
        // beanlist before adding, so the rows show one page rather than two copies.
        who=getIntent().getStringExtra("who");
        pageNum = 1;
        if (who.equals("ys")) {
            postlistdate();
        } else {
            postlistdate1();
        }
    }

    /**
     * Loads one page of the user's own records, newest first by createTime. The two branches send
     * identical requests, except that the first adds diseaseName.
     */
    private void postlistdate() {

        if (!TextUtils.isEmpty(diseaseName)){
            OkHttpUtils.get().url(ServerUrl.HTTP + "/app/doctor/getAutoPrescriptionList")
                    .addParams("pageNum", "" + pageNum)
                    .addParams("pageSize", "" + pageSize)
                    .addParams("createBy", userBean().getUserId())
                    .addParams("orderByColumn", "createTime")
                    .addParams("isAsc", "desc")
                    .addParams("diseaseName",diseaseName)
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            L.e("Https", "onError = " + e.toString());
                            // Undoes the increment made by load-more, so pageNum still names the
                            // last page that loaded.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            ToastUtils.show("数据请求失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            data = GsonUtils.getPerson(response, BFZListBean.class);
                            if (data != null) {
                                // pageCount uses ceiling division: a total of 23 with pageSize 10
                                // gives (23 + 9) / 10 = 3, and a total of 0 gives 0. It is
                                // computed before the code check, so it is updated even when the
                                // code is not 200.
                                pageCount = (data.getTotal() + pageSize - 1) / pageSize;
                                // A parsed response with any code other than 200 only shows the
                                // server's message, leaving the list unchanged.
                                if (data.getCode() == 200) {
                                    if (data.getRows() != null) {
                                        // An empty first page clears everything shown and hides
                                        // the refresh layout; an empty later page leaves the rows.
                                        if (data.getRows().size() == 0) {
                                            if (pageNum == 1) {
                                                beanlist.clear();
                                                mAdapter.setList(beanlist);
                                                smartRefreshLayout.setVisibility(View.GONE);
                                            }
                                        } else {
                                            smartRefreshLayout.setVisibility(View.VISIBLE);
                                            if (pageNum == 1) {
                                                beanlist.clear();
                                            }
                                            // Later pages are appended to the rows already shown;
                                            // only page 1 is cleared first.
                                            beanlist.addAll(data.getRows());
                                            mAdapter.setList(beanlist);
                                        }
                                    } else {
                                        smartRefreshLayout.setVisibility(View.GONE);
                                    }
                                } else {
                                    // Shows the server's message when the code is not 200.
                                    ToastUtils.show(data.getMsg());
                                }
                            } else {
                                // data is null when the response could not be parsed into
                                // BFZListBean; a failure toast is shown instead.
                                ToastUtils.show("数据请求失败");
                            }
                            L.e("Https", "Successful = " + response);
                        }
                    });
        }else {
            // No disease filter is sent in this branch; paging, ordering and result handling are
            // the same as above.
            OkHttpUtils.get().url(ServerUrl.HTTP + "/app/doctor/getAutoPrescriptionList")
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
                            L.e("Https", "onError = " + e.toString());
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            ToastUtils.show("数据请求失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            data = GsonUtils.getPerson(response, BFZListBean.class);
                            if (data != null) {
                                // Same page-count rule as the filtered branch: total 15 gives (15
                                // + 9) / 10 = 2 pages.
                                pageCount = (data.getTotal() + pageSize - 1) / pageSize;
                                if (data.getCode() == 200) {
                                    if (data.getRows() != null) {
                                        if (data.getRows().size() == 0) {
                                            if (pageNum == 1) {
                                                beanlist.clear();
                                                mAdapter.setList(beanlist);
                                                smartRefreshLayout.setVisibility(View.GONE);
                                            }
                                        } else {
                                            smartRefreshLayout.setVisibility(View.VISIBLE);
                                            if (pageNum == 1) {
                                                beanlist.clear();
                                            }
                                            beanlist.addAll(data.getRows());
                                            mAdapter.setList(beanlist);
                                        }
                                    } else {
                                        smartRefreshLayout.setVisibility(View.GONE);
                                    }
                                } else {
                                    ToastUtils.show(data.getMsg());
                                }
                            } else {
                                ToastUtils.show("数据请求失败");
                            }
                            L.e("Https", "Successful = " + response);
                        }
                    });
        }
    }

    /**
     * Loads one page of records created by the doctor from the doctorid extra, calling the
     * per-disease endpoint. diseaseName is always sent here. The "" + concatenation turns a null
     * doctorid into the text "null".
     */
    private void postlistdate1() {
        OkHttpUtils.get().url(ServerUrl.HTTP + "/app/user/getAutoPrescriptionListByDisease")
                .addParams("pageNum", "" + pageNum)
                .addParams("pageSize", "" + pageSize)
                .addParams("createBy", "" + doctorid)
                .addParams("orderByColumn", "createTime")
                .addParams("isAsc", "desc")
                .addParams("diseaseName",diseaseName)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        L.e("Https", "onError = " + e.toString());
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        ToastUtils.show("数据请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        data = GsonUtils.getPerson(response, BFZListBean.class);
                        if (data != null) {
                            // Same ceiling division: total 10 gives (10 + 9) / 10 = 1, so
                            // load-more never requests page 2.
                            pageCount = (data.getTotal() + pageSize - 1) / pageSize;
                            if (data.getCode() == 200) {
                                if (data.getRows() != null) {
                                    // An empty page 1 clears the list and hides the refresh
                                    // layout; an empty later page leaves the rows as they were.
                                    if (data.getRows().size() == 0) {
                                        if (pageNum == 1) {
                                            beanlist.clear();
                                            mAdapter.setList(beanlist);
                                            smartRefreshLayout.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // Any non-empty page makes the refresh layout visible
                                        // again, after an earlier empty result hid it.
                                        smartRefreshLayout.setVisibility(View.VISIBLE);
                                        if (pageNum == 1) {
                                            beanlist.clear();
                                        }
                                        beanlist.addAll(data.getRows());
                                        mAdapter.setList(beanlist);
                                    }
                                } else {
                                    smartRefreshLayout.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtils.show(data.getMsg());
                            }
                        } else {
                            ToastUtils.show("数据请求失败");
                        }
                        L.e("Https", "Successful = " + response);
                    }
                });
    }

    /**
     * Opens the add screen in "add" mode. When the user comes back, onResume reloads page 1.
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        Intent intent = new Intent(this, ZZYSZKCFAddActivity.class);
        intent.putExtra("type", "add");
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's annotated views and listeners after the base class has created the
        // activity.
        ButterKnife.bind(this);
    }


    /**
     * Builds the swipe menu for each row; viewType is ignored, so all row types get the same menu.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Every item gets a single delete entry on the right side.
            SwipeMenuItem rightMenu3 = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_button)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(200)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(rightMenu3);
        }
    };

    /**
     * RecyclerView Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed first, so the row slides back before the confirmation dialog
            // opens.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // 菜单在RecyclerView的Item中的Position。
            menuBridge.getPosition();
            // -1: right-side menu
            if (direction == -1) {
                new MessageDialog.Builder(getActivity())
                        .setTitle("")
                        .setMessage("是否确定删除？")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // The position is captured when the menu is tapped and read from
                                // beanlist on confirmation. It relies on the list not being
                                // reloaded while the dialog is open; otherwise it can point at
                                // another row or fall outside the list.
                                delectitem(beanlist.get(adapterPosition).getId(), adapterPosition);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }

                        })
                        .show();
            }
        }
    };

    /**
     * Deletes one record on the server by its id through EasyHttp. The HttpCallback is tied to
     * this activity.
     */
    private void delectitem(String id, int adapterPosition) {
        DeleteRequest request = EasyHttp.delete(this)
                .api(new BFZDelListBeanApi().setId(id));
        request.request(new HttpCallback<CZCYBean>(this) {
            @Override
            public void onSucceed(CZCYBean result) {
                // Only code 200 counts as success; any other code shows the server's message and
                // leaves the list as it is.
                if (result.getCode() == 200) {
                    // The list is reloaded from the first page instead of the row being
                    // removed locally.
                    pageNum = 1;
                    // Always the user's own loader, because the delete menu exists only when who
                    // is "ys".
                    postlistdate();
                    toast("删除成功");
                } else {
                    toast(result.getMsg());
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // The "bj" type opens the selected row in the edit screen with type "update". Any other
        // type returns the row to the caller and closes. The row is passed as Serializable, so a
        // RowsBean that does not implement it would fail the cast at runtime.
        if (types.equals("bj")) {
            Intent intent = new Intent(this, ZZYSZKCFAddActivity.class);
            intent.putExtra("list", (Serializable) beanlist.get(position));
            intent.putExtra("type", "update");
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("list", (Serializable) beanlist.get(position));
            // -1 equals Activity.RESULT_OK, so the caller receives the chosen row in the "list"
            // extra.
            setResult(-1, intent);
            finish();
        }
    }
}
