/*
 * Receives the WeChat Pay result: onCreate and onNewIntent pass their intent to the SDK, which
 * calls onResp. A pay response with code 0 shows a success toast, then after 100 ms posts an
 * EventBusCarrier of type "1" on the default EventBus and finishes. Code -2 and other codes toast
 * cancel or failure and finish, and non-pay responses finish silently. As a PublicInterfaceView,
 * the activity also supplies the parameters for request code 1041 and checks its reply status.
 */
package com.nordevex.medical.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import com.hjq.toast.ToastUtils;
import com.nordevex.medical.bean.EventBusCarrier;
import com.nordevex.medical.bean.StatusBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.activity.ui.HZ.HZDTFFActivity;
import com.nordevex.medical.utils.L;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果返回
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler, PublicInterfaceView {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    private IWXAPI api;
    private WXPayResultLintener wxPayResultLintener; // 支付结果回调
    private PublicInterfaceePresenetr presenetr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent status bar lets the window draw beneath it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // onResp can run from inside this call, during onCreate.
        api.handleIntent(getIntent(), this);
        presenetr = new PublicInterfaceePresenetr(this);

    }





    @Override
    protected void onResume() {
        super.onResume();
        // Recreated only if missing; onCreate normally sets it already.
        if (null == presenetr) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest intent when the activity is reused,
        // and the SDK then handles that intent as well.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {

        L.e("Https", " 微信支付结果 onPayFinish, errCode = " + resp.errCode);
        // Only pay responses are processed here; anything else just closes the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {

                Toast.makeText(WXPayEntryActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                L.e("Https", " 微信支付" + resp.errCode);
                // Delays the event and finish() by 100 ms after the toast; subscribers receive a
                // carrier with event type "1" and the success text as its object.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBusCarrier carrier = new EventBusCarrier();
                        carrier.setEventType("1");
                        carrier.setObject("支付成功");
                        EventBus.getDefault().post(carrier);
                        finish();
                    }
                }, 100);
            } else if (resp.errCode == -2) {
                Toast.makeText(WXPayEntryActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(WXPayEntryActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * 支付结果的监听
     */

    public void setPayLintener(WXPayResultLintener wxPayResultLintener) {
        this.wxPayResultLintener = wxPayResultLintener;
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int code) {
        Map<String, Object> hashMap = new HashMap<>();
        switch (code) {
            case 1041:
                hashMap.put("userId", "" + HZDTFFActivity.userid);
                hashMap.put("feeId", "" + HZDTFFActivity.feeiddd);

                return hashMap;
        }
        return null;
    }


    @Override
    public void onPublicInterfaceSuccess(String result, int code) {


        switch (code) {
            case 1041:
                // Parses the reply into StatusBean; a non-zero status shows its error message as a
                // toast, and status 0 shows nothing.
                StatusBean personBean = GsonUtils.getPerson(result, StatusBean.class);
                if (personBean.getStatus() != 0) {
                    ToastUtils.show(personBean.getErrorMessage() + "");
                }
                break;
        }

    }

    /**
     * Request errors are ignored here.
     */
    @Override
    public void onPublicInterfaceError(String result, int code) {

    }


}
