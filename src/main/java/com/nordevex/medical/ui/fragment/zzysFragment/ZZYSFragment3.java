/*
 * Fragment that shows a paged list from the getUserTalkDoctorList endpoint. The user can pin or
 * delete rows by swiping, or tap a row to open a private RongIM conversation. postlistdate fetches
 * the page held in pageNum and either replaces beanlist (page 1) or appends to it. Pull-to-refresh
 * resets to page 1, load-more advances while pages remain, and a successful pin or delete also
 * reloads from page 1. beanlist is the same list object handed to the adapter, and positions from
 * the swipe menu and item clicks index straight into it.
 */
package com.nordevex.medical.ui.fragment.zzysFragment;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.dialog.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.LTListBean;
import com.nordevex.medical.common.MyLazyFragment;
import com.nordevex.medical.http.request.LTDelListBeanApi;
import com.nordevex.medical.http.request.LTZDBeanApi;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.ui.activity.CopyActivity;
import com.nordevex.medical.ui.adapter.zzys.ZZYSQZListAdapter;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.utils.L;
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

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public final class ZZYSFragment3 extends MyLazyFragment<CopyActivity> implements SwipeItemClickListener {
    /**
     * Public and static, so every instance shares it; onRightClick resets it to an empty string
     * before opening ZZYSLTListActivity.
     */
    public static String ltid = "";
    /**
     * One-based number of the last page requested. Load-more raises it, a failed request lowers it
     * again, and refresh, pin and delete reset it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private List<LTListBean.RowsBean> beanlist;
    private LTListBean data;
    /**
     * Number of pages the server reports, derived from the total in each response. It stays 0
     * until a response arrives, so load-more does nothing before then.
     */
    private int pageCount;

    private SwipeMenuRecyclerView recycler;
    private SmartRefreshLayout smartRefreshLayout;
    private ZZYSQZListAdapter mAdapter;
    /**
     * Adds two items to the right-side menu of every row: pin at menu position 0 and delete at
     * position 1. The click listener picks the action by that position, so the order of the two
     * addMenuItem calls matters.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            SwipeMenuItem addItem = new SwipeMenuItem(ZZYSFragment3.this.getActivity())
                    .setBackground(R.color.HomeColor)
                    .setText("置顶")
                    .setTextColor(Color.WHITE)
                    .setWidth(200)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            SwipeMenuItem closeItem = new SwipeMenuItem(ZZYSFragment3.this.getActivity())
                    .setBackground(R.color.red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(200)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(addItem); // 添加一个按钮到右侧菜单。
            swipeRightMenu.addMenuItem(closeItem);
        }
    };
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 先关闭菜单。
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();
            final int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // Only clicks with direction -1 are handled. Within them, position 1 (delete) asks for
            // confirmation first, while any other position pins the row at once.
            if (direction == -1) {
                if (menuPosition == 1) {
                    new MessageDialog.Builder(ZZYSFragment3.this.getActivity())
                            .setTitle("")
                            .setMessage("是否确定删除？")
                            // 确定按钮文本
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {

                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // The row id is read from beanlist at the position captured
                                    // when the menu was clicked, and sent as a string.
                                    delectitem("" + beanlist.get(adapterPosition).getId());

                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            })
                            .show();


                } else {
                    zhidingitem("" + beanlist.get(adapterPosition).getId());
                }
            }
        }
    };

    public static ZZYSFragment3 newInstance() {
        return new ZZYSFragment3();
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        ltid = "";
        startActivity(ZZYSLTListActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_zzys3;
    }

    /**
     * beanlist must exist before the adapter is built around it. The first page is requested only
     * after the listeners and adapter are in place, since the response callback writes to both.
     */
    @Override
    protected void initView() {
        recycler = findViewById(R.id.recycler);
        smartRefreshLayout = findViewById(R.id.smartrefresh);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator closes after a fixed 1000 ms delay, whether or not the
                // request succeeds.
                refreshLayout.finishRefresh(1000);
                pageNum = 1;
                postlistdate();

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // Stops once the last page is loaded. With a total of 25 rows and pageSize 10,
                // pageCount is 3, so a load-more at pageNum 3 returns without a request.
                if(pageNum>=pageCount){
                    return;
                }
                pageNum++;
                postlistdate();
            }
        });
        beanlist=new ArrayList<>();
        recycler.setSwipeMenuCreator(swipeMenuCreator);
        recycler.setSwipeMenuItemClickListener(mMenuItemClickListener);

        mAdapter = new ZZYSQZListAdapter(beanlist);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));  // 布局管理器。
        recycler.setAdapter(mAdapter);
        recycler.setSwipeItemClickListener(this);  // 设置点击监听。

        postlistdate();
    }

    @Override
    public void onStart(Call call) {
        super.onStart(call);
    }

    private void postlistdate() {
        // Sends pageNum, pageSize and ownerId from userBean().getUserId() as query parameters; the
        // request is tagged with this fragment.
        OkHttpUtils
                .get()
                .url(ServerUrl.HTTP+"/app/user/getUserTalkDoctorList")
                .addParams("pageNum", ""+pageNum)
                .addParams("pageSize", ""+pageSize)
                .addParams("ownerId", userBean().getUserId())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        L.e("Https", "onError = " + e.toString());
                        // Undoes the load-more increment so the same page is requested next time;
                        // page 1 is never lowered to 0.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        ToastUtils.show("数据请求失败");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                      data = GsonUtils.getPerson(s, LTListBean.class);
                        if (data != null ) {
                          // Ceiling division: a total of 25 gives (25 + 9) / 10 = 3 pages, 20
                          // gives 2, and 0 gives 0. It is updated even when the code is not 200.
                          pageCount=(data.getTotal()+pageSize-1)/pageSize;
                          // A 200 response with null rows leaves the list unchanged; any other
                          // code shows the server message.
                          if(data.getCode()==200){
                              if(data.getRows()!=null){
                                // An empty first page clears the whole list; an empty later page
                                // leaves the loaded rows as they are.
                                if(data.getRows().size()==0 && pageNum==1){
                                    beanlist.clear();
                                    mAdapter.setList(beanlist);
                                    mAdapter.notifyDataSetChanged();


                                }else {
                                  // Page 1 replaces the current rows; later pages are appended
                                  // after them.
                                  if(pageNum==1){
                                      beanlist.clear();
                                  }
                                  beanlist.addAll(data.getRows());
                                  mAdapter.setList(beanlist);
                                  mAdapter.notifyDataSetChanged();
                                }
                              }
                          }else{
                            ToastUtils.show(data.getMsg());
                          }

                        } else {
                            ToastUtils.show("数据请求失败");
                        }
                        // The raw body is logged for every parsed response, after it has been
                        // handled.
                        L.e("Https", "Successful = " + s);
                    }

                });
    }

    /**
     * Inverts the base class choice for both the status bar and its dark font.
     */
    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }


    @Override
    protected boolean statusBarDarkFont() {
        return !super.statusBarDarkFont();
    }


    //置顶
    private void zhidingitem(String id) {
      // Sends the row id with a PUT through LTZDBeanApi. A non-200 code shows the server message
      // and leaves the list as it is.
      EasyHttp.put(this)
              .api(new LTZDBeanApi()
                      .setId(id)

              )
              .request(new HttpCallback<CZCYBean>(this) {

              @Override
              public void onSucceed(CZCYBean data) {
                // On success the list is reloaded from page 1 so the new order shows.
                if (data.getCode() == 200) {
                pageNum = 1;
                postlistdate();
               toast("置顶成功");
                } else {
                  toast(data.getMsg());
                }
              }


                  }

          );
    }
    private void  delectitem(String id){
        // Sends the row id with a DELETE through LTDelListBeanApi; it is called only from the
        // confirm button of the delete dialog.
        EasyHttp.delete(this)
                .api(new LTDelListBeanApi()
                        .setId(id)


                ).request(new HttpCallback<CZCYBean>(this) {

                    @Override
                    public void onSucceed(CZCYBean data) {
                        // On success the list is reloaded from page 1 so the deleted
                        // row disappears.
                        if (data.getCode() == 200) {
                            pageNum = 1;
                            postlistdate();
                            toast("删除成功");
                        } else {
                            toast(data.getMsg());
                        }
                    }


                }

        );

    }

    @Override
    public void onItemClick(View itemView, int position) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        String targetId=""+beanlist.get(position).getRefersId();
        String title=beanlist.get(position).getUserName();
        RongIM.getInstance().startConversation(getContext(), conversationType, targetId,title,null);

    }
}
