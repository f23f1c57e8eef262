/*
 * Shows food standard results, one ItemFoodStandardResultView row per FoodStandardBean in datas,
 * with the code, type, name and state. The values are passed as they are, with no placeholder for
 * blank text, so a null field reaches the view as null. The rows have no click handling. The list
 * is filled only through getEntities.
 */
package cn.evmerix.tongGuangYi.adapter.toolbox;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.evmerix.base.adapter.IAdapterListener;
import cn.evmerix.data.data.bean.toolbox.FoodStandardBean;
import cn.evmerix.tongGuangYi.view.toolbox.itemFoodStandardView.ItemFoodStandardResultView;

import java.util.ArrayList;
import java.util.List;

public class FoodStandardAdapter extends RecyclerView.Adapter<FoodStandardAdapter.ViewHolder> implements IAdapterListener<FoodStandardBean> {
    /**
     * This is the live list that getEntities returns. No method here adds to it, so callers add
     * beans and then notify the adapter.
     */
    private List<FoodStandardBean> datas = new ArrayList<>();

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new ItemFoodStandardResultView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FoodStandardBean fsb = datas.get(position);
        // The view's Standard field takes the bean's code, and StandardCategory takes its type.
        holder.ifsrv.setStandard(fsb.getCode());
        holder.ifsrv.setStandardCategory(fsb.getType());
        holder.ifsrv.setStandardName(fsb.getName());
        holder.ifsrv.setStatus(fsb.getState());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemFoodStandardResultView ifsrv;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder only creates ItemFoodStandardResultView
            // rows.
            ifsrv = (ItemFoodStandardResultView) itemView;
        }
    }

    @Override
    public List<FoodStandardBean> getEntities() {
        return datas;
    }
}
