/*
 * Searches HS codes by keyword and shows them in a paged RecyclerView. query resets page to 1,
 * stores the keyword in mKeyword and replaces the adapter's rows with the first page. When the
 * list is scrolled to its end, loadMore requests the page counter's current value for mKeyword and
 * appends the results. The counter advances only while the server reports more data. Searches can
 * come from the query box, from the launch keyword, or from initData's empty-keyword query, and
 * the repository is released in onDestroy.
 */
package cn.evmerix.tongGuangYi.ui.home.query;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.adapter.RecyclerLoadMoreBaseAdapter;
import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.InputManager;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.order.HSCodeBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.adapter.home.QueryHSCodeAdapter;
import cn.evmerix.tongGuangYi.view.editQueryView.EditQueryView;

import java.util.List;

/**
 * 查询hscode
 */

public class QueryHSCodeActivity extends BaseHeadActivity {

    @BindView(R.id.editQueryView)
    EditQueryView editQueryView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private QueryHSCodeAdapter mQueryHSCodeAdapter;
    private OrderRepository mOrderRepository;
    /**
     * Last searched keyword; loadMore reads it, so it must be set before paging can start.
     */
    private String mKeyword;
    /**
     * Copied from the REQUEST_TYPE extra, passed to the adapter, and checked by initData.
     */
    private boolean isShowQuery;
    /**
     * Next page to request; reset to 1 by query and advanced after each successful page that
     * reports more data.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int lenght = 20;

    /**
     * Same extras as the declaration-element screen: keyword is searched at once when non-empty,
     * and isShow turns on an extra empty-keyword query.
     */
    public static void start(Context context, String keyword, boolean isShow) {
        Intent intent = new Intent(context, QueryHSCodeActivity.class);
        // initIntent reads these back under the same keys; a null keyword starts no search.
        intent.putExtra("EXTRAS_BEAN", keyword);
        intent.putExtra("REQUEST_TYPE", isShow);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_hscode);
        ButterKnife.bind(this);
        initHead();
        // initRecycler must run before initView, because initIntent, called from initView, uses
        // the adapter and may call query, which fills it.
        initRecycler();
        initView();
        initData();
    }


    private void initHead() {
        getBaseHeadView().showTitle("商品编码查询");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
    }

    private void initView() {
        // Created before initIntent runs, since initIntent may call query, which uses the
        // repository.
        mOrderRepository = new OrderRepository();
        editQueryView.setOnQueryListener(new EditQueryView.OnQueryListener() {
            @Override
            public void onQueryListener(String keyword) {
                // No page reset is needed here, because query itself sets page back to 1.
                query(keyword);
            }
        });
        initIntent();
    }

    private void initIntent() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            String keyword = intent.getStringExtra("EXTRAS_BEAN");
            isShowQuery = intent.getBooleanExtra("REQUEST_TYPE", false);
            mQueryHSCodeAdapter.setShowQuery(isShowQuery);
            // TextUtils.isEmpty is true for null and "", so a missing keyword starts no search.
            if (!TextUtils.isEmpty(keyword)) {
                editQueryView.getEditText().setText(keyword);
                query(keyword);
            }
        }
    }

    /**
     * The load-more listener reads mKeyword and page, which are set by query, so paging always
     * continues the last search.
     */
    private void initRecycler() {
        // A vertical list, not reversed, so the first result is at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Animates rows as the adapter reports changes.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mQueryHSCodeAdapter = new QueryHSCodeAdapter(this, recyclerView);
        recyclerView.setAdapter(mQueryHSCodeAdapter);
        mQueryHSCodeAdapter.setOnLoadMoreListener(new RecyclerLoadMoreBaseAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    private void query(String keyword) {
        mKeyword = keyword;
        // The dialog is shown before the request and closed in onComplete.
        showProgressDialog("查询中...");
        page = 1;
        // Example: page 1 with 20 rows is requested; if isHasNext is true, page becomes 2 for the
        // first loadMore.
        mOrderRepository.serchHSCode(keyword, page, lenght, new DataListCallBack<HSCodeBean>() {
            @Override
            public void onSuccess(List<HSCodeBean> data, boolean isHasNext) {
                if (data != null) {
                    if (data.size() > 0) {
                        // The adapter now holds the returned list object itself, which loadMore's
                        // addAll later grows.
                        mQueryHSCodeAdapter.entities = data;
                        mQueryHSCodeAdapter.notifyDataSetChanged();
                        // Load-more is enabled and the counter advanced only when more data
                        // follows; otherwise the adapter gets onLoadEnd.
                        if (isHasNext) {
                            mQueryHSCodeAdapter.enableLoadMore();
                            page++;
                            mQueryHSCodeAdapter.notifyDataChanged();
                        } else {
                            mQueryHSCodeAdapter.onLoadEnd();
                        }
                    } else {
                        if (mQueryHSCodeAdapter != null) {
                            InputManager.getInstances(QueryHSCodeActivity.this).hideSoftInput(editQueryView.getEditText());
                            // An empty or failed search clears the old rows.
                            mQueryHSCodeAdapter.entities.clear();
                            mQueryHSCodeAdapter.notifyDataSetChanged();
                        }
                    }
                    // The keyboard is hidden after any non-null result; when data is null, only
                    // onComplete's dialog dismissal happens.
                    InputManager.getInstances(QueryHSCodeActivity.this).hideSoftInput(editQueryView.getEditText());
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                // The server's message is toasted, and any earlier rows are removed.
                ToastHelper.ShowToast(response.getInfo(), QueryHSCodeActivity.this);
                if (mQueryHSCodeAdapter != null) {
                    InputManager.getInstances(QueryHSCodeActivity.this).hideSoftInput(editQueryView.getEditText());
                    mQueryHSCodeAdapter.entities.clear();
                    mQueryHSCodeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        });
    }

    private void loadMore() {
        // Uses the stored keyword and page, not the text now in the box.
        mOrderRepository.serchHSCode(mKeyword, page, lenght, new DataListCallBack<HSCodeBean>() {
            @Override
            public void onSuccess(List<HSCodeBean> data, boolean isHasNext) {
                // An empty page ends loading more.
                if (data != null && data.size() > 0) {
                    // The counter moves on only while the server reports more; on the final page
                    // the adapter gets onLoadEnd.
                    if (isHasNext) {
                        mQueryHSCodeAdapter.onLoadingMoreComplete();
                        page++;
                    } else {
                        mQueryHSCodeAdapter.onLoadEnd();
                        mQueryHSCodeAdapter.notifyDataSetChanged();
                    }
                    // The page's rows are appended in both branches.
                    mQueryHSCodeAdapter.entities.addAll(data);
                    mQueryHSCodeAdapter.notifyDataSetChanged();
                } else {
                    // Reached for a null list as well as an empty one; nothing is appended.
                    mQueryHSCodeAdapter.onLoadEnd();
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), QueryHSCodeActivity.this);
                // page is unchanged after an error, so the next load-more retries the same page.
                mQueryHSCodeAdapter.onLoadingMoreComplete();
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Runs last, so an initial keyword search and an empty-keyword search can both be sent when
     * isShow is true.
     */
    private void initData() {
        if (isShowQuery) {
            query("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the repository when the screen is destroyed.
        mOrderRepository.onDestroy();
    }

}
