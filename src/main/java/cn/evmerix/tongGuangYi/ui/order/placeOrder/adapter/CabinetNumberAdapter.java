/*
 * Builds each list row as a CabinetNumberView and forwards that row's add and delete clicks to a
 * single OnItemListener. Each call carries the clicked view, the edit view the row reports and the
 * row's position. The custom view owns the row's contents; the adapter only connects the callbacks
 * when a row is bound. Entities come from the load-more base class and are cast to
 * CabinetNumberBean.
 */
package cn.evmerix.tongGuangYi.ui.order.placeOrder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.evmerix.base.adapter.RecyclerLoadMoreBaseAdapter;
import cn.evmerix.tongGuangYi.bean.CabinetNumberBean;
import cn.evmerix.tongGuangYi.view.cabinetNumberView.CabinetNumberView;

public class CabinetNumberAdapter extends RecyclerLoadMoreBaseAdapter {

    public OnItemListener mOnItemListener;

    public CabinetNumberAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are created in code rather than inflated, so the ViewHolder casts itemView back to
        // CabinetNumberView.
        return new ViewHolder(new CabinetNumberView(mContext));
    }

    @Override
    public void onMyBindView(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CabinetNumberBean bean = (CabinetNumberBean) entities.get(position);
        // position is captured at bind time, so each callback reports the index the row had when
        // it was last bound.
        viewHolder.cabinetNumberView.setAddClickListener(new CabinetNumberView.OnAddClickListener() {
            @Override
            public void addClick(View v, View editView) {
                mOnItemListener.addClick(v, editView, position);
            }
        });

        viewHolder.cabinetNumberView.setDeleteClickListener(new CabinetNumberView.OnDeleteClickListener() {
            @Override
            public void deleteClick(View v, View editView) {
                mOnItemListener.deleteClick(v, editView, position);
            }
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CabinetNumberView cabinetNumberView;

        public ViewHolder(View itemView) {
            super(itemView);
            cabinetNumberView = (CabinetNumberView) itemView;
        }
    }

    /**
     * A null argument is ignored, so once a listener is set it can be replaced but not cleared.
     */
    public void setOnItemListener(OnItemListener onItemListener) {
        if (onItemListener != null) {
            this.mOnItemListener = onItemListener;
        }
    }

    /**
     * Both callbacks receive the tapped control, the edit view supplied by CabinetNumberView, and
     * the bound position.
     */
    public interface OnItemListener {
        void addClick(View view, View editView, int position);

        void deleteClick(View view, View editView, int position);
    }
}
