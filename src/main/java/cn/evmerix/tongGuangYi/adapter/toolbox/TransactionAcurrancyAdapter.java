/*
 * Shows TransactionAcurrancyBean records in a RecyclerView, one ItemTransactionAcurrancyView per
 * row, created in code. Binding copies the record's code, English name, name, old code,
 * abbreviation and inspection code into six setters on that view. Each value first passes through
 * judgmentSpace, so missing or blank fields read as a placeholder instead of an empty cell. Rows
 * come only from the list exposed by getEntities.
 */
package cn.evmerix.tongGuangYi.adapter.toolbox;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.evmerix.base.adapter.IAdapterListener;
import cn.evmerix.data.data.bean.toolbox.TransactionAcurrancyBean;
import cn.evmerix.tongGuangYi.view.toolbox.itemTransactionAcurrancyView.ItemTransactionAcurrancyView;

import java.util.ArrayList;
import java.util.List;

public class TransactionAcurrancyAdapter extends RecyclerView.Adapter<TransactionAcurrancyAdapter.ViewHolder> implements IAdapterListener<TransactionAcurrancyBean> {
    /**
     * Backing list for all rows; its size is the item count, and each index maps to one row.
     */
    private List<TransactionAcurrancyBean> datas = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new ItemTransactionAcurrancyView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position comes from the count last reported by getItemCount, so shrinking this list
        // without notifying the RecyclerView makes get throw IndexOutOfBoundsException.
        TransactionAcurrancyBean tab = datas.get(position);
        holder.itav.setCode(judgmentSpace(tab.getCode()));
        holder.itav.setEName(judgmentSpace(tab.getEnglishName()));
        holder.itav.setName(judgmentSpace(tab.getName()));
        holder.itav.setOldCode(judgmentSpace(tab.getOldCode()));
        holder.itav.setAbbreviation(judgmentSpace(tab.getAbbreviation()));
        holder.itav.setInspectionCode(judgmentSpace(tab.getInspectionCode()));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private String judgmentSpace(String content) {
        // Null, empty or whitespace-only text becomes the fixed placeholder; anything else is
        // passed through untrimmed.
        return (content == null || content.trim().equals("")) ? "暂无信息" : content;
    }

    @Override
    public List<TransactionAcurrancyBean> getEntities() {
        return datas;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemTransactionAcurrancyView itav;

        public ViewHolder(View itemView) {
            super(itemView);
            // Safe to cast only because onCreateViewHolder always builds an
            // ItemTransactionAcurrancyView for each holder.
            itav = (ItemTransactionAcurrancyView) itemView;
        }
    }
}
