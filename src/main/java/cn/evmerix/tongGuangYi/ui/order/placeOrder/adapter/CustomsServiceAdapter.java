/*
 * Lists customs service entries and lets the user select one. Each row shows a bean's customsCode,
 * alias and name. A tap moves the highlight to that row and then notifies an optional listener.
 * The chosen index lives in selectedPosition and appears through the row view's selected state,
 * which the item layout can style.
 */
package cn.evmerix.tongGuangYi.ui.order.placeOrder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evmerix.base.adapter.RecyclerLoadMoreBaseAdapter;
import cn.evmerix.data.data.bean.order.CustomsServiceBean;
import cn.evmerix.tongGuangYi.R;

public class CustomsServiceAdapter extends RecyclerLoadMoreBaseAdapter<CustomsServiceBean> {
    private OnItemClickListener onItemClickListener;

    /**
     * -1 means no row has been chosen yet; otherwise the field holds the bind-time position of the
     * last row tapped.
     */
    private int selectedPosition = -1;

    public CustomsServiceAdapter(Context context, RecyclerView recyclerView) {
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
        CustomsServiceBean bean = entities.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.codeTv.setText(bean.customsCode);
        // alias is shown in nameTv and name in addressTv.
        viewHolder.nameTv.setText(bean.alias);
        viewHolder.addressTv.setText(bean.name);

        // The selected flag is set both ways on every bind, because a recycled view keeps the flag
        // from the row it last showed.
        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with row 2 selected, tapping row 5 rebinds row 2, which clears it, and
                // row 5, which sets it. On the first tap selectedPosition is -1, so only the
                // tapped row is rebound.
                if (selectedPosition >= 0) {
                    notifyItemChanged(selectedPosition);
                }
                selectedPosition = position;
                notifyItemChanged(selectedPosition);

                if (onItemClickListener != null) {
                    // The listener gets getAdapterPosition(), the row's current index, while
                    // selection uses the position captured at bind time.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView codeTv;
        private TextView nameTv;
        private TextView addressTv;

        public ViewHolder(View itemView) {
            super(itemView);

            codeTv = (TextView) itemView.findViewById(R.id.codeTv);
            nameTv = (TextView) itemView.findViewById(R.id.nameTv);
            addressTv = (TextView) itemView.findViewById(R.id.addressTv);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
