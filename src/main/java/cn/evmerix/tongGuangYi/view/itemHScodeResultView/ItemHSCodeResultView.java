/*
 * Displays one commodity-code search result. Each setter writes a string straight into one bound
 * TextView, and setShowQuery toggles the declaration-elements link. A tap on that link is
 * forwarded to the registered OnApplyElementQueryListener. Every constructor runs init, so the row
 * works whether it is built in code or inflated from XML.
 */
package cn.evmerix.tongGuangYi.view.itemHScodeResultView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.tongGuangYi.R;

/**
 * 商品编码查询结果行：编码、名称、单位、税率、监管条件和“申报要素”链接
 */
public class ItemHSCodeResultView extends RelativeLayout {
    @BindView(R.id.tvGoodEncoded)
    TextView tvGoodEncoded;
    @BindView(R.id.tvGoodName)
    TextView tvGoodName;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvTwoUnit)
    TextView tvTwoUnit;
    @BindView(R.id.tvGeneralTariff)
    TextView tvGeneralTariff;
    @BindView(R.id.tvAddTariff)
    TextView tvAddTariff;
    @BindView(R.id.tvDrawback)
    TextView tvDrawback;
    @BindView(R.id.tvSaleTariff)
    TextView tvSaleTariff;
    /**
     * Public, unlike the other bound views, so code that holds the row can reach this TextView
     * directly.
     */
    @BindView(R.id.limit)
    public TextView limit;
    @BindView(R.id.tvApplyElementQuery)
    TextView tvApplyElementQuery;

    private OnApplyElementQueryListener mListener;

    public ItemHSCodeResultView(Context context) {
        super(context);
        init(context);
    }

    public ItemHSCodeResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemHSCodeResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the layout's views to this RelativeLayout. ButterKnife
        // then fills the @BindView fields and wires the @OnClick method, and the setters depend on
        // this having run in the constructor.
        View view = LayoutInflater.from(context).inflate(R.layout.item_hscode_result, this);
        ButterKnife.bind(this, view);
    }

    public void setGoodEncoded(String goodEncoded) {
        tvGoodEncoded.setText(goodEncoded);
    }

    public void setGoodName(String goodName) {
        tvGoodName.setText(goodName);
    }

    public void setUnit(String unit) {
        tvUnit.setText(unit);
    }

    public void setTwoUnit(String twoUnit) {
        tvTwoUnit.setText(twoUnit);
    }

    public void setGeneralTariff(String generalTariff) {
        tvGeneralTariff.setText(generalTariff);
    }

    public void setAddTariff(String addTariff) {
        tvAddTariff.setText(addTariff);
    }

    public void setDrawback(String drawback) {
        tvDrawback.setText(drawback);
    }

    public void setSaleTariff(String saleTariff) {
        tvSaleTariff.setText(saleTariff);
    }

    public void setLimit(String limitText) {
        limit.setText(limitText);
    }

    /**
     * 是否显示“申报要素”链接
     */
    public void setShowQuery(boolean showQuery) {
        // GONE rather than INVISIBLE, so a hidden link takes no space in the row.
        tvApplyElementQuery.setVisibility(showQuery ? View.VISIBLE : View.GONE);
    }

    public void setOnApplyElementQueryListener(OnApplyElementQueryListener listener) {
        mListener = listener;
    }

    /**
     * ButterKnife calls this when the link is tapped; with no listener set, the tap is ignored.
     */
    @OnClick(R.id.tvApplyElementQuery)
    public void onQueryClicked(View view) {
        if (mListener != null) {
            mListener.onHScodeQueryListener();
        }
    }

    /**
     * Callback for the link. ItemQueryApplyElementView reuses this same interface for its
     * commodity-code link.
     */
    public interface OnApplyElementQueryListener {
        void onHScodeQueryListener();
    }
}
