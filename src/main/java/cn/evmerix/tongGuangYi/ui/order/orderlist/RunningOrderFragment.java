/*
 * Lists the orders returned by OrderRepository.getUnderwayOrder in a pull-to-refresh, paged
 * RecyclerView. Each result goes to the load-more base class's first-load or load-more callback.
 * The view is inflated and set up once and reused by later onCreateView calls, with the EventBus
 * subscription lasting from first view creation to onDestroy. A logged-in resume or an
 * order-state-change event reloads the list; a logout event clears it without a request.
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

public class RunningOrderFragment extends BaseListLoadMoreFragment<ItemsBean> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout swipeRefreshView;
    private OrderListAdapter mAdapter;
    private OrderRepository orderRepository;

    public boolean visible_fragment = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Guarded by the cached rootView, so binding, list setup and EventBus registration run
        // once per instance; a second register of the same subscriber would throw.
        if (rootView == null) {
            rootView = setContentView(inflater.inflate(R.layout.fragment_oderlist, null));
            orderRepository = new OrderRepository();
            ButterKnife.bind(this, rootView);
            EventBus.getDefault().register(this);

            initView();
        }
        // Detaches the cached view from any earlier container, since a View that has a parent
        // cannot be added to another.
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
        // Runs on the main thread, so the adapter's list can be emptied and redrawn directly.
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
        // The reload depends on login state, so a logged-out resume issues no request.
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
        // Rows get no divider decoration here; the adapter receives the label 进行中 and the
        // RecyclerView.
        mAdapter = new OrderListAdapter(getActivity(), recyclerView, "进行中");
        recyclerView.setAdapter(mAdapter);

        setLoadMoreAdapter(mAdapter);
        setRefreshLayout(swipeRefreshView);
    }

    @Override
    public void firstLoad() {
        // super.firstLoad runs before the page number and length are read, so they reflect the
        // base class's first-load handling.
        super.firstLoad();
        orderRepository.getUnderwayOrder(getPageNumber(), getPageLength(), getFirstLoadCallback());

        // Installed on every first load. A success carrying code 101 posts ErrorLoginEven to the
        // default bus, and an error with code 101 shows a toast asking the user to log in; the
        // other hooks do nothing.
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
        // Same request as firstLoad, routed to the load-more callback so the base class treats the
        // result as a further page.
        orderRepository.getUnderwayOrder(getPageNumber(), getPageLength(), getLoadMoreCallback());
    }
}
