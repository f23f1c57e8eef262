/*
 * Binds express company records to rows that show code, name and phone, putting placeholder text
 * in any blank field. The adapter owns its list and exposes it through getEntities. Callers change
 * the data through that list and then notify the adapter so RecyclerView redraws.
 */
package cn.evmerix.tongGuangYi.adapter.toolbox;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evmerix.base.adapter.IAdapterListener;
import cn.evmerix.data.data.bean.toolbox.ExpressBean;
import cn.evmerix.tongGuangYi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 快递公司列表的适配器
 */
public class ExpressAdapter extends RecyclerView.Adapter<ExpressAdapter.ViewHolder> implements IAdapterListener<ExpressBean> {
    /**
     * Starts empty, so getItemCount returns 0 until entries are added through getEntities.
     */
    private List<ExpressBean> datas = new ArrayList<>();

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_express, parent, false));
    }

    /**
     * Each of the three fields passes through judgmentSpace, so a null or whitespace-only value
     * shows the placeholder instead of blank text.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExpressBean eb = datas.get(position);
        holder.tv_code.setText(judgmentSpace(eb.getCode()));
        holder.tv_name.setText(judgmentSpace(eb.getName()));
        holder.tv_phone.setText(judgmentSpace(eb.getPhone()));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Finds the three TextViews once per inflated row, so later binds reuse them without searching
     * the view tree.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_code;
        TextView tv_name;
        TextView tv_phone;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_code = (TextView) itemView.findViewById(R.id.tv_code);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
        }
    }

    /**
     * 判断字段是否为空格或空指针
     */
    private String judgmentSpace(String content) {
        // trim makes a value of only spaces, such as "   ", count as empty; any other value is
        // returned untrimmed.
        if (content == null || content.trim().equals("")) {
            return "暂无信息";
        } else {
            return content;
        }
    }

    /**
     * Returns the backing list itself rather than a copy, so changes made through it show up on
     * the next bind.
     */
    @Override
    public List<ExpressBean> getEntities() {
        return datas;
    }
}
