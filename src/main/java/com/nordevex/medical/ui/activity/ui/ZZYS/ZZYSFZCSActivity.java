/*
 * Lets the user edit three follow-up measures, one per fixed name, and hands the edited list back
 * to the caller as a result. initView takes the list from the "shuju" extra, or builds three new
 * items when there is none. It then ties each name to one range label and one text box: each
 * keystroke writes the text into the matching item, and each picker choice writes the range.
 * onViewClicked is reached through the tv_next binding made in onCreate; it checks that all six
 * views are non-empty and returns the list under "list1" with RESULT_OK.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.devilist.recyclerwheelpicker.DoubleWheelPicker;
import com.devilist.recyclerwheelpicker.dialog.WheelPicker;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.FZCSBean;
import com.nordevex.medical.common.MyActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//复诊措施
public final class ZZYSFZCSActivity extends MyActivity {
    /**
     * Shared list that every listener writes into and that onViewClicked returns. It is the
     * extra's list when one was passed, otherwise a new list of three items.
     */
    private List<FZCSBean> fzcsBeans;
    private TextView tv_next;
    private TextView tv_fs1;
    private TextView tv_fs2;
    private TextView tv_fs3;
    private TextView tv_fs11;
    private TextView tv_fs22;
    private TextView tv_fs33;
    private EditText et_text1;
    private EditText et_text2;
    private EditText et_text3;
    private String measuresName1 ;
    private String measuresName2 ;
    private String measuresName3 ;
    /**
     * Index in fzcsBeans of the item for the first, second and third name. Each stays -1 until
     * initView finds or appends that item, and the list-side listeners read them on every event.
     */
    private int pos1=-1;
    private int pos2=-1;
    private int pos3=-1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzys_fzcs;
    }

    @Override
    protected void initView() {
        // A missing extra leaves this null, which selects the else branch that builds the three
        // items itself.
        fzcsBeans = (List<FZCSBean>) getIntent().getSerializableExtra("shuju");
        tv_next = findViewById(R.id.tv_next);
        tv_fs1 = findViewById(R.id.tv_fs1);
        tv_fs2 = findViewById(R.id.tv_fs2);
        tv_fs3 = findViewById(R.id.tv_fs3);
        et_text1 = findViewById(R.id.et_text1);
        et_text2 = findViewById(R.id.et_text2);
        et_text3 = findViewById(R.id.et_text3);
        if (fzcsBeans!=null){
            // Matches each item by exact name. If two items share a name, the later one wins,
            // because its index overwrites the position and its range and text overwrite the
            // views. An item with any other name stays in the list but is shown nowhere.
            for (int i = 0; i < fzcsBeans.size(); i++) {
                if (fzcsBeans.get(i).getMeasuresName().equals("健康")){
                    // The views are filled before the watchers below are attached, so this initial
                    // setText does not write back into the list.
                    tv_fs1.setText(fzcsBeans.get(i).getMeasuresRange());
                    et_text1.setText(fzcsBeans.get(i).getMeasuresInfo());
                    pos1=i;
                }else if (fzcsBeans.get(i).getMeasuresName().equals("观察")){
                    tv_fs2.setText(fzcsBeans.get(i).getMeasuresRange());
                    et_text2.setText(fzcsBeans.get(i).getMeasuresInfo());
                    pos2=i;
                }else if (fzcsBeans.get(i).getMeasuresName().equals("就医")){
                    tv_fs3.setText(fzcsBeans.get(i).getMeasuresRange());
                    et_text3.setText(fzcsBeans.get(i).getMeasuresInfo());
                    pos3=i;
                }
            }
            // A measure missing from the list is appended as a new item with that name.
            if (pos1<0) pos1=addMeasure("健康");
            if (pos2<0) pos2=addMeasure("观察");
            if (pos3<0) pos3=addMeasure("就医");

            // Watchers are attached only after every position is at least 0, since get(-1) on the
            // list would throw. onTextChanged copies the whole current text, so the item follows
            // the box on every edit, including clearing it to an empty string.
            et_text1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // pos1 is read when the event fires rather than captured, but it does not
                    // change after initView, so every edit goes to the same item.
                    fzcsBeans.get(pos1).setMeasuresInfo(charSequence+"");
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }


            });
            // Same pattern for the second box, writing into the item at pos2.
            et_text2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    fzcsBeans.get(pos2).setMeasuresInfo(charSequence+"");
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }


            });
            et_text3.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    fzcsBeans.get(pos3).setMeasuresInfo(charSequence+"");
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }


            });

            // Each range label opens a new two-wheel picker, built from R.raw.picker_nianlingqj on
            // every click and shown through the support fragment manager.
            tv_fs1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The default positions and values are identical in all six pickers in this
                    // class, so a change here has to be repeated in each of them.
                    DoubleWheelPicker.instance()
                            .setGravity(Gravity.CENTER)
                            .setDefPosition(1 , 1)
                            .setDefValues("1", "1")
                            .setUnits("","")
                            .showAllItem( true )
                            .setResource( R.raw.picker_nianlingqj)
                            .setPickerListener( new WheelPicker.OnPickerListener() {
                                @Override
                                public void onPickResult(String action, String... result) {
                                    // The two picked values are joined with a hyphen, so picks of
                                    // 3 and 7 give "3-7".
                                    tv_fs1.setText(result[0]+"-"+result[1]);
                                    // The range is read back from the label rather than rebuilt
                                    // from result, so the view and the item always hold the same
                                    // string.
                                    fzcsBeans.get(pos1).setMeasuresRange(tv_fs1.getText().toString());
                                }
                            })
                            .build()
                            .show(getSupportFragmentManager());
                }
            });
            tv_fs2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DoubleWheelPicker.instance()
                            .setGravity(Gravity.CENTER)
                            .setDefPosition(1 , 1)
                            .setDefValues("1", "1")
                            .setUnits("","")
                            .showAllItem( true )
                            .setResource( R.raw.picker_nianlingqj)
                            .setPickerListener( new WheelPicker.OnPickerListener() {
                                @Override
                                public void onPickResult(String action, String... result) {
                                    tv_fs2.setText(result[0]+"-"+result[1]);
                                    fzcsBeans.get(pos2).setMeasuresRange(tv_fs2.getText().toString());
                                }
                            })
                            .build()
                            .show(getSupportFragmentManager());
                }
            });
            tv_fs3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DoubleWheelPicker.instance()
                            .setGravity(Gravity.CENTER)
                            .setDefPosition(1 , 1)
                            .setDefValues("1", "1")
                            .setUnits("","")
                            .showAllItem( true )
                            .setResource( R.raw.picker_nianlingqj)
                            .setPickerListener( new WheelPicker.OnPickerListener() {
                                @Override
                                public void onPickResult(String action, String... result) {
                                    tv_fs3.setText(result[0]+"-"+result[1]);
                                    fzcsBeans.get(pos3).setMeasuresRange(tv_fs3.getText().toString());
                                }
                            })
                            .build()
                            .show(getSupportFragmentManager());
                }
            });
        }else {
            // With no list passed in, three new items are created with only their names set. The
            // listeners below hold direct references to these items rather than positions.
            fzcsBeans =  new ArrayList<>();
            FZCSBean fzcsBean1=new FZCSBean();
            FZCSBean fzcsBean2=new FZCSBean();
            FZCSBean fzcsBean3=new FZCSBean();
            fzcsBean1.setMeasuresName("健康");
            fzcsBean2.setMeasuresName("观察");
            fzcsBean3.setMeasuresName("就医");
            tv_fs1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DoubleWheelPicker.instance()
                            .setGravity(Gravity.CENTER)
                            .setDefPosition(1 , 1)
                            .setDefValues("1", "1")
                            .setUnits("","")
                            .showAllItem( true )
                            .setResource( R.raw.picker_nianlingqj)
                            .setPickerListener( new WheelPicker.OnPickerListener() {
                                @Override
                                public void onPickResult(String action, String... result) {
                                    tv_fs1.setText(result[0]+"-"+result[1]);
                                    // Writes to the local item, not through an index. This still
                                    // lands in the returned list because the item is added to
                                    // fzcsBeans at the end of initView, before any click can
                                    // happen.
                                    fzcsBean1.setMeasuresRange(tv_fs1.getText().toString());
                                }
                            })
                            .build()
                            .show(getSupportFragmentManager());
                }
            });
            et_text1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    fzcsBean1.setMeasuresInfo(charSequence+"");
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }


            });
            et_text2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    fzcsBean2.setMeasuresInfo(charSequence+"");
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }


            });
            et_text3.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    fzcsBean3.setMeasuresInfo(charSequence+"");
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }


            });
            tv_fs2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DoubleWheelPicker.instance()
                            .setGravity(Gravity.CENTER)
                            .setDefPosition(1 , 1)
                            .setDefValues("1", "1")
                            .setUnits("","")
                            .showAllItem( true )
                            .setResource( R.raw.picker_nianlingqj)
                            .setPickerListener( new WheelPicker.OnPickerListener() {
                                @Override
                                public void onPickResult(String action, String... result) {
                                    tv_fs2.setText(result[0]+"-"+result[1]);
                                    fzcsBean2.setMeasuresRange(tv_fs2.getText().toString());
                                }
                            })
                            .build()
                            .show(getSupportFragmentManager());
                }
            });
            tv_fs3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DoubleWheelPicker.instance()
                            .setGravity(Gravity.CENTER)
                            .setDefPosition(1 , 1)
                            .setDefValues("1", "1")
                            .setUnits("","")
                            .showAllItem( true )
                            .setResource( R.raw.picker_nianlingqj)
                            .setPickerListener( new WheelPicker.OnPickerListener() {
                                @Override
                                public void onPickResult(String action, String... result) {
                                    tv_fs3.setText(result[0]+"-"+result[1]);
                                    fzcsBean3.setMeasuresRange(tv_fs3.getText().toString());
                                }
                            })
                            .build()
                            .show(getSupportFragmentManager());
                }
            });
            // Added in fixed order, so the items sit at indexes 0, 1 and 2, matching the first,
            // second and third views.
            fzcsBeans.add(fzcsBean1);
            fzcsBeans.add(fzcsBean2);
            fzcsBeans.add(fzcsBean3);
        }

    }

    /**
     * Appends a new item carrying only the given name and returns the last index. For a two-item
     * list with no match, the new index is 2. Called only on the branch where the list is
     * non-null.
     */
    private int addMeasure(String name) {
        FZCSBean bean = new FZCSBean();
        bean.setMeasuresName(name);
        fzcsBeans.add(bean);
        return fzcsBeans.size() - 1;
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the tv_next click to onViewClicked through ZZYSFZCSActivity_ViewBinding; every
        // other view is looked up by hand in initView.
        ButterKnife.bind(this);
    }

    /**
     * Validates the views, not the items: all three boxes and all three range labels must hold
     * something after trimming. A box holding only spaces counts as empty, while its item keeps
     * the untrimmed text. On success the shared list goes back to the caller as "list1" and the
     * activity closes; otherwise a toast is shown and nothing is returned.
     */
    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        if (!TextUtils.isEmpty(et_text1.getText().toString().trim())&&!TextUtils.isEmpty(et_text2.getText().toString().trim())&&!TextUtils.isEmpty(et_text3.getText().toString().trim())&&!TextUtils.isEmpty(tv_fs1.getText().toString().trim())&&!TextUtils.isEmpty(tv_fs2.getText().toString().trim())&&!TextUtils.isEmpty(tv_fs3.getText().toString().trim())){

            Intent intent = new Intent();
            intent.putExtra("list1", (Serializable) fzcsBeans);
            setResult(RESULT_OK,intent);
            finish();
        }else {
            toast("内容不能为空！");
        }
    }
}
