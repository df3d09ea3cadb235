/*
 * Robolectric tests of the feedback screen, opened from the Mine tab by its label. The first test
 * picks a reason, types a description and QQ number, adds a gallery picture and submits. It then
 * matches the JSON the server holds under "feedback". The second checks that an empty description
 * is refused and that a submit with no picture sends an empty imageUrl.
 */
package com.valvador.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** J40: feedback with a reason, a description, a QQ number and pictures uploaded to storage. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void feedbackWithAPictureIsStored() throws Exception {
        AppDriver.signIn("13800000001", "123456");
        // Granted before the add-picture tap, so no permission request stands between that tap and
        // the chooser dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity feedback = MineTab.open("反馈");
        AppDriver.click(feedback.findViewById(R.id.tv_live));
        ((TextView) feedback.findViewById(R.id.et_describe)).setText("直播卡顿，画面停住");
        ((TextView) feedback.findViewById(R.id.et_qq)).setText("123456789");
        AppDriver.click(feedback.findViewById(R.id.iv_add_img));
        // Chooses the album entry in the dialog.
        AppDriver.tapInDialog("相册");
        // The picker asks the system gallery; the user picks one picture there.
        AppDriver.pickPhoto(feedback, shadowOf(feedback).getNextStartedActivityForResult().intent);
        // The one picked picture gives one item in the image list.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) feedback.findViewById(R.id.rv_feedback_image)).getAdapter().getItemCount());

        AppDriver.click(feedback.findViewById(R.id.tv_confirm));
        // Submitting involves uploading the picture, so the test settles for up to 20 rounds and
        // stops as soon as the screen finishes.
        for (int i = 0; i < 20 && !feedback.isFinishing(); i++) AppDriver.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        String held = StubServer.data("feedback");
        assertTrue(held, held.matches("(?s).*\"description\":\"直播卡顿，画面停住\",\"causeType\":\"直播\",\"imageUrl\":\"http://127\\.0\\.0\\.1:\\d+/ent/files/[-\\w]+,\",\"qqNumber\":\"123456789\".*"));
    }

    @Test
    public void feedbackWithoutPicturesAndAnEmptyOneRefused() throws Exception {
        AppDriver.signIn("13800000002", "abc12345");
        Activity feedback = MineTab.open("反馈");
        // An empty description is refused with a toast, and the screen stays open.
        AppDriver.click(feedback.findViewById(R.id.tv_confirm));
        assertEquals("问题描述不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        AppDriver.click(feedback.findViewById(R.id.tv_other));
        ((TextView) feedback.findViewById(R.id.et_describe)).setText("希望增加夜间模式");
        AppDriver.click(feedback.findViewById(R.id.tv_confirm));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // With tv_other the causeType is 其他, and with no picture the imageUrl is sent empty.
        assertTrue(StubServer.data("feedback").contains("\"description\":\"希望增加夜间模式\",\"causeType\":\"其他\",\"imageUrl\":\"\""));
    }
}
