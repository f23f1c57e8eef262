/*
 * Declares a container list adapter that only passes the context and RecyclerView to
 * RecyclerLoadMoreBaseAdapter, adding no row creation or binding of its own.
 */
package cn.evmerix.tongGuangYi.ui.order.placeOrder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import cn.evmerix.base.adapter.RecyclerLoadMoreBaseAdapter;

public class ContainersListAdapter extends RecyclerLoadMoreBaseAdapter {
    public ContainersListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }
}
