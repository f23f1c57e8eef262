package cn.evmerix.standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in money service (part of StandInServer): bank cards, the four balances, recharge,
 * withdraw, income to balance, payment records and their cancel, and order payment. A balance
 * payment really moves the balance. WeChat, Alipay, web (quick-pay) and card-binding payments go
 * through an outside billing service the stand-in does not have: they answer with an unpaid
 * record, and only a test's own call to markPaid completes one.
 *
 * Balances (BalanceBean): frozenBalance 账户余额 (spendable), balance 收益 (income),
 * depositBalance 保证金, rebateBalance 赠送. Record feeType: 0-2 order fees, 3 余额充值,
 * 4 保证金充值, 5 绑卡, 6 收益提现, 7 保证金提现, 8 收益转余额, 9 收益结算.
 */
public class BankHandler {

    /** A money record; the public fields are the app's PayDetailBean keys. */
    public static class Record {
        public long id;
        public String payOrderId;
        public String goodsName;
        public String userName;
        public String sendDate;
        public double amount;
        public int isIncome;
        public int status;
        public int payMode;
        public int feeType;
        transient UserHandler.User owner;
        transient int orderId;
        transient Card card;
        transient double bonus;
    }

    /** A bank card; the public fields are the app's BankCardAccountBean keys. */
    public static class Card {
        public long id;
        public String bankName;
        public String displayStr;
        public String fullNo;
        public int cardType;
        transient boolean bound;
        transient UserHandler.User owner;
    }

    /** The four balances of one user. */
    public static class Fund {
        public double frozenBalance;
        public double balance;
        public double depositBalance;
        public double rebateBalance;
    }

    private final StandInServer s;
    private final Map<UserHandler.User, Fund> funds = new HashMap<>();
    final List<Record> records = new ArrayList<>();
    private final List<Card> cards = new ArrayList<>();

