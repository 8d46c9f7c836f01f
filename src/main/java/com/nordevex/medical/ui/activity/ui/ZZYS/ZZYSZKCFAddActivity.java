/*
 * Collects a disease name and a list of complications, each a name plus a status, and either
 * creates a new record or updates an existing one on the server. The launching intent sets the
 * mode: a "type" extra of "add" means create, and a serialized "list" row, when present, prefills
 * the form. The disease name comes back from ZZYSFZFAXZActivity through onActivityResult. The
 * adapter reports typed complication names through setedittext and deletions through
 * deleteItemClick, and both write into the shared list field. The next button validates that list
 * and then calls postAdd or postupdadt.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.http.request.PutRequest;
import com.nordevex.medical.Interface.EditTextCallBcak;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.CJBFZbean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.BFZAddListBeanApi1;
import com.nordevex.medical.http.request.BFZBJListBeanApi;
import com.nordevex.medical.http.response.BFZListBean;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.ui.adapter.yh.HZJTCYAdapter;
import com.nordevex.medical.ui.adapter.zzys.CJBFZAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ZZYSZKCFAddActivity extends MyActivity implements View.OnClickListener, EditTextCallBcak, HZJTCYAdapter.DeleteItem {
    private LinearLayout ll_textview1;
    private LinearLayout ll_textview3;
    private LinearLayout ll_textview4;
    private CJBFZAdapter cjbfzAdapter;
    /**
     * Single source of complication rows: the adapter is handed this same list, edits and
     * deletions write into it, and both requests read it at submit time.
     */
    private List<CJBFZbean> list;
    private TextView et_name;
    private TextView tv_add;
    private RecyclerView recycler;
    private TextView tv_next;
    private String type;
    /**
     * Non-null only when the caller passed a row to edit; postupdadt reads its id, so edit mode
     * relies on it being present.
     */
    private BFZListBean.RowsBean rowsBean;
    private EditText et_num;
    private String ypgg;
    private TextView tv_tv2;
    private TextView tv_tv3;
    private TextView tv_tv4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzys_bfzadd;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        rowsBean = (BFZListBean.RowsBean) getIntent().getSerializableExtra("list");
        tv_add = findViewById(R.id.tv_add);
        et_name = findViewById(R.id.et_name);
        recycler = findViewById(R.id.recycler);
        tv_next = findViewById(R.id.tv_next);
        tv_next.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        et_name.setOnClickListener(this);
        list = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        cjbfzAdapter = new CJBFZAdapter(this, list);
        cjbfzAdapter.SetEditTextCallBcak(this);
        recycler.setAdapter(cjbfzAdapter);
        cjbfzAdapter.setDeleteItem(this);
        // With no row to edit, the form starts with one blank complication carrying the default
        // status, so there is a row to type into.
        if (rowsBean == null) {
            CJBFZbean bean = new CJBFZbean();
            bean.setStatus("轻微");
            bean.setComplicationName("");
            list.add(bean);
            cjbfzAdapter.setList(list);
            cjbfzAdapter.notifyDataSetChanged();

        } else {
            // Reassigns list to the parsed complications, so from here on the adapter and this
            // activity share the parsed list rather than the empty one created above.
            list = GsonUtils.getPersons(rowsBean.getAutoComplicationList(), CJBFZbean.class);
            et_name.setText(rowsBean.getDiseaseName());
            cjbfzAdapter.setList(list);
            cjbfzAdapter.notifyDataSetChanged();
        }
        // The caller must supply the "type" extra; "add" selects create mode and any other value
        // selects edit mode, which sets the title, the button text and the request tv_next sends.
        if (type.equals("add")) {
            setTitle("创建处方");
            tv_next.setText("下一步");
        } else {
            setTitle("修改处方");
            tv_next.setText("修改");
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClickListener(int position) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_name:
                // Request code 10097 is matched in onActivityResult, which writes the picked name
                // into et_name.
                Intent intent1 = new Intent(this, ZZYSFZFAXZActivity.class);
                intent1.putExtra("type", "0");
                startActivityForResult(intent1, 10097);
                break;
            case R.id.tv_add:
                CJBFZbean bean = new CJBFZbean();
                bean.setComplicationName("");
                bean.setStatus("轻微");
                list.add(bean);
                // A fresh adapter is built over the same list and the callbacks are registered on
                // it again, since the new adapter would otherwise not report edits or deletions
                // back to this activity.
                cjbfzAdapter = new CJBFZAdapter(this, list);
                recycler.setAdapter(cjbfzAdapter);
                cjbfzAdapter.SetEditTextCallBcak(this);
                cjbfzAdapter.setDeleteItem(this);
                break;
            case R.id.tv_next:
                // Submission order: a disease name is required first, then every complication row
                // must have a name; an empty list skips the row check and submits with no
                // complications.
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    toast("请选择疾病名称");
                    return;
                }
                if (type.equals("add")) {
                    if (list.size() >= 1) {
                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.isEmpty(list.get(i).getComplicationName())) {
                                toast("请完善并发症名称");
                                return;
                            }

                        }
                        postAdd();
                    } else {
                        postAdd();
                    }
                } else {
                    if (list.size() >= 1) {
                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.isEmpty(list.get(i).getComplicationName())) {
                                toast("请完善并发症名称");
                                return;
                            }

                        }
                        postupdadt();
                    } else {
                        postupdadt();
                    }
                }
                break;
        }
    }

    private void postupdadt() {
        // alist holds the same item objects as list, in the same order, and is serialized with
        // Gson into the complication list of the PUT body, together with the id of the row being
        // edited.
        List<CJBFZbean> alist = new ArrayList<>();
        CJBFZbean bean = new CJBFZbean();
        for (int i = 0; i < list.size(); i++) {
            bean.setComplicationName(list.get(i).getComplicationName());
            bean.setStatus(TextUtils.isEmpty(list.get(i).getStatus()) ? "轻微" : list.get(i).getStatus());
            alist.add(list.get(i));
        }
        ((PutRequest) EasyHttp.put(this)
                .api(new BFZBJListBeanApi().setCreateBy(userBean().getUserId())
                        .setAutoComplicationList(new Gson().toJson(alist))
                        .setDiseaseName(et_name.getText().toString())
                        .setId(rowsBean.getId())
                ))
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean bean) {
                        // Only code 200 counts as success; any other code shows the server's
                        // message and keeps the form open.
                        if (bean.getCode() == 200) {
                            toast("修改成功");
                            finish();
                        } else {
                            toast(bean.getMsg());
                        }
                    }
                });
    }

    private void postAdd() {
        JsonArray json = new JsonArray();
        // Each row with a name becomes a {complicationName, status} object. The status test
        // converts with String.valueOf, so a null status yields the text "null", passes, and is
        // then replaced by the default status on the next line.
        for (int i = 0; i < list.size(); i++) {
            JsonObject json2 = new JsonObject();
            if (!TextUtils.isEmpty(list.get(i).getComplicationName()) && !TextUtils.isEmpty(String.valueOf(list.get(i).getStatus()))) {
                json2.addProperty("complicationName", list.get(i).getComplicationName());
                json2.addProperty("status", TextUtils.isEmpty(list.get(i).getStatus()) ? "轻微" : list.get(i).getStatus());
                json.add(json2);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("diseaseName", et_name.getText().toString());
        body.addProperty("createBy", userBean().getUserId());
        body.add("autoComplicationList", json);
        ((PostRequest) EasyHttp.post(this).api(new BFZAddListBeanApi1()
                .setCreateBy(userBean().getUserId())
                .setDiseaseName(et_name.getText().toString())
                .setAutoComplicationList(json.toString())
        ))

                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean bean) {
                        // On success the server's data value becomes the "id" extra for
                        // ZZYSKCFNewActivity, opened in add mode, and this screen closes so back
                        // navigation skips it.
                        if (bean.getCode() == 200) {
                            Intent intent = new Intent(ZZYSZKCFAddActivity.this, ZZYSKCFNewActivity.class);
                            intent.putExtra("id", bean.getData());
                            intent.putExtra("type", "add");
                            startActivity(intent);
                            finish();
                        } else {
                            toast(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 10097 is handled; 10099 and 10098 are accepted and ignored. The name is taken
        // whenever the returned intent carries extras, whatever the result code.
        switch (requestCode) {
            case 10099:
                break;
            case 10098:
                break;
            case 10097:
                // A picker that returns no intent or no extras leaves the current name in place.
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                String name = bundle.getString("name");
                et_name.setText(name);
                break;
        }
    }

    @Override
    public void deleteItemClick(int position) {
        // Removes the row from the shared list so later validation and requests no longer see it;
        // position must be a valid index into list.
        list.remove(position);
    }

    @Override
    public void setedittext(String text, int position, String tag) {
        // Only tag "view1" carries a complication name; any other tag is ignored. position indexes
        // the shared list directly, so it must match the adapter's row order.
        if (tag.equals("view1")) {
            list.get(position).setComplicationName(text);
        }
    }
}
