package cn.evmerix.testsupport;

import android.os.Looper;

import cn.evmerix.data.data.DataInterface;
import cn.evmerix.data.data.bean.user.UserBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.user.UserRepository;
import cn.evmerix.data.http.ApiConfig;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.standin.StandInServer;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared support for Robolectric tests that talk to the stand-in server (stubs/server).
 * <ul>
 * <li>{@code StandIn.server()}: starts the stand-in once per test JVM on a free loopback port,
 * points ApiConfig at it (system property tgy.server), gives the data layer the test's
 * Application (DataInterface.init) and returns the server. Call it in @Before. The server object
 * also offers what only a test may do: {@code users.addUser(...)}, {@code sentCode(phoneOrEmail)},
 * {@code bank.markPaid(recordId)}, {@code bank.settleIncome(...)}, {@code orders.advance(...)}, {@code orders.enter(...)},
 * {@code orders.postFee(...)}.</li>
 * <li>{@code StandIn.newMobile()}: a phone number no other test uses (the server is shared).</li>
 * <li>{@code StandIn.login(mobile, password)}: creates that account if missing and logs in through
 * UserRepository as the login screen does; AccountRepository then holds token and user.</li>
 * <li>{@code StandIn.await(condition)}: idles the main looper (where Retrofit calls back) until
 * the condition holds; fails after 10 s.</li>
 * <li>{@code new StandIn.Answer<T>()} / {@code new StandIn.ListAnswer<T>()}: callbacks that record
 * data/list, error and completion; {@code await()} waits for onComplete and returns itself.</li>
 * </ul>
 */
public class StandIn {

    /**
     * Static, so one server serves every test in the JVM and its data persists between tests; that
     * is why newMobile exists.
     */
    private static StandInServer server;
    private static int mobiles;

    public static synchronized StandInServer server() {
        // Starts the server and sets the URL property only once. DataInterface.init runs on every
        // call because each Robolectric test has its own Application.
        if (server == null) {
            try {
                server = StandInServer.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(ApiConfig.SERVER_PROPERTY, server.url());
        }
        DataInterface.init(RuntimeEnvironment.getApplication());
        return server;
    }

    public static synchronized String newMobile() {
        // "139" plus an eight-digit counter, so the first call gives 13900000001.
        return String.format("139%08d", ++mobiles);
    }

    public static UserBean login(String mobile, String password) {
        // server() runs first so the static field is set before server.users is used. An existing
        // account is reused, with its stored password.
        if (server().users.find(mobile) == null) server.users.addUser(mobile, password, "测试用户");
        Answer<UserBean> a = new Answer<>();
        new UserRepository().login(mobile, password, a);
        // Fails the test with the server's message when login returns no user.
        if (a.await().data == null) throw new AssertionError("login failed: " + a.error());
        return a.data;
    }

    public static void await(BooleanSupplier done) {
        // The deadline is checked only while the condition is false, so an answer that is already
        // there returns at once. Each pass idles the main looper and sleeps 5 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer from the stand-in server");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static class Answer<T> extends DataCallBack<T> {
        public T data;
        public String info;
        public ApiErrorBean error;
        public boolean complete;

        @Override
        public void onSuccess(T data) {
            this.data = data;
        }

        /**
         * Records only the message; data comes from the one-argument overload.
         */
        @Override
        public void onSuccess(T data, String info) {
            this.info = info;
        }

        @Override
        public void onError(ApiErrorBean error) {
            this.error = error;
        }

        @Override
        public void onComplete() {
            complete = true;
        }

        public Answer<T> await() {
            StandIn.await(() -> complete);
            return this;
        }

        /**
         * Null when no error was reported, otherwise the server's message text.
         */
        public String error() {
            return error == null ? null : error.getInfo();
        }
    }

    public static class ListAnswer<T> extends DataListCallBack<T> {
        public List<T> list;
        public boolean hasNext;
        public ApiErrorBean error;
        public boolean complete;

        @Override
        public void onSuccess(List<T> list, boolean hasNext) {
            this.list = list;
            this.hasNext = hasNext;
        }

        @Override
        public void onError(ApiErrorBean error) {
            this.error = error;
        }

        @Override
        public void onComplete() {
            complete = true;
        }

        public ListAnswer<T> await() {
            StandIn.await(() -> complete);
            return this;
        }
    }
}
