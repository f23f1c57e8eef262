package cn.evmerix.tongGuangYi.ui.home;

import android.app.Activity;
import android.app.Application;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.evmerix.data.data.bean.order.FileNewBean;
import cn.evmerix.data.data.provider.order.OrderNewRepository;
import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.start.Boot;
import cn.evmerix.tongGuangYi.ui.home.share.FaceToFaceInvitationActivity;
import cn.evmerix.tongGuangYi.ui.home.share.ShareActivity;
import cn.evmerix.tongGuangYi.ui.order.Orders;
import cn.evmerix.tongGuangYi.ui.order.orderDetail.FileDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static cn.evmerix.tongGuangYi.ui.home.HomeScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Inviting friends from the home grid, and sharing the app and an order file, through the share stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandIn.server();
    }

    @After
    public void tearDown() {
        Boot.closeAll();
    }

    @Test
    public void inviteShowsTheUsersFiguresAndOpensTheSharePanel() {
        Activity main = home();
        tapCell(main, "邀请有奖");
        // Logged out, the cell produces a login prompt dialog instead of starting a screen.
        assertTrue(text(dialog()).contains("|请先登录|"));

        // The figures expected below, 0.00 and 0, fit a newly created account with no invitees
        // yet.
        StandIn.login(StandIn.newMobile(), "secret123");
        tapCell(main, "邀请有奖");
        Activity share = Boot.next();
        assertTrue(share instanceof ShareActivity);
        // The figures load after the screen opens, so the test waits for the invitee count to be
        // filled in before reading the screen's text.
        StandIn.await(() -> ((TextView) share.findViewById(R.id.tvInviteesNum)).length() > 0);
        shows(text(share), "0.00", "0");

        share.findViewById(R.id.btnInviteNow).performClick();
        // The share panel appears only after its content is fetched, so the test waits for its
        // title. The shared link must carry an invite code.
        StandIn.await(() -> text(dialog()).contains("|通关易，一关通天下|"));
        assertTrue(text(dialog()).contains("/invite?code="));

        share.findViewById(R.id.btnFaceToFaceInvitation).performClick();
        Activity poster = Boot.next();
        assertTrue(poster instanceof FaceToFaceInvitationActivity);
        // The poster screen receives its image address through the shareImgUrl extra, and that
        // address must point under /img/poster/.
        assertTrue(poster.getIntent().getStringExtra("shareImgUrl").contains("/img/poster/"));
    }

    @Test
    public void appAndOrderFileAreShared() throws Exception {
        // This test logs in before building the home screen, so the 我的 tab is created for a
        // logged-in user.
        StandIn.login(StandIn.newMobile(), "secret123");
        Activity main = home();
        main.findViewById(R.id.tab3).performClick();
        idle();
        ScanTest.userCenter(main).getView().findViewById(R.id.shareView).performClick();
        // Idling after the tap lets the share dialog be shown before its text is read.
        idle();
        String panel = text(dialog());
        // Passing the panel text as the assertion message shows what the dialog held when the
        // check fails.
        assertTrue(panel, panel.contains("|通关易，一关通天下|") && panel.contains("下载通关易APP"));

        // The order is placed through the repositories, not the UI. The file is uploaded as type
        // 2, which the file screens list under the contract entry, and a null error means the
        // upload succeeded.
        int orderId = Orders.place("COSU8800123");
        File contract = File.createTempFile("contract", ".pdf");
        Files.write(contract.toPath(), "%PDF-1.4".getBytes("UTF-8"));
        StandIn.Answer<FileNewBean> up = new StandIn.Answer<>();
        new OrderNewRepository().uploadFile(String.valueOf(orderId), 2, contract, up);
        assertEquals(null, up.await().error());

        // The file-type screen is started directly for the order instead of through the order
        // detail screen.
        FileDetailActivity.start(main, orderId, 0, "{\"contract\":1}");
        Activity files = Boot.next();
        files.findViewById(R.id.exportAgreementUploadView).performClick();
        Activity list = Boot.next();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // The list fills after a request, so the test waits until the single uploaded file is its
        // only row.
        StandIn.await(() -> rows.getAdapter().getItemCount() == 1);
        text(list);
        // A long press on the row opens the share dialog, which must name the uploaded file.
        rows.getChildAt(0).findViewById(R.id.main).performLongClick();
        idle();
        panel = text(dialog());
        assertTrue(panel, panel.contains("|分享文件|") && panel.contains(contract.getName()));
    }
}
