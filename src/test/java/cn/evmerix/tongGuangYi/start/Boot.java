package cn.evmerix.tongGuangYi.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as the phone's launcher does, follows the screens it opens and reads what they show. */
public final class Boot {
    /**
     * Every controller open() builds, kept so closeAll can tear it down; being static, it outlives
     * a test until closeAll clears it.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Opens the manifest's launcher activity and follows the screens it hands on to. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest's MAIN/LAUNCHER entry, so this opens the
        // same screen a phone would.
        return follow(open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
    }

    /** While the screen has closed itself, opens the one it started. */
    public static Activity follow(Activity a) {
        Intent next;
        // Only a screen that finished itself is followed, and only while it started another.
        // getNextStartedActivity removes the intent it returns, so a later next() will not see it
        // again.
        while (a.isFinishing() && (next = shadowOf(a).getNextStartedActivity()) != null) {
            a = open(next);
        }
        return a;
    }

    /** Opens the next screen the app started (from an activity or from the application). */
    public static Activity next() {
        // Nothing queued is a test failure, not a null.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) throw new AssertionError("no screen was opened");
        return open(next);
    }

    public static Activity open(Intent intent) {
        try {
            // The intent must name its component explicitly; a class missing from the test
            // classpath becomes an assertion failure.
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent);
            // Registered before setup, so a screen whose setup throws is still closed by closeAll.
            opened.add(controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Destroys the screens opened, so none stays registered with EventBus for the next test. */
    public static void closeAll() {
        for (ActivityController<?> c : opened) {
            try {
                // A screen that already finished and was destroyed throws here; it is skipped so
                // the rest still close.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed
            }
        }
        // Cleared so the next test starts with no screens to close.
        opened.clear();
    }

    /**
     * Taps the grid cell or list row (after laying the list out) that shows this text, where the text
     * is: the nearest clickable view around it takes the tap.
     */
    public static void tap(ViewGroup list, String text) {
        // Without a fixed 1080x1920 layout an adapter-backed list has created no rows, and
        // getChildCount would be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = find(list.getChildAt(i), text);
            // From the matched text, walks up toward the row, stopping at the first view with a
            // click listener.
            if (v == null) continue;
            while (v != list.getChildAt(i) && !v.hasOnClickListeners()) v = (View) v.getParent();
            // A view with a listener, or any match in a plain ViewGroup, takes a direct click.
            // Otherwise the row is an AdapterView item at first visible position plus child index:
            // first visible 3, child 2 gives position 5.
            if (v.hasOnClickListeners() || !(list instanceof AdapterView)) {
                v.performClick();
            } else {
                AdapterView<?> grid = (AdapterView<?>) list;
                int position = grid.getFirstVisiblePosition() + i;
                grid.performItemClick(v, position, grid.getItemIdAtPosition(position));
            }
            return;
        }
        throw new AssertionError("no row shows " + text);
    }

    private static View find(View v, String text) {
        // Hidden or gone subtrees are skipped, and texts match only after trimming.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts a person sees in the window, top to bottom. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Skips views that are hidden themselves or through a parent, and views with no on-screen
        // area. Order is depth-first child order; empty texts are dropped.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (!t.isEmpty()) out.add(t);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
