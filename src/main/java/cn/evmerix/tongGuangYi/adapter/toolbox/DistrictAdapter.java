/*
 * Shows one ItemDistrictView row per DistrictBean in datas, filled with the attribute, code and
 * name. A field that is null or only whitespace is replaced by a placeholder. There is no click
 * handling. Entries arrive only through the live list returned by getEntities, and callers notify
 * the adapter after changing it.
 */
package cn.evmerix.tongGuangYi.adapter.toolbox;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.evmerix.base.adapter.IAdapterListener;
import cn.evmerix.data.data.bean.toolbox.DistrictBean;
import cn.evmerix.tongGuangYi.view.toolbox.itemDistrictView.ItemDistrictView;

import java.util.ArrayList;
import java.util.List;

public class DistrictAdapter extends RecyclerView.Adapter<DistrictAdapter.ViewHolder> implements IAdapterListener<DistrictBean> {
    /**
     * Starts empty and is never filled here, so getItemCount stays 0 until a caller adds beans
     * through getEntities.
     */
    private List<DistrictBean> datas = new ArrayList<>();

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new ItemDistrictView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DistrictBean db = datas.get(position);
        holder.idv.setAttribute(judgmentSpace(db.getAttribute()));
        holder.idv.setCode(judgmentSpace(db.getCode()));
        holder.idv.setName(judgmentSpace(db.getName()));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemDistrictView idv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Valid only because onCreateViewHolder always supplies an ItemDistrictView; any other
            // view would throw ClassCastException.
            idv = (ItemDistrictView) itemView;
        }
    }

    /**
     * 判断字段是否为空格或空指针
     */
    private String judgmentSpace(String content) {
        // The null check comes first so trim() is never called on null. A value such as " \t"
        // becomes "" after trimming and gets the placeholder.
        if (content == null || content.trim().equals("")) {
            return "暂无信息";
        } else {
            return content;
        }
    }

    @Override
    public List<DistrictBean> getEntities() {
        return datas;
    }
}
