/*
 * Binds ClientsBean rows into item_clients views for a load-more RecyclerView list and opens
 * ClientDetail when a row is tapped. onMyBindView picks the type icon, formats the creation time
 * as a date and shows the name, brokerage and order count. The click handler copies the same
 * bean's id, type, name, sum and brokerage into the intent extras that ClientDetail reads.
 */
package cn.evmerix.tongGuangYi.ui.clients;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evmerix.base.adapter.RecyclerLoadMoreBaseAdapter;
import cn.evmerix.data.data.bean.clients.ClientsBean;
import cn.evmerix.tongGuangYi.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ClientsAdapter extends RecyclerLoadMoreBaseAdapter<ClientsBean> {

	public ClientsAdapter(Context context, RecyclerView view) {
        super(context, view);
	}

    @Override
    public ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_clients, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onMyBindView(RecyclerView.ViewHolder holder, int position) {
        // The base bind runs first, then this row is filled from the bean at the same position in
        // entities.
        super.onMyBindView(holder, position);
        final ClientsBean bean = entities.get(position);
        ViewHolder mHolder = (ViewHolder) holder;
        // customerType 0 gets the personal icon; every other value, including 1, gets the
        // enterprise icon.
        if (bean.customerType == 0) {
        	mHolder.imgType.setBackgroundResource(R.drawable.img_personal);
        } else {
        	mHolder.imgType.setBackgroundResource(R.drawable.img_enterprice);
        }
        mHolder.tvName.setText(bean.name);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        // createTime is in seconds; multiplying by 1000L gives milliseconds as a long, so
        // 1500000000 becomes 1500000000000. The date is shown as yyyy-MM-dd in the device's
        // default time zone.
        mHolder.tvTime.setText(sdf.format(new Date(bean.createTime*1000L)));
        mHolder.tvOrderPrice.setText(bean.brokerage);
        mHolder.tvOrderNum.setText(bean.sum);
        mHolder.initListener(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgType;
        private TextView tvName, tvTime, tvOrderNum, tvOrderPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            imgType = (ImageView) itemView.findViewById(R.id.imgType);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvOrderNum = (TextView) itemView.findViewById(R.id.tvOrderNum);
            tvOrderPrice = (TextView) itemView.findViewById(R.id.tvOrderPrice);
        }

        /**
         * The click listener is set again on every bind, so it always uses the position of the
         * latest bind.
         */
        public void initListener(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.setClass(mContext, ClientDetail.class);
                    // ClientDetail reads id and customerType with getIntExtra and the other three
                    // with getStringExtra, so the key names and types here must stay in step with
                    // it.
                    intent.putExtra("id",entities.get(position).id);
                    intent.putExtra("customerType",entities.get(position).customerType);
                    intent.putExtra("name",entities.get(position).name);
                    intent.putExtra("sum",entities.get(position).sum);
                    intent.putExtra("brokerage",entities.get(position).brokerage);
                    mContext.startActivity(intent);
                }
            });
        }

    }

}
