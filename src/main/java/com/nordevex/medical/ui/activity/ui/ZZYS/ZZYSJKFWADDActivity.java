/*
 * Lets a user create or edit one disease's care notes, split into four categories ("环境", "饮食",
 * "居家", "出行") that the user switches between with tabs. The four category lists hold the rows, and
 * the swipe-menu adapter shows whichever list matches the selected category in types. Adding a
 * row, deleting a row and text edits coming back from the adapter all go through types, so the
 * adapter and types must stay in step. On submit, the four lists are numbered and merged into one
 * list, serialized to JSON, and sent as a POST when creating or a PUT when editing. The disease
 * name comes back from a picker screen through onActivityResult.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.nordevex.medical.Interface.EditTextCallBcak;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.DoctHealthServerBean;
import com.nordevex.medical.bean.ZZJSJKFWListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.JKFWAddListBeanApi;
import com.nordevex.medical.http.request.JKFWBJBeanApi;
import com.nordevex.medical.http.request.JKFWDelListBeanApi;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.network.GsonUtils;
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

/**
 * Acts as its own click handler, swipe-item listener and adapter text callback, so the adapter
 * reports row edits straight back into the category lists.
 */
public final class ZZYSJKFWADDActivity extends MyActivity implements View.OnClickListener, SwipeItemClickListener, EditTextCallBcak {
    private JKFWListSwipeMenuAdapter mAdapter;
    /**
     * type is the "add"/edit mode from the intent; types is the selected tab, starting on "环境" so
     * the first list shows before any tab is clicked; disease holds the last picked name.
     */
    private String type,types="环境", disease = "";
    private TextView tv_post, tv_text1, tv_text2, tv_text3, tv_text4, tv_text5;
    private LinearLayout tv_add;
    private SwipeMenuRecyclerView recycler;
    /**
     * bean1 to bean4 hold the rows of the four categories in tab order. doctHealthServerBean is
     * the combined list, filled from the intent when editing and rebuilt on submit.
     */
    private List<DoctHealthServerBean> bean1, bean2, bean3, bean4, doctHealthServerBean;
    private ZZJSJKFWListBean data;

