/*
 * Tests the second app's enterprise invoice centre under Robolectric, reached from the mine page
 * of a seed user, with the server started before each test because the tests apply for, reapply
 * and retract invoices. The application path goes from choosing orders, to a page with the
 * enterprise's details, to a page with the e-mail address, then to a result screen. Checks read
 * visible texts either from a whole screen or from the page the centre's ViewPager shows. Stored
 * addresses are checked two ways: in the server's stored invoice JSON, and in the form the user
 * gets by retracting a pending invoice from a freshly launched centre. The tall screen set on the
 * class lets every list row be laid out.
 */
package com.valvador.ericsson.mvp.invoice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvador.app.AppDriver;
import com.valvador.ericsson.R;
import com.valvador.ericsson.widget.FormItemView;
import com.valvador.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J48: the enterprise invoice centre, reached from the mine tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")   // a tall screen, so every row of the lists is laid out
public class EntInvoiceJobsTest {

    /**
     * Runs before every test, since several tests change the stored invoices.
     */
    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    private static Activity invoiceCenter() throws Exception {
        // Signs in and opens the mine page's invoice card, returning the invoice centre it starts.
        return AppDriver.ericssonMine("zhangsan", "123456", R.id.cv_fapiao);
    }

    /**
     * A form item keeps its input in an inner et_right_text field, so the text is set there.
     */
    private static void type(Activity a, int form, String text) {
        ((TextView) a.findViewById(form).findViewById(R.id.et_right_text)).setText(text);
    }

    private static List<String> texts(Activity a) {
        return AppDriver.visibleTexts(a.getWindow().getDecorView());
    }

    /** The invoice centre's "all" tab as the user opens it again. */
    private static List<String> allInvoices() {
        // Launched anew so that its lists are loaded again from the server and show the latest
        // changes.
        Activity center = AppDriver.launch(InvoiceCenterActivity.class, new Intent());
        AppDriver.tapOnScreen(center, R.id.tv_all);
        return texts(center);
    }

    @Test
    public void enterpriseInvoiceIsAppliedForAChosenOrder() throws Exception {
        Activity center = invoiceCenter();
        AppDriver.click(center.findViewById(R.id.tv_apply_invoice));
        Activity apply = AppDriver.follow();
        ViewGroup list = apply.findViewById(R.id.recyclerView);
        // withText returns the text view itself, and its parent is the row that holds the select
        // toggle.
        View row = (View) AppDriver.withText(list, "2025年度会计继续教育（行政事业类）").getParent();
        AppDriver.tapIn(list, row.findViewById(R.id.tv_select_status));
        // Choosing that single order brings the total to 100.00.
        assertEquals("￥ 100.00", ((TextView) apply.findViewById(R.id.tv_total_price)).getText().toString());
        AppDriver.click(apply.findViewById(R.id.tv_apply));
        Activity info = AppDriver.follow();
        AppDriver.click(info.findViewById(R.id.btn_next));
        // Going on with an empty name is refused.
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        type(info, R.id.fiv_enterprise_name, "北京示例");
        // Typing the name makes the screen look the enterprise up, and after settle() its tax
        // number is filled in from the server.
        AppDriver.settle();
        assertEquals("91110105MA00000001", ((FormItemView) info.findViewById(R.id.fiv_enterprise_number)).getRightText());
        AppDriver.click(info.findViewById(R.id.btn_next));
        Activity email = AppDriver.follow();
        type(email, R.id.fiv_email, "zs@example.com");
        AppDriver.click(email.findViewById(R.id.btn_submit));
        // The latest toast is the failure message, so a refused submit shows its reason.
        assertEquals(ShadowToast.getTextOfLatestToast(), AddInvoiceResultActivity.class, AppDriver.follow().getClass());
        List<String> all = allInvoices();
        assertTrue(all.toString(), all.contains("北京示例"));
    }

    /** The texts of the page that the pager shows (each tab's page reloads its list). */
    private static List<String> shownPage(Activity center) {
        // Reads only the page the pager shows, so texts from the other tabs' pages don't count.
        return AppDriver.visibleTexts(AppDriver.shownPage(center.findViewById(R.id.viewPager)));
    }

    @Test
    public void eachTabListsOnlyItsOwnInvoices() throws Exception {
        // per user: the invoice waiting, the rejected one ("" for none)
        String[][] users = {{"zhangsan", "123456", "昆明示例会计服务", "北京示例科技"}, {"wangfang", "123456", "云南示例财务咨询", ""}};
        // An empty u[3] means this user has no rejected invoice, so the dismissed tab must show
        // the empty state instead.
        for (String[] u : users) {
            Activity center = AppDriver.ericssonMine(u[0], u[1], R.id.cv_fapiao);
            AppDriver.tapOnScreen(center, R.id.tv_not_invoice);
            List<String> waiting = shownPage(center);
            assertTrue(waiting.toString(), waiting.contains(u[2]) && waiting.contains("待开票"));
            assertFalse(waiting.contains("被驳回") || waiting.contains("暂无数据"));
            AppDriver.tapOnScreen(center, R.id.tv_invoicing);   // none being invoiced: the empty state alone, no row of the tab before
            List<String> invoicing = shownPage(center);
            assertTrue(invoicing.toString(), invoicing.contains("暂无数据") && !invoicing.contains(u[2]));
            AppDriver.tapOnScreen(center, R.id.tv_dismissed);
            List<String> dismissed = shownPage(center);
            assertTrue(dismissed.toString(), !dismissed.contains(u[2]) && (u[3].isEmpty() ? dismissed.contains("暂无数据") : dismissed.contains(u[3])));
            AppDriver.tapOnScreen(center, R.id.tv_all);   // after the switches, each row offers only its own status's buttons
            View all = AppDriver.shownPage(center.findViewById(R.id.viewPager));
            // The pending invoice's row offers 撤回, and the rejected one's row must not.
            assertTrue(AppDriver.visibleTexts((View) AppDriver.withText(all, u[2]).getParent()).contains("撤回"));
            assertTrue(u[3].isEmpty() || !AppDriver.visibleTexts((View) AppDriver.withText(all, u[3]).getParent()).contains("撤回"));
        }
    }

