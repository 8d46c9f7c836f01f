package com.nordevex.medical.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSTXActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSTXDescActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSWDZCActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSWZFActivity;
import com.nordevex.medical.ui.fragment.zzysFragment.ZZYSFragment4;

import org.junit.Test;

/** D11: the doctor sets the fee per day and per month, sees the patients' payments in the wallet and asks for a withdrawal. */
public class FeeWalletTest extends DoctorTestCase {

    @Test
    public void feeByTabThenWalletAndWithdrawal() {
        String phone = "13911110001";
        Activity home = login(2, phone);
        String doctor = userId(phone);
        ZZYSFragment4 me = page(home, ZZYSFragment4.class);

        tap(me, R.id.ll_wzfsz);
        ZZYSWZFActivity fee = opened(home, ZZYSWZFActivity.class);
        click(fee, R.id.tv_next);                              // nothing typed: the server refuses
        waitForToast("请输入正确的问诊费");
        type(fee, R.id.et_money, "30");
        click(fee, R.id.tv_next);
        waitForToast("问诊费费设置成功");
        tap(me, R.id.ll_wzfsz);
        ZZYSWZFActivity again = opened(home, ZZYSWZFActivity.class);
        waitForText(again, "原问诊费 30");                       // the day fee read back
        tab(again.findViewById(R.id.tab_layout1), 1);           // 按月
        type(again, R.id.et_money, "200");
        click(again, R.id.tv_next);
        waitForToast("问诊费费设置成功");
        JsonObject day = db().first("doctorFee", "userId", doctor, "feeType", "day");
        JsonObject month = db().first("doctorFee", "userId", doctor, "feeType", "month");
        assertEquals("30", text(day, "fee"));
        assertEquals("200", text(month, "fee"));

        // two patients paid (only the server can record a payment)
        put("patientPayRecord", "{userId: 901, feeId: " + text(day, "id") + ", doctorId: " + doctor + ", payTime: '2026-01-02 10:00:00'}");
        put("patientPayRecord", "{userId: 902, feeId: " + text(month, "id") + ", doctorId: " + doctor + ", payTime: '2026-01-05 09:00:00'}");

        tap(me, R.id.ll_zhye);
        ZZYSWDZCActivity wallet = opened(home, ZZYSWDZCActivity.class);
        waitForText(wallet, "230.00");
        String incomes = shown(wallet);
        assertTrue(incomes, incomes.indexOf("问诊费（按月）") < incomes.indexOf("问诊费（按天）"));

        right(wallet);
        ZZYSTXActivity cash = opened(wallet, ZZYSTXActivity.class);
        type(cash, R.id.et_name1, "6222020200001234");
        type(cash, R.id.et_name2, "300");
        click(cash, R.id.tv_next);
        waitForToast("余额不足");
        type(cash, R.id.et_name2, "8");
        click(cash, R.id.tv_next);
        waitForToast("仅支持大于10元的提现申请");
        type(cash, R.id.et_name2, "100");
        click(cash, R.id.tv_next);
        waitForToast("提现申请成功！");
        JsonObject stored = db().first("cash", "userId", doctor);
        assertEquals("6222020200001234", text(stored, "account"));
        assertEquals(1, db().find("cash", "userId", doctor).size());

        right(cash);
        ZZYSTXDescActivity record = opened(cash, ZZYSTXDescActivity.class);
        waitForText(record, "审核中");
        assertTrue(shown(record).contains("100"));

        tap(me, R.id.ll_zhye);
        wallet = opened(home, ZZYSWDZCActivity.class);
        waitForText(wallet, "130.00");
        tab(wallet.findViewById(R.id.tab_layout1), 1);         // 支出明细
        waitForText(wallet, "提现");
    }
}
