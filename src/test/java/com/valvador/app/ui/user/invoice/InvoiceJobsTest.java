/*
 * Walks invoice applications from the Mine tab. The tab's other-menu entry 0 opens the order list,
 * an order is chosen by its number, and next leads to the header screen. The mail screen then
 * takes an email and phone, and submitting follows to a status screen. That status screen must
 * show exactly one of three panels. The personal case is checked on the status screen and in the
 * invoice records list; the enterprise case through the server's stored invoice list. A third test
 * checks rejected and completed records and voids an issued invoice by refunding it. The class
 * uses a 1600dp-high screen; two tests shrink it to 470dp so on-screen taps must still reach their
 * views.
 */
package com.valvador.app.ui.user.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.ui.user.MineTab;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J32 invoices: apply for a personal or an enterprise invoice, follow it, void an issued one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class InvoiceJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** The Mine tab's invoice entry, one order chosen, on to the header screen. */
    private static Activity header(String orderNo) throws Exception {
        // Entry 0 of the other menu is taken by position, so its order matters.
        Activity apply = MineTab.menu(MineTab.open("13800000002", "abc12345"), R.id.rv_other_menu, 0);
        RecyclerView rv = apply.findViewById(R.id.rv_list);
        // The order row is found by its number among laid-out rows and tapped to select it before
        // next.
        AppDriver.tap(rv, MineTab.row(rv, orderNo));
        AppDriver.click(apply.findViewById(R.id.tv_next));
        return AppDriver.follow();
    }

    /**
     * next is tapped by on-screen position, so it must be visible at the screen height in use.
     */
    private static Activity submit(Activity info, String email, String phone) throws Exception {
        AppDriver.tapOnScreen(info, R.id.tv_next);
        Activity mail = AppDriver.follow();
        MineTab.type(mail, R.id.et_email, email);
        MineTab.type(mail, R.id.et_phone, phone);
        AppDriver.click(mail.findViewById(R.id.tv_submit));
        return AppDriver.follow();
    }

    /** Only the status screen's panel for the invoice's state shows. */
    private static void onlyPanel(Activity status, int shown) {
        // The shown panel must be VISIBLE and the other two GONE; INVISIBLE would fail.
        for (int panel : new int[]{R.id.ll_in_review, R.id.ll_resend, R.id.ll_reject}) {
            assertEquals(panel == shown ? View.VISIBLE : View.GONE, status.findViewById(panel).getVisibility());
        }
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void aPersonalInvoiceIsAppliedForAndListedAsInvoicing() throws Exception {
        Activity info = header("202612040004");
        // Choosing personal must hide both the unit-name and header phone fields.
        AppDriver.tapOnScreen(info, R.id.tv_personal);
        assertFalse(MineTab.texts(info), info.findViewById(R.id.et_unit_name).isShown() || info.findViewById(R.id.et_phone).isShown());
        MineTab.type(info, R.id.et_real_name, "李四");
        Activity status = submit(info, "lisi@example.com", "13800000002");
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        onlyPanel(status, R.id.ll_in_review);

        // Reopens the apply screen to reach the records list through the toolbar item showing that
        // text.
        Activity apply = MineTab.menu(MineTab.open("13800000002", "abc12345"), R.id.rv_other_menu, 0);
        AppDriver.tapOnScreen(apply, R.id.toolbar, "开票记录");
        Activity mine = AppDriver.follow();
        RecyclerView rv = mine.findViewById(R.id.rv_invoice);
        // The record is found by its amount text, then must show the invoicing state.
        View row = MineTab.row(rv, "599.00");
        assertTrue(AppDriver.visibleTexts(row).contains("开票中"));
        AppDriver.tapIn(rv, row.findViewById(R.id.tv_query));
        // The status reached from the list must match the one shown right after submitting.
        onlyPanel(AppDriver.follow(), R.id.ll_in_review);
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void anEnterpriseInvoiceNeedsItsNameAndReachesTheServerWithItsTaxNumber() throws Exception {
        Activity info = header("202612030003");
        // Before any type is chosen, the real-name field is hidden.
        assertFalse(info.findViewById(R.id.et_real_name).isShown());
        // Next with an empty unit name must give the required-name toast and stay on the header
        // screen.
        AppDriver.tapOnScreen(info, R.id.tv_next);
        assertEquals("单位名称不能为空", ShadowToast.getTextOfLatestToast());
        MineTab.type(info, R.id.et_unit_name, "某某会计有限公司");
        MineTab.type(info, R.id.et_number, "91310000MA1K000001");
        AppDriver.click(info.findViewById(R.id.tv_invoice_type));
        // Takes the first entry of the invoice-type sheet.
        MineTab.sheet(0);
        MineTab.type(info, R.id.et_address, "上海市黄浦区南京路1号");
        MineTab.type(info, R.id.et_phone, "02160000000");
        // An empty phone on the mail screen is accepted.
        submit(info, "finance@example.com", "");
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        // Reads the server's invoice list as the signed-in user; the check needs the name and tax
        // number adjacent, in this key order, within one record.
        String held = MineTab.api("api/order/kaipiaoListApp?pageNumber=1&pageSize=10").toString();
        assertTrue(held, held.contains("\"fapiaoName\":\"某某会计有限公司\",\"taxnum\":\"91310000MA1K000001\""));
    }

    @Test
    public void eachInvoiceShowsItsStateAndAnIssuedOneIsVoidedOnItsRefund() throws Exception {
        Activity apply = MineTab.menu(MineTab.open("13800000002", "abc12345"), R.id.rv_other_menu, 0);
        AppDriver.tapOnScreen(apply, R.id.toolbar, "开票记录");
        Activity mine = AppDriver.follow();
        RecyclerView rv = mine.findViewById(R.id.rv_invoice);
        // Rows are found by their state text and opened through their query view.
        AppDriver.tapIn(rv, MineTab.row(rv, "被驳回").findViewById(R.id.tv_query));
        Activity rejected = AppDriver.follow();
        onlyPanel(rejected, R.id.ll_reject);
        assertFalse(MineTab.texts(rejected).contains("开始日期"));   // the in-review panel's date
        assertTrue(MineTab.texts(rejected), MineTab.texts(rejected).contains("原因：税号与单位名称不符"));
        // rv still belongs to the records screen, so taps go to it directly even though a status
        // screen was started.
        AppDriver.tapIn(rv, MineTab.row(rv, "已完成").findViewById(R.id.tv_query));
        onlyPanel(AppDriver.follow(), R.id.ll_resend);
        AppDriver.tapIn(rv, MineTab.row(rv, "已完成").findViewById(R.id.tv_refund));
        // The refund asks for confirmation in an alert; tapping its positive button voids the
        // invoice.
        AppDriver.click(MineTab.dialog(R.id.tv_alert_positive));
        assertTrue(MineTab.texts(mine), MineTab.texts(mine).contains("已作废"));
        // A voided record must no longer offer its details link.
        assertFalse(AppDriver.visibleTexts(MineTab.row(rv, "已作废")).contains("查看详情"));
    }
}
