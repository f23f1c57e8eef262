package cn.evmerix.tongGuangYi.ui.order.detail;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.evmerix.data.data.bean.order.FileNewBean;
import cn.evmerix.data.data.provider.order.OrderNewRepository;
import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.Constants;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.ui.order.Orders;
import cn.evmerix.tongGuangYi.ui.order.orderDetail.FileDetailActivity;
import cn.evmerix.tongGuangYi.ui.order.orderDetail.FileListNewActivity;
import cn.evmerix.tongGuangYi.ui.order.orderDetail.OrderDetailLatestActivity;
import cn.evmerix.view.combinedView.optionView.OptionViewImpl;

import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderFilesTest {

    /**
     * JUnit creates this folder before each test and deletes it afterwards; it holds the file that
     * gets uploaded.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        StandIn.server();
        // Robolectric binds no service by itself: hand FileDownloader its download service
        Application app = RuntimeEnvironment.getApplication();
        IBinder service = Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(new Intent());
        // The service's binder is registered under its component name, so a bindService call for
        // that component receives this binder directly.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), service);
        StandIn.login(StandIn.newMobile(), "abc12345");
    }

    // 订单文件：按类型计数，某类的文件列表，下载后打开，长按分享；没有文件的类型显示空页面
    @Test
    public void filesByTypeDownloadOpenShare() throws Exception {
        int id = Orders.place("BL-FILE");
        // The bytes are kept so the downloaded copy can be compared with them byte for byte.
        byte[] pdf = "%PDF-1.4 合同".getBytes("UTF-8");
        File file = new File(tmp.getRoot(), "补充协议.pdf");
        Files.write(file.toPath(), pdf);
        StandIn.Answer<FileNewBean> up = new StandIn.Answer<>();
        new OrderNewRepository().uploadFile(String.valueOf(id), 2, file, up);
        assertEquals(null, up.await().error());

        // The detail screen is opened straight from an intent carrying the order's server code and
        // id, skipping the orders list.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderDetailLatestActivity.class)
                .putExtra("code", StandIn.server().orders.find(id).code).putExtra("orderId", id);
        OrderDetailLatestActivity detail = Robolectric.buildActivity(OrderDetailLatestActivity.class, open).setup().get();
        StandIn.await(() -> "待处理".equals(((TextView) detail.findViewById(R.id.baseTitleView)).getText().toString()));
        detail.findViewById(R.id.localFileDownLoadView).performClick();
        FileDetailActivity types = Orders.next(detail, FileDetailActivity.class);
        // The import group is hidden for this order, which Orders.place submits as an export
        // order.
        assertEquals(View.GONE, types.findViewById(R.id.importLayout).getVisibility());
        // Each type entry shows its file count as right-hand text: 1 for the contract type that
        // was uploaded and 0 for the SO type.
        assertEquals("1", ((OptionViewImpl) types.findViewById(R.id.exportAgreementUploadView)).getRightText());
        assertEquals("0", ((OptionViewImpl) types.findViewById(R.id.soUploadView)).getRightText());

        types.findViewById(R.id.soUploadView).performClick();
        // This screen is built from the captured intent and torn down afterwards, so it does not
        // stay alive beside the contract list opened next.
        ActivityController<FileListNewActivity> none = Robolectric.buildActivity(FileListNewActivity.class, shadowOf(types).getNextStartedActivity()).setup();
        // An empty type shows baseEmptyArea once its list request returns, so the test waits for
        // the area to become visible.
        StandIn.await(() -> none.get().findViewById(R.id.baseEmptyArea).getVisibility() == View.VISIBLE);
        none.pause().stop().destroy();

        types.findViewById(R.id.exportAgreementUploadView).performClick();
        FileListNewActivity list = Orders.next(types, FileListNewActivity.class);
        // The list for the type-2 upload is titled 合同.
        assertEquals("合同", ((TextView) list.findViewById(R.id.baseTitleView)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        StandIn.await(() -> Orders.rows(rows) == 1);
        assertEquals("补充协议.pdf", Orders.rowText(rows, 0, R.id.tvFileName));

        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.PdfActivity");
        // A viewer activity is registered in the shadow package manager so the ACTION_VIEW intent
        // for a PDF resolves. CATEGORY_DEFAULT is added because implicit activity intents match
        // only filters that declare it.
        shadowOf(list.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_VIEW, "application/pdf");
        pdfs.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(list.getPackageManager()).addIntentFilterForActivity(viewer, pdfs);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        row.performClick();
        // Confirming the row's dialog starts the download, and the 下载完成 toast marks its end.
        Orders.press(DialogInterface.BUTTON_POSITIVE);
        Orders.awaitToast("下载完成");
        // The file is saved under Constants.DOWNLOAD_PATH with its original name, and its bytes
        // must match what was uploaded.
        File saved = new File(Constants.DOWNLOAD_PATH + "补充协议.pdf");
        assertArrayEquals(pdf, Files.readAllBytes(saved.toPath()));
        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The viewer receives a content URI rather than a file path.
        assertEquals("content", view.getData().getScheme());

        row.performLongClick();
        // Idling lets the long-press dialog be shown before it is fetched. It is read as a
        // framework AlertDialog through ShadowAlertDialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("分享文件", shadowOf(share).getTitle().toString());
        assertTrue(shadowOf(share).getMessage().toString().startsWith("补充协议.pdf"));
    }
}
