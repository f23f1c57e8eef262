/*
 * Abstract base for paged lists shown with a SmartRefreshLayout and a vertical RecyclerView.
 * Pull-to-refresh calls firstLoad; pulling the footer advances pageNumber and calls loadMore only
 * while the last page reported more data. Subclasses request pages with the two callbacks here,
 * which replace or append the adapter's entities and finish the matching refresh or load
 * animation. setRecyclerView and setSmartRefreshLayout must run before any callback fires, since
 * the callbacks use the fields they set.
 */
package cn.evmerix.data.BaseLoadMore;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.evmerix.base.adapter.IAdapterListener;
import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.http.apiBean.ApiErrorBean;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public abstract class BaseListLoadMoreLatestActivity<T> extends BaseHeadActivity {

    private RecyclerView.Adapter mAdapter;

    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Items per page; the base class only stores it.
     */
    private int pageLength = 10;

    private int pageNumber = 1;

    public int getPageLength() {
        return pageLength;
    }

    public void setPageLength(int pageLength) {
        this.pageLength = pageLength;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Starts false, so footer pulls do nothing but finish until a page reports more data.
     */
    private boolean isNext = false;

    public DataListCallBack getFirstLoadCallback() {
        return new DataListCallBack<T>() {

            @Override
            public void onSuccess(List<T> data, boolean isHasNext) {
                // The first page replaces the entities; the adapter must implement
                // IAdapterListener or the cast throws.
                isNext = isHasNext;
                ((IAdapterListener) mAdapter).getEntities().clear();
                if (data != null) {
                    ((IAdapterListener) mAdapter).getEntities().addAll(data);
                }
                mAdapter.notifyDataSetChanged();
                // Disables the footer when this is the last page.
                mSmartRefreshLayout.setEnableLoadMore(isHasNext);
                mSmartRefreshLayout.finishRefresh(true);
            }

            @Override
            public void onError(ApiErrorBean response) {
                // A failed refresh keeps the current list.
                mSmartRefreshLayout.finishRefresh(false);
                ToastHelper.ShowToast(response.getInfo(), BaseListLoadMoreLatestActivity.this);
            }

            @Override
            public void onComplete() {

            }
        };
    }

    public DataListCallBack getLoadMoreCallback() {
        return new DataListCallBack<T>() {


            @Override
            public void onSuccess(List<T> data, boolean isHasNext) {
                // pageNumber was already increased before loadMore ran; onError steps it back so
                // a failed page is asked for again on the next pull.
                isNext = isHasNext;
                // Null data appends nothing but still updates the footer state below.
                if (data != null) {
                    ((IAdapterListener) mAdapter).getEntities().addAll(data);
                    mAdapter.notifyDataSetChanged();
                }
                mSmartRefreshLayout.setEnableLoadMore(isHasNext);
                mSmartRefreshLayout.finishLoadMore(true);

            }

            @Override
            public void onError(ApiErrorBean response) {
                // Example: page 1 becomes 2 on the pull, failure sets it back to 1, and the next
                // pull requests 2 again.
                pageNumber = pageNumber - 1;
                mSmartRefreshLayout.finishLoadMore(false);
                ToastHelper.ShowToast(response.getInfo(), BaseListLoadMoreLatestActivity.this);
            }

            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * Abstract hooks; of these, the base class itself calls only firstLoad and loadMore.
     */
    protected abstract void initData();

    protected abstract void initHead();

    protected abstract void initView();

    protected abstract void firstLoad();

    protected abstract void loadMore();

    /**
     * Stores the adapter for the callbacks and lays items out vertically.
     */
    protected void setRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    protected void setSmartRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        mSmartRefreshLayout = smartRefreshLayout;
        // The header shows the time of the last refresh; the footer is the classic load-more
        // footer.
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // pageNumber is not reset here; firstLoad gets it as it stands.
                firstLoad();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isNext) {
                    pageNumber = pageNumber + 1;
                    loadMore();
                } else {
                    // Without a next page, the footer is finished at once as a success, with no
                    // request.
                    mSmartRefreshLayout.finishLoadMore(true);
                }
            }
        });
    }
}
