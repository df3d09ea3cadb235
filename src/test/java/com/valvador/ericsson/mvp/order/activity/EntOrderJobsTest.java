/*
 * Opens the order centre from the mine tab under Robolectric and checks an order's detail screen
 * against a server started once for the class. orders() calls ericssonMine with the seeded account
 * and the order card's id, then clicks one of the centre's status tabs. open() clicks the row
 * holding an order number and returns the screen follow() gives. The cancel test ends by calling
 * orders() again on the all tab, to read the row's status there.
 */
package com.valvador.ericsson.mvp.order.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.valvador.app.AppDriver;
import com.valvador.ericsson.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J50: the enterprise order centre and an order's detail, reached from the mine tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")   // a tall screen, so every row of the lists is laid out
public class EntOrderJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private static Activity orders(int tab) throws Exception {
        Activity center = AppDriver.ericssonMine("zhangsan", "123456", R.id.cv_order);
        AppDriver.click(center.findViewById(tab));
        return center;
    }

    private static Activity open(Activity center, String orderNo) throws Exception {
        // The label and the number are joined by three spaces, as the row shows them; the click
        // goes to the text's parent, which is the row itself.
        AppDriver.click((View) AppDriver.withText(center.findViewById(R.id.viewPager), "订单号   " + orderNo).getParent());
        return AppDriver.follow();
    }

    @Test
    public void paidOrderShowsItsPayment() throws Exception {
        Activity detail = open(orders(R.id.tv_pay), "E202511010001");
        assertEquals("已付款", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("T202511010001", ((TextView) detail.findViewById(R.id.tv_pay_order_no)).getText().toString());
    }

    @Test
    public void unpaidOrderIsCancelled() throws Exception {
        Activity detail = open(orders(R.id.tv_not_pay), "E202611300001");
        assertEquals("待付款", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        AppDriver.click(detail.findViewById(R.id.btn_cancel));
        // Cancel asks for confirmation in a dialog, and its right button is tapped before the 取消成功
        // (cancelled) toast is expected.
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt_right));
        assertEquals("取消成功！", ShadowToast.getTextOfLatestToast());
        View row = (View) AppDriver.withText(orders(R.id.tv_all).findViewById(R.id.viewPager), "订单号   E202611300001").getParent();
        assertEquals("已取消", ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString());
    }
}
