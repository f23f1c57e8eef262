/*
 * Shows one ItemDytyModeView row per DutyModeBean in datas, with the mode code, name and
 * description. Any null or whitespace-only field is replaced by a placeholder. There is no click
 * handling. Entries come only through the live list returned by getEntities, after which callers
 * notify the adapter.
 */
package cn.evmerix.tongGuangYi.adapter.toolbox;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.evmerix.base.adapter.IAdapterListener;
import cn.evmerix.data.data.bean.toolbox.DutyModeBean;
import cn.evmerix.tongGuangYi.view.toolbox.itemDutyModeView.ItemDytyModeView;

import java.util.ArrayList;
import java.util.List;

public class DutyModeAdapter extends RecyclerView.Adapter<DutyModeAdapter.ViewHolder> implements IAdapterListener<DutyModeBean> {
    /**
     * Starts empty, so getItemCount is 0 until a caller adds beans through getEntities.
     */
    private List<DutyModeBean> datas = new ArrayList<>();

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new ItemDytyModeView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DutyModeBean dmb = datas.get(position);
        holder.idmv.setCode(judgmentSpace(dmb.getModeCode()));
        holder.idmv.setName(judgmentSpace(dmb.getName()));
        // The view's Describe field takes the bean's description field.
        holder.idmv.setDescribe(judgmentSpace(dmb.getDescription()));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemDytyModeView idmv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Valid because onCreateViewHolder always passes an ItemDytyModeView; any other view
            // would throw ClassCastException.
            idmv = (ItemDytyModeView) itemView;
        }
    }


    /**
     * 判断字段是否为空格或空指针
     */
    private String judgmentSpace(String content) {
        // A null check runs before trim() so null cannot throw. "   " trims to "" and gets the
        // placeholder; other values come back unchanged.
        if (content == null || content.trim().equals("")) {
            return "暂无信息";
        } else {
            return content;
        }
    }

    @Override
    public List<DutyModeBean> getEntities() {
        return datas;
    }
}
