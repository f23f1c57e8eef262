/*
 * A full-screen panel where the user picks import or export and ticks the services wanted, then
 * opens PlaceOrderActivity with them. The radio group and the declaration box decide which service
 * rows show and which boxes can be ticked. On submit the ticked labels are collected and
 * itemIsChecked checks the selection against the chosen direction. Tapping outside or the cancel
 * icon plays a short exit animation and closes. The overridden finish gives every close the
 * slide-down transition, and onResume plays the entry animation only once.
 */
package cn.evmerix.tongGuangYi.ui.home.server;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.base.BaseActivity;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.ui.order.placeOrder.PlaceOrderActivity;

import java.util.ArrayList;
import java.util.List;

public class NeedServerActivity extends BaseActivity {
    @BindView(R.id.cancleView)
    ImageView cancleView;
    @BindView(R.id.container)
    RelativeLayout mContainer;
    @BindView(R.id.outSide)
    View outSide;
    @BindView(R.id.out)
    RadioButton out;
    @BindView(R.id.inCome)
    RadioButton inCome;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.submitView)
    Button submitView;
    @BindView(R.id.trailerCheckBox)
    CheckBox trailerCheckBox;
    @BindView(R.id.declareCheckBox)
    CheckBox declareCheckBox;
    @BindView(R.id.drawBackCheckBox)
    CheckBox drawBackCheckBox;
    @BindView(R.id.declareLayout)
    RelativeLayout mDeclareLayout;
    @BindView(R.id.trailerLayout)
    RelativeLayout mTrailerLayout;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.drawaBackLayout)
    RelativeLayout drawaBackLayout;
    private Context mContext;
    private OrderRepository orderRepository;
    /**
     * Cleared on the first onResume, so returning to this screen does not replay the entry
     * animation.
     */
    private boolean isFirstInit = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_server);
        // MATCH_PARENT in both directions, so the window fills the screen and the outSide view can
        // catch taps outside the panel.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Released in onDestroy.
        orderRepository = new OrderRepository();
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    private void initView() {
        // The trailer and refund rows stay hidden until a direction is picked.
        drawaBackLayout.setVisibility(View.GONE);
        mTrailerLayout.setVisibility(View.GONE);
        // Switching between import and export clears every service box. It also shows the
        // trailer row, and the tax-refund row only for export.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                reset();
                // For example, picking inCome hides the refund row, and picking out shows it.
                // Either choice reveals the trailer row.
                drawaBackLayout.setVisibility(checkedId == R.id.out ? View.VISIBLE : View.GONE);
                mTrailerLayout.setVisibility(View.VISIBLE);
            }
        });
        // The refund box is usable only while the declaration box is ticked. Unticking the
        // declaration box also unticks the refund box, which is why reset leaves the refund box
        // disabled.
        declareCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    drawBackCheckBox.setEnabled(true);
                } else {
                    drawBackCheckBox.setChecked(false);
                    drawBackCheckBox.setEnabled(false);
                }
            }
        });

    }

    private void reset() {
        trailerCheckBox.setChecked(false);
        declareCheckBox.setChecked(false);
        drawBackCheckBox.setChecked(false);
    }

    @OnClick({R.id.outSide, R.id.cancleView, R.id.trailerCheckBox, R.id.declareCheckBox, R.id.submitView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.outSide:
            case R.id.cancleView:
                Animation exitAnimation = AnimationUtils.loadAnimation(this, R.anim.view_dispear);
                // At 10 ms the exit animation is barely visible before finish closes the screen.
                exitAnimation.setDuration(10);
                exitAnimation.setFillAfter(true);

                outSide.startAnimation(exitAnimation);

                finish();
                break;
            case R.id.submitView:
                // True only for inCome; with no direction picked this is false, so the order is
                // treated as export.
                boolean isImport = radioGroup.getCheckedRadioButtonId() == R.id.inCome;
                // Labels are added in the fixed order trailer, declaration, refund, one for each
                // ticked box.
                List<String> services = new ArrayList<String>();
                if (trailerCheckBox.isChecked()) {
                    services.add("拖车");
                }
                if (declareCheckBox.isChecked()) {
                    services.add("报关");
                }
                if (drawBackCheckBox.isChecked()) {
                    services.add("退税");
                }
                if (itemIsChecked()) {
                    PlaceOrderActivity.start(this, isImport, null, services.toArray(new String[services.size()]));
                    finish();
                } else {
                    ToastHelper.ShowToast("请选择你的服务内容", this);
                }
                break;
        }
    }

    /**
     * For inCome the trailer or declaration box must be ticked. For out any of the three counts.
     * With no direction picked the id is not matched and true is returned, so submit proceeds with
     * whatever is ticked.
     */
    private boolean itemIsChecked() {
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.inCome:
                if (trailerCheckBox.isChecked() || declareCheckBox.isChecked()) {
                    return true;
                } else {
                    return false;
                }
            case R.id.out:
                if (trailerCheckBox.isChecked() || declareCheckBox.isChecked() || drawBackCheckBox.isChecked()) {
                    return true;
                } else {
                    return false;
                }
            default:
                return true;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation is given for the screen shown next; this one leaves with the
        // bottom-exit animation.
        overridePendingTransition(0, R.anim.activity_end_from_bottom);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstInit) {
            isFirstInit = false;
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.view_showup);
            // The 800 ms entry animation fills after, so the outSide view stays in its final
            // state.
            animation.setDuration(800);
            animation.setFillAfter(true);
            outSide.startAnimation(animation);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the repository created in onCreate.
        orderRepository.onDestroy();
    }

}
