/*
 * Drives the login, enterprise-registration and password-reset screens under Robolectric, each
 * reached by opening the 我的 tab and tapping its header. Each test seeds accounts on the server
 * from StandIn.server(), types and taps through the Me helpers, and then checks the toast shown
 * and the state left in AccountRepository or on the server. Me.next() returns the activity just
 * started, so it has to follow the tap that opens it. tearDown closes every launched screen so no
 * activity carries over into the next test.
 */
package cn.evmerix.tongGuangYi.ui.user;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import cn.evmerix.data.data.provider.user.AccountRepository;
import cn.evmerix.standin.StandInServer;
import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.server.UserInfoLoadIntentService;
import cn.evmerix.tongGuangYi.start.Boot;
import cn.evmerix.tongGuangYi.ui.user.account.EnterpriseRegisterActivity;
import cn.evmerix.tongGuangYi.ui.user.account.ForgetPassWordEmailActivity;
import cn.evmerix.tongGuangYi.ui.user.account.ForgetPassWordPhoneActivity;
import cn.evmerix.tongGuangYi.ui.user.account.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static cn.evmerix.tongGuangYi.ui.user.Me.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register an enterprise and reset a password, all reached from the 我的 tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Shared by all tests: accounts are added to its users table before screens open, and codes
     * and stored fields are read back from it afterwards.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.server();
    }

    @After
    public void tearDown() {
        // Closes every activity that Boot launched, so each test starts from a fresh launch
        // instead of screens left open here.
        Boot.closeAll();
    }

    /** The 我的 header asks a logged-out user to log in. */
    private LoginActivity openLogin(FragmentActivity main) {
        // The tap and the next() call must stay together, because next() hands back whichever
        // activity that tap started.
        tap(page(main, UserCenterFragment.class).findViewById(R.id.container));
        return next();
    }

    @Test
    public void logInFromTheMeTab() {
        String mobile = StandIn.newMobile();
        // The stored password is abc12345, and the first attempt below uses abc1234, one character
        // short, to get the error toast before the right password succeeds.
        server.users.addUser(mobile, "abc12345", "张三");
        FragmentActivity main = openMeTab();
        LoginActivity login = openLogin(main);

        // With both fields still empty, the login tap has to stop at 请输入账号.
        tap(login, R.id.loginView);
        toast("请输入账号");
        type(login, R.id.accountView, mobile);
        type(login, R.id.passwordView, "abc1234");
        tap(login, R.id.loginView);
        toast("账号或密码错误");
        // After the rejected password the app must still be logged out, so the later success comes
        // from the second attempt alone.
        assertFalse(AccountRepository.isLogin());

        type(login, R.id.passwordView, "abc12345");
        tap(login, R.id.loginView);
        // Login completes asynchronously, so the test polls until LoginActivity is finishing
        // before it reads the login state.
        StandIn.await(login::isFinishing);
        assertTrue(AccountRepository.isLogin());
        // The header shows the name given to addUser, which proves the 我的 page reloaded after
        // login.
        assertEquals("张三", ((TextView) page(main, UserCenterFragment.class).findViewById(R.id.nameView)).getText().toString());
        List<String> services = new ArrayList<>();
        // Pulls started services from Robolectric's queue one at a time until it returns null, and
        // keeps their class names so a failed assertion lists everything that was started.
        for (android.content.Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            services.add(s.getComponent().getClassName());
        }
        assertTrue(services.toString(), services.contains(UserInfoLoadIntentService.class.getName()));
    }

    @Test
    public void registerAnEnterpriseFromTheLoginScreen() {
        LoginActivity login = openLogin(openMeTab());
        tap(login, R.id.enterpriseRegisterView);
        EnterpriseRegisterActivity reg = next();
        String mobile = StandIn.newMobile();
        String email = "e" + mobile + "@corp.example";

        // A seven-digit number fails the phone format check, so no code is requested for it.
        type(reg, R.id.phoneView, "1380000");
        tap(reg, R.id.smsPhoneButtonView);
        toast("手机号码格式错误");
        type(reg, R.id.phoneView, mobile);
        tap(reg, R.id.smsPhoneButtonView);
        toast("验证码已发送");
        type(reg, R.id.emaileView, email);
        tap(reg, R.id.smsEmaileButtonView);
        toast("验证码已发送");

        type(reg, R.id.unifiedCreditCodeView, "91330200MA2AB1234X");
        type(reg, R.id.legalPersonNameView, "王五");
        type(reg, R.id.legalPersonidentificationView, "330203198001011234");
        type(reg, R.id.nameView, "赵 六");
        type(reg, R.id.identificationView, "330203199002021234");
        type(reg, R.id.passwordView, "corp8888");
        type(reg, R.id.remPasswordView, "corp8888");
        // The server records the code it sent to each phone and email, and reading them back lets
        // the form pass verification.
        type(reg, R.id.edPhoneCodeView, server.sentCode(mobile));
        type(reg, R.id.edEmaileCodeView, server.sentCode(email));
        type(reg, R.id.companyNameView, "宁波远航贸易有限公司"); // 下一步 follows every field, not only the last ones
        tap(reg, R.id.nextView);
        toast("注册成功");
        assertTrue(reg.isFinishing());
        // On success the form finishes and queues LoginActivity, which is read from the shadow's
        // started-activity queue.
        assertEquals(LoginActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        // 2 = 企业用户
        assertEquals(2, AccountRepository.getUser().userType);
        // The name was typed as 赵 六 with a space but is stored without it.
        assertEquals("赵六", server.users.find(mobile).realName);
        // The same account can be looked up by its email as well as by its mobile.
        assertEquals("宁波远航贸易有限公司", server.users.find(email).regCompany);
    }

    @Test
    public void resetThePasswordByPhoneAndByEmail() {
        String mobile = StandIn.newMobile();
        // An email is bound to the account so that the email reset later has an address to match.
        server.users.addUser(mobile, "old12345", "张三").email = "z" + mobile + "@mail.example";
        LoginActivity login = openLogin(openMeTab());

        tap(login, R.id.forgetPasswordView);
        // The forgot-password tap opens a dialog, and option picks the phone branch by its label.
        option("通过手机找回");
        ForgetPassWordPhoneActivity phone = next();
        type(phone, R.id.accountView, mobile);
        type(phone, R.id.phoneView, mobile);
        tap(phone, R.id.smsButtonView);
        // Sending the SMS is asynchronous, so the test waits until the server holds a code for
        // this number, because reading it earlier would type null.
        StandIn.await(() -> server.sentCode(mobile) != null);
        type(phone, R.id.passwordView, "new12345");
        type(phone, R.id.edCodeView, server.sentCode(mobile));
        // Dropping the first digit leaves ten digits, so 下一步 fails the format check even though
        // the code is valid. The next line puts the full number back.
        type(phone, R.id.phoneView, mobile.substring(1));
        tap(phone, R.id.nextView);
        toast("手机号码格式错误");
        type(phone, R.id.phoneView, mobile);
        tap(phone, R.id.nextView);
        toast("密码已成功找回");
        assertTrue(phone.isFinishing());
        // Logging in with new12345 exercises the password the reset just stored.
        StandIn.login(mobile, "new12345");

        // The same LoginActivity is reused, because it stayed open beneath the finished reset
        // screen.
        tap(login, R.id.forgetPasswordView);
        option("通过邮箱找回");
        ForgetPassWordEmailActivity mail = next();
        String email = "z" + mobile + "@mail.example";
        type(mail, R.id.accountView, mobile);
        // An address with no @ or domain fails the email check before any code is sent.
        type(mail, R.id.emailView, "z" + mobile);
        tap(mail, R.id.smsButtonView);
        toast("邮箱格式不正确");
        type(mail, R.id.emailView, email);
        tap(mail, R.id.smsButtonView);
        StandIn.await(() -> server.sentCode(email) != null);
        type(mail, R.id.edCodeView, server.sentCode(email));
        type(mail, R.id.passwordView, "mail1234");
        tap(mail, R.id.nextView);
        toast("密码已成功找回");
        // Logging in with mail1234 shows that the second reset replaced the password set by the
        // phone reset.
        StandIn.login(mobile, "mail1234");
    }
}
