/*
 * Shows one ItemCutModeView row per CutModeBean in datas, filled with the mode code, description
 * and name. Each field that is null or only whitespace is shown as a placeholder. The rows have no
 * click handling. Entries come only through the live list that getEntities returns, and the caller
 * must notify the adapter after changing it.
 */
package cn.evmerix.tongGuangYi.adapter.toolbox;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.evmerix.base.adapter.IAdapterListener;
import cn.evmerix.data.data.bean.toolbox.CutModeBean;
import cn.evmerix.tongGuangYi.view.toolbox.itemCutModeView.ItemCutModeView;

import java.util.ArrayList;
import java.util.List;

public class CutModeAdapter extends RecyclerView.Adapter<CutModeAdapter.ViewHolder> implements IAdapterListener<CutModeBean> {
    /**
     * Starts empty, so the list shows no rows until a caller adds beans through getEntities.
     */
    private List<CutModeBean> datas = new ArrayList<>();

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new ItemCutModeView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CutModeBean cmb = datas.get(position);
        holder.icmv.setCode(judgmentSpace(cmb.getModeCode()));
        holder.icmv.setDescribe(judgmentSpace(cmb.getDescribe()));
        holder.icmv.setName(judgmentSpace(cmb.getName()));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemCutModeView icmv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Safe only because onCreateViewHolder creates an ItemCutModeView for every view type;
            // another view would throw ClassCastException.
            icmv = (ItemCutModeView) itemView;
        }
    }

    /**
     * 判断字段是否为空格或空指针
     */
    private String judgmentSpace(String content) {
        // trim() makes "   " equal "" and so gives the placeholder. Non-blank text such as " 1 "
        // is returned as it is, untrimmed.
        if (content == null || content.trim().equals("")) {
            return "暂无信息";
        } else {
            return content;
        }
    }

    @Override
    public List<CutModeBean> getEntities() {
        return datas;
    }
}
