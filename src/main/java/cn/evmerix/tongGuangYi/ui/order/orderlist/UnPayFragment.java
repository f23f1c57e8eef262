/*
 * Shows the current user's unpaid orders in a paged list with pull-to-refresh and load-more. The
 * view is inflated, bound and wired to EventBus only once per fragment instance, then reused by
 * later onCreateView calls. onResume asks for the first page whenever the user is logged in, and
 * loadMore asks for later pages. Both go through OrderRepository.getNotPaidOrder with the paging
 * state and callbacks that the load-more base class holds. A logout event empties the list, and
 * the batch-pay button only shows a toast.
 */
package cn.evmerix.tongGuangYi.ui.order.orderlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.BaseLoadMore.BaseListLoadMoreFragment;
import cn.evmerix.data.data.bean.order.ItemsBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.data.data.provider.user.AccountRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.adapter.OrderListAdapter;
import cn.evmerix.tongGuangYi.event.LogoutSuccessEvent;
import cn.evmerix.tongGuangYi.event.OrderStateChangeEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnPayFragment extends BaseListLoadMoreFragment<ItemsBean> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout swipeRefreshView;
    @BindView(R.id.btnBatchPay)
    FloatingActionButton btnBatchPay;

    /**
     * Created together with the cached view in onCreateView, which the fragment lifecycle runs
     * before onResume, so firstLoad and loadMore always find it set.
     */
    private OrderRepository orderRepository;

    /**
     * Stays null until initView runs; the logout handler checks for that.
     */
    private OrderListAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Only the first call builds the view. Later calls return the cached rootView, so the
        // EventBus registration below happens once per instance and matches the single unregister
        // in onDestroy.
        if (rootView == null) {
            View view = inflater.inflate(R.layout.fragment_oderlist, null);
            view = setContentView(view);
            rootView = view;

            orderRepository = new OrderRepository();

            // 绑定注解框架
            ButterKnife.bind(this, view);

            // 监听登出消息
            EventBus.getDefault().register(this);

            // Must come after ButterKnife.bind, because initView uses recyclerView and
            // swipeRefreshView, which are null until they are bound.
            initView();
        }

        // 缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，防止发生这个rootView已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消监听登出消息
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume while logged in sends a new first-page request, so the list is fetched again
        // every time the screen comes back. When logged out, no request is made.
        if (AccountRepository.isLogin()) {
            firstLoad();
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LogoutSuccessEvent event) {
        // Clearing the adapter's entities and notifying it empties the visible list after logout.
        // The null check covers the case where the adapter has not been built yet.
        if (mAdapter != null) {
            mAdapter.entities.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(OrderStateChangeEvent event) {
    }

    @OnClick({R.id.btnBatchPay})
    public void onClick(View view) {
        // btnBatchPay is the only bound id, and it only shows a toast; no payment starts.
        switch (view.getId()) {
            case R.id.btnBatchPay: {
                ToastHelper.ShowToast("批量支付,正在火速开发中", getContext());
                break;
            }
        }
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the recycler view and the label 未支付 (unpaid).
        mAdapter = new OrderListAdapter(getActivity(), recyclerView, "未支付");
        recyclerView.setAdapter(mAdapter);

        // Handing the adapter and the refresh layout to the base class lets it drive load-more and
        // pull-to-refresh for this list.
        setLoadMoreAdapter(mAdapter);
        setRefreshLayout(swipeRefreshView);

    }

    @Override
    public void firstLoad() {
        super.firstLoad();

        // The first-page request uses the page number and length held by the base class and
        // reports to its first-load callback.
        orderRepository.getNotPaidOrder(getPageNumber(), getPageLength(), getFirstLoadCallback());
        // This callback is installed after the request has been sent. It reacts only when a
        // success or an error carries code 101, and then shows a please-log-in toast. The other
        // overloads and onComplete do nothing.
        setLoadCallback(new DataListCallBack<ItemsBean>() {
            @Override
            public void onSuccess(List<ItemsBean> data, boolean isHasNext) {

            }

            @Override
            public void onSuccess(List<ItemsBean> data, boolean isHasNext, int code) {
                if (code == 101) {
                    ToastHelper.ShowToast("请登录后查看", getActivity());
                }
            }

            @Override
            public void onError(ApiErrorBean response) {

            }

            @Override
            public void onError(ApiErrorBean response, int code) {
                if (code == 101) {
                    ToastHelper.ShowToast("请登录后查看", getActivity());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void loadMore() {
        super.loadMore();

        // Runs after super.loadMore(), so the request uses the page number as the base class
        // leaves it, and results go to the load-more callback.
        orderRepository.getNotPaidOrder(getPageNumber(), getPageLength(), getLoadMoreCallback());
    }

}
