/*
 * Lets the user edit the drug rows of a prescription and then save them or hand them back to the
 * calling screen. The start intent supplies "id", "type" and, when editing, one "list" row.
 * initView seeds a single row from those extras. Row taps open a drug chooser (answered on request
 * code 2021) or wheel pickers for dosing time and cycle, and a right swipe menu deletes a row
 * after confirmation. The next button checks every row has a drug name, then POSTs for "add",
 * returns the rows for "xzyp", or PUTs for any other type. Every step reads and changes the one
 * shared list the adapter renders.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.devilist.recyclerwheelpicker.DoubleWheelPicker;
import com.devilist.recyclerwheelpicker.SingleWheelPicker;
import com.devilist.recyclerwheelpicker.dialog.WheelPicker;
import com.google.gson.Gson;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.http.request.PutRequest;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.ZKYPAddBeanApi;
import com.nordevex.medical.http.request.ZKYPBJBeanApi;
import com.nordevex.medical.http.response.CKCFListBean;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.http.response.JCYYListBean;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.widget.CFKYPListSwipeMenuAdapter;
import com.umeng.myrecyclerview.SwipeItemClickListener;
import com.umeng.myrecyclerview.SwipeMenu;
import com.umeng.myrecyclerview.SwipeMenuBridge;
import com.umeng.myrecyclerview.SwipeMenuCreator;
import com.umeng.myrecyclerview.SwipeMenuItem;
import com.umeng.myrecyclerview.SwipeMenuItemClickListener;
import com.umeng.myrecyclerview.SwipeMenuRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ZZYSKCFNewActivity extends MyActivity implements View.OnClickListener, SwipeItemClickListener {
    private TextView tv_add, tv_next;
    /**
     * The same list instance is handed to the adapter, so each change here is followed by setList
     * or notifyDataSetChanged to redraw.
     */
    private List<CKCFListBean.RowsBean> list;
    private SwipeMenuRecyclerView recycler;
    private CFKYPListSwipeMenuAdapter zzyskcfNewListAdapter;
    /**
     * autoPrescriptionid comes from the "id" extra and is sent with both save requests; type picks
     * the branch that the next button takes.
     */
    private String autoPrescriptionid = "", type;
    /**
     * Row passed in for editing; its values are copied into the first row rather than used
     * directly.
     */
    private CKCFListBean.RowsBean bean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzys_kcfnew;
    }

    @Override
    protected void initView() {
        // Extras are read first because type decides below whether the first row starts blank or
        // copies bean.
        autoPrescriptionid = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        bean = (CKCFListBean.RowsBean) getIntent().getSerializableExtra("list");
        tv_add = findViewById(R.id.tv_add);
        recycler = findViewById(R.id.recycler);
        tv_next = findViewById(R.id.tv_next);
        tv_add.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        list = new ArrayList<>();
        // The adapter is built on the empty list and filled through setList once the first row
        // exists.
        zzyskcfNewListAdapter = new CFKYPListSwipeMenuAdapter(list, this);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(zzyskcfNewListAdapter);
        // Wires the delete swipe menu, its click handler and the row click handler that opens the
        // pickers.
        recycler.setSwipeMenuCreator(swipeMenuCreator);
        recycler.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recycler.setSwipeItemClickListener(this);

        // "add" always starts with one blank row; every other type copies bean, or starts blank
        // when no row was passed.
        if (type.equals("add")) {
            //新增操作
            CKCFListBean.RowsBean rowsBean = new CKCFListBean.RowsBean();
            rowsBean.setAutoPrescription("");
            rowsBean.setDrugCycle("");
            rowsBean.setDrugFunction("");
            rowsBean.setDrugName("");
            rowsBean.setDrugNum(0);
            rowsBean.setDrugTime("");
            rowsBean.setId("");
            list.add(rowsBean);
            zzyskcfNewListAdapter.setList(list);

        } else {
            //编辑操作
            CKCFListBean.RowsBean rowsBean = new CKCFListBean.RowsBean();
            if (bean != null) {
                rowsBean.setAutoPrescription(bean.getAutoPrescription());
                rowsBean.setDrugCycle(bean.getDrugCycle());
                rowsBean.setDrugFunction(bean.getDrugFunction());
                rowsBean.setDrugName(bean.getDrugName());
                rowsBean.setDrugNum(bean.getDrugNum());
                // Appending "" makes sure a String is stored whatever the getter returns.
                rowsBean.setDrugTime(bean.getDrugTime() + "");
                rowsBean.setId(bean.getId());
            } else {
                rowsBean.setAutoPrescription("");
                rowsBean.setDrugCycle("");
                rowsBean.setDrugFunction("");
                rowsBean.setDrugName("");
                rowsBean.setDrugNum(0);
                rowsBean.setDrugTime("");
                rowsBean.setId("");
            }
            list.add(rowsBean);
            zzyskcfNewListAdapter.setList(list);
        }

    }

    @Override
    protected void initData() {

    }


    /**
     * ButterKnife binds after super.onCreate so the annotated views of the base layout exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // tv_add appends another blank row; tv_next checks the rows and saves or returns them.
        if (id == R.id.tv_add) {
            //添加药品
            CKCFListBean.RowsBean rowsBean = new CKCFListBean.RowsBean();
            rowsBean.setAutoPrescription("");
            rowsBean.setDrugCycle("");
            rowsBean.setDrugFunction("");
            rowsBean.setDrugName("");
            rowsBean.setDrugNum(0);
            rowsBean.setDrugTime("");
            rowsBean.setId("");
            list.add(rowsBean);
            zzyskcfNewListAdapter.setList(list);


        } else if (id == R.id.tv_next) {
            //下一步
            if (list.isEmpty()) {
                toast("请选择药品");
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(list.get(i).getDrugName())) {
                    toast("请选择药品");
                    return;
                }
            }
            Log.e("http", "onClick: 点击了" + type);
            // "add" saves with a POST, "xzyp" gives the rows back as the result without a request,
            // and any other type saves with a PUT.
            if (type.equals("add")) {
                postadd();
            } else if (type.equals("xzyp")) {


                Intent intent = new Intent();
                // The list is an ArrayList, which is Serializable, so the whole row list travels
                // in one extra.
                intent.putExtra("list", (Serializable) list);
                // -1 is Activity.RESULT_OK.
                setResult(-1, intent);
                finish();
            } else {
                postbj();
            }

        }
    }

    /**
     * Sends the rows as one JSON string plus the prescription id in a PUT; only a body code of 200
     * shows the message and closes the screen, and any other code leaves the screen open.
     */
    private void postbj() {
        ((PutRequest) EasyHttp.put(this)
                .api(new ZKYPBJBeanApi()
                        .setAutoPrescription(autoPrescriptionid)
                        .setDoctorDrugInfoList(new Gson().toJson(list))))
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean data) {
                        if (data.getCode() == 200) {
                            ZZYSKCFNewActivity.this.toast(data.getMsg());
                            ZZYSKCFNewActivity.this.finish();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Same request as postbj but as a POST; on code 200 it also sets RESULT_OK so the caller can
     * tell the save succeeded.
     */
    private void postadd() {

        ((PostRequest) EasyHttp.post(this)
                .api(new ZKYPAddBeanApi()
                        .setAutoPrescription(autoPrescriptionid)
                        .setDoctorDrugInfoList(new Gson().toJson(list))))
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean data) {
                        if (data.getCode() == 200) {
                            ZZYSKCFNewActivity.this.toast(data.getMsg());

                            Intent intent = new Intent();
                            // Inside this branch "cs" always carries 200.
                            intent.putExtra("cs", data.getCode());
                            ZZYSKCFNewActivity.this.setResult(-1, intent);

                            ZZYSKCFNewActivity.this.finish();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2021 is the request code used when tv_tv1 opens the drug chooser; the row index travels
        // there and back as "pos".
        if (requestCode == 2021) {
            if (resultCode == RESULT_OK) {
                if (data == null || data.getExtras() == null) {
                    return;
                }
                JCYYListBean.RowsBean bean = (JCYYListBean.RowsBean) data.getExtras().getSerializable("list");
                // getInt returns 0 when "pos" is missing, so such a result would update the first
                // row.
                int pos = data.getExtras().getInt("pos");
                // Only drug fields are overwritten; the row's id and autoPrescription keep their
                // values, so an edited row stays tied to its record.
                list.get(pos).setDrugCycle(bean.getDrugCycle());
                list.get(pos).setDrugFunction(bean.getDrugFunction());
                list.get(pos).setDrugName(bean.getDrugName());
                list.get(pos).setDrugNum(bean.getDruhNum());
                list.get(pos).setDrugTime(bean.getDrugTime());

                Log.e("http", "onActivityResult: " + list.toString());
                zzyskcfNewListAdapter.setList(list);

            }
        }

    }

    /**
     * Gives every row one right-side "删除" button, 200 wide and as tall as the row.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_button).setText("删除").setTextColor(Color.WHITE).setWidth(200).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
        }
    };
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            // The return value is not used; only the adapter position picks the row to delete.
            menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // -1 表示右侧菜单
            if (direction == -1) {

                // Asks for confirmation first; adapterPosition is the row index read when the menu
                // button was tapped.
                new MessageDialog.Builder(ZZYSKCFNewActivity.this.getActivity())
                        .setTitle("")
                        .setMessage("是否确定删除？")
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        // 取消按钮文本
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // Removing the last row leaves an empty list. The next step then
                                // asks for a drug before going on.
                                list.remove(adapterPosition);
                                // setList redraws the list after the row is removed from the
                                // shared list.
                                zzyskcfNewListAdapter.setList(list);
                                toast("删除成功");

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
     * The adapter reports which child view was tapped, and the view id decides the action for the
     * row at position.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.tv_tv1:


                // Starts the chooser in "xzyp" mode with the row index; its answer comes back
                // through onActivityResult with request code 2021.
                Intent intents = new Intent(getActivity(), ZZYSJCYYActivity.class);
                intents.putExtra("type", "xzyp");
                intents.putExtra("pos", position);
                startActivityForResult(intents, 2021);
                break;

            case R.id.tv_tv3:
                // Two wheels from R.raw.picker_yongyao give days and times; both start at position
                // 1 with default "1".
                DoubleWheelPicker.instance()
                        .setGravity(Gravity.CENTER)
                        .setDefPosition(1, 1)
                        .setDefValues("1", "1")
                        .setUnits("天", "次")
                        .showAllItem(true)
                        .setResource(R.raw.picker_yongyao)
                        .setPickerListener(new WheelPicker.OnPickerListener() {
                            @Override
                            public void onPickResult(String note, String... strings) {

                                // Picking "3" and "2" stores "3天2次"; the row is changed in place,
                                // so the adapter is only told to redraw.
                                list.get(position).setDrugTime(strings[0] + "天" + strings[1] + "次");
                                zzyskcfNewListAdapter.notifyDataSetChanged();

                            }
                        }).build().show(getSupportFragmentManager());
                break;

            case R.id.tv_tv4:
                // One wheel from R.raw.picker_cishu, starting at position 0, picks the length of
                // the course in days.
                SingleWheelPicker.instance()
                        .setGravity(Gravity.CENTER)
                        .setDefPosition(0)
                        .setDefValues("1")
                        .setUnits("天")
                        .setTitle("服用周期")
                        .showAllItem(true)
                        .setResource(R.raw.picker_cishu)
                        .setPickerListener(new WheelPicker.OnPickerListener() {
                            @Override
                            public void onPickResult(String note, String... strings) {
                                // Only the number is stored, so picking "7" saves "7" with no unit
                                // attached.
                                list.get(position).setDrugCycle(strings[0]);
                                zzyskcfNewListAdapter.notifyDataSetChanged();
                            }
                        }).build()
                        .show(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

}
