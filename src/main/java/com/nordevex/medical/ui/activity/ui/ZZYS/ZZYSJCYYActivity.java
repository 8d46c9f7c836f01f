/*
 * Lists the doctor's basic drug entries page by page in a swipe-menu RecyclerView, with delete
 * behind a right-hand swipe item. postlistdate fetches one page with OkHttpUtils using pageNum and
 * pageSize, and its callback updates pageCount and rewrites the beanlist the adapter shows.
 * Refresh, resume and a successful delete reset pageNum to 1; load-more advances it up to
 * pageCount, and a failed fetch steps it back. Tapping a row returns it to the caller as a result
 * when type is 'xzyp', or otherwise opens ZZYSJCYYAddActivity to edit it. The title-bar right
 * action opens the same screen to add an entry.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.hjq.dialog.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.JCYYDelListBeanApi;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.http.response.JCYYListBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.utils.L;
import com.nordevex.medical.widget.JCYYSwipeMenuAdapter;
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
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public final class ZZYSJCYYActivity extends MyActivity implements SwipeItemClickListener {

    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Set from the launching intent's 'type' extra in initView; decides what a row tap does.
     */
    private String type = "";
    private SwipeMenuRecyclerView recycler;
    private JCYYSwipeMenuAdapter mAdapter;
    /**
     * Backing list handed to the adapter; the positions from swipe menus and row taps index into
     * it.
     */
    private List<JCYYListBean.RowsBean> beanlist;
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Number of pages on the server, recomputed from the total on each response; 0 until the first
     * response.
     */
    private int pageCount;
    private PublicInterfaceePresenetr presenetr;
    private JCYYListBean jcyyListBean;
    private JCYYListBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzys_jcyy;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        recycler = (SwipeMenuRecyclerView) findViewById(R.id.recycler);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartrefresh);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
                // Refresh restarts at page 1 so the response replaces beanlist instead of
                // appending to it.
                pageNum = 1;
                postlistdate();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // Load-more does nothing once the last known page is loaded; before any response
                // pageCount is 0, so it stops then too.
                if (pageNum >= pageCount) {
                    return;
                }
                pageNum++;
                postlistdate();
            }
        });
        // beanlist must exist before postlistdate runs, because the response callback clears and
        // fills it.
        beanlist = new ArrayList<>();

        recycler.setSwipeMenuCreator(swipeMenuCreator);
        recycler.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mAdapter = new JCYYSwipeMenuAdapter(beanlist);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);

        recycler.setSwipeItemClickListener(this);
        postlistdate();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 so the list is replaced rather than appended to.
        pageNum = 1;
        postlistdate();
    }

    private void postlistdate() {
        // Asks for the current user's rows, sorted by createTime descending with an empty drugName
        // filter, for the page held in pageNum at this moment.
        GetBuilder builder = OkHttpUtils.get()
                .url(ServerUrl.HTTP + "/app/doctor/getBasicDrugList")
                .addParams("pageNum", pageNum + "")
                .addParams("pageSize", pageSize + "")
                .addParams("createBy", userBean().getUserId())
                .addParams("orderByColumn", "createTime")
                .addParams("isAsc", "desc")
                .addParams("drugName", "")
                .tag(this);

        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                L.e("Https", "onError = " + e.toString());
                // Undoes the page advance made by load-more so the same page is requested next
                // time; page 1 is left as it is.
                if (pageNum > 1) {
                    pageNum--;
                }
                ToastUtils.show("数据请求失败");
            }

            @Override
            public void onResponse(String response, int id) {
                data = GsonUtils.getPerson(response, JCYYListBean.class);
                if (data != null) {
                    // Ceiling division: a total of 23 with pageSize 10 gives (23 + 9) / 10 = 3
                    // pages, and a total of 20 gives 2.
                    pageCount = (data.getTotal() + pageSize - 1) / pageSize;
                    // pageCount is updated even when the code is not 200, as long as the body
                    // parsed.
                    if (data.getCode() == 200) {
                        if (data.getRows() != null) {
                            // An empty first page clears the whole list; an empty later page
                            // leaves the loaded rows as they are.
                            if (data.getRows().size() == 0) {
                                if (pageNum == 1) {
                                    beanlist.clear();
                                }
                                mAdapter.setList(beanlist);
                            } else {
                                if (pageNum == 1) {
                                    beanlist.clear();
                                }
                                beanlist.addAll(data.getRows());
                                mAdapter.setList(beanlist);
                            }
                        }
                    } else {
                        // A non-200 code shows the server message and leaves the list unchanged.
                        ToastUtils.show(data.getMsg());
                    }
                } else {
                    ToastUtils.show("数据请求失败");
                }
                // The raw response is logged after handling, whatever its content.
                L.e("Https", "Successful = " + response);
            }
        });
    }


    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

            // Each row gets a single right-side delete item of width 200 that is as tall as the
            // row.
            SwipeMenuItem closeItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_button)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(200)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            rightMenu.addMenuItem(closeItem); // 在Item右侧添加一个菜单。

        }
    };


    @Override
    public void onRightClick(View view) {
        // The title-bar right action opens ZZYSJCYYAddActivity in add mode.
        super.onRightClick(view);
        Intent intent = new Intent(this, ZZYSJCYYAddActivity.class);
        intent.putExtra("type", "add");
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before the confirm dialog is shown.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧菜单还是右侧菜单。
            final int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // 右侧菜单
            if (direction == -1) {
                // Only the right-side menu (direction -1) leads to the delete confirmation, which
                // uses the row position captured when the menu item was tapped.
                new MessageDialog.Builder(getActivity())
                        .setTitle("")
                        .setMessage("是否确定删除？")
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // The row is looked up in beanlist again when the user confirms,
                                // using the position saved at tap time.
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

    private void delectitem(String id, int position) {
        // Sends a delete request for the row id through EasyHttp; only a body with code 200 counts
        // as success, and any other code shows its message.
        EasyHttp.delete(this)
                .api(new JCYYDelListBeanApi()
                        .setId(id)
                )
                .request(new HttpCallback<CZCYBean>(this) {

                    @Override
                    public void onSucceed(CZCYBean bean) {
                        if (bean.getCode() == 200) {
                            // After a successful delete the list is fetched again from page 1,
                            // not updated locally.
                            pageNum = 1;
                            postlistdate();
                            toast("删除成功");
                        } else {
                            toast(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // With type 'xzyp', the tapped row and the caller's 'pos' extra (default 0) are returned
        // with RESULT_OK and this screen closes; any other type opens the editor in update mode
        // with the row.
        if (type.equals("xzyp")) {
            Intent intent = new Intent();
            intent.putExtra("list", beanlist.get(position));
            intent.putExtra("pos", getIntent().getIntExtra("pos", 0));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent(this, ZZYSJCYYAddActivity.class);
            intent.putExtra("list", beanlist.get(position));
            intent.putExtra("type", "update");
            startActivity(intent);
        }

    }

}
