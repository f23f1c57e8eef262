package cn.evmerix.tongGuangYi.ui.order.comment;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.ui.MainActivity;
import cn.evmerix.tongGuangYi.ui.order.Orders;
import cn.evmerix.tongGuangYi.ui.order.orderDetail.OrderDetailLatestActivity;
import cn.evmerix.tongGuangYi.ui.order.orderlist.OrderFragment;
import cn.evmerix.tongGuangYi.ui.order.orderlist.UnCommentFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    @Before
    public void setUp() {
        StandIn.server();
        StandIn.login(StandIn.newMobile(), "abc12345");
    }

    // 评价：从“待评价”页签进详情，点“评价”，打星、写评语后提交；评语为空或没打星时不提交
    @Test
    public void commentFromAwaitingCommentTab() throws Exception {
        int id = Orders.place("BL-COMMENT");
        // Status 13 is what puts the order on the 待评价 tab; the no-star check further down compares
        // against it.
        StandIn.server().orders.advance(id, 13, 4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab2).performClick();
        OrderFragment orders = Orders.fragment(main, OrderFragment.class);
        // Orders.page idles the looper until the pager has added the tab's fragment, and
        // Orders.list then waits for at least one row.
        RecyclerView list = Orders.list(Orders.page(orders, UnCommentFragment.class), R.id.recyclerView, 1);
        Orders.clickRow(list, 0);
        OrderDetailLatestActivity detail = Orders.next(main, OrderDetailLatestActivity.class);
        // The detail screen loads the order asynchronously, and the submit button reads 评价 only
        // once it knows the order awaits rating.
        StandIn.await(() -> "评价".equals(((TextView) detail.findViewById(R.id.submitView)).getText().toString()));
        detail.findViewById(R.id.submitView).performClick();
        CommentActivity comment = Orders.next(detail, CommentActivity.class);

        comment.findViewById(R.id.submit).performClick();
        Orders.awaitToast("评论内容不能为空");

        // 没打星：服务器不收
        ((EditText) comment.findViewById(R.id.inputView).findViewById(R.id.content)).setText("报关很快");
        comment.findViewById(R.id.submit).performClick();
        Orders.awaitToast("请选择评分");
        // The status is still 13 after the refused submit, so nothing reached the server.
        assertEquals(13, StandIn.server().orders.find(id).status);

        ((ViewGroup) comment.findViewById(R.id.ratingView)).getChildAt(3).performClick();
        // The child at index 3 is the fourth star, giving the score 4 and the label 很好.
        assertEquals("4", ((TextView) comment.findViewById(R.id.scoreView)).getText().toString());
        assertEquals("很好", ((TextView) comment.findViewById(R.id.contentView)).getText().toString());
        comment.findViewById(R.id.submit).performClick();
        Orders.awaitToast("评价成功");
        assertTrue(comment.isFinishing());
        // A successful rating moves the server-side order to status 100.
        assertEquals(100, StandIn.server().orders.find(id).status);
    }
}
