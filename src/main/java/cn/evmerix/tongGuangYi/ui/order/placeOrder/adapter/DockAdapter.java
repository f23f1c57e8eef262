/*
 * Lists docks and lets the user select one, following the same pattern as the customs service
 * list. It reuses the same row layout, shows the dock code and name, and appends additionalName in
 * parentheses when present. The third text field is hidden. selectedPosition records the tapped
 * row, and the row's selected state marks it. An optional listener then receives the view and the
 * current adapter position.
 */
package cn.evmerix.tongGuangYi.ui.order.placeOrder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evmerix.base.adapter.RecyclerLoadMoreBaseAdapter;
import cn.evmerix.data.data.bean.order.DockBean;
import cn.evmerix.tongGuangYi.R;

public class DockAdapter extends RecyclerLoadMoreBaseAdapter<DockBean> {
    private OnItemClickListener onItemClickListener;

    private int selectedPosition = -1;

    public DockAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        // Reusing item_customs_service means the ViewHolder finds the same three ids, even though
        // the address field is never filled here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_customs_service, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onMyBindView(final RecyclerView.ViewHolder holder, final int position) {
        super.onMyBindView(holder, position);
        DockBean bean = entities.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.codeTv.setText(bean.code);
        // Hidden on every bind, so a recycled row never shows the address field.
        viewHolder.addressTv.setVisibility(View.GONE);
        // Example: name "North" with additionalName "B" displays "North (B)". A null or empty
        // additionalName displays just "North".
        if (!TextUtils.isEmpty(bean.additionalName)) {
            viewHolder.nameTv.setText(bean.name + " (" + bean.additionalName + ")");
        } else {
            viewHolder.nameTv.setText(bean.name);
        }

        // The selected flag is set both ways on every bind so that recycled views do not carry an
        // old highlight.
        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous row is rebound so it loses its highlight; -1 means nothing to
                // clear. The tapped row is then rebound to gain it.
                if (selectedPosition >= 0) {
                    notifyItemChanged(selectedPosition);
                }
                selectedPosition = position;
                notifyItemChanged(selectedPosition);

                if (onItemClickListener != null) {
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
