/*
 * Shows one ItemDestinationCountryView row per DestinationCountryBean in datas. Each row gets five
 * text fields, with null or whitespace-only values replaced by a placeholder. There is no click
 * handling. The list is filled only through getEntities, which returns the live list, so callers
 * must notify the adapter after changing it.
 */
package cn.evmerix.tongGuangYi.adapter.toolbox;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.evmerix.base.adapter.IAdapterListener;
import cn.evmerix.data.data.bean.toolbox.DestinationCountryBean;
import cn.evmerix.tongGuangYi.view.toolbox.itemDestinationCountryView.ItemDestinationCountryView;

import java.util.ArrayList;
import java.util.List;

public class DestinationCountryAdapter extends RecyclerView.Adapter<DestinationCountryAdapter.ViewHolder> implements IAdapterListener<DestinationCountryBean> {
    /**
     * This is the live backing list. It is empty until a caller adds beans through getEntities.
     */
    private List<DestinationCountryBean> datas = new ArrayList<>();

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new ItemDestinationCountryView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DestinationCountryBean dcb = datas.get(position);
        // The view's Code field takes the bean's countryId, while OldCode below takes the bean's
        // code field. Keep this mapping when editing.
        holder.idcv.setCode(judgmentSpace(dcb.getCountryId()));
        holder.idcv.setName(judgmentSpace(dcb.getName()));
        holder.idcv.setOldCode(judgmentSpace(dcb.getCode()));
        holder.idcv.setEName(judgmentSpace(dcb.getEnglishName()));
        holder.idcv.setInspectionCode(judgmentSpace(dcb.getInspectionCode()));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemDestinationCountryView idcv;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder only creates ItemDestinationCountryView
            // rows.
            idcv = (ItemDestinationCountryView) itemView;
        }
    }

    /**
     * 判断字段是否为空格或空指针
     */
    private String judgmentSpace(String content) {
        // A null value short-circuits before trim() is called, so it cannot throw. A value of "  "
        // trims to "" and maps to the placeholder; any other value is returned untrimmed.
        if (content == null || content.trim().equals("")) {
            return "暂无信息";
        } else {
            return content;
        }
    }

    @Override
    public List<DestinationCountryBean> getEntities() {
        return datas;
    }
}
