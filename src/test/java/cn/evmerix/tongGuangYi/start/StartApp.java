package cn.evmerix.tongGuangYi.start;

import android.app.Activity;
import android.widget.TextView;

import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): {@code mvn -q test -Dtest=StartApp}. Robolectric creates
 * MyApplication, the stand-in server runs on loopback, the launcher opens, and the first screen's
 * texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // The server is started before launch, so it is up when the app's first screen loads.
        System.out.println("stand-in server: " + StandIn.server().url());
        final Activity first = Boot.launch();
        // Waits until the home fee card holds text, so the printout shows loaded data rather than
        // the bare layout.
        StandIn.await(() -> ((TextView) first.findViewById(R.id.tvImportNew)).getText().length() > 0);
        System.out.println("== " + first.getClass().getName() + " shows:");
        for (String text : Boot.texts(first.getWindow().getDecorView())) {
            // Newlines are flattened so each text prints on one line.
            System.out.println("  " + text.replace('\n', ' '));
        }
    }
}
