/*
 * Fragment version of the paged-list base. It wires pull-to-refresh to firstLoad and load-more to
 * loadMore in the same way, with callbacks that update the adapter, empty view and page number
 * before forwarding to loadCallback. It differs in how it handles null and failed pages: error
 * toasts appear only after setIsFirstShowError(false), the first page always clears the list, and
 * a null load-more page is ignored.
 */
package cn.evmerix.data.BaseLoadMore;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;

import cn.evmerix.base.adapter.ILoadMoreListener;
import cn.evmerix.base.adapter.RecyclerLoadMoreBaseAdapter;
import cn.evmerix.base.base.BaseHeadFragment;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.R;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.http.apiBean.ApiErrorBean;

import java.util.List;

public class BaseListLoadMoreFragment<T> extends BaseHeadFragment {

    private ILoadMoreListener mLoadMoreAdapter;

    private SwipeRefreshLayout refreshLayout;

    private DataListCallBack<T> loadCallback;

    /**
     * Starts true, so error toasts stay off until a caller sets it false.
     */
    private boolean isFirstShowError = true;

    private int pageLength = 20;

    private int pageNumber = 1;

    private boolean isAutoSetEmptyView = true;

    public int getPageLength() {
        return pageLength;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * The adapter must be set first, since this calls into it.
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
        this.refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(),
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
     * isFirstShowError 为 true 时加载出错不弹出错误提示
     * @param firstShowError
     */
    public void setIsFirstShowError(boolean firstShowError) {
        isFirstShowError = firstShowError;
    }

    /**
     * Only resets the page to 1; requests come from overrides.
     */
    public void firstLoad() {
        setPageNumber(1);
    }

    public void loadMore() {

    }


    /**
     * Returns a fresh callback on each call; it reads the fields when events arrive.
     */
    public DataListCallBack getFirstLoadCallback() {
        return new DataListCallBack<T>() {
            @Override
            public void onSuccess(List<T> data, boolean isHasNext) {
                System.out.println("setPageNumber-->" + pageNumber);
                // Cleared before any check, so a null or empty first page never leaves the old
                // rows in the list.
                mLoadMoreAdapter.getEntities().clear();
                // With isAutoSetEmptyView false, the second test short-circuits before
                // data.size(), so null data reaches the else branch and hides the empty view.
                if (isAutoSetEmptyView && data == null) {
                    getBaseEmptyView().showEmptyView();
                } else if (isAutoSetEmptyView && data.size() == 0) {
                    getBaseEmptyView().showEmptyView();
                } else {
                    getBaseEmptyView().hideEmptyView();
                }
                // The page advances whenever isHasNext is true, even for null data: page 1 becomes
                // 2.
                if (isHasNext) {
                    mLoadMoreAdapter.enableLoadMore();
                    setPageNumber(getPageNumber() + 1);
                } else {
                    mLoadMoreAdapter.onLoadEnd();
                }
                // loadCallback receives null data as is; only the adapter call below is guarded.
                if (loadCallback != null) {
                    loadCallback.onSuccess(data, isHasNext);
                }
                if (data != null) {
                    mLoadMoreAdapter.addFirstPagerData(data);
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                // Unlike the activity version, an error leaves the current list and page number as
                // they were.
                if(!isFirstShowError) {
                    ToastHelper.ShowToast(response.getInfo(), getActivity());
                }
                if (loadCallback != null) {
                      loadCallback.onError(response);
                }
            }

            // The overload with a code only forwards to loadCallback and never toasts.
            @Override
            public void onError(ApiErrorBean response, int code) {

                if (loadCallback != null) {
                    loadCallback.onError(response, code);
                }
            }

            @Override
            public void onComplete() {
                // Ends the dialog, refresh spinner and loading view left over from a first load.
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
                // A null page is ignored: the page number, end state, loadCallback and adapter all
                // stay as they were.
                if (data != null) {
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
            }

            @Override
            public void onError(ApiErrorBean response) {
                // The page number stays, so a retry asks for the same page.
                if(!isFirstShowError) {
                    ToastHelper.ShowToast(response.getInfo(), getActivity());
                }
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
