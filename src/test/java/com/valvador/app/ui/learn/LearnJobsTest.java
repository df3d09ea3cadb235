/*
 * Robolectric tests that drive the learn tab end to end through AppDriver against a server started
 * once for the class. They assert on visible texts, toasts, dialogs and which Activity each tap
 * opens. Every test starts from learnTab, which signs a user in and lands on the learn tab. menu,
 * open and row each tap one view and return the screen AppDriver.follow() yields, so a test reads
 * as a chain of screens. The question helpers take child 0 of the exercise list as the question on
 * screen, and later assertions in a test depend on answers, records and purchases made in earlier
 * steps.
 */
package com.valvador.app.ui.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.ui.MainActivity;
import com.valvador.app.utils.HawkUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Learn tab jobs: chapter exercises to their result, daily practice, mock exams, the statistics and record. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LearnJobsTest {
    /**
     * Phone and password pairs the tests sign in with. In the tests that loop over users, U1
     * always runs first and U2 second, in the same method, and the two answer and pay differently.
     */
    static final String U1 = "13800000001", P1 = "123456", U2 = "13800000002", P2 = "abc12345";

    /**
     * Runs once before any test in the class; the server must be up before learnTab signs anyone
     * in.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** Signs in, opens the main screen as the launcher does and picks its learn tab (the fifth). */
    static MainActivity learnTab(String phone, String password) {
        AppDriver.signIn(phone, password);
        // Saved before the launch below, so the learn category is already stored when MainActivity
        // starts.
        HawkUtils.saveLearnCategory("11", "初级会计职称");
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        RecyclerView tabs = main.findViewById(R.id.rv_tab_menu);
        // The fifth attached tab child. getChildAt only sees views that are attached, so the tab
        // row must be on screen, and reordering the tabs sends every test elsewhere.
        AppDriver.tap(tabs, tabs.getChildAt(4));
        return main;
    }

    /**
     * Taps child i of the learn menu and returns the next screen. The lists the tests then read
     * show the indexes: 0 for chapters, 1 for daily practice, 2 for mock exams, 3 for pre-exam
     * papers and 4 for statistics.
     */
    static Activity menu(Activity main, int i) throws Exception {
        RecyclerView menu = main.findViewById(R.id.rv_learn_menu);
        AppDriver.tapOnScreen(main, menu.getChildAt(i));
        return AppDriver.follow();
    }

    static Activity open(Activity a, int id) throws Exception {
        AppDriver.click(a.findViewById(id));
        return AppDriver.follow();
    }

    /**
     * Taps the i-th attached row of the list with id rvId; rows that are not laid out have no
     * child index.
     */
    static Activity row(Activity a, int rvId, int i) throws Exception {
        RecyclerView rv = a.findViewById(rvId);
        AppDriver.tap(rv, rv.getChildAt(i));
        return AppDriver.follow();
    }

    /** Chapter exercises: the first chapter opened, then section s's "do the test". */
    static Activity chapterSection(Activity main, int s) throws Exception {
        Activity chapters = menu(main, 0);
        ExpandableListView elv = chapters.findViewById(R.id.elv_test_list);
        // Position 0 of the expandable list is the first chapter's group row; clicking it expands
        // that chapter, and settle lets the section rows lay out before they are looked up.
        elv.performItemClick(elv.getChildAt(0), 0, elv.getItemIdAtPosition(0));
        AppDriver.settle();
        // After expanding, child 0 is still the group row, so section s sits at child 1 + s: s = 0
        // is child 1 and s = 1 is child 2.
        AppDriver.click(elv.getChildAt(1 + s).findViewById(R.id.tv_done_test));
        return AppDriver.follow();
    }

    static RecyclerView questions(Activity a) {
        // An exercise screen shows one question at a time; option and the submit taps treat its
        // child 0 as that question.
        return a.findViewById(R.id.rv_exercise);
    }

    /** Taps option i of the question shown. */
    public static void option(Activity a, int i) {
        ListView opts = questions(a).getChildAt(0).findViewById(R.id.lv_answer_options);
        // Position and id are both i. On a multiple-choice question each call adds a choice, so
        // the two calls in the chapter test pick A and C together.
        opts.performItemClick(opts.getChildAt(i), i, i);
        // Lets the answer feedback render before the caller reads the screen.
        AppDriver.settle();
    }

    static String text(Activity a, int id) {
        // The cast fails with ClassCastException if id names a view that is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void confirm() {
        // Takes the most recently created dialog, so it must come after the tap that raised it.
        // With no dialog shown, d is null and the next line fails.
        Dialog d = ShadowDialog.getLatestDialog();
        AppDriver.click(d.findViewById(R.id.tv_alert_positive));
    }

    static String texts(Activity a) {
        // Uses a List's toString, so items come out as "[a, b, c]". The startsWith("[50.0%")
        // checks rely on the bracket, and contains checks that span items rely on the ", " between
        // them.
        return AppDriver.visibleTexts(a.getWindow().getDecorView()).toString();
    }

    // J19: answers given in a chapter's exercise are scored on the result screen.
    @Test
    @Config(qualifiers = "h470dp")
    public void chapterExerciseScoredFromAnswers() throws Exception {
        // Section 0 of the first chapter holds two questions, a single-choice one and then a
        // multiple-choice one, as "1/2" and the assertions below show.
        Activity ex = chapterSection(learnTab(U1, P1), 0);
        assertEquals("1/2", text(ex, R.id.tv_exercise_num));
        option(ex, 1);   // B, right
        assertTrue(texts(ex), texts(ex).contains("回答正确"));
        AppDriver.click(ex.findViewById(R.id.tv_next_question));
        assertEquals("2/2", text(ex, R.id.tv_exercise_num));
        // Submitting the multiple-choice question before choosing anything only raises the prompt
        // toast; nothing is scored.
        AppDriver.tapIn(questions(ex), questions(ex).getChildAt(0).findViewById(R.id.tv_submit));
        assertEquals("请选择答案", ShadowToast.getTextOfLatestToast());
        option(ex, 0);
        option(ex, 2);   // A and C, where A, B and D are right
        AppDriver.tapIn(questions(ex), questions(ex).getChildAt(0).findViewById(R.id.tv_submit));
        assertTrue(texts(ex), texts(ex).contains("正确答案：A,B,D"));
        // The answer sheet's submit needs the dialog's confirmation before the result screen
        // opens.
        Activity sheet = open(ex, R.id.tv_answer_sheet);
        AppDriver.click(sheet.findViewById(R.id.tv_submit));
        confirm();
        Activity result = AppDriver.follow();
        assertTrue(result instanceof LearnResultActivity);
        String shown = texts(result);
        // One right answer out of two gives 1/2 = 50.0%, which the result screen shows first.
        assertTrue(shown, shown.startsWith("[50.0%"));
        // The single-choice row reads 1, 0, 100% and the multiple-choice row 0, 1, 0%, matching
        // one answer right and one wrong.
        assertTrue(shown, shown.contains("单选题, 1, 0, 100%, 多选题, 0, 1, 0%"));
        AppDriver.tapOnScreen(result, R.id.tv_resolution);
        Activity analysis = AppDriver.follow();   // the paper just handed in, with the answers given
        assertTrue(texts(analysis), texts(analysis).contains("回答正确, 正确答案：B, 我的答案：B"));
    }

    // J20: a mock paper in timed mode, submitted for its score.
    @Test
    @Config(qualifiers = "h470dp")
    public void mockExamTimed() throws Exception {
        MainActivity main = learnTab(U1, P1);
        // Menu item 2 is the mock exam list; its row 0 opens the paper's details.
        Activity details = row(menu(main, 2), R.id.rv_mock_exam, 0);
        assertTrue(texts(details), texts(details).contains("2026年初级会计实务模拟卷一"));
        Activity exam = open(details, R.id.tv_real_machine);
        assertTrue(exam instanceof DoMockExamActivity);
        // Only hours and minutes are matched, since the seconds shown depend on when the clock is
        // read.
        assertTrue(text(exam, R.id.tv_exam_time), text(exam, R.id.tv_exam_time).startsWith("01:29:"));
        // Handed in straight away with no answers, which the analysis below shows as unanswered.
        AppDriver.click(exam.findViewById(R.id.tv_submit_exam));
        confirm();
        Activity result = AppDriver.follow();
        assertTrue(texts(result), texts(result).contains("得分"));
        AppDriver.tapOnScreen(result, R.id.tv_resolution);
        Activity analysis = AppDriver.follow();
        assertTrue(texts(analysis), texts(analysis).contains("未作答, 正确答案：B"));   // the paper handed in unanswered
        // Reopening the mock list after the hand-in; row 0's button must now read "重做".
        Activity mocks = menu(main, 2);
        assertEquals("重做", ((TextView) ((RecyclerView) mocks.findViewById(R.id.rv_mock_exam)).getChildAt(0).findViewById(R.id.tv_exam)).getText().toString());
    }

    static String title(Activity a) {
        // This library Toolbar's getTitle returns a String, so the result compares directly with
        // the expected titles.
        return ((com.library.android.widget.Toolbar) a.findViewById(R.id.toolbar)).getTitle();
    }

    // J20: a pre-exam paper practised in the 考前押题 mode and scored by its answers (U1 answers its question wrong;
    // U2 answers one of two right, submitting the other unanswered gets the app's prompt), its analysis shows the
    // answers, and the record resumes it as 考前押题.
    @Test
    public void preExamPaperInGuessMode() throws Exception {
        // u = 0 runs as U1 and u = 1 as U2, each signing in anew; U1 takes row 0 of the pre-exam
        // list and U2 takes row 1.
        for (int u = 0; u < 2; u++) {
            MainActivity main = u == 0 ? learnTab(U1, P1) : learnTab(U2, P2);
            Activity ex = row(menu(main, 3), R.id.rv_list, u);
            assertEquals("考前押题", title(ex));
            option(ex, 1 - u);   // U1: B, wrong; U2: A, right
            if (u == 1) {
                // U2's second question is left empty: the submit tap on it only gives the prompt
                // toast, and the paper is handed in with that question unanswered.
                AppDriver.click(ex.findViewById(R.id.tv_next_question));
                assertEquals("2/2", text(ex, R.id.tv_exercise_num));
                AppDriver.tapIn(questions(ex), questions(ex).getChildAt(0).findViewById(R.id.tv_submit));
                assertEquals("请选择答案", ShadowToast.getTextOfLatestToast());
            }
            Activity sheet = open(ex, R.id.tv_answer_sheet);
            AppDriver.click(sheet.findViewById(R.id.tv_submit));
            confirm();
            Activity result = AppDriver.follow();
            // U1 gets 0 right out of 1, giving "[0.0%"; U2 gets 1 right out of 2, giving "[50.0%".
            assertTrue(texts(result), texts(result).startsWith(u == 0 ? "[0.0%" : "[50.0%"));
            Activity analysis = open(result, R.id.tv_resolution);
            assertEquals("考前押题", title(analysis));
            assertTrue(texts(analysis), texts(analysis).contains(u == 0 ? "回答错误, 正确答案：A, 我的答案：B" : "回答正确, 正确答案：A, 我的答案：A"));

            // main is still alive under the screens opened since, so its record entry can be
            // clicked directly.
            Activity record = open(main, R.id.ll_do_question_record);
            RecyclerView rows = record.findViewById(R.id.rv_lrarn_record);
            String shown = AppDriver.visibleTexts(rows.getChildAt(0)).toString();
            // The newest record is child 0 and names the paper this user just handed in.
            assertTrue(shown, shown.contains("[猜你所需], " + (u == 0 ? "2027考前押题卷, " : "2027考前押题卷二, ")));
            AppDriver.tapIn(rows, rows.getChildAt(0).findViewById(R.id.tv_learn));
            assertEquals("考前押题", title(AppDriver.follow()));
        }
    }

    // J21 and J18: today's practice answered and handed in; the learn tab, statistics and record count it.
    @Test
    public void dailyPracticeCountedInStatisticsAndRecord() throws Exception {
        MainActivity main = learnTab(U2, P2);
        // Menu item 1 is daily practice; its row 0 opens the day's paper of two questions.
        Activity ex = row(menu(main, 1), R.id.rv_practice_daily, 0);
        assertTrue(texts(ex), texts(ex).contains("会计核算的基本前提不包括（ ）。"));
        // Option 3 is the right answer here, as the next assertion checks.
        option(ex, 3);
        assertTrue(texts(ex), texts(ex).contains("回答正确"));
        Activity sheet = open(ex, R.id.tv_answer_sheet);
        AppDriver.click(sheet.findViewById(R.id.tv_submit));
        List<String> prompt = AppDriver.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(prompt.toString(), prompt.contains("试题还未做完!"));   // one of the two questions is left
        // Confirming hands the paper in despite the unanswered question.
        confirm();
        Activity result = AppDriver.follow();
        // One right answer out of two gives "[50.0%".
        assertTrue(texts(result), texts(result).startsWith("[50.0%"));
        AppDriver.tapOnScreen(result, R.id.tv_resolution);
        Activity analysis = AppDriver.follow();
        AppDriver.click(analysis.findViewById(R.id.tv_next_question));   // the question left: only its right option, A, is marked
        String options = AppDriver.visibleTexts(questions(analysis).getChildAt(0).findViewById(R.id.lv_answer_options)).toString();
        assertTrue(options, options.contains("B, 错误"));

        // A new MainActivity, so the count shown on the tab is read after the hand-in.
        main = learnTab(U2, P2);
        String answered = text(main, R.id.tv_question_num);
        // Only a lower bound is checked, so answers U2 gave in other tests can add to the number.
        assertTrue(answered, Integer.parseInt(answered) >= 1);
        Activity stats = menu(main, 4);
        // The statistics screen must show the same number with its label in one text, for example
        // "3\n做题数" when the tab reads 3.
        assertTrue(texts(stats), texts(stats).contains(answered + "\n做题数"));
        Activity record = open(main, R.id.ll_do_question_record);
        assertTrue(texts(record), texts(record).contains("每日一练 12月17日"));
    }

    // J22: a wrong answer and a starred question show under wrong answers and collected questions.
    @Test
    public void wrongAndCollectedQuestions() throws Exception {
        MainActivity main = learnTab(U2, P2);
        // Section 1 of the first chapter opens a true-or-false question.
        Activity ex = chapterSection(main, 1);
        option(ex, 0);   // "正确", but the statement is false
        assertTrue(texts(ex), texts(ex).contains("回答错误"));
        AppDriver.click(ex.findViewById(R.id.tv_exercise_collect));
        assertEquals("已收藏", text(ex, R.id.tv_exercise_collect));

        // The wrong-answer list groups questions by type, and the wrong true-or-false answer above
        // puts this one under that type.
        Activity wrong = open(main, R.id.ll_wrong_question);
        assertTrue(texts(wrong), texts(wrong).contains("判断题, 错题数量"));
        RecyclerView rows = wrong.findViewById(R.id.rv_collect_test);
        // tv_learn redoes the listed wrong questions; its answer sheet is the wrong-and-starred
        // variant, not the chapter one.
        AppDriver.tapIn(rows, rows.getChildAt(0).findViewById(R.id.tv_learn));
        Activity redo = AppDriver.follow();
        assertTrue(texts(redo), texts(redo).contains("资产必须是企业拥有所有权的资源。"));
        assertTrue(open(redo, R.id.tv_answer_sheet) instanceof CollectErrorAnswerSheetActivity);

        Activity starred = open(main, R.id.ll_collect_exam_questions);
        assertTrue(texts(starred), texts(starred).contains("收藏数量"));
        rows = starred.findViewById(R.id.rv_collect_test);
        // tv_look shows the starred question with the answer given, A, from option 0 above.
        AppDriver.tapIn(rows, rows.getChildAt(0).findViewById(R.id.tv_look));
        Activity look = AppDriver.follow();
        assertTrue(texts(look), texts(look).contains("我的答案：A"));
    }

    // J23: a question reported from the exercise screen is listed among the user's corrections, under its source;
    // the learn tab's correction entry shows on the default screen.
    @Test
    @Config(qualifiers = "h470dp")
    public void reportQuestionError() throws Exception {
        MainActivity main = learnTab(U1, P1);
        // The correction entry is reached from the first daily-practice question.
        Activity ex = row(menu(main, 1), R.id.rv_practice_daily, 0);
        AppDriver.tapIn(questions(ex), questions(ex).getChildAt(0).findViewById(R.id.tv_error_correction));
        Activity report = AppDriver.follow();
        // Submit checks for a reason first and then for the remark. Each missing field leaves the
        // screen open with a toast.
        AppDriver.click(report.findViewById(R.id.tv_submit));
        assertEquals("请选择纠错原因", ShadowToast.getTextOfLatestToast());
        com.valvador.app.widget.flowlayout.TagFlowLayout reasons = report.findViewById(R.id.tfl_reason);
        // Reason child 1 is the one the corrections list later shows as "解析错误".
        AppDriver.click(reasons.getChildAt(1));
        AppDriver.click(report.findViewById(R.id.tv_submit));
        assertEquals("请输入备注", ShadowToast.getTextOfLatestToast());
        ((TextView) report.findViewById(R.id.et_remark)).setText("解析与答案不符");
        AppDriver.click(report.findViewById(R.id.tv_submit));
        // With both fields filled in, the report goes through and the screen finishes.
        assertTrue(report.isFinishing());

        // A positive height means the entry is laid out on the learn tab's default screen, not
        // just present in the view tree.
        assertTrue(main.findViewById(R.id.ll_error_correction).getHeight() > 0);
        Activity list = open(main, R.id.ll_error_correction);
        assertTrue(texts(list), texts(list).contains("[每日一练]") && texts(list).contains("解析错误"));
    }

    // J24: a membership package ordered: paid by Alipay it stays unpaid and no membership shows (U1);
    // paid with learn coins (U2 holds 100.00) it shows on the default screen.
    @Test
    @Config(qualifiers = "h470dp")
    public void learnMembershipShowsOnceItIsPaid() throws Exception {
        // The first pass runs as U1 and pays by the other method; the second runs as U2 with learn
        // coins. Both buy the same package with the same validity period.
        for (boolean coins : new boolean[]{false, true}) {
            MainActivity main = coins ? learnTab(U2, P2) : learnTab(U1, P1);
            Activity buy = open(main, R.id.iv_buy_learn_member);
            // Buying with no package picked only raises the toast.
            AppDriver.click(buy.findViewById(R.id.tv_buy_now));
            assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());
            RecyclerView packages = buy.findViewById(R.id.rv_member_package);
            // Both heights are checked before tapping, so the tap lands on a laid-out row.
            assertTrue(packages.getChildAt(0).getHeight() > 0 && packages.getHeight() > 0);
            AppDriver.tap(packages, packages.getChildAt(0));
            assertEquals("有效期：截至2027-01-16", text(buy, R.id.tv_valid_period));
            // With a package picked, buying opens the payment popup, read as Robolectric's latest
            // popup window.
            AppDriver.tapOnScreen(buy, R.id.tv_buy_now);
            android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(((TextView) popup.getContentView().findViewById(R.id.tv_price)).getText().toString().contains("19.90"));
            AppDriver.click(popup.getContentView().findViewById(coins ? R.id.ll_learn_coin_pay : R.id.ll_ali_pay));
            // Coin payment asks for an SMS code in a dialog. The code is read from the server only
            // after the send tap, and settle lets the payment complete.
            if (coins) {
                TextView code = com.valvador.app.ui.user.MineTab.dialog(R.id.et_code);
                AppDriver.click(com.valvador.app.ui.user.MineTab.dialog(R.id.tv_send_code));
                code.setText(com.valvador.stubserver.StubServer.sentCode(U2));
                AppDriver.settle();
            }
            // Only coin payment finishes the buy screen; the other method leaves it open and
            // unpaid.
            assertEquals(coins, buy.isFinishing());

            RecyclerView tabs = main.findViewById(R.id.rv_tab_menu);
            // Tab 3 holds tv_user_type, which opens the membership screen.
            AppDriver.tap(tabs, tabs.getChildAt(3));
            Activity member = open(main, R.id.tv_user_type);
            assertTrue(member instanceof LearnMemberActivity);
            View row = ((RecyclerView) member.findViewById(R.id.rv_member_package)).getChildAt(0);
            String shown = AppDriver.visibleTexts(row).toString();
            // The package row with its expiry is shown and laid out only when coins paid: true for
            // U2, false for U1.
            assertEquals(shown, coins, shown.contains("1个月题库会员") && shown.contains("至2027-01-16") && row.getHeight() > 0);
        }
    }
}
