/*
 * Shows the current user's plan list from the server in a swipeable list, deletes a row through a
 * right-side swipe button and a confirmation dialog, and opens ZZYSSCFADescActivity either empty
 * to add a plan or with a tapped row to edit it. getlist fetches up to 100 rows created by the
 * current user, newest first, and writes them into beanlist. beanlist is the same list object the
 * adapter holds, so adapter positions index it directly. The list reloads on each onResume, on
 * first setup and after each successful delete, so changes made on the detail screen show on
 * return.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.dialog.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.SCFAListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.SCFADelListBeanApi;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.utils.L;
import com.nordevex.medical.widget.SCFAListSwipeMenuAdapter;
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
 * Handles the add button through onClick and row taps through onItemClick; swipe-menu taps go to
 * mMenuItemClickListener.
 */
public class ZZYSSCFAListActivity extends MyActivity implements View.OnClickListener, SwipeItemClickListener {
    private TextView textView;

    private SwipeMenuRecyclerView recyclerView;
    private SwipeMenuCreator swipeMenuCreator;
    private SwipeMenuItemClickListener mMenuItemClickListener;
    private SCFAListSwipeMenuAdapter mAdapter;
    private SCFAListBean data;
    /**
     * Only ever 1 here, so each load asks for the first page and replaces the list instead of
     * appending to it.
     */
    private int pageNum =1;
    /**
     * At most 100 rows are requested per load.
     */
    private int pageSize = 100;
    /**
     * Page count rounded up from the server total, set on each reply. For example, a total of 250
     * gives (250+99)/100 = 3.
     */
    private int pageCount;
    /**
     * Created once in initView and handed to the adapter. getlist clears and refills this instance
     * in place, and the delete and row-tap handlers read it by adapter position.
     */
    private List<SCFAListBean.RowsBean> beanlist;

    @Override
    protected void initView() {
        // Gives every row one right-side delete item, 200 wide and the full row height.
        swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                int width = 200;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;

                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                        .setBackground(R.drawable.selector_button)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(height);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // Closes the swiped row before the confirmation dialog opens.
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();
                // This position is kept for the dialog's confirm callback, which uses it to find
                // the row's id in beanlist.
                int adapterPosition = menuBridge.getAdapterPosition();
                menuBridge.getPosition();
                // -1: right-side menu
                if (direction == -1)
                {
                    new MessageDialog.Builder(getActivity())
                            .setTitle("")
                            .setMessage("是否确定删除？")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // The row is not removed locally; delectitem reloads the whole list
                            // from the server after a successful delete.
                            delectitem(beanlist.get(adapterPosition).getId(),adapterPosition);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    }).show();
                }

            }
        };

        textView = findViewById(R.id.tv_next);
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recycler);
        // Only starts the request. The reply is handled later in a callback that writes into
        // beanlist and mAdapter.
        getlist();
        beanlist = new ArrayList<>( );
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // The adapter gets beanlist itself, so in-place changes followed by setList keep the two
        // in step.
        mAdapter = new SCFAListSwipeMenuAdapter(beanlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setSwipeItemClickListener(this);
        textView.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back, so a plan added or edited on the detail screen
        // appears.
        getlist();
    }

    private void getlist() {
         // Requests page pageNum of pageSize rows created by the current user, sorted by
         // createTime descending. tag(this) ties the request to this activity.
         OkHttpUtils.get()
                .url(ServerUrl.HTTP + "/app/doctor/getDoctorScreenPlanList")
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
                             }

                             @Override
                             public void onResponse(String response, int id) {
                                data = GsonUtils.getPerson(response, SCFAListBean.class);
                                 // A null bean skips all list changes and shows the request-failed
                                 // toast at the end.
                                 if (data != null) {
                                     // For example, total 0 gives (0+99)/100 = 0 pages, and total
                                     // 100 gives (100+99)/100 = 1.
                                     pageCount = (data.getTotal()+pageSize-1)/pageSize;
                                     if (data.getCode() == 200) {
                                         // A null rows field leaves the shown list as it was. An
                                         // empty one clears it, so a deleted last plan disappears.
                                         if (data.getRows() != null) {
                                             if (data.getRows().size() == 0) {
                                                beanlist.clear();
                                                mAdapter.setList(beanlist);
                                             } else {
                                                 // Only the first page replaces the list; any other
                                                 // page would be appended to it.
                                                 if (pageNum == 1) {
                                                    beanlist.clear();
                                                 }
                                                beanlist.addAll(data.getRows());
                                                 mAdapter.setList(beanlist);
                                             }

                                         }
                                     } else {
                                         // A non-200 code shows the server message and leaves the
                                         // list unchanged.
                                         ToastUtils.show(data.getMsg());
                                     }
                                 } else {
                                     ToastUtils.show("数据请求失败");
                                 }
                                 // Logs the raw body after every reply that reaches onResponse,
                                 // whatever its code.
                                 L.e("Https", "Successful = " + response);
                             }
                         }
                );
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzys_scfalist;
    }

    @Override
    public void onClick(View view) {
        // Only the tv_next button is handled; other ids fall through.
        switch (view.getId()) {
            case R.id.tv_next:
                Intent intentszt = new Intent(getActivity(), ZZYSSCFADescActivity.class);
                // Add mode passes no row, unlike onItemClick, which passes the tapped row in
                // update mode.
                intentszt.putExtra("type","add");
                startActivity(intentszt);
                break;
        }

    }

    private void delectitem(String Id, int position) {
        // Sends a delete for the row's id through SCFADelListBeanApi. Reply code 200 reloads the
        // list and toasts success; any other code toasts the server message.
        EasyHttp.delete(this)
                .api(new SCFADelListBeanApi()
                        .setId(Id)
                )
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean bean) {
                        if (bean.getCode()==200){
                            getlist();
                            toast("删除成功");
                        } else {
                            toast(bean.getMsg());
                        }
                    }
                });

    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens the same detail screen as the add button.
        Intent intentszt = new Intent(getActivity(), ZZYSSCFADescActivity.class);
        // Reads the row from beanlist, the list the adapter displays.
        intentszt.putExtra("list", (Serializable) beanlist.get(position));
        intentszt.putExtra("type", "update");
        startActivity(intentszt);
    }
}
