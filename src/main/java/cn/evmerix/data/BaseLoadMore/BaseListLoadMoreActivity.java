/*
 * Base activity for paged lists driven by a load-more adapter and a SwipeRefreshLayout. The
 * setters wire pull-to-refresh to firstLoad and the adapter's load-more event to loadMore.
 * Subclasses issue requests with the callbacks from getFirstLoadCallback and getLoadMoreCallback.
 * Those callbacks update the adapter, empty view and page number, then forward each event to the
 * optional loadCallback.
 */
package cn.evmerix.data.BaseLoadMore;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;

import cn.evmerix.base.adapter.ILoadMoreListener;
import cn.evmerix.base.adapter.RecyclerLoadMoreBaseAdapter;
import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.R;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.http.apiBean.ApiErrorBean;

import java.util.List;

public class BaseListLoadMoreActivity<T> extends BaseHeadActivity {

    private ILoadMoreListener mLoadMoreAdapter;

    private SwipeRefreshLayout refreshLayout;

    private DataListCallBack<T> loadCallback;

    /**
     * Items per page; it reaches the adapter only through setPageLength.
     */
    private int pageLength = 20;

    /**
     * Next page to request: reset to 1 by firstLoad and advanced by 1 after each success that
     * reports more pages.
     */
    private int pageNumber = 1;

    private boolean isAutoSetEmptyView = true;

    public int getPageLength() {
        return pageLength;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * setLoadMoreAdapter must run first, or the adapter field is still null and this throws.
     */
    public void setPageLength(int pageLength) {
        this.pageLength = pageLength;
        mLoadMoreAdapter.setPagerLength(pageLength);
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setLoadCallback(DataListCallBack<T> loadCallback) {
        this.loadCallback = loadCallback;
    }

    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        this.refreshLayout.setColorSchemeColors(ContextCompat.getColor(this,
                R.color.colorAccent));
        this.refreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        firstLoad();
                    }
                });
    }

    public void setLoadMoreAdapter(ILoadMoreListener mLoadMoreAdapter) {
        this.mLoadMoreAdapter = mLoadMoreAdapter;
        this.mLoadMoreAdapter
                .setOnLoadMoreListener(new RecyclerLoadMoreBaseAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        loadMore();
                    }
                });
    }

    public void setAutoEmptyView(boolean isAutoSetEmptyView) {
        this.isAutoSetEmptyView = isAutoSetEmptyView;
    }

    /**
     * Only resets the page; any request must come from an override.
     */
    public void firstLoad() {
        setPageNumber(1);
    }

    public void loadMore() {

    }

    /**
     * Builds a new callback on each call, and it reads the fields when it runs rather than when it
     * is made.
     */
    public DataListCallBack getFirstLoadCallback() {
        return new DataListCallBack<T>() {
            @Override
            public void onSuccess(List<T> data, boolean isHasNext) {
                // Null data shows the empty view and clears the list, and leaves the page number,
                // loadCallback and adapter data untouched.
                if (data == null) {
                    getBaseEmptyView().showEmptyView();
                    ToastHelper.ShowToast("没有查询到任何结果!", BaseListLoadMoreActivity.this);
                    mLoadMoreAdapter.getEntities().clear();
                    mLoadMoreAdapter.notifyDataChanged();
                    System.out.println("请求数据失败");
                } else {
                    System.out.println("data.size " + data.size());
                    // An empty list triggers the empty view only while isAutoSetEmptyView is true;
                    // otherwise the view is hidden and the empty list still goes to the adapter.
                    if (isAutoSetEmptyView && data.size() == 0) {
                        getBaseEmptyView().showEmptyView();
                        ToastHelper.ShowToast("无可用数据!", BaseListLoadMoreActivity.this);
                        mLoadMoreAdapter.getEntities().clear();
                        mLoadMoreAdapter.notifyDataChanged();
                    } else {
                        getBaseEmptyView().hideEmptyView();
                    }
                    // Example: after firstLoad sets page 1, a success with more pages moves it to
                    // 2, so the next loadMore asks for page 2.
                    if (isHasNext) {
                        mLoadMoreAdapter.enableLoadMore();
                        setPageNumber(getPageNumber() + 1);
                    } else {
                        mLoadMoreAdapter.onLoadEnd();
                    }
                    // loadCallback sees the page before the adapter adds it.
                    if (loadCallback != null) {
                        loadCallback.onSuccess(data, isHasNext);
                    }
                    mLoadMoreAdapter.addFirstPagerData(data);
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                // Errors empty the list but keep the page number.
                ToastHelper.ShowToast(response.getInfo(), BaseListLoadMoreActivity.this);
                mLoadMoreAdapter.getEntities().clear();
                mLoadMoreAdapter.notifyDataChanged();
                if (loadCallback != null) {
                    loadCallback.onError(response);
                }
            }

            @Override
            public void onComplete() {
                // Ends the dialog, refresh spinner and loading view that a first load may have
                // shown.
                dismissProgressDialog();
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                getBaseLoadingView().hideLoading();
                if (loadCallback != null) {
                    loadCallback.onComplete();
                }
            }
        };
    }

    public DataListCallBack getLoadMoreCallback() {
        return new DataListCallBack<T>() {
            @Override
            public void onSuccess(List<T> data, boolean isHasNext) {
                // The page advances only when the server reports another page; otherwise the
                // adapter is told loading has ended.
                if (isHasNext) {
                    setPageNumber(getPageNumber() + 1);
                } else {
                    mLoadMoreAdapter.onLoadEnd();
                }
                if (loadCallback != null) {
                    loadCallback.onSuccess(data, isHasNext);
                }
                mLoadMoreAdapter.addLoadMoreData(data);
            }

            @Override
            public void onError(ApiErrorBean response) {
                // The page number stays, so the next loadMore requests the same page again.
                ToastHelper.ShowToast(response.getInfo(), BaseListLoadMoreActivity.this);
                if (loadCallback != null) {
                    loadCallback.onError(response);
                }
            }

            @Override
            public void onComplete() {
                // Lets the adapter leave its loading-more state.
                mLoadMoreAdapter.onLoadingMoreComplete();
                if (loadCallback != null) {
                    loadCallback.onComplete();
                }
            }
        };
    }
}
