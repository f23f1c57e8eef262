/*
 * Shows the chat list in a vertical RecyclerView with pull-to-refresh and paging run by
 * BaseListLoadMoreActivity. onCreate binds the views, sets the title and back button, and hands
 * the adapter and refresh layout to the base class. It then shows the loading view and calls
 * firstLoad. Here firstLoad and loadMore only call the base implementation and issue no request of
 * their own.
 */
package cn.evmerix.tongGuangYi.ui.chat.chatlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.util.CommonUtil;
import cn.evmerix.data.BaseLoadMore.BaseListLoadMoreActivity;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.adapter.chat.ChatListAdapter;
import cn.evmerix.tongGuangYi.bean.ChatListItemBean;
import cn.evmerix.view.divideritemdecoration.HorizontalDividerItemDecoration;

/**
 * Desction 聊天列表页面
 */
public class ChatListActivity extends BaseListLoadMoreActivity<ChatListItemBean> {

    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * This one adapter is both the RecyclerView's adapter and the base class's load-more adapter,
     * so paged results reach the list that is on screen.
     */
    ChatListAdapter mChatListAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChatListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_list);
        ButterKnife.bind(this);
        // initHead and initView must follow ButterKnife.bind, since initView uses the bound
        // RecyclerView and SwipeRefreshLayout.
        initHead();
        initView();

        //开启加载动画
        getBaseLoadingView().showLoading();
        firstLoad();
    }

    private void initHead(){
        getBaseHeadView().showTitle("聊天信息");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView(){
        //item布局管理
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Dividers are 6dp in the common background colour, converted to pixels for the current
        // density.
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //条目分割线
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size((int) CommonUtil.convertDpToPixel(6, this))
                .colorResId(R.color.common_background)
                .build());

        //实例化适配器
        mChatListAdapter = new ChatListAdapter(this,mRecyclerView);

        //注册适配器
        mRecyclerView.setAdapter(mChatListAdapter);

        // After these calls the base class drives paging and pull-to-refresh through this adapter
        // and layout.
        setLoadMoreAdapter(mChatListAdapter);
        setRefreshLayout(mSwipeRefreshLayout);
    }


    /**
     * Adds nothing to the base class; no data source is queried in this activity.
     */
    @Override
    public void firstLoad() {
        super.firstLoad();
    }

    @Override
    public void loadMore() {
        super.loadMore();
    }
}
