/*
 * Runs three server steps through one PublicInterfaceePresenetr, told apart by request code:
 * getpayfee on open looks up the doctor's monthly fee, getSign after a tap on tv_next fetches the
 * payment fields, and addpatientpayrecord after payment records it. setPublicInterfaceData builds
 * each request's parameters from the chosen exam and the static ids, so the getpayfee reply must
 * have set fee and feeiddd before getSign can send a fee id. The static fields carry state between
 * this screen and the others that read or write them.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.annotations.SerializedName;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.EventBusCarrier;
import com.nordevex.medical.bean.STListBean;
import com.nordevex.medical.bean.StatusBean;
import com.nordevex.medical.bean.WEFBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.Constant;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.utils.SPUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 随访表缴费: shows the doctor's monthly fee for the follow-up table chosen in HZTKActivity (extra
 * "list", the id of the chosen table in SPUtils "STid") and pays it with WeChat. WXPayEntryActivity
 * posts an EventBusCarrier of type "1" once paid; the payment is then recorded and the table opens
 * in HZDTActivity.
 */
@SuppressLint("NonConstantResourceId")
public class HZDTFFActivity extends MyActivity implements PublicInterfaceView {

    /** The paying user and the fee record paid, read by WXPayEntryActivity. */
    public static String userid;
    /**
     * Cleared in initView, set from the month fee in the getpayfee reply, and sent as feeId by
     * getSign and addpatientpayrecord.
     */
    public static String feeiddd;
    /** The family member and the table type, written by HZTKActivity. */
    public static String memberid;
    public static String types;

    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private PublicInterfaceePresenetr presenetr;
    /**
     * The table whose exam id equals the stored STid; when it stays null, initData closes the
     * screen.
     */
    private STListBean.ExamListBean exam;
    /**
     * The doctor's month fee, null until a getpayfee reply contains one; tv_next refuses to pay
     * while it is null.
     */
    private WEFBean.DoctorFeeListBean fee;
    /**
     * Created on the first pay tap and reused, and needed by the getSign reply to send the pay
     * request.
     */
    private IWXAPI api;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzdtff;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        userid = userBean().getUserId();
        // Reset so no fee id left from an earlier visit is sent before this doctor's fee has
        // loaded.
        feeiddd = null;
        @SuppressWarnings("unchecked")
        List<STListBean.ExamListBean> list = (List<STListBean.ExamListBean>) getIntent().getSerializableExtra("list");
        String stid = SPUtils.getString("STid", "");
        if (list != null) {
            // No break, so if several items share the id the last one wins; with no match exam
            // stays null.
            for (STListBean.ExamListBean item : list) {
                if (stid.equals(item.getExamId())) {
                    exam = item;
                }
            }
        }
    }

    @Override
    protected void initData() {
        if (exam == null) {
            toast("未找到该随访表");
            finish();
            return;
        }
        showInfo();
        // The fee arrives after the table info is shown, so showInfo runs twice: first ending in
        // 费用：—, then with the fee.
        presenetr.getPostRequest(this, ServerUrl.getPayFee, Constant.getpayfee);
    }

    private void showInfo() {
        String text = "随访表：" + exam.getExamName()
                + "\n医生：" + exam.getDoctorName()
                + "\n疾病：" + exam.getDiseaseName();
        // With a fee of 30 the last line reads 费用：30 元/月.
        if (fee == null) {
            text += "\n费用：—";
        } else {
            text += "\n费用：" + fee.getFee() + " 元/月";
        }
        tvName1.setText(text);
    }

    @OnClick({R.id.tv_name2, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name2:
                finish();
                break;
            case R.id.tv_next:
                if (fee == null) {
                    toast("该医生未设置收费标准");
                    return;
                }
                // The API object is created here and only here, so the getSign reply depends on
                // this tap having run first.
                if (api == null) {
                    api = WXAPIFactory.createWXAPI(this, Constant.WXAPP_ID);
                }
                // Checked before the sign request, so getSign is not sent when WeChat is not
                // installed.
                if (!api.isWXAppInstalled()) {
                    toast("未安装微信，无法支付");
                    return;
                }
                // The server makes the WeChat order for this fee and returns what the pay request needs.
                presenetr.getPostRequest(this, ServerUrl.getSign, Constant.getSign);
                break;
            default:
                break;
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> map = new HashMap<>();
        switch (requestCode) {
            case Constant.getpayfee:
                // The fee list is requested under the doctor's id, sent as userId.
                map.put("userId", exam.getDoctorId());
                return map;
            case Constant.getSign:
                map.put("userId", userid);
                map.put("feeId", feeiddd);
                map.put("doctorId", exam.getDoctorId());
                // memberid is whatever another screen last stored and may be null if none set it.
                map.put("memberId", memberid);
                return map;
            case Constant.addpatientpayrecord:
                map.put("userId", userid);
                map.put("feeId", feeiddd);
                return map;
            default:
                // Unknown codes return null, which the presenter sends as an empty JSON object.
                return null;
        }
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int requestCode) {
        switch (requestCode) {
            case Constant.getpayfee:
                WEFBean wefBean = GsonUtils.getPerson(data, WEFBean.class);
                // Follow-up tables are charged by the doctor's monthly fee.
                if (wefBean != null && wefBean.getDoctorFeeList() != null) {
                    for (WEFBean.DoctorFeeListBean item : wefBean.getDoctorFeeList()) {
                        // No break: with several month entries the last one sets both fee and
                        // feeiddd; entries of any other fee type are skipped.
                        if ("month".equals(item.getFeeType())) {
                            fee = item;
                            feeiddd = item.getId();
                        }
                    }
                }
                // The hint also shows when the reply is null or has no fee list.
                if (fee == null) {
                    toast("该医生未设置收费标准");
                }
                showInfo();
                break;
            case Constant.getSign:
                SignBean sign = GsonUtils.getPerson(data, SignBean.class);
                // Only status 0 counts as success; a reply that did not parse shows a generic
                // error, a parsed one its errorMessage.
                if (sign == null || sign.status != 0) {
                    toast(sign == null ? "数据请求失败" : "" + sign.errorMessage);
                    return;
                }
                PayReq req = new PayReq();
                req.appId = sign.appid;
                req.partnerId = sign.partnerid;
                req.prepayId = sign.prepayid;
                req.packageValue = sign.packageValue;
                req.nonceStr = sign.noncestr;
                req.timeStamp = sign.timestamp;
                req.sign = sign.sign;
                // The app id from the reply is registered just before sending; false from sendReq
                // means WeChat did not take the request, while the payment result comes later
                // through handleEvent.
                api.registerApp(req.appId);
                if (!api.sendReq(req)) {
                    toast("微信支付调起失败");
                }
                break;
            case Constant.addpatientpayrecord:
                StatusBean statusBean = GsonUtils.getPerson(data, StatusBean.class);
                // Only a parsed reply with a non-zero status shows its message; success and an
                // unparsed reply stay silent.
                if (statusBean != null && statusBean.getStatus() != 0) {
                    ToastUtils.show("" + statusBean.getErrorMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String errorMsg, int requestCode) {
        // Every request code gets the same toast; nothing is retried and fee keeps its previous
        // value.
        ToastUtils.show("" + errorMsg);
    }

    /**
     * Posted by WXPayEntryActivity: type "1" = paid. The payment is recorded and the table opens
     * the way HZTKActivity opens a paid one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        // Events of any other type, or events arriving when no table was found, are ignored.
        if (!"1".equals(carrier.getEventType()) || exam == null) {
            return;
        }
        // The record request is queued, then HZDTActivity opens with the table id, member, exam
        // name, bound doctor and follow-up period, and this screen finishes.
        presenetr.getPostRequest(this, ServerUrl.addPatientPayRecord, Constant.addpatientpayrecord);
        Intent intent = new Intent(this, HZDTActivity.class);
        intent.putExtra("STid", exam.getExamId());
        intent.putExtra("memberId", memberid);
        intent.putExtra("memberName", exam.getExamName());
        intent.putExtra("doctorId", exam.getBindingDoctor());
        intent.putExtra("time", exam.getFollow_period());
        startActivity(intent);
        finish();
    }

    /** Reply of getSign: the old-API status plus the fields of a WeChat app payment. */
    private static final class SignBean {
        /**
         * Starts at -1, so if a reply without a status field is built through this class's
         * constructor, it fails the status check.
         */
        int status = -1;
        String errorMessage;
        String appid;
        String partnerid;
        String prepayid;
        /**
         * package is a Java keyword, so the JSON key "package" is mapped onto packageValue.
         */
        @SerializedName("package")
        String packageValue;
        String noncestr;
        String timestamp;
        String sign;
    }
}
