/*
 * Shows TransportMethodsBean records in a RecyclerView, one ItemTransportMethodsView per row,
 * built in code. Binding copies the inspection code, inspection name, name, getDecCode value and
 * transport code into the row. Each value goes through judgmentSpace so blank fields display a
 * placeholder. Callers supply rows by filling the list returned by getEntities.
 */
package cn.evmerix.tongGuangYi.adapter.toolbox;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.evmerix.base.adapter.IAdapterListener;
import cn.evmerix.data.data.bean.toolbox.TransportMethodsBean;
import cn.evmerix.tongGuangYi.view.toolbox.itemTransportMethodsView.ItemTransportMethodsView;

import java.util.ArrayList;
import java.util.List;

public class TransportMethodsAdapter extends RecyclerView.Adapter<TransportMethodsAdapter.ViewHolder> implements IAdapterListener<TransportMethodsBean> {
    /**
     * Sole data source; getItemCount returns its size and onBindViewHolder reads the entry at each
     * position.
     */
    private List<TransportMethodsBean> datas = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new ItemTransportMethodsView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TransportMethodsBean tmb = datas.get(position);
        holder.itmv.setInspectionCode(judgmentSpace(tmb.getInspectionCode()));
        holder.itmv.setInspectionName(judgmentSpace(tmb.getInspectionName()));
        holder.itmv.setName(judgmentSpace(tmb.getName()));
        // The view's setOldeCode receives the bean's getDecCode value, so the two names differ but
        // carry the same field.
        holder.itmv.setOldeCode(judgmentSpace(tmb.getDecCode()));
        holder.itmv.setTransCode(judgmentSpace(tmb.getTransCode()));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private String judgmentSpace(String content) {
        // Null, empty or whitespace-only input gives the fixed placeholder; other text is returned
        // unchanged, spaces included.
        return (content == null || content.trim().equals("")) ? "暂无信息" : content;
    }

    @Override
    public List<TransportMethodsBean> getEntities() {
        return datas;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemTransportMethodsView itmv;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast relies on onCreateViewHolder always passing an ItemTransportMethodsView;
            // any other view would throw ClassCastException.
            itmv = (ItemTransportMethodsView) itemView;
        }
    }
}
