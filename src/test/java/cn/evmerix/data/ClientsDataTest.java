package cn.evmerix.data;

import cn.evmerix.data.data.bean.clients.ClientsBean;
import cn.evmerix.data.data.provider.clients.ClientsRepository;
import cn.evmerix.standin.StandInServer;
import cn.evmerix.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ClientsDataTest {

    private StandInServer server;
    private final ClientsRepository clients = new ClientsRepository();

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.login(StandIn.newMobile(), "secret123");
    }

    @Test
    public void clientAddedThenListed() {
        String phone = StandIn.newMobile();
        StandIn.Answer<ClientsBean> sent = new StandIn.Answer<>();
        clients.getVerificationCode(phone, sent);
        sent.await();
        String code = server.sentCode(phone);

        StandIn.Answer<ClientsBean> noCompany = new StandIn.Answer<>();
        clients.addCustomers(phone, "王五", "", "", "", "", code, 2, "1", noCompany);
        assertEquals("请输入公司名称", noCompany.await().error());

        StandIn.Answer<ClientsBean> added = new StandIn.Answer<>();
        clients.addCustomers(phone, "王五", "w@example.com", "上海", "五洲贸易有限公司", "", code, 2, "1", added);
        added.await();

        StandIn.ListAnswer<ClientsBean> list = new StandIn.ListAnswer<>();
        clients.getClientsList(1, 20, "", list);
        ClientsBean c = list.await().list.get(0);
        assertEquals("王五", c.name);
        assertEquals(1, c.customerType);
        assertEquals("0", c.sum);
    }
}
