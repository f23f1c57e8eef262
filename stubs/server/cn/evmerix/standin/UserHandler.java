package cn.evmerix.standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in accounts (part of StandInServer): register a person or an enterprise, log in with the
 * password checked, tokens, SMS/e-mail codes, password, name, gender, avatar, phone/e-mail
 * binding, user info, system messages, about, feedback, version check.
 */
public class UserHandler {

    /** An account; the public fields are the app's UserBean keys. */
    public static class User {
        public int type;
        public String token;
        public String account;
        public String realName;
        public String gender;
        public String mobile;
        public String email;
        public String imageUrl;
        public String regCompany;
        public int orderEnable = 1;
        public int fundEnable = 1;
        public int customerEnable = 1;
        public String code;
        public int userType;
        transient String password;
        transient String idCard, companyCode, legalName, legalIdCard;
        transient final List<Map<String, Object>> messages = new ArrayList<>();
    }

    private static final String MOBILE = "^1[3-9]\\d{9}$";
    private static final String EMAIL = "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$";

    private final StandInServer s;
    final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    /** purpose:target -> code */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    private int messageId = 1;

    UserHandler(StandInServer s) {
        this.s = s;
        s.route("app/user/login", false, this::login);
        s.route("app/user/register", false, this::register);
        s.route("app/user/companyRegister", false, this::companyRegister);
        s.route("app/user/logout", true, r -> {
            tokens.remove(r.token);
            return StandInServer.ok("已退出登录", null);
        });
        s.route("app/user/sendRegisterPhoneCode", false, r -> sendRegisterCode(r.s("mobile"), MOBILE, "手机号"));
        s.route("app/user/sendRegisterEmailCode", false, r -> sendRegisterCode(r.s("email"), EMAIL, "邮箱"));
        s.route("app/user/sendResetPasswordPhoneCode", false, r -> sendResetCode(r.s("mobile"), r.s("account")));
        s.route("app/user/sendResetPasswordEmailCode", false, r -> sendResetCode(r.s("email"), r.s("account")));
        s.route("app/user/findPassword", false, this::findPassword);
        s.route("app/user/changePassword", true, r -> {
            if (!r.user.password.equals(r.s("oldPassword"))) throw new StandInServer.Fail("原密码错误");
            r.user.password = checkPassword(r.s("newPassword"), r.s("newPassword"));
            return StandInServer.ok("密码修改成功", null);
        });
        s.route("app/user/uploadHeadImage", true, this::uploadHeadImage);
        s.route("app/user/updateRealName", true, r -> {
            if (r.s("realName").isEmpty()) throw new StandInServer.Fail("请输入姓名");
            r.user.realName = r.s("realName");
            return StandInServer.ok("修改成功", null);
        });
        s.route("app/user/updateGender", true, r -> {
            if (!r.s("gender").matches("[01]")) throw new StandInServer.Fail("性别不正确");
            r.user.gender = r.s("gender");
            return StandInServer.ok("修改成功", null);
        });
        s.route("app/user/getBindingCode", true, r -> {
            String target = r.s("phoneOrEmail");
            boolean email = "2".equals(r.s("type")) || target.contains("@");
            if (!target.matches(email ? EMAIL : MOBILE)) throw new StandInServer.Fail(email ? "邮箱格式不正确" : "手机号格式不正确");
            codes.put("bind:" + target, s.newCode(target));
            return StandInServer.ok("验证码已发送", null);
        });
        s.route("app/user/checkCode", true, r -> {
            if (!r.s("code").equals(codes.get("bind:" + r.s("phoneOrEmail")))) throw new StandInServer.Fail("验证码错误");
            return StandInServer.ok("验证成功", null);
        });
        s.route("app/user/updateBinding", true, this::updateBinding);
        s.route("app/user/getUserInfo", true, r -> StandInServer.ok(r.user));
        s.route("app/message/systemMessageList", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : r.user.messages) {
                Map<String, Object> row = new LinkedHashMap<>(m);
                row.remove("content");
                list.add(0, row);
            }
            return StandInServer.page(list, r.num("page", 1), r.num("limit", 20));
        });
        s.route("app/message/systemMessageDetail", true, r -> {
            for (Map<String, Object> m : r.user.messages) {
                if (m.get("id").equals(r.num("id", -1))) return StandInServer.ok(m.get("content"));
            }
            throw new StandInServer.Fail("消息不存在");
        });
        s.route("app/system/about", false, r -> StandInServer.ok(s.table("about").get(0)));
        s.route("app/system/feedback", false, r -> {
            if (r.s("messages").isEmpty()) throw new StandInServer.Fail("请输入反馈内容");
            Map<String, String> f = new HashMap<>(r.params);
            feedback.add(f);
            return StandInServer.ok("感谢您的反馈", new JsonObject());
        });
        s.route("app/system/newVersion", false, r -> {
            JsonObject v = s.table("version").get(0);
            if (r.num("code", 0) >= v.get("versionCode").getAsInt()) return StandInServer.ok("当前已是最新版本", null);
            v.addProperty("url", s.url() + StandInServer.str(v, "url"));
            return StandInServer.ok(v);
        });
        // the new version's package: a signed, code-free APK of the app with version.json's versionCode
        s.route("tongGuangYi.apk", false, r -> new StandInServer.Raw(200, "application/vnd.android.package-archive", s.file("tongGuangYi.apk")));
        s.route("useragreement.html", false, r -> new StandInServer.Raw(200, "text/html; charset=utf-8", s.file("useragreement.html")));
        s.route("avatar/", false, r -> {
            byte[] img = avatars.get(r.path);
            return img == null ? new StandInServer.Raw(404, "text/plain", new byte[0]) : new StandInServer.Raw(200, "image/jpeg", img);
        });
    }

    User byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** The account with this account name, phone or e-mail, or null. */
    public User find(String key) {
        synchronized (s) {
            if (key == null || key.isEmpty()) return null;
            for (User u : users) {
                if (key.equals(u.account) || key.equals(u.mobile) || key.equals(u.email)) return u;
            }
            return null;
        }
    }

    /** Creates a personal account directly (for tests): account = mobile. */
    public User addUser(String mobile, String password, String realName) {
        synchronized (s) {
            return create(mobile, password, realName, "1", 1);
        }
    }

    private User create(String mobile, String password, String realName, String gender, int userType) {
        User u = new User();
        u.account = mobile;
        u.mobile = mobile;
        u.password = password;
        u.realName = realName;
        u.gender = gender;
        u.type = userType;
        u.userType = userType;
        u.code = "U" + (100000 + users.size() + 1);
        u.imageUrl = s.url() + "img/avatar/default.png";
        users.add(u);
        message(u, "欢迎使用通关易", "您的账号 " + u.account + " 已注册成功，欢迎使用通关易报关服务。");
        return u;
    }

    void message(User u, String title, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", messageId++);
        m.put("title", title);
        m.put("content", content);
        m.put("time", System.currentTimeMillis());
        u.messages.add(m);
    }

    private Object login(StandInServer.Req r) {
        User u = find(r.s("account"));
        if (u == null || !u.password.equals(r.s("password"))) throw new StandInServer.Fail("账号或密码错误");
        u.token = s.newToken();
        tokens.put(u.token, u);
        return StandInServer.ok("登录成功", u);
    }

    private Object register(StandInServer.Req r) {
        String mobile = r.s("mobile");
        checkNew(mobile, MOBILE, "手机号");
        useCode("register", mobile, r.s("code"));
        String pw = checkPassword(r.s("password"), r.s("rePassword"));
        if (r.s("realName").isEmpty()) throw new StandInServer.Fail("请输入姓名");
        User u = create(mobile, pw, r.s("realName"), r.s("gender"), 1);
        u.token = s.newToken();
        tokens.put(u.token, u);
        return StandInServer.ok("注册成功", u);
    }

    private Object companyRegister(StandInServer.Req r) {
        String mobile = r.s("mobile");
        String email = r.s("email");
        checkNew(mobile, MOBILE, "手机号");
        checkNew(email, EMAIL, "邮箱");
        useCode("register", mobile, r.s("mobileCode"));
        useCode("register", email, r.s("emailCode"));
        String pw = checkPassword(r.s("password"), r.s("rePassword"));
        if (r.s("regCompany").isEmpty() || r.s("companyCode").isEmpty()) throw new StandInServer.Fail("请填写企业名称和统一社会信用代码");
        if (r.s("realName").isEmpty()) throw new StandInServer.Fail("请输入姓名");
        User u = create(mobile, pw, r.s("realName"), r.s("gender"), 2);
        u.email = email;
        u.regCompany = r.s("regCompany");
        u.companyCode = r.s("companyCode");
        u.idCard = r.s("idCard");
        u.legalName = r.s("legalName");
        u.legalIdCard = r.s("legalIdCard");
        u.token = s.newToken();
        tokens.put(u.token, u);
        return StandInServer.ok("注册成功", u);
    }

    private Object sendRegisterCode(String target, String pattern, String what) {
        checkNew(target, pattern, what);
        codes.put("register:" + target, s.newCode(target));
        return StandInServer.ok("验证码已发送", null);
    }

    private Object sendResetCode(String target, String account) {
        User u = find(target);
        if (u == null || !(target.equals(u.mobile) || target.equals(u.email))) throw new StandInServer.Fail("该账号不存在");
        if (!account.isEmpty() && u != find(account)) throw new StandInServer.Fail("账号与手机号或邮箱不匹配");
        codes.put("reset:" + target, s.newCode(target));
        return StandInServer.ok("验证码已发送", null);
    }

    private Object findPassword(StandInServer.Req r) {
        String target = r.s("phone");
        User u = find(target);
        if (u == null || !(target.equals(u.mobile) || target.equals(u.email))) throw new StandInServer.Fail("该账号不存在");
        if (!r.s("account").isEmpty() && u != find(r.s("account"))) throw new StandInServer.Fail("账号与手机号或邮箱不匹配");
        String pw = checkPassword(r.s("password"), r.s("rePassword"));
        useCode("reset", target, r.s("code"));
        u.password = pw;
        return StandInServer.ok("密码已重置", null);
    }

    private Object uploadHeadImage(StandInServer.Req r) {
        byte[] img = r.files.get("flies");
        if (img == null || img.length == 0) throw new StandInServer.Fail("请选择图片");
        String path = "avatar/" + r.user.code + "/" + (avatars.size() + 1) + ".jpg";
        avatars.put(path, img);
        r.user.imageUrl = s.url() + path;
        return StandInServer.ok("头像已更新", r.user.imageUrl);
    }

    private Object updateBinding(StandInServer.Req r) {
        String old = r.s("oldPhoneOrEmail");
        String target = r.s("newPhoneOrEmail");
        boolean email = target.contains("@");
        String current = email ? r.user.email : r.user.mobile;
        if (current != null && !current.isEmpty()) {
            if (!current.equals(old)) throw new StandInServer.Fail(email ? "原邮箱不正确" : "原手机号不正确");
            useCode("bind", old, r.s("oldCode"));
        }
        if (!target.matches(email ? EMAIL : MOBILE)) throw new StandInServer.Fail(email ? "邮箱格式不正确" : "手机号格式不正确");
        if (find(target) != null) throw new StandInServer.Fail(email ? "该邮箱已被绑定" : "该手机号已被绑定");
        useCode("bind", target, r.s("newCode"));
        if (email) r.user.email = target;
        else r.user.mobile = target;
        return StandInServer.ok("绑定成功", null);
    }

    private void checkNew(String target, String pattern, String what) {
        if (!target.matches(pattern)) throw new StandInServer.Fail(what + "格式不正确");
        if (find(target) != null) throw new StandInServer.Fail("该" + what + "已注册");
    }

    private void useCode(String purpose, String target, String code) {
        if (code.isEmpty() || !code.equals(codes.get(purpose + ":" + target))) throw new StandInServer.Fail("验证码错误");
        codes.remove(purpose + ":" + target);
    }

    private static String checkPassword(String pw, String again) {
        if (pw.length() < 6 || pw.length() > 16) throw new StandInServer.Fail("密码长度为6-16位");
        if (!pw.equals(again)) throw new StandInServer.Fail("两次输入的密码不一致");
        return pw;
    }
}
