/*
 * Exercises the account-info screens behind the 我的 header for a user who is already logged in.
 * setUp logs a new mobile in, keeps that user's server record in user, opens the 我的 tab and holds
 * its page view in me. Tests then act on UserInfoActivity and its child screens, and check both
 * the displayed rows (read via Me.right) and the server record. Results from child screens reach
 * UserInfoActivity only through Me.returnResult, so rows are checked after that call. refreshUser
 * reloads the profile by running UserInfoLoadIntentService directly.
 */
package cn.evmerix.tongGuangYi.ui.user;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import cn.evmerix.data.data.provider.user.AccountRepository;
import cn.evmerix.standin.StandInServer;
import cn.evmerix.standin.UserHandler;
import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.server.UserInfoLoadIntentService;
import cn.evmerix.tongGuangYi.start.Boot;
import cn.evmerix.tongGuangYi.ui.user.account.ChangeBindingActivity;
import cn.evmerix.tongGuangYi.ui.user.account.LoginActivity;
import cn.evmerix.tongGuangYi.ui.user.setting.ChangeNameActivity;
import cn.evmerix.tongGuangYi.ui.user.setting.ChangePassWordActivity;
import cn.evmerix.tongGuangYi.ui.user.setting.UserInfoActivity;

import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static cn.evmerix.tongGuangYi.ui.user.Me.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 账号信息 behind the 我的 header: see it, edit it, log out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private StandInServer server;
    private String mobile;
    /**
     * This is the server-side record for mobile. Tests change it to set up a state, such as
     * fundEnable, and read it to see what the app saved.
     */
    private UserHandler.User user;
    private FragmentActivity main;
    /**
     * Root view of UserCenterFragment, found once after the tab opens and read again after each
     * refresh or logout.
     */
    private View me;

    @Before
    public void setUp() {
        server = StandIn.server();
        mobile = StandIn.newMobile();
        // Login happens before the tab opens, so the header shows a logged-in user from the start.
        StandIn.login(mobile, "abc12345");
        user = server.users.find(mobile);
        main = openMeTab();
        me = page(main, UserCenterFragment.class);
    }

    @After
    public void tearDown() {
        Boot.closeAll();
    }

    /**
     * While logged in, the header tap opens UserInfoActivity rather than the login screen.
     */
    private UserInfoActivity openInfo() {
        tap(me.findViewById(R.id.container));
        return next();
    }

    private static void refreshUser() {
        // Creates the service with an empty intent and calls handleIntent on the test thread, so
        // the reload runs inline rather than on the service's worker.
        Robolectric.buildIntentService(UserInfoLoadIntentService.class, new Intent()).create().handleIntent();
    }

    @Test
    public void accountInfoShowsAndLogOutEndsIt() {
        // Setting fundEnable to 1 on the server record makes the refreshed header show
        // balanceView, which must go GONE again after logout.
        user.fundEnable = 1;
        refreshUser();
        assertEquals("测试用户", ((TextView) me.findViewById(R.id.nameView)).getText().toString());
        assertEquals(View.VISIBLE, me.findViewById(R.id.balanceView).getVisibility());

        UserInfoActivity info = openInfo();
        assertEquals(mobile, right(info, R.id.userMessage));
        assertEquals("个人客户", right(info, R.id.accountType));
        assertEquals(View.GONE, info.findViewById(R.id.companyNameView).getVisibility());
        // The phone row masks the middle digits: it keeps the first three, adds four asterisks,
        // and keeps the digits from index 7. For 13800138000 that gives 138****8000.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), right(info, R.id.phoneView));
        // With no email bound, the email row shows 暂无绑定邮箱.
        assertEquals("暂无绑定邮箱", right(info, R.id.emalieView));

        tap(info, R.id.logOutView);
        StandIn.await(info::isFinishing);
        assertFalse(AccountRepository.isLogin());
        assertEquals("未登录", ((TextView) me.findViewById(R.id.nameView)).getText().toString());
        assertEquals(View.GONE, me.findViewById(R.id.balanceView).getVisibility());
    }

    @Test
    public void staleTokenLogsOutAndOpensLogin() {
        // Replacing the saved token before a refresh makes the app log out and open LoginActivity,
        // which next() returns.
        AccountRepository.saveToken("expired");
        refreshUser();
        StandIn.await(() -> !AccountRepository.isLogin());
        assertEquals("未登录", ((TextView) me.findViewById(R.id.nameView)).getText().toString());
        assertEquals(LoginActivity.class, next().getClass());
    }

    @Test
    public void nameGenderAvatarAndPasswordAreChanged() throws IOException {
        UserInfoActivity info = openInfo();
        tap(info, R.id.nameView);
        ChangeNameActivity name = next();
        type(name, R.id.name, "李四");
        tap(name, R.id.baseRightButton);
        toast("修改成功");
        // The name row is checked only after ChangeNameActivity's result has been handed to info.
        returnResult(info, name);
        assertEquals("李四", right(info, R.id.nameView));
        assertEquals("李四", user.realName);

        tap(info, R.id.genderView);
        option("女士");
        toast("修改成功");
        assertEquals("女士", right(info, R.id.genderView));
        // Picking 女士 stores the string "0" as gender on the server.
        assertEquals("0", user.gender);

        // Writes a few bytes to a temp file in the app cache so the avatar upload has a real file
        // path to send.
        File photo = File.createTempFile("face", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        // galleryPhotos is a static list, so it is cleared first and only this path is in it when
        // the picker opens.
        ImgSelActivity.galleryPhotos.clear();
        ImgSelActivity.galleryPhotos.add(photo.getPath());
        tap(info, R.id.icon);
        // The picker's result goes back to info, and the upload toast comes after that.
        returnResult(info, next());
        toast("头像上传成功");
        // imageUrl doubles as the failure message, so a wrong URL shows up in the report.
        assertTrue(user.imageUrl, user.imageUrl.contains("/avatar/"));

        tap(info, R.id.changePasswordView);
        ChangePassWordActivity pw = next();
        type(pw, R.id.password, "abc12345");
        type(pw, R.id.newPassword, "xyz12345");
        // The confirmation differs from the new password by its last digit, which triggers the
        // mismatch toast.
        type(pw, R.id.againPassword, "xyz1234");
        tap(pw, R.id.yes);
        toast("新密码与确认密码不一致");
        type(pw, R.id.againPassword, "xyz12345");
        tap(pw, R.id.yes);
        toast("修改成功");
        assertTrue(pw.isFinishing());
        // UserInfoActivity closes on ChangePasswordEven
        assertTrue(info.isFinishing());
        // Logging in with xyz12345 exercises the password just changed on the server.
        StandIn.login(mobile, "xyz12345");
    }

    @Test
    public void phoneIsChangedAndEmailBoundWithCodes() {
        UserInfoActivity info = openInfo();
        tap(info, R.id.phoneView);
        ChangeBindingActivity bind = next();
        // Changing the phone first verifies the old number, and 下一步 without a code gives 请输入验证码.
        tap(bind, R.id.oldSmsButtonView);
        toast("验证码已发送");
        tap(bind, R.id.nextView);
        toast("请输入验证码");
        type(bind, R.id.oldCodeView, server.sentCode(mobile));
        tap(bind, R.id.nextView);
        // newLayout appears only after the old code is accepted asynchronously, so the test waits
        // for it before typing the new number.
        StandIn.await(() -> bind.findViewById(R.id.newLayout).getVisibility() == View.VISIBLE);
        String newMobile = StandIn.newMobile();
        type(bind, R.id.newValueView, newMobile);
        tap(bind, R.id.newSmsButtonView);
        toast("验证码已发送");
        type(bind, R.id.newCodeView, server.sentCode(newMobile));
        tap(bind, R.id.nextView);
        toast("修改成功");
        returnResult(info, bind);
        assertEquals(newMobile.substring(0, 3) + "****" + newMobile.substring(7), right(info, R.id.phoneView));
        assertEquals(newMobile, user.mobile);

        tap(info, R.id.emalieView);
        ChangeBindingActivity mail = next();
        // With no email bound yet, oldLayout is hidden and only the new-address step is used.
        assertEquals(View.GONE, mail.findViewById(R.id.oldLayout).getVisibility());
        // An address without @ fails the email format check.
        type(mail, R.id.newValueView, "li4.example.com");
        tap(mail, R.id.newSmsButtonView);
        toast("邮箱格式错误");
        type(mail, R.id.newValueView, "li4@" + mobile + ".example.com");
        tap(mail, R.id.newSmsButtonView);
        toast("验证码已发送");
        type(mail, R.id.newCodeView, server.sentCode("li4@" + mobile + ".example.com"));
        tap(mail, R.id.nextView);
        toast("修改成功");
        returnResult(info, mail);
        assertEquals("li4@" + mobile + ".example.com", right(info, R.id.emalieView));
        // The email binding finishes with result code 2, which is the code returnResult passed to
        // info above.
        assertEquals(2, shadowOf(mail).getResultCode());
    }
}
