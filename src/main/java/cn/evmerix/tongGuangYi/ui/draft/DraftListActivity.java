/*
 * Shows the user's draft (not yet submitted) orders as a paged list and lets them delete a draft
 * or reopen it in the order form. Data comes from OrderRepository. refresh() reloads from page 1
 * and replaces the adapter's list, and loadMore() appends the next page. Both share the page
 * counter, which moves forward only when the server reports more data. refresh() runs on resume,
 * on pull-to-refresh, after a delete and when an OrderSubmitSuccessEven arrives. The EventBus
 * registration made in onCreate is undone in onDestroy, which also calls onDestroy on the
 * repository.
 */
package cn.evmerix.tongGuangYi.ui.draft;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.adapter.RecyclerLoadMoreBaseAdapter;
import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.order.CancelOrderBean;
import cn.evmerix.data.data.bean.order.DraftNewItemBean;
import cn.evmerix.data.data.bean.order.ItemsBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.event.OrderSubmitSuccessEven;
import cn.evmerix.tongGuangYi.ui.order.placeOrder.PlaceOrderNewActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 暂存订单
 */

public class DraftListActivity extends BaseHeadActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout swipeRefreshLayout;

    DraftListAdapter mAdapter;

    private ArrayList<String> list = new ArrayList<>();
    private int page = 1;
    private int limit = 20;
    private int CANCEL = 110;


    /**
     * Created in initHead, so initHead must run before initData and before any refresh or delete
     * call uses it.
     */
    OrderRepository mOrderRepository;
    /**
     * Holds the last draft detail fetched by orderMessage; JumpOrder reads it to build the
     * navigation extras.
     */
    DraftNewItemBean draftItemBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft_list);
        ButterKnife.bind(this);
        // Registers this activity as the subscriber for onMessage; it must be paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        initHead();
        initData();
    }

    private void initHead() {
        getBaseHeadView().showTitle("暂存订单");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mOrderRepository = new OrderRepository();
    }

    private void initData() {

        LinearLayoutManager l = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(l);
        // The adapter also receives the RecyclerView, alongside its layout manager set just above.
        mAdapter = new DraftListAdapter(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        //设置SwipeRefreshLayout的颜色主题
        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(this, R.color.colorAccent));
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refresh();
                    }
                }
        );
        mAdapter.setOnLoadMoreListener(
                new RecyclerLoadMoreBaseAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        loadMore();
                    }
                }
        );
        mAdapter.setItemLongListener(new DraftListAdapter.ItemLongListener() {
            @Override
            public void itemLongListener(View view, final int position, final ItemsBean itemsBean) {
                // A long press only opens a confirmation dialog; the delete request is sent only
                // from its positive button.
                showDeleteDialog(itemsBean.getId());

            }
        });
        mAdapter.setItemOnClickListener(new DraftListAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClickListener(View view, int position, ItemsBean itemsBean) {
                // The numeric id is passed as a string because getDraftDetailed takes a string
                // order id.
                orderMessage(String.valueOf(itemsBean.getId()));
            }
        });

    }

    /**
     * 刷新数据
     */
    private void refresh() {
        swipeRefreshLayout.setRefreshing(true);
        // Resets paging so the reload starts again at page 1, whatever pages loadMore had reached.
        page = 1;
        mOrderRepository.notSubmittedOrder(page, limit, new DataListCallBack<ItemsBean>() {
            @Override
            public void onSuccess(List<ItemsBean> data, boolean isHasNext) {
                if (data != null) {
                    getBaseEmptyView().hideEmptyView();
                    // The counter moves forward only when more pages exist. Example: page 1
                    // returns hasNext true, so page becomes 2 and the next loadMore asks for page
                    // 2 with limit 20.
                    if (isHasNext) {
                        mAdapter.enableLoadMore();
                        page++;
                    } else {
                        mAdapter.onLoadEnd();
                    }

                    // Replaces the adapter's list with the returned list object, so later loadMore
                    // calls addAll onto that same object.
                    mAdapter.entities = data;
                    mAdapter.notifyDataChanged();
                } else {
                    getBaseEmptyView().showEmptyView();
                    mAdapter.entities.clear();
                    mAdapter.notifyDataChanged();
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                // On error only a toast is shown, and the rows already displayed stay as they
                // were.
                ToastHelper.ShowToast(response.getInfo(), DraftListActivity.this);
            }

            @Override
            public void onComplete() {
                // Stops the pull-to-refresh spinner from onComplete, not from onSuccess.
                dismissProgressDialog();
                swipeRefreshLayout.setRefreshing(false);

            }
        });

    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Requests the page value left by the last successful refresh or loadMore. The counter is
        // not changed before the request.
        mOrderRepository.notSubmittedOrder(page, limit, new DataListCallBack<ItemsBean>() {

            @Override
            public void onSuccess(List<ItemsBean> data, boolean isHasNext) {
                // A null page leaves both the list and the page counter unchanged.
                if (data != null) {
                    if (isHasNext) {
                        page++;
                    } else {
                        // With no further pages the counter stays put. Example: page 2 returns
                        // hasNext false, so page remains 2 and the adapter is told loading has
                        // ended.
                        mAdapter.onLoadEnd();
                    }
                    mAdapter.entities.addAll(data);
                    mAdapter.notifyDataChanged();
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), DraftListActivity.this);
            }

            @Override
            public void onComplete() {
                // The adapter's loading-more state is reset in onComplete rather than in
                // onSuccess.
                mAdapter.onLoadingMoreComplete();
            }
        });

    }

    /**
     * 删除
     */
    private void delete(int orderId) {
        // A draft is removed through the order-cancel call. On success the list reloads from page
        // 1, so the deleted row disappears.
        mOrderRepository.cancelOrder(String.valueOf(orderId), "", new DataCallBack<CancelOrderBean>() {
            @Override
            public void onSuccess(CancelOrderBean data) {
                refresh();
                ToastHelper.ShowToast("删除成功", DraftListActivity.this);
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), DraftListActivity.this);
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        });

    }

    /**
     * 获取暂存订单详情
     */
    private void orderMessage(String orderId) {
        // The dialog shown here is dismissed in the onComplete callback below.
        showProgressDialog("正在获取订单信息...");
        mOrderRepository.getDraftDetailed(orderId, new DataCallBack<DraftNewItemBean>() {
            @Override
            public void onSuccess(DraftNewItemBean data) {
                // If the detail is null, the activity stays on the list and does not navigate.
                if (data != null) {
                    draftItemBean = data;
                    JumpOrder();
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), DraftListActivity.this);
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows onCreate, so this is also the first load. It reloads the list again
        // whenever the user returns, for example from the order form.
        refresh();
    }

    /**
     * 页面跳转
     */
    private void JumpOrder() {
        // The draft detail is passed to the order form as a JSON string, and its importExportType
        // is passed separately.
        String bean = new Gson().toJson(draftItemBean);
        PlaceOrderNewActivity.start(this, draftItemBean.importExportType, bean);
    }

    /**
     * 删除订单提示框
     */
    private void showDeleteDialog(final int id) {

        // The negative button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(this).setTitle("温馨提示")
                .setMessage("您确定要删除此项草稿吗？")
                .setNegativeButton("我再考虑", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delete(id);

                    }
                }).show();
    }

    /**
     * 下单成功后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(OrderSubmitSuccessEven event) {
        // ThreadMode.MAIN delivers this on the main thread, so refresh can update the views
        // directly.
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further events from reaching an activity that has been destroyed.
        EventBus.getDefault().unregister(this);
        mOrderRepository.onDestroy();
    }
}
