/*
 * Signs in, switches to the message tab and follows notice rows into the screens they open. row
 * finds a view by its text and takes its parent, so it depends on the title being a direct child
 * of the clickable row. One test goes through the notice list to an order's detail. The other
 * checks that a reply notice's unread marker is gone once the notice has been opened, calling
 * messageTab again to sign in anew and see the reloaded list.
 */
package com.valvador.ericsson.mvp.message.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvador.app.AppDriver;
import com.valvador.ericsson.R;
import com.valvador.ericsson.mvp.message.activity.MessageListActivity;
import com.valvador.ericsson.mvp.order.activity.OrderDetailActivity;
import com.valvador.ericsson.mvp.user.activity.UserQuestionActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J49: the enterprise message tab, its notice list and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")   // a tall screen, so every row of the lists is laid out
public class EntMessageJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private static Activity messageTab() throws Exception {
        Activity main = AppDriver.ericssonSignIn("zhangsan", "123456");
        // Child 3 of the bottom navigation bar is the message tab.
        AppDriver.click(((ViewGroup) main.findViewById(R.id.tab_bottom_nav)).getChildAt(3));
        return main;
    }

    private static View row(Activity a, String title) {
        return (View) AppDriver.withText(a.getWindow().getDecorView(), title).getParent();
    }

    @Test
    public void orderNoticeOpensItsOrder() throws Exception {
        AppDriver.click(row(messageTab(), "其他消息"));
        Activity notices = AppDriver.follow();
        assertEquals(MessageListActivity.class, notices.getClass());
        AppDriver.click(row(notices, "您的订单已支付"));
        Activity order = AppDriver.follow();
        assertEquals(OrderDetailActivity.class, order.getClass());
        // The order screen must show the order number the notice referred to.
        assertEquals("E202612010001", ((TextView) order.findViewById(R.id.tv_order_no)).getText().toString());
    }

    @Test
    public void replyNoticeOpensQuestionsAndIsReadAfterwards() throws Exception {
        View notice = row(messageTab(), "您的提问有新回复");
        assertEquals(View.VISIBLE, notice.findViewById(R.id.v_unread).getVisibility());
        AppDriver.click(notice);
        assertEquals(UserQuestionActivity.class, AppDriver.follow().getClass());
        // A second sign-in rebuilds the tab, and the marker must now be gone.
        assertEquals(View.GONE, row(messageTab(), "您的提问有新回复").findViewById(R.id.v_unread).getVisibility());
    }
}
