/*
 * Contract for a paged list adapter: callers set a page size and a load-more callback, replace or
 * append pages, and report whether more pages follow.
 */
package cn.evmerix.base.adapter;

import java.util.List;

/**
 * 支持分页加载更多的适配器
 */
public interface ILoadMoreListener<T> extends IAdapterListener<T> {

    /** 每页条数，不足一页视为没有更多 */
    void setPagerLength(int pagerLength);

    void setOnLoadMoreListener(RecyclerLoadMoreBaseAdapter.OnLoadMoreListener listener);

    void notifyDataChanged();

    /** 还有下一页 */
    void enableLoadMore();

    /** 没有更多了 */
    void onLoadEnd();

    /** 本次加载更多结束 */
    void onLoadingMoreComplete();

    /** 替换为第一页数据 */
    void addFirstPagerData(List<T> data);

    /** 追加下一页数据 */
    void addLoadMoreData(List<T> data);
}
