/*
 * Walks the second app's exam flow under Robolectric: sign in, open the exam centre from the mine
 * page, go through the first combo's chosen courses, then check identity, answer the questions,
 * submit and read the result. verifyScreen() leads to the identity check, and answer() handles one
 * question page on the ViewPager. Each test then submits through the title bar's right button and
 * a confirmation dialog. The server is started before every test, and the class fixes the screen
 * size, which one test narrows to Robolectric's default because several steps tap views where they
 * lie on the screen.
 */
package com.valvador.ericsson.mvp.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valvador.app.AppDriver;
import com.valvador.ericsson.R;
import com.valvador.ericsson.mvp.learn.fragment.AlreadySelectSubjectFragment;
import com.valvador.ericsson.mvp.main.activity.MainActivity;
import com.valvador.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J47: from the exam centre through identity check, the online exam and its result. Seed user wangfang has studied her hours. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class EntExamJobsTest {

    /**
     * Runs before every test, not once per class; the pass test changes the stored user's fields
     * and writes an exam record.
     */
    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    /** The exam centre opened from the mine tab; its first combo's chosen courses; the exam button there. */
    private static Activity verifyScreen() throws Exception {
        // The cast needs the sign-in to land on this app's MainActivity; fragment index 4 is the
        // mine page that holds the exam centre card.
        MainActivity main = (MainActivity) AppDriver.ericssonSignIn("wangfang", "123456");
        main.switchFragment(4);
        AppDriver.settle();
        AppDriver.click(main.findViewById(R.id.cv_exam));
        Activity centre = AppDriver.follow();
        assertEquals(ExamCenterActivity.class, centre.getClass());
        // Opens the chosen-subjects screen of the first combo in the centre's list.
        AppDriver.click(((RecyclerView) centre.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.tv_learn_subject));
        FragmentActivity select = (FragmentActivity) AppDriver.follow();
        // The exam button lives inside the AlreadySelectSubjectFragment's view, so the fragments
        // are searched by type; if none is there, nothing is clicked.
        for (Fragment f : select.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlreadySelectSubjectFragment) {
                AppDriver.click(f.getView().findViewById(R.id.btn_exam));
            }
        }
        return AppDriver.follow();
    }

    /** Taps the options of question n where they lie on the page the pager shows, each scrolled to; 下一题 unless a single choice moved on. */
    private static void answer(Activity exam, int n, String letters) {
        ViewPager pager = exam.findViewById(R.id.viewPager);
        // Advances the main looper by one second so the pager's pending posts and animations run.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        pager.computeScroll();   // the frames, which the host doesn't draw, end the pager's slide to the question
        pager.computeScroll();
        View page = AppDriver.shownPage(pager);
        // The page title must start with the question number and a dot, for example "3." for n =
        // 3, which shows that the pager really reached question n.
        assertTrue(((TextView) page.findViewById(R.id.tv_title)).getText().toString().startsWith(n + "."));
        // The touchable views are taken as the options, and each one whose tv_number text is among
        // the letters is tapped, so "abc" taps a, b and c.
        for (View option : page.getTouchables()) {
            TextView number = option.findViewById(R.id.tv_number);
            if (number != null && letters.contains(number.getText())) AppDriver.scrollAndTap(exam, option);
        }
        // A single-choice tap can move the pager on by itself, leaving the current item at n
        // instead of n - 1, in which case 下一题 is skipped; it is never tapped on the last question,
        // where n equals the page count.
        if (pager.getCurrentItem() == n - 1 && n < pager.getAdapter().getCount()) AppDriver.tapOnScreen(exam, R.id.btn_after);
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")   // Robolectric's default screen
    public void examIsPassedAndItsCertificateShown() throws Exception {
        Activity verify = verifyScreen();
        assertEquals(ExamInfoVerifyActivity.class, verify.getClass());
        ((TextView) verify.findViewById(R.id.fiv_id_card1).findViewById(R.id.et_right_text)).setText("440101199203033456");
        // The first press looks up the ID card and fills in the stored data, including the
        // certificate number checked next.
        AppDriver.click(verify.findViewById(R.id.btn_next));
        assertTrue(AppDriver.visibleTexts(verify.getWindow().getDecorView()).contains("KJ2026003"));
        AppDriver.tapOnScreen(verify, R.id.fiv_sex);   // stored: 女, 会计
        // tapInDialog picks the dialog option that carries this text.
        AppDriver.tapInDialog("男");
        AppDriver.tapOnScreen(verify, R.id.fiv_certificate_type);
        AppDriver.tapInDialog("中级会计");
        AppDriver.click(verify.findViewById(R.id.btn_next));
        Activity exam = AppDriver.follow();
        assertEquals(OnlineExamSystemActivity.class, exam.getClass());
        // Reads the user back from the server to show that the form's changes were stored: 男 is
        // stored as sex "0", together with the chosen 中级会计.
        com.valvador.ericsson.app.User sent = AppDriver.ericssonUser("wangfang", "123456");
        assertEquals("0 中级会计", sent.getSex() + " " + sent.getCztype());
        String[] key = {"d", "a", "b", "abc"};   // 单选 (question 1's right answer is its option d), 单选, 判断, 多选
        // n counts from 1, like the question titles, so question n's key is key[n - 1].
        for (int n = 1; n <= key.length; n++) {
            answer(exam, n, key[n - 1]);
        }
        // The title bar's right text submits, but only after a confirmation dialog offering 取消 and
        // 确定.
        AppDriver.click(exam.findViewById(R.id.tv_bar_right_title));
        assertTrue(AppDriver.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(java.util.List.of("取消", "确定")));
        AppDriver.tapInDialog("确定");
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.data("entExamRecords"), StubServer.data("entExamRecords").contains("\"score\":100"));   // d counted: 20 + 20 + 30 + 30
        Activity result = AppDriver.follow();
        assertEquals(ExamResultActivity.class, result.getClass());
        assertTrue(AppDriver.visibleTexts(result.getWindow().getDecorView()).contains("恭喜您，考试通过！"));
        AppDriver.click(result.findViewById(R.id.btn_again_prove));
        assertEquals(ExamPassProveActivity.class, AppDriver.follow().getClass());
        // The exam records are reached through the order centre's title bar, and the submitted
        // exam appears there as 已交卷.
        Activity orders = AppDriver.launch(com.valvador.ericsson.mvp.order.activity.OrderCenterActivity.class, new android.content.Intent());
        AppDriver.click(orders.findViewById(R.id.tv_bar_right_title));
        Activity records = AppDriver.follow();
        assertEquals(ExamRecordActivity.class, records.getClass());
        assertTrue(AppDriver.visibleTexts(records.getWindow().getDecorView()).contains("已交卷"));
        AppDriver.leaveByTopTitleBar(records);
    }

    @Test
    public void unansweredExamFailsAndOffersAnotherTry() throws Exception {
        Activity verify = verifyScreen();
        ((TextView) verify.findViewById(R.id.fiv_id_card1).findViewById(R.id.et_right_text)).setText("440101199203033456");
        // The first press looks up the ID card and the second goes on with the stored data
        // unchanged.
        AppDriver.click(verify.findViewById(R.id.btn_next));
        AppDriver.click(verify.findViewById(R.id.btn_next));
        Activity exam = AppDriver.follow();
        // Submits without answering anything, and the dialog's right button confirms.
        AppDriver.click(exam.findViewById(R.id.tv_bar_right_title));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt_right));
        Activity result = AppDriver.follow();
        // A failed exam shows the failure view and hides the certificate button, and the retry
        // button opens a new online exam.
        assertEquals(View.VISIBLE, result.findViewById(R.id.rl_failure_root_view).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.btn_again_prove).getVisibility());
        AppDriver.click(result.findViewById(R.id.btn_again_exam));
        assertEquals(OnlineExamSystemActivity.class, AppDriver.follow().getClass());
    }

    @Test
    public void wrongIdCardIsRefused() throws Exception {
        // Launched directly, without signing in; an ID number the server doesn't know gives the
        // no-record toast.
        Activity verify = AppDriver.launch(ExamInfoVerifyActivity.class, new android.content.Intent());
        ((TextView) verify.findViewById(R.id.fiv_id_card1).findViewById(R.id.et_right_text)).setText("440101199203030000");
        AppDriver.click(verify.findViewById(R.id.btn_next));
        assertEquals("无该身份证记录！", ShadowToast.getTextOfLatestToast());
    }
}
