/*
 * Shows the signed-in user's paged list of conversation partners, fetched by GET with ownerId set
 * to the user id, and lets each row be pinned, deleted or opened as a chat. postlistdate is the
 * single loader. It reads pageNum and pageSize, then on success replaces beanlist for page 1 or
 * appends to it for later pages, and refreshes the adapter, which holds that same list.
 * Pull-to-refresh sets pageNum to 1, and load-more steps it up until pageCount, which each
 * response recomputes from the server total. The swipe menu's pin and delete calls both reset to
 * page 1 and reload on success, and tapping a row starts a RongIM private conversation.
 */
package com.nordevex.medical.ui.activity.ui.JTYS;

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
import com.nordevex.medical.bean.LTListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.LTDelListBeanApi;
import com.nordevex.medical.http.request.LTZDBeanApi;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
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

public final class JTYSLTActivity extends MyActivity implements SwipeItemClickListener {

    /**
     * One-based page that postlistdate requests next. Load-more raises it before the request, and
     * a failed request lowers it back.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private SwipeMenuRecyclerView recycler;
    private ZZYSQZListAdapter mAdapter;
    /**
     * Backing list for the adapter and the source for every position lookup in menu and row
     * clicks. It is assigned once and afterwards only cleared or appended to.
     */
    private List<LTListBean.RowsBean> beanlist;
    private LTListBean data;
    /**
     * Number of pages the server reports, recomputed on each response. It is 0 until the first
     * response arrives, so load-more stops at page 1 before then.
     */
    private int pageCount;
    private SmartRefreshLayout smartRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_zzys3;
    }

    @Override
    protected void initView() {
        recycler = (SwipeMenuRecyclerView) findViewById(R.id.recycler);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartrefresh);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator closes after a fixed 1000 ms delay, not when the request
                // ends.
                refreshLayout.finishRefresh(1000);
                pageNum = 1;
                postlistdate();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The indicator is closed before the page check, so it also stops when there is
                // nothing more to load.
                refreshLayout.finishLoadMore(1000);
                // On the last page no request is sent. With a total of 23 and a page size of 10,
                // pageCount is 3, so a load-more on page 3 returns here.
                if (pageNum >= pageCount) {
                    return;
                }
                pageNum = pageNum + 1;
                postlistdate();
            }
        });

        // The same list object goes to the adapter below and to setList later, so filling it and
        // then notifying is what updates the rows.
        beanlist = new ArrayList<>();
        // 为RecyclerView设置Item创建器。
        recycler.setSwipeMenuCreator(swipeMenuCreator);

        // 为RecyclerView的Item的Menu点击设置监听。
        recycler.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // 创建Adapter。

        mAdapter = new ZZYSQZListAdapter(beanlist);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);
        // Row taps come to this activity's onItemClick, which reads the row from beanlist by
        // position.
        recycler.setSwipeItemClickListener(this);

        postlistdate();
    }


    private void postlistdate() {
        OkHttpUtils
                .get()
                .url(ServerUrl.HTTP + "/app/user/getUserTalkDoctorList")
                .addParams("pageNum", pageNum + "")
                .addParams("pageSize", pageSize + "")
                .addParams("ownerId", userBean().getUserId())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Rolling back keeps pageNum on the last page actually shown, so the next
                        // load-more asks for the failed page again. For example, a failed page 3
                        // leaves pageNum at 2.
                        if (pageNum > 1) {
                            pageNum = pageNum - 1;
                        }
                        ToastUtils.show("数据请求失败");
                        L.e("Https", "onError = " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        data = GsonUtils.getPerson(response, LTListBean.class);
                        if (data != null) {
                            // Ceiling division of the total by pageSize: a total of 23 gives (23 +
                            // 9) / 10 = 3 pages, 20 gives 2, and 0 gives 0. The count is taken
                            // before the code check, so it is updated even when the server reports
                            // an error.
                            pageCount = (data.getTotal() + pageSize - 1) / pageSize;
                            if (data.getCode() == 200) {
                                if (data.getRows() != null) {

                                    // An empty rows list for page 1 clears everything shown.
                                    if (data.getRows().size() == 0 && pageNum == 1) {
                                        beanlist.clear();
                                        mAdapter.setList(beanlist);
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        // Page 1 replaces the shown rows, and any later page is
                                        // appended after the rows already loaded.
                                        if (pageNum == 1) {
                                            beanlist.clear();
                                        }
                                        beanlist.addAll(data.getRows());
                                        mAdapter.setList(beanlist);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // A non-200 code leaves the list as it was and shows the server's
                                // message.
                                ToastUtils.show(data.getMsg());
                            }
                        } else {
                            ToastUtils.show("数据请求失败");
                        }
                        L.e("Https", "Successful = " + response);
                    }
                });
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Builds the swipe menu for a row. The first item added (position 0) is the pin action
     * labelled 置顶, despite its variable name. The second (position 1) is delete, labelled 删除. Both
     * sit on the right, with width 200 and full row height.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity()).setBackground(R.color.HomeColor)
                    .setText("置顶")
                    .setTextColor(Color.WHITE)
                    .setWidth(200)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            SwipeMenuItem closeItem = new SwipeMenuItem(getActivity()).setBackground(R.color.red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(200)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            // 两个菜单都加在Item右侧。
            rightMenu.addMenuItem(deleteItem);
            rightMenu.addMenuItem(closeItem);

        }
    };

    /**
     * Handles taps on swipe menu items. The row is identified by adapterPosition into beanlist,
     * and the action by the item's position within the right menu.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int position = menuBridge.getPosition();

            // -1 为右侧菜单
            if (direction == -1) {
                // Position 1 is the delete item, which asks for confirmation first. Any other
                // position in the right menu is the pin item.
                if (position == 1) {
                    String id = "" + beanlist.get(adapterPosition).getId();
                    new MessageDialog.Builder(getActivity())
                            // 标题可以不用填写
                            .setTitle("")
                            .setMessage("是否确定删除？")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // The id was read when the menu was tapped, so a list
                                    // reloaded meanwhile does not change the row deleted.
                                    delectitem(id);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            })
                            .show();
                } else {
                    // Pinning runs at once, with no dialog.
                    zhidingitem("" + beanlist.get(adapterPosition).getId());
                }

            }
        }
    };

    /**
     * Sends a PUT through LTZDBeanApi. On code 200 it reloads from page 1; any other
     * code shows the server message.
     */
    private void zhidingitem(String id) {

        EasyHttp.put(this)
                .api(new LTZDBeanApi().setId(id))
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean data) {
                        if (data.getCode() == 200) {
                            // Setting pageNum to 1 makes postlistdate take the clear-and-replace
                            // branch, so the new order is shown from the top instead of being
                            // appended.
                            pageNum = 1;
                            postlistdate();
                            toast("置顶成功");
                        } else {
                            toast(data.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends a DELETE through LTDelListBeanApi for the given row id. It is reached only from the
     * confirm button of the delete dialog. On code 200 it reloads page 1; otherwise it shows the
     * server message.
     */
    private void delectitem(String id) {

        EasyHttp.delete(this)
                .api(new LTDelListBeanApi().setId(id))
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean data) {
                        if (data.getCode() == 200) {
                            // Reloading page 1 replaces the whole list, so the removed row
                            // disappears. Any pages loaded beyond the first are dropped until
                            // load-more fetches them again.
                            pageNum = 1;
                            postlistdate();
                            toast("删除成功");
                        } else {
                            toast(data.getMsg());
                        }
                    }
                });
    }

    /**
     * Opens a RongIM private chat for the tapped row, with its refersId as the target id and its
     * userName as the title. The position indexes beanlist directly because the adapter shows that
     * same list.
     */
    @Override
    public void onItemClick(View itemView, int position) {

        Conversation.ConversationType mConversationType = Conversation.ConversationType.PRIVATE;


        String targetId = beanlist.get(position).getRefersId() + "";
        String title = beanlist.get(position).getUserName();
        RongIM.getInstance().startConversation(
                this,
                mConversationType,
                targetId,
                title, 200);
    }
}
