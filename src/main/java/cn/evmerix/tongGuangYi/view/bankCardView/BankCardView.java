/*
 * Displays one bank card row inside a clickable area: an icon loaded from a URL, a name, a card
 * number and a right-side image. Each constructor inflates the row layout into this view and binds
 * its child views, so the setters can be used straight after construction. Taps on the area go to
 * the registered Listener along with this view. The caller can attach any object through
 * setViewTag and read it back with getViewTag to tell rows apart when handling the click.
 */
package cn.evmerix.tongGuangYi.view.bankCardView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.helper.ImageLoaderHelper;

public class BankCardView extends RelativeLayout implements IBankCard{
    @BindView(R.id.iconView)
    ImageView iconView;
    @BindView(R.id.nameView)
    TextView nameView;
    @BindView(R.id.numberView)
    TextView numberView;
    @BindView(R.id.rightImgView)
    ImageView rightImgView;
    @BindView(R.id.areaLayout)
    RelativeLayout areaLayout;

    private Listener mListener;
    private Object mViewTag;

    public BankCardView(Context context) {
        super(context);
        init(context);
    }

    public BankCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BankCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The two-argument inflate with a non-null root attaches the layout to this view and
        // returns this view, which is then searched for the bound ids.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bank_card, this);
        ButterKnife.bind(this, view);
    }

    @Override
    public void setLeftImage(String url, int defaultRes) {
        ImageLoaderHelper.load(getContext(), url, iconView, defaultRes);
    }

    @Override
    public void setName(String name) {
        nameView.setText(name);
    }

    @Override
    public void setCardNumber(String number) {
        numberView.setText(number);
    }

    @Override
    public void setRightImageRes(int res) {
        rightImgView.setImageResource(res);
    }

    @Override
    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void setViewTag(Object data) {
        mViewTag = data;
    }

    @Override
    public Object getViewTag() {
        return mViewTag;
    }

    @OnClick(R.id.areaLayout)
    public void onClick() {
        // With no listener set, a tap on the area is ignored.
        if (mListener != null) {
            mListener.onItemClick(this);
        }
    }
}
