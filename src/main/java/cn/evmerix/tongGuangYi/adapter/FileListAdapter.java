/*
 * Shows the names of an order's files in a load-more RecyclerView and reports which row was tapped
 * through a listener supplied at construction.
 */
package cn.evmerix.tongGuangYi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evmerix.base.adapter.RecyclerLoadMoreBaseAdapter;
import cn.evmerix.data.data.bean.order.FileBean;
import cn.evmerix.tongGuangYi.R;

/**
 * 订单文件列表（旧流程），点击一行回调其位置
 */
public class FileListAdapter extends RecyclerLoadMoreBaseAdapter<FileBean> {

    public interface OnFileItemClickListener {
        void onFileItemClickListener(int position);
    }

    /**
     * May be null, in which case taps are ignored.
     */
    private OnFileItemClickListener mListener;

    public FileListAdapter(Context context, RecyclerView recyclerView, OnFileItemClickListener listener) {
        super(context, recyclerView);
        this.mListener = listener;
    }

    /**
     * The holder is an empty anonymous subclass because RecyclerView.ViewHolder is abstract; the
     * name view is looked up by id at bind time instead of being cached.
     */
    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_file_list, parent, false)) {
        };
    }

    @Override
    public void onMyBindView(RecyclerView.ViewHolder holder, final int position) {
        // The base bind runs first, then the name of the entity at this position fills tvFileName.
        super.onMyBindView(holder, position);
        ((TextView) holder.itemView.findViewById(R.id.tvFileName)).setText(entities.get(position).getName());
        // The listener captures the position passed to this bind, and each rebind of the row
        // replaces the previous listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onFileItemClickListener(position);
                }
            }
        });
    }
}
