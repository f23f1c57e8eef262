/*
 * Lists ClientDetailBean rows in a RecyclerView through RecyclerLoadMoreBaseAdapter. Each row
 * inflates item_clients_detail and shows an import or export icon, the bLNo text, a formatted date
 * and the brokerage. The base class supplies mContext and the entities list, which the create and
 * bind methods read.
 */
package cn.evmerix.tongGuangYi.ui.clients;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evmerix.base.adapter.RecyclerLoadMoreBaseAdapter;
import cn.evmerix.data.data.bean.clients.ClientDetailBean;
import cn.evmerix.tongGuangYi.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ClientsDetailAdapter extends RecyclerLoadMoreBaseAdapter<ClientDetailBean> {


    public ClientsDetailAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_clients_detail, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onMyBindView(RecyclerView.ViewHolder holder, int position) {
        super.onMyBindView(holder, position);
        ClientDetailBean bean = entities.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        // importExportType 1 shows the import icon; every other value shows the export icon.
        if (bean.importExportType == 1) {
            viewHolder.imgType.setBackgroundResource(R.drawable.img_import);
        } else {
            viewHolder.imgType.setBackgroundResource(R.drawable.img_export);
        }
        viewHolder.tvName.setText(bean.bLNo);

        // finalTime is treated as seconds: multiplying by 1000L does the arithmetic in long and
        // yields the milliseconds Date expects, so 86400 becomes 86400000. The result is formatted
        // as yyyy-MM-dd in the device's time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        viewHolder.tvTime.setText(sdf.format(new Date(bean.finalTime * 1000L)));

        // brokerage is set as-is, with no formatting.
        viewHolder.tvOrderPrice.setText(bean.brokerage);

        // The listener is set again on every bind, so it always captures the row's current
        // position.
        viewHolder.initListener(position);
    }

    /**
     * Looks up the four row views once per inflated row, so later binds reuse them without
     * searching again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgType;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvOrderPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            imgType = (ImageView) itemView.findViewById(R.id.imgType);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvOrderPrice = (TextView) itemView.findViewById(R.id.tvOrderPrice);
        }

        public void initListener(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
