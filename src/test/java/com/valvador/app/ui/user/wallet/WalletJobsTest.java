package com.valvador.app.ui.user.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.ui.user.MineTab;
import com.valvador.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J33 wallet: balance, recharge (the payment answers unpaid), withdraw with an SMS code, account records. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private static Activity wallet() throws Exception {
        return MineTab.menu(MineTab.open("13800000002", "abc12345"), R.id.rv_mine_menu, 4);
    }

    private static double balance() throws Exception {
        return ((JsonObject) MineTab.api("api/app_user/mycoin")).get("balance").getAsDouble();
    }

    @Test
    public void withdrawToAlipayWithTheCodeSent() throws Exception {
        Activity wallet = wallet();
        double before = balance();
        assertEquals(String.format("%.2f", before), ((TextView) wallet.findViewById(R.id.tv_withdraw_income)).getText().toString());
        AppDriver.click(wallet.findViewById(R.id.tv_withdraw));
        Activity withdraw = AppDriver.follow();
        AppDriver.click(withdraw.findViewById(R.id.ll_alipay));
        MineTab.type(withdraw, R.id.et_amount, "100000");
        AppDriver.click(withdraw.findViewById(R.id.tv_confirm));
        assertEquals("提现金额不能大于可提现金额", ShadowToast.getTextOfLatestToast());
        MineTab.type(withdraw, R.id.et_amount, "10");
        AppDriver.click(withdraw.findViewById(R.id.tv_confirm));
        AppDriver.click(MineTab.dialog(R.id.tv_send_code));
        ((TextView) MineTab.dialog(R.id.et_code)).setText(StubServer.sentCode("13800000002"));
        AppDriver.settle();
        Activity info = AppDriver.follow();
        assertTrue(MineTab.texts(info), MineTab.texts(info).contains("提现至支付宝"));
        assertEquals(before - 10, balance(), 0.001);

        AppDriver.click(wallet.findViewById(R.id.tv_record));
        Activity records = AppDriver.follow();
        assertTrue(MineTab.texts(records), MineTab.texts(records).contains("[支出]提现支出"));
    }

    @Test
    public void aRechargeGoesToThePaymentAndTheBalanceStays() throws Exception {
        Activity wallet = wallet();
        double before = balance();
        AppDriver.click(wallet.findViewById(R.id.tv_recharge));
        Activity recharge = AppDriver.follow();
        AppDriver.click(recharge.findViewById(R.id.tv_recharge));
        assertEquals("请选择充值数量", ShadowToast.getTextOfLatestToast());
        androidx.recyclerview.widget.RecyclerView rv = recharge.findViewById(R.id.rv_recharge);
        AppDriver.tap(rv, rv.getChildAt(1));
        AppDriver.click(recharge.findViewById(R.id.tv_recharge));
        AppDriver.click(MineTab.popup(R.id.ll_ali_pay));
        System.out.println("RECHARGE toast " + ShadowToast.getTextOfLatestToast() + " " + MineTab.texts(recharge));
        assertEquals(before, balance(), 0.001);
    }

    @Test
    public void aRechargeRecordOpensItsDetail() throws Exception {
        Activity wallet = wallet();
        AppDriver.click(wallet.findViewById(R.id.tv_record));
        Activity records = AppDriver.follow();
        androidx.recyclerview.widget.RecyclerView rv = records.findViewById(R.id.rv_account_record);
        AppDriver.tap(rv, MineTab.row(rv, "[收入]充值"));
        Activity info = AppDriver.follow();
        assertTrue(MineTab.texts(info), MineTab.texts(info).contains("R202612010001"));
    }
}
