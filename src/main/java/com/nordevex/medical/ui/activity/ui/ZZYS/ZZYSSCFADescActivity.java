/*
 * Collects the fields of a screening plan and submits them, either as a new plan or as an edit of
 * the plan passed in through the "list" extra. The choice depends on the "type" extra. initView
 * binds the views, seeds four test-item flags and, in update mode, fills every field from that
 * plan. Disease, scale, sex, habits and measures are chosen on other screens started with
 * startActivityForResult, and onActivityResult writes each result into shared fields and text
 * views by request code. On submit, onClick validates the fields, then postAdd sends a POST or
 * postbj a PUT, and the screen closes on code 200.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.devilist.recyclerwheelpicker.DoubleWheelPicker;
import com.devilist.recyclerwheelpicker.dialog.WheelPicker;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.FZCSBean;
import com.nordevex.medical.bean.SCFAListBean;
import com.nordevex.medical.bean.STListBean;
import com.nordevex.medical.bean.sbcheckBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.SCFAAddBeanApi;
import com.nordevex.medical.http.request.SCFABJBeanApi;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.http.response.SHGJZListBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.ui.activity.ui.HZ.ModifyXbActivity;
import com.nordevex.medical.ui.adapter.zzys.ZZYSXZSHXGAdapter1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 筛查方案详情（新建 / 修改）
 */
public final class ZZYSSCFADescActivity extends MyActivity implements View.OnClickListener {

    /**
     * Rows that open the choosers, handled in onClick: disease, scale, sex, age range, habits and
     * prevention measures, in that order.
     */
    private LinearLayout ll_view1;
    private LinearLayout ll_view2;
    private LinearLayout ll_view3;
    private LinearLayout ll_view4;
    private LinearLayout ll_view5;
    private LinearLayout ll_view6;
    /**
     * Display fields read back at submit (disease name, scale names, sex, age range); tv_text3 and
     * tv_text4 show "不限选项" when there is no restriction.
     */
    private TextView tv_text1;
    private TextView tv_text2;
    private TextView tv_text3;
    private TextView tv_text4;
    /**
     * Test-item toggles; cb_check1 to cb_check4 map to checkBean indices 0 to 3, which are 血氧, 血糖,
     * 心率 and 血压.
     */
    private CheckBox cb_check1;
    private CheckBox cb_check2;
    private CheckBox cb_check3;
    private CheckBox cb_check4;
    /**
     * Plan being edited; dereferenced only when type is "update", and its id is what postbj sends.
     */
    private SCFAListBean.RowsBean rowsBean;
    /**
     * initView treats "update" as edit mode, while onClick calls postAdd only when this equals
     * "add" and calls postbj in every other case.
     */
    private String type;
    private TextView tv_next;
    /**
     * Four flags in a fixed order whose ids are the item names sent as testItem; the checkbox
     * listeners and the update-mode parsing write them, and postAdd and postbj read them.
     */
    private List<sbcheckBean> checkBean;
    private ZZYSXZSHXGAdapter1 adapter;
    private RecyclerView recycler;
    /**
     * Selected habits shown by the adapter; replaced by the list returned for request 10098 and
     * joined by keywordsName into habits at submit.
     */
    private List<SHGJZListBean.RowsBean> shztlist;
    private List<SHGJZListBean.RowsBean> shztlist1;
    /**
     * Exam IDs of the checked scales from request 10096, or the plan's examId in update mode; sent
     * as examId.
     */
    private String ids = "";
    /**
     * Comma-joined keyword names, rebuilt from shztlist at the start of each submit.
     */
    private String habits = "";
    /**
     * Comma-joined names of the checked test items, rebuilt at each submit.
     */
    private String selectitem = "";
    private String myage="0-100";
    /**
     * Prevention measures; null until parsed from the plan or returned for request 10095, and
     * submit stops with a toast while it is null.
     */
    private  List<FZCSBean> fzcslist;
    /**
     * Raw JSON of the plan's measures list, read only to parse fzcslist.
     */
    private String strings;
    private List<SHGJZListBean.RowsBean> updateshztlist;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzys_scfadesc;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Both values come from the launching Intent; rowsBean is cast from a Serializable extra
        // and is only dereferenced in update mode.
        type = getIntent().getStringExtra("type");
        rowsBean = (SCFAListBean.RowsBean) getIntent().getSerializableExtra("list");
        ll_view1 = findViewById(R.id.ll_view1);
        ll_view2 = findViewById(R.id.ll_view2);
        ll_view3 = findViewById(R.id.ll_view3);
        ll_view4 = findViewById(R.id.ll_view4);
        ll_view5 = findViewById(R.id.ll_view5);
        ll_view6 = findViewById(R.id.ll_view6);
        tv_text1 = findViewById(R.id.tv_text1);
        tv_text2 = findViewById(R.id.tv_text2);
        tv_text3 = findViewById(R.id.tv_text3);
        tv_text4 = findViewById(R.id.tv_text4);
        cb_check1 = findViewById(R.id.cb_check1);
        cb_check2 = findViewById(R.id.cb_check2);
        cb_check3 = findViewById(R.id.cb_check3);
        cb_check4 = findViewById(R.id.cb_check4);
        tv_next = findViewById(R.id.tv_next);
        // Seeds the four test items with positions 0 to 3; this order fixes both the
        // checkbox-to-index mapping and the order of names in selectitem.
        checkBean = new ArrayList<sbcheckBean>();
        shztlist = new ArrayList<SHGJZListBean.RowsBean>();
        sbcheckBean sbcheckBean = new sbcheckBean();
        sbcheckBean sbcheckBean1 = new sbcheckBean();
        sbcheckBean sbcheckBean2 = new sbcheckBean();
        sbcheckBean sbcheckBean3 = new sbcheckBean();
        sbcheckBean.setPos(0);
        sbcheckBean.setId("血氧");
        sbcheckBean1.setPos(1);
        sbcheckBean1.setId("血糖");
        sbcheckBean2.setPos(2);
        sbcheckBean2.setId("心率");
        sbcheckBean3.setPos(3);
        sbcheckBean3.setId("血压");
        checkBean.add(sbcheckBean);
        checkBean.add(sbcheckBean1);
        checkBean.add(sbcheckBean2);
        checkBean.add(sbcheckBean3);

