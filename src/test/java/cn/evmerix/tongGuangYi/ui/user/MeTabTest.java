/*
 * Covers the 我的 tab rows and the messages reached from the home tab. Each test launches the app
 * through Boot, moves between screens with the tap, page, next, toast and option helpers from Me,
 * and closes everything in tearDown. The message test reads the list and a detail screen, then
 * checks the empty order-message toast. The settings test checks the about text and that the push
 * switch persists to shared preferences. The feedback test checks the login gate, the version
 * check and both update-download outcomes, and the last test lists a downloaded file and opens it
 * through FileProvider.
 */
package cn.evmerix.tongGuangYi.ui.user;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.evmerix.base.util.SPUtils;
import cn.evmerix.standin.StandInServer;
import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.Constants;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.start.Boot;
import cn.evmerix.tongGuangYi.ui.home.HomeFragmentLatestActivity;
import cn.evmerix.tongGuangYi.ui.order.placeOrder.Screens;
import cn.evmerix.tongGuangYi.ui.user.account.LoginActivity;

import com.alibaba.sdk.android.feedback.impl.FeedbackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import static cn.evmerix.tongGuangYi.ui.user.Me.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The other rows of the 我的 tab, and the messages behind the home tab's news icon. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * Shared by the package-manager shadows, the SPUtils reads and the FileProvider URI, all of
     * which need the test application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.server();
    }

    @After
    public void tearDown() {
        // Closing every launched activity keeps one test's screens from being picked up by next()
        // in the following test.
        Boot.closeAll();
    }

    @Test
    public void messagesListAndDetail() {
        StandIn.login(StandIn.newMobile(), "abc12345");
        FragmentActivity main = (FragmentActivity) Boot.launch();
        tap(page(main, HomeFragmentLatestActivity.class).findViewById(R.id.baseRightImageButton));
        // next() with no argument returns the most recently started activity, cast to the type
        // expected here.
        MessagerCenter center = next();

        tap(center, R.id.systemMessageView);
        SystemMessageActivity list = next();
        Screens.tapRow((RecyclerView) list.findViewById(R.id.rv_system_message), "欢迎使用通关易");
        MessageDetailActivity detail = next();
        // The detail text loads asynchronously, so the test polls until the welcome message's body
        // appears.
        StandIn.await(() -> ((TextView) detail.findViewById(R.id.contentView)).getText().toString().contains("已注册成功"));

        // a new account has no order messages yet
        tap(center, R.id.orderMessageView);
        next();
        toast("无可用数据!");
    }

    @Test
    public void settingsShowAboutAndSwitchPush() {
        // No login is done here, so settings are reached as a guest.
        FragmentActivity main = openMeTab();
        tap(page(main, UserCenterFragment.class).findViewById(R.id.aboutUsView));
        systemSetting setting = next();
        // the about text of stubs/server/data/about.json
        StandIn.await(() -> ((TextView) setting.findViewById(R.id.aboutContentView)).getText().toString().startsWith("通关易是面向外贸企业的报关服务平台"));

        SwitchCompat push = setting.findViewById(R.id.pushSwitch);
        assertTrue(push.isChecked());
        tap(push);
        // The default "开" is also what an unset key reads as, so only the stored value after each
        // toggle tells the two states apart.
        assertEquals("关", SPUtils.getSp(app, Constants.JPUSH, "开"));
        tap(push);
        assertEquals("开", SPUtils.getSp(app, Constants.JPUSH, "开"));
    }

    @Test
    public void feedbackNeedsLoginAndVersionIsChecked() {
        FragmentActivity main = openMeTab();
        View me = page(main, UserCenterFragment.class);
        tap(me.findViewById(R.id.feedbackView));
        // Without a login, feedback routes to LoginActivity instead of the feedback screen.
        assertEquals(LoginActivity.class, next().getClass());

        StandIn.login(StandIn.newMobile(), "abc12345");
        tap(me.findViewById(R.id.feedbackView));
        assertEquals(FeedbackActivity.class, next().getClass());

        tap(me.findViewById(R.id.versionCodeView));
        toast("当前已经是最新版本");
        // After the installed versionCode is set to 121, the same tap shows the 新版本 dialog instead
        // of the up-to-date toast.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 121;
        tap(me.findViewById(R.id.versionCodeView));
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null
                && Boot.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("新版本"));
        // 立即更新 with no card: the download's progress dialog closes again
        option("立即更新");
        toast("内存卡不可用");
        // With no mounted card the download stops, and the progress dialog it opened is dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tap(me.findViewById(R.id.versionCodeView));
        StandIn.await(() -> Boot.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("新版本"));

        // 立即更新: the card is mounted, and the phone reads the download (Robolectric can't) as this app with its key
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File apk = new File(app.getCacheDir(), "updata.apk");
        PackageInfo update = new PackageInfo();
        update.packageName = app.getPackageName();
        update.signatures = new Signature[]{new Signature("0a1b2c")};
        // The downloaded archive is registered as this package with the same signatures as the
        // installed one, so the app's check of the file can pass.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), update);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = update.signatures;
        // FileProvider keeps the storage roots it first saw, and each test has its own: this one's, then the others' back
        Map<String, Object> roots = ReflectionHelpers.getStaticField(FileProvider.class, "sCache");
        Map<String, Object> kept = new HashMap<>(roots);
        roots.clear();
        try {
            option("立即更新");
            StandIn.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        } finally {
            roots.clear();
            roots.putAll(kept);
        }
        // The install step starts an activity with the APK MIME type, and the downloaded file must
        // be non-empty.
        assertEquals("application/vnd.android.package-archive", shadowOf(main).getNextStartedActivity().getType());
        assertTrue(apk.length() > 0);
    }

    @Test
    public void localFilesAreListedAndOpened() throws IOException {
        StandIn.login(StandIn.newMobile(), "abc12345");
        File pdf = new File(Constants.DOWNLOAD_PATH + "报关单.pdf");
        // Creates the download directory, then writes a PDF header so the file is listed under its
        // name.
        pdf.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4".getBytes());
        }
        FragmentActivity main = openMeTab();
        tap(page(main, UserCenterFragment.class).findViewById(R.id.localFileView));
        LocalFileActivity files = next();
        ListView list = files.findViewById(R.id.listView);
        assertEquals("报关单.pdf", list.getAdapter().getItem(0));

        list.performItemClick(null, 0, 0);
        // No activity resolves the view intent yet, so the list shows this toast.
        toast("很抱歉，系统没有打开此文件的程序！");

        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "com.example.pdf";
        viewer.activityInfo.name = "com.example.pdf.Viewer";
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", pdf);
        // Registers a viewer for ACTION_VIEW on the FileProvider URI with the PDF type, so the
        // second click resolves and starts an activity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf"), viewer);
        list.performItemClick(null, 0, 0);
        Intent opened = shadowOf(files).getNextStartedActivity();
        // The started intent must carry the same content URI and type as the registered one.
        assertEquals(uri, opened.getData());
        assertEquals("application/pdf", opened.getType());
    }
}
