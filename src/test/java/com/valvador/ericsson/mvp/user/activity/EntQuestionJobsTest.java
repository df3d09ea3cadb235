/*
 * Covers the questions screen reached from the mine tab, against a server started once for the
 * class and on a tall screen. questions() opens the screen through the problem card. row() finds a
 * question's row on the page the ViewPager currently shows and fails with every visible text when
 * the row is missing. One test asks a question and finds it under the not-replied tab. Another
 * reads an answer in a WebView, rates it and finds the comment under the evaluated tab. A third
 * checks the two refusals of incomplete input.
 */
package com.valvador.ericsson.mvp.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J51: the user's questions and the teachers' answers, reached from the mine tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")   // a tall screen, so every row of the lists is laid out
public class EntQuestionJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private static Activity questions() throws Exception {
        return AppDriver.ericssonMine("zhangsan", "123456", R.id.cv_problem);
    }

    private static List<String> texts(Activity a) {
        return AppDriver.visibleTexts(a.getWindow().getDecorView());
    }

    /** The row of a question on the screen's current page. */
    private static View row(Activity a, String question) {
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.viewPager);
        // Only the view of the pager's current fragment is searched, got from the
        // FragmentStatePagerAdapter by the current item, so a row with the same text on another
        // page is not taken.
        View text = AppDriver.withText(((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView(), question);
        // On a miss the message lists every visible text of the screen.
        assertTrue(texts(a).toString(), text != null);
        return (View) text.getParent();
    }

    @Test
    public void questionIsAskedAndListedAsNotReplied() throws Exception {
        Activity list = questions();
        AppDriver.click(AppDriver.withText(list.getWindow().getDecorView(), "提问"));   // the title bar's right button
        Activity ask = AppDriver.follow();
        assertEquals(AddQuestionActivity.class, ask.getClass());
        ((TextView) ask.findViewById(R.id.et_problem)).setText("专业课学时何时到账？");
        AppDriver.click(ask.findViewById(R.id.btn_submit));
        assertEquals("提问成功！", ShadowToast.getTextOfLatestToast());
        Activity again = questions();
        AppDriver.click(again.findViewById(R.id.tv_not_reply));
        row(again, "专业课学时何时到账？");
    }

    @Test
    public void answerIsReadAndEvaluated() throws Exception {
        Activity list = questions();
        AppDriver.click(list.findViewById(R.id.tv_reply));   // 已回复: answered, not yet evaluated
        AppDriver.click(row(list, "诚信建设学时怎么认定？").findViewById(R.id.btn_look_more));
        Activity detail = AppDriver.follow();
        // The answer is looked for in the data passed to loadDataWithBaseURL, as Robolectric's
        // WebView shadow records it, not in a rendered page.
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.progressWebView)).getLastLoadDataWithBaseURL().data.contains("看完视频即认定学时。"));
        // The list screen is still on the replied tab, so the same row also gives the comment
        // button.
        AppDriver.click(row(list, "诚信建设学时怎么认定？").findViewById(R.id.btn_comment_reply));
        Activity comment = AppDriver.follow();
        AppDriver.click(comment.findViewById(R.id.fiv_select));
        // The rating is chosen in a dialog that the select view opens; 满意 means satisfied.
        AppDriver.tapInDialog("满意");
        ((TextView) comment.findViewById(R.id.et_problem)).setText("讲得很清楚");
        AppDriver.click(comment.findViewById(R.id.btn_submit));
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        Activity again = questions();
        AppDriver.click(again.findViewById(R.id.tv_comment));   // 已评价
        assertEquals("讲得很清楚", ((TextView) row(again, "诚信建设学时怎么认定？").findViewById(R.id.tv_comment_content)).getText().toString());
    }

    @Test
    public void emptyQuestionAndMissingRatingAreRefused() throws Exception {
        Activity list = questions();
        AppDriver.click(list.findViewById(R.id.tv_bar_right_title));
        // Submitting with an empty question is refused with 请输入问题 (enter a question).
        AppDriver.click(AppDriver.follow().findViewById(R.id.btn_submit));
        assertEquals("请输入问题！", ShadowToast.getTextOfLatestToast());
        AppDriver.click(row(list, "公需课可以重复学习吗？").findViewById(R.id.btn_comment_reply));
        Activity comment = AppDriver.follow();
        ((TextView) comment.findViewById(R.id.et_problem)).setText("好");
        AppDriver.click(comment.findViewById(R.id.btn_submit));
        // A comment with text alone is refused, because a satisfaction level must also be chosen.
        assertEquals("请选择满意度！", ShadowToast.getTextOfLatestToast());
    }
}
