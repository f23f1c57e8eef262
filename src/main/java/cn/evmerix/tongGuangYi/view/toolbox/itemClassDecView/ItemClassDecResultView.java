/*
 * Displays one classification decision result as a compound view. Each constructor inflates a
 * layout into this RelativeLayout and binds its child views through ButterKnife, after which
 * callers fill the fields through the setters. Most setters copy a string straight into a
 * TextView. setState(int) instead picks a status icon. The two underlined link views are only
 * shown or hidden by their setters, and they report taps to a ClassDecResultContentClickListener.
 */
package cn.evmerix.tongGuangYi.view.toolbox.itemClassDecView;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.tongGuangYi.R;

public class ItemClassDecResultView extends RelativeLayout {
    @BindView(R.id.tv_decisionNum)
    TextView tv_decisionNum;
    @BindView(R.id.tv_tariffNo)
    TextView tv_tariffNo;
    /**
     * Bound to the layout's tv_status id despite the field name; only setState(String) writes to
     * it.
     */
    @BindView(R.id.tv_status)
    TextView tv_state;
    /**
     * Only setState(int) changes this icon, independently of the text in tv_state.
     */
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.tv_nameCn)
    TextView tv_nameCn;
    @BindView(R.id.tv_nameEn)
    TextView tv_nameEn;
    @BindView(R.id.tv_nameOther)
    TextView tv_nameOther;
    @BindView(R.id.tv_customsNotice)
    TextView tv_customsNotice;
    @BindView(R.id.tv_classificationDecision)
    TextView tv_classificationDecision;
    @BindView(R.id.tv_productDescription)
    TextView tv_productDescription;
    @BindView(R.id.tv_effectiveDate)
    TextView tv_effectiveDate;
    @BindView(R.id.tv_releaseDate)
    TextView tv_releaseDate;

    public ItemClassDecResultView(Context context) {
        super(context);
        // All three constructors end in init, so the child views are bound whichever constructor
        // the inflater or calling code uses.
        init(context);
    }

    public ItemClassDecResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemClassDecResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this as root attaches the inflated layout as children of this view and returns
        // this, so itemRoot is the same object.
        View itemRoot = LayoutInflater.from(context).inflate(R.layout.item_class_des, this);
        // Must follow inflation, because binding looks the child ids up among the views just
        // attached; each @BindView field is null until it runs.
        ButterKnife.bind(this, itemRoot);
        // setFlags replaces the text paint's whole flag set with the underline flag rather than
        // adding it to the flags already there.
        tv_classificationDecision.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_productDescription.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    public void setDecisionNum(String decisionNum) {
        tv_decisionNum.setText(decisionNum);
    }

    public void setTariffNo(String tariffNo) {
        tv_tariffNo.setText(tariffNo);
    }

    public void setState(String state) {
        tv_state.setText(state);
    }

    /**
     * 0 and 1 each select one of two mipmap icons; any other value leaves the current icon
     * unchanged, and tv_state's text is not touched.
     */
    public void setState(int state) {
        switch (state) {
            case 0://已废止
                ivState.setImageResource(R.mipmap.ic_abolish);
                break;
            case 1://有效
                ivState.setImageResource(R.mipmap.ic_effective);
                break;
        }
    }

    public void setNameCn(String nameCn) {
        tv_nameCn.setText(nameCn);
    }

    public void setNameEn(String nameEn) {
        tv_nameEn.setText(nameEn);
    }

    public void setNameOther(String nameOther) {
        tv_nameOther.setText(nameOther);
    }

    public void setCustomsNotice(String customsNotice) {
        tv_customsNotice.setText(customsNotice);
    }

    /**
     * Hides the view when the value is null or empty and shows it otherwise; the text is never
     * set.
     */
    public void setClassificationDecision(String classificationDecision) {
        tv_classificationDecision.setVisibility(TextUtils.isEmpty(classificationDecision) ? GONE : VISIBLE);
    }

    /**
     * Same rule as setClassificationDecision: null or empty hides the link, anything else shows
     * it, and the string itself is never displayed.
     */
    public void setProductDescription(String productDescription) {
        tv_productDescription.setVisibility(TextUtils.isEmpty(productDescription) ? GONE : VISIBLE);
    }

    public void setEffectiveDate(String effectiveDate) {
        tv_effectiveDate.setText(effectiveDate);
    }

    public void setReleaseDate(String releaseDate) {
        tv_releaseDate.setText(releaseDate);
    }

    /**
     * A null listener is ignored, so handlers attached by an earlier call stay in place. Handlers
     * stay attached while a link is GONE, but a GONE view gets no taps.
     */
    public void setClassDecResultContentClickListener(final ClassDecResultContentClickListener listener) {
        if (listener != null) {
            tv_classificationDecision.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClassificationDecisionListener();
                }
            });
            tv_productDescription.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onProductDescriptionListener();
                }
            });
        }
    }

    /**
     * Callback for taps on the two underlined link views, one method per view.
     */
    public interface ClassDecResultContentClickListener {
        void onClassificationDecisionListener();

        void onProductDescriptionListener();
    }
}
