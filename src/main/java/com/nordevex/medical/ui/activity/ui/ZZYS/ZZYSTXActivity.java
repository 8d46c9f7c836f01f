/*
 * Lets the doctor apply to withdraw cash. The available amount arrives as the "zmoney" double
 * extra and is shown in tvKetixian. Tapping tv_next checks that the account and amount are filled
 * in, that the amount parses, that it is not zero after rounding and that it does not exceed
 * zmoney; only then is request 1044 sent. setPublicInterfaceData builds that form from the two
 * fields when the request is sent, and a reply with status 0 closes the screen.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.bean.TiXianListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZZYSTXActivity extends MyActivity implements PublicInterfaceView {

    private double zmoney = 0;
    @BindView(R.id.et_name1)
    EditText etName1;
    @BindView(R.id.et_name2)
    EditText etName2;
    @BindView(R.id.tv_ketixian)
    TextView tvKetixian;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private PublicInterfaceePresenetr presenetr;

    @Override
    protected void initView() {

        presenetr = new PublicInterfaceePresenetr(this);

        // Defaults to 0 when the extra is absent; in that case any positive amount fails the
        // balance check.
        zmoney = getIntent().getDoubleExtra("zmoney", 0);

        // The double is printed as Java formats it, so a balance of 50.0 shows as "￥50.0".
        tvKetixian.setText("可提现金额￥" + zmoney + "(仅支持大于10元的提现申请)");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        startActivity(ZZYSTXDescActivity.class);
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int type) {
        if (type == 1044) {
            statusBean = GsonUtils.getPerson(result, SendMessBean.class);
            // Status 0 closes the screen. Any other status shows the error message and keeps the
            // entries on screen, so they can be corrected and sent again.
            if (statusBean.getStatus() == 0) {
                ToastUtils.show("提现申请成功！");
                finish();
            } else {
                ToastUtils.show("" + statusBean.getErrorMessage());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzystx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onPublicInterfaceError(String result, int type) {

    }

    private List<TiXianListBean.UserBillListBean> list;
    private SendMessBean statusBean;

    @Override
    public Map<String, Object> setPublicInterfaceData(int type) {
        Map<String, Object> map = new HashMap<>();
        if (type == 1043) {
            // Request 1043 gets an empty map, so it is sent with no parameters.
            return map;
        }
        if (type == 1044) {
            map.put("userId", userBean().getUserId());
            // The amount is sent as the trimmed text, not as the parsed double, so an entry such
            // as "050" is sent exactly as typed.
            map.put("money", etName2.getText().toString().trim());
            map.put("account", etName1.getText().toString().trim());
            return map;
        }
        return null;
    }

    @OnClick({R.id.et_name1, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_name1:
                break;
            case R.id.tv_next:
                // The checks run in this order and stop at the first failure, each with its own
                // toast: account filled, amount filled, amount parses, amount not zero, amount
                // within balance.
                if (TextUtils.isEmpty(etName1.getText().toString().trim())) {
                    toast("提现账号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etName2.getText().toString().trim())) {
                    toast("提现金额不能为空");
                    return;
                }
                double money;
                try {
                    money = Double.parseDouble(etName2.getText().toString().trim());
                } catch (NumberFormatException e) {
                    toast("提现金额格式不正确");
                    return;
                }
                // Text that parseDouble cannot read is rejected above. The amount is
                // rounded to 3 places before the test, so 0.0004 becomes 0 and is rejected, while
                // 0.0005 becomes 0.001 and passes.
                if (setDou(money) == 0) {
                    toast("提现金额不能为0");
                    return;
                }
                // Compared without rounding, matching the text that is sent. With zmoney 50.0,
                // an entry of 50.0004 is rejected.
                if (money > zmoney) {
                    toast("余额不足");
                    return;
                }
                presenetr.getPostRequest(getActivity(), ServerUrl.addCash, 1044);
                break;
        }
    }

    /**
     * 位数控制
     */
    private double setDou(double d) {
        // new BigDecimal(double) keeps the exact binary value, and HALF_UP at scale 3 rounds that
        // value; for example, 10.12345 becomes 10.123.
        BigDecimal b = new BigDecimal(d);
        double value = b.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
        return value;
    }


}
