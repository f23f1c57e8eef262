package cn.evmerix.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own back end, which cannot be had: a small HTTP server on loopback
 * (JDK com.sun.net.httpserver) keeping accounts, orders, money and clients in memory and reading
 * its code tables from small data files under stubs/server/data. It answers the paths the app's
 * Retrofit interfaces (cn.evmerix.data.http.api.*) use, with the app's envelope
 * {"code","msg","data"} (lists: data.items/next/total; code 1 = success, 101 = token expired,
 * anything else an error with its msg). Point the app at it with the system property
 * tgy.server = url() (read by ApiConfig).
 *
 * One handler per area registers its endpoints: UserHandler, BankHandler, OrderHandler,
 * HomeHandler, ClientsHandler, ToolboxHandler. Things no app request may do (reading the SMS or
 * e-mail code that was "sent", marking a payment paid, back-office steps) are plain Java methods
 * on this object and its handlers, for tests only.
 */
public class StandInServer {

    private static final String TOKEN_HEADER = "X-API-Token";

    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** An error answer: code 2 with the message shown to the user. */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** A non-JSON answer (page, image, file). */
    static class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A request: query, form and multipart text fields in params, uploaded files in files. */
    static class Req {
        String path;
        String method;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String token;
        UserHandler.User user;

        String str(String name) {
            return params.get(name);
        }

        /** Absent or blank becomes "". */
        String s(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        int num(String name, int def) {
            try {
                return Integer.parseInt(s(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double dbl(String name) {
            try {
                return Double.parseDouble(s(name));
            } catch (NumberFormatException e) {
                throw new Fail("金额格式不正确");
            }
        }

        long lng(String name) {
            try {
                return Long.parseLong(s(name));
            } catch (NumberFormatException e) {
                return -1;
            }
        }
    }

    final Gson gson = new Gson();
    final File dataDir;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Boolean> needsLogin = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Codes "sent" by SMS or e-mail, by phone or address (latest last). */
    private final Map<String, String> sentCodes = new LinkedHashMap<>();

    public final UserHandler users;
    public final BankHandler bank;
    public final OrderHandler orders;
    public final ClientsHandler clients;

    private StandInServer(int port) throws IOException {
        dataDir = new File(System.getProperty("tgy.server.data", "stubs/server/data"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        users = new UserHandler(this);
        bank = new BankHandler(this);
        orders = new OrderHandler(this);
        new HomeHandler(this);
        clients = new ClientsHandler(this);
        new ToolboxHandler(this);
    }

    /** Starts on a free loopback port. */
    public static StandInServer start() throws IOException {
        StandInServer s = new StandInServer(0);
        s.http.start();
        return s;
    }

    /** Base address, ending in "/"; the microservice base is url() + "microservice/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The last verification code "sent" to this phone number or e-mail address, or null. */
    public synchronized String sentCode(String phoneOrEmail) {
        return sentCodes.get(phoneOrEmail);
    }

    // ---- for the handlers ----

    void route(String path, boolean login, Route r) {
        routes.put(path, r);
        needsLogin.put(path, login);
    }

    String newCode(String target) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        sentCodes.remove(target);
        sentCodes.put(target, code);
        return code;
    }

    String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return ok("成功", data);
    }

    /** One page of a list; pages start at 1. */
    static Map<String, Object> page(List<?> all, int page, int limit) {
        if (page < 1) page = 1;
        if (limit < 1) limit = 20;
        long from = Math.min((long) (page - 1) * limit, all.size());
        long to = Math.min(from + limit, all.size());
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("items", new ArrayList<>(all.subList((int) from, (int) to)));
        d.put("next", to < all.size());
        d.put("total", all.size());
        return ok(d);
    }

    static Map<String, Object> list(List<?> all) {
        return page(all, 1, Integer.MAX_VALUE);
    }

    /** A data file under stubs/server/data as a JSON array of objects. */
    List<JsonObject> table(String name) {
        try {
            String s = new String(Files.readAllBytes(new File(dataDir, name + ".json").toPath()), StandardCharsets.UTF_8);
            JsonArray a = new JsonParser().parse(s).getAsJsonArray();
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : a) out.add(e.getAsJsonObject());
            return out;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data file missing: " + name, e);
        }
    }

    byte[] file(String name) throws IOException {
        return Files.readAllBytes(new File(dataDir, name).toPath());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Rows whose given fields contain the keyword (case-insensitive); an empty keyword keeps all. */
    static List<JsonObject> search(List<JsonObject> rows, String keyword, String... fields) {
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            boolean hit = k.isEmpty();
            for (String f : fields) {
                if (!hit && str(o, f).toLowerCase(Locale.ROOT).contains(k)) hit = true;
            }
            if (hit) out.add(o);
        }
        return out;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        Object answer;
        int status = 200;
        try {
            Req r = parse(ex);
            synchronized (this) {
                String key = r.path;
                if (!routes.containsKey(key) && key.indexOf('/') > 0) {
                    // paths under a prefix route such as "img/"
                    for (String k : routes.keySet()) {
                        if (k.endsWith("/") && key.startsWith(k)) key = k;
                    }
                }
                Route route = routes.get(key);
                if (route == null) {
                    status = 404;
                    answer = error(404, "接口不存在");
                } else {
                    r.user = users.byToken(r.token);
                    if (needsLogin.get(key) && r.user == null) {
                        answer = error(101, "登录已失效，请重新登录");
                    } else {
                        try {
                            answer = route.handle(r);
                        } catch (Fail f) {
                            answer = error(2, f.getMessage());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = error(500, "服务器错误");
        }
        byte[] bytes;
        String type;
        if (answer instanceof Raw) {
            status = ((Raw) answer).status;
            type = ((Raw) answer).type;
            bytes = ((Raw) answer).bytes;
        } else {
            type = "application/json; charset=utf-8";
            bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, Object> error(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", null);
        return m;
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        r.token = ex.getRequestHeaders().getFirst(TOKEN_HEADER);
        form(r.params, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null) return r;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(r.params, new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            multipart(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
        return r;
    }

    private static void form(Map<String, String> out, String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void multipart(Req r, byte[] body, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, sep, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                r.files.put(name, content);
                r.fileNames.put(name, fileName);
            } else if (name != null) {
                r.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
