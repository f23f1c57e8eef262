/*
 * Shows a list of Area names with one row marked selected, starting with the first row. Tapping a
 * row moves the selection, rebinding the old and new rows so their selected state is redrawn, and
 * then tells the registered listener. updateData swaps in a new list and resets the selection to
 * the first row.
 */
package cn.evmerix.tongGuangYi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.bean.Area;

import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {

    /**
     * Adapter position of the selected row; 0 after construction and after updateData, even when
     * the list is empty.
     */
    private int selectedPosition = 0;
    private Context mContext;
    private List<Area> areaList;

    public AreaAdapter(Context mContext, List<Area> areaList) {
        this.mContext = mContext;
        this.areaList = areaList;
    }

    private OnItemClickListener onItemClickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_area, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // With a null list nothing is bound.
        if (areaList != null) {
            holder.itemView.setTag(position);
            holder.itemAreaTv.setText(areaList.get(position).name);
            // Set on every bind because a recycled row keeps the state of the item it showed
            // before.
            if (selectedPosition == position) {
                holder.itemView.setSelected(true);
            } else {
                holder.itemView.setSelected(false);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The selection changes only while a listener is registered. Example: with row
                    // 0 selected, tapping row 3 rebinds rows 0 and 3, leaving only row 3 selected.
                    if (onItemClickListener != null) {
                        notifyItemChanged(selectedPosition);
                        selectedPosition = position;
                        notifyItemChanged(selectedPosition);
                        // The listener gets the holder's current adapter position, which can
                        // differ from the position captured at bind time if items have moved
                        // since.
                        onItemClickListener.onItemClick(v, holder.getAdapterPosition());


                    }

                }
            });

        }
    }


    @Override
    public int getItemCount() {
        return areaList.size();
    }

    public void updateData(List<Area> areaList) {
        // The selection is reset before the full refresh so that the first row of the new list is
        // marked.
        selectedPosition = 0;
        this.areaList = areaList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView itemAreaTv;


        public ViewHolder(View itemView) {
            super(itemView);
            itemAreaTv = (TextView) itemView.findViewById(R.id.itemAreaTv);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
