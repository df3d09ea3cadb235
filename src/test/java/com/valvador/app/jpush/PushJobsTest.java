/*
 * Drives the app's push handling in Robolectric by broadcasting the same intents the push receiver
 * listens for, then checks toasts, the stored session and the activities started in response. The
 * push helper addresses each intent to the app's own package and category and puts the message and
 * extras under the receiver's own extra keys. It then settles the app so that the receiver's
 * effects are in place before the test asserts. Before a push, each test clears the application's
 * record of started activities, so that getNextStartedActivity reports only what that push caused.
 * A single server is started once for the whole class and serves both tests.
 */
package com.valvador.app.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.valvador.app.AppDriver;
import com.valvador.app.ui.MainActivity;
import com.valvador.app.ui.course.LiveVodReplayActivity;
import com.valvador.app.utils.HawkUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J41: a push message reaches the screen it is for, as the push service delivers it to JPushReceiver. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /**
     * Runs once before any test of the class, so both tests share one running server.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private static void push(String action, String message, String extras) {
        Application app = RuntimeEnvironment.getApplication();
        // Setting the package and adding the package name as a category keeps delivery inside the
        // app, and the receiver's own keys carry the message and extras.
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(JPushReceiver.EXTRA_MESSAGE, message).putExtra(JPushReceiver.EXTRA_EXTRA, extras));
        // Lets the work queued by the broadcast finish before the caller asserts on toasts, the
        // session or started activities.
        AppDriver.settle();
    }

    /**
     * Builds the extras of a code-103 message whose authentication field carries the given session
     * token; the test shows the app acts only when this token differs from the stored one.
     */
    private static String signedInElsewhere(String token) {
        return "{\"code\":\"103\",\"message\":\"您的账号已在其他设备登录\",\"authentication\":\"" + token + "\"}";
    }

    @Test
    public void signedInElsewhereEndsThePlayerAndTheSession() throws Exception {
        AppDriver.signIn("13800000001", "123456");
        Activity player = AppDriver.launch(LiveVodReplayActivity.class, new Intent()
                .putExtra("course_video_title", "长期股权投资").putExtra("course_video_id", "rec-1301"));
        // Clears any start recorded by sign-in or by the player's launch, so the assertNull below
        // sees only what the first push started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // A message carrying this device's own session is not for it.
        push(JPushReceiver.ACTION_MESSAGE_RECEIVED, "", signedInElsewhere(HawkUtils.getToken()));
        assertTrue(HawkUtils.isLogin());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A token from another device ends the session: it shows a toast, clears the login, starts
        // MainActivity with intent_type logout and finishes the open player.
        push(JPushReceiver.ACTION_MESSAGE_RECEIVED, "", signedInElsewhere("another-device"));
        assertEquals("您的账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
        assertFalse(HawkUtils.isLogin());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("logout", next.getStringExtra("intent_type"));
        assertTrue(player.isFinishing());
    }

    @Test
    public void messageReachesTheMainScreenAndANotificationOpensIt() throws Exception {
        AppDriver.launch(MainActivity.class, new Intent());
        push(JPushReceiver.ACTION_MESSAGE_RECEIVED, "课程已更新", "{\"type\":\"course\"}");
        Intent forwarded = null;
        // The recorded broadcasts include the push itself, so only intents with MainActivity's
        // action are kept, and the last match wins; if none matches, forwarded stays null and the
        // assertion below fails with an exception.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (MainActivity.MESSAGE_RECEIVED_ACTION.equals(sent.getAction())) forwarded = sent;
        }
        assertEquals("课程已更新", forwarded.getStringExtra(MainActivity.KEY_MESSAGE));
        assertEquals("{\"type\":\"course\"}", forwarded.getStringExtra(MainActivity.KEY_EXTRAS));

        // Clears the starts recorded so far, so the next started activity is the one opened by the
        // notification.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        push(JPushReceiver.ACTION_NOTIFICATION_OPENED, "课程已更新", "{\"type\":\"course\"}");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The opened screen gets the message under the receiver's EXTRA_MESSAGE key, not
        // MainActivity's KEY_MESSAGE.
        assertEquals("课程已更新", opened.getStringExtra(JPushReceiver.EXTRA_MESSAGE));
    }
}
