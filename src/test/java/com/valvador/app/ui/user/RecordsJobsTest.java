/*
 * Covers the Mine tab's record screens: notes are added, edited and deleted through one input
 * dialog with a toast after each step. The evaluation, answered-question and followed-package
 * lists show the second user's data, the follow being made first on a package details screen. Two
 * files are downloaded from the download record, and the question-bank page is loaded. Each screen
 * is reached by MineTab.open with its menu title, which relaunches the main screen each time.
 */
package com.valvador.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.ui.course.PackageDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** J38 notes, evaluations, follows, questions; J39 downloads and the question bank. */
@RunWith(RobolectricTestRunner.class)
public class RecordsJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void noteIsAddedEditedAndDeleted() throws Exception {
        AppDriver.signIn("13800000001", "123456");
        Activity notes = MineTab.open("笔记");
        RecyclerView list = notes.findViewById(R.id.rv_notes);
        AppDriver.click(notes.findViewById(R.id.tv_add_note));
        // This Dialog object is used again for the edit, so the edit action must reuse the same
        // dialog rather than building a new one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting before any text is typed must be refused with the empty-content toast.
        AppDriver.click(dialog.findViewById(R.id.tv_submit));
        assertEquals("输入的笔记内容不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.et_input_text)).setText("会计假设有四个");
        AppDriver.click(dialog.findViewById(R.id.tv_submit));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // rows binds every adapter item, so the new note is found wherever the list places it.
        assertTrue(MineTab.rows(list), MineTab.rows(list).contains("会计假设有四个"));
        assertFalse(list.getChildAt(0).findViewById(R.id.tv_course).isShown());   // a memo note has no course row

        // Edits the same first laid-out row whose hidden course view was just checked.
        AppDriver.tapIn(list, list.getChildAt(0).findViewById(R.id.tv_edit));
        ((TextView) dialog.findViewById(R.id.et_input_text)).setText("会计假设：主体、持续经营、分期、货币计量");
        AppDriver.click(dialog.findViewById(R.id.tv_submit));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(MineTab.rows(list), MineTab.rows(list).contains("会计假设：主体、持续经营、分期、货币计量"));

        AppDriver.tapIn(list, list.getChildAt(0).findViewById(R.id.tv_delete));
        // Confirms the delete prompt by tapping the dialog view that shows the confirm text.
        AppDriver.tapInDialog("确认");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The text searched for is a prefix of both note texts, so neither the first nor the
        // edited version may remain.
        assertFalse(MineTab.rows(list), MineTab.rows(list).contains("会计假设"));
    }

    @Test
    public void evaluationsQuestionsAndFollowedCourses() throws Exception {
        AppDriver.signIn("13800000002", "abc12345");
        Activity evaluations = MineTab.open("我的评价");
        String rows = MineTab.rows(evaluations.findViewById(R.id.rv_my_evaluate));
        assertTrue(rows, rows.contains("讲得很清楚") && rows.contains("直播互动好"));

        Activity questions = MineTab.open("我的提问");
        RecyclerView asked = questions.findViewById(R.id.rv_my_answer);
        // Switches to the answered filter by clicking the view that shows that label before
        // reading the list.
        AppDriver.click(AppDriver.withText(questions.getWindow().getDecorView(), "已回答"));
        assertTrue(MineTab.rows(asked), MineTab.rows(asked).contains("会计要素有几个？") && MineTab.rows(asked).contains("评价"));

        // Follows a package on its details screen, as a course list opens it.
        Activity details = AppDriver.launch(PackageDetailsActivity.class, new Intent().putExtra("course_id", "4"));
        // Following package 4 here is what makes its title appear in the follow list opened next.
        AppDriver.click(details.findViewById(R.id.tv_focus));
        Activity focus = MineTab.open("我的关注");
        assertTrue(MineTab.rows(focus.findViewById(R.id.rv_recorded_lesson)).contains("初级会计线下冲刺营"));
    }

    @Test
    public void downloadsAndQuestionBankPage() throws Exception {
        AppDriver.signIn("13800000001", "123456");
        // Storage permissions are granted so the download can write into the app's folder without
        // a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity downloads = MineTab.open("下载记录");
        RecyclerView list = downloads.findViewById(R.id.rv_download_record);
        // Two files through the download dialog into the app's folder; each record then offers to open its file.
        for (String name : new String[]{"第一章讲义.pdf", "财务管理公式表.pdf"}) {
            // row searches only laid-out children, so both files' records must be on screen.
            AppDriver.tapIn(list, MineTab.row(list, name).findViewById(R.id.tv_download));
            // MineTab.dialog waits for the download dialog; its button must carry the download
            // label.
            assertEquals("下载", ((TextView) MineTab.dialog(R.id.tv_download)).getText().toString());
            // awaitDownload returns the stored file's content, which must start with the PDF
            // header.
            assertTrue(name, AppDriver.awaitDownload(name).startsWith("%PDF"));
        }
        String rows = MineTab.rows(list);
        // After both downloads, no row text may still contain the download label followed by a
        // closing bracket.
        assertTrue(rows, rows.contains("第一章讲义.pdf") && rows.contains("财务管理公式表.pdf") && !rows.contains("下载]"));

        Activity bank = MineTab.open("题库");
        // The question-bank WebView only records the address; the page is fetched to check its
        // HTML.
        String url = shadowOf((WebView) bank.findViewById(R.id.hwv_topic)).getLastLoadedUrl();
        String html = AppDriver.page(url);
        assertTrue(html, html.contains("题库"));
    }
}
