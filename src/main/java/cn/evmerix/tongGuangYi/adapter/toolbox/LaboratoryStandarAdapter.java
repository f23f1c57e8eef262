/*
 * Lists laboratory standards, one ItemLaboratoryStandarResultView row per LaboratoryStandarBean in
 * datas, showing the implementation date, label and name. The values are not checked for blank
 * text, so a null field reaches the view as null. Tapping a row opens
 * LaboratoryStandarDetailsActivity with only that bean's browse name, not the whole bean. The list
 * is filled only through getEntities.
 */
package cn.evmerix.tongGuangYi.adapter.toolbox;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.evmerix.base.adapter.IAdapterListener;
import cn.evmerix.data.data.bean.toolbox.LaboratoryStandarBean;
import cn.evmerix.tongGuangYi.ui.toolbox.subpage.LaboratoryStandarDetailsActivity;
import cn.evmerix.tongGuangYi.view.toolbox.ItemLaboratoryStandarView.ItemLaboratoryStandarResultView;

import java.util.ArrayList;
import java.util.List;

public class LaboratoryStandarAdapter extends RecyclerView.Adapter<LaboratoryStandarAdapter.ViewHolder> implements IAdapterListener<LaboratoryStandarBean> {
    /**
     * This is the live backing list. It is empty until a caller adds beans through getEntities and
     * notifies the adapter.
     */
    private List<LaboratoryStandarBean> datas = new ArrayList<>();

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new ItemLaboratoryStandarResultView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final LaboratoryStandarBean bean = datas.get(position);
        holder.ilsrv.setImplementationDate(bean.getImplementationDate());
        holder.ilsrv.setStandardLabel(bean.getStandardLabel());
        holder.ilsrv.setStandardName(bean.getStandardName());
        // A new listener replaces the old one on every bind, so a recycled row opens the standard
        // it shows now.
        holder.ilsrv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the browse name is passed, so the details screen has nothing else from this
                // bean to work with.
                LaboratoryStandarDetailsActivity.start(holder.ilsrv.getContext(), bean.getBrowseName());
            }
        });
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemLaboratoryStandarResultView ilsrv;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder creates only
            // ItemLaboratoryStandarResultView rows.
            ilsrv = (ItemLaboratoryStandarResultView) itemView;
        }
    }

    @Override
    public List<LaboratoryStandarBean> getEntities() {
        return datas;
    }
}
