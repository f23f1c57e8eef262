/*
 * Base adapter for RecyclerView lists that fetch the next page once the user scrolls to the end.
 * Each scroll callback runs checkLoadMore, which fires the load-more callback when the last row is
 * visible. The isLoading flag then blocks further requests until onLoadingMoreComplete clears it.
 * Subclasses supply item rows through onMyCreateViewHolder and onMyBindView. This class adds a
 * trailing footer row whose text shows whether more pages are expected.
 */
package cn.evmerix.base.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑到列表底部时自动加载更多的适配器，末尾带一个“加载中/没有更多了”的底栏
 */
public class RecyclerLoadMoreBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ILoadMoreListener<T> {

    /**
     * This view type is always routed to the footer holder, and every other view type goes to
     * onMyCreateViewHolder.
     */
    private static final int TYPE_FOOTER = -1;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * addFirstPagerData replaces this list object, so a reference taken earlier from getEntities
     * stops seeing later changes.
     */
    public List<T> entities = new ArrayList<>();

    protected Context mContext;

    private RecyclerView mRecyclerView;
    private OnLoadMoreListener mOnLoadMoreListener;
    private int pagerLength;
    private boolean isLoadMoreEnable;
    /**
     * Set when a request is queued and cleared only by onLoadingMoreComplete. Callers must call
     * that after every page, whether it succeeded or failed, or no further page is requested.
     */
    private boolean isLoading;
    /**
     * Once enableLoadMore or onLoadEnd sets this flag, nothing here clears it, so the footer stays
     * on every non-empty list afterwards.
     */
    private boolean isShowFooter;

    public RecyclerLoadMoreBaseAdapter(Context context, RecyclerView recyclerView) {
        this.mContext = context;
        this.mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The end-of-list check reruns on every scroll change.
                checkLoadMore();
            }
        });
    }

    /**
     * 最后一项可见、允许加载且当前没在加载时，通知加载下一页
     */
    private void checkLoadMore() {
        // Nothing is requested while loading is off, a request is in flight, no listener is set,
        // or the list is empty.
        if (!isLoadMoreEnable || isLoading || mOnLoadMoreListener == null || entities == null || entities.isEmpty()) {
            return;
        }
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        // Only LinearLayoutManager and its subclasses are handled. The last visible position must
        // reach the last adapter position, which is the footer when it is shown. For example, 20
        // items plus the footer make 21 rows, so position 20 must be visible.
        if (!(manager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) manager).findLastVisibleItemPosition() < getItemCount() - 1) {
            return;
        }
        // The flag is set before posting, so later scroll callbacks in the same pass see it and do
        // not queue a second request.
        isLoading = true;
        // Posting runs the callback after the current scroll callback has returned.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mOnLoadMoreListener.onLoadMore();
            }
        });
    }

    /**
     * Subclasses override this hook to build holders for item rows; the base version returns null.
     */
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * position indexes entities directly, because the footer, when present, is always the last
     * row.
     */
    public void onMyBindView(RecyclerView.ViewHolder holder, int position) {
    }

    private boolean hasFooter() {
        // The footer appears only after enableLoadMore or onLoadEnd, and never on an empty list.
        return isShowFooter && entities != null && !entities.isEmpty();
    }

    @Override
    public int getItemCount() {
        int count = entities == null ? 0 : entities.size();
        // For example, 10 entities with the footer give a count of 11.
        return hasFooter() ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasFooter() && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            // The padding is 12dp converted to pixels, so at density 3 it is 36 px.
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(padding, padding, padding, padding);
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return onMyCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            ((TextView) holder.itemView).setText(isLoadMoreEnable ? "加载中..." : "没有更多了");
            return;
        }
        onMyBindView(holder, position);
    }

    @Override
    public void setPagerLength(int pagerLength) {
        this.pagerLength = pagerLength;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mOnLoadMoreListener = listener;
    }

    @Override
    public List<T> getEntities() {
        return entities;
    }

    @Override
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void enableLoadMore() {
        isLoadMoreEnable = true;
        // With both flags on, the footer shows the loading text and scrolling may request another
        // page.
        isShowFooter = true;
        notifyDataSetChanged();
    }

    @Override
    public void onLoadEnd() {
        isLoadMoreEnable = false;
        // The footer stays visible but switches to the no-more text, and scroll checks stop
        // requesting pages.
        isShowFooter = true;
        notifyDataSetChanged();
    }

    @Override
    public void onLoadingMoreComplete() {
        // This only clears the in-flight flag and does not refresh the list, so adding data is a
        // separate call.
        isLoading = false;
    }

    @Override
    public void addFirstPagerData(List<T> data) {
        // A new list is created, so the first page starts from nothing, and the paging flags keep
        // their current values.
        entities = new ArrayList<>();
        addLoadMoreData(data);
    }

    @Override
    public void addLoadMoreData(List<T> data) {
        if (data != null) {
            entities.addAll(data);
            // A short page ends paging. With pagerLength 20 and 7 items returned, load-more turns
            // off, and the notify below rebinds the footer with the no-more text. While
            // pagerLength is 0 or below, paging never ends this way.
            if (pagerLength > 0 && data.size() < pagerLength) {
                isLoadMoreEnable = false;
            }
        }
        notifyDataSetChanged();
    }
}
