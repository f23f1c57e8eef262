package cn.evmerix.data;

import cn.evmerix.data.data.bean.user.UserBean;
import cn.evmerix.data.data.provider.user.AccountRepository;
import cn.evmerix.data.data.provider.user.UserRepository;
import cn.evmerix.standin.StandInServer;
import cn.evmerix.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserDataTest {

    private StandInServer server;
    private final UserRepository repository = new UserRepository();

    @Before
    public void setUp() {
        server = StandIn.server();
    }

    @Test
    public void loginChecksThePasswordAndKeepsTheUser() {
        String mobile = StandIn.newMobile();
        server.users.addUser(mobile, "secret123", "张三");

        StandIn.Answer<UserBean> wrong = new StandIn.Answer<>();
        repository.login(mobile, "secret124", wrong);
        assertEquals("账号或密码错误", wrong.await().error());
        assertFalse(AccountRepository.isLogin());

        StandIn.Answer<UserBean> right = new StandIn.Answer<>();
        repository.login(mobile, "secret123", right);
        assertNull(right.await().error);
        assertTrue(AccountRepository.isLogin());
        assertEquals("张三", AccountRepository.getUser().realName);
        assertEquals(1, AccountRepository.getUser().fundEnable);

        // the token is sent with the next request
        StandIn.Answer<UserBean> info = new StandIn.Answer<>();
        repository.getUserInfo(info);
        assertEquals(mobile, info.await().data.account);
    }

    @Test
    public void logoutEndsTheLoggedInState() {
        StandIn.login(StandIn.newMobile(), "secret123");
        assertTrue(AccountRepository.isLogin());

        StandIn.Answer<String> out = new StandIn.Answer<>();
        repository.logout(out);
        assertNull(out.await().error);
        assertFalse(AccountRepository.isLogin());
        assertNull(AccountRepository.getUser());
    }

    @Test
    public void registerNeedsTheCodeSentToThePhone() {
        String mobile = StandIn.newMobile();
        repository.sendRegisterPhoneCode(mobile, new StandIn.Answer<String>());
        StandIn.await(() -> server.sentCode(mobile) != null);

        String code = server.sentCode(mobile);
        StandIn.Answer<UserBean> bad = new StandIn.Answer<>();
        repository.register(mobile, "李四", "secret123", "secret123", code.equals("123456") ? "654321" : "123456", "1", bad);
        assertEquals("验证码错误", bad.await().error());

        StandIn.Answer<UserBean> good = new StandIn.Answer<>();
        repository.register(mobile, "李四", "secret123", "secret123", code, "1", good);
        assertNull(good.await().error);
        assertEquals("李四", server.users.find(mobile).realName);
    }
}
