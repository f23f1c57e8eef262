/*
 * Lists the orders returned by OrderRepository.getAllOrder in a pull-to-refresh, paged
 * RecyclerView. Each request sends its result to the load-more base class's first-load or
 * load-more callback. The view is inflated and wired once, then reused by later onCreateView
 * calls, and the fragment stays on the EventBus from first view creation until onDestroy. The list
 * reloads on a logged-in onResume, an order-submitted event or an order-state-change event; a
 * logout event empties it in place without a request.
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

import cn.evmerix.base.util.CommonUtil;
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
import cn.evmerix.tongGuangYi.event.OrderSubmitSuccessEven;
import cn.evmerix.view.divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllOrderFragment extends BaseListLoadMoreFragment<ItemsBean> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout swipeRefreshView;
    /**
     * Created in initView and attached to both the RecyclerView and the load-more base; the logout
     * handler relies on initView having run.
     */
    private OrderListAdapter mAdapter;
    private OrderRepository orderRepository;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept across calls, so inflation, binding, EventBus registration and list
        // setup happen only once per instance; registering the same subscriber twice would make
        // EventBus throw.
        if (rootView == null) {
            rootView = setContentView(inflater.inflate(R.layout.fragment_oderlist, null));
            orderRepository = new OrderRepository();
            ButterKnife.bind(this, rootView);
            EventBus.getDefault().register(this);

            initView();
        }
        // A reused rootView may still sit in the container it was added to earlier, and a View can
        // have only one parent, so it is detached before being returned.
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
        // ThreadMode.MAIN delivers this on the main thread, so the adapter's list can be emptied
        // and redrawn directly.
        mAdapter.entities.clear();
        mAdapter.notifyDataSetChanged();
    }

    // 提交订单成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(OrderSubmitSuccessEven event) {
        firstLoad();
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
        // No request is made while logged out, so a resume then leaves the list as it is; after a
        // LogoutSuccessEvent it is already empty.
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
        // Row gap is 6 dp converted to pixels and cast to int, which drops any fraction (16.5
        // becomes 16), painted in the common background colour.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).size((int) (CommonUtil.convertDpToPixel(6, getActivity()))).colorResId(R.color.common_background).build());
        mAdapter = new OrderListAdapter(getActivity(), recyclerView, "全部");
        recyclerView.setAdapter(mAdapter);

        // Registers the adapter and refresh layout with the base class, whose overridden firstLoad
        // and loadMore below issue the requests.
        setLoadMoreAdapter(mAdapter);
        setRefreshLayout(swipeRefreshView);
    }

    @Override
    public void firstLoad() {
        super.firstLoad();
        // super.firstLoad runs first, so the page number and length read here reflect the base
        // class's first-load handling.
        orderRepository.getAllOrder(getPageNumber(), getPageLength(), getFirstLoadCallback());

        // The only action in this listener is a toast asking the user to log in when an error
        // arrives with code 101; every other hook does nothing.
        setLoadCallback(new DataListCallBack<ItemsBean>() {
            @Override
            public void onSuccess(List<ItemsBean> data, boolean isHasNext) {

            }

            @Override
            public void onSuccess(List<ItemsBean> data, boolean isHasNext, int code) {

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
        // Same endpoint as firstLoad, but the result goes to the load-more callback so the base
        // class handles it as a further page.
        orderRepository.getAllOrder(getPageNumber(), getPageLength(), getLoadMoreCallback());
    }
}
