/*
 * Checks the customs district look-up opened from home grid item 4. Its list first holds a 上海海关
 * row. A search with no match must empty the list and toast no data. A search for 杭州 must list
 * 杭州海关 alone, and tapping that row leaves the screen open, unlike when the order form opens the
 * same screen.
 */
package cn.evmerix.tongGuangYi.ui.order.placeOrder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static cn.evmerix.tongGuangYi.ui.order.placeOrder.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomsActivityTest {

    @Test
    public void customsDistrictsAreLookedUpFromTheHomeGrid() {
        StandIn.server();
        Activity home = home();
        tapGridItem(home, 4);
        CustomsActivity customs = next(home);
        assertEquals("关区查询", ((TextView) customs.findViewById(R.id.baseTitleView)).getText().toString());
        final RecyclerView list = (RecyclerView) customs.findViewById(R.id.recyclerView);
        StandIn.await(() -> row(list, "上海海关") != null);

        type(customs, R.id.tvSearch, "没有这个关区");
        tap(customs.findViewById(R.id.btnSearch));
        // Each row() call lays the list out again, so this wait ends once the filtered data has
        // replaced the earlier rows.
        StandIn.await(() -> row(list, "上海海关") == null);
        assertTrue(toasted("无可用数据!"));

        type(customs, R.id.tvSearch, "杭州");
        tap(customs.findViewById(R.id.btnSearch));
        tapRow(list, "杭州海关");
        assertNull(row(list, "上海海关"));
        // Opened from the home grid, a row tap does not finish the screen.
        assertFalse(customs.isFinishing());
    }
}
