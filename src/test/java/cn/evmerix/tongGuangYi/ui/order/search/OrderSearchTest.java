/*
 * Drives order search, opened from the orders tab's right header button, for a newly logged-in
 * number that has two orders. The test waits for four field tabs and picks the second, 提单号. A
 * keyword that matches one bill number must list just that order. A keyword that matches nothing
 * must toast no data, show the empty area and leave no rows.
 */
package cn.evmerix.tongGuangYi.ui.order.search;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.ui.MainActivity;
import cn.evmerix.tongGuangYi.ui.order.Orders;
import cn.evmerix.tongGuangYi.ui.order.orderlist.OrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OrderSearchTest {

    @Before
    public void setUp() {
        StandIn.server();
        StandIn.login(StandIn.newMobile(), "abc12345");
    }

    // 订单查询：从订单页的“查询”进入，选查询项、输入关键字搜索；查不到时显示空页面
    @Test
    public void searchByFieldFromOrdersTab() throws Exception {
        // Both bill numbers share the SEARCH text, so SEARCH-2 is a keyword that matches only one
        // of the two.
        Orders.place("BL-SEARCH-1");
        Orders.place("BL-SEARCH-2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab2).performClick();
        Orders.fragment(main, OrderFragment.class).getView().findViewById(R.id.baseRightButton).performClick();
        OrderSearchActivity search = Orders.next(main, OrderSearchActivity.class);
        TabLayout types = search.findViewById(R.id.typeTabs);
        // The second tab is selected only after all 4 tabs are present.
        StandIn.await(() -> types.getTabCount() == 4);
        types.getTabAt(1).select();
        assertEquals("提单号", types.getTabAt(1).getText().toString());

        EditText query = search.findViewById(R.id.edit_query);
        query.setText("SEARCH-2");
        // onEditorAction with IME_ACTION_SEARCH does what the keyboard's search key does, and
        // starts the search.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        StandIn.await(() -> Orders.rows(list) == 1);
        assertEquals("BL-SEARCH-2", Orders.rowText(list, 0, R.id.carryNumberView));

        query.setText("NOPE");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Orders.awaitToast("无可用数据!");
        assertEquals(View.VISIBLE, search.findViewById(R.id.baseEmptyArea).getVisibility());
        // The rows from the earlier search must be gone, not just hidden behind the empty area.
        assertEquals(0, Orders.rows(list));
    }
}
