/*
 * Saves two order drafts through PlaceOrderNewActivity, opens the draft list from the first home
 * grid cell, reopens one draft to check that its bill number, remark and order type come back, and
 * deletes the other by long press: a cancel keeps the row and a confirm removes it with a toast.
 * The screen helpers are statically imported from Screens and HomeScreens, and each test starts
 * with a newly registered, logged-in user.
 */
package cn.evmerix.tongGuangYi.ui.draft;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.ui.order.placeOrder.PlaceOrderNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static cn.evmerix.tongGuangYi.ui.order.placeOrder.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DraftListActivityTest {

    @Before
    public void setUp() {
        StandIn.server();
        StandIn.login(StandIn.newMobile(), "secret123");
    }

    @Test
    public void draftsAreListedReopenedAndDeleted() {
        // The importExportType 1 draft is the one reopened below, where its type must read 进口报关;
        // the second draft has an empty remark.
        saveDraft(1, "OOLU1111111", "周五前报关");
        saveDraft(0, "OOLU2222222", "");

        Activity home = home();
        // Cell 0 of the home grid is expected to open the draft list, which the typed next call
        // below checks.
        tapGridItem(home, 0);
        DraftListActivity drafts = next(home);
        final RecyclerView list = (RecyclerView) drafts.findViewById(R.id.recyclerView);
        tapRow(list, "OOLU1111111");
        PlaceOrderNewActivity reopened = next(drafts);
        assertEquals("OOLU1111111", text(reopened, R.id.etBillNo));
        assertEquals("周五前报关", text(reopened.findViewById(R.id.remarkView), R.id.content));
        assertEquals("进口报关", text(reopened, R.id.tvOrderType));

        // Waits for the second row because the list may still be loading after the reopened screen
        // returns.
        StandIn.await(() -> row(list, "OOLU2222222") != null);
        row(list, "OOLU2222222").performLongClick();
        // The negative button must leave the row in place; only the later positive button deletes
        // it.
        tapDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertNotNull(row(list, "OOLU2222222"));
        row(list, "OOLU2222222").performLongClick();
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        StandIn.await(() -> row(list, "OOLU2222222") == null);
        assertTrue(toasted("删除成功"));
        assertNotNull(row(list, "OOLU1111111"));
    }

    /**
     * The remark field is a TextView inside remarkView, so it is typed through that view; tapping
     * the header's right button saves, and the wait ends once the screen finishes.
     */
    private static void saveDraft(int importExportType, String billNo, String remark) {
        Activity order = Robolectric.buildActivity(PlaceOrderNewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PlaceOrderNewActivity.class).putExtra("importExportType", importExportType)).setup().get();
        type(order, R.id.etBillNo, billNo);
        type(order.findViewById(R.id.remarkView), R.id.content, remark);
        tapHeadRight(order);
        StandIn.await(order::isFinishing);
    }

    /**
     * An Activity is read through its decor view, and any other object is cast to View, so passing
     * anything else throws ClassCastException.
     */
    private static String text(Object from, int id) {
        android.view.View root = from instanceof Activity ? ((Activity) from).getWindow().getDecorView() : (android.view.View) from;
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
