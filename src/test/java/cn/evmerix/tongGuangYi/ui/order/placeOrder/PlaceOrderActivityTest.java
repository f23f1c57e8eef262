/*
 * Drives the legacy import-order form end to end under Robolectric, against the StandIn server and
 * a freshly logged-in account. It first creates a draft order, then starts MainActivity and runs
 * the dock-list and service-list intent services by hand, so the caches the form's dialogs read
 * are filled. The test then opens the 未提交 row from the all-orders tab and fills the bill number, a
 * container, a dock, a provider and an attached bill file. It submits the form and checks both the
 * app's underway list and what the server stored. The tap, type, next and dialog helpers come from
 * the static import of Screens.
 */
package cn.evmerix.tongGuangYi.ui.order.placeOrder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evmerix.data.Constants;
import cn.evmerix.data.data.SpHelper;
import cn.evmerix.data.data.bean.order.CreateOrderBean;
import cn.evmerix.data.data.bean.order.ItemsBean;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.data.data.provider.user.AccountRepository;
import cn.evmerix.standin.OrderHandler;
import cn.evmerix.standin.StandInServer;
import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.server.DockListIntentService;
import cn.evmerix.tongGuangYi.server.ServiceListIntentService;
import cn.evmerix.tongGuangYi.ui.MainActivity;
import cn.evmerix.tongGuangYi.ui.order.Orders;
import cn.evmerix.tongGuangYi.ui.order.orderlist.AllOrderFragment;
import cn.evmerix.tongGuangYi.ui.order.orderlist.OrderFragment;
import cn.evmerix.tongGuangYi.ui.order.placeOrder.fragment.containers.ContainersListActivity;

import droidninja.filepicker.FilePickerBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static cn.evmerix.tongGuangYi.ui.order.placeOrder.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaceOrderActivityTest {
    /**
     * Assigned anew in each setUp; the final assertion reads its orders table to see what the form
     * actually sent.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.login(StandIn.newMobile(), "secret123");
    }

    // 订单 → 全部 → 未提交的进口订单：打开进口下单（旧表单），填好提交，服务器存下所填内容
    @Test
    public void legacyImportOrderIsPlacedFromAnUnsubmittedRow() throws IOException {
        // The draft made here is what shows as the 未提交 row. Its 1 matches the import/export type
        // asserted at the end, and await blocks until the repository's callback answers.
        StandIn.Answer<CreateOrderBean> draft = new StandIn.Answer<>();
        new OrderRepository().createOrder("", 1, "", draft);
        draft.await();
        // the app's start fills the dock cache the form reads
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric only records started services, so every intent MainActivity started is
        // drained and the last DockListIntentService one is kept; if none was started, dockService
        // stays null.
        Intent dockService = null;
        for (Intent i; (i = shadowOf(main).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(DockListIntentService.class.getName())) dockService = i;
        }
        // The service's work lands asynchronously, so the test waits on the cache rather than on
        // startCommand returning.
        Robolectric.buildIntentService(DockListIntentService.class, dockService).create().startCommand(0, 1);
        StandIn.await(() -> !AccountRepository.getDockData().isEmpty());
        // a wharf's service list is kept under its own key, so the dock cache stays docks
        String docks = AccountRepository.getDockData();
        ServiceListIntentService.start(main, 1);
        Intent serviceList = shadowOf(main).getNextStartedService();
        assertEquals(ServiceListIntentService.class.getName(), serviceList.getComponent().getClassName());
        Robolectric.buildIntentService(ServiceListIntentService.class, serviceList).create().startCommand(0, 2);
        StandIn.await(() -> !SpHelper.getString(Constants.SP.SERVICE_LIST).isEmpty());
        // Equal dock data after the service-list run shows the list went to
        // Constants.SP.SERVICE_LIST and did not overwrite the docks.
        assertEquals(docks, AccountRepository.getDockData());

        main.findViewById(R.id.tab2).performClick();
        RecyclerView all = Orders.list(Orders.page(Orders.fragment(main, OrderFragment.class), AllOrderFragment.class), R.id.recyclerView, 1);
        tap(row(all, "未提交").findViewById(R.id.container));
        PlaceOrderActivity order = next(main);
        assertEquals("进口下单", ((TextView) order.findViewById(R.id.baseTitleView)).getText().toString());
        type(order, R.id.orderNumber, "EGLV0101010101");

        tap(order.findViewById(R.id.cabinetNumberView));
        ContainersListActivity containers = next(order);
        View row = ((LinearLayout) containers.findViewById(R.id.linearLayoutView)).getChildAt(0);
        type(row, R.id.etCabinetNo, "tghu7654321");
        tap(row.findViewById(R.id.tvStandard));
        tapDialogItem(0);
        tapHeadRight(containers);
        // A lowercase container number is rejected with this toast; the uppercase retry below
        // passes, and its confirm dialog is closed with the negative button.
        assertTrue(toasted("集装箱号格式不正确"));
        type(row, R.id.etCabinetNo, "TGHU7654321");
        tapHeadRight(containers);
        tapDialogButton(DialogInterface.BUTTON_NEGATIVE);
        // Hands the container screen's result back to the order form, since Robolectric does not
        // deliver activity results on its own.
        returnResult(order, containers);

        tap(order.findViewById(R.id.dockView));
        tapDialogItem(0);
        // Kept so the wait below can tell the provider dialog apart from the dock dialog that is
        // still the latest one.
        final AlertDialog dockDialog = dialog();
        tap(order.findViewById(R.id.serviceView));
        // The provider list appears only after the service list loads, so the test waits for a new
        // dialog that has a list view.
        StandIn.await(() -> dialog() != dockDialog && dialog().getListView() != null);
        tapDialogItem(0);

        File bill = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bill.pdf");
        try (FileOutputStream out = new FileOutputStream(bill)) {
            out.write("对账单".getBytes("UTF-8"));
        }
        // Seeding deviceFiles with this one path makes the picker opened below offer just the
        // written bill.
        FilePickerBuilder.deviceFiles.clear();
        FilePickerBuilder.deviceFiles.add(bill.getPath());
        tap(order.findViewById(R.id.billView));
        // Item index 2 opens the file picker, and its result is returned to the form.
        tapDialogItem(2);
        returnResult(order, next(order));
        assertEquals("已选择", right(order, R.id.billView));

        tap(order.findViewById(R.id.submit));
        // The activity finishing is the sign that submission completed.
        StandIn.await(order::isFinishing);
        assertTrue(toasted("提交成功"));
        StandIn.ListAnswer<ItemsBean> running = new StandIn.ListAnswer<>();
        new OrderRepository().getUnderwayOrder(1, 20, running);
        // Page 1 with size 20; the first underway item is taken to be the order just submitted.
        ItemsBean item = running.await().list.get(0);
        assertEquals(1, item.getStatus());
        assertEquals(1, item.getImportExportType());
        OrderHandler.Order placed = server.orders.find(item.getId());
        // Joining five fields into one string makes a failure show all of them at once; the dock
        // and provider are the first entries picked in the dialogs.
        assertEquals("EGLV0101010101/TGHU7654321/洋山深水港四期/沪通报关行/1", placed.bLNo + "/" + placed.containerNo + "/"
                + placed.shippingDock + "/" + placed.providerName + "/" + placed.fileNumber.get("so"));
    }
}
