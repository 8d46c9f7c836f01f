/*
 * Lets the user pick one examination type from a list of dictionary entries sent by the server,
 * and returns it to the caller once the doctor's fee settings allow it. initView sends two
 * requests: code 1009 fetches the dictionary entries under keyCode "examination_type", and code
 * 1027 fetches the user's fee settings. onResume sends 1027 again. setPublicInterfaceData builds
 * the body for each request, and onPublicInterfaceSuccess stores the replies in list and wefBean.
 * Tapping a row marks it as the single selection and copies its label to code and its dict code to
 * lx, and tapping next checks code and wefBean before setting the result.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.dialog.base.BaseDialog;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.WEFBean;
import com.nordevex.medical.bean.YYListBean1;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSWZFActivity;
import com.nordevex.medical.ui.adapter.yh.XZYYAdapter1;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZZYSCJTKListActivity1 extends MyActivity implements PublicInterfaceView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private PublicInterfaceePresenetr presenetr;
    private XZYYAdapter1 xzyyAdapter1;
    private YYListBean1 yyListBean;

    /**
     * Both this list and the adapter's data come from getDictList of the same reply, and
     * onItemClick indexes this list by adapter position.
     */
    private List<YYListBean1.DictListBean> list;
    /**
     * Holds the label of the selected row; it is empty until a row is tapped, and the next button
     * treats that as no selection.
     */
    private String code;//传递的类目
    private String lx;//传递的类目
    /**
     * Holds the fee settings from the most recent 1027 reply; it is null until a reply arrives and
     * is replaced after each resume.
     */
    private WEFBean wefBean;
    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(getActivity(), ServerUrl.getDictListByKeyCode, 1009);
        presenetr.getPostRequest(getActivity(), ServerUrl.getPayFee, 1027);
    }





    @Override
    protected void onResume() {
        super.onResume();
        // This guard covers onResume running while presenetr is still null.
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        // Because the fees are fetched again on every resume, wefBean reflects any fee just set
        // once the user returns from the fee screen that the dialog opens.
        presenetr.getPostRequest(getActivity(), ServerUrl.getPayFee, 1027);
    }


    @Override
    protected void initData() {
        xzyyAdapter1 = new XZYYAdapter1(this);
        recycler.setAdapter(xzyyAdapter1);
        xzyyAdapter1.setOnItemClickListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> params = new HashMap<>();
        switch (requestCode) {
            case 1009:
                params.put("keyCode", "examination_type");
                return  params;
            case 1027:
                params.put("userId", userBean().getUserId());
                return  params;
            default:
                break;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int requestCode) {
        switch (requestCode) {
            case 1009:
                yyListBean = GsonUtils.getPerson(data, YYListBean1.class);
                list = yyListBean.getDictList();
                xzyyAdapter1.setNewData(yyListBean.getDictList());

                break;
            case 1027:
                wefBean = GsonUtils.getPerson(data, WEFBean.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String error, int requestCode) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.smartrefresh, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.smartrefresh:

                break;
            case R.id.tv_next:
                // An empty code means no row has been tapped yet, which leads to the toast.
                if (!TextUtils.isEmpty(code)) {
                    // The type labelled 筛查表 skips the fee check and is returned at once.
                    if (code.equals("筛查表")) {
                        Intent intent = new Intent();
                        intent.putExtra("hosname", code);
                        intent.putExtra("type", lx);
                        setResult(RESULT_OK, intent);
                        finish();
                        return;
                    } else {
                        // Any other type is checked against the fee list. Only entries whose fee
                        // type is "month" act: a fee above zero returns the selection, and any
                        // other fee offers to open ZZYSWZFActivity. For example, one "month" entry
                        // with fee 0 shows the dialog, while fee 30 returns code and lx. If
                        // wefBean is still null, or the list has no "month" entry, the tap does
                        // nothing.
                        for (int i = 0; wefBean != null && i < wefBean.getDoctorFeeList().size(); i++) {
                            if (wefBean.getDoctorFeeList().get(i).getFeeType().equals("month")) {
                                if (wefBean.getDoctorFeeList().get(i).getFee() > 0) {
                                    Intent intent = new Intent();
                                    intent.putExtra("hosname", code);
                                    intent.putExtra("type", lx);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                } else {
                                    new MessageDialog.Builder(getActivity())
                                        .setTitle("")
                                        .setMessage("随访表需要设置收费标准，您还没有设置收费标准")
                                        // 确定按钮文本
                                        .setConfirm(getString(R.string.common_confirm))
                                        .setCancel(getString(R.string.common_cancel))
                                        .setListener(new MessageDialog.OnListener() {

                                            @Override
                                            public void onConfirm(BaseDialog dialog) {
                                                startActivity(ZZYSWZFActivity.class);
                                            }

                                            @Override
                                            public void onCancel(BaseDialog dialog) {
                                            }
                                        })
                                        .show();
                                }
                            }

                        }
                    }

                } else {
                    toast("至少选择一个类型");
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzyscjtklist1;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Walks every row so that only one stays marked: the tapped position is selected and
        // supplies code and lx, and every other row is cleared.
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                list.get(i).setSelect(true);
                // The tapped row is on screen, so its view is used without a null check.
                ImageView select = (ImageView) adapter.getViewByPosition(recycler, position, R.id.item_select);
                select.setVisibility(View.VISIBLE);
                code = list.get(i).getDictLabel();
                lx = list.get(i).getDictCode() + "";
            } else {
                list.get(i).setSelect(false);
                ImageView select = (ImageView) adapter.getViewByPosition(recycler, i, R.id.item_select);
                // getViewByPosition returns null for rows that are not currently laid out, but
                // their select flag is still cleared.
                if (select != null) {
                    select.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
