/*
 * Shows a paged list of exams for one member, either follow-up exams (intent type "fz") or
 * screening exams, and opens the chosen exam. Requests go through PublicInterfaceePresenetr, which
 * asks setPublicInterfaceData for the parameters of a request code and returns the reply to
 * onPublicInterfaceSuccess or onPublicInterfaceError under the same code. Code 1031 loads page 1
 * and replaces the list, 1004 appends the next page, and 1040 checks payment before a follow-up
 * exam opens. The fields type, memberid, pageNo, doctorid and flagItem carry state between a click
 * or scroll and its reply.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.dialog.base.BaseDialog;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.STListBean;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.TKAdapter;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HZTKActivity extends MyActivity implements PublicInterfaceView {


    /**
     * Views bound by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_shaicha)
    TextView tvShaicha;
    private TKAdapter tkAdapter;
    private PublicInterfaceePresenetr presenetr;
    private SendMessBean statusBean;
    /**
     * Sent as "type" with requests 1031 and 1004; initView sets it from the intent before the
     * first request.
     */
    private String type = "examination_type_2";
    private List<STListBean.ExamListBean> list;
    private String memberid;
    private String realname = "";
    private String doctorid;
    private int pos;
    private String examid;
    int flag = 0;
    private STListBean.ExamListBean flagItem;

    @Override
    protected void initView() {
        // The member id from the intent's "id" extra goes into every list request and every intent
        // this screen starts.
        memberid = getIntent().getStringExtra("id");
        realname = getIntent().getStringExtra("realname");
        String types = getIntent().getStringExtra("type");
        // Static fields on HZDTFFActivity are written here, before the payment dialog can open
        // that activity.
        HZDTFFActivity.memberid = memberid;
        HZDTFFActivity.types = types;
        // "fz" selects follow-up exams and hides the screening button. Any other type value
        // selects screening exams and shows the button.
        if (types.equals("fz")) {
            type = "examination_type_2";
            setTitle("随访表");
            tvShaicha.setVisibility(View.GONE);
        } else {
            type = "examination_type_1";
            setTitle("筛查表");
            tvShaicha.setVisibility(View.VISIBLE);

        }
        // The presenter must exist before getdate, which sends the first request through it.
        presenetr = new PublicInterfaceePresenetr(this);
        getdate();
    }

    /**
     * Current page. getdate resets it to 1, load-more raises it before sending, and a failed
     * load-more lowers it again.
     */
    int pageNo=1;
    private void getdate() {
        pageNo=1;
        // Request 1031 always asks for page 1, and its reply replaces the whole list.
        presenetr.getPostRequest(getActivity(), ServerUrl.getExamList, 1031);
    }


    @Override
    protected void initData() {
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The indicator closes after a fixed delay, whether or not the reply has arrived.
                refreshLayout.finishRefresh(1000);
                getdate();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // The page is raised before sending, because setPublicInterfaceData reads pageNo
                // when building the request. After page 1 has loaded, this asks for page 2.
                pageNo++;
                presenetr.getPostRequest(getActivity(), ServerUrl.getExamList, 1004);
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        tkAdapter = new TKAdapter(getActivity());
        recycler.setAdapter(tkAdapter);
        tkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_next) {
                    // Follow-up items are opened only after request 1040 confirms payment. flagItem
                    // keeps the clicked row so the reply can find it again.
                    if (type.equals("examination_type_2")) {
                        // Values saved to SPUtils for later screens. The doctorId saved here comes
                        // from getBindingDoctor, while request 1040 sends getDoctorId through
                        // doctorid.
                        SPUtils.putString("STid", list.get(position).getExamId());
                        SPUtils.putString("memberId", memberid);
                        SPUtils.putString("doctorId", list.get(position).getBindingDoctor());
                        doctorid = list.get(position).getDoctorId();
                        examid=list.get(position).getExamId();
                        flag=position;
                        flagItem = list.get(position);
                        presenetr.getPostRequest(getActivity(), ServerUrl.patientIsPay, 1040);




                    } else {
                        // Screening rows open HZSCBDTActivity at once, with no payment check.
                        Intent intent = new Intent(getActivity(), HZSCBDTActivity.class);
                        intent.putExtra("STid", list.get(position).getExamId());
                        intent.putExtra("memberId", memberid);
                        intent.putExtra("memberName", list.get(position).getExamName());

                        intent.putExtra("doctorId", list.get(position).getDoctorId());
                        startActivity(intent);
                    }


                }
            }
        });

    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        // Builds the parameters for each request code. Any code other than 1031, 1004 and 1040
        // gets null.
        Map<String, Object> gethelathFiles = new HashMap<>();
        if (requestCode == 1004 || requestCode == 1031) {
            gethelathFiles.put("pageNo", pageNo);
            // Pages hold 10 rows, so page 3 starts after 20 rows.
            gethelathFiles.put("pageSize", 10);
            gethelathFiles.put("memberId", memberid);
            gethelathFiles.put("type", type);
            return gethelathFiles;
        }else if (requestCode == 1040) {

            // The payment check is made for the logged-in user and the doctor of the clicked row.
            gethelathFiles.put("userId", userBean().getUserId());

            gethelathFiles.put("doctorId", doctorid);

            return gethelathFiles;

        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String code, int requestCode) {

        // A page-1 reply without an exam list leaves an empty list, so later appends and row
        // clicks still work.
        if (requestCode == 1031) {
            STListBean stListBean = GsonUtils.getPerson(code, STListBean.class);
            list = (stListBean != null && stListBean.getExamList() != null) ? stListBean.getExamList() : new ArrayList<STListBean.ExamListBean>();
            tkAdapter.setNewData(list);
        }else if (requestCode == 1004) {
            // A load-more reply with no exam list, or an empty one, leaves list and adapter
            // unchanged. Otherwise the new rows are appended and the whole list is handed to the
            // adapter.
            STListBean stListBean = GsonUtils.getPerson(code, STListBean.class);
            if (null !=stListBean) {
                List<STListBean.ExamListBean> exam_list =stListBean.getExamList();
                if (null !=exam_list &&exam_list.size()>0) {
                    list.addAll(exam_list);
                    tkAdapter.setNewData(list);
                }
            }
        } else if (requestCode == 1040) {
            // Only an isPay of exactly "yes" opens the exam. Any other value shows the payment
            // dialog.
            statusBean = GsonUtils.getPerson(code, SendMessBean.class);
            if (statusBean.getIsPay().equals("yes")) {
                Intent intent = new Intent(getActivity(), HZDTActivity.class);
                // flagItem is the row as it was when clicked, even if the list changed since.
                intent.putExtra("STid", flagItem.getExamId());
                intent.putExtra("memberId", memberid);
                intent.putExtra("memberName", flagItem.getExamName());
                intent.putExtra("doctorId", flagItem.getBindingDoctor());
                intent.putExtra("time", flagItem.getFollow_period());
                startActivity(intent);
            } else {
                // Choosing the confirm button opens HZDTFFActivity and passes the whole current
                // list as a Serializable extra.
                new MessageDialog.Builder(this)
                        // 标题可以不用填写
                        .setTitle("")
                        .setMessage("该题库需要收费")
                        // 确定按钮文本
                        .setConfirm("立即缴费")
                        .setConfirmColor(getResources().getColor(R.color.HomeColor))
                        .setCancel("暂时放弃")
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog) {

                                Intent intent = new Intent(getActivity(), HZDTFFActivity.class);
                                intent.putExtra("list", (Serializable) list);
                                startActivity(intent);

                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        })
                        .show();

            }
        }
    }

    @Override
    public void onPublicInterfaceError(String code, int requestCode) {
        // A failed load-more rolls the page back, so the next pull asks for the same page again.
        // For example, a failure on page 3 leaves pageNo at 2, and the next load-more requests 3.
        // The pageNo > 1 check keeps the value from dropping below 1.
        if (requestCode == 1004 && pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the tv_shaicha click handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hztk;
    }

    @OnClick(R.id.tv_shaicha)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shaicha:

                // Opens HZFZDDActivity for this member, passing realname and an empty "name".
                Intent intent1 = new Intent(HZTKActivity.this, HZFZDDActivity.class);
                intent1.putExtra("id", memberid + "");
                intent1.putExtra("realname", realname);
                intent1.putExtra("name", "");
                startActivity(intent1);
                break;
        }
    }
}