    @Override
    protected void initView() {
        // The "list" extra is only read for its fields in edit mode and in the null-checked block
        // below. In add mode it is expected to be absent.
        type = getIntent().getStringExtra("type");
        ZZJSJKFWListBean.RowsBean item = (ZZJSJKFWListBean.RowsBean) getIntent().getSerializableExtra("list");
        tv_text1 = findViewById(R.id.tv_text1);
        tv_text2 = findViewById(R.id.tv_text2);
        tv_text3 = findViewById(R.id.tv_text3);
        tv_text4 = findViewById(R.id.tv_text4);
        tv_text5 = findViewById(R.id.tv_text5);
        tv_add = findViewById(R.id.tv_add);
        tv_post = findViewById(R.id.tv_post);
        tv_add.setOnClickListener(this);
        tv_post.setOnClickListener(this);
        tv_text1.setOnClickListener(this);
        tv_text2.setOnClickListener(this);
        tv_text3.setOnClickListener(this);
        tv_text4.setOnClickListener(this);
        tv_text5.setOnClickListener(this);

        // Any type other than "add" is treated as editing and fills the disease name from the
        // passed item.
        if (type.equals("add")) {
            setTitle("创建");
            tv_post.setText("确认创建");
        } else {
            setTitle("编辑");
            tv_post.setText("确认编辑");
            tv_text1.setText(item.getDiseaseName() + "");
        }
        doctHealthServerBean = new ArrayList<>();
        bean1 = new ArrayList<>();
        bean2 = new ArrayList<>();
        bean3 = new ArrayList<>();
        bean4 = new ArrayList<>();
        recycler = findViewById(R.id.recycler);
        recycler.setSwipeMenuCreator(swipeMenuCreator);
        recycler.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // The adapter starts over bean1 because types starts on "环境". Later tab clicks swap the
        // shown list through setList.
        mAdapter = new JKFWListSwipeMenuAdapter(bean1, "add");
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);
        recycler.setSwipeItemClickListener(this);
        mAdapter.SetEditTextCallBcak(this);
        if (item != null) {
            // Converts the item's stored service list into DoctHealthServerBean objects. These
            // make up the combined list that is split below.
            doctHealthServerBean = GsonUtils.getPersons(item.getDoctorHealthServiceList(), DoctHealthServerBean.class);
            Log.e("initView:sss", "initView: ---------------"+new Gson().toJson(doctHealthServerBean));
            // Sorts each entry into its category list by attention type. For example, types "环境",
            // "出行", "环境" give bean1 two rows and bean4 one. An entry with any other type goes into
            // no list.
            for (int i = 0; i < doctHealthServerBean.size(); i++) {
                if (doctHealthServerBean.get(i).getAttentionType().equals("环境")) {
                    bean1.add(doctHealthServerBean.get(i));
                } else if (doctHealthServerBean.get(i).getAttentionType().equals("饮食")) {
                    bean2.add(doctHealthServerBean.get(i));
                } else if (doctHealthServerBean.get(i).getAttentionType().equals("居家")) {
                    bean3.add(doctHealthServerBean.get(i));
                } else if (doctHealthServerBean.get(i).getAttentionType().equals("出行")) {
                    bean4.add(doctHealthServerBean.get(i));
                }
            }
            // Shows the list of the currently selected tab so the first screen matches types.
            if (types.equals("环境")) {
                mAdapter.setList(bean1);
            } else if (types.equals("饮食")) {
                mAdapter.setList(bean2);
            } else if (types.equals("居家")) {
                mAdapter.setList(bean3);
            } else if (types.equals("出行")) {
                mAdapter.setList(bean4);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ysjkfw_add;
    }

    @Override
    protected void initData() {

    }
    /**
     * Gives every row a single right-side "删除" item, 200 wide and as tall as the row. Its clicks
     * reach mMenuItemClickListener.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            SwipeMenuItem addItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_button)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(200)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(addItem);
        }
    };
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the open menu before the dialog appears. adapterPosition is captured here and
            // used later inside the confirm callback.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            menuBridge.getPosition();
            // -1: menu swiped in from the right
            if (direction == -1) {
                new MessageDialog.Builder(getActivity())
                        .setTitle("")
                        .setMessage("是否确定删除？")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // Removes the row at adapterPosition from the list of the current
                                // tab. This relies on the adapter showing that same list. For
                                // example, on the "饮食" tab, deleting row 2 removes bean2.get(2).
                                DoctHealthServerBean removed = null;
                                if (types.equals("环境")) {
                                    removed = bean1.remove(adapterPosition);
                                } else if (types.equals("饮食")) {
                                    removed = bean2.remove(adapterPosition);
                                } else if (types.equals("居家")) {
                                    removed = bean3.remove(adapterPosition);
                                } else if (types.equals("出行")) {
                                    removed = bean4.remove(adapterPosition);
                                }
                                // In add mode nothing is stored on the server yet, so the row is
                                // only dropped locally. When editing, a delete request is also
                                // sent with the removed row's id.
                                if (!type.equals("add") && removed != null) {
                                    delectitem(removed.getId(), adapterPosition);
                                }
                                // The list was changed in place, so the adapter is told to redraw
                                // everything.
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        })
                        .show();
            }
        }
    };

    @Override
    public void onItemClick(View itemView, int position) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Appends a blank row tagged with the current tab's category to that tab's list and
            // re-sets the list so the new row appears.
            case R.id.tv_add:
                DoctHealthServerBean bean = new DoctHealthServerBean();
                if (types.equals("环境")) {
                    bean.setAttentionType(types);
                    bean1.add(bean);
                    mAdapter.setList(bean1);
                } else if (types.equals("饮食")) {
                    bean.setAttentionType(types);
                    bean2.add(bean);
                    mAdapter.setList(bean2);
                } else if (types.equals("居家")) {
                    bean.setAttentionType(types);
                    bean3.add(bean);
                    mAdapter.setList(bean3);
                } else if (types.equals("出行")) {
                    bean.setAttentionType(types);
                    bean4.add(bean);
                    mAdapter.setList(bean4);
                }
                break;
            // Blocks submit with a toast when the trimmed disease name is empty. Otherwise the
            // mode picks create or update.
            case R.id.tv_post:
                if (TextUtils.isEmpty(tv_text1.getText().toString().trim())) {
                    toast("疾病名称不能为空！");
                    return;
                }
                if (type.equals("add")) {
                    postadd();
                } else {
                    postxg();
                }
                break;
            case R.id.tv_text1:
                // Opens the disease picker with type "0". The chosen name comes back in
                // onActivityResult under request code 10097.
                startActivityForResult(new Intent(this, ZZYSFZFAXZActivity.class).putExtra("type", "0"), 10097);
                break;
            case R.id.tv_text2:
                // Each tab case sets types, colors its own label HomeColor and the other three
                // black, then shows its list. Adding, deleting and text edits all follow types, so
                // these cases keep it and the shown list aligned.
                types = ("环境");
                tv_text2.setTextColor(getActivity().getResources().getColor(R.color.HomeColor));
                tv_text3.setTextColor(getActivity().getResources().getColor(R.color.black));
                tv_text4.setTextColor(getActivity().getResources().getColor(R.color.black));
                tv_text5.setTextColor(getActivity().getResources().getColor(R.color.black));
                mAdapter.setList(bean1);
                break;
            case R.id.tv_text3:
                types = ("饮食");
                tv_text3.setTextColor(getActivity().getResources().getColor(R.color.HomeColor));
                tv_text2.setTextColor(getActivity().getResources().getColor(R.color.black));
                tv_text4.setTextColor(getActivity().getResources().getColor(R.color.black));
                tv_text5.setTextColor(getActivity().getResources().getColor(R.color.black));
                mAdapter.setList(bean2);
                break;
            case R.id.tv_text4:
                types = ("居家");
                tv_text4.setTextColor(getActivity().getResources().getColor(R.color.HomeColor));
                tv_text3.setTextColor(getActivity().getResources().getColor(R.color.black));
                tv_text2.setTextColor(getActivity().getResources().getColor(R.color.black));
                tv_text5.setTextColor(getActivity().getResources().getColor(R.color.black));
                mAdapter.setList(bean3);
                break;
            case R.id.tv_text5:
                types = ("出行");
                tv_text5.setTextColor(getActivity().getResources().getColor(R.color.HomeColor));
                tv_text3.setTextColor(getActivity().getResources().getColor(R.color.black));
                tv_text4.setTextColor(getActivity().getResources().getColor(R.color.black));
                tv_text2.setTextColor(getActivity().getResources().getColor(R.color.black));
                mAdapter.setList(bean4);
                break;
        }
    }

    /**
     * Numbers each category from 1 on its own. For example, three "饮食" rows get orders "1", "2",
     * "3" no matter how many rows the other tabs hold.
     */
    private void postxg() {
        for (int i = 0; i < bean1.size(); i++) {
            bean1.get(i).setOrders((i + 1) + "");
        }
        for (int i = 0; i < bean2.size(); i++) {
            bean2.get(i).setOrders((i + 1) + "");
        }
        for (int i = 0; i < bean3.size(); i++) {
            bean3.get(i).setOrders((i + 1) + "");
        }
        for (int i = 0; i < bean4.size(); i++) {
            bean4.get(i).setOrders((i + 1) + "");
        }
        // Rebuilds the combined list in tab order. Clearing it first drops any entry from initView
        // that matched none of the four categories.
        doctHealthServerBean.clear();
        doctHealthServerBean.addAll(bean1);
        doctHealthServerBean.addAll(bean2);
        doctHealthServerBean.addAll(bean3);
        doctHealthServerBean.addAll(bean4);
        // Sends the creator's user id, the trimmed disease name and the combined list as a JSON
        // string.
        EasyHttp.put(this)
                .api(new JKFWBJBeanApi()
                        .setCreateBy(userBean().getUserId())
                        .setDiseaseName(tv_text1.getText().toString().trim())
                        .setAutoComplicationList(new Gson().toJson(doctHealthServerBean)))
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean data) {
                        // Only code 200 shows the server message and closes the screen. Any other
                        // code leaves the screen open for another try.
                        if (data.getCode() == 200) {
                            toast(data.getMsg());
                            finish();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Same numbering and merge as postxg, but sends a POST to the create endpoint instead of a
     * PUT.
     */
    private void postadd() {
        for (int i = 0; i < bean1.size(); i++) {
            bean1.get(i).setOrders((i + 1) + "");
        }
        for (int i = 0; i < bean2.size(); i++) {
            bean2.get(i).setOrders((i + 1) + "");
        }
        for (int i = 0; i < bean3.size(); i++) {
            bean3.get(i).setOrders((i + 1) + "");
        }
        for (int i = 0; i < bean4.size(); i++) {
            bean4.get(i).setOrders((i + 1) + "");
        }
        doctHealthServerBean.clear();
        doctHealthServerBean.addAll(bean1);
        doctHealthServerBean.addAll(bean2);
        doctHealthServerBean.addAll(bean3);
        doctHealthServerBean.addAll(bean4);
        // The request carries the same three values as the edit request: creator id, disease name
        // and the JSON list.
        EasyHttp.post(this)
                .api(new JKFWAddListBeanApi()
                        .setCreateBy(userBean().getUserId())
                        .setDiseaseName(tv_text1.getText().toString().trim())
                        .setAutoComplicationList(new Gson().toJson(doctHealthServerBean)))
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean data) {
                        // On code 200 the message is shown and the screen closes. Any other code
                        // keeps the user on the form.
                        if (data.getCode() == 200) {
                            toast(data.getMsg());
                            finish();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 10099 and 10098 only return early when the result has no extras. Nothing else
        // is done for them.
        if (requestCode == 10099) {
            if (data != null && data.getExtras() == null) {
                return;
            }
        } else if (requestCode == 10098) {
            if (data != null && data.getExtras() == null) {
                return;
            }
        } else if (requestCode == 10097) {
            // A null result, such as when the picker is backed out of, leaves the current name
            // untouched. A result without extras also returns early.
            if (data != null) {
                if (data.getExtras() == null) {
                    return;
                }
                // The picked name is kept in disease and shown, so the submit check sees it.
                disease = data.getExtras().getString("name");
                tv_text1.setText(disease);
            }
        }
    }
    /**
     * Called by the adapter when a row's text changes. num is the row index within the list named
     * by the type argument. The text goes into notes, and the attention type is set from the
     * current tab's types.
     */
    @Override
    public void setedittext(String name, int num,String type) {
        if(type.equals("环境")){
            bean1.get(num).setNotes(name);
            bean1.get(num).setAttentionType(types);
        }else if(type.equals("饮食")){
            bean2.get(num).setNotes(name);
            bean2.get(num).setAttentionType(types);
        }else if(type.equals("居家")){
            bean3.get(num).setNotes(name);
            bean3.get(num).setAttentionType(types);
        }else if(type.equals("出行")){
            bean4.get(num).setNotes(name);
            bean4.get(num).setAttentionType(types);
        }
    }
    /**
     * Sends a DELETE for one stored row by id. It toasts "删除成功" on code 200 and the server message
     * otherwise. The row has already been removed from the list before this runs.
     */
    private void delectitem(String id, int position) {
        EasyHttp.delete(this)
                .api(new JKFWDelListBeanApi() //创建请求对象
                        .setId(id))
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean data) {
                        if (data.getCode() == 200) {
                            toast("删除成功");
                        } else {
                            toast(data.getMsg());
                        }
                    }
                });
    }
}
