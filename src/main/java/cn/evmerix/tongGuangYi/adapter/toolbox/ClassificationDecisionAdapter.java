/*
 * Lists classification decision results, one ItemClassDecResultView row per
 * ClassificationDecisionBean in datas. onBindViewHolder copies the numbers, names, notices,
 * description and two date-only strings into the row. No value is checked first, so a null field
 * reaches the view as null. Tapping a row serialises its bean to JSON with Gson and opens
 * ClassificationDecisionDetailsActivity with that text. Entries come only through the list
 * returned by getEntities.
 */
package cn.evmerix.tongGuangYi.adapter.toolbox;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.evmerix.base.adapter.IAdapterListener;
import cn.evmerix.base.util.DateUtils;
import cn.evmerix.data.data.bean.toolbox.ClassificationDecisionBean;
import cn.evmerix.tongGuangYi.ui.toolbox.subpage.ClassificationDecisionDetailsActivity;
import cn.evmerix.tongGuangYi.view.toolbox.itemClassDecView.ItemClassDecResultView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ClassificationDecisionAdapter extends RecyclerView.Adapter<ClassificationDecisionAdapter.ViewHolder> implements IAdapterListener<ClassificationDecisionBean> {
    /**
     * This is the live backing list. No method in this class adds to it; callers change it through
     * getEntities and then notify the adapter.
     */
    private List<ClassificationDecisionBean> datas = new ArrayList<>();

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new ItemClassDecResultView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClassificationDecisionBean cdb = datas.get(position);
        holder.icdrv.setDecisionNum(cdb.getDecisionNum());
        holder.icdrv.setTariffNo(cdb.getCodeTs());
        holder.icdrv.setState(cdb.getState());
        holder.icdrv.setNameCn(cdb.getGname());
        holder.icdrv.setNameEn(cdb.getGnameE());
        holder.icdrv.setNameOther(cdb.getGnameOther());
        holder.icdrv.setCustomsNotice(cdb.getHSNotice());
        holder.icdrv.setClassificationDecision(cdb.getClassifyAdjust());
        holder.icdrv.setProductDescription(cdb.getGdesc());
        // Keeps only the text before the first 'T', so a value with 10 characters before 'T' shows
        // those 10; a null value or one without a 'T' is passed as it is.
        holder.icdrv.setEffectiveDate(DateUtils.datePart(cdb.getEffectiveDate()));
        // Same cut as the effective date.
        holder.icdrv.setReleaseDate(DateUtils.datePart(cdb.getPublishedDate()));
        // The listener is replaced on each bind, so a recycled row always opens the decision it
        // shows now.
        holder.icdrv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details screen receives a JSON string, not the bean object. Its arguments
                // are the JSON first and the context second.
                ClassificationDecisionDetailsActivity.start(new Gson().toJson(cdb),v.getContext());
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemClassDecResultView icdrv;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast is valid only because onCreateViewHolder creates an ItemClassDecResultView
            // for every view type.
            icdrv = (ItemClassDecResultView) itemView;
        }
    }

    @Override
    public List<ClassificationDecisionBean> getEntities() {
        return datas;
    }
}
