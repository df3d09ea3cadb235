/*
 * Robolectric tests drive the live replay screen through AppDriver. Each test signs in and
 * launches LiveVideoReplayActivity with the extras the catalogue passes for lesson 13. It then
 * checks the visible texts, the catalogue's booking buttons and the screens that clicks open.
 * withText walks the view tree to find views by exact text, and booking goes from a lesson title
 * to the button in the same row.
 */
package com.valvador.app.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvador.app.AppDriver;
import com.valvador.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** J17: a live lesson's replays, opened as the course catalogue opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class LiveReplayJobsTest {

    /**
     * Runs before each test, so the server AppDriver starts is up before replayScreen signs in.
     */
    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
    }

    /** LiveVideoReplayActivity as CourseCatalogsFragment starts it for a replay of live lesson 13. */
    private static Activity replayScreen() {
        // Signing in comes before the launch so the screen loads for this account.
        AppDriver.signIn("13800000001", "123456");
        return AppDriver.launch(LiveVideoReplayActivity.class, new Intent().putExtra("course_id", "13")
                .putExtra("course_name", "CPA会计回放：长期股权投资").putExtra("course_video_title", "长期股权投资").putExtra("course_video_id", "rec-1301"));
    }

    /**
     * Walks the tree depth first, visiting a parent before its children and siblings in child
     * order, and adds each TextView whose text equals text exactly; it fills and returns the same
     * out list, so an index into the result picks the n-th match in that order.
     */
    private static List<View> withText(View root, String text, List<View> out) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) withText(((ViewGroup) root).getChildAt(i), text, out);
        }
        return out;
    }

    @Test
    public void replayPlaysInPlaceAndFullScreen() throws Exception {
        Activity replay = replayScreen();
        List<String> texts = AppDriver.visibleTexts(replay.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("长期股权投资（下）") && texts.contains("全屏"));
        assertTrue(AppDriver.visibleTexts(replay.findViewById(R.id.ll_live_catalog)).contains("长期股权投资（下）"));   // the catalogue its code shows

        // get(0) throws if no view reads 全屏, so a missing button fails here.
        AppDriver.click(withText(replay.getWindow().getDecorView(), "全屏", new ArrayList<>()).get(0));
        Activity full = AppDriver.follow();
        assertEquals(LiveVodReplayActivity.class, full.getClass());
        assertTrue(AppDriver.visibleTexts(full.getWindow().getDecorView()).contains("长期股权投资"));
    }

    /** The booking button of the catalogue's lesson with this title. */
    private static TextView booking(Activity replay, String lesson) {
        // Finds the title's view inside the catalogue list and searches that view's parent for
        // tv_reservation, so the title and the button must share one parent view.
        return ((View) AppDriver.withText(replay.findViewById(R.id.elv_live_catalog), lesson).getParent()).findViewById(R.id.tv_reservation);
    }

    @Test
    public void onlyTheLessonToComeOffersBooking() throws Exception {
        Activity replay = replayScreen();
        assertEquals(View.GONE, booking(replay, "长期股权投资").getVisibility());   // ended: their replays instead
        assertEquals(View.GONE, booking(replay, "长期股权投资（下）").getVisibility());
        TextView book = booking(replay, "长期股权投资（习题课）");   // a week ahead
        assertEquals(View.VISIBLE, book.getVisibility());
        assertEquals("预约", book.getText().toString());
        AppDriver.click(book);
        // The button is looked up again after the click instead of reusing book, so the assertion
        // reads the row as it is now.
        assertEquals("已预约", booking(replay, "长期股权投资（习题课）").getText().toString());
    }

    @Test
    public void replayKeptInTheRoomOpensTheRoomReplay() throws Exception {
        Activity replay = replayScreen();
        List<View> buttons = withText(replay.getWindow().getDecorView(), "免费回放", new ArrayList<>());
        // Index 1 takes the second 免费回放 in tree order, and that one is expected to open the room
        // replay.
        AppDriver.click(buttons.get(1));
        Activity room = AppDriver.follow();
        assertEquals(LiveReplayActivity.class, room.getClass());
        assertTrue(AppDriver.visibleTexts(room.getWindow().getDecorView()).contains("暂无聊天记录"));
    }
}
