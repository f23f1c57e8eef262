/*
 * Drives the attachment list for the 合同 file kind of a new import order. The test types a bill
 * number and opens the 合同 row. An empty submit is refused. A device file and a camera picture are
 * then added through the header dialog. Uploading marks both rows uploaded and raises the server's
 * count, deleting one lowers it again, and the count shown on the order form survives saving a
 * draft and reopening it from home grid item 0. The server kept from setUp is read directly to
 * check the stored fileNumber.
 */
package cn.evmerix.tongGuangYi.ui.order.placeOrder;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.evmerix.standin.StandInServer;
import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;

import droidninja.filepicker.FilePickerBuilder;
import me.iwf.photopicker.utils.ImageCaptureManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import static cn.evmerix.tongGuangYi.ui.order.placeOrder.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FileUploadListActivityTest {
    /**
     * Kept from setUp so the order's file counts can be read straight from the server's orders.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.login(StandIn.newMobile(), "secret123");
    }

    @Test
    public void filesAreAddedUploadedOpenedAndDeleted() throws IOException {
        Activity order = Robolectric.buildActivity(PlaceOrderNewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PlaceOrderNewActivity.class).putExtra("importExportType", 0)).setup().get();
        type(order, R.id.etBillNo, "MSKU5566778");
        tap(fileRow(order, "合同"));
        FileUploadListActivity files = next(order);
        // The id comes from the intent that started this screen; the server order with this id is
        // checked after upload and delete.
        int orderId = files.getIntent().getIntExtra("orderId", 0);

        tap(files.findViewById(R.id.submit));
        assertTrue(toasted("请添加图片或者文件"));

        // The static list is cleared before adding, so contract.pdf is its only entry when the
        // header dialog's item 2 is tapped.
        FilePickerBuilder.deviceFiles.clear();
        FilePickerBuilder.deviceFiles.add(file("contract.pdf").getPath());
        tapHeadRight(files);
        tapDialogItem(2);
        // The picker screen the dialog started is built by next, and its result is handed back to
        // the list with returnResult.
        returnResult(files, next(files));
        ImageCaptureManager.cameraPicture = file("seal.jpg").getPath();
        tapHeadRight(files);
        tapDialogItem(0);
        returnResult(files, next(files));

        RecyclerView list = (RecyclerView) files.findViewById(R.id.recyclerview);
        assertTrue(hasText(row(list, "contract.pdf"), "未上传"));
        // The camera file is matched by the JPEG_ prefix in its row, not by the name seal.jpg.
        assertTrue(hasText(row(list, "JPEG_"), "未上传"));
        tap(row(list, "contract.pdf").findViewById(R.id.main));
        // Before upload, tapping a row must try to open the file, and the test environment has no
        // app that can open it.
        assertTrue(toasted("很抱歉，系统没有打开此文件的程序！"));

        tap(files.findViewById(R.id.submit));
        StandIn.await(() -> toasted("上传成功"));
        assertTrue(hasText(row(list, "contract.pdf"), "已上传"));
        Map<String, Integer> counts = server.orders.find(orderId).fileNumber;
        // The count is 2 after one device file and one camera picture, so the camera picture is
        // counted under contract as well.
        assertEquals(2, (int) counts.get("contract"));

        tap(row(list, "contract.pdf").findViewById(R.id.delete));
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        StandIn.await(() -> row(list, "contract.pdf") == null);
        // Deleting one uploaded file takes the count from 2 to 1.
        assertEquals(1, (int) server.orders.find(orderId).fileNumber.get("contract"));

        files.onBackPressed();
        assertTrue(files.isFinishing());
        // Idling lets the form handle the finished list before its 合同 row text is read.
        idle();
        assertTrue(hasText(fileRow(order, "合同"), "已上传1个"));

        // 存为草稿，从暂存订单再打开，文件数还在
        tapHeadRight(order);
        // The header button saves the draft, and the form finishes once that is done; the draft is
        // then found in home grid item 0 by its bill number.
        StandIn.await(order::isFinishing);
        Activity home = home();
        tapGridItem(home, 0);
        Activity drafts = next(home);
        tapRow((RecyclerView) drafts.findViewById(R.id.recyclerView), "MSKU5566778");
        assertTrue(hasText(fileRow(next(drafts), "合同"), "已上传1个"));
    }

    /**
     * Returns the first child of fileLayout that holds a TextView whose text contains name, or
     * null when none does.
     */
    private static View fileRow(Activity order, String name) {
        ViewGroup rows = (ViewGroup) order.findViewById(R.id.fileLayout);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (hasText(rows.getChildAt(i), name)) return rows.getChildAt(i);
        }
        return null;
    }

    /**
     * Writes a short UTF-8 text into a file of this name in the app cache dir and returns it; a
     * file already there is overwritten.
     */
    private static File file(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(("附件 " + name).getBytes("UTF-8"));
        }
        return f;
    }
}
