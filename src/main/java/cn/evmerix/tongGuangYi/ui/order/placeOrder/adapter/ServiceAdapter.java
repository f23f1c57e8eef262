/*
 * Shows service providers as a list in which at most one row is selected. Binding fills each row's
 * name and address from entities and marks the row selected when its position equals
 * selectedPosition. A tap moves selectedPosition and asks the old and new rows to rebind so their
 * selected state changes. It then reports the tap to the listener given to setOnItemClickListener.
 */
package cn.evmerix.tongGuangYi.ui.order.placeOrder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evmerix.base.adapter.RecyclerLoadMoreBaseAdapter;
import cn.evmerix.data.data.bean.order.ServiceListBean;
import cn.evmerix.tongGuangYi.R;

//客户服务选择适配器
public class ServiceAdapter extends RecyclerLoadMoreBaseAdapter<ServiceListBean> {

    /**
     * -1 means no row is selected; any value of 0 or more is the position last tapped.
     */
    private int selectedPosition = -1;

    public ServiceAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_customs_service, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onMyBindView(final RecyclerView.ViewHolder holder, final int position) {
        super.onMyBindView(holder, position);
        final ServiceListBean bean = entities.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.nameTv.setText(bean.getName());
        viewHolder.addressTv.setText(bean.getAddress());
        // Both branches are needed because row views are reused: a recycled view that showed the
        // selected row must be cleared when it binds another position.
        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old row is refreshed first so it rebinds as unselected. This is skipped
                // while nothing has been selected yet (-1).
                if (selectedPosition >= 0) {
                    notifyItemChanged(selectedPosition);
                }
                selectedPosition = position;
                notifyItemChanged(selectedPosition);
                if (onItemClickListener != null) {
                    // The listener gets the holder's current adapter position, read at click time,
                    // while selectedPosition uses the position captured when the row was bound.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView codeTv;//服务商代码
        private TextView nameTv;//服务商名称
        private TextView addressTv;//服务商地址

        public ViewHolder(View itemView) {
            super(itemView);
            codeTv = (TextView) itemView.findViewById(R.id.codeTv);
            // The provider code field is hidden here, so each row shows only the name and address.
            codeTv.setVisibility(View.GONE);
            nameTv = (TextView) itemView.findViewById(R.id.nameTv);
            addressTv = (TextView) itemView.findViewById(R.id.addressTv);
        }
    }



    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    /**
     * May be null; the click handler checks it before calling.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