    BankHandler(StandInServer s) {
        this.s = s;
        s.route("app/fund/bankCardList", true, r -> {
            List<Card> mine = new ArrayList<>();
            for (Card c : cards) if (c.owner == r.user && c.bound) mine.add(c);
            return StandInServer.page(mine, r.num("page", 1), 20);
        });
        s.route("app/fund/loadFundInfo", true, r -> StandInServer.ok(balance(r.user, null)));
        s.route("app/fund/payDetail", true, r -> {
            int kind = r.num("feeTypeList", 0);
            List<Record> list = new ArrayList<>();
            for (Record rec : records) {
                if (rec.owner == r.user && (kind == 0 || kind == category(rec.feeType))) list.add(0, rec);
            }
            return StandInServer.page(list, r.num("page", 1), r.num("limit", 20));
        });
        s.route("app/fund/balanceWithdraw", true, r -> {
            checkPassword(r.user, r.str("withDrawPassWord"));
            Card card = card(r.user, r.s("bankCardId"));
            double amount = r.dbl("balanceSum");
            Fund f = fund(r.user);
            if (amount < 100) throw new StandInServer.Fail("提现金额不能少于100元");
            if (amount > f.balance) throw new StandInServer.Fail("可提现收益不足");
            f.balance -= amount;
            Record rec = record(r.user, 6, "收益提现", amount, -1, 10, 0);
            rec.card = card;
            return StandInServer.ok("提现申请已提交", balance(r.user, rec));
        });
        s.route("app/fund/depositWithdraw", true, r -> {
            checkPassword(r.user, r.str("withDrawPassWord"));
            Card card = card(r.user, r.s("bankCardId"));
            Fund f = fund(r.user);
            if (f.depositBalance <= 0) throw new StandInServer.Fail("保证金余额为0");
            Record rec = record(r.user, 7, "保证金提现", f.depositBalance, -1, 10, 0);
            rec.card = card;
            f.depositBalance = 0;
            return StandInServer.ok("提现申请已提交", balance(r.user, rec));
        });
        s.route("app/fund/income2Balance", true, r -> {
            checkPassword(r.user, r.str("withDrawPassWord"));
            double amount = r.dbl("balanceSum");
            Fund f = fund(r.user);
            if (amount <= 0) throw new StandInServer.Fail("请输入转入金额");
            if (amount > f.balance) throw new StandInServer.Fail("收益余额不足");
            f.balance -= amount;
            f.frozenBalance += amount;
            Record rec = record(r.user, 8, "收益转到余额", amount, 0, 1, 0);
            return StandInServer.ok("转入成功", balance(r.user, rec));
        });
        s.route("app/fund/cancelBalanceWithdraw", true, r -> {
            Record rec = mine(r.user, r.lng("payOrderId"));
            if (rec.status != 10 || (rec.feeType != 6 && rec.feeType != 7)) throw new StandInServer.Fail("该记录不能取消");
            Fund f = fund(r.user);
            if (rec.feeType == 6) f.balance += rec.amount;
            else f.depositBalance += rec.amount;
            rec.status = 12;
            return StandInServer.ok("已取消提现", balance(r.user, rec));
        });
        s.route("app/fund/cancelPay", true, r -> {
            Record rec = mine(r.user, r.lng("payOrderId"));
            if (rec.status != 0) throw new StandInServer.Fail("该记录不能关闭");
            rec.status = 2;
            if (rec.orderId != 0) s.orders.feesPaying(rec.orderId, false);
            return StandInServer.ok("支付已关闭", balance(r.user, rec));
        });
        s.route("app/fund/chargeBalance", true, r -> {
            int feeType = r.num("feeType", 3);
            if (feeType != 3 && feeType != 4) throw new StandInServer.Fail("充值类型不正确");
            double amount = r.dbl("amount");
            if (amount <= 0) throw new StandInServer.Fail("请输入充值金额");
            if (r.str("safePwd") != null) checkPassword(r.user, r.str("safePwd"));
            Record rec = record(r.user, feeType, feeType == 3 ? "余额充值" : "保证金充值", amount, 1, 0, payMode(r.num("payType", 3)));
            for (JsonObject item : s.table("charge_items")) {
                if (item.get("type").getAsInt() == feeType - 3 && item.get("key").getAsDouble() == amount) {
                    rec.bonus = leadingNumber(StandInServer.str(item, "value"));
                }
            }
            return StandInServer.ok(payOrder(rec));
        });
        s.route("app/fund/rePay", true, r -> {
            Record rec = mine(r.user, r.lng("payOrderId"));
            if (rec.status != 0) throw new StandInServer.Fail("该记录不是待支付状态");
            if (rec.orderId != 0 && s.orders.unpaid(s.orders.find(rec.orderId)) <= 0) throw new StandInServer.Fail("该订单费用已支付");
            int payType = r.num("payType", 3);
            if (payType == 0) {
                if (rec.feeType > 2) throw new StandInServer.Fail("充值不能使用余额支付");
                checkPassword(r.user, r.str("withDrawPassword"));
                payFromBalance(r.user, rec);
                s.orders.feesPaid(rec.orderId);
                Map<String, Object> ok = StandInServer.ok("余额支付成功", payOrder(rec));
                return ok;
            }
            rec.payMode = payMode(payType);
            return StandInServer.ok(payOrder(rec));
        });
        s.route("app/fund/checkPayStatus", true, r -> StandInServer.ok(mine(r.user, r.lng("payOrderId"))));
        s.route("app/fund/bindCard", true, this::bindCard);
        s.route("app/fund/minBalance", true, r -> {
            List<JsonObject> items = chargeItems(r.num("type", 0));
            return StandInServer.list(items.isEmpty() ? items : items.subList(0, 1));
        });
        s.route("app/fund/chargeItems", true, r -> StandInServer.page(chargeItems(r.num("type", 0)), r.num("page", 1), r.num("limit", 10)));
        s.route("pay/", false, r -> new StandInServer.Raw(200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>支付</title></head><body>"
                + "<p>支付单 " + r.path.substring(4) + "：在线支付服务未接入，未完成支付。</p>"
                + "<button onclick=\"window.myObj.fun1FromAndroid('done')\">返回商户</button></body></html>").getBytes(StandardCharsets.UTF_8)));
    }

    // ---- for tests and the back office (no app request can do these) ----

    /** Completes an unpaid record as the billing service would after a real payment. */
    public void markPaid(long recordId) {
        synchronized (s) {
            Record rec = byId(recordId);
            if (rec == null || rec.status != 0) throw new IllegalStateException("no unpaid record " + recordId);
            rec.status = 1;
            Fund f = fund(rec.owner);
            if (rec.feeType == 3) {
                f.frozenBalance += rec.amount;
                f.rebateBalance += rec.bonus;
            } else if (rec.feeType == 4) {
                f.depositBalance += rec.amount;
            } else if (rec.feeType == 5) {
                rec.card.bound = true;
            } else {
                s.orders.feesPaid(rec.orderId);
            }
        }
    }

    /** Back office: settles income to a user's 收益. */
    public void settleIncome(UserHandler.User u, double amount) {
        synchronized (s) {
            fund(u).balance += amount;
            record(u, 9, "收益结算", amount, 1, 20, 0);
        }
    }

    public Fund fund(UserHandler.User u) {
        synchronized (s) {
            Fund f = funds.get(u);
            if (f == null) funds.put(u, f = new Fund());
            return f;
        }
    }

    // ---- order payment (OrderHandler) ----

    Map<String, Object> payOrder(UserHandler.User u, int orderId, float amount, String orderCode, int providerAlias, String password) {
        if (providerAlias == 0) {
            checkPassword(u, password);
            if (fund(u).frozenBalance + 1e-9 < amount) throw new StandInServer.Fail("账户余额不足");
        }
        Record rec = record(u, 2, "订单缴费 " + orderCode, amount, -1, 0, providerAlias);
        rec.orderId = orderId;
        if (providerAlias == 0) {
            payFromBalance(u, rec);
            s.orders.feesPaid(orderId);
            return StandInServer.ok("余额支付成功", payOrder(rec));
        }
        s.orders.feesPaying(orderId, true);
        return StandInServer.ok(payOrder(rec));
    }

    // ----

    private void payFromBalance(UserHandler.User u, Record rec) {
        Fund f = fund(u);
        if (f.frozenBalance + 1e-9 < rec.amount) {
            throw new StandInServer.Fail("账户余额不足");
        }
        f.frozenBalance -= rec.amount;
        rec.status = 1;
        rec.payMode = 0;
    }

    private Object bindCard(StandInServer.Req r) {
        checkPassword(r.user, r.str("pwd"));
        String no = r.s("bankCardNo").replace(" ", "");
        if (!no.matches("\\d{12,19}")) throw new StandInServer.Fail("银行卡号不正确");
        if (!r.s("mobileNo").matches("^1[3-9]\\d{9}$")) throw new StandInServer.Fail("手机号格式不正确");
        if (r.s("userName").isEmpty() || r.s("idCardNo").isEmpty()) throw new StandInServer.Fail("请填写持卡人姓名和证件号");
        if (r.s("bankName").isEmpty()) throw new StandInServer.Fail("请选择银行");
        Card c = new Card();
        c.id = cards.size() + 1;
        c.owner = r.user;
        c.bankName = r.s("bankName");
        c.fullNo = no;
        c.displayStr = c.bankName + " " + no.substring(0, 4) + "****" + no.substring(no.length() - 4);
        c.cardType = "2".equals(r.s("type")) ? 2 : 1;
        cards.add(c);
        Record rec = record(r.user, 5, "绑定银行卡", 0.01, -1, 0, 3);
        rec.card = c;
        return StandInServer.ok(payOrder(rec));
    }

    private Map<String, Object> payOrder(Record rec) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("code", 1);
        p.put("payId", rec.id);
        p.put("payOrderId", rec.id);
        if (rec.status == 0) {
            // Alipay (payMode 2) gets only the code and ids here, with no signed order string,
            // which the Alipay app SDK needs before it can open a payment.
            if (rec.payMode == 3 || rec.payMode == 4) p.put("url", s.url() + "pay/" + rec.id);
            if (rec.payMode == 1) {
                // The prepayid is this record's own order number, and no sign or partnerid comes
                // back; WeChat app payment needs a prepay id issued by WeChat's unified-order API
                // plus a signed request, and nothing here makes either.
                p.put("prepayid", rec.payOrderId);
                p.put("noncestr", Long.toHexString(rec.id * 7919));
                p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            }
        }
        return p;
    }

    private Record record(UserHandler.User u, int feeType, String goodsName, double amount, int isIncome, int status, int payMode) {
        Record rec = new Record();
        rec.id = records.size() + 1;
        rec.owner = u;
        rec.feeType = feeType;
        rec.goodsName = goodsName;
        rec.amount = Math.round(amount * 100) / 100.0;
        rec.isIncome = isIncome;
        rec.status = status;
        rec.payMode = payMode;
        rec.userName = u.realName;
        Date now = new Date();
        rec.sendDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(now);
        rec.payOrderId = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(now) + String.format(Locale.US, "%06d", rec.id);
        records.add(rec);
        return rec;
    }

    private Map<String, Object> balance(UserHandler.User u, Record rec) {
        Fund f = fund(u);
        Map<String, Object> b = new LinkedHashMap<>();
        if (rec != null) b.put("payOrderId", rec.id);
        b.put("balance", f.balance);
        b.put("frozenBalance", f.frozenBalance);
        b.put("depositBalance", f.depositBalance);
        b.put("rebateBalance", f.rebateBalance);
        return b;
    }

    private Record byId(long id) {
        for (Record rec : records) if (rec.id == id) return rec;
        return null;
    }

    private Record mine(UserHandler.User u, long id) {
        Record rec = byId(id);
        if (rec == null || rec.owner != u) throw new StandInServer.Fail("记录不存在");
        return rec;
    }

    private Card card(UserHandler.User u, String id) {
        for (Card c : cards) if (c.owner == u && c.bound && String.valueOf(c.id).equals(id)) return c;
        throw new StandInServer.Fail("请选择银行卡");
    }

    private void checkPassword(UserHandler.User u, String pw) {
        if (pw == null || !pw.equals(u.password)) throw new StandInServer.Fail("密码错误");
    }

    private List<JsonObject> chargeItems(int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : s.table("charge_items")) if (item.get("type").getAsInt() == type) out.add(item);
        return out;
    }

    /** 1 支付，2 充值，3 提现，4 收入 */
    private static int category(int feeType) {
        if (feeType <= 2 || feeType == 5) return 1;
        if (feeType <= 4) return 2;
        if (feeType <= 7) return 3;
        return 4;
    }

    /** payType/providerAlias → payMode: 0 余额，1 微信，2 支付宝，3 快捷支付 */
    private static int payMode(int payType) {
        return payType >= 0 && payType <= 3 ? payType : 3;
    }

    private static double leadingNumber(String s) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+(\\.\\d+)?").matcher(s);
        return m.find() ? Double.parseDouble(m.group()) : 0;
    }
}
