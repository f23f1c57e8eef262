package cn.evmerix.tongGuangYi.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.evmerix.base.adapter.RecyclerLoadMoreBaseAdapter;
import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.start.Boot;

import com.google.zxing.client.android.CaptureActivity2;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the home-area tests do as a person would: open the app, tap cells, scan, read the screen. */
public final class HomeScreens {

    /** Opens the app from the launcher and waits for the home tab's fee cards. */
    public static Activity home() {
        final Activity main = Boot.launch();
        // The fee card holding text is the sign the home tab has loaded.
        StandIn.await(() -> ((TextView) main.findViewById(R.id.tvImportNew)).length() > 0);
        return main;
    }

    /** Taps the home grid cell with this label. */
    public static void tapCell(Activity main, String label) {
        GridView grid = main.findViewById(R.id.grid_view);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each cell is built from the adapter instead of read from laid-out children, so it is
            // found before any layout; the position doubles as the item id.
            View cell = grid.getAdapter().getView(i, null, grid);
            if (label.equals(((TextView) cell.findViewById(R.id.tvItem)).getText().toString())) {
                grid.performItemClick(cell, i, i);
                return;
            }
        }
        throw new AssertionError("no cell " + label);
    }

    /** Answers the scan screen the host opened with this code in front of the camera. */
    public static void scan(Activity host, String code) {
        // The host must already have started an activity for result; the request is consumed here.
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        // Set before the capture screen is built, so the screen created next sees this code.
        CaptureActivity2.scanResult = code;
        Activity camera = Robolectric.buildActivity(CaptureActivity2.class, asked.intent).setup().get();
        // The capture screen's result is delivered back to the host by hand.
        shadowOf(host).receiveResult(asked.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        idle();
    }

    public static void allowCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** Rows of data in a list (without the footer a finished list shows). */
    public static int entries(RecyclerView list) {
        // Counts only the adapter's entities, so a load-more footer is left out; the list must use
        // a RecyclerLoadMoreBaseAdapter.
        return ((RecyclerLoadMoreBaseAdapter<?>) list.getAdapter()).entities.size();
    }

    public static String text(Activity a) {
        return text(a.getWindow().getDecorView());
    }

    public static String text(Dialog d) {
        return text(d.getWindow().getDecorView());
    }

    /** The texts a view shows, in screen order, each followed by a bar; lays it out tall first. */
    public static String text(View root) {
        // 20000 px tall, so a long list lays out all its rows rather than one screen's worth.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        // The leading bar encloses every text in bars, "|a|b|", so shows() matches whole texts:
        // "|1|" is not found inside "|10|".
        StringBuilder sb = new StringBuilder("|");
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        // EditTexts are skipped, so typed input never counts as shown text.
        if (v instanceof TextView && !(v instanceof EditText) && ((TextView) v).length() > 0) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    public static void shows(String text, String... values) {
        for (String v : values) assertTrue(v + " not in " + text, text.contains("|" + v + "|"));
    }

    /** Taps the first view showing this text. */
    public static boolean tapText(View v, String label) {
        // Returns what performClick returns, so a matching view with no listener yields false and
        // the search goes on.
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (tapText(((ViewGroup) v).getChildAt(i), label)) return true;
            }
        }
        return false;
    }

    /** Waits until a toast with this text has been shown (other toasts, e.g. an SDK's, may come between). */
    public static void toasted(String text) {
        // Passes once any shown toast matches, not only the latest.
        StandIn.await(() -> ShadowToast.showedToast(text));
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
