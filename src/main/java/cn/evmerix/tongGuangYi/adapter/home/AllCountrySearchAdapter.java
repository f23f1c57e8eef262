/*
 * Shows a list of order status entries: each row is an ItemQueryCustomView, and binding copies an
 * entry's status into the record text and its date into the time text.
 */
package cn.evmerix.tongGuangYi.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.evmerix.base.adapter.RecyclerLoadMoreBaseAdapter;
import cn.evmerix.data.data.bean.order.OrderStatusBean;
import cn.evmerix.tongGuangYi.view.itemQueryCustomView.ItemQueryCustomView;

public class AllCountrySearchAdapter extends RecyclerLoadMoreBaseAdapter {
    public AllCountrySearchAdapter(Context mContext, RecyclerView mRecyclerView) {
        super(mContext, mRecyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new ItemQueryCustomView(mContext));
    }

    @Override
    public void onMyBindView(RecyclerView.ViewHolder holder, int position) {
        // The adapter is raw-typed, so each entity is cast here; any entity that is not an
        // OrderStatusBean throws ClassCastException at bind time.
        OrderStatusBean orderStatusBean = (OrderStatusBean) entities.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.itemQueryCustomView.setRecord(orderStatusBean.getStatus());
        viewHolder.itemQueryCustomView.setTime(orderStatusBean.getDate());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Same object as the holder's itemView, kept with its concrete type so binding can call
         * its setters.
         */
        private ItemQueryCustomView itemQueryCustomView;

        public ViewHolder(View itemView) {
            super(itemView);
            itemQueryCustomView = (ItemQueryCustomView) itemView;
        }
    }
}
