package com.valvador.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.AppDriver;
import com.valvador.app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J29 addresses: add with the area picker, edit, set default, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private static Activity addresses() throws Exception {
        return MineTab.menu(MineTab.open("13800000002", "abc12345"), R.id.rv_other_menu, 1);
    }

    private static void fill(Activity a, String name, String phone, int county, String detail) {
        MineTab.type(a, R.id.et_name, name);
        MineTab.type(a, R.id.et_phone, phone);
        AppDriver.click(a.findViewById(R.id.tv_area));
        ((NumberPicker) MineTab.dialog(R.id.np_county)).setValue(county);
        AppDriver.click(MineTab.dialog(R.id.tv_confirm));
        MineTab.type(a, R.id.et_address, detail);
        AppDriver.click(a.findViewById(R.id.tv_submit));
    }

    @Test
    public void addEditSetDefaultAndDelete() throws Exception {
        Activity list = addresses();
        AppDriver.click(list.findViewById(R.id.tv_add_address));
        Activity add = AppDriver.follow();
        fill(add, "李四", "13800000002", 1, "南京路2号");
        assertTrue(add.isFinishing());
        AppDriver.click(list.findViewById(R.id.tv_add_address));
        fill(AppDriver.follow(), "王五", "13900000003", 0, "长安街3号");

        list = addresses();
        assertTrue(MineTab.texts(list), MineTab.texts(list).contains("北京市北京市西城区南京路2号"));
        RecyclerView rv = list.findViewById(R.id.rv_address);
        MineTab.tapRow(rv, 1, R.id.tv_edit);
        Activity edit = AppDriver.follow();
        fill(edit, "王五五", "13900000003", 2, "长安街5号");
        MineTab.tapRow(rv, 1, R.id.tv_set_default);
        AppDriver.click(MineTab.dialog(R.id.tv_alert_positive));

        list = addresses();
        rv = list.findViewById(R.id.rv_address);
        assertTrue(MineTab.texts(list), MineTab.texts(list).indexOf("王五五") < MineTab.texts(list).indexOf("李四"));
        MineTab.tapRow(rv, 0, R.id.tv_delete);
        AppDriver.click(MineTab.dialog(R.id.tv_alert_positive));
        assertFalse(MineTab.texts(addresses()).contains("王五五"));
    }

    @Test
    public void aWrongPhoneIsRefusedWithTheServersMessage() throws Exception {
        Activity list = addresses();
        AppDriver.click(list.findViewById(R.id.tv_add_address));
        Activity add = AppDriver.follow();
        fill(add, "赵六", "12345", 0, "一号");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
