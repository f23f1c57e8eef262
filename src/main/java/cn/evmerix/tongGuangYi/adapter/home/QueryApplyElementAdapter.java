/*
 * Lists declaration element results: each ElementBean is bound to an ItemQueryApplyElementView
 * showing its tcode, goods name and model text. A shared flag, set through setShowQuery, is passed
 * to every row on bind, and tapping a row's query control opens QueryHSCodeActivity for that row's
 * tcode.
 */
package cn.evmerix.tongGuangYi.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.evmerix.base.adapter.RecyclerLoadMoreBaseAdapter;
import cn.evmerix.data.data.bean.order.ElementBean;
import cn.evmerix.tongGuangYi.ui.home.query.QueryHSCodeActivity;
import cn.evmerix.tongGuangYi.view.itemHScodeResultView.ItemHSCodeResultView;
import cn.evmerix.tongGuangYi.view.itemQueryApplyElementView.ItemQueryApplyElementView;

public class QueryApplyElementAdapter extends RecyclerLoadMoreBaseAdapter {

    /**
     * Starts false as a field default, so rows are bound with false until setShowQuery(true) is
     * called.
     */
    private boolean query;

    public QueryApplyElementAdapter(Context mContext, RecyclerView mRecyclerView) {
        super(mContext, mRecyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new ItemQueryApplyElementView(mContext));
    }

    @Override
    public void onMyBindView(RecyclerView.ViewHolder holder, int position) {
        final ElementBean elementBean = (ElementBean) entities.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.queryApplyElementView.setGoodEncoded(elementBean.getTcode());
        viewHolder.queryApplyElementView.setGoodName(elementBean.getGName());
        viewHolder.queryApplyElementView.setApplyElement(elementBean.getGModel5200());
        viewHolder.queryApplyElementView.setShowQuery(query);
        // A new listener is created on each bind and captures this row's bean, so a recycled view
        // opens the code of the entity it currently shows.
        viewHolder.queryApplyElementView.setOnHScodeQueryListener(new ItemHSCodeResultView.OnApplyElementQueryListener() {
            @Override
            public void onHScodeQueryListener() {
                QueryHSCodeActivity.start(mContext,elementBean.getTcode(),false);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemQueryApplyElementView queryApplyElementView;

        public ViewHolder(View itemView) {
            super(itemView);
            queryApplyElementView = (ItemQueryApplyElementView) itemView;
        }
    }

    /**
     * Only read during binding, so rows already on screen change only when they are bound again,
     * for example after a data-set change notification.
     */
    public void setShowQuery(boolean query) {
        this.query = query;
    }
}