    @Test
    public void rejectedInvoiceIsShownAndReapplied() throws Exception {
        Activity center = invoiceCenter();
        AppDriver.click(center.findViewById(R.id.tv_dismissed));
        ViewGroup list = center.findViewById(R.id.viewPager);
        // The rejected row is found by its 被驳回 status text.
        View row = (View) AppDriver.withText(list, "被驳回").getParent();
        // The status screen is opened, left and opened again from the same row, so the row must
        // still work after the user returns.
        AppDriver.click(row.findViewById(R.id.tv_look));
        AppDriver.leaveByTopTitleBar(AppDriver.follow());
        AppDriver.click(row.findViewById(R.id.tv_look));
        Activity status = AppDriver.follow();
        assertTrue(texts(status).contains("原因：税号与抬头不符"));
        assertFalse(texts(status).contains("开票中"));
        AppDriver.click(status.findViewById(R.id.btn_renew));
        Activity info = AppDriver.follow();
        // Reapplying changes the tax number on the first page.
        type(info, R.id.fiv_enterprise_number, "91110105MA00000002");
        AppDriver.click(info.findViewById(R.id.btn_next));
        Activity email = AppDriver.follow();
        type(email, R.id.fiv_email, "xiaochuan.zhang@example.com");   // a new address on the second page
        AppDriver.tapOnScreen(email, R.id.btn_submit);
        assertEquals("更新发票信息成功", ShadowToast.getTextOfLatestToast());
        // After reapplying, no invoice in the all tab is still rejected.
        assertFalse(allInvoices().contains("被驳回"));
        // Both the stored invoice and the reopened form must hold the new address.
        assertEquals("xiaochuan.zhang@example.com", storedEmail("北京示例科技"));
        assertEquals("xiaochuan.zhang@example.com", emailOnReopening("北京示例科技"));
    }

    /** The invoice form's second page, reached from the invoice centre's 待开票 row through 撤回 and 确定. */
    private static Activity retractedForm(Activity center, String name) throws Exception {
        AppDriver.tapOnScreen(center, R.id.tv_not_invoice);
        // The row is looked up by the invoice name inside the pager's shown page.
        View row = (View) AppDriver.withText(AppDriver.shownPage(center.findViewById(R.id.viewPager)), name).getParent();
        AppDriver.tapOnScreen(center, row.findViewById(R.id.tv_retract));
        // Retracting asks for confirmation and then opens the invoice's form on its first page.
        AppDriver.tapInDialog("确定");
        Activity info = AppDriver.follow();
        AppDriver.tapOnScreen(info, R.id.btn_next);
        return AppDriver.follow();
    }

    /** The e-mail address that the stand-in holds for the invoice made out to this name. */
    private static String storedEmail(String name) {
        // The pattern finds the invoice object whose "name" equals the given name, and [^}]* keeps
        // the receiveEmail match inside that same object.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"name\":\"" + name + "\"[^}]*\"receiveEmail\":\"([^\"]*)\"").matcher(StubServer.data("entInvoices"));
        // Fails with all the stored invoice data as the message when no invoice has that name.
        assertTrue(StubServer.data("entInvoices"), m.find());
        return m.group(1);
    }

    /** The address that the invoice's form shows on its second page when the invoice centre is opened anew. */
    private static String emailOnReopening(String name) throws Exception {
        Activity email = retractedForm(AppDriver.launch(InvoiceCenterActivity.class, new Intent()), name);
        return ((FormItemView) email.findViewById(R.id.fiv_email)).getRightText();
    }

    @Test
    public void retractedInvoiceKeepsTheEmailTypedOnItsSecondPage() throws Exception {
        Activity email = retractedForm(AppDriver.ericssonMine("wangfang", "123456", R.id.cv_fapiao), "云南示例财务咨询");
        // The second page starts with the address the invoice already holds.
        assertEquals("wangfang@example.com", ((FormItemView) email.findViewById(R.id.fiv_email)).getRightText());
        // A malformed address is refused: the screen stays open and the stored address is
        // unchanged.
        type(email, R.id.fiv_email, "wrong@@mail");
        AppDriver.tapOnScreen(email, R.id.btn_submit);
        assertEquals("请输入正确的邮箱格式", ShadowToast.getTextOfLatestToast());
        assertTrue(!email.isFinishing() && storedEmail("云南示例财务咨询").equals("wangfang@example.com"));
        type(email, R.id.fiv_email, "fang.wang@example.org");
        AppDriver.tapOnScreen(email, R.id.btn_submit);
        assertEquals("更新发票信息成功", ShadowToast.getTextOfLatestToast());
        assertEquals("fang.wang@example.org", storedEmail("云南示例财务咨询"));
        assertEquals("fang.wang@example.org", emailOnReopening("云南示例财务咨询"));
    }

    @Test
    public void applyingWithNoOrderChosenIsRefused() throws Exception {
        Activity center = invoiceCenter();
        AppDriver.click(center.findViewById(R.id.tv_apply_invoice));
        AppDriver.click(AppDriver.follow().findViewById(R.id.tv_apply));
        // Applying with no order chosen is refused by a toast.
        assertEquals("请选择需要开票的订单", ShadowToast.getTextOfLatestToast());
    }
}
