package cn.evmerix.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in orders (part of StandInServer): orders per user moved through their states (0 draft,
 * 1-2 待处理, 3-10 进行中, 11 待支付, 13 待评价, 100 完成, -1 关闭), both the old and the new
 * placing flow, files, containers, fees and payment, comments, order messages, and the look-ups
 * the order screens use: customs, docks, service providers, HS codes, declaration elements and
 * declaration status. Back-office steps (advance, postFee, enter) are methods for tests only.
 */
public class OrderHandler {

    /** An order; the public fields are the app's DeclarationDetailBean / ItemsBean keys. */
    public static class Order {
        public int id;
        public String code;
        public String bLNo;
        public String containerNo;
        public int importExportType;
        public int status;
        public int operatorStatus;
        public String oStatusName;
        public String submitTime;
        public float cost;
        public Map<String, Object> containerList;
        public String declareCustoms;
        public String portOfExport;
        public String shippingDock;
        public String providerName;
        public String providerType;
        public String providerAddress;
        public String customerNote;
        public String customsDeclarationCode;
        public String customerAccount;
        public String customerRealName;
        public String customerMobile;
        public Map<String, Integer> fileNumber = new LinkedHashMap<>();
        /** The declaration as the back office enters it, and the operator who takes the order. */
        public String contractNo, transportMethods, oceanVesselName, businessInsName, consignorName, declarationInsName;
        public String cutMode, transactionMode, settlementOfExMode, district, destinationCountry, portOfdestionation;
        public String cargoName, transactionAcurrancy, goodsSumprice, goodsTerms, packing, packages, grosWeight, netWeight, note;
        public String operatorRealName, operatorMobile, operatorHead;
        transient String declareCustomsId, declareCustomsCode, portOfExportId, portOfExportCode;
        transient String shippingDockId, shippingDockCode, providerAliasId, providerAlias, cancelReason, comment;
        transient int grade;
        transient long finishTime;
        transient List<Map<String, Object>> containers = new ArrayList<>();
        transient UserHandler.User owner;
        transient boolean deleted;
        transient final List<Fee> fees = new ArrayList<>();
        transient final List<Map<String, String>> history = new ArrayList<>();
    }

    public static class Fee {
        public String name;
        public float receivableValue;
        public int paymentStatus;
    }

    /** An uploaded file; the public fields are the app's FileNewBean / FileBean keys. */
    public static class OrderFile {
        public int id;
        public int type;
        public String name;
        public String url;
        public long uploadTime;
        public String maker;
        transient byte[] bytes;
        transient Order order;
    }

    private static final String[] OPERATOR = {"待处理", "操作审核", "录入QP", "报送海关", "放行", "查验", "改单", "删单"};
    /** file type → fileNumber key */
    private static final String[] FILE_KEYS = {"", "so", "contract", "invoice", "packings", "other", "entrust", "extractOrder", "declareOreder", "arrivalNotice"};

    private final StandInServer s;
    final List<Order> orders = new ArrayList<>();
    private final List<OrderFile> files = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();

    /** An order message; the public fields are the app's orderMessageBean keys. */
    public static class Message {
        public long createdTime;
        public String title;
        public String content;
        public String orderCode;
        public int orderId;
        transient UserHandler.User owner;
    }

