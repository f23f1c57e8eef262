/*
 * Lists chemical inquiry results in a RecyclerView, with one ItemChemicalsResultView for each
 * ChemicalInquiryBean in datas. onBindViewHolder copies four text fields into the row, replacing
 * any that are null or blank with a placeholder. Tapping a row opens
 * ChemicalInquiryDetailsActivity with that row's bean. No method here adds entries: callers fill
 * the list through getEntities and must then notify the adapter themselves.
 */
package cn.evmerix.tongGuangYi.adapter.toolbox;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.evmerix.base.adapter.IAdapterListener;
import cn.evmerix.data.data.bean.toolbox.ChemicalInquiryBean;
import cn.evmerix.tongGuangYi.ui.toolbox.subpage.ChemicalInquiryDetailsActivity;
import cn.evmerix.tongGuangYi.view.toolbox.itemChemicalsView.ItemChemicalsResultView;

import java.util.ArrayList;
import java.util.List;

public class ChemicalsAdapter extends RecyclerView.Adapter<ChemicalsAdapter.ViewHolder> implements IAdapterListener<ChemicalInquiryBean> {
    /**
     * This is the live list that getEntities returns. It starts empty, so getItemCount is 0 until
     * a caller adds beans to it.
     */
    private List<ChemicalInquiryBean> datas = new ArrayList<>();

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new ItemChemicalsResultView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final ChemicalInquiryBean cib = datas.get(position);
        holder.icrv.setCASCode(judgmentSpace(cib.getCasCode()));
        holder.icrv.setMDL(judgmentSpace(cib.getMdl()));
        holder.icrv.setNameCN(judgmentSpace(cib.getName()));
        holder.icrv.setNameEN(judgmentSpace(cib.getName_e()));
        // A new listener is set on every bind, so a recycled view opens the bean at its current
        // position and not the one it showed before.
        holder.icrv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChemicalInquiryDetailsActivity.start(holder.icrv.getContext(), cib);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemChemicalsResultView icrv;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder only ever passes an
            // ItemChemicalsResultView; any other view type would throw ClassCastException.
            icrv = (ItemChemicalsResultView) itemView;
        }
    }


    /**
     * 判断字段是否为空格或空指针
     */
    private String judgmentSpace(String content) {
        // Whitespace-only text counts as empty, so "  " trims to "" and gets the placeholder,
        // while " A " is returned with its spaces kept.
        if (content == null || content.trim().equals("")) {
            return "暂无信息";
        } else {
            return content;
        }
    }

    @Override
    public List<ChemicalInquiryBean> getEntities() {
        return datas;
    }
}
