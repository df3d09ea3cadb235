/*
 * Robolectric tests of buying course packages as BUYER, with the server started before each test
 * rather than once per class. cartFor goes from the package details' sign-up button through the
 * package sheet to the cart. signUpLabel reopens the details and reads that button, which shows
 * whether the order took: still "去报名" while unpaid, and "已报名" once the free package is taken.
 * Coupons are claimed on GetCouponsActivity and picked in the cart through a screen whose result
 * AppDriver.returnResult hands back.
 */
package com.valvador.app.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.ui.course.BuyCoursePackageActivity;
import com.valvador.app.ui.course.GetCouponsActivity;
import com.valvador.app.ui.course.PackageDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J14: buying a package through the cart, with a coupon and the gift's address; payment stays unpaid here. */
@RunWith(RobolectricTestRunner.class)
public class BuyJobsTest {

    /** The stand-in's account kept for buying, so other tests' users keep their seed orders and courses. */
    private static final String BUYER = "13800000003";

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    /**
     * Launches the package details afresh each time, so the label reflects the order state on the
     * server at that moment.
     */
    private static String signUpLabel(String packageId) {
        Activity detail = AppDriver.launch(PackageDetailsActivity.class, new Intent().putExtra("course_id", packageId));
        return ((TextView) detail.findViewById(R.id.tv_go_sign_up)).getText().toString();
    }

    /** From the package's sign-up button through the package sheet to the cart. */
    private static Activity cartFor(String packageId) throws Exception {
        // Empties Robolectric's queue of started intents, so intents left from earlier steps, such
        // as the coupon screen, are not taken as the next screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity detail = AppDriver.launch(PackageDetailsActivity.class, new Intent().putExtra("course_id", packageId));
        AppDriver.click(detail.findViewById(R.id.tv_go_sign_up));
        Activity sheet = AppDriver.follow();
        assertEquals(BuyCoursePackageActivity.class, sheet.getClass());
        AppDriver.click(sheet.findViewById(R.id.tv_done));
        return AppDriver.follow();
    }

    @Test
    public void packageBoughtWithACouponIsOrderedAndStaysUnpaid() throws Exception {
        AppDriver.signIn(BUYER, "buy12345");
        Activity coupons = AppDriver.launch(GetCouponsActivity.class, new Intent());
        // Claims the coupon that the cart offers below.
        AppDriver.click(coupons.findViewById(R.id.iv_get_coupon));

        Activity cart = cartFor("1");
        assertTrue(AppDriver.visibleTexts(cart.findViewById(R.id.rv_course)).contains("初级会计实务精讲班"));
        AppDriver.tapOnScreen(cart, R.id.toolbar, "客服");
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ll_headset).isShown());   // the customer service dialog
        AppDriver.click(cart.findViewById(R.id.tv_coupon_money));
        Activity choose = AppDriver.follow();
        RecyclerView list = choose.findViewById(R.id.rv_coupon);
        assertTrue(AppDriver.visibleTexts(list).contains("新人满100减10"));
        AppDriver.tap(list, list.getChildAt(0));
        // Passes the chosen coupon back to the cart as the choose screen's result.
        AppDriver.returnResult(cart, choose);
        // The 10-off coupon shows in the cart as a deduction of 10.00.
        assertEquals("-¥10.00", ((TextView) cart.findViewById(R.id.tv_coupon_money)).getText().toString());

        // The gift textbook needs an address, which this user has none of; without the gift it goes on.
        AppDriver.click(cart.findViewById(R.id.tv_pay));
        // Paying at this point is refused for the missing address.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        RecyclerView gifts = cart.findViewById(R.id.rv_textbook);
        AppDriver.tap(gifts, gifts.getChildAt(0));
        AppDriver.click(cart.findViewById(R.id.tv_pay));
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup shows the amount due with the coupon taken off.
        assertEquals("¥289.00", ((TextView) pay.getContentView().findViewById(R.id.tv_price)).getText().toString());
        AppDriver.click(pay.getContentView().findViewById(R.id.ll_we_chat_pay));

        // Picking a payment method leaves the order unpaid, so the package is still offered for
        // sign-up.
        assertEquals("去报名", signUpLabel("1"));
    }

    @Test
    public void freePackageEndsOnThePayResult() throws Exception {
        AppDriver.signIn(BUYER, "buy12345");
        Activity cart = cartFor("3");
        assertFalse(AppDriver.visibleTexts(cart.getWindow().getDecorView()).contains("添加地址"));   // no gift, no address
        AppDriver.click(cart.findViewById(R.id.tv_pay));
        // A free package skips the payment popup and lands straight on PayResultActivity.
        assertEquals(PayResultActivity.class, AppDriver.follow().getClass());
        assertEquals("已报名", signUpLabel("3"));
    }

    @Test
    public void aCouponIsClaimedOnce() throws Exception {
        AppDriver.signIn(BUYER, "buy12345");
        Activity coupons = AppDriver.launch(GetCouponsActivity.class, new Intent());
        AppDriver.click(coupons.findViewById(R.id.iv_get_coupon));
        // A second claim of the same coupon is refused with the toast.
        AppDriver.click(coupons.findViewById(R.id.iv_get_coupon));
        assertEquals("您已领取过优惠券", ShadowToast.getTextOfLatestToast());
    }
}
