/*
 * Drives the message centre through Robolectric against a server started once for the class. A
 * user signs in, the Mine tab's message-centre entry is opened by its title, and a message type's
 * list is followed to the screen a message leads to. The live reminder must open package details
 * for course 12 and then show as read. The system notice must open a web page on the api.base
 * address whose HTML the server serves.
 */
package com.valvador.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.ui.course.PackageDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** J36: the message centre, a type's messages, and where a message leads. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once before any test, so each test signs in on its own rather than relying on the
        // order tests run in.
        AppDriver.startServer();
    }

    @Test
    public void liveReminderOpensItsCourseAndIsMarkedRead() throws Exception {
        AppDriver.signIn("13800000001", "123456");
        // Relaunches the main screen, switches to its fourth tab and taps the menu entry whose
        // title equals this text, failing with an AssertionError if no laid-out entry matches.
        Activity center = MineTab.open("消息中心");
        assertTrue(MineTab.texts(center), MineTab.texts(center).contains("直播提醒"));
        // The live row's unread marker must show before the reminder is opened.
        assertEquals(View.VISIBLE, center.findViewById(R.id.tv_living_circle).getVisibility());
        AppDriver.click(center.findViewById(R.id.rl_living));
        Activity details = AppDriver.follow();
        RecyclerView list = details.findViewById(R.id.rv_message_details);
        assertTrue(MineTab.rows(list), MineTab.rows(list).contains("中级财管直播12月20日19:00开始"));
        // Taps the query view of the first laid-out row; follow then returns the activity that tap
        // started.
        AppDriver.tapIn(list, list.getChildAt(0).findViewById(R.id.tv_query_details));
        Activity course = AppDriver.follow();
        assertEquals(PackageDetailsActivity.class, course.getClass());
        assertEquals("12", course.getIntent().getStringExtra("course_id"));
        // rows binds every adapter item afresh, so this reads the list's data after the course
        // screen opened, not stale row views.
        assertTrue(MineTab.rows(list), MineTab.rows(list).contains("已读"));
    }

    @Test
    public void systemNoticeShowsItsPageFromTheServer() throws Exception {
        AppDriver.signIn("13800000002", "abc12345");
        Activity center = MineTab.open("消息中心");
        // A positive height shows the system row was laid out, not only present in the view tree.
        assertTrue(center.findViewById(R.id.rl_system).getHeight() > 0);
        AppDriver.click(center.findViewById(R.id.rl_system));
        Activity details = AppDriver.follow();
        RecyclerView list = details.findViewById(R.id.rv_message_details);
        assertEquals(1, list.getAdapter().getItemCount());
        AppDriver.tapIn(list, list.getChildAt(0).findViewById(R.id.tv_query_details));
        Activity page = AppDriver.follow();
        String url = shadowOf((WebView) page.findViewById(R.id.wb_content)).getLastLoadedUrl();
        // The shadowed WebView only records the address, so the page is fetched separately to
        // check its content.
        assertTrue(url, url.startsWith(System.getProperty("api.base")));
        String html = AppDriver.page(url);
        assertTrue(html, html.contains("欢迎来到网校"));
    }
}
