package cn.evmerix.tongGuangYi.ui.clients;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import cn.evmerix.standin.StandInServer;
import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.server.UserInfoLoadIntentService;
import cn.evmerix.tongGuangYi.start.Boot;
import cn.evmerix.tongGuangYi.ui.order.Orders;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

import static cn.evmerix.tongGuangYi.ui.home.HomeScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 客户管理 from the home grid: list, add a person, the client's orders and full info. */
@RunWith(RobolectricTestRunner.class)
public class ClientsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept from setUp so that sentCode can return the verification code the server recorded for a
     * mobile number.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.server();
    }

    @After
    public void tearDown() {
        Boot.closeAll();
    }

    @Test
    public void brokerAddsAPersonAndSeesItsOrders() {
        String client = StandIn.newMobile();
        StandIn.login(client, "secret123");
        Orders.place("COSU7700001");
        // The second login replaces the first, so the broker is a new user and the order placed
        // above belongs to the client.
        StandIn.login(StandIn.newMobile(), "secret123");
        Activity main = home();
        // the user info MainActivity asked for (it carries customerEnable)
        Robolectric.buildIntentService(UserInfoLoadIntentService.class, new Intent()).create().handleIntent();
        tapCell(main, "客户管理");
        // The list is built by hand from the queued intent so the test keeps its controller and
        // can pause and resume it after the client is added.
        ActivityController<ClientsActivity> controller = Robolectric.buildActivity(ClientsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        ClientsActivity list = controller.get();
        // A broker with no clients gets the 无可用数据! toast when the list opens.
        toasted("无可用数据!");

        list.findViewById(R.id.baseRightImageButton).performClick();
        tapText(dialog().getWindow().getDecorView(), "个人客户");
        Activity add = Boot.next();
        // Choosing 个人客户 opens the form with the company name field gone, as a personal client has
        // none.
        assertEquals(View.GONE, add.findViewById(R.id.etCompanyName).getVisibility());
        // A 7-digit number has to be refused with 手机号格式有误 before any code is sent.
        type(add, R.id.etPhone, "1380013");
        add.findViewById(R.id.btnVerificationCode).performClick();
        toasted("手机号格式有误");
        type(add, R.id.etPhone, client);
        add.findViewById(R.id.btnVerificationCode).performClick();
        toasted("验证码发送成功");
        type(add, R.id.etVerificationCode, server.sentCode(client));
        type(add, R.id.etUsername, "张三");
        ((RadioButton) add.findViewById(R.id.woman)).setChecked(true);
        add.findViewById(R.id.baseRightButton).performClick();
        StandIn.await(add::isFinishing);
        toasted("客户添加成功");

        // Runs the list's pause and resume, which the test relies on to reload the list so that
        // the new client appears.
        controller.pause().resume();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        StandIn.await(() -> entries(rows) == 1);
        // Formatted as yyyy-MM-dd to match the date the row shows; a run that crosses midnight
        // could disagree with the server's date.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The row must show the name, today's date, an order count of 1 and an amount of 6.00,
        // each as a whole text.
        shows(text(rows), "张三", today, "1", "6.00");
        rows.getChildAt(0).performClick();
        Activity detail = Boot.next();
        RecyclerView orders = detail.findViewById(R.id.rV_clientdetail);
        StandIn.await(() -> entries(orders) == 1);
        shows(text(detail), "张三", "个人用户", "1", "6.00", "COSU7700001", today);
        // an export order shows the export icon
        assertEquals(R.drawable.img_export, shadowOf(orders.getChildAt(0).findViewById(R.id.imgType).getBackground()).getCreatedFromResId());

        detail.findViewById(R.id.moreMessage).performClick();
        Activity more = Boot.next();
        // Waits until the client's mobile appears as a whole text between bars, which marks the
        // info as loaded.
        StandIn.await(() -> text(more).contains("|" + client + "|"));
        shows(text(more), "张三");
    }

    @Test
    public void clientTwoIsOpenedAndAMissingIdIsAnError() {
        StandIn.login(StandIn.newMobile(), "secret123");
        // The id goes in as an int extra; the test expects client 2 to be refused for this broker.
        Intent two = new Intent(app, ClientDetail.class).putExtra("id", 2);
        Activity detail = Robolectric.buildActivity(ClientDetail.class, two).setup().get();
        // asked for: client 2 is not this broker's
        toasted("客户不存在");
        // After an unknown id the screen only toasts and stays open.
        assertFalse(detail.isFinishing());

        // With no id extra at all, the screen toasts 页面出错 and finishes itself.
        Activity none = Robolectric.buildActivity(ClientDetail.class, new Intent(app, ClientDetail.class)).setup().get();
        toasted("页面出错");
        assertTrue(none.isFinishing());
    }
}
