/*
 * Lists HS code lookup results, binding each HSCodeBean to an ItemHSCodeResultView with its code,
 * name, first and second units and four rates shown as percentages. The query flag, true by
 * default and changed through setShowQuery, is passed to every row, and a tap on the row's query
 * control opens QueryApplyElementActivity for the row's tcode. When the bean carries licence text,
 * the row also gets an underlined abbreviation that opens a dialog listing the full licence
 * entries.
 */
package cn.evmerix.tongGuangYi.adapter.home;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evmerix.base.adapter.RecyclerLoadMoreBaseAdapter;
import cn.evmerix.data.data.bean.order.HSCodeBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.ui.home.query.QueryApplyElementActivity;
import cn.evmerix.tongGuangYi.view.itemHScodeResultView.ItemHSCodeResultView;

public class QueryHSCodeAdapter extends RecyclerLoadMoreBaseAdapter {

    private boolean query =true;

    public QueryHSCodeAdapter(Context mContext, RecyclerView mRecyclerView) {
        super(mContext, mRecyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new ItemHSCodeResultView(mContext));
    }

    @Override
    public void onMyBindView(RecyclerView.ViewHolder holder, int position) {
        final HSCodeBean hsCodeBean = (HSCodeBean) entities.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.itemHSCodeResultView.setGoodEncoded(hsCodeBean.getTcode());

        viewHolder.itemHSCodeResultView.setGoodName(hsCodeBean.getGName());
        viewHolder.itemHSCodeResultView.setUnit(hsCodeBean.getFirstUnitName());
        viewHolder.itemHSCodeResultView.setTwoUnit(hsCodeBean.getSecondUnitName());
        // Rates are appended with a percent sign exactly as the getter returns them, with no
        // rounding, so 13 shows as 13%.
        viewHolder.itemHSCodeResultView.setGeneralTariff(hsCodeBean.getImpTaxNorm() + "%");
        viewHolder.itemHSCodeResultView.setAddTariff(hsCodeBean.getIncTax() + "%");
        viewHolder.itemHSCodeResultView.setDrawback(hsCodeBean.getConTax() + "%");
        viewHolder.itemHSCodeResultView.setSaleTariff(hsCodeBean.getImpTaxEasy() + "%");
        viewHolder.itemHSCodeResultView.setShowQuery(query);
        // The listener is rebuilt on every bind around the final bean, so the tap uses the tcode
        // of the entity currently in this row.
        viewHolder.itemHSCodeResultView.setOnApplyElementQueryListener(new ItemHSCodeResultView.OnApplyElementQueryListener() {
            @Override
            public void onHScodeQueryListener() {
                QueryApplyElementActivity.start(mContext,hsCodeBean.getTcode(),false);
            }
        });

        StringBuilder licensedocuShort = new StringBuilder();
        if(!TextUtils.isEmpty(hsCodeBean.getLicensedocu())){
            //取每个监管证件的首字作为简写
            if(hsCodeBean.getLicensedocu().contains(";")) {
                // Worked example: licence text AB;CD splits into AB and CD, giving the
                // abbreviation AC followed by the tap hint.
                String[] licensedocus = hsCodeBean.getLicensedocu().split(";");
                for (String tmp : licensedocus) {
                    licensedocuShort.append(tmp.substring(0, 1));
                }
            }else{
                // A single entry without a semicolon contributes just its own first character.
                licensedocuShort.append(hsCodeBean.getLicensedocu().substring(0, 1));
            }
            licensedocuShort.append("  (点击查看)");
            viewHolder.itemHSCodeResultView.setLimit(licensedocuShort.toString());
            // Underlines the abbreviation text, the same limit view that the next statement makes
            // tappable.
            viewHolder.itemHSCodeResultView.limit.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            viewHolder.itemHSCodeResultView.limit.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_hs, null);
                    TextView tvHSMessage = (TextView) view.findViewById(R.id.tvHSMessage);
                    // Lets a long licence list scroll inside the dialog's text view.
                    tvHSMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
                    builder.setView(view);
                    // The split is redone at tap time from the captured bean rather than reused
                    // from binding.
                    if (hsCodeBean.getLicensedocu().contains(";")){
                        StringBuilder licensedocuSB = new StringBuilder();
                        String[] licensedocus = hsCodeBean.getLicensedocu().split(";");
                        for (String tmp : licensedocus) {
                            licensedocuSB.append(tmp).append("\n\n");
                        }

                        // Drops only the final character, so for AB;CD the text becomes AB, a
                        // blank line, CD and one trailing newline.
                        licensedocuSB.setLength(licensedocuSB.length()-1);
                        tvHSMessage.setText(licensedocuSB.toString());
                    }else{
                        tvHSMessage.setText(hsCodeBean.getLicensedocu());
                    }
                    builder.create().show();
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemHSCodeResultView itemHSCodeResultView ;

        public ViewHolder(View itemView) {
            super(itemView);
            itemHSCodeResultView = (ItemHSCodeResultView) itemView;
        }
    }

    /**
     * Takes effect on rows as they are next bound; it does not refresh the list itself.
     */
    public void setShowQuery(boolean query) {
        this.query = query;
    }
}
