/*
 * Shows one ItemDomesticCustomsView row per DomesticCustomsBean in datas, with the Chinese name,
 * English name and code. Each null or whitespace-only field is shown as a placeholder. The rows
 * have no click handling. The list is filled only through getEntities, which returns the live
 * list, so the caller must notify the adapter after changing it.
 */
package cn.evmerix.tongGuangYi.adapter.toolbox;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.evmerix.base.adapter.IAdapterListener;
import cn.evmerix.data.data.bean.toolbox.DomesticCustomsBean;
import cn.evmerix.tongGuangYi.view.toolbox.itemDomesticCustomsView.ItemDomesticCustomsView;

import java.util.ArrayList;
import java.util.List;

public class DomesticCustomsAdapter extends RecyclerView.Adapter<DomesticCustomsAdapter.ViewHolder> implements IAdapterListener<DomesticCustomsBean> {
    /**
     * This is the live backing list. It is empty until a caller adds beans through getEntities.
     */
    private List<DomesticCustomsBean> datas = new ArrayList<>();

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new ItemDomesticCustomsView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DomesticCustomsBean dcb = datas.get(position);
        // The view's CName field takes the bean's plain name field.
        holder.idcv.setCName(judgmentSpace(dcb.getName()));
        holder.idcv.setEName(judgmentSpace(dcb.getEName()));
        holder.idcv.setCode(judgmentSpace(dcb.getCode()));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemDomesticCustomsView idcv;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder creates only ItemDomesticCustomsView rows.
            idcv = (ItemDomesticCustomsView) itemView;
        }
    }

    /**
     * 判断字段是否为空格或空指针
     */
    private String judgmentSpace(String content) {
        // Blank text gets the placeholder: "  " trims to "". Non-blank text is returned without
        // trimming, so " A" keeps its leading space.
        if (content == null || content.trim().equals("")) {
            return "暂无信息";
        } else {
            return content;
        }
    }

    @Override
    public List<DomesticCustomsBean> getEntities() {
        return datas;
    }
}
