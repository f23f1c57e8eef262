package cn.evmerix.tongGuangYi.ui.user.card;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.evmerix.data.data.bean.order.PayOrderBean;
import cn.evmerix.data.data.provider.bankcard.BankcardRepository;
import cn.evmerix.standin.StandInServer;
import cn.evmerix.standin.UserHandler;
import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.WebPayActivity;
import cn.evmerix.tongGuangYi.server.UserInfoLoadIntentService;
import cn.evmerix.tongGuangYi.start.Boot;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A logged-in user with a wallet, and what the money tests do on screen. */
final class Wallet {
    /**
     * One password serves as both login and payment password in every test.
     */
    static final String PW = "abc12345";
    final StandInServer server = StandIn.server();
    final String mobile = StandIn.newMobile();
    final UserHandler.User user;
    final BankcardRepository bank = new BankcardRepository();

    /**
     * Each Wallet logs in under a new mobile from StandIn.newMobile(); the tests then expect zero
     * funds at the start.
     */
    Wallet() {
        StandIn.login(mobile, PW);
        user = server.users.find(mobile);
    }

    /** The 我的 tab, after the app has loaded the user info (fundEnable = 1 shows the wallet rows). */
    FragmentActivity meTab() {
        // The service runs once, synchronously, before the main screen is launched.
        Robolectric.buildIntentService(UserInfoLoadIntentService.class, new Intent()).create().handleIntent();
        FragmentActivity main = (FragmentActivity) Boot.launch();
        tap(main, R.id.tab3);
        return main;
    }

    /** 我的 → 我的钱包, once the balances are shown. */
    MyBalanceActivity wallet() {
        tap(meTab(), R.id.balanceView);
        MyBalanceActivity w = next();
        // An empty income figure means the balances have not arrived yet.
        StandIn.await(() -> !text(w, R.id.Balance).isEmpty());
        return w;
    }

    /** 我的钱包 → 明细. */
    payDetailActivity history() {
        tap(wallet(), R.id.baseRightButton);
        return next();
    }

    /** Tops the 账户余额 up by a web payment that the billing service (this test) then completes. */
    void topUp(double amount) {
        StandIn.Answer<PayOrderBean> a = new StandIn.Answer<>();
        bank.chargeBalance(amount, 3, 3, PW, a);
        // topUp marks the payOrderId paid, while boundCard marks the payId.
        server.bank.markPaid(a.await().data.payOrderId);
    }

    /** A card bound as the bind screen does it, its verification payment completed by this test. */
    void boundCard(String bankName, String number) {
        StandIn.Answer<PayOrderBean> a = new StandIn.Answer<>();
        bank.getPayforbindingCard("110101199001011234", "张三", "13800138000", number, "1", bankName, "城东支行", PW, a);
        server.bank.markPaid(a.await().data.payId);
    }

    static void tap(View v) {
        // Refuses to click what a person could not: a hidden or disabled view fails the test.
        assertTrue("not shown or disabled: " + v, v.isShown() && v.isEnabled());
        v.performClick();
        // Runs the main-looper work the click posted, so its effects are visible on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether the window shows all these texts. */
    static boolean shows(Activity a, String... texts) {
        return Boot.texts(a.getWindow().getDecorView()).containsAll(Arrays.asList(texts));
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T next() {
        // Boot.next() is called only once an activity start is pending.
        StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return (T) Boot.next();
    }

    /** Waits for this toast, then forgets the toasts so far. */
    static void toast(String text) {
        try {
            // Only the latest toast is compared, so one replaced in the meantime is missed.
            StandIn.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("no toast " + text + ", last: " + ShadowToast.getTextOfLatestToast());
        }
        // Resetting means a repeat call waits for a new toast. For example, the two 支付失败 in a row
        // each need their own.
        ShadowToast.reset();
    }

    /** The topmost open dialog that has a view with this id. */
    static View dialogWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searched newest first. The list can still hold closed dialogs, hence the isShowing()
        // check.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View root = shown.get(i).getWindow().getDecorView();
            if (shown.get(i).isShowing() && root.findViewById(id) != null) return root;
        }
        throw new AssertionError("no open dialog");
    }

    /** Taps the view showing this text in the dialog on top (a sheet's option, 取消). */
    static void inDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no " + text, !found.isEmpty());
        // findViewsWithText matches any view whose text contains this one, ignoring case; the last
        // match is tapped.
        tap(found.get(found.size() - 1));
    }

    /** Types the password into the open password dialog and confirms. */
    static void password(String pw) {
        View d = dialogWith(R.id.et_confirm_psd);
        ((EditText) d.findViewById(R.id.et_confirm_psd)).setText(pw);
        tap(d.findViewById(R.id.bt_submit));
    }

    /** The user comes back to a screen (it was paused while another one was on top). */
    static void back(Activity a) {
        // Only pause and resume are called: no stop or start, and no activity result is delivered.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The person taps the web payment page's button, whose script calls the app's bridge from the WebView's thread. */
    static void payOnPage(WebPayActivity web) throws Exception {
        WebView view = web.findViewById(R.id.web_view);
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith(StandIn.server().url()));
        Object bridge = shadowOf(view).getJavascriptInterface("myObj");
        Method call = bridge.getClass().getMethod("fun1FromAndroid", String.class);
        call.setAccessible(true);
        Exception[] failed = new Exception[1];
        // A separate thread, like the WebView's script thread. An exception is kept and rethrown
        // below so the test fails.
        Thread js = new Thread(() -> {
            try {
                call.invoke(bridge, "done");
            } catch (Exception e) {
                failed[0] = e;
            }
        });
        js.start();
        // join() also makes the thread's write to failed[0] visible here.
        js.join();
        if (failed[0] != null) throw failed[0];
    }

    /** Presses 确定 of the alert dialog on top. */
    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Handles both platform and support-library alert dialogs.
        tap(d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(Dialog.BUTTON_POSITIVE)
                : ((android.support.v7.app.AlertDialog) d).getButton(Dialog.BUTTON_POSITIVE));
    }
}
