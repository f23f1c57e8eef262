/*
 * Robolectric tests of ApiCallBack and ApiListCallBack against the server from StandIn.server().
 * The cases are success with data and message, an expired token, a server-side error message, a
 * call cancelled through UserRepository.onDestroy, a parsed HTTP 404 body, and direct calls with
 * an empty body or a failure. EventBus subscribers on this class collect LogoutEvent and
 * ErrorLoginEven in arrival order, so tests can check which events were posted.
 */
package cn.evmerix.data;

import cn.evmerix.data.data.bean.user.UserBean;
import cn.evmerix.data.data.provider.user.AccountRepository;
import cn.evmerix.data.data.provider.user.UserRepository;
import cn.evmerix.data.event.ErrorLoginEven;
import cn.evmerix.data.event.LogoutEvent;
import cn.evmerix.data.http.ApiBuild;
import cn.evmerix.data.http.apiBean.ApiResponseBean;
import cn.evmerix.data.http.callBack.ApiCallBack;
import cn.evmerix.data.http.callBack.ApiListCallBack;
import cn.evmerix.testsupport.StandIn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ApiCallBack's branches against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ApiCallBackTest {

    /**
     * A Retrofit interface for a path the server does not serve, used to get an HTTP error
     * response through ApiBuild.
     */
    interface Missing {
        @GET("app/no/such/path")
        Call<ApiResponseBean<String>> call();
    }

    private final List<Object> events = new ArrayList<>();
    private final UserRepository repository = new UserRepository();

    @Subscribe
    public void on(LogoutEvent e) {
        events.add(e);
    }

    @Subscribe
    public void on(ErrorLoginEven e) {
        events.add(e);
    }

    /**
     * The server and data layer must be ready before each test; registering lets the two on
     * methods receive events.
     */
    @Before
    public void setUp() {
        StandIn.server();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering stops the default EventBus from delivering into this test instance after
        // it ends.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void successDeliversDataAndMessage() {
        // A fresh number per test, since every test in the JVM shares one server.
        StandIn.login(StandIn.newMobile(), "secret123");
        StandIn.Answer<String> a = new StandIn.Answer<>();
        repository.changePassword("secret123", "secret456", a);
        a.await();
        assertNull(a.error);
        assertEquals("密码修改成功", a.info);
    }

    @Test
    public void expiredTokenLogsOutAndPostsBothEvents() {
        StandIn.login(StandIn.newMobile(), "secret123");
        // Replaces the saved token with one the server rejects; the call is expected to fail with
        // code 101, clear login state and post LogoutEvent before ErrorLoginEven.
        AccountRepository.saveToken("expired-token");

        StandIn.Answer<UserBean> a = new StandIn.Answer<>();
        repository.getUserInfo(a);
        assertEquals(101, a.await().error.getCode());
        assertFalse(AccountRepository.isLogin());
        assertNull(AccountRepository.getUser());
        assertTrue(events.get(0) instanceof LogoutEvent);
        assertTrue(events.get(1) instanceof ErrorLoginEven);
    }

    @Test
    public void serverErrorMessageReachesOnError() {
        StandIn.login(StandIn.newMobile(), "secret123");
        StandIn.Answer<String> a = new StandIn.Answer<>();
        repository.changePassword("wrong-old", "secret456", a);
        assertEquals("原密码错误", a.await().error());
        assertTrue(events.isEmpty());
    }

    @Test
    public void callCancelledWithItsScreenReportsNothing() throws InterruptedException {
        StandIn.login(StandIn.newMobile(), "secret123");
        StandIn.Answer<UserBean> a = new StandIn.Answer<>();
        repository.getUserInfo(a);
        // onDestroy runs right after the request is queued. The sleep lets the reply arrive and
        // idle runs anything posted to the main looper; after that, neither onError nor onComplete
        // may have fired.
        repository.onDestroy();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a.error);
        assertFalse(a.complete);
    }

    @Test
    public void httpErrorBodyIsParsed() {
        StandIn.Answer<String> a = new StandIn.Answer<>();
        ApiBuild.createApi(Missing.class).call().enqueue(new ApiCallBack<>(a));
        a.await();
        assertEquals(404, a.error.getCode());
        assertEquals("接口不存在", a.error());
    }

    @Test
    public void emptyBodyAndMessagelessFailureReachOnError() {
        StandIn.Answer<String> empty = new StandIn.Answer<>();
        // Called on the test thread with a null Call and a 200 response whose body is null; the
        // assertions follow without await, so delivery is expected to be synchronous.
        new ApiCallBack<>(empty).onResponse(null, Response.success(null));
        assertEquals("服务错误", empty.error());
        assertTrue(empty.complete);

        StandIn.ListAnswer<String> emptyList = new StandIn.ListAnswer<>();
        new ApiListCallBack<>(emptyList).onResponse(null, Response.success(null));
        assertTrue(emptyList.error != null && emptyList.complete);

        StandIn.Answer<String> failed = new StandIn.Answer<>();
        // An IOException with no message must still reach onError and onComplete, for the single
        // and the list callback alike.
        new ApiCallBack<String>(failed).onFailure(null, new IOException());
        assertTrue(failed.error != null && failed.complete);
        StandIn.ListAnswer<String> failedList = new StandIn.ListAnswer<>();
        new ApiListCallBack<String>(failedList).onFailure(null, new IOException());
        assertTrue(failedList.error != null && failedList.complete);
    }
}
