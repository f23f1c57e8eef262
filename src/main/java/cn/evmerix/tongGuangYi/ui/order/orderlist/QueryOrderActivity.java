/*
 * Searches orders by keyword. The search header stores the entered text and starts a first load,
 * and both first load and load-more ask OrderRepository.getOrderSearch for a page using that
 * stored keyword. The base class's automatic empty view is switched off; the layout's own
 * emptyShow view is toggled from the load callback instead. A touch outside the focused input
 * clears its focus and hides the soft keyboard, and the header's cancel button closes the screen.
 */
package cn.evmerix.tongGuangYi.ui.order.orderlist;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.util.CommonUtil;
import cn.evmerix.base.util.SystemUtils;
import cn.evmerix.data.BaseLoadMore.BaseListLoadMoreActivity;
import cn.evmerix.data.data.bean.order.ItemsBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.adapter.OrderListAdapter;
import cn.evmerix.tongGuangYi.view.queryHeadView.OnSearchListener;
import cn.evmerix.tongGuangYi.view.queryHeadView.QueryHeadView;
import cn.evmerix.view.divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.List;

public class QueryOrderActivity extends BaseListLoadMoreActivity<ItemsBean> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyShow)
    RelativeLayout mEmptyShow;
    @BindView(R.id.queryView)
    QueryHeadView queryView;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.line)
    View line;

    private OrderListAdapter mAdapter;
    private OrderRepository orderRepository;
    /**
     * Holds the last submitted search text; loadMore reads it too, so further pages stay on the
     * same query until a new search replaces it.
     */
    private String keyWord = "";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it; initHead and initView then use those bound views.
        setContentView(R.layout.activity_query_order_view);
        ButterKnife.bind(this);

        orderRepository = new OrderRepository();
        initHead();

        initView();
    }

    private void initHead() {
        queryView.showEditMode().setQueryHintText("请输入搜索内容");

        queryView.setCancleViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        queryView.setSearchListener(new OnSearchListener() {
            @Override
            public void onSearch(String value) {
                // The keyword is saved before firstLoad because firstLoad reads this field rather
                // than taking the value as an argument.
                keyWord = value;
                firstLoad();
            }
        });
    }

    /**
     * 触碰屏幕后监听{@link MotionEvent#ACTION_DOWN}隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard is hidden at the start of a gesture, and
        // the event still goes on through super so the touched view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Whether to hide is left to SystemUtils.isShouldHideInput, given the focused view and
            // the event.
            if (SystemUtils.isShouldHideInput(v, ev)) {
                // 清焦点
                v.clearFocus();
                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService may return null, so the keyboard call is guarded.
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size((int) (CommonUtil.convertDpToPixel(12, this))).colorResId(R.color.common_background).build());
        mAdapter = new OrderListAdapter(this, recyclerView, "处理中");
        recyclerView.setAdapter(mAdapter);

        setLoadMoreAdapter(mAdapter);

        // Turns off the base class's own empty handling, leaving emptyShow to the callback below.
        setAutoEmptyView(false);

        setLoadCallback(new DataListCallBack<ItemsBean>() {
            @Override
            public void onSuccess(List<ItemsBean> data, boolean isHasNext) {
                if (data != null) {
                    // The empty view appears only when page 1 comes back empty. For example, page
                    // 1 with 0 items shows it, while page 1 with 3 items or page 2 with 0 items
                    // hides it. A null list leaves it unchanged.
                    if (getPageNumber() == 1 && data.size() == 0) {
                        mEmptyShow.setVisibility(View.VISIBLE);
                    } else {
                        mEmptyShow.setVisibility(View.GONE);
                    }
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
        // Makes the list visible at the start of each search, before the request is sent.
        recyclerView.setVisibility(View.VISIBLE);
        orderRepository.getOrderSearch(keyWord, getPageNumber(), getPageLength(), getFirstLoadCallback());
    }

    @Override
    public void loadMore() {
        super.loadMore();
        orderRepository.getOrderSearch(keyWord, getPageNumber(), getPageLength(), getLoadMoreCallback());
    }
}
