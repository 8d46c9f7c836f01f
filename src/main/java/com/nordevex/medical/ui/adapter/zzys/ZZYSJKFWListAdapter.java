/*
 * Binds each row of a health-service list. It shows the disease name, parses the row's service
 * list into four buckets by attention type and fills a nested swipe-menu RecyclerView with the
 * first bucket. The single right-swipe button opens a confirm dialog; on confirm, delectitem sends
 * an HTTP delete and, on code 200, removes the entry from the row's parsed list and calls the
 * refresh callback. Tapping a nested item opens ZZYSJKFWADDActivity with type "bj" and the whole
 * row. The fields persons, recycler and tv_title* are overwritten on each bind, so they always
 * describe the most recently bound row, not necessarily the one the user touches.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.nordevex.medical.Interface.DianJiCallBcak;
import com.nordevex.medical.Interface.ShuXinCallBcak;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.DoctHealthServerBean;
import com.nordevex.medical.bean.ZZJSJKFWListBean;
import com.nordevex.medical.http.request.JKFWDelListBeanApi;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSJKFWADDActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSJKFWActivity;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.widget.JKFWListSwipeMenuAdapter;
import com.umeng.myrecyclerview.SwipeItemClickListener;
import com.umeng.myrecyclerview.SwipeMenu;
import com.umeng.myrecyclerview.SwipeMenuBridge;
import com.umeng.myrecyclerview.SwipeMenuCreator;
import com.umeng.myrecyclerview.SwipeMenuItem;
import com.umeng.myrecyclerview.SwipeMenuItemClickListener;
import com.umeng.myrecyclerview.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ZZYSJKFWListAdapter extends BaseQuickAdapter<ZZJSJKFWListBean.RowsBean, BaseViewHolder> {
    /**
     * Used to build the swipe button, read dialog strings and colors, and start the edit activity.
     */
    private Context context;
    private int layoutPosition;

    /**
     * These hold the views of whichever row was bound last; convert reads them only right after
     * assigning them, so they stay consistent within one bind.
     */
    private TextView tv_title;
    private TextView tv_title1;
    private TextView tv_title2;
    private TextView tv_title3;
    private TextView tv_title4;

    private SwipeMenuRecyclerView recycler;
    /**
     * Services parsed for the last bound row. delectitem reads this field when a request starts,
     * so it must point at the right row's list before that call.
     */
    private List<DoctHealthServerBean> persons;
    private DianJiCallBcak dianJiCallBcak;
    /**
     * Called after a successful delete with no null check, so it must be set before any delete can
     * succeed.
     */
    private ShuXinCallBcak shuXinCallBcak;

    /**
     * Owns the confirm dialog, ties the HTTP request to its lifecycle and shows the result toasts.
     */
    private ZZYSJKFWActivity activity;

    public void setDianJiCallBcak(DianJiCallBcak dianJiCallBcak) {
        this.dianJiCallBcak = dianJiCallBcak;
    }

    /**
     * Set this before the user can confirm a delete, because onSucceed calls it directly.
     */
    public void setShuXinCallBcak(ShuXinCallBcak shuXinCallBcak) {
        this.shuXinCallBcak = shuXinCallBcak;
    }

    /**
     * Inflates item_jkfw_list for each row; context and activity are kept as separate references.
     */
    public ZZYSJKFWListAdapter(Context context, ZZYSJKFWActivity activity) {
        super(R.layout.item_jkfw_list);
        this.context = context;

        this.activity = activity;
    }

    /**
     * One creator shared by every nested list; it puts a single 200-pixel-wide delete button in
     * the right menu and nothing in the left.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                    .setBackground(R.drawable.selector_button)
                    .setText("删除") // 文字。
                    .setTextColor(Color.WHITE) // 文字颜色。
                    .setWidth(200) // 宽度。
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 高度；
            // The click handler below acts only when the direction is -1; the only button added is
            // the one in the right menu.
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
        }
    };

    @Override
    protected void convert(BaseViewHolder helper, ZZJSJKFWListBean.RowsBean item) {
        layoutPosition = helper.getLayoutPosition();
        // The "" + prefix turns a null disease name into the text "null" instead of passing null.
        helper.setText(R.id.tv_title, "" + item.getDiseaseName());
        tv_title = helper.getView(R.id.tv_title);
        tv_title1 = helper.getView(R.id.tv_title1);
        tv_title2 = helper.getView(R.id.tv_title2);
        tv_title3 = helper.getView(R.id.tv_title3);
        tv_title4 = helper.getView(R.id.tv_title4);

        recycler = helper.getView(R.id.recycler);
        // These clicks go to the outer adapter's child-click listener, so the owning screen
        // handles tab switching and row deletion.
        helper.addOnClickListener(R.id.tv_del);
        helper.addOnClickListener(R.id.tv_title1);
        helper.addOnClickListener(R.id.tv_title2);
        helper.addOnClickListener(R.id.tv_title3);
        helper.addOnClickListener(R.id.tv_title4);

        // Reassigned on every bind; a delete in this row points it back at this row's services.
        persons = GsonUtils.getPersons(item.getDoctorHealthServiceList(), DoctHealthServerBean.class);
        // Final copy captured by the delete dialog, so a delete still targets this row's list even
        // after later binds have reassigned persons.
        final List<DoctHealthServerBean> rowPersons = persons;
        List<DoctHealthServerBean> list1 = new ArrayList<>();//环境
        List<DoctHealthServerBean> list2 = new ArrayList<>();//饮食
        List<DoctHealthServerBean> list3 = new ArrayList<>();//居家
        List<DoctHealthServerBean> list4 = new ArrayList<>();//出行
        // Attention types must match exactly. For example, services of types 环境, 出行 and any other
        // value put one entry in list1, one in list4 and drop the third.
        for (int i = 0; i < persons.size(); i++) {
            if (persons.get(i).getAttentionType().equals("环境")) {
                list1.add(persons.get(i));
            } else if (persons.get(i).getAttentionType().equals("饮食")) {
                list2.add(persons.get(i));
            } else if (persons.get(i).getAttentionType().equals("居家")) {
                list3.add(persons.get(i));
            } else if (persons.get(i).getAttentionType().equals("出行")) {
                list4.add(persons.get(i));
            }
        }


        // Only list1 is handed to the nested adapter, so the nested list first shows the first
        // bucket.
        JKFWListSwipeMenuAdapter mAdapter = new JKFWListSwipeMenuAdapter(list1, "ck");
        // Fresh listeners are attached on every bind, replacing any left from a recycled row view.
        recycler.setSwipeMenuCreator(swipeMenuCreator);
        recycler.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu is closed before the dialog opens, so the row does not stay swiped open
                // behind it.
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                // This is a position inside the nested list, not inside persons, so the bean is
                // looked up in the nested adapter first.
                int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
                if (direction == -1) {
                    new MessageDialog.Builder(activity)
                            .setTitle("")
                            .setMessage("是否确定删除？")
                            // 确定按钮文本
                            .setConfirm(context.getString(R.string.common_confirm))
                            .setCancel(context.getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // Example: rowPersons is [出行 A, 环境 B], so list1 is [B].
                                    // Deleting nested position 0 takes B, and
                                    // rowPersons.indexOf(B) gives 1, the index delectitem removes.
                                    List<DoctHealthServerBean> titles = mAdapter.getTitles();
                                    DoctHealthServerBean bean = titles.get(adapterPosition);
                                    // delectitem reads the persons field, which later binds may
                                    // have pointed at another row, so it is reset to this row's
                                    // list first.
                                    persons = rowPersons;
                                    delectitem(bean.getId(), rowPersons.indexOf(bean));
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .show();

                }
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(mAdapter);
        // On every bind the first tab gets HomeColor and the others black, which matches the
        // nested list showing list1.
        tv_title1.setTextColor(context.getResources().getColor(R.color.HomeColor));
        tv_title2.setTextColor(context.getResources().getColor(R.color.black));
        tv_title3.setTextColor(context.getResources().getColor(R.color.black));
        tv_title4.setTextColor(context.getResources().getColor(R.color.black));
        // The tapped position is not used; whichever nested item is tapped, the whole row item is
        // sent with type "bj". Intent.putExtra requires RowsBean to be Serializable or Parcelable.
        recycler.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) { // 每个Item的点击事件。
                Intent intent = new Intent(context, ZZYSJKFWADDActivity.class);
                intent.putExtra("type", "bj");
                intent.putExtra("list", item);
                context.startActivity(intent);
            }
        });
    }

    /**
     * The list is captured when the request starts, so a bind that runs before the response cannot
     * change which list loses the entry at pos.
     */
    private void delectitem(String id, int pos) {
        final List<DoctHealthServerBean> list = persons;
        EasyHttp.delete(activity)
                .api(new JKFWDelListBeanApi().setId(id))
                .request(new HttpCallback<CZCYBean>(activity) {
                    @Override
                    public void onSucceed(CZCYBean data) {
                        // Only code 200 removes the entry; any other code just toasts the server
                        // message. Failures use HttpCallback's default handling because no onFail
                        // is overridden here.
                        if (data.getCode() == 200) {
                            // Only the parsed list changes here; the nested adapter is not
                            // notified, and the screen updates through the refresh callback.
                            list.remove(pos);
                            activity.toast("删除成功");
                            shuXinCallBcak.shuxin();//刷新
                        } else {
                            activity.toast(data.getMsg());
                        }
                    }
                });
    }

}
