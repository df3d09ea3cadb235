/*
 * Drives the recorded-lesson watch screen from the app's own entry points against the test server.
 * mainAt opens the main screen at a given tab after clearing recorded starts, and followController
 * builds the next started screen from its recorded intent while keeping its controller so that the
 * test can pause it later. page taps a course-menu tab, moves the pager to that page by hand and
 * returns the page's view, and player returns the scrolling container that holds video, tabs and
 * pager. The tests cover notes, evaluation, a courseware download, playing a later lesson and the
 * learning history saved on pause. They also cover chapter exercises with their scores, the notes
 * refusal on a free trial, the empty-note prompt and the exam countdown of two categories.
 */
package com.valvador.app.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.ui.MainActivity;
import com.valvador.app.ui.learn.LearnJobsTest;
import com.valvador.app.ui.user.MineTab;
import com.valvador.app.utils.HawkUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** J15: a recorded lesson watched from the app's own entries (catalogue, notes, coursewares, chapter exercises, progress). */
@RunWith(RobolectricTestRunner.class)
public class CourseWatchJobsTest {

    /**
     * Runs before each test, so every test starts the server afresh.
     */
    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
    }

    public static MainActivity mainAt(int tab) {
        // Clears earlier starts first, so that a later follow() takes only a screen the test opens
        // from this main screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent());
        RecyclerView tabs = main.findViewById(R.id.rv_tab_menu);
        // The tests use index 0 for the home tab's free trials, 1 for the course tab, 2 for the
        // live tab and 3 for the tab with the learning entry.
        AppDriver.tap(tabs, tabs.getChildAt(tab));
        return main;
    }

    /** The next screen, started as the host would, with its controller so that the user can leave it. */
    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> followController() throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class comes from the recorded intent's component name; the cast is unchecked because
        // Class.forName returns an unbounded class.
        Class<Activity> cls = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        // setup() takes the screen through creation to resumed and visible with the original
        // intent, and the returned controller lets the test pause it later.
        ActivityController<Activity> controller = Robolectric.buildActivity(cls, next).setup();
        AppDriver.settle();
        return controller;
    }

    public static View page(Activity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The course menu's rows are in page order, so the row at position selects page position.
        AppDriver.tapOnScreen(activity, ((RecyclerView) activity.findViewById(R.id.rv_course_menu)).getChildAt(position));   // its tab
        // Sets the scroll where the page change would end: for example, page 4 of a
        // 1080-pixel-wide pager puts the scroll at x 4320.
        pager.scrollTo(pager.getCurrentItem() * pager.getWidth(), 0);   // where the pager's scroll ends (the host draws no frames to run it)
        // Relies on the pager holding its pages as children in page order, so the child at
        // position is that page.
        return pager.getChildAt(position);
    }

    /** The player's scrolling page, which holds the video, its tabs and the pager. */
    public static View player(Activity watch) {
        // The scrolling page is two levels above rl_view_pager.
        return (View) watch.findViewById(R.id.rl_view_pager).getParent().getParent();
    }

    static PopupWindow openNotes(Activity watch) {
        // Page 1 is the notes page; its take-notes button opens the input popup, or only a toast
        // when the course is not bought.
        AppDriver.click(page(watch, 1).findViewById(R.id.tv_take_notes));
        // Returns whatever popup opened last, which is the notes input when the course is bought.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void boughtLessonFromMineTab() throws Exception {
        AppDriver.signIn("13800000001", "123456");
        MainActivity main = mainAt(3);
        assertTrue(AppDriver.visibleTexts(main.findViewById(R.id.ll_learn_layout)).contains("CPA会计免费体验课"));
        AppDriver.click(main.findViewById(R.id.ll_learn_layout));
        ActivityController<Activity> controller = followController();
        Activity watch = controller.get();
        assertTrue(AppDriver.visibleTexts(page(watch, 0)).contains("1.1 会计基本假设"));
        // Only texts ending in .pdf are kept, so page 4 must show exactly one courseware, the CPA
        // handout.
        assertEquals("[CPA会计入门讲义.pdf]", AppDriver.visibleTexts(page(watch, 4)).stream().filter(t -> t.endsWith(".pdf")).collect(java.util.stream.Collectors.toList()).toString());

        PopupWindow notes = openNotes(watch);
        ((EditText) notes.getContentView().findViewById(R.id.et_input_text)).setText("长期股权投资的初始计量");
        AppDriver.click(notes.getContentView().findViewById(R.id.tv_submit));
        // A sent note shows a success toast and then appears on the notes page.
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.visibleTexts(page(watch, 1)).contains("长期股权投资的初始计量"));
        int[] lists = {R.id.rv_notes, R.id.rv_teacher_answers, R.id.rv_course_evaluation};
        // Each list gets more than 200 pixels: i 0 checks page 1's notes, i 1 page 2's answers and
        // i 2 page 3's evaluations.
        for (int i = 0; i < 3; i++) assertTrue(page(watch, i + 1).findViewById(lists[i]).getHeight() > 200);   // 笔记/答疑/评价 have room for rows
        View evaluate = page(watch, 3).findViewById(R.id.tv_evaluation);   // the 评价 page's own button, below its list
        View player = player(watch);
        // Scrolls the whole player so that the evaluate button, below its list, lies inside the
        // visible area before it is tapped.
        player.scrollTo(0, player.getBottom());   // the user scrolls the player down to the page's foot
        AppDriver.settle();
        assertEquals("评价", ((android.widget.TextView) evaluate).getText().toString());
        AppDriver.tapOnScreen(watch, evaluate);
        assertTrue(MineTab.popup(R.id.rating_bar).isShown());

        // A courseware of the bought course downloads through the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView wares = page(watch, 4).findViewById(R.id.rv_course_ware);
        AppDriver.tapIn(wares, wares.getChildAt(0).findViewById(R.id.tv_download));
        // awaitDownload returns the saved file's content, which must begin with the PDF header.
        assertTrue(AppDriver.awaitDownload("CPA会计入门讲义.pdf").startsWith("%PDF"));

        // 2.1 初始计量 lies below the pager's foot: the user drags the 目录 up until it shows whole, taps it and it plays.
        AppDriver.drag(watch, page(watch, 0), 150);
        View lesson = AppDriver.withText(page(watch, 0), "2.1 初始计量");
        assertTrue(AppDriver.shownWhole(lesson));
        AppDriver.tapOnScreen(watch, lesson);
        // Playing the tapped lesson sets the static vodId to that lesson's id.
        assertEquals("4002", CourseWatchPlayActivity.vodId);

        // Pausing the watch screen is what the test expects to save the history; both chapters
        // must then be listed with a learnTime beginning with today's date.
        controller.pause();
        AppDriver.settle();
        String history = com.valvador.app.ui.user.MineTab.api("app/usercenter/learnHis?pageNumber=1&pageSize=10").toString();
        assertTrue(history, history.contains("\"chapterId\":\"401\"") && history.contains("\"chapterId\":\"402\"") && history.contains("\"learnTime\":\"" + LocalDate.now()));
    }

    @Test
    public void eachChapterOpensOnItsOwnExercises() throws Exception {
        AppDriver.signIn("13800000001", "123456");
        AppDriver.click(mainAt(3).findViewById(R.id.ll_learn_layout));
        Activity watch = AppDriver.follow();
        ExpandableListView catalog = page(watch, 0).findViewById(R.id.elv_course_catalog);
        View player = player(watch);
        // Scrolls the player to its foot, so the chapter rows and their exercise buttons are on
        // screen.
        player.scrollTo(0, player.getBottom());   // the user scrolls the player down to the chapters
        AppDriver.settle();
        // per chapter: its own section, the other chapter's, the options picked (A; B and B) and the score
        String[][] chapters = {{"第一节 会计基本假设", "第一节 初始计量", "100.0%"}, {"第一节 初始计量", "第一节 会计基本假设", "50.0%"}};
        // Chapter 1 answers option 0 once and scores 100.0%; chapter 2 answers option 1 twice and
        // expects 50.0%, which is one of two right.
        int[][] answers = {{0}, {1, 1}};
        for (int i = 0; i < 2; i++) {
            // Catalogue children 1 and 3 (1 + 2 * i) hold the two chapters' exercise buttons.
            AppDriver.tapOnScreen(watch, catalog.getChildAt(1 + 2 * i).findViewById(R.id.tv_done_test));   // 第一章's, then 第二章's 做题
            Activity exercises = AppDriver.follow();
            String shown = AppDriver.visibleTexts(exercises.getWindow().getDecorView()).toString();
            assertTrue(shown, shown.contains(chapters[i][0]) && !shown.contains(chapters[i][1]));   // the chapter tapped is the one open
            ExpandableListView groups = exercises.findViewById(R.id.elv_test_list);
            // On the exercise screen, the section at child 1 + i belongs to the chapter tapped.
            AppDriver.tapOnScreen(exercises, groups.getChildAt(1 + i).findViewById(R.id.tv_done_test));   // its section's 做题
            Activity ex = AppDriver.follow();
            for (int k = 0; k < answers[i].length; k++) {
                // From the second question on, the test first moves to the next question and then
                // picks.
                if (k > 0) AppDriver.tapOnScreen(ex, R.id.tv_next_question);
                LearnJobsTest.option(ex, answers[i][k]);
            }
            AppDriver.tapOnScreen(ex, R.id.tv_answer_sheet);
            Activity sheet = AppDriver.follow();
            AppDriver.tapOnScreen(sheet, R.id.tv_submit);
            LearnJobsTest.confirm();
            String result = AppDriver.visibleTexts(AppDriver.follow().getWindow().getDecorView()).toString();
            // The result screen's first text is the score.
            assertTrue(result, result.startsWith("[" + chapters[i][2]));
        }
    }

    @Test
    public void freeTrialFromHomeCannotTakeNotes() throws Exception {
        AppDriver.signIn("13800000002", "abc12345");
        // A user who bought nothing opens the home tab's first free trial.
        MainActivity main = mainAt(0);
        RecyclerView trials = main.findViewById(R.id.rv_free_trial);
        AppDriver.tap(trials, trials.getChildAt(0));
        Activity watch = AppDriver.follow();
        assertTrue(AppDriver.visibleTexts(page(watch, 0)).contains("1.1 会计的概念"));
        assertTrue(AppDriver.visibleTexts(page(watch, 4)).contains("第一章讲义.pdf"));
        openNotes(watch);
        // Notes on a free trial are refused with a toast asking the user to buy the course.
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyNoteIsNotSent() throws Exception {
        AppDriver.signIn("13800000001", "123456");
        AppDriver.click(mainAt(3).findViewById(R.id.ll_learn_layout));
        Activity watch = AppDriver.follow();
        // Submits with the input left empty; the app only prompts and sends nothing.
        AppDriver.click(openNotes(watch).getContentView().findViewById(R.id.tv_submit));
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void examProcessFromCourseTab() throws Exception {
        // Each case holds a category id, its name and the exam date, 150 and 45 days from today,
        // so the countdowns have 3 and 2 digits.
        String[][] cases = {{"11", "初级会计职称", LocalDate.now().plusDays(150).toString()}, {"12", "中级会计职称", LocalDate.now().plusDays(45).toString()}};
        for (String[] c : cases) {
            // The category is stored before the main screen opens, so the course tab reads it as
            // the user's earlier choice.
            HawkUtils.saveCourseCategory(c[0], c[1]);   // the category the user chose before (J12)
            MainActivity main = mainAt(1);
            // Days between today and the exam date, e.g. 150 for the first case.
            String day = String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(c[2])));
            RecyclerView days = digitsShown(main, day);
            // Tapping the last digit of the countdown opens the exam-process screen.
            AppDriver.tapOnScreen(main, days.getChildAt(day.length() - 1));
            Activity process = AppDriver.follow();
            // The process screen must show the same day count, digit by digit.
            digitsShown(process, day);
            String texts = AppDriver.visibleTexts(process.getWindow().getDecorView()).toString();
            // The screen names the category and the exam, and the exam date is followed by the
            // character meaning "to", as in a date range.
            assertTrue(texts, texts.contains(c[1]) && texts.contains("考试") && texts.contains(c[2] + "至"));
        }
    }

    /** The screen's countdown shows each digit of the day count side by side, whole on the screen. */
    private static RecyclerView digitsShown(Activity screen, String day) {
        RecyclerView days = screen.findViewById(R.id.rv_countdown_day);
        // There is one child per digit, so "150" must give three children and "45" two.
        assertEquals(day, day.length(), days.getChildCount());
        for (int i = 0; i < day.length(); i++) {
            assertTrue(day + " digit " + i, AppDriver.shownWhole(days.getChildAt(i)));
        }
        return days;
    }
}
