/*
 * Robolectric tests of the Mine tab's order screens, driven as a user would through the AppDriver
 * and MineTab helpers. Each test signs in with MineTab.open and opens the orders entry of
 * rv_mine_menu by index. As the assertions show, index 0 gives the unpaid list and index 1 the
 * paid one. The tests then tap rows, dialogs and popups, and check toasts, visible texts or the
 * order as the server reports it through MineTab.api. The h1600dp qualifier gives a tall screen so
 * more list rows are laid out, and two tests override it with h470dp.
 */
package com.valvador.app.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.ui.learn.BuyLearnMemberActivity;
import com.valvador.app.ui.user.MineTab;
import com.valvador.app.utils.HawkUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J30 orders: the unpaid and paid lists of the Mine tab, cancel, pay again, detail and logistics. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class OrderJobsTest {

    /**
     * Runs once before any test in the class, so every test here talks to the same server.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void cancelAnUnpaidOrderWithAReason() throws Exception {
        Activity orders = MineTab.menu(MineTab.open("13800000001", "123456"), R.id.rv_mine_menu, 0);
        RecyclerView rv = orders.findViewById(R.id.rv_my_order);
        MineTab.tapRow(rv, 0, R.id.tv_cancel);
        // Confirming before a reason is picked is refused with a toast, and the dialog stays open,
        // which is why its reason field is still found on the next step.
        AppDriver.click(MineTab.dialog(R.id.tv_confirm));
        assertEquals("取消原因不能为空", ShadowToast.getTextOfLatestToast());
        AppDriver.click(MineTab.dialog(R.id.tv_reason));
        RecyclerView reasons = MineTab.dialog(R.id.rv_reason);
        // Picks the second reason in the list (child 1), so the confirm below has a reason to
        // send.
        AppDriver.tap(reasons, reasons.getChildAt(1));
        AppDriver.click(MineTab.dialog(R.id.tv_confirm));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // The cancelled row is order 2 on the server, and its status there now reads
        // CancelOfOrder.
        assertEquals("CancelOfOrder", ((JsonObject) MineTab.api("api/order/detail?orderId=2")).get("status").getAsString());
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void payingAgainGoesToThePaymentAndTheOrderStaysUnpaid() throws Exception {
        Activity orders = MineTab.menu(MineTab.open("13800000002", "abc12345"), R.id.rv_mine_menu, 0);
        RecyclerView rv = orders.findViewById(R.id.rv_my_order);
        // The row's visible texts are joined into one string, used both for the check and as the
        // failure message.
        String row = AppDriver.visibleTexts(rv.getChildAt(0)).toString();
        assertTrue(row, row.contains("订单价格¥299.00") && row.contains("去支付"));
        // The row's tv_confirm is its pay button, and it opens the pay popup.
        MineTab.tapRow(rv, 0, R.id.tv_confirm);
        AppDriver.click(MineTab.popup(R.id.ll_we_chat_pay));
        // Choosing WeChat in the popup records payway weixin on order 6, while its status stays
        // Unpaid.
        JsonObject order = (JsonObject) MineTab.api("api/order/detail?orderId=6");
        assertEquals("weixin", order.get("payway").getAsString());
        assertEquals("Unpaid", order.get("status").getAsString());
    }

    @Test
    public void anUnpaidMembershipOrderIsListed() throws Exception {
        AppDriver.signIn("13800000003", "buy12345");
        // Stores subject 11 as the chosen learning category, so the membership screen lists that
        // subject's packages.
        HawkUtils.saveLearnCategory("11", "初级会计职称");
        Activity buy = AppDriver.launch(BuyLearnMemberActivity.class, new Intent());
        RecyclerView packages = buy.findViewById(R.id.rv_member_package);
        // Picks the first package, whose name the unpaid list must show once the purchase has
        // started.
        AppDriver.tap(packages, packages.getChildAt(0));
        AppDriver.click(buy.findViewById(R.id.tv_buy_now));
        AppDriver.click(MineTab.popup(R.id.ll_ali_pay));
        // After Alipay is chosen the order is left unpaid, so it appears in the list at menu index
        // 0.
        Activity orders = MineTab.menu(MineTab.open("13800000003", "buy12345"), R.id.rv_mine_menu, 0);
        assertTrue(MineTab.texts(orders), MineTab.texts(orders).contains("初级会计题库月卡"));
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void aPaidOrderShowsItsDetailAndLogistics() throws Exception {
        Activity orders = MineTab.menu(MineTab.open("13800000002", "abc12345"), R.id.rv_mine_menu, 1);
        RecyclerView rv = orders.findViewById(R.id.rv_my_order);
        // MineTab.row finds the row by its order number rather than by its position.
        AppDriver.tap(rv, MineTab.row(rv, "202612040004"));
        assertFalse(MineTab.texts(AppDriver.follow()).contains("查看物流"));   // logisticsStatus 0: nothing shipped
        // Scrolls one list height down and settles, so the rows further down are bound before the
        // loop checks each child.
        rv.scrollBy(0, rv.getHeight());
        AppDriver.settle();
        for (int i = 0; i < rv.getChildCount(); i++) {   // paid rows show no order price
            assertFalse(AppDriver.visibleTexts(rv.getChildAt(i)).toString(), rv.getChildAt(i).findViewById(R.id.tv_order_money).isShown());
        }
        AppDriver.tap(rv, MineTab.row(rv, "202612030003"));
        Activity detail = AppDriver.follow();
        assertTrue(MineTab.texts(detail), MineTab.texts(detail).contains("202612030003"));
        // Taps the toolbar's 客服 text where it sits on screen.
        AppDriver.tapOnScreen(detail, R.id.toolbar, "客服");
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ll_headset).isShown());   // the customer service dialog
        // Order 202612030003 has shipped, so its detail offers the logistics entry, which opens a
        // screen with the waybill number and the signed-for state.
        AppDriver.tapOnScreen(detail, R.id.tv_look_logistics);
        Activity logistics = AppDriver.follow();
        assertTrue(MineTab.texts(logistics), MineTab.texts(logistics).contains("SF1000000001"));
        assertTrue(MineTab.texts(logistics).contains("已签收"));
        // Switches the same list to all orders, so the unpaid order 202612060006 appears as well.
        AppDriver.tapOnScreen(orders, R.id.tv_all);
        assertTrue(MineTab.rows(rv), MineTab.rows(rv).contains("202612060006"));   // the unpaid order too
    }
}