    OrderHandler(StandInServer s) {
        this.s = s;
        // lists
        s.route("app/order/list", true, r -> mine(r, -1, 200));
        s.route("app/order/underway", true, r -> mine(r, 1, 10));
        s.route("app/order/notPaid", true, r -> mine(r, 11, 11));
        s.route("app/order/evaluated", true, r -> mine(r, 13, 13));
        s.route("app/order/notSubmitted", true, r -> mine(r, 0, 0));
        s.route("app/order/search", true, this::search);
        s.route("app/order/types", true, r -> StandInServer.page(s.table("order_fields"), r.num("page", 1), r.num("limit", 20)));
        // placing: the old flow (app/order/) and the new one (app/orderNew/) are served alike
        for (String flow : new String[]{"app/order/", "app/orderNew/"}) {
            s.route(flow + "create", true, r -> {
                Order o = create(r.user, r.num("exportType", 0));
                applyAll(o, r);
                return created(o);
            });
            s.route(flow + "save", true, r -> {
                Order o = draft(r);
                applyAll(o, r);
                return created(o);
            });
            s.route(flow + "submit", true, r -> submit(r));
        }
        s.route("app/order/serviceList", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject sv : s.table("services")) {
                for (JsonElement w : sv.getAsJsonArray("wharfIds")) if (w.getAsString().equals(r.s("wharfId"))) list.add(sv);
            }
            return StandInServer.page(list, r.num("page", 1), r.num("limit", 20));
        });
        s.route("app/basic/searchWharf", false, r -> StandInServer.page(s.table("docks"), r.num("page", 1), r.num("limit", 20)));
        s.route("app/order/upload", true, r -> StandInServer.ok("上传成功", upload(r).url));
        s.route("app/order/fileList", true, r -> StandInServer.page(files(mineOrder(r, "postId"), ""), r.num("page", 1), r.num("limit", 20)));
        s.route("app/order/download", true, r -> {
            Order o = mineOrder(r, "postId");
            for (OrderFile f : files) {
                if (f.order == o && f.id == r.num("type", -1)) {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("url", f.url);
                    return StandInServer.ok(d);
                }
            }
            throw new StandInServer.Fail("文件不存在");
        });
        s.route("app/order/deleteFile", true, r -> {
            Order o = mineOrder(r, "postId");
            files.removeIf(f -> f.order == o && f.type == r.num("type", -1));
            refresh(o);
            return StandInServer.ok("删除成功", null);
        });
        // detail and actions
        s.route("app/order/declaration", true, r -> {
            for (Order o : orders) if (o.owner == r.user && !o.deleted && o.code.equals(r.s("code"))) return StandInServer.ok(o);
            throw new StandInServer.Fail("订单不存在");
        });
        s.route("app/order/draftDetail", true, r -> StandInServer.ok(draftBean(draft(r))));
        s.route("app/order/revoke", true, r -> {
            Order o = mineOrder(r, "orderId");
            if ((o.status != 1 && o.status != 2) || o.operatorStatus != 0) throw new StandInServer.Fail("订单已在处理中，无法撤销");
            setStatus(o, 0, "订单已撤销");
            return StandInServer.ok("订单已撤销，并保存在草稿", null);
        });
        s.route("app/order/cancel", true, r -> {
            Order o = mineOrder(r, "orderId");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("orderId", o.id);
            if (o.status == 0) {
                o.deleted = true;
                return StandInServer.ok("删除成功", d);
            }
            if ((o.status != 1 && o.status != 2) || o.operatorStatus != 0) throw new StandInServer.Fail("订单已在处理中，无法取消");
            o.cancelReason = r.s("remark");
            setStatus(o, -1, "订单已取消");
            d.put("status", o.status);
            return StandInServer.ok("订单已取消", d);
        });
        s.route("app/order/comment", true, r -> {
            Order o = mineOrder(r, "orderId");
            if (o.status != 13) throw new StandInServer.Fail("该订单不能评价");
            int grade = r.num("grade", 0);
            if (grade < 1 || grade > 5) throw new StandInServer.Fail("请选择评分");
            o.grade = grade;
            o.comment = r.s("commentBg") + r.s("commentTc") + r.s("commentDs");
            o.finishTime = System.currentTimeMillis();
            setStatus(o, 100, "订单已完成");
            return StandInServer.ok("评价成功", null);
        });
        s.route("app/order/deleteContainers", true, r -> {
            Order o = mineOrder(r, "orderId");
            List<String> ids = java.util.Arrays.asList(r.s("containers").split(","));
            o.containers.removeIf(c -> ids.contains(String.valueOf(c.get("id"))));
            refresh(o);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("orderId", o.id);
            d.put("containers", o.containerNo);
            return StandInServer.ok("删除成功", d);
        });
        // fees and payment
        s.route("app/order/fees", true, r -> StandInServer.list(mineOrder(r, "orderId").fees));
        s.route("app/order/unpaidFees", true, r -> {
            List<Fee> list = new ArrayList<>();
            for (Fee f : mineOrder(r, "orderId").fees) if (f.paymentStatus != 6) list.add(f);
            return StandInServer.list(list);
        });
        s.route("app/order/pay", true, r -> {
            Order o = mineOrder(r, "orderId");
            float sum = unpaid(o);
            if (sum <= 0) throw new StandInServer.Fail("该订单没有待支付的费用");
            return s.bank.payOrder(r.user, o.id, sum, o.code, r.num("providerAlias", 0), r.str("password"));
        });
        s.route("app/order/checkPay", true, r -> {
            Order o = mineOrder(r, "orderId");
            int code = o.fees.isEmpty() ? 0 : 1;
            for (Fee f : o.fees) {
                if (f.paymentStatus == 4 && code == 1) code = 2;
                if (f.paymentStatus == 0) code = 0;
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("code", code);
            return StandInServer.ok(d);
        });
        s.route("app/message/list", true, r -> {
            List<Message> list = new ArrayList<>();
            for (Message m : messages) if (m.owner == r.user) list.add(0, m);
            return StandInServer.page(list, r.num("page", 1), r.num("limit", 20));
        });
        s.route("app/file/upload", true, r -> StandInServer.ok("上传成功", upload(r)));
        s.route("app/file/list", true, r -> StandInServer.page(files(mineOrder(r, "orderId"), r.s("type")), r.num("page", 1), r.num("rows", 25)));
        s.route("app/file/delete", true, r -> {
            Order o = mineOrder(r, "orderId");
            if (o.status != 0 && o.status != 1 && o.status != 2) throw new StandInServer.Fail("订单已在处理中，不能删除文件");
            if (!files.removeIf(f -> f.order == o && String.valueOf(f.id).equals(r.s("fileId")))) throw new StandInServer.Fail("文件不存在");
            refresh(o);
            return StandInServer.ok("删除成功", null);
        });
        s.route("files/", false, r -> {
            for (OrderFile f : files) {
                if (r.path.equals("files/" + f.id)) return new StandInServer.Raw(200, "application/octet-stream", f.bytes);
            }
            return new StandInServer.Raw(404, "text/plain", new byte[0]);
        });
        // look-ups
        s.route("app/customs/common", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : s.table("customs")) if (c.get("common").getAsBoolean()) list.add(c);
            return StandInServer.page(list, r.num("page", 1), r.num("rows", 20));
        });
        s.route("app/customs/search", false, r -> {
            List<JsonObject> list = "1".equals(r.s("type"))
                    ? area(s.table("customs"), r)
                    : StandInServer.search(s.table("customs"), r.s("search"), "name", "customsCode", "alias");
            return StandInServer.page(list, r.num("page", 1), r.num("rows", 20));
        });
        s.route("app/workflow/list", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject sv : s.table("services")) {
                for (JsonElement c : sv.getAsJsonArray("customsCodes")) if (c.getAsString().equals(r.s("customsCode"))) list.add(sv);
            }
            return StandInServer.page(list, r.num("page", 1), r.num("rows", 20));
        });
        s.route("app/dock/search", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : area(StandInServer.search(s.table("docks"), r.s("search"), "name", "code", "additionalName"), r)) {
                if (r.s("customsCode").isEmpty() || r.s("customsCode").equals(StandInServer.str(d, "customsCode"))) list.add(d);
            }
            return StandInServer.page(list, r.num("page", 1), r.num("rows", 20));
        });
        s.route("app/basic/searchHSCode", false, r -> StandInServer.page(hs(r.s("value")), r.num("page", 1), r.num("limit", 20)));
        s.route("app/basic/searchElements", false, r -> StandInServer.page(hs(r.s("value")), r.num("page", 1), r.num("limit", 20)));
        s.route("app/order/searchStatus", false, r -> {
            String no = r.s("orderId");
            for (Order o : orders) {
                if (no.equals(o.customsDeclarationCode)) {
                    List<Map<String, String>> list = new ArrayList<>(o.history);
                    java.util.Collections.reverse(list);
                    return StandInServer.list(list);
                }
            }
            for (JsonObject d : s.table("declarations")) {
                if (no.equals(StandInServer.str(d, "code"))) return StandInServer.list(s.gson.fromJson(d.get("items"), List.class));
            }
            return StandInServer.list(new ArrayList<>());
        });
    }

    // ---- back office, for tests only ----

    public Order find(int id) {
        synchronized (s) {
            for (Order o : orders) if (o.id == id) return o;
            return null;
        }
    }

    /** Moves an order on; from 报送海关 (operator status 3) it has a declaration number. */
    public void advance(int orderId, int status, int operatorStatus) {
        synchronized (s) {
            Order o = find(orderId);
            o.operatorStatus = operatorStatus;
            if (operatorStatus >= 3 && o.customsDeclarationCode == null) {
                o.customsDeclarationCode = String.format(Locale.US, "22002018%010d", o.id);
            }
            setStatus(o, status, OPERATOR[operatorStatus]);
        }
    }

    /** Enters the declaration: stores the fields given (Order's keys, e.g. contractNo, cargoName, operatorRealName). */
    public void enter(int orderId, Map<String, String> fields) throws ReflectiveOperationException {
        synchronized (s) {
            Order o = find(orderId);
            for (Map.Entry<String, String> e : fields.entrySet()) Order.class.getField(e.getKey()).set(o, e.getValue());
        }
    }

    /** Posts a fee to pay; the order costs its fees and waits for payment (status 11). */
    public void postFee(int orderId, String name, float amount) {
        synchronized (s) {
            Order o = find(orderId);
            Fee f = new Fee();
            f.name = name;
            f.receivableValue = amount;
            o.fees.add(f);
            o.cost = 0;
            for (Fee fee : o.fees) o.cost += fee.receivableValue;
            if (o.status != 11) setStatus(o, 11, "待支付：" + name + " " + amount + "元");
        }
    }

    // ---- for BankHandler ----

    /** What is left to pay of the order's fees. */
    float unpaid(Order o) {
        float sum = 0;
        for (Fee f : o.fees) if (f.paymentStatus != 6) sum += f.receivableValue;
        return sum;
    }

    void feesPaid(int orderId) {
        Order o = find(orderId);
        if (o == null) return;
        for (Fee f : o.fees) f.paymentStatus = 6;
        if (o.status == 11) setStatus(o, 13, "费用已支付");
    }

    void feesPaying(int orderId, boolean paying) {
        Order o = find(orderId);
        if (o == null) return;
        for (Fee f : o.fees) if (f.paymentStatus != 6) f.paymentStatus = paying ? 4 : 0;
    }

    // ----

    private Object mine(StandInServer.Req r, int from, int to) {
        List<Order> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            boolean in = from < 0 || o.status >= from && o.status <= to;
            if (o.owner == r.user && !o.deleted && in) list.add(o);
        }
        return StandInServer.page(list, r.num("page", 1), r.num("limit", 20));
    }

    private Object search(StandInServer.Req r) {
        String k = r.s("value");
        String field = r.s("fieldName");
        List<Order> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.owner != r.user || o.deleted || o.status == 0) continue;
            String[][] fields = {{"code", o.code}, {"bLNo", o.bLNo}, {"containerNo", o.containerNo}, {"customsDeclarationCode", o.customsDeclarationCode}};
            for (String[] f : fields) {
                if ((field.isEmpty() || field.equals(f[0])) && f[1] != null && f[1].contains(k)) {
                    list.add(o);
                    break;
                }
            }
        }
        return StandInServer.page(list, r.num("page", 1), r.num("limit", 20));
    }

    private Order create(UserHandler.User u, int exportType) {
        if (exportType != 0 && exportType != 1) throw new StandInServer.Fail("进出口类型不正确");
        Order o = new Order();
        o.id = 1001 + orders.size();
        o.owner = u;
        o.code = new SimpleDateFormat("'TGY'yyyyMMdd", Locale.CHINA).format(new Date()) + o.id;
        o.importExportType = exportType;
        o.submitTime = String.valueOf(System.currentTimeMillis());
        o.customerAccount = u.account;
        o.customerRealName = u.realName;
        o.customerMobile = u.mobile;
        for (JsonObject feed : s.table("feeds")) {
            if (feed.get("export").getAsInt() == (exportType == 0 ? 0 : 1)) o.cost = feed.get("cost").getAsFloat();
        }
        orders.add(o);
        refresh(o);
        return o;
    }

    private Object created(Order o) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orderId", o.id);
        return StandInServer.ok("保存成功", d);
    }

    private Object submit(StandInServer.Req r) {
        Order o = draft(r);
        applyAll(o, r);
        if (o.bLNo == null || o.bLNo.isEmpty()) throw new StandInServer.Fail("请输入提单号");
        if (o.containers.isEmpty()) throw new StandInServer.Fail("请输入柜号");
        o.submitTime = String.valueOf(System.currentTimeMillis());
        setStatus(o, 1, "订单已提交");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orderId", o.id);
        return StandInServer.ok("提交成功", d);
    }

    private Order draft(StandInServer.Req r) {
        Order o = mineOrder(r, "orderId");
        if (o.status != 0) throw new StandInServer.Fail("订单已提交，不能修改");
        return o;
    }

    private Order mineOrder(StandInServer.Req r, String param) {
        Order o = find(r.num(param, -1));
        if (o == null || o.owner != r.user || o.deleted) throw new StandInServer.Fail("订单不存在");
        return o;
    }

    private void applyAll(Order o, StandInServer.Req r) {
        for (Map.Entry<String, String> e : r.params.entrySet()) apply(o, e.getKey(), e.getValue());
        refresh(o);
    }

    private void apply(Order o, String key, String v) {
        if (v == null) return;
        switch (key) {
            case "exportType": o.importExportType = "1".equals(v) ? 1 : 0; break;
            case "bLNo": o.bLNo = v.trim(); break;
            case "containers": o.containers = containers(o, v); break;
            case "note":
            case "customerNote": o.customerNote = v; break;
            case "declareCustomsId": o.declareCustomsId = v; break;
            case "declareCustomsCode": o.declareCustomsCode = v; break;
            case "declareCustoms": o.declareCustoms = v; break;
            case "portOfExportId": o.portOfExportId = v; break;
            case "portOfExportCode": o.portOfExportCode = v; break;
            case "portOfExport": o.portOfExport = v; break;
            case "shippingDockId": o.shippingDockId = v; break;
            case "shippingDockCode": o.shippingDockCode = v; break;
            case "shippingDock": o.shippingDock = v; break;
            case "wharfId":
                for (JsonObject d : s.table("docks")) {
                    if (StandInServer.str(d, "dockId").equals(v)) {
                        o.shippingDockId = v;
                        o.shippingDockCode = StandInServer.str(d, "code");
                        o.shippingDock = StandInServer.str(d, "name");
                    }
                }
                break;
            case "providerAliasId":
                o.providerAliasId = v;
                o.providerAlias = o.providerName = o.providerType = o.providerAddress = null;
                for (JsonObject sv : s.table("services")) {
                    if (StandInServer.str(sv, "id").equals(v)) {
                        o.providerAlias = o.providerName = StandInServer.str(sv, "name");
                        o.providerType = StandInServer.str(sv, "coName");
                        o.providerAddress = StandInServer.str(sv, "address");
                    }
                }
                break;
            default:
        }
    }

    /** containers: a JSON array of {id,no,standard,selfWeight}, or comma-separated numbers. */
    private List<Map<String, Object>> containers(Order o, String v) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<JsonObject> rows = new ArrayList<>();
        if (v.trim().startsWith("[")) {
            for (JsonElement e : new JsonParser().parse(v).getAsJsonArray()) rows.add(e.getAsJsonObject());
        } else {
            for (String no : v.split(",")) {
                JsonObject c = new JsonObject();
                c.addProperty("no", no.trim());
                if (!no.trim().isEmpty()) rows.add(c);
            }
        }
        for (JsonObject c : rows) {
            Map<String, Object> m = new LinkedHashMap<>();
            String id = StandInServer.str(c, "id");
            m.put("id", id.isEmpty() ? o.id + "-" + (out.size() + 1) : id);
            m.put("mainInformationId", o.id);
            m.put("customsDeclarationId", 0);
            m.put("no", StandInServer.str(c, "no").toUpperCase(Locale.ROOT));
            m.put("standard", StandInServer.str(c, "standard"));
            m.put("selfWeight", c.has("selfWeight") ? c.get("selfWeight").getAsInt() : 0);
            out.add(m);
        }
        return out;
    }

    private void refresh(Order o) {
        StringBuilder no = new StringBuilder();
        for (Map<String, Object> c : o.containers) no.append(no.length() == 0 ? "" : ",").append(c.get("no"));
        o.containerNo = no.toString();
        o.containerList = new LinkedHashMap<>();
        o.containerList.put("total", o.containers.size());
        o.containerList.put("items", o.containers);
        o.oStatusName = OPERATOR[o.operatorStatus];
        o.fileNumber.clear();
        for (OrderFile f : files) {
            if (f.order == o && f.type > 0 && f.type < FILE_KEYS.length) o.fileNumber.merge(FILE_KEYS[f.type], 1, Integer::sum);
        }
    }

    private void setStatus(Order o, int status, String text) {
        o.status = status;
        refresh(o);
        Map<String, String> h = new LinkedHashMap<>();
        h.put("status", text);
        h.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        o.history.add(h);
        Message m = new Message();
        m.createdTime = System.currentTimeMillis();
        m.title = "订单状态更新";
        m.content = "订单 " + o.code + "：" + text;
        m.orderCode = o.code;
        m.orderId = o.id;
        m.owner = o.owner;
        messages.add(m);
    }

    private OrderFile upload(StandInServer.Req r) {
        Order o = mineOrder(r, "postId");
        byte[] bytes = r.files.get("flies");
        if (bytes == null || bytes.length == 0) throw new StandInServer.Fail("请选择文件");
        int type = r.num("type", 5);
        OrderFile f = new OrderFile();
        f.id = files.size() == 0 ? 1 : files.get(files.size() - 1).id + 1;
        f.order = o;
        f.type = type;
        f.name = r.fileNames.get("flies");
        f.bytes = bytes;
        f.uploadTime = System.currentTimeMillis();
        f.maker = r.user.realName;
        try {
            f.url = s.url() + "files/" + f.id + "?filename=" + java.net.URLEncoder.encode(f.name, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        files.add(f);
        refresh(o);
        return f;
    }

    private List<OrderFile> files(Order o, String type) {
        List<OrderFile> list = new ArrayList<>();
        for (OrderFile f : files) if (f.order == o && (type.isEmpty() || type.equals(String.valueOf(f.type)))) list.add(f);
        return list;
    }

    private Map<String, Object> draftBean(Order o) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", o.id);
        d.put("importExportType", o.importExportType);
        d.put("bLNo", o.bLNo);
        d.put("containers", s.gson.toJson(o.containers));
        d.put("declareCustomsId", o.declareCustomsId);
        d.put("declareCustomsCode", o.declareCustomsCode);
        d.put("declareCustoms", o.declareCustoms);
        d.put("providerAliasId", o.providerAliasId);
        d.put("providerAlias", o.providerAlias);
        d.put("portOfExportId", o.portOfExportId);
        d.put("portOfExportCode", o.portOfExportCode);
        d.put("portOfExport", o.portOfExport);
        d.put("shippingDockId", o.shippingDockId);
        d.put("shippingDockCode", o.shippingDockCode);
        d.put("shippingDock", o.shippingDock);
        d.put("customerNote", o.customerNote);
        d.put("fileNumber", o.fileNumber);
        return d;
    }

    /** Rows in the area given by provinceCode / cityCode / countyCode (each optional). */
    private static List<JsonObject> area(List<JsonObject> rows, StandInServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            boolean in = true;
            for (String k : new String[]{"provinceCode", "cityCode", "countyCode"}) {
                if (!r.s(k).isEmpty() && !r.s(k).equals(StandInServer.str(o, k))) in = false;
            }
            if (in) out.add(o);
        }
        return out;
    }

    /** HS codes: digits match a code prefix, anything else the name. */
    private List<JsonObject> hs(String value) {
        String v = value.replace(".", "").trim();
        if (!v.isEmpty() && v.matches("\\d+")) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : s.table("hscode")) if (StandInServer.str(o, "tcode").startsWith(v)) out.add(o);
            return out;
        }
        return StandInServer.search(s.table("hscode"), v, "gName");
    }
}
