/*
 * Checks the personal-data screen reached from the Mine tab's avatar: name, gender and region
 * edits survive a reopen, an uploaded avatar reaches the server's user record, and an empty name
 * is refused. The class runs on a 1600dp-high screen so every row is laid out. The avatar test
 * drops to the default size to prove the rows and submit button still fit after the new picture
 * loads. Each visit signs in again and launches a fresh main screen.
 */
package com.valvador.app.ui.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J28 personal data and J29 addresses, from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PersonalDataJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /**
     * Taps the avatar image by its on-screen position and follows to the screen it starts; the
     * view must therefore be visible, not merely present.
     */
    private static Activity personalData(String phone, String password) throws Exception {
        Activity main = MineTab.open(phone, password);
        AppDriver.tapOnScreen(main, R.id.iv_user_image);
        return AppDriver.follow();
    }

    @Test
    public void nameGenderAndRegionAreSavedAndShownOnTheMineTab() throws Exception {
        // per user: the gender before, the new name, the county picked in 北京市 and the region read back
        String[][] users = {{"13800000002", "abc12345", "女", "李老四", "1", "北京市 北京市 西城区"}, {"13800000001", "123456", "男", "王小五", "3", "北京市 北京市 海淀区"}};
        for (String[] user : users) {
            Activity a = personalData(user[0], user[1]);
            assertTrue(MineTab.texts(a), MineTab.texts(a).contains(user[2]));
            MineTab.type(a, R.id.et_user_name, user[3]);
            AppDriver.click(a.findViewById(R.id.ll_gender));
            // The later check expects the same gender for both users, whatever they showed before,
            // so entry 0 of the sheet sets that one value.
            MineTab.sheet(0);
            // The region dialog may be built after a background load; MineTab.dialog settles up to
            // 20 times until the county picker exists.
            AppDriver.click(a.findViewById(R.id.ll_region));
            ((NumberPicker) MineTab.dialog(R.id.np_county)).setValue(Integer.parseInt(user[4]));
            AppDriver.click(MineTab.dialog(R.id.tv_confirm));
            AppDriver.click(a.findViewById(R.id.tv_submit));
            // Submit must finish the screen; a refused or failed save would leave it open.
            assertTrue(a.isFinishing());

            Activity again = personalData(user[0], user[1]);
            assertTrue(MineTab.texts(again), MineTab.texts(again).contains(user[3]) && MineTab.texts(again).contains("男"));
            // The county index picked earlier decides the region text, e.g. index 1 for the first
            // user must read back as the sixth field of that row.
            assertEquals(user[5], ((TextView) again.findViewById(R.id.tv_region)).getText().toString());
        }
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")   // Robolectric's default screen
    public void afterAnAvatarUploadTheRowsAndSubmitStayOnTheScreen() throws Exception {
        // Granted up front so permission checks pass and choosing the album goes straight to the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (String[] user : new String[][]{{"13800000001", "123456"}, {"13800000002", "abc12345"}}) {
            Activity a = personalData(user[0], user[1]);
            AppDriver.tapOnScreen(a, R.id.ll_user_image);
            AppDriver.tapInDialog("相册");
            ImageView avatar = a.findViewById(R.id.iv_user_image);
            Object before = avatar.getDrawable();
            // Answers the picker intent the screen started for a result and returns the bytes of
            // the picture handed back.
            byte[] photo = AppDriver.pickPhoto(a, shadowOf(a).getNextStartedActivityForResult().intent);
            for (int i = 0; i < 20 && avatar.getDrawable() == before; i++) AppDriver.settle();   // uploaded, the screen loads the new avatar
            AppDriver.tapOnScreen(a, R.id.tv_submit);
            // Captures this user's avatar URL under /ent/files/ from the server's users data; the
            // [^}]* part keeps the match inside one user object, so another user's avatar cannot
            // match.
            java.util.regex.Matcher saved = java.util.regex.Pattern.compile("\"phone\":\"" + user[0] + "\"[^}]*\"avatar\":\"(http://[^\"]+/ent/files/[^\"]+)").matcher(StubServer.data("users"));
            assertTrue(StubServer.data("users"), a.isFinishing() && saved.find());
            assertArrayEquals(photo, AppDriver.bytes(saved.group(1)));   // the picture picked is the one stored

            Activity again = personalData(user[0], user[1]);
            // Each row and the submit button must be wholly on the default-size screen after the
            // upload.
            for (int id : new int[]{R.id.ll_user_image, R.id.ll_gender, R.id.ll_region, R.id.tv_submit}) {
                assertTrue(MineTab.texts(again), AppDriver.shownWhole(again.findViewById(id)));
            }
            AppDriver.tapOnScreen(again, R.id.tv_submit);
            assertTrue(again.isFinishing());
        }
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        Activity a = personalData("13800000001", "123456");
        MineTab.type(a, R.id.et_user_name, "");
        AppDriver.click(a.findViewById(R.id.tv_submit));
        // The empty name must produce exactly this toast text; whether the screen stays open is
        // not checked.
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
    }
}
