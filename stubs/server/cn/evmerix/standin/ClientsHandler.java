package cn.evmerix.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in client management (part of StandInServer): the logged-in broker adds persons or
 * companies (the client's phone confirmed by an SMS code), lists them, and sees a client's
 * detail and orders (the orders of the account registered with the client's phone; brokerage
 * 5% of the declaration fee).
 */
public class ClientsHandler {

    /** A client; the public fields are the app's ClientsBean keys. */
    public static class Client {
        public int id;
        public int customerType;
        public String name;
        public long createTime;
        public String brokerage;
        public String sum;
        transient String phone, email, address, coName, note, gender;
        transient UserHandler.User broker;
    }

    private final StandInServer s;
    final List<Client> clients = new ArrayList<>();
    private final Map<String, String> codes = new LinkedHashMap<>();

    ClientsHandler(StandInServer s) {
        this.s = s;
        s.route("app/customer/list", true, r -> {
            List<Client> list = new ArrayList<>();
            for (int i = clients.size() - 1; i >= 0; i--) {
                Client c = clients.get(i);
                if (c.broker == r.user && (c.name.contains(r.s("name")) || (c.coName != null && c.coName.contains(r.s("name"))))) {
                    totals(c);
                    list.add(c);
                }
            }
            return StandInServer.page(list, r.num("page", 1), r.num("limit", 20));
        });
        s.route("app/customer/sendCode", true, r -> {
            String phone = r.s("phone");
            if (!phone.matches("^1[3-9]\\d{9}$")) throw new StandInServer.Fail("手机号格式不正确");
            codes.put(phone, s.newCode(phone));
            return StandInServer.ok("发送成功", null);
        });
        s.route("app/customer/add", true, this::add);
        s.route("app/customer/orders", true, r -> {
            Client c = mine(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (OrderHandler.Order o : orders(c)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("importExportType", o.importExportType);
                row.put("bLNo", o.bLNo);
                row.put("finalTime", (o.finishTime != 0 ? o.finishTime : Long.parseLong(o.submitTime)) / 1000);
                row.put("brokerage", String.format(Locale.US, "%.2f", o.cost * 0.05));
                list.add(row);
            }
            return StandInServer.page(list, r.num("page", 1), r.num("limit", 20));
        });
        s.route("app/customer/detail", true, r -> {
            Client c = mine(r);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("cname", c.coName);
            d.put("name", c.name);
            d.put("mobile", c.phone);
            d.put("email", c.email);
            d.put("address", c.address);
            d.put("note", c.note);
            return StandInServer.ok(d);
        });
    }

    private Object add(StandInServer.Req r) {
        String phone = r.s("phone");
        if (r.s("name").isEmpty()) throw new StandInServer.Fail("请输入客户姓名");
        if (!phone.matches("^1[3-9]\\d{9}$")) throw new StandInServer.Fail("手机号格式不正确");
        boolean company = "2".equals(r.s("type"));
        if (company && r.s("coName").isEmpty()) throw new StandInServer.Fail("请输入公司名称");
        if (r.s("code").isEmpty() || !r.s("code").equals(codes.get(phone))) throw new StandInServer.Fail("验证码错误");
        for (Client c : clients) {
            if (c.broker == r.user && c.phone.equals(phone)) throw new StandInServer.Fail("该客户已存在");
        }
        codes.remove(phone);
        Client c = new Client();
        c.id = 100 + clients.size();
        c.broker = r.user;
        c.customerType = company ? 1 : 0;
        c.name = r.s("name");
        c.phone = phone;
        c.email = r.s("email");
        c.address = r.s("address");
        c.coName = r.s("coName");
        c.note = r.s("note");
        c.gender = r.s("gender");
        c.createTime = System.currentTimeMillis() / 1000;
        totals(c);
        clients.add(c);
        return StandInServer.ok("添加成功", c);
    }

    private Client mine(StandInServer.Req r) {
        for (Client c : clients) if (c.id == r.num("id", -1) && c.broker == r.user) return c;
        throw new StandInServer.Fail("客户不存在");
    }

    private List<OrderHandler.Order> orders(Client c) {
        List<OrderHandler.Order> list = new ArrayList<>();
        for (OrderHandler.Order o : s.orders.orders) {
            if (o.owner.mobile != null && o.owner.mobile.equals(c.phone) && o.status != 0 && !o.deleted) list.add(0, o);
        }
        return list;
    }

    private void totals(Client c) {
        float brokerage = 0;
        List<OrderHandler.Order> list = orders(c);
        for (OrderHandler.Order o : list) brokerage += o.cost * 0.05f;
        c.sum = String.valueOf(list.size());
        c.brokerage = String.format(Locale.US, "%.2f", brokerage);
    }
}
