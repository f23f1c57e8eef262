/*
 * Tests registration against the server from StandIn.server(): the code the server records for a
 * new mobile number must be supplied, and a different code is refused with 验证码错误.
 */
package cn.evmerix.data;

import cn.evmerix.data.data.bean.user.UserBean;
import cn.evmerix.data.data.provider.user.UserRepository;
import cn.evmerix.standin.StandInServer;
import cn.evmerix.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class UserDataTest {

    private StandInServer server;
    private final UserRepository repository = new UserRepository();

    @Before
    public void setUp() {
        server = StandIn.server();
    }

    @Test
    public void registerNeedsTheCodeSentToThePhone() {
        String mobile = StandIn.newMobile();
        repository.sendRegisterPhoneCode(mobile, new StandIn.Answer<String>());
        // Sending is asynchronous, so this waits up to 10 s until the server has recorded a code
        // for the number.
        StandIn.await(() -> server.sentCode(mobile) != null);

        String code = server.sentCode(mobile);
        StandIn.Answer<UserBean> bad = new StandIn.Answer<>();
        // Picks a code that surely differs from the real one: 654321 if the real code is 123456,
        // otherwise 123456.
        repository.register(mobile, "李四", "secret123", "secret123", code.equals("123456") ? "654321" : "123456", "1", bad);
        assertEquals("验证码错误", bad.await().error());

        StandIn.Answer<UserBean> good = new StandIn.Answer<>();
        repository.register(mobile, "李四", "secret123", "secret123", code, "1", good);
        assertNull(good.await().error);
        assertEquals("李四", server.users.find(mobile).realName);
    }
}