        recycler = findViewById(R.id.recycler);
        // Habits are laid out four per row.
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter = new ZZYSXZSHXGAdapter1(getActivity());
        recycler.setAdapter(adapter);

       
        // Deleting a chip removes that position from shztlist and gives the same list back to the
        // adapter, so later submits leave it out.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_del:
                        shztlist.remove(position);
                        adapter.setNewData(shztlist);
                        break;
                }
            }
        });


        if (type.equals("update")) {
            setTitle("修改筛查方案");
            tv_next.setText("修改");
            tv_text1.setText(rowsBean.getDiseaseName());
            tv_text2.setText(rowsBean.getExamName());

            // An empty sex is shown as the no-limit label, the reverse of the conversion onClick
            // does before submitting.
            if (TextUtils.isEmpty(rowsBean.getSex())) {
                tv_text3.setText("不限选项");
            } else {
                tv_text3.setText(rowsBean.getSex());
            }
            // "0-100" is the stored form of no age limit, and onClick turns the label back into
            // "0-100" on submit.
            if(rowsBean.getAge().equals("0-100")){
                tv_text4.setText("不限选项");
            }else{
                tv_text4.setText(rowsBean.getAge());
            }


            // Measures arrive as one JSON string and are parsed into FZCSBean objects, so the
            // measures row can pass them on and the submit path can serialize them again with
            // Gson.
            strings = rowsBean.getDoctorScreenMeasuresList();
            updateshztlist=new ArrayList<SHGJZListBean.RowsBean>();

           fzcslist = GsonUtils.getPersons(strings, FZCSBean.class);

            if (!TextUtils.isEmpty(rowsBean.getHabits())) {
                // Habits are stored as one comma-separated string, and each piece becomes a
                // RowsBean holding only keywordsName; for example "A,B" gives two chips, A and B.
                String[] subStr = rowsBean.getHabits().split(",");
                for (int i = 0; i < subStr.length; i++) {
                    // This local shadows the rowsBean field only inside the loop, so the getExamId
                    // call after the loop reads the plan again.
                    SHGJZListBean.RowsBean rowsBean = new SHGJZListBean.RowsBean();
                    rowsBean.setKeywordsName(subStr[i]);
                    shztlist.add(rowsBean);
                }


                adapter.setNewData(shztlist);
            }




            ids = rowsBean.getExamId();

            // Each name in testItem sets its flag, its checkbox and the selected icon directly,
            // because the change listeners are attached only afterwards and do not fire here. For
            // example "血氧,血压" checks indices 0 and 3, and names that match no item are ignored.
            String[] subStr = rowsBean.getTestItem().split(",");
            for (int i = 0; i < subStr.length; i++) {
                Log.e("http", "initView: " + subStr[i]);
                if (subStr[i].equals("血压")) {
                    checkBean.get(3).setIscheck(true);
                    cb_check4.setChecked(true);
                    cb_check4.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.xydl_pic), null, null);
                } else if (subStr[i].equals("血氧")) {
                    checkBean.get(0).setIscheck(true);
                    cb_check1.setChecked(true);
                    cb_check1.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.xyangdl_pic), null, null);
                } else if (subStr[i].equals("心率")) {
                    checkBean.get(2).setIscheck(true);
                    cb_check3.setChecked(true);
                    cb_check3.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.xldl_pic), null, null);
                } else if (subStr[i].equals("血糖")) {
                    checkBean.get(1).setIscheck(true);
                    cb_check2.setChecked(true);
                    cb_check2.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.xtdl_pic), null, null);
                }
            }


        } else {
            setTitle("筛查方案详情");
            tv_next.setText("提交");
        }


        // Each listener keeps its checkBean flag in step with the box and swaps between the
        // selected and unselected icon.
        cb_check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cb_check1.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.xyangdl_pic), null, null);
                    checkBean.get(0).setIscheck(true);
                } else {
                    cb_check1.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.xyangwdl_pic), null, null);
                    checkBean.get(0).setIscheck(false);
                }
            }
        });

        cb_check2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cb_check2.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.xtdl_pic), null, null);
                    checkBean.get(1).setIscheck(true);
                } else {
                    cb_check2.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.xtwdl_pic), null, null);
                    checkBean.get(1).setIscheck(false);
                }
            }
        });

        cb_check3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cb_check3.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.xldl_pic), null, null);
                    checkBean.get(2).setIscheck(true);
                } else {
                    cb_check3.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.xlwdl_pic), null, null);
                    checkBean.get(2).setIscheck(false);
                }
            }
        });

        cb_check4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cb_check4.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.xydl_pic), null, null);
                    checkBean.get(3).setIscheck(true);
                } else {
                    cb_check4.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.xywdl_pic), null, null);
                    checkBean.get(3).setIscheck(false);
                }
            }
        });
        // All six rows and the submit button route through onClick.
        ll_view1.setOnClickListener(this);
        ll_view2.setOnClickListener(this);
        ll_view3.setOnClickListener(this);
        ll_view4.setOnClickListener(this);
        ll_view5.setOnClickListener(this);
        ll_view6.setOnClickListener(this);
        tv_next.setOnClickListener(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        Intent mIntent ;
        switch (v.getId()) {
            case R.id.tv_next:
                // Disease and scale are required; each empty check shows a toast and returns
                // before any request.
                if (TextUtils.isEmpty(tv_text1.getText().toString().trim())) {
                    toast("请选择疾病名称");
                    return;
                }
                if (TextUtils.isEmpty(tv_text2.getText().toString().trim())) {
                    toast("请选择筛查量表");
                    return;
                }
                // The no-limit labels are rewritten in the views themselves into the values the
                // server receives, an empty sex and the age "0-100", and the request methods then
                // read these views.
                if(tv_text3.getText().toString().trim().equals("不限选项")) {
                    tv_text3.setText("");
                }


                if(tv_text4.getText().toString().equals("不限选项")){
                    tv_text4.setText("0-100");
                }

                // In add mode this stays null until the measures screen returns a result.
                if(fzcslist==null){
                    toast("请设置防治措施");
                    return;
                }

                if (type.equals("add")) {
                    postAdd();
                } else {
                    postbj();
                }

                break;
            case R.id.ll_view1:
                //选择疾病名称
                 mIntent = new Intent(this, ZZYSFZFAXZActivity.class);
                mIntent.putExtra("type", "0");
                startActivityForResult(mIntent, 10097);
                break;
            case R.id.ll_view2:
                //选择筛查量表
                mIntent = new Intent(this, ZZYSFZFAXZActivity1.class);
                mIntent.putExtra("text2", "");
                mIntent.putExtra("type", "sc");
                startActivityForResult(mIntent, 10096);
                break;
            case R.id.ll_view3:
                startActivityForResult(new Intent(this, ModifyXbActivity.class), 10099);

                break;
            case R.id.ll_view4:


                // The age range is picked in place, and the two wheel values are joined with a
                // dash; for example 20 and 60 give "20-60".
                DoubleWheelPicker.instance()
                        .setGravity(Gravity.CENTER)
                        .setDefPosition(1, 1)
                        .setDefValues("1", "1")
                        .setUnits("", "")
                        .showAllItem(true)
                        .setResource(R.raw.picker_nianlingqj)
                        .setPickerListener(new WheelPicker.OnPickerListener() {
                            @Override
                            public void onPickResult(String tag, String... value) {
                                tv_text4.setText(value[0] + "-" + value[1]);
                            }
                        })
                        .build()
                        .show(getSupportFragmentManager());

                break;
            case R.id.ll_view5:
                // Every current habit is flagged as checked on the same objects shztlist holds,
                // then the list goes to SelectSHXGActivity under "list".
                if (shztlist.size() >= 1) {
                    for (int i = 0; i < shztlist.size(); i++) {
                        shztlist.get(i).setIscheck(true);
                    }
                }
                Intent intent1 = new Intent(this, SelectSHXGActivity.class);
                intent1.putExtra("list", (Serializable) shztlist);
                startActivityForResult(intent1, 10098);
                break;
            case R.id.ll_view6:
                  // The current measures list is passed under "shuju" only in update mode.
                  mIntent = new Intent(getActivity(), ZZYSFZCSActivity.class);
                  if (type.equals("update")) {
                      mIntent.putExtra("shuju", (Serializable) fzcslist);
                  }

                startActivityForResult(mIntent,10095);

                break;
            default:
                break;
        }
    }


    //修改筛查方案

    private void postbj() {
        // selectitem is reset first so repeated submits don't accumulate. Names follow checkBean
        // order and keep a trailing comma: with 血糖 and 心率 checked it becomes "血糖,心率,".
        selectitem = "";
        for (int i = 0; i < checkBean.size(); i++) {
            if (checkBean.get(i).getIscheck()) {
                selectitem += checkBean.get(i).getId() + ",";
            }
        }


        // habits is likewise rebuilt from shztlist with one keyword plus a comma each, and an
        // empty list sends an empty string.
        habits = "";
        for (int i = 0; i < shztlist.size(); i++) {
            habits +=  shztlist.get(i).getKeywordsName() + ",";
        }


        // Edits go out as a PUT carrying the plan's id, with the measures serialized to JSON again
        // by Gson.
        EasyHttp.put(this)
                .api(new  SCFABJBeanApi()
                        .setDiseaseName(tv_text1.getText().toString().trim())
                        .setExamId(ids)//量表ID
                        .setSex(tv_text3.getText().toString().trim())
                        .setAge(tv_text4.getText().toString().trim())
                        .setCreateBy(userBean().getUserId())//创建人用户ID
                        .setTestItem(selectitem)
                        .setHabits(habits)
                        .setDoctorScreenMeasuresList(new Gson().toJson(fzcslist))
                        .setId(rowsBean.getId())

                ).request(new HttpCallback<CZCYBean>(this) {
            @Override
            public void onSucceed(CZCYBean data) {

                // Only code 200 shows the server message and closes the screen; other codes leave
                // it open with nothing shown by this callback.
                if (data.getCode() == 200) {
                    toast(data.getMsg());
                    finish();
                }
            }

            @Override
            public void onFail(Exception e) {
                // Failure handling is left to the HttpCallback superclass.
                super.onFail(e);


            }
        });
    }


    //新建筛查方案
    private void postAdd() {
        // The state is rebuilt exactly as on the edit path, but it is sent as a POST without an
        // id.
        selectitem = "";
        for (int i = 0; i < checkBean.size(); i++) {
            if (checkBean.get(i).getIscheck()) {
                selectitem += checkBean.get(i).getId() + ",";
            }
        }

        habits = "";
        for (int i = 0; i < shztlist.size(); i++) {
            habits +=  shztlist.get(i).getKeywordsName() + ",";
        }

        EasyHttp.post(this)
                .api(new SCFAAddBeanApi()
                        .setDiseaseName(tv_text1.getText().toString().trim())
                        .setExamId(ids)//量表ID
                        .setSex(tv_text3.getText().toString().trim())
                        .setAge(tv_text4.getText().toString().trim())
                        .setCreateBy(userBean().getUserId())//创建人用户ID
                        .setTestItem(selectitem)
                        .setHabits(habits)
                        .setDoctorScreenMeasuresList(new Gson().toJson(fzcslist))).request(new HttpCallback<CZCYBean>(this) {
            @Override
            public void onSucceed(CZCYBean data) {
                // As with editing, only code 200 toasts the message and finishes.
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {


        super.onActivityResult(requestCode, resultCode, data);
        // Each branch matches a request code from onClick; a null Intent or missing extras leaves
        // the screen unchanged.
        if (requestCode == 10099) {
            if (data != null) {
                if (data.getExtras() == null) {
                    return;
                }
                String sex = data.getExtras().getString("sex");
                // The sex screen returns its choice under "sex", which is shown as-is and sent at
                // submit.
                tv_text3.setText(sex);
            }
        } else if (requestCode == 10098) {
            if (data != null) {
                if (data.getExtras() == null) {
                    return;
                }

                // The returned list replaces shztlist entirely and is then handed to the adapter.
                shztlist.clear();
                shztlist = (List<SHGJZListBean.RowsBean>) data.getExtras().getSerializable("shztlist");
                // Names are appended to habits here, but each submit rebuilds habits from shztlist
                // before sending.
                for (int i = 0; i < shztlist.size(); i++) {
                    habits += shztlist.get(i).getKeywordsName()+",";
                }
                adapter.setNewData(shztlist);

            }
        } else if (requestCode == 10097) {
            if (data != null) {
                if (data.getExtras() == null) {
                    return;
                }
                String name = data.getExtras().getString("name");
                tv_text1.setText(name);
            }
        } else if (requestCode == 10096) {
            if (data != null) {
                if (data.getExtras() == null) {
                    return;
                }
                // ids is cleared first so only the new choice counts. Each checked scale then adds
                // its name plus a comma to the display text and its examId to ids. For example,
                // checked names A and B give "A,B,", which is shown as "A,B".
                List<STListBean.ExamListBean> list1 = (List<STListBean.ExamListBean>) data.getExtras().getSerializable("list1");

                ids = "";
                String text = "";
                for (int i = 0; i < list1.size(); i++) {
                    if (list1.get(i).getIscheck()) {
                        text += list1.get(i).getExamName() + ",";
                        ids += list1.get(i).getExamId();
                    }
                }

                // 去掉末尾逗号；未选中任何量表时 text 为空
                tv_text2.setText(text.isEmpty() ? "" : text.substring(0, text.length() - 1));
            }
        }else if (requestCode == 10095) {
            if (data != null) {
                if (data.getExtras() == null) {
                    return;
                }
                // The measures come back under "list1" and replace fzcslist, which passes the
                // submit check once it is non-null.
                fzcslist = (List<FZCSBean>)data.getExtras().getSerializable("list1");
                Log.e("http", "onActivityResult: "+fzcslist.toString() );
            }
        }
    }
}
