/*
 * Shows region records in a RecyclerView, one ItemRegionNewView per row, built in code. Binding
 * copies the record's code, name, parent code, short name and merger name into the row. Each value
 * passes through judgmentSpace, so blank ones show a placeholder. The list returned by getEntities
 * is the adapter's only data source, and callers must fill it.
 */
package cn.evmerix.tongGuangYi.adapter.toolbox;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.evmerix.base.adapter.IAdapterListener;
import cn.evmerix.data.data.bean.toolbox.RegionNewBean;
import cn.evmerix.tongGuangYi.view.toolbox.itemRegionNewView.ItemRegionNewView;

import java.util.ArrayList;
import java.util.List;

public class RegionNewAdapter extends RecyclerView.Adapter<RegionNewAdapter.ViewHolder> implements IAdapterListener<RegionNewBean>  {
    /**
     * One entry per row; getItemCount returns its size, so an empty list shows no rows.
     */
    private List<RegionNewBean> datas = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new ItemRegionNewView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position comes from the count last reported by getItemCount, so shrinking this list
        // without notifying the RecyclerView makes get throw IndexOutOfBoundsException.
        RegionNewBean rnb = datas.get(position);
        holder.irnv.setCode(judgmentSpace(rnb.getCode()));
        holder.irnv.setName(judgmentSpace(rnb.getName()));
        holder.irnv.setParentCode(judgmentSpace(rnb.getParentCode()));
        holder.irnv.setShortName(judgmentSpace(rnb.getShortName()));
        holder.irnv.setMergerName(judgmentSpace(rnb.getMergerName()));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private String judgmentSpace(String content) {
        // Null, empty or whitespace-only input yields the fixed placeholder; other text is
        // returned as is, surrounding spaces included.
        return (content == null || content.trim().equals("")) ? "暂无信息" : content;
    }

    @Override
    public List<RegionNewBean> getEntities() {
        return datas;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemRegionNewView irnv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Valid only because onCreateViewHolder always supplies an ItemRegionNewView; another
            // view type would throw ClassCastException.
            irnv = (ItemRegionNewView) itemView;
        }
    }
}
