/*
 * Robolectric tests work through the education section's homework and course lists for the
 * enrolled account. A homework row, found by title on tab 2, opens DoEducationWorkActivity.
 * Answers are given there and handed in from EducationAnswerSheetActivity, and the result is read
 * back from the sessions StubServer holds. The course tests open a course's handout and videos
 * from rv_course.
 */
package com.valvador.app.ui.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvador.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J27: homework answered and handed in through its answer sheet; a course's handout and videos. */
@RunWith(RobolectricTestRunner.class)
public class EducationWorkJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** The homework tab's row with this title. */
    static View homework(Activity edu, String title) {
        EducationJobsTest.tab(edu, 2);
        RecyclerView list = edu.findViewById(R.id.rv_homework);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no homework " + title);
    }

    @Test
    public void homeworkAnsweredAndHandedInShowsItsScore() throws Exception {
        Activity edu = EducationJobsTest.education("13800000001", "123456");
        View row = homework(edu, "基础会计第二次作业");
        AppDriver.tapIn(edu.findViewById(R.id.rv_homework), row.findViewById(R.id.tv_do_homework));
        Activity work = AppDriver.follow();
        assertEquals(DoEducationWorkActivity.class, work.getClass());
        RecyclerView questions = work.findViewById(R.id.rv_exercise);
        View question = questions.getChildAt(0);
        assertEquals("会计等式：资产 = 负债 + （ ）。", ((TextView) question.findViewById(R.id.tv_exercise_title)).getText().toString());
        ((TextView) question.findViewById(R.id.et_input_answer)).setText("所有者权益");
        // The answer is submitted from the question row before the answer sheet is opened.
        AppDriver.tapIn(questions, question.findViewById(R.id.tv_submit));

        AppDriver.click(work.findViewById(R.id.tv_answer_sheet));
        Activity sheet = AppDriver.follow();
        assertEquals(EducationAnswerSheetActivity.class, sheet.getClass());
        AppDriver.click(sheet.findViewById(R.id.tv_submit));
        // Handing in asks for confirmation, and the positive button of the latest dialog confirms
        // it.
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_positive));
        assertTrue(sheet.isFinishing());
        // The sessions data is a JSON array. Only the session whose ref is work2 is checked, for 1
        // finished and score 100, and if none has that ref the loop asserts nothing.
        for (JsonElement e : JsonParser.parseString(StubServer.data("sessions")).getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("ref").getAsString().equals("work2")) assertEquals("1/100", s.get("finished").getAsString() + "/" + s.get("score").getAsString());
        }
        String texts = EducationJobsTest.texts(edu);
        // Back on the section, the homework row now shows 查看解析 and 100%.
        assertTrue(texts, texts.contains("查看解析") && texts.contains("100%"));
    }

    @Test
    public void homeworkWithUnansweredQuestionsIsNotHandedIn() throws Exception {
        Activity edu = EducationJobsTest.education("13800000001", "123456");
        View row = homework(edu, "基础会计第一次作业");
        AppDriver.tapIn(edu.findViewById(R.id.rv_homework), row.findViewById(R.id.tv_do_homework));
        Activity work = AppDriver.follow();
        // Handing in with no answer given, then confirming, is refused with a toast.
        AppDriver.click(work.findViewById(R.id.tv_submit_exam));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_positive));
        assertEquals("还有题目未作答", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void handoutIsDownloadedAndItsReadingTimeSent() throws Exception {
        Activity edu = EducationJobsTest.education("13800000001", "123456");
        RecyclerView courses = edu.findViewById(R.id.rv_course);
        AppDriver.tapIn(courses, courses.getChildAt(0).findViewById(R.id.tv_handout));
        Activity handout = AppDriver.follow();
        assertEquals(HandoutActivity.class, handout.getClass());
        // Settles up to 20 times until the view under pdf_view is a RemotePDFViewPager; if it
        // never becomes one, the next assertion fails.
        for (int i = 0; i < 20 && !(handout.findViewById(R.id.pdf_view) instanceof es.voghdev.pdfviewpager.library.RemotePDFViewPager); i++) AppDriver.settle();
        android.view.ViewGroup bar = handout.findViewById(R.id.toolbar);
        assertTrue(handout.findViewById(R.id.pdf_view) instanceof es.voghdev.pdfviewpager.library.RemotePDFViewPager && bar != null && bar.isShown());   // the PDF loaded, the title bar kept
        // Child 1 of the toolbar is its back button; the reading record is checked only after the
        // handout finishes.
        AppDriver.tapOnScreen(handout, bar.getChildAt(1));   // its back
        assertTrue(handout.isFinishing());
        // The stored eduRecords must hold a record of kind read.
        assertTrue(StubServer.data("eduRecords"), StubServer.data("eduRecords").contains("\"kind\":\"read\""));
    }

    @Test
    public void courseVideosListItsChapters() throws Exception {
        Activity edu = EducationJobsTest.education("13800000001", "123456");
        RecyclerView courses = edu.findViewById(R.id.rv_course);
        // tv_video in the first course row opens its videos.
        AppDriver.tapIn(courses, courses.getChildAt(0).findViewById(R.id.tv_video));
        Activity video = AppDriver.follow();
        assertEquals(VideoDetailActivity.class, video.getClass());
        String texts = EducationJobsTest.texts(video);
        assertTrue(texts, texts.contains("第一讲 会计基础") && texts.contains("张老师"));
    }
}
