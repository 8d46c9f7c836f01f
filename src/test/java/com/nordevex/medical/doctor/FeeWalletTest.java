/*
 * A logged-in doctor is driven through the fee settings, the wallet and a withdrawal, then through
 * the drug-order and follow-up-order lists, and both the screens and the stored rows are checked.
 * Each test logs in with its own phone number and seeds rows with put. It opens screens from the
 * profile fragment and waits on a toast, a text or a row count before asserting. Payments and
 * pharmacy sales are written straight into the store, since only the server records them. The
 * wallet's balance and lists are then checked as sums and orderings of those seeded rows.
 */
package com.nordevex.medical.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordevex.medical.R;
import com.nordevex.medical.bean.FZListBean;
import com.nordevex.medical.ui.activity.ui.HZ.HZDTXQActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSFZDDActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSGYDDActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSTXActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSTXDescActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSWDZCActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSWZFActivity;
import com.nordevex.medical.ui.fragment.zzysFragment.ZZYSFragment4;

import org.junit.Test;

/** D11: the fee per day and per month, the patients' payments in the wallet, a withdrawal; the drug and follow-up orders. */
public class FeeWalletTest extends DoctorTestCase {

    /**
     * The numbers chain through the test: a day fee of 30 and a month fee of 200 give a balance of
     * 230.00, and a withdrawal of 100 leaves 130.00.
     */
    @Test
    public void feeByTabThenWalletAndWithdrawal() {
        String phone = "13911110001";
        Activity home = login(2, phone);
        String doctor = userId(phone);
        ZZYSFragment4 me = page(home, ZZYSFragment4.class);

        // The profile fragment is kept as me and used again further down, so each later screen is
        // reopened through the same menu row.
        tap(me, R.id.ll_wzfsz);
        ZZYSWZFActivity fee = opened(home, ZZYSWZFActivity.class);
        click(fee, R.id.tv_next);                              // nothing typed: the server refuses
        waitForToast("请输入正确的问诊费");
        type(fee, R.id.et_money, "30");
        click(fee, R.id.tv_next);
        waitForToast("问诊费费设置成功");
        tap(me, R.id.ll_wzfsz);
        // A second instance of the fee screen is opened, so the old-fee label shows the stored
        // value after a round trip and not the first screen's own input.
        ZZYSWZFActivity again = opened(home, ZZYSWZFActivity.class);
        waitForText(again, "原问诊费 30");                       // the day fee read back
        // The month tab makes the next save store a second fee row of type month beside the day
        // row; the two lookups below by feeType prove that both rows exist.
        tab(again.findViewById(R.id.tab_layout1), 1);           // 按月
        type(again, R.id.et_money, "200");
        click(again, R.id.tv_next);
        waitForToast("问诊费费设置成功");
        // The rows are looked up by user id and fee type, and their ids become the feeId values of
        // the two payments seeded next.
        JsonObject day = db().first("doctorFee", "userId", doctor, "feeType", "day");
        JsonObject month = db().first("doctorFee", "userId", doctor, "feeType", "month");
        assertEquals("30", text(day, "fee"));
        assertEquals("200", text(month, "fee"));

        // two patients paid (only the server can record a payment)
        put("patientPayRecord", "{userId: 901, feeId: " + text(day, "id") + ", doctorId: " + doctor + ", payTime: '2026-01-02 10:00:00'}");
        // Each payment points at one fee row by feeId, which lets the wallet show the fee type and
        // amount of each; 30 + 200 makes the balance awaited below.
        put("patientPayRecord", "{userId: 902, feeId: " + text(month, "id") + ", doctorId: " + doctor + ", payTime: '2026-01-05 09:00:00'}");

        tap(me, R.id.ll_zhye);
        ZZYSWDZCActivity wallet = opened(home, ZZYSWDZCActivity.class);
        // The balance is shown with two decimals: 30 + 200 = 230.00.
        waitForText(wallet, "230.00");
        RecyclerView incomes = wallet.findViewById(R.id.recycler);
        waitUntil(() -> rows(incomes) == 2);
        // screenText joins a row's texts with newlines, so each row reads as fee type, pay time
        // and amount.
        assertEquals("问诊费（按月）\n2026-01-05 09:00:00\n200", screenText(row(incomes, 0)));   // the latest first
        assertEquals("问诊费（按天）\n2026-01-02 10:00:00\n30", screenText(row(incomes, 1)));

        right(wallet);
        ZZYSTXActivity cash = opened(wallet, ZZYSTXActivity.class);
        type(cash, R.id.et_name1, "6222020200001234");
        type(cash, R.id.et_name2, ".");                        // not a number: refused, nothing sent
        click(cash, R.id.tv_next);
        waitForToast("提现金额格式不正确");
        // 300 is above the 230 balance and 8 is below the minimum, so each is refused with its own
        // toast; only 100 passes both checks.
        type(cash, R.id.et_name2, "300");
        click(cash, R.id.tv_next);
        waitForToast("余额不足");
        type(cash, R.id.et_name2, "8");
        click(cash, R.id.tv_next);
        waitForToast("仅支持大于10元的提现申请");
        type(cash, R.id.et_name2, "100");
        click(cash, R.id.tv_next);
        waitForToast("提现申请成功！");
        // The account typed in the first field is stored with the request, and the count of
        // exactly one row shows that the three refused attempts stored nothing.
        JsonObject stored = db().first("cash", "userId", doctor);
        assertEquals("6222020200001234", text(stored, "account"));
        assertEquals(1, db().find("cash", "userId", doctor).size());

        right(cash);
        ZZYSTXDescActivity record = opened(cash, ZZYSTXDescActivity.class);
        // The new withdrawal is listed as under review, with its amount of 100.
        waitForText(record, "审核中");
        assertTrue(shown(record).contains("100"));

        tap(me, R.id.ll_zhye);
        wallet = opened(home, ZZYSWDZCActivity.class);
        // The balance already drops to 130.00 (230 − 100) while the request is still under review.
        waitForText(wallet, "130.00");
        tab(wallet.findViewById(R.id.tab_layout1), 1);         // 支出明细
        RecyclerView out = wallet.findViewById(R.id.recycler);
        // The expense tab holds the withdrawal as its only row, which starts with its label and
        // ends with its amount.
        waitUntil(() -> rows(out) == 1 && screenText(row(out, 0)).startsWith("提现"));
        assertTrue(screenText(row(out, 0)).endsWith("100"));
    }

