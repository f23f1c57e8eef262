/*
 * Feeds a load-more RecyclerView with chat list rows: each row is a new ChatListItemView wrapped
 * in a ViewHolder, and every bind runs the holder's empty data step and then attaches a click
 * listener that opens the chat detail screen. The ChatListItemBean entities held by the base
 * adapter are not read here.
 */
package cn.evmerix.tongGuangYi.adapter.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.evmerix.base.adapter.RecyclerLoadMoreBaseAdapter;
import cn.evmerix.tongGuangYi.bean.ChatListItemBean;
import cn.evmerix.tongGuangYi.ui.chat.chatdetail.ChatDetailActivity;
import cn.evmerix.tongGuangYi.view.chatListView.ChatListItemView;

public class ChatListAdapter extends RecyclerLoadMoreBaseAdapter<ChatListItemBean> {

    /**
     * Own copy of the context given to the constructor; it hides the base adapter's field of the
     * same name and is used to build rows and to start the detail screen.
     */
    private Context mContext;

    public ChatListAdapter(Context mContext, RecyclerView mRecyclerView) {
        super(mContext, mRecyclerView);
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new ChatListItemView(mContext));
    }

    @Override
    public void onMyBindView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mViewHolder = (ViewHolder) holder;

        mViewHolder.initData(position);
        mViewHolder.initListener(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ChatListItemView view;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = (ChatListItemView) itemView;
        }

        /**
         * Does not yet push any of the entity's data into the row view.
         */
        public void initData(int position) {

        }

        private void initListener(final int position) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatDetailActivity.start(mContext);
                }
            });
        }
    }

}
