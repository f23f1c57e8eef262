/*
 * Shows packaging types, one ItemPackageingSpeciesView row per PackagingSpeciesBean in datas. Each
 * row gets seven text fields: the unit weight, wrap code and name, two code and name pairs, and
 * the inspection code and name. Any null or whitespace-only value is replaced by a placeholder.
 * There is no click handling. Entries come only through the live list that getEntities returns,
 * and callers must notify the adapter after changing it.
 */
package cn.evmerix.tongGuangYi.adapter.toolbox;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.evmerix.base.adapter.IAdapterListener;
import cn.evmerix.data.data.bean.toolbox.PackagingSpeciesBean;
import cn.evmerix.tongGuangYi.view.toolbox.itemPackagingSpeciesView.ItemPackageingSpeciesView;

import java.util.ArrayList;
import java.util.List;

public class PackagingSpeciesAdapter extends RecyclerView.Adapter<PackagingSpeciesAdapter.ViewHolder> implements IAdapterListener<PackagingSpeciesBean> {
    /**
     * Starts empty, so getItemCount is 0 until a caller adds beans through getEntities.
     */
    private List<PackagingSpeciesBean> datas = new ArrayList<>();

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new ItemPackageingSpeciesView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PackagingSpeciesBean psb = datas.get(position);
        // The unit weight passes through the same blank check, so a missing weight is shown as the
        // placeholder rather than an empty field.
        holder.ipsv.setUnitPacWeight(judgmentSpace(psb.getUnitPacWeight()));
        holder.ipsv.setWrapCode(judgmentSpace(psb.getWrapCode()));
        holder.ipsv.setWrapName(judgmentSpace(psb.getWrapName()));
        // The view's OldeName and OldeCode fields take the bean's decName and decCode values.
        holder.ipsv.setOldeName(judgmentSpace(psb.getDecName()));
        holder.ipsv.setOldeCode(judgmentSpace(psb.getDecCode()));
        holder.ipsv.setinspectionName(judgmentSpace(psb.getInspectionName()));
        holder.ipsv.setinspectionCode(judgmentSpace(psb.getInspectionCode()));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemPackageingSpeciesView ipsv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Valid only because onCreateViewHolder always passes an ItemPackageingSpeciesView;
            // any other view would throw ClassCastException.
            ipsv = (ItemPackageingSpeciesView) itemView;
        }
    }

    /**
     * 判断字段是否为空格或空指针
     */
    private String judgmentSpace(String content){
        // The null test runs first, so trim() never sees null. "  " trims to "" and returns the
        // placeholder, while a value such as " 5kg" is returned with its leading space.
        if(content == null||content.trim().equals("")){
            return "暂无信息";
        }else{
            return content;
        }
    }

    @Override
    public List<PackagingSpeciesBean> getEntities() {
        return datas;
    }
}
