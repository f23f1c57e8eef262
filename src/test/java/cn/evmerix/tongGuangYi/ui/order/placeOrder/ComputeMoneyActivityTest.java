/*
 * Checks the fee estimate screen in two steps. Submitting with only checkBox2 ticked must toast
 * that import or export be chosen. After picking item 1 of the counterPoint dialog and ticking
 * checkBox1, submitting must show an import estimate dialog whose message gives the trailer line
 * and a ¥150 declaration fee.
 */
package cn.evmerix.tongGuangYi.ui.order.placeOrder;

import android.app.Activity;

import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static cn.evmerix.tongGuangYi.ui.order.placeOrder.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ComputeMoneyActivityTest {

    @Test
    public void declarationFeeIsEstimated() {
        StandIn.server();
        Activity compute = Robolectric.buildActivity(ComputeMoneyActivity.class).setup().get();
        tap(compute.findViewById(R.id.checkBox2));
        tap(compute.findViewById(R.id.submit));
        assertTrue(toasted("请选择进口或出口"));

        tap(compute.findViewById(R.id.counterPoint));
        tapDialogItem(1);
        tap(compute.findViewById(R.id.checkBox1));
        tap(compute.findViewById(R.id.submit));
        // The title is polled, not asserted at once, so the test waits until the estimate dialog
        // is the latest one shown.
        StandIn.await(() -> "进口费用估算".equals(shadowOf(dialog()).getTitle()));
        assertEquals("拖车：以服务商报价为准\n报关：¥150", shadowOf(dialog()).getMessage().toString());
    }
}
