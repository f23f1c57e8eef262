package cn.evmerix.tongGuangYi.ui.order.placeOrder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.ui.home.HomeFragmentLatestActivity;
import cn.evmerix.view.combinedView.optionView.OptionViewImpl;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the order-placing tests do on screen: follow the intent a screen started, tap list rows
 * and dialog items, read toasts.
 */
public class Screens {

    /** Opens the screen that {@code from} just started (startActivity or ForResult). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(final Activity from) {
        // The screen may be started only after a server answer, so the test waits; peek leaves the
        // intent for the get below.
        StandIn.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        try {
            // The class comes from the intent, so T is unchecked; a caller expecting the wrong
            // type fails on assignment.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the result of {@code child} back to {@code parent}, as the system does on finish. */
    public static void returnResult(Activity parent, Activity child) {
        // Passes the child's own start intent, so the parent matches it to the request it made;
        // idle runs the parent's handling of the result.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Waits for a row showing {@code text} in the list, then taps it. */
    public static void tapRow(final RecyclerView list, final String text) {
        StandIn.await(() -> row(list, text) != null);
        idle();
        row(list, text).performClick(); // laid out just before, so no update is pending
        idle();
    }

    public static View row(RecyclerView list, String text) {
        // Measures and lays out at 1080x1920 so the list's children reflect the latest adapter
        // data; rows beyond that height are not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    public static boolean hasText(View view, String text) {
        // Matches by contains, so a partial text hits, and the first matching row wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    public static void tapHeadRight(Activity activity) {
        tap(activity.findViewById(R.id.baseRightButton));
    }

    /** Taps a view as a user does: after what was pending on screen ran (ButterKnife's debounce). */
    public static void tap(View view) {
        // The idle before lets pending work settle, and the idle after runs what the click posted.
        idle();
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps item {@code index} of the list dialog on top. */
    public static void tapDialogItem(int index) {
        // Acts on the latest alert dialog only; a dialog opened earlier and still showing is not
        // reached.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        idle();
    }

    public static void tapDialogButton(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    public static void type(View view, int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps a home-grid item the way the grid's click does. */
    public static void tapGridItem(Activity home, int position) {
        android.widget.GridView grid = (android.widget.GridView) home.findViewById(R.id.grid_view);
        // Builds a fresh item view (no convertView) and passes the position as the id too.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        idle();
    }

    public static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Whether the screen showed this message (other SDKs toast too). */
    public static boolean toasted(String text) {
        // Idles first so toasts posted to the main looper are shown; showedToast matches any toast
        // shown so far, not only the latest.
        idle();
        return ShadowToast.showedToast(text);
    }

    /** The home tab, as MainActivity shows it. */
    public static FragmentActivity home() {
        // Hosts HomeFragmentLatestActivity in a plain activity; commitNow makes its views exist on
        // return.
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragmentLatestActivity()).commitNow();
        return host;
    }

    public static String right(android.app.Activity activity, int id) {
        return ((OptionViewImpl) activity.findViewById(id)).getRightText();
    }
}
