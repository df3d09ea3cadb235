package com.valvador.app.ui.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valvador.app.AppDriver;
import com.valvador.app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J31 coupons: the user's coupons, all and by state. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void couponsAreListedByState() throws Exception {
        Activity coupons = MineTab.menu(MineTab.open("13800000001", "123456"), R.id.rv_mine_menu, 2);
        assertTrue(MineTab.texts(coupons), MineTab.texts(coupons).contains("无门槛5元"));
        AppDriver.click(coupons.findViewById(R.id.tv_unusable));
        assertTrue(MineTab.texts(coupons).contains("无门槛5元"));
        assertFalse(MineTab.texts(coupons).contains("满200减20"));
        AppDriver.click(coupons.findViewById(R.id.tv_usable));
        assertTrue(MineTab.texts(coupons).contains("满200减20"));
        assertFalse(MineTab.texts(coupons).contains("无门槛5元"));
    }
}
