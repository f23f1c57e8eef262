/*
 * Searches declaration elements by keyword and shows them in a paged RecyclerView. A search from
 * the query box or from the launch intent goes through query, which resets page to 1, stores the
 * keyword in mKeyword and replaces the adapter's rows. When the list is scrolled to its end, the
 * adapter's load-more listener calls loadMore with mKeyword and the current page, and the next
 * rows are appended. page and mKeyword are the state that links the two calls, and the repository
 * is released in onDestroy.
 */
package cn.evmerix.tongGuangYi.ui.home.query;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import cn.evmerix.data.data.bean.order.ElementBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.adapter.home.QueryApplyElementAdapter;
import cn.evmerix.tongGuangYi.view.editQueryView.EditQueryView;

import java.util.List;

/**
 * 申报要素
 */

public class QueryApplyElementActivity extends BaseHeadActivity {

    @BindView(R.id.editQueryView)
    EditQueryView editQueryView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private QueryApplyElementAdapter mQueryApplyElementAdapter;
    private OrderRepository mOrderRepository;
    /**
     * Keyword of the last search, reused for load-more so that later pages belong to the same
     * search.
     */
    private String mKeyword;
    /**
     * Copied from the REQUEST_TYPE extra, passed to the adapter, and read again by initData.
     */
    private boolean isShowQuery;
    /**
     * Next page to request, starting at 1; query resets it and each successful page that reports
     * more data moves it on by one.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int lengt = 20;

    /**
     * keyword prefills the search box and runs a query at once when non-empty; isShow is passed to
     * the adapter and, when true, triggers an initial query with an empty keyword.
     */
    public static void start(Context context, String keyword, boolean isShow) {
        Intent intent = new Intent(context, QueryApplyElementActivity.class);
        // initIntent reads these back under the same keys; a null keyword is treated as no search.
        intent.putExtra("EXTRAS_BEAN", keyword);
        intent.putExtra("REQUEST_TYPE", isShow);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_apply_element);
        ButterKnife.bind(this);
        initHead();
        // initView must run before initData, because it creates the repository and the adapter and
        // reads the intent, which sets the isShowQuery flag that initData checks.
        initView();
        initData();
    }

    private void initHead() {
        getBaseHeadView().showTitle("申报要素");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
    }

    private void initView() {
        // The repository is created before initIntent runs, because initIntent can call query,
        // which needs it.
        mOrderRepository = new OrderRepository();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The adapter must exist before initIntent, which calls setShowQuery on it.
        mQueryApplyElementAdapter = new QueryApplyElementAdapter(this, recyclerView);
        recyclerView.setAdapter(mQueryApplyElementAdapter);

        editQueryView.setOnQueryListener(new EditQueryView.OnQueryListener() {
            @Override
            public void onQueryListener(String keyword) {
                page = 1;
                query(keyword);
            }
        });
        editQueryView.setHint("商品名称或4-10位的商品编码");
        initIntent();
        mQueryApplyElementAdapter.setOnLoadMoreListener(new RecyclerLoadMoreBaseAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Passes mKeyword rather than the text now in the box, so the next page continues
                // the last search.
                loadMore(mKeyword);
            }
        });
    }

    /**
     * Runs after initIntent, so with both a keyword and isShow true, two queries are sent: first
     * with the keyword, then with an empty keyword.
     */
    private void initData() {
        if (isShowQuery) {
            query("");
        }
    }


    private void initIntent() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            String keyword = intent.getStringExtra("EXTRAS_BEAN");
            isShowQuery = intent.getBooleanExtra("REQUEST_TYPE", false);
            mQueryApplyElementAdapter.setShowQuery(isShowQuery);
            // TextUtils.isEmpty is true for both null and "", so a missing extra starts no search.
            if (!TextUtils.isEmpty(keyword)) {
                editQueryView.getEditText().setText(keyword);
                query(keyword);
            }
        }
    }

    private void query(String keyword) {
        // The dialog shown here is closed in onComplete.
        showProgressDialog("查询中...");
        mKeyword = keyword;
        page = 1;
        // Example: the first request asks for page 1 with 20 rows; if isHasNext is true, page
        // becomes 2, and the next loadMore asks for page 2.
        mOrderRepository.serchElements(keyword, page, lengt, new DataListCallBack<ElementBean>() {
            @Override
            public void onSuccess(List<ElementBean> data, boolean isHasNext) {
                if (data != null) {
                    if (data.size() > 0) {
                        // The adapter's list is replaced by the returned list object itself, so a
                        // later addAll in loadMore grows that same list.
                        mQueryApplyElementAdapter.entities = data;
                        mQueryApplyElementAdapter.notifyDataSetChanged();
                        // isHasNext decides whether load-more is switched on and the page counter
                        // advanced; otherwise the adapter is told that loading has ended.
                        if (isHasNext) {
                            mQueryApplyElementAdapter.enableLoadMore();
                            page++;
                            mQueryApplyElementAdapter.notifyDataChanged();
                        } else {
                            mQueryApplyElementAdapter.onLoadEnd();
                        }
                    } else {
                        if (mQueryApplyElementAdapter != null) {
                            InputManager.getInstances(QueryApplyElementActivity.this).hideSoftInput(editQueryView.getEditText());
                            // An empty result clears the old rows.
                            mQueryApplyElementAdapter.entities.clear();
                            mQueryApplyElementAdapter.notifyDataSetChanged();
                        }
                    }
                    // The keyboard is hidden after any non-null result; when data is null nothing
                    // changes except that onComplete closes the dialog.
                    InputManager.getInstances(QueryApplyElementActivity.this).hideSoftInput(editQueryView.getEditText());
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                // The server's message is shown as a toast, and the list is emptied so that no
                // rows from an earlier search remain.
                ToastHelper.ShowToast(response.getInfo(), QueryApplyElementActivity.this);
                if (mQueryApplyElementAdapter != null) {
                    InputManager.getInstances(QueryApplyElementActivity.this).hideSoftInput(editQueryView.getEditText());
                    mQueryApplyElementAdapter.entities.clear();
                    mQueryApplyElementAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        });
    }

    private void loadMore(String keyword) {
        // Requests whatever page the last success left in the counter.
        mOrderRepository.serchElements(keyword, page, lengt, new DataListCallBack<ElementBean>() {
            @Override
            public void onSuccess(List<ElementBean> data, boolean isHasNext) {
                if (data != null) {
                    // page advances only when more data follows; on the last page the adapter
                    // receives onLoadEnd instead.
                    if (isHasNext) {
                        mQueryApplyElementAdapter.onLoadingMoreComplete();
                        page++;
                    } else {
                        mQueryApplyElementAdapter.onLoadEnd();
                        mQueryApplyElementAdapter.notifyDataSetChanged();
                    }
                    // Rows are appended in both branches, even when the returned list is empty.
                    mQueryApplyElementAdapter.entities.addAll(data);
                    mQueryApplyElementAdapter.notifyDataSetChanged();
                } else {
                    // A null list is handled as the end of the results.
                    mQueryApplyElementAdapter.onLoadEnd();
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), QueryApplyElementActivity.this);
                // page is not advanced on error, so the next load-more asks for the same page
                // again.
                mQueryApplyElementAdapter.onLoadingMoreComplete();
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the repository once the screen is gone.
        mOrderRepository.onDestroy();
    }
}
