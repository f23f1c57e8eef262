/*
 * Shows a user's payment records: each PayDetailBean row gets a name, a status label from
 * statusLBStringWithPayStatus, a signed and colored amount, and the send date. Colors are reset to
 * defaults on every bind, then set by the income flag, then greyed out for a fixed set of
 * statuses, so later steps win. Tapping a row starts payMessage_deta with the record's fields
 * passed as intent extras.
 */
package cn.evmerix.tongGuangYi.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evmerix.base.adapter.RecyclerLoadMoreBaseAdapter;
import cn.evmerix.data.data.bean.user.PayDetailBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.ui.user.card.payMessage_deta;

public class payDetailAdapter extends RecyclerLoadMoreBaseAdapter<PayDetailBean> {

    public payDetailAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_paydetail, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onMyBindView(RecyclerView.ViewHolder holder, int position) {
        super.onMyBindView(holder, position);

        final PayDetailBean payDetailBeen = entities.get(position);
        ViewHolder mViewHolder = (ViewHolder) holder;
        // Resetting all four colors first matters because holders are recycled; without it a row
        // greyed for an earlier entity would keep the grey color.
        mViewHolder.tvName.setTextColor(Color.parseColor("#000000"));
        mViewHolder.tvState.setTextColor(Color.parseColor("#000000"));
        mViewHolder.tvOrderPrice.setTextColor(Color.parseColor("#000000"));
        mViewHolder.tvTime.setTextColor(Color.parseColor("#7c7c7c"));
        mViewHolder.tvName.setText(payDetailBeen.getGoodsName());
        mViewHolder.tvState.setText(statusLBStringWithPayStatus(payDetailBeen.getStatus()));
        // The income flag picks sign and color: -1 gives a green amount with a minus sign, 1 a red
        // one with a plus sign, 0 a near-black one with no sign; any other value leaves the amount
        // text unset in this bind.
        if(payDetailBeen.getIsIncome() == -1){
            mViewHolder.tvOrderPrice.setTextColor(Color.parseColor("#49C773"));
            // The amount goes through Double.valueOf and is formatted to two decimals, so 12.5
            // becomes -12.50 here.
            mViewHolder.tvOrderPrice.setText("-"+ String.format("%.2f",Double.valueOf(payDetailBeen.getAmount())));
        }else if(payDetailBeen.getIsIncome() == 1){
            mViewHolder.tvOrderPrice.setTextColor(Color.parseColor("#FF3E2A"));
            mViewHolder.tvOrderPrice.setText("+"+ String.format("%.2f",Double.valueOf(payDetailBeen.getAmount())));
        }else if(payDetailBeen.getIsIncome() ==0){
            mViewHolder.tvOrderPrice.setTextColor(Color.parseColor("#010101"));
            mViewHolder.tvOrderPrice.setText(String.format("%.2f",Double.valueOf(payDetailBeen.getAmount())));
        }

        System.out.println(position);
        // Runs after the income branch, so statuses 2, 9, 12, 13 and 19 turn all four texts grey
        // whatever the amount color was.
        if(payDetailBeen.getStatus()==2||payDetailBeen.getStatus()==9||payDetailBeen.getStatus()==12||payDetailBeen.getStatus()==13||payDetailBeen.getStatus()==19){
            mViewHolder.tvName.setTextColor(Color.parseColor("#B8B8B8"));
            mViewHolder.tvState.setTextColor(Color.parseColor("#B8B8B8"));
            mViewHolder.tvOrderPrice.setTextColor(Color.parseColor("#B8B8B8"));
            mViewHolder.tvTime.setTextColor(Color.parseColor("#B8B8B8"));
        }

        // Send date is shown exactly as received.
        mViewHolder.tvTime.setText(payDetailBeen.getSendDate());
        // The click listener is replaced on every bind and tied to the current position.
        mViewHolder.initListener(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName,tvTime,tvState,tvOrderPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = ((TextView) itemView.findViewById(R.id.tvName));
            tvTime = ((TextView) itemView.findViewById(R.id.tvTime));
            tvState = ((TextView) itemView.findViewById(R.id.tvState));
            tvOrderPrice = ((TextView) itemView.findViewById(R.id.tvOrderPrice));
        }

        public void initListener(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, payMessage_deta.class);
                    // Extras are read from entities at tap time using the position captured at
                    // bind, so they come from whatever entity sits at that index when the row is
                    // clicked.
                    intent.putExtra("status",entities.get(position).getStatus() );
                    intent.putExtra("payMode",entities.get(position).getPayMode() );
                    intent.putExtra("payOrderId",entities.get(position).getPayOrderId() );
                    intent.putExtra("goodsname",entities.get(position).getGoodsName() );
                    intent.putExtra("username",entities.get(position).getUserName() );
                    intent.putExtra("sendDate",entities.get(position).getSendDate() );
                    intent.putExtra("amount",entities.get(position).getAmount() );
                    intent.putExtra("id",entities.get(position).getId() );
                    intent.putExtra("feeType",entities.get(position).getFeeType() );
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Maps a status code to a display label; several codes share a label, for example 0, 3, 4, 5
     * and 6 all return the same text, as do 11 and 13.
     */
    private String statusLBStringWithPayStatus(int states) {
        String paystate ;
        switch (states){
            case 0:
                paystate="未支付";
                break;
            case 1:
                paystate="交易完成";
                break;
            case 4:
                paystate="未支付";
                break;
            case 5:
                paystate="未支付";
                break;
            case 6:
                paystate="未支付";
                break;
            case 10:
                paystate="等待处理";
                break;
            case 14:
                paystate="提现正在处理";
                break;
            case 11:
                paystate="提现已完成";
                break;
            case 13:
                paystate="提现已完成";
                break;
            case 3:
                    paystate = "未支付";
                break;
            case 20:
                paystate = "收益结算";
                break;
            // Every code without a case, including the greyed statuses 2, 9, 12 and 19, falls to
            // this default label.
            default:
                paystate = "交易已关闭";
        }
        return  paystate;
    }

}
