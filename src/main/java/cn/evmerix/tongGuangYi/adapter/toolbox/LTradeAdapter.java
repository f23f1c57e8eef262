/*
 * Shows one ItemLTradeView row per LTradeBean in datas. Each row gets seven text fields: the name,
 * a code and name pair, an inspection code and name pair, and the mode code with its description.
 * A null or whitespace-only field is shown as a placeholder. There is no click handling. Entries
 * arrive only through the live list returned by getEntities.
 */
package cn.evmerix.tongGuangYi.adapter.toolbox;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.evmerix.base.adapter.IAdapterListener;
import cn.evmerix.data.data.bean.toolbox.LTradeBean;
import cn.evmerix.tongGuangYi.view.toolbox.itemLTradeView.ItemLTradeView;

import java.util.ArrayList;
import java.util.List;

public class LTradeAdapter extends RecyclerView.Adapter<LTradeAdapter.ViewHolder> implements IAdapterListener<LTradeBean> {
    /**
     * Starts empty and is changed only by callers through getEntities, who must then notify the
     * adapter.
     */
    private List<LTradeBean> datas = new ArrayList<>();

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new ItemLTradeView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LTradeBean ltb = datas.get(position);
        // Every field goes through judgmentSpace, so none of the seven setters receives null.
        holder.ltv.setName(judgmentSpace(ltb.getName()));
        holder.ltv.setDecCode(judgmentSpace(ltb.getDecCode()));
        holder.ltv.setDecName(judgmentSpace(ltb.getDecName()));
        holder.ltv.setInspectionCode(judgmentSpace(ltb.getInspectionCode()));
        holder.ltv.setInspectionName(judgmentSpace(ltb.getInspectionName()));
        holder.ltv.setModeCode(judgmentSpace(ltb.getModeCode()));
        holder.ltv.setDescribe(judgmentSpace(ltb.getDescribe()));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemLTradeView ltv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Valid only because onCreateViewHolder always supplies an ItemLTradeView; another
            // view would throw ClassCastException.
            ltv = (ItemLTradeView) itemView;
        }
    }

    /**
     * 判断字段是否为空格或空指针
     */
    private String judgmentSpace(String content) {
        // The null check comes first, so trim() never runs on null. A value of "  " becomes "" and
        // maps to the placeholder; other values are returned untrimmed.
        if (content == null || content.trim().equals("")) {
            return "暂无信息";
        } else {
            return content;
        }
    }

    @Override
    public List<LTradeBean> getEntities() {
        return datas;
    }
}
