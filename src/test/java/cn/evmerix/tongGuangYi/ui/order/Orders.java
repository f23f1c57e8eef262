package cn.evmerix.tongGuangYi.ui.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.evmerix.base.adapter.RecyclerLoadMoreBaseAdapter;
import cn.evmerix.data.data.bean.order.CreateOrderBean;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the order-area tests: orders placed as the logged-in user, screens, rows, dialogs. */
public class Orders {

    /** Places and submits an export order (status 1, 待处理) through the app's repository. */
    public static int place(String blNo) {
        // Creating alone is not enough. The submit step is what puts the order in 待处理, the state
        // the tests start from.
        OrderRepository repo = new OrderRepository();
        StandIn.Answer<CreateOrderBean> created = new StandIn.Answer<>();
        repo.createOrder(blNo, 0, "TGHU1234567", created);
        // Blocks until the repository's callback answers. data is read without a check, so a
        // failed create fails here.
        int id = created.await().data.getOrderId();
        StandIn.Answer<CreateOrderBean> submitted = new StandIn.Answer<>();
        repo.submitOrder(id, 0, "TGHU1234567", blNo, 0, "", 0, submitted);
        // A null error means the server accepted the submit.
        assertEquals(null, submitted.await().error());
        return id;
    }

    /** Opens the screen the activity started last, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric only records started intents. The screen is built here from the recorded
        // intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks the target class first, so a wrong screen fails here rather than at a later
        // lookup.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list of a page (fragment) once it has at least {@code rows} rows. */
    public static RecyclerView list(Fragment page, int id, int rows) {
        RecyclerView list = page.getView().findViewById(id);
        // ">=" because the list may already hold more rows than asked for.
        StandIn.await(() -> rows(list) >= rows);
        return list;
    }

    /** Rows a list shows, not counting the load-more footer. */
    public static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> a = list.getAdapter();
        // The load-more adapter's item count includes its footer, so its entities are counted
        // instead.
        return a instanceof RecyclerLoadMoreBaseAdapter ? ((RecyclerLoadMoreBaseAdapter<?>) a).getEntities().size() : a.getItemCount();
    }

    /** The page of the given type inside a fragment's pager. */
    public static <T extends Fragment> T page(Fragment host, Class<T> type) {
        // Up to 20 × 50 ms = 1 s of looper time before giving up.
        for (int i = 0; i < 20; i++) {
            for (Fragment f : host.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
            // the pager adds its pages when it is next laid out
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Looks only at fragments added directly to the activity. Pager pages need page().
     */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Text of a view in the row at the position, after laying the list out. */
    public static String rowText(RecyclerView list, int position, int id) {
        // Robolectric lays nothing out by itself, and without layout the row holders are null.
        // Rows that don't fit in 4000 px still get no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    public static void clickRow(RecyclerView list, int position) {
        // Called only to lay the list out, so the holder at this position exists.
        rowText(list, position, R.id.carryNumberView);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.container).performClick();
    }

    /** Presses a button of the support AlertDialog shown last. */
    public static void press(int which) {
        // The cast fails if the latest dialog is not a support AlertDialog. Framework dialogs need
        // ShadowAlertDialog instead.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(which).performClick();
        // Runs whatever the button's handler posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void confirm() {
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** Waits for the toast, letting the main looper's clock run (some answers come as delayed messages). */
    public static void awaitToast(String text) throws InterruptedException {
        // 10 s of wall time. Each turn advances the looper by 10 ms for delayed messages and
        // sleeps so background threads can answer.
        long end = System.currentTimeMillis() + 10000;
        while (!ShadowToast.showedToast(text)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no toast " + text + ", last " + ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }
}
