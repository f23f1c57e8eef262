/*
 * Lists the orders returned by OrderRepository.getEvaluatedOrder in a pull-to-refresh, paged
 * RecyclerView. First-load results go to the load-more base class's first-load callback, and later
 * pages go to its load-more callback. The view is built once and reused, with EventBus
 * registration from first view creation until onDestroy. A logged-in resume or an
 * order-state-change event reloads the list, and a logout event empties it. A load callback is set
 * in initView and replaced on every firstLoad.
 */
package cn.evmerix.tongGuangYi.ui.order.orderlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.BaseLoadMore.BaseListLoadMoreFragment;
import cn.evmerix.data.data.bean.order.ItemsBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.data.data.provider.user.AccountRepository;
import cn.evmerix.data.event.ErrorLoginEven;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.adapter.OrderListAdapter;
import cn.evmerix.tongGuangYi.event.LogoutSuccessEvent;
import cn.evmerix.tongGuangYi.event.OrderStateChangeEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnCommentFragment extends BaseListLoadMoreFragment<ItemsBean> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout swipeRefreshView;
    private OrderListAdapter mAdapter;
    private OrderRepository orderRepository;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Guarded by the cached rootView, so inflation, binding, EventBus registration and
        // initView run once per instance; registering the same subscriber twice would make
        // EventBus throw.
        if (rootView == null) {
            rootView = setContentView(inflater.inflate(R.layout.fragment_oderlist, null));
            orderRepository = new OrderRepository();
            ButterKnife.bind(this, rootView);
            EventBus.getDefault().register(this);

            initView();
        }
        // A View can have only one parent, so the reused rootView is removed from any earlier
        // container before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 退出登录成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LogoutSuccessEvent event) {
        // ThreadMode.MAIN delivers this on the main thread, so the adapter's list can be cleared
        // and redrawn without a request.
        mAdapter.entities.clear();
        mAdapter.notifyDataSetChanged();
    }

    // 订单状态改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(OrderStateChangeEvent event) {
        firstLoad();
    }

    /**
     * 已登录时，每次回到界面都刷新
     */
    @Override
    public void onResume() {
        super.onResume();
        // Skipped while logged out, so a resume then sends no request and the list keeps its
        // current contents.
        if (AccountRepository.isLogin()) {
            firstLoad();
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the label 待评价 together with the RecyclerView it is attached to; no
        // divider decoration is added.
        mAdapter = new OrderListAdapter(getActivity(), recyclerView, "待评价");
        recyclerView.setAdapter(mAdapter);

        setLoadMoreAdapter(mAdapter);
        setRefreshLayout(swipeRefreshView);

        // This first listener posts ErrorLoginEven when a success carries code 101 and has no hook
        // for an error with a code; it stays in place until the first firstLoad replaces it.
        setLoadCallback(new DataListCallBack<ItemsBean>() {
            @Override
            public void onSuccess(List<ItemsBean> data, boolean isHasNext) {

            }

            @Override
            public void onSuccess(List<ItemsBean> data, boolean isHasNext, int code) {
                if (code == 101) {
                    EventBus.getDefault().post(new ErrorLoginEven());
                }
            }

            @Override
            public void onError(ApiErrorBean response) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void firstLoad() {
        super.firstLoad();
        // super.firstLoad runs first, so the page number and length read here come after the base
        // class's own first-load handling.
        orderRepository.getEvaluatedOrder(getPageNumber(), getPageLength(), getFirstLoadCallback());
        // Replaces the listener from initView with one that keeps the ErrorLoginEven post for a
        // success with code 101 and adds a login toast for an error with code 101.
        setLoadCallback(new DataListCallBack<ItemsBean>() {
            @Override
            public void onSuccess(List<ItemsBean> data, boolean isHasNext) {

            }

            @Override
            public void onSuccess(List<ItemsBean> data, boolean isHasNext, int code) {
                if (code == 101) {
                    EventBus.getDefault().post(new ErrorLoginEven());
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
        // Same endpoint as firstLoad, with the result routed to the load-more callback so the base
        // class handles it as a further page.
        orderRepository.getEvaluatedOrder(getPageNumber(), getPageLength(), getLoadMoreCallback());
    }
}
