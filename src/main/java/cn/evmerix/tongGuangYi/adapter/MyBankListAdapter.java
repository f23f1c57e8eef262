/*
 * Binds bank card accounts from the base adapter's entities list into rows that show the bank name
 * and a shortened card description. Each bind runs the base class's bind first, then fills the row
 * and attaches its click handler.
 */
package cn.evmerix.tongGuangYi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evmerix.base.adapter.RecyclerLoadMoreBaseAdapter;
import cn.evmerix.data.data.bean.user.BankCardAccountBean;
import cn.evmerix.tongGuangYi.R;

import java.util.List;

public class MyBankListAdapter extends RecyclerLoadMoreBaseAdapter<BankCardAccountBean> {
    Context context;
    private int checked = 0;
    List<BankCardAccountBean> bankaccounts;

    public MyBankListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bank_card, parent, false));
    }

    @Override
    public void onMyBindView(RecyclerView.ViewHolder holder, int position) {
        // The base adapter's own bind runs before the row is filled.
        super.onMyBindView(holder, position);

        ViewHolder vh = (ViewHolder) holder;

        vh.initData(position);
        vh.initListener(position);
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView numberView;
        public ImageView iconView;
        public ImageView rightView;
        private TextView tvMessageTime, tvContent;


        private ViewHolder(View itemView) {
            super(itemView);

            tvMessageTime = (TextView) itemView.findViewById(R.id.tv_message_time);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);

            nameView = (TextView) itemView.findViewById(R.id.nameView);
            numberView = (TextView) itemView.findViewById(R.id.numberView);
            iconView = (ImageView) itemView.findViewById(R.id.iconView);
            rightView = (ImageView) itemView.findViewById(R.id.rightImgView);

        }

        private void initData(int position) {
            BankCardAccountBean bean = entities.get(position);
            // A null bank name or description shows as empty text instead of failing.
            if (bean.getBankName() == null) {
                nameView.setText("");
            } else {
                nameView.setText(bean.getBankName());
            }
            if (bean.getDisplayStr() == null) {
                numberView.setText("");
            } else {
                // Removes each run of Chinese characters (U+4E00 to U+9FA5) that has whitespace
                // directly before or after it, together with that whitespace. Example: "储蓄卡 ****
                // 1234" loses "储蓄卡 " and shows "**** 1234"; characters with no whitespace next to
                // them stay.
                numberView.setText(bean.getDisplayStr().replaceAll("(\\s[\u4e00-\u9fa5]+)|([\u4e00-\u9fa5]+\\s)", ""));
            }
            // The icons are the same for every card.
            iconView.setImageResource(R.drawable.ic_bank_card);
                 rightView.setImageResource(R.drawable.icon_enter_n);
        }

        private void initListener(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }

    }
}
