/*
 * A Robolectric test of RecyclerLoadMoreBaseAdapter's load-more flow inside a real activity: rows
 * are plain TextViews, a listener counts onLoadMore calls, and scrolling to the last adapter
 * position is how the end is reached. It checks four things. No request fires before the end is
 * shown, only one fires while a load is open, another fires after onLoadingMoreComplete, and none
 * fires after onLoadEnd, when the last row shows the end text.
 */
package cn.evmerix.base.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecyclerLoadMoreBaseAdapterTest {

    /**
     * Names count consecutive items starting at from; page(20, 5) gives item20 to item24.
     */
    private static List<String> page(int from, int count) {
        List<String> list = new ArrayList<>();
        for (int i = from; i < from + count; i++) {
            list.add("item" + i);
        }
        return list;
    }

    /**
     * Runs main-looper work due within the next 100 ms, so layout and scroll callbacks finish
     * before the count is checked.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void reachingTheEndLoadsMoreUntilLoadEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerLoadMoreBaseAdapter<String> adapter = new RecyclerLoadMoreBaseAdapter<String>(activity, recyclerView) {
            @Override
            public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setHeight(100);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onMyBindView(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(entities.get(position));
            }
        };
        // A one-element array lets the anonymous listener increment a count that the test method
        // reads.
        final int[] loads = {0};
        adapter.setOnLoadMoreListener(new RecyclerLoadMoreBaseAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loads[0]++;
            }
        });
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);

        adapter.enableLoadMore();
        adapter.addFirstPagerData(page(0, 20));
        idle();
        assertEquals("the end is not on screen yet", 0, loads[0]);

        // The last adapter position is the footer row, as the lookup at the end of the test shows,
        // so scrolling there brings the end on screen.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        idle();
        assertEquals(1, loads[0]);
        // Scrolling away and back triggers the end check again while the first load is still open.
        recyclerView.scrollBy(0, -30);
        recyclerView.scrollBy(0, 30);
        idle();
        assertEquals("no second request while one is loading", 1, loads[0]);

        adapter.addLoadMoreData(page(20, 5));
        adapter.onLoadingMoreComplete();
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        idle();
        assertEquals(2, loads[0]);
        assertEquals(25, adapter.getEntities().size());

        adapter.addLoadMoreData(null);
        adapter.onLoadEnd();
        adapter.onLoadingMoreComplete();
        // After onLoadEnd, scrolling to the top and back to the end must not call the listener
        // again.
        recyclerView.scrollToPosition(0);
        idle();
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        idle();
        assertEquals("no loading after the last page", 2, loads[0]);
        TextView footer = (TextView) recyclerView.getLayoutManager().findViewByPosition(adapter.getItemCount() - 1);
        assertEquals("没有更多了", footer.getText().toString());
    }
}
