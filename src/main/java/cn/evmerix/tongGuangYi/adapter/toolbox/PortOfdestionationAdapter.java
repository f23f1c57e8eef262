/*
 * Shows destination port records in a RecyclerView, one ItemPortOfDestionationView per row, built
 * in code rather than inflated from a layout. Binding copies the record's name, English name, code
 * and getDecCode value into the row. Each value passes through judgmentSpace, so blank fields show
 * a placeholder. Rows come only from the list returned by getEntities, which callers must fill
 * because nothing in the adapter adds entries.
 */
package cn.evmerix.tongGuangYi.adapter.toolbox;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.evmerix.base.adapter.IAdapterListener;
import cn.evmerix.data.data.bean.toolbox.PortOfdestionationBean;
import cn.evmerix.tongGuangYi.view.toolbox.itemPortOfdestionationView.ItemPortOfDestionationView;

import java.util.ArrayList;
import java.util.List;

public class PortOfdestionationAdapter extends RecyclerView.Adapter<PortOfdestionationAdapter.ViewHolder> implements IAdapterListener<PortOfdestionationBean> {
    /**
     * Backing list for every row; getItemCount and onBindViewHolder both read it directly, so each
     * index below its size is one row.
     */
    private List<PortOfdestionationBean> datas = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new ItemPortOfDestionationView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PortOfdestionationBean podb = datas.get(position);
        holder.ipodv.setCName(judgmentSpace(podb.getName()));
        holder.ipodv.setEName(judgmentSpace(podb.getEnglishName()));
        holder.ipodv.setCode(judgmentSpace(podb.getCode()));
        holder.ipodv.setOldCode(judgmentSpace(podb.getDecCode()));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private String judgmentSpace(String content) {
        // Null, empty or whitespace-only text becomes the fixed placeholder string; anything else
        // is returned untrimmed, so " AB " stays " AB ".
        return (content == null || content.trim().equals("")) ? "暂无信息" : content;
    }

    @Override
    public List<PortOfdestionationBean> getEntities() {
        return datas;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemPortOfDestionationView ipodv;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always passes an
            // ItemPortOfDestionationView; any other view type would throw ClassCastException here.
            ipodv = (ItemPortOfDestionationView) itemView;
        }
    }
}
