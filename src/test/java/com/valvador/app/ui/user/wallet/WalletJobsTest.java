/*
 * Exercises the wallet screens under Robolectric against the stub server, reached from the Mine
 * tab of one seed account through the MineTab helpers. wallet() opens the Mine menu item at index
 * 4, and balance() reads the balance straight from the server's mycoin API, so that screen values
 * and money movements can be checked against the server. All three tests share one server started
 * per class and the same account, so the withdrawal lowers the balance that any later test sees.
 * For that reason each test compares against a balance read at its own start, never against a
 * fixed figure.
 */
package com.valvador.app.ui.user.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

    /**
     * Started once for the class, so the balance and records carry over from test to test.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private static Activity wallet() throws Exception {
        // Signs in, opens the Mine tab and clicks the item at index 4 of the menu list, returning
        // the wallet screen it starts.
        return MineTab.menu(MineTab.open("13800000002", "abc12345"), R.id.rv_mine_menu, 4);
    }

    /**
     * Takes the API answer as a JSON object and reads its "balance" as a double; it throws if the
     * answer is not an object or has no such field.
     */
    private static double balance() throws Exception {
        return ((JsonObject) MineTab.api("api/app_user/mycoin")).get("balance").getAsDouble();
    }

    @Test
    public void withdrawToAlipayWithTheCodeSent() throws Exception {
        Activity wallet = wallet();
        double before = balance();
        // The screen shows the balance with two decimals, so for example 123.4 on the server must
        // read "123.40".
        assertEquals(String.format("%.2f", before), ((TextView) wallet.findViewById(R.id.tv_withdraw_income)).getText().toString());
        AppDriver.click(wallet.findViewById(R.id.tv_withdraw));
        Activity withdraw = AppDriver.follow();
        AppDriver.click(withdraw.findViewById(R.id.ll_alipay));
        // An amount far above the balance is refused with a toast before any code dialog opens.
        MineTab.type(withdraw, R.id.et_amount, "100000");
        AppDriver.click(withdraw.findViewById(R.id.tv_confirm));
        assertEquals("提现金额不能大于可提现金额", ShadowToast.getTextOfLatestToast());
        MineTab.type(withdraw, R.id.et_amount, "10");
        AppDriver.click(withdraw.findViewById(R.id.tv_confirm));
        // The code field is taken from the dialog before the code is sent, so it can be filled as
        // soon as the server has recorded the code.
        TextView code = MineTab.dialog(R.id.et_code);
        AppDriver.click(MineTab.dialog(R.id.tv_send_code));
        // No confirm is clicked after the code is filled in; settle() lets the withdrawal finish
        // and open the result screen that follow() picks up.
        code.setText(StubServer.sentCode("13800000002"));
        AppDriver.settle();
        Activity info = AppDriver.follow();
        assertTrue(MineTab.texts(info), MineTab.texts(info).contains("提现至支付宝"));
        // A height above zero shows that the return-to-wallet button was laid out.
        assertTrue(info.findViewById(R.id.tv_return_wallet).getHeight() > 0);
        // The server balance drops by exactly the 10 withdrawn, within 0.001 to allow for double
        // rounding.
        assertEquals(before - 10, balance(), 0.001);

        AppDriver.click(wallet.findViewById(R.id.tv_record));
        Activity records = AppDriver.follow();
        androidx.recyclerview.widget.RecyclerView rv = records.findViewById(R.id.rv_account_record);
        // row() finds the record row that carries this expense text, and tapping it opens that
        // record's detail.
        AppDriver.tap(rv, MineTab.row(rv, "[支出]提现支出"));
        Activity record = AppDriver.follow();
        // Under review: the state shows, the order number (no trade yet) does not.
        assertTrue(MineTab.texts(record), MineTab.texts(record).contains("审核中"));
        assertFalse(MineTab.texts(record), record.findViewById(R.id.tv_trading_id).isShown());
    }

    @Test
    public void aRechargeGoesToThePaymentAndTheBalanceStays() throws Exception {
        Activity wallet = wallet();
        double before = balance();
        AppDriver.click(wallet.findViewById(R.id.tv_recharge));
        Activity recharge = AppDriver.follow();
        AppDriver.click(recharge.findViewById(R.id.tv_recharge));
        // Submitting with no amount chosen is refused.
        assertEquals("请选择充值数量", ShadowToast.getTextOfLatestToast());
        androidx.recyclerview.widget.RecyclerView rv = recharge.findViewById(R.id.rv_recharge);
        // Chooses the second amount in the list.
        AppDriver.tap(rv, rv.getChildAt(1));
        // The chosen amount is marked by its box's background: the box holds the amount.
        assertTrue(rv.getChildAt(1).findViewById(R.id.ll_recharge).getHeight() > 0);
        AppDriver.click(recharge.findViewById(R.id.tv_recharge));
        // Choosing Alipay in the popup starts a payment that stays unpaid, so the server balance
        // must not move.
        AppDriver.click(MineTab.popup(R.id.ll_ali_pay));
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
        // The detail shows the recharge's order number as the server holds it.
        assertTrue(MineTab.texts(info), MineTab.texts(info).contains("R202612010001"));
    }
}
