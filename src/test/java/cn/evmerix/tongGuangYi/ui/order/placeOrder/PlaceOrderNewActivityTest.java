package cn.evmerix.tongGuangYi.ui.order.placeOrder;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evmerix.data.data.bean.order.ItemsBean;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.standin.OrderHandler;
import cn.evmerix.standin.StandInServer;
import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.event.OrderSubmitSuccessEven;
import cn.evmerix.tongGuangYi.ui.MainActivity;
import cn.evmerix.tongGuangYi.ui.order.placeOrder.fragment.containers.ContainersListActivity;
import cn.evmerix.view.combinedView.optionView.OptionViewImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static cn.evmerix.tongGuangYi.ui.order.placeOrder.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaceOrderNewActivityTest {
    private StandInServer server;
    private int submitted;

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.login(StandIn.newMobile(), "secret123");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSubmitted(OrderSubmitSuccessEven event) {
        submitted++;
    }

    @Test
    public void importOrderIsPlacedFromTheHomeCard() {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> ((TextView) main.findViewById(R.id.tvImportNew)).getText().length() > 0);
        main.findViewById(R.id.rlImport).performClick();
        PlaceOrderNewActivity order = next(main);
        assertEquals("优惠价 ¥150", ((TextView) order.findViewById(R.id.tvCost)).getText().toString());

        order.findViewById(R.id.submit).performClick();
        assertEquals("请输入提单号", toast());
        ((EditText) order.findViewById(R.id.etBillNo)).setText("COSU6182374510");

        order.findViewById(R.id.containersView).performClick();
        ContainersListActivity containers = next(order);
        View row = ((LinearLayout) containers.findViewById(R.id.linearLayoutView)).getChildAt(0);
        ((EditText) row.findViewById(R.id.etCabinetNo)).setText("TGHU1234567");
        row.findViewById(R.id.tvStandard).performClick();
        tapDialogItem(1);
        tapHeadRight(containers);
        tapDialogButton(DialogInterface.BUTTON_NEGATIVE);
        returnResult(order, containers);
        assertEquals("TGHU1234567", right(order, R.id.containersView));

        order.findViewById(R.id.customsView).performClick();
        CustomsActivity customs = next(order);
        tapRow((RecyclerView) customs.findViewById(R.id.recyclerView), "上海海关");
        assertTrue(customs.isFinishing());
        order.findViewById(R.id.portView).performClick();
        CustomsActivity port = next(order);
        tapRow((RecyclerView) port.findViewById(R.id.recyclerView), "洋山海关");

        order.findViewById(R.id.dockView).performClick();
        DockActivity dock = next(order);
        dock.findViewById(R.id.tvArea).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapRow((RecyclerView) popup.findViewById(R.id.provincesRecyclerView), "上海市");
        tapRow((RecyclerView) popup.findViewById(R.id.cityRecyclerView), "上海市");
        tapRow((RecyclerView) popup.findViewById(R.id.countyRecyclerView), "浦东新区");
        tapRow((RecyclerView) dock.findViewById(R.id.recyclerView), "洋山深水港四期");
        assertEquals("洋山深水港四期", right(order, R.id.dockView));

        order.findViewById(R.id.serviceView).performClick();
        ServicesActivity services = next(order);
        tapRow((RecyclerView) services.findViewById(R.id.recyclerView), "沪通报关行");
        ((EditText) order.findViewById(R.id.remarkView).findViewById(R.id.content)).setText("请尽快安排");

        order.findViewById(R.id.submit).performClick();
        StandIn.await(order::isFinishing);
        assertEquals("提交成功", toast());
        assertEquals(1, submitted);

        StandIn.ListAnswer<ItemsBean> running = new StandIn.ListAnswer<>();
        new OrderRepository().getUnderwayOrder(1, 20, running);
        ItemsBean item = running.await().list.get(0);
        assertEquals("COSU6182374510", item.getbLNo());
        assertEquals(1, item.getStatus());
        assertEquals(1, item.getImportExportType());
        OrderHandler.Order placed = server.orders.find(item.getId());
        assertEquals("上海海关/洋山海关/洋山深水港四期/沪通报关行/请尽快安排", placed.declareCustoms + "/" + placed.portOfExport
                + "/" + placed.shippingDock + "/" + placed.providerName + "/" + placed.customerNote);
        assertEquals("TGHU1234567(20GP)", placed.containerNo + "(" + ((java.util.Map) ((java.util.List) placed.containerList.get("items")).get(0)).get("standard") + ")");
    }

    static String right(android.app.Activity activity, int id) {
        return ((OptionViewImpl) activity.findViewById(id)).getRightText();
    }
}
