/*
 * Lists either system messages or order messages, chosen once by the type string passed to the
 * constructor. The base adapter's entities hold plain Objects, and both binding and click handling
 * cast each entry to the bean class that matches type, so every entry must be of that class. Any
 * type string other than the two known ones leaves rows unfilled and taps without effect.
 */
package cn.evmerix.tongGuangYi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evmerix.base.adapter.RecyclerLoadMoreBaseAdapter;
import cn.evmerix.base.util.DateSnsFormatUtils;
import cn.evmerix.data.data.bean.order.orderMessageBean;
import cn.evmerix.data.data.bean.user.SystemMessageBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.ui.order.orderDetail.OrderDetailLatestActivity;
import cn.evmerix.tongGuangYi.ui.user.MessageDetailActivity;

import java.util.Date;

public class SystemMessageRVAdapter extends RecyclerLoadMoreBaseAdapter<Object> {
    /**
     * Either 系统消息 or 订单消息; it is compared with equals, so it must not be null.
     */
    String type;

    public SystemMessageRVAdapter(Context context, RecyclerView recyclerView, String type) {
        super(context, recyclerView);
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_system_message, parent, false));
    }

    @Override
    public void onMyBindView(RecyclerView.ViewHolder holder, int position) {
        // The base bind runs first; type is passed on so the click handler branches the same way
        // initData does.
        super.onMyBindView(holder, position);

        ViewHolder vh = (ViewHolder) holder;

        vh.initData(position);
        vh.initListener(position,type);
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMessageTime, tvContent;
        private TextView tvDetail;


        private ViewHolder(View itemView) {
            super(itemView);
            tvMessageTime = (TextView) itemView.findViewById(R.id.tv_message_time);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvDetail = (TextView) itemView.findViewById(R.id.tv_look_detail);
        }

        private void initData(int position) {
            // An entry of the wrong bean class for the chosen type throws ClassCastException here.
            if (type.equals("系统消息")) {
                SystemMessageBean systemMessageBean = (SystemMessageBean) entities.get(position);
                // getTime is used as epoch milliseconds.
                tvMessageTime.setText(DateSnsFormatUtils.getTimestampString(new Date(systemMessageBean.getTime())));
                tvContent.setText(systemMessageBean.getTitle());

            } else if (type.equals("订单消息")) {
                orderMessageBean orderMessageBean = (orderMessageBean) entities.get(position);
                // createdTime is turned into a Date as epoch milliseconds.
                tvMessageTime.setText(DateSnsFormatUtils.getTimestampString(new Date(orderMessageBean.createdTime)));
                tvContent.setText(orderMessageBean.title);
                // Only order messages fill the detail text; system rows keep whatever the layout
                // shows there.
                tvDetail.setText(orderMessageBean.content);
            }
        }

        private void initListener(final int position, final String type) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is looked up in entities at tap time, using the position captured
                    // at bind time.
                    if (type.equals("系统消息")) {
                        MessageDetailActivity.start(mContext, ((SystemMessageBean) entities.get(position)).getId());
                    } else if (type.equals("订单消息")) {
                        orderMessageBean orderBean=(orderMessageBean) entities.get(position);
                        // Opens the order detail screen with the message's order code, title and
                        // order id.
                        OrderDetailLatestActivity.start(mContext, orderBean.orderCode, orderBean.title, orderBean.orderId, false);
                    }
                }
            });

        }
    }


}