    /**
     * Twelve sales for this doctor's prescriptions, plus one sale for another doctor's
     * prescription, test the paged drug-order list. A follow-up sheet and a screening answer test
     * the two tabs of the follow-up-order screen.
     */
    @Test
    public void drugOrdersPagedAndFollowUpOrdersByTab() {
        String phone = "13911110009";
        Activity home = login(2, phone);
        String doctor = userId(phone);
        String patient = patientUser("13800110009");
        JsonObject zhang = member(patient, "张三", "男", "1960-05-01", "110101196005010011", "高血压");
        put("user", "{userPhone: '13700110009', userName: '药店0009', userRole: 4, userImage: ''}");
        String pharmacy = userId("13700110009");
        put("medical", "{userId: " + pharmacy + ", userName: '康民大药房', type: 1}");
        // For i = 1..12 the money is 10 + i (11 to 22) and the buy day is i, zero-padded. Every
        // sale is complete except the twelfth, which waits for confirmation. Prescription ids end
        // in "0" + i, so i = 12 gives "012".
        for (int i = 1; i <= 12; i++) {                        // sales the pharmacy recorded for the doctor's prescriptions
            put("prescription", "{id: 'YY" + doctor + "0" + i + "', memberId: " + text(zhang, "id") + ", doctorId: " + doctor
                    + ", zhenduan: '高血压', prescriptionInfoList: [], createTime: '2026-01-01 08:00:00'}");
            put("buyRecord", "{prescriptionId: 'YY" + doctor + "0" + i + "', medicalId: " + pharmacy + ", money: '" + (10 + i)
                    + "', buyTime: '2026-02-" + String.format("%02d", i) + " 10:00:00', status: '" + (i == 12 ? "waitting_confirm" : "complete") + "'}");
        }
        // This prescription belongs to doctor 999999, so its sale of 99 must stay out of the list;
        // the list stops at 12 rows.
        put("prescription", "{id: 'YYother" + doctor + "', memberId: " + text(zhang, "id") + ", doctorId: 999999, zhenduan: '', prescriptionInfoList: []}");
        put("buyRecord", "{prescriptionId: 'YYother" + doctor + "', medicalId: " + pharmacy + ", money: '99', buyTime: '2026-03-01 10:00:00', status: 'complete'}");
        // The sheet helper stores the follow-up sheet with flag 1, and the answer of type '1'
        // named as a screening table is put directly; the two end up on different tabs.
        JsonObject exam = exam("高血压随访表", "高血压", doctor, "最近头晕吗");
        sheet(zhang, doctor, exam, 1, "2026-02-01 09:00:00");
        put("answerRecord", "{memberId: " + text(zhang, "id") + ", patientName: '张三', examId: " + text(exam, "examId")
                + ", examName: '高血压筛查表', doctorId: " + doctor + ", type: '1', answerTime: '2026-02-02 09:00:00', score: 12, status: 0, totalNum: 4, answers: []}");

        ZZYSFragment4 me = page(home, ZZYSFragment4.class);
        tap(me, R.id.ll_gydd);
        ZZYSGYDDActivity orders = opened(home, ZZYSGYDDActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycler);
        // The first page holds 10 rows, newest first: row 0 is i = 12, with 22 and the waiting
        // status.
        waitUntil(() -> rows(list) == 10);
        String newest = screenText(row(list, 0));
        assertTrue(newest, newest.contains("药店名称：康民大药房") && newest.contains("购药人：张三") && newest.contains("等待用户确认")
                && newest.contains("消费金额：22"));
        // Loading more adds the last 2 sales, and row 11 is the oldest one, on day 01.
        more(orders.findViewById(R.id.smartrefresh));
        waitUntil(() -> rows(list) == 12);
        assertTrue(screenText(row(list, 11)).contains("2026-02-01"));

        tap(me, R.id.ll_fzdd);
        ZZYSFZDDActivity sheets = opened(home, ZZYSFZDDActivity.class);
        RecyclerView records = sheets.findViewById(R.id.recycler);
        // The starting tab lists only the screening answer.
        waitUntil(() -> rows(records) == 1 && screenText(row(records, 0)).contains("高血压筛查表"));
        click(sheets, R.id.tv_xianxia);                        // follow-up sheets
        waitUntil(() -> screenText(row(records, 0)).contains("高血压随访表"));
        // The sheet was seeded with flag 1, so its row is marked abnormal.
        assertTrue(screenText(row(records, 0)).contains("异常"));
        tap(row(records, 0));
        // The detail screen gets the row's bean serialized under "list"; the patient id and the
        // answer time together identify the tapped sheet.
        Intent detail = nextScreen(sheets);
        assertEquals(HZDTXQActivity.class.getName(), detail.getComponent().getClassName());
        FZListBean.FuZhenRecordBean sheet = (FZListBean.FuZhenRecordBean) detail.getSerializableExtra("list");
        assertEquals(text(zhang, "id") + "|2026-02-01 09:00:00", sheet.getPatientId() + "|" + sheet.getAnswerTime());

        // a tab without sheets covers the list with the empty page; the other tab's rows take it away
        db().delete("answerRecord", "examName", "高血压筛查表");
        click(sheets, R.id.tv_xiangshang);
        // layers is the first child of the content view. The empty page shows up as its second
        // child, so a child count of 2 or 1 tells whether that page covers the list.
        ViewGroup layers = (ViewGroup) ((ViewGroup) sheets.findViewById(android.R.id.content)).getChildAt(0);
        waitUntil(() -> layers.getChildCount() == 2);
        click(sheets, R.id.tv_xianxia);
        waitUntil(() -> layers.getChildCount() == 1);
        assertTrue(screenText(row(records, 0)).contains("高血压随访表"));
    }
}
