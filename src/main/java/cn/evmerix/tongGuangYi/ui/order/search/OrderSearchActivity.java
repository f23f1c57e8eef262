/*
 * Searches orders by a keyword within one field, where the fields come from the server and are
 * shown as tabs. The search box stores the trimmed text in keyWord and starts a first-page load.
 * Picking another tab repeats the search only once a keyword exists. loadTypes fills types and the
 * tabs in the same order, so a tab's position indexes straight into types when getFieldName builds
 * the request. firstLoad and loadMore send the same field and keyword with the base class's page
 * number and length, and differ only in the callback that receives the page.
 */
package cn.evmerix.tongGuangYi.ui.order.search;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.util.CommonUtil;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.BaseLoadMore.BaseListLoadMoreActivity;
import cn.evmerix.data.data.bean.order.ItemsBean;
import cn.evmerix.data.data.bean.order.OrderTypeBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.adapter.OrderListAdapter;
import cn.evmerix.tongGuangYi.view.queryHeadView.OnSearchListener;
import cn.evmerix.tongGuangYi.view.queryHeadView.QueryHeadView;
import cn.evmerix.view.divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单查询：选择查询项（订单号、提单号…），输入关键字后搜索订单
 */
public class OrderSearchActivity extends BaseListLoadMoreActivity<ItemsBean> {
    @BindView(R.id.queryView)
    QueryHeadView queryView;
    @BindView(R.id.typeTabs)
    TabLayout typeTabs;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private OrderRepository orderRepository;
    /**
     * Runs parallel to typeTabs: entry i holds the field value sent for tab i. Only loadTypes
     * fills it, so it is empty until that request succeeds.
     */
    private List<OrderTypeBean> types = new ArrayList<>();
    /**
     * Last submitted search text, already trimmed. It stays empty until the first search, which
     * stops tab changes from searching with no keyword.
     */
    private String keyWord = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search);
        ButterKnife.bind(this);
        orderRepository = new OrderRepository();
        initView();
        // Tabs arrive asynchronously, so a search made before they load goes out with an empty
        // field name.
        loadTypes();
    }

    private void initView() {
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
                // Trimming turns a whitespace-only entry into "". The search below still runs, but
                // later tab changes will not repeat it.
                keyWord = value.trim();
                firstLoad();
            }
        });
        typeTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 换了查询项，按已输入的关键字重新搜索
                if (!TextUtils.isEmpty(keyWord)) {
                    firstLoad();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The gap between rows is 12dp, converted to whole pixels for the divider.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size((int) (CommonUtil.convertDpToPixel(12, this))).colorResId(R.color.common_background).build());
        OrderListAdapter adapter = new OrderListAdapter(this, recyclerView, "订单查询");
        recyclerView.setAdapter(adapter);
        // Registers the adapter with the base class, whose first-load and load-more callbacks
        // place the pages into it.
        setLoadMoreAdapter(adapter);
    }

    // 查询项
    private void loadTypes() {
        // Requests page 1 with a page size of 20. isHasNext is never checked, so no further pages
        // of types are requested.
        orderRepository.getOrderType(1, 20, new DataListCallBack<OrderTypeBean>() {
            @Override
            public void onSuccess(List<OrderTypeBean> data, boolean isHasNext) {
                if (data != null) {
                    types.addAll(data);
                    for (OrderTypeBean type : data) {
                        // TabLayout selects the first tab added when none is selected, which fires
                        // onTabSelected. With no keyword yet, that selection does not search.
                        typeTabs.addTab(typeTabs.newTab().setText(type.name));
                    }
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), OrderSearchActivity.this);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private String getFieldName() {
        int position = typeTabs.getSelectedTabPosition();
        // No selected tab (-1), or a position beyond the loaded types, gives "". With 3 types and
        // tab 1 selected, the result is types.get(1).value.
        return position < 0 || position >= types.size() ? "" : types.get(position).value;
    }

    @Override
    public void firstLoad() {
        // super.firstLoad runs before getPageNumber is read below, so any page state it sets
        // applies to this request.
        super.firstLoad();
        showProgressDialog("搜索中...");
        orderRepository.getOrderSearch(getFieldName(), keyWord, getPageNumber(), getPageLength(), getFirstLoadCallback());
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Uses the current keyWord and tab, the same values as the first page, so later pages
        // continue the same query.
        orderRepository.getOrderSearch(getFieldName(), keyWord, getPageNumber(), getPageLength(), getLoadMoreCallback());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the repository's pending work with the activity.
        orderRepository.onDestroy();
    }
}
