/*
 * Lets the user set their consultation fee, by day or by month, and save it. The screen loads the
 * current fee with request code 1027, switching tabs reloads it for the other fee type, and the
 * next button saves with code 1026. setPublicInterfaceData and onPublicInterfaceSuccess switch on
 * those same codes, so each code ties a request to its parameters and its result handling. The
 * shared fields feeType and wefBean carry the selected type and the last loaded fee record between
 * those calls.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.bean.WEFBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.utils.TabEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ZZYSWZFActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.tab_layout1)
    CommonTabLayout tabLayout1;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_yuanwenzhenfei)
    TextView tvYuanwenzhenfei;
    /**
     * Built in initView before the first request; every later request goes through this one
     * instance.
     */
    private PublicInterfaceePresenetr presenetr;
    /**
     * Holds the last parsed 1027 response; the save request reads its first fee entry id, so it
     * stays null until a load succeeds.
     */
    private WEFBean wefBean;
    private SendMessBean statusBean;
    /**
     * Tab titles; index 0 maps to feeType "day" and index 1 to "month" in onTabSelect.
     */
    private String[] titles = {"按天", "按月"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzyswzf;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(getActivity(), ServerUrl.getPayFee, 1027);

        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i]));
        }
        tabLayout1.setTabData(mTabEntities);
        tabLayout1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only position 1 means month, so any other index falls back to day.
                if (position == 1) {
                    feeType = "month";
                } else {
                    feeType = "day";
                }
                // Fetches the fee of the selected type again after every tab change.
                presenetr.getPostRequest(getActivity(), ServerUrl.getPayFee, 1027);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Starts as "day" to match the first tab title, and both the 1026 and 1027 maps read it, so a
     * load or save always uses the tab last selected.
     */
    private String feeType = "day";

    @Override
    public Map<String, Object> setPublicInterfaceData(int status) {
        Map<String, Object> map = new HashMap<>();
        switch (status) {
            case 1026:
                map.put("feeType", feeType);
                map.put("userId", userBean().getUserId());
                // The fee goes out as the trimmed text of the input, whatever the user typed or
                // the last load filled in.
                map.put("fee", etMoney.getText().toString().trim());
                // Uses the id of the first fee entry from the last 1027 response, or an empty id
                // when that list is empty or no 1027 response has arrived.
                if (wefBean != null && wefBean.getDoctorFeeList().size() > 0) {
                    map.put("id", wefBean.getDoctorFeeList().get(0).getId());
                } else {
                    map.put("id", "");
                }
                break;
            case 1027:
                map.put("userId", userBean().getUserId());
                map.put("feeType", feeType);
                break;
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String string, int status) {
        switch (status) {
            case 1026:
                statusBean = GsonUtils.getPerson(string, SendMessBean.class);
                // Status 0 counts as success and closes the screen; any other status shows the
                // server's error text and keeps the screen open.
                if (statusBean.getStatus() == 0) {
                    ToastUtils.show("问诊费费设置成功");
                    finish();
                } else {
                    ToastUtils.show("" + statusBean.getErrorMessage());
                }
                break;
            case 1027:
                wefBean = GsonUtils.getPerson(string, WEFBean.class);
                // If the selected type has no fee entries, the input and label are not changed, so
                // they keep the values from the previous type.
                if (wefBean.getDoctorFeeList().size() > 0) {
                    etMoney.setText("" + wefBean.getDoctorFeeList().get(0).getFee());
                    tvYuanwenzhenfei.setText("原问诊费 "+wefBean.getDoctorFeeList().get(0).getFee()+"元");
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String string, int status) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Tapping the fee input does nothing beyond normal editing; only the next button sends a
     * request.
     */
    @OnClick({R.id.et_money, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_money:
                break;
            case R.id.tv_next:
                presenetr.getPostRequest(getActivity(), ServerUrl.setPayFee, 1026);
                break;
        }
    }
}
