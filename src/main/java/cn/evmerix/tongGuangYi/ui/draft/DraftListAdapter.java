/*
 * Binds each ItemsBean in the base adapter's entities list to a DraftViewItemView row. Each row
 * shows a bill-of-lading number, a container summary, the order type and a formatted submit time,
 * with a placeholder text wherever a value is missing. Clicks and long presses go to listeners the
 * activity sets through the two setters. Those listeners must be set before any row is tapped,
 * because the handlers call them without checking for null.
 */
package cn.evmerix.tongGuangYi.ui.draft;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.evmerix.base.adapter.RecyclerLoadMoreBaseAdapter;
import cn.evmerix.base.util.DateUtils;
import cn.evmerix.data.data.bean.order.ItemsBean;
import cn.evmerix.tongGuangYi.view.draftViewItem.DraftViewItemView;

public class DraftListAdapter extends RecyclerLoadMoreBaseAdapter {

    private ItemLongListener mItemLongListener;
    private ItemOnClickListener mItemOnClickListener;

    /**
     * These fields are used as temporary values: each bind overwrites both before setting the row
     * text, so no value carries over from an earlier row.
     */
    String blNo = null;
    String containerNo = null;

    public DraftListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new DraftViewItemView(mContext));
    }

    @Override
    public void onMyBindView(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final ItemsBean itemsBean = (ItemsBean) entities.get(position);
        // A null or empty number shows the placeholder "暂无填写" instead.
        if (itemsBean.getbLNo() != null && !"".equals(itemsBean.getbLNo())) {
            blNo = itemsBean.getbLNo();
        } else {
            blNo = "暂无填写";
        }
        if (itemsBean.getContainerNo() != null && !"".equals(itemsBean.getContainerNo())) {
            // Several comma-separated containers are shortened to the first one plus a count. For
            // example, "A1,B2,C3" becomes "A1等3个", while "A1" shows as is. A string made only of
            // commas, such as ",", splits into zero parts, so the raw string is shown.
            String[] containerNos = itemsBean.getContainerNo().split(",");
            if (containerNos.length > 1) {
                containerNo = containerNos[0] + "等" + containerNos.length + "个";
            } else if (containerNos.length == 1) {
                containerNo = containerNos[0];
            } else {
                containerNo = itemsBean.getContainerNo();
            }

        } else {
            containerNo = "暂无填写";
        }
        viewHolder.draftViewItemView.setOrderType(itemsBean.getImportExportType());
        viewHolder.draftViewItemView.titlesContent.setText(blNo);
        viewHolder.draftViewItemView.containerNo.setText(containerNo);
        // An empty submit time shows "读取失败". Otherwise Long.decode reads the string as a number
        // (decimal, 0x or # hex, or octal with a leading 0), and the result is formatted by
        // DateUtils.
        if (TextUtils.isEmpty(itemsBean.getSubmitTime())) {
            viewHolder.draftViewItemView.timeContent.setText("读取失败");
        } else {
            viewHolder.draftViewItemView.timeContent.setText(DateUtils.formatDataTime(Long.decode(itemsBean.getSubmitTime())));
        }
        viewHolder.draftViewItemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Passes the position captured when the row was bound, along with its item.
                mItemLongListener.itemLongListener(view, position, itemsBean);
                // Returning true consumes the long press, so the normal click handling does not
                // also run.
                return true;
            }
        });
        viewHolder.draftViewItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemOnClickListener.itemOnClickListener(view, position, itemsBean);
            }
        });
    }

    /**
     * The constructor casts itemView to DraftViewItemView, which matches the view created in
     * onMyCreateViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private DraftViewItemView draftViewItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            draftViewItemView = (DraftViewItemView) itemView;
        }
    }

    interface ItemLongListener {
        void itemLongListener(View view, int position, ItemsBean itemsBean);
    }


    interface ItemOnClickListener {
        void itemOnClickListener(View view, int position, ItemsBean itemsBean);
    }

    /**
     * A null argument is ignored, so an existing listener is kept and can't be cleared through
     * this setter.
     */
    public void setItemLongListener(ItemLongListener itemLongListener) {
        if (itemLongListener != null) {
            this.mItemLongListener = itemLongListener;
        }
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        if (itemOnClickListener != null) {
            this.mItemOnClickListener = itemOnClickListener;
        }
    }
}
