/*
 * Displays one declaration-elements result row with the code, name and element text, plus a link
 * whose taps go to a listener. It borrows ItemHSCodeResultView.OnApplyElementQueryListener as its
 * callback type, so one implementation can serve both kinds of result row.
 */
package cn.evmerix.tongGuangYi.view.itemQueryApplyElementView;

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
import cn.evmerix.tongGuangYi.view.itemHScodeResultView.ItemHSCodeResultView;

/**
 * 申报要素查询结果行：编码、名称、申报要素和“商品编码”链接
 */
public class ItemQueryApplyElementView extends RelativeLayout {
    @BindView(R.id.tvGoodEncoded)
    TextView tvGoodEncoded;
    @BindView(R.id.tvGoodName)
    TextView tvGoodName;
    @BindView(R.id.tvApplyElement)
    TextView tvApplyElement;
    @BindView(R.id.tvHSCodeQuery)
    TextView tvHSCodeQuery;

    /**
     * Typed with the other row's interface; a tap on tvHSCodeQuery here triggers that interface's
     * single method.
     */
    private ItemHSCodeResultView.OnApplyElementQueryListener mListener;

    public ItemQueryApplyElementView(Context context) {
        super(context);
        init(context);
    }

    public ItemQueryApplyElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemQueryApplyElementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Attaches the layout's views to this RelativeLayout, then binds the fields and the click
        // method; every constructor calls this.
        View view = LayoutInflater.from(context).inflate(R.layout.item_query_apply_element, this);
        ButterKnife.bind(this, view);
    }

    public void setGoodEncoded(String goodEncoded) {
        tvGoodEncoded.setText(goodEncoded);
    }

    public void setGoodName(String goodName) {
        tvGoodName.setText(goodName);
    }

    public void setApplyElement(String applyElement) {
        tvApplyElement.setText(applyElement);
    }

    /**
     * 是否显示“商品编码”链接
     */
    public void setShowQuery(boolean showQuery) {
        // GONE removes the link from the layout entirely while it is hidden.
        tvHSCodeQuery.setVisibility(showQuery ? View.VISIBLE : View.GONE);
    }

    public void setOnHScodeQueryListener(ItemHSCodeResultView.OnApplyElementQueryListener listener) {
        mListener = listener;
    }

    /**
     * Bound by ButterKnife to the link; the tap is ignored when no listener is set.
     */
    @OnClick(R.id.tvHSCodeQuery)
    public void onQueryClicked(View view) {
        if (mListener != null) {
            mListener.onHScodeQueryListener();
        }
    }
}
