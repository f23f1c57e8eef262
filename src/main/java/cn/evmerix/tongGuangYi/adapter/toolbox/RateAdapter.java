/*
 * Lists exchange rates in a RecyclerView, one row per RateBean, plus a single footer row after the
 * last rate. getItemCount and getItemViewType together decide the row kinds: the footer sits at
 * the index equal to the list size, and onCreateViewHolder inflates item_rate_foot for it and
 * item_rate for the rest. Binding fills only content rows. It sets a currency icon chosen by the
 * English code, the Chinese name, the middle price rounded to two decimals and a label ending in "
 * =". Callers fill the public datas list directly.
 */
package cn.evmerix.tongGuangYi.adapter.toolbox;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evmerix.data.data.bean.toolbox.RateBean;
import cn.evmerix.tongGuangYi.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 汇率查询的适配器
 */
public class RateAdapter extends RecyclerView.Adapter<RateAdapter.ViewHolder> {
    /**
     * View-type keys returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_FOOT = 2;
    /**
     * Public and mutable; callers edit its contents directly, and every position below its size
     * maps to the same index here.
     */
    public List<RateBean> datas = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Footer rows get their own layout; any other type value falls through to the rate row
        // layout.
        if (viewType == TYPE_FOOT) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_rate_foot, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rate, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // The footer has no RateBean behind it, because its position equals datas.size(), so
        // reading datas at that index would be out of bounds.
        if (type != TYPE_FOOT) {
            RateBean rateBean = datas.get(position);
            setICON(rateBean.getNameEN(), holder.iv_national_flag);
            holder.tv_cn_name.setText(rateBean.getNameCN());
            // getMiddlePrice must hold a numeric string, since Float.parseFloat throws on null or
            // unparsable text; the value is then shown with exactly two decimals, so "7.1" becomes
            // "7.10".
            holder.tv_money_number.setText(new DecimalFormat("0.00").format(Float.parseFloat(rateBean.getMiddlePrice())));
            // For example, nameEN "USD" gives the label "USD =".
            holder.tv_money_other.setText(rateBean.getNameEN() + " =");
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing at all, not even the footer; otherwise one extra row is
        // counted for it, so 3 rates give 4 items at positions 0 to 3.
        return datas.size() == 0 ? 0 : datas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the index one past the last rate is the footer; with 3 rates, position 3 returns
        // TYPE_FOOT and positions 0 to 2 return TYPE_CONTENT.
        if (position == datas.size()) {
            return TYPE_FOOT;
        } else {
            return TYPE_CONTENT;
        }
    }

    /**
     * 各国货币的icon
     *
     * @param nameEn  需要展示的货币简名
     */
    private void setICON(String nameEn, ImageView iv_icon) {
        // Compares the code case-sensitively against a fixed set of currency codes; a null or
        // unlisted code sets no image, so a recycled row keeps the icon of the rate it showed
        // before.
        if ("USD".equals(nameEn)) {
            iv_icon.setImageResource(R.mipmap.ic_rate_usd);
        } else if ("JPY".equals(nameEn)) {
            iv_icon.setImageResource(R.mipmap.ic_rate_jpy);
        } else if ("EUR".equals(nameEn)) {
            iv_icon.setImageResource(R.mipmap.ic_rate_eur);
        } else if ("GBP".equals(nameEn)) {
            iv_icon.setImageResource(R.mipmap.ic_rate_gbp);
        } else if ("AUD".equals(nameEn)) {
            iv_icon.setImageResource(R.mipmap.ic_rate_aud);
        } else if ("CAD".equals(nameEn)) {
            iv_icon.setImageResource(R.mipmap.ic_rate_cad);
        } else if ("CHF".equals(nameEn)) {
            iv_icon.setImageResource(R.mipmap.ic_rate_chf);
        } else if ("HKD".equals(nameEn)) {
            iv_icon.setImageResource(R.mipmap.ic_rate_hkd);
        } else if ("KRW".equals(nameEn)) {
            iv_icon.setImageResource(R.mipmap.ic_rate_krw);
        } else if ("THB".equals(nameEn)) {
            iv_icon.setImageResource(R.mipmap.ic_rate_thb);
        } else if ("MOP".equals(nameEn)) {
            iv_icon.setImageResource(R.mipmap.ic_rate_mop);
        } else if ("MYR".equals(nameEn)) {
            iv_icon.setImageResource(R.mipmap.ic_rate_myr);
        } else if ("RUB".equals(nameEn)) {
            iv_icon.setImageResource(R.mipmap.ic_rate_rub);
        } else if ("ZAR".equals(nameEn)) {
            iv_icon.setImageResource(R.mipmap.ic_rate_zar);
        } else if ("NZD".equals(nameEn)) {
            iv_icon.setImageResource(R.mipmap.ic_rate_nzd);
        } else if ("PHP".equals(nameEn)) {
            iv_icon.setImageResource(R.mipmap.ic_rate_php);
        } else if ("SGD".equals(nameEn)) {
            iv_icon.setImageResource(R.mipmap.ic_rate_sgd);
        } else if ("SEK".equals(nameEn)) {
            iv_icon.setImageResource(R.mipmap.ic_rate_sek);
        } else if ("DKK".equals(nameEn)) {
            iv_icon.setImageResource(R.mipmap.ic_rate_dkk);
        } else if ("NOK".equals(nameEn)) {
            iv_icon.setImageResource(R.mipmap.ic_rate_nok);
        } else if ("AED".equals(nameEn)) {
            iv_icon.setImageResource(R.mipmap.ic_rate_aed);
        } else if ("SAR".equals(nameEn)) {
            iv_icon.setImageResource(R.mipmap.ic_rate_sar);
        } else if ("TRY".equals(nameEn)) {
            iv_icon.setImageResource(R.mipmap.ic_rate_try);
        } else if ("INR".equals(nameEn)) {
            iv_icon.setImageResource(R.mipmap.ic_rate_inr);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_national_flag;
        TextView tv_cn_name;
        TextView tv_money_number;
        TextView tv_money_other;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder so binding avoids repeated searches; footer
            // holders run the same lookups, but onBindViewHolder never uses their fields.
            iv_national_flag = (ImageView) itemView.findViewById(R.id.iv_national_flag);
            tv_cn_name = (TextView) itemView.findViewById(R.id.tv_cn_name);
            tv_money_number = (TextView) itemView.findViewById(R.id.tv_money_number);
            tv_money_other = (TextView) itemView.findViewById(R.id.tv_money_other);
        }
    }
}
