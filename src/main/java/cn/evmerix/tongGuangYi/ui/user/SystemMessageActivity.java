/*
 * Shows a paged list of messages for one of two message kinds, chosen by the "title" extra: "系统消息"
 * loads from UserRepository and "订单消息" loads from OrderRepository. onCreate reads the extra,
 * builds the views and the one repository that matches, sets the header and wires the adapter and
 * swipe layout into the load-more base class, then starts the first load. firstLoad and loadMore
 * ask the chosen repository for a page using the base class's page number and length, and hand
 * back the base class's callbacks.
 */
package cn.evmerix.tongGuangYi.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.evmerix.data.BaseLoadMore.BaseListLoadMoreActivity;
import cn.evmerix.data.data.bean.user.SystemMessageBean;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.data.data.provider.user.UserRepository;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.adapter.SystemMessageRVAdapter;

/**
 * 显示系统消息
 */
public class SystemMessageActivity extends BaseListLoadMoreActivity<SystemMessageBean> {
    private RecyclerView rvSystemMessage;
    private SwipeRefreshLayout swipeRefreshLayout;
    private UserRepository mRepository;
    private OrderRepository mOrderRepository;
    private String title;

    /**
     * Callers must pass one of the two exact titles. With any other value no repository is
     * created, so firstLoad and loadMore request nothing and only onDestroy's null checks touch
     * the repositories.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves title null, and the equals calls below then throw a
        // NullPointerException, so start() is the expected way in.
        title = getIntent().getStringExtra("title");
        initView();
        initHead();
        initListener();

        getBaseLoadingView().showLoading();
        firstLoad();
    }

    private void initView() {
        setContentView(R.layout.activity_system_message);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        rvSystemMessage = (RecyclerView) findViewById(R.id.rv_system_message);
        // Only the repository for this title is created and the other stays null, which is why
        // onDestroy checks both before releasing them.
        if (title.equals("系统消息")) {
            mRepository = new UserRepository();
        } else if (title.equals("订单消息")) {
            mOrderRepository = new OrderRepository();
        }
    }

    private void initHead() {
        if (title.equals("系统消息")) {
            getBaseHeadView().showTitle("系统消息");
        } else if (title.equals("订单消息")) {
            getBaseHeadView().showTitle("订单消息");
        }
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initListener() {
        rvSystemMessage.setLayoutManager(new LinearLayoutManager(this));
        SystemMessageRVAdapter mMessageRVAdapter = new SystemMessageRVAdapter(this, rvSystemMessage, title);
        rvSystemMessage.setAdapter(mMessageRVAdapter);

        // The base class gets the adapter and the refresh layout here, which is before onCreate
        // shows the loading view and calls firstLoad.
        setLoadMoreAdapter(mMessageRVAdapter);
        setRefreshLayout(swipeRefreshLayout);
    }

    @Override
    public void firstLoad() {
        super.firstLoad();
        if (title.equals("系统消息")) {
            mRepository.getSystemMessageList(getPageNumber(), getPageLength(), getFirstLoadCallback());
        } else if (title.equals("订单消息")) {
            // Order messages use the same page number, page length and callbacks as system
            // messages; the leading 1 is passed through to the repository as it stands.
            mOrderRepository.getList(1, getPageNumber(), getPageLength(), getFirstLoadCallback());
        }
    }

    @Override
    public void loadMore() {
        super.loadMore();
        if (title.equals("系统消息")) {
            mRepository.getSystemMessageList(getPageNumber(), getPageLength(), getLoadMoreCallback());
        } else if (title.equals("订单消息")) {
            mOrderRepository.getList(1, getPageNumber(), getPageLength(), getLoadMoreCallback());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRepository != null) {
            mRepository.onDestroy();
        }
        if (mOrderRepository != null) {
            mOrderRepository.onDestroy();
        }
    }
}
