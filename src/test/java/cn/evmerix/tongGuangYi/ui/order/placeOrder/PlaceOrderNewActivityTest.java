/*
 * Checks how an import order is placed. The first test drives the whole form from the home import
 * card: bill number, one container, customs district, port, a dock chosen after an area popup,
 * service provider and remark. It then checks the success toast, exactly one
 * OrderSubmitSuccessEven delivered to this test, the first underway order and the fields the
 * server stored. The second test calls OrderNewRepository directly with empty strings and nulls
 * for create and save. setUp registers the test instance on the default EventBus and tearDown
 * unregisters it, so no instance stays subscribed after its test.
 */
package cn.evmerix.tongGuangYi.ui.order.placeOrder;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evmerix.data.data.bean.order.CreateOrderBean;
import cn.evmerix.data.data.bean.order.ItemsBean;
import cn.evmerix.data.data.provider.order.OrderNewRepository;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.standin.OrderHandler;
import cn.evmerix.standin.StandInServer;
import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.event.OrderSubmitSuccessEven;
import cn.evmerix.tongGuangYi.ui.order.placeOrder.fragment.containers.ContainersListActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static cn.evmerix.tongGuangYi.ui.order.placeOrder.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaceOrderNewActivityTest {
    private StandInServer server;
    /**
     * Counts events delivered to this instance; JUnit builds a new instance for each test, so it
     * starts at 0 every time.
     */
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

    /**
     * With no thread mode given, EventBus calls this on the thread that posts the event.
     */
    @Subscribe
    public void onSubmitted(OrderSubmitSuccessEven event) {
        submitted++;
    }

    @Test
    public void importOrderIsPlacedFromTheHomeCard() {
        final FragmentActivity main = home();
        // The import card is tapped only once tvImportNew shows some text.
        StandIn.await(() -> ((TextView) main.findViewById(R.id.tvImportNew)).getText().length() > 0);
        tap(main.findViewById(R.id.rlImport));
        PlaceOrderNewActivity order = next(main);
        assertEquals("优惠价 ¥150", ((TextView) order.findViewById(R.id.tvCost)).getText().toString());

        // The first submit, with no bill number, must do nothing but toast.
        tap(order.findViewById(R.id.submit));
        assertTrue(toasted("请输入提单号"));
        ((EditText) order.findViewById(R.id.etBillNo)).setText("COSU6182374510");

        tap(order.findViewById(R.id.containersView));
        ContainersListActivity containers = next(order);
        View row = ((LinearLayout) containers.findViewById(R.id.linearLayoutView)).getChildAt(0);
        ((EditText) row.findViewById(R.id.etCabinetNo)).setText("TGHU1234567");
        tap(row.findViewById(R.id.tvStandard));
        // Item 1 of the standard dialog is the size read back later from containerList as 40GP.
        tapDialogItem(1);
        tapHeadRight(containers);
        // The header tap brings up a dialog whose negative button is pressed; the container
        // screen's result is then handed to the form with returnResult.
        tapDialogButton(DialogInterface.BUTTON_NEGATIVE);
        returnResult(order, containers);
        assertEquals("TGHU1234567", right(order, R.id.containersView));

        tap(order.findViewById(R.id.customsView));
        CustomsActivity customs = next(order);
        tapRow((RecyclerView) customs.findViewById(R.id.recyclerView), "上海海关");
        // Opened from the form, a row tap finishes the customs screen, unlike the home-grid case
        // in CustomsActivityTest.
        assertTrue(customs.isFinishing());
        tap(order.findViewById(R.id.portView));
        // portView opens the same CustomsActivity, and 洋山海关 is picked there as the port.
        CustomsActivity port = next(order);
        tapRow((RecyclerView) port.findViewById(R.id.recyclerView), "洋山海关");

        tap(order.findViewById(R.id.dockView));
        DockActivity dock = next(order);
        RecyclerView docks = dock.findViewById(R.id.recyclerView);
        StandIn.await(() -> row(docks, "洋山深水港四期") != null); // the first page holds the chosen port's docks only
        assertNull(row(docks, "外高桥港区"));
        tap(dock.findViewById(R.id.tvArea));
        // The area picker is a PopupWindow, so it is taken from the application's shadow rather
        // than from the dock activity; province, city and county are then tapped in that order.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapRow((RecyclerView) popup.findViewById(R.id.provincesRecyclerView), "上海市");
        tapRow((RecyclerView) popup.findViewById(R.id.cityRecyclerView), "上海市");
        tapRow((RecyclerView) popup.findViewById(R.id.countyRecyclerView), "浦东新区");
        tapRow((RecyclerView) dock.findViewById(R.id.recyclerView), "洋山深水港四期");
        assertEquals("洋山深水港四期", right(order, R.id.dockView));

        tap(order.findViewById(R.id.serviceView));
        ServicesActivity services = next(order);
        tapRow((RecyclerView) services.findViewById(R.id.recyclerView), "沪通报关行");
        ((EditText) order.findViewById(R.id.remarkView).findViewById(R.id.content)).setText("请尽快安排");

        tap(order.findViewById(R.id.submit));
        // Submit ends with the form finishing; only after that are the toast and the event count
        // checked.
        StandIn.await(order::isFinishing);
        assertTrue(toasted("提交成功"));
        // Exactly one post: a second OrderSubmitSuccessEven would make this 2.
        assertEquals(1, submitted);

        StandIn.ListAnswer<ItemsBean> running = new StandIn.ListAnswer<>();
        // Asks for page 1 with 20 per page through the app's own repository; the account is new,
        // so item 0 is the order just placed.
        new OrderRepository().getUnderwayOrder(1, 20, running);
        ItemsBean item = running.await().list.get(0);
        assertEquals("COSU6182374510", item.getbLNo());
        assertEquals(1, item.getStatus());
        assertEquals(1, item.getImportExportType());
        OrderHandler.Order placed = server.orders.find(item.getId());
        // The five stored fields are joined with slashes, so one assert shows which of them
        // differs.
        assertEquals("上海海关/洋山海关/洋山深水港四期/沪通报关行/请尽快安排", placed.declareCustoms + "/" + placed.portOfExport
                + "/" + placed.shippingDock + "/" + placed.providerName + "/" + placed.customerNote);
        // containerList holds an items list, and its first map carries the standard chosen in the
        // container dialog.
        assertEquals("TGHU1234567(40GP)", placed.containerNo + "(" + ((java.util.Map) ((java.util.List) placed.containerList.get("items")).get(0)).get("standard") + ")");
    }

    @Test
    public void formFieldsLeftEmptyAreSentEmpty() {
        OrderNewRepository repository = new OrderNewRepository();
        StandIn.Answer<CreateOrderBean> created = new StandIn.Answer<>();
        // Only an order id has to come back; empty strings and nulls must not make the create
        // fail.
        repository.createOrder(1, "B1", "", "", "", "", "", "2", null, null, "1", null, null, created);
        int id = created.await().data.getOrderId();
        StandIn.Answer<CreateOrderBean> saved = new StandIn.Answer<>();
        // Every field except the id and bill number is null, and the same id must come back from
        // the save.
        repository.saveOrder(id, "B1", null, null, null, null, null, null, null, null, null, null, null, null, saved);
        assertEquals(id, saved.await().data.getOrderId());
    }
}
