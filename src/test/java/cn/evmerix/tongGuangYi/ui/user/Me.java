package cn.evmerix.tongGuangYi.ui.user;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.start.Boot;
import cn.evmerix.view.combinedView.optionView.OptionViewImpl;
import cn.evmerix.view.passwordInputView.PasswordInputView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the account tests do on screen: open the 我的 tab, type, tap, read rows and toasts. */
final class Me {

    /** Starts the app and selects the 我的 tab; returns the main screen. */
    static FragmentActivity openMeTab() {
        FragmentActivity main = (FragmentActivity) Boot.launch();
        tap(main.findViewById(R.id.tab3));
        return main;
    }

    /** The view of the main screen's page of this type. */
    static View page(FragmentActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The first fragment of the type is used. An AssertionError follows if none is
            // attached.
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Taps and lets the main looper run (ButterKnife's debouncing re-enables clicks there). */
    static void tap(View v) {
        // performClick runs the listener even on a disabled view, so this assertion stops a test
        // from making a tap a user couldn't make.
        assertTrue("disabled: " + v, v.isEnabled());
        v.performClick();
        idle();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T next() {
        return (T) Boot.next();
    }

    static void type(Activity a, int id, String text) {
        View v = a.findViewById(id);
        // PasswordInputView wraps its EditText, so the text goes into the inner field.
        EditText e = v instanceof PasswordInputView ? ((PasswordInputView) v).getPasswordInputView() : (EditText) v;
        e.setText(text);
    }

    static String right(Activity a, int id) {
        return ((OptionViewImpl) a.findViewById(id)).getRightText();
    }

    /** Waits until this toast shows, then forgets the toasts so far. */
    static void toast(String text) {
        // Resetting after each match stops an earlier toast from satisfying a later wait for the
        // same text, such as 验证码已发送 twice in a row.
        StandIn.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** Taps the option with this text in the dialog on top. */
    static void option(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // The match is a case-insensitive substring search. The first match is tapped, and get(0)
        // throws if nothing matched.
        d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        tap(found.get(0));
    }

    /** Hands the child's result back to the parent, as the system does when the child finishes. */
    static void returnResult(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        // The child's own starting intent is passed so the parent can match the result to its
        // request.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    static void idle() {
        // This runs only tasks that are due now; delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
