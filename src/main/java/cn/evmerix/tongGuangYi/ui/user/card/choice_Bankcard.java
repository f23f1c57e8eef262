/*
 * Shows a full-screen wheel of the user's bank cards and returns the chosen card to
 * WithDrawActivity. start turns the card list into JSON and launches with request code 110 and the
 * current row; initView parses the list back and gives the NumberPicker one label per card.
 * Tapping yes or the picker returns the chosen card as JSON plus its row with RESULT_OK. An
 * outside tap or cancel plays a short fade and finishes with no result. finish is overridden so
 * each exit uses the same slide-out transition.
 */
package cn.evmerix.tongGuangYi.ui.user.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.util.GsonUtil;
import cn.evmerix.data.data.bean.user.BankCardAccountBean;
import cn.evmerix.tongGuangYi.R;

import java.util.List;

public class choice_Bankcard extends AppCompatActivity {
    private List<BankCardAccountBean> data;
    /**
     * Makes the show-up animation play only on the first onResume, not when the screen comes back
     * from the background.
     */
    private boolean isFirstInit = true;
    private int currentIndex;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.yes)
    TextView yes;
    @BindView(R.id.outSide)
    View outSide;
    @BindView(R.id.numberPicker)
    NumberPicker numberPicker;

    public static void start(Activity context, List<BankCardAccountBean> data, int currentIndex){
        Intent intent = new Intent(context, choice_Bankcard.class);
        // The keys match the result keys, but here EXTRAS_BEAN holds the whole list, not one card.
        intent.putExtra("EXTRAS_BEAN", GsonUtil.objectToJson(data));
        intent.putExtra("REQUEST_TYPE", currentIndex);
        context.startActivityForResult(intent,110);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice__bankcard);
        ButterKnife.bind(this);

        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//设置Activity充满整个屏幕
        initView();

    }

    private void initView() {
        data = GsonUtil.fromJsonArray(getIntent().getStringExtra("EXTRAS_BEAN"), BankCardAccountBean.class);
        currentIndex = getIntent().getIntExtra("REQUEST_TYPE", 0);
        initNumberPicker();
    }

    private void initNumberPicker() {
        setNumberPickerDividerColor(numberPicker, this);
        // One label per card; WithDrawActivity starts this only with a non-empty list, so the max
        // value below is at least 0.
        String[] title= new String[data.size()];
        for (int i = 0; i <data.size() ; i++) {
            String maskedNo="";
            String cardType;
            // Card type 1 gets the debit card label; any other value gets the credit card label.
            if (data.get(i).getCardType()==1){
               cardType="借记卡";
            }else {
                cardType="信用卡";
            }
            // A null full number leaves the masked part empty, so the label is just bank name and
            // card type.
            if (data.get(i).getFullNo()==null){
                title[i] = data.get(i).getBankName()+"    "+ maskedNo+"    "+cardType;
            }else {

                // Keeps the first and last four digits, e.g. "6222021234567890" becomes
                // "6222****7890"; a string with fewer than 9 digits does not match and stays
                // unchanged.
                maskedNo=data.get(i).getFullNo().replaceAll("(\\d{4})(\\d+)(\\d{4})", "$1****$3");
                title[i] = data.get(i).getBankName()+"    "+ maskedNo+"    "+cardType;
            }

        }

        // The range 0 to size-1 makes the picker value equal to the list index used in
        // onViewClicked; with wrap off, the wheel stops at both ends.
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(data.size() - 1);
        numberPicker.setValue(currentIndex);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDisplayedValues(title);
    }

    /**
     * Finds NumberPicker's declared field named mSelectionDivider by reflection and replaces it
     * with a solid color drawable; if no field has that name, the divider stays as it is, and
     * errors are only printed.
     */
    private void setNumberPickerDividerColor(NumberPicker numberPicker, Context context) {
        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(numberPicker, new ColorDrawable(ContextCompat.getColor(context,R.color.black8)));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @OnClick({R.id.yes, R.id.outSide, R.id.cancel,R.id.numberPicker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yes: {
                Intent intent = new Intent(choice_Bankcard.this, WithDrawActivity.class);
                // The picker value indexes data directly because the range starts at 0.
                intent.putExtra("EXTRAS_BEAN", GsonUtil.objectToJson(data.get(numberPicker.getValue())));
                intent.putExtra("REQUEST_TYPE", numberPicker.getValue());
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
            //点击透明部分则退出该界面
            case R.id.outSide: {
                // Fades out over 10ms and finishes with no result, so the caller's card stays as
                // it was.
                myFinish();
                break;
            }
            case R.id.cancel:
                myFinish();
                break;
            case R.id.numberPicker:
            {
                Intent intent = new Intent(choice_Bankcard.this, WithDrawActivity.class);
                intent.putExtra("EXTRAS_BEAN", GsonUtil.objectToJson(data.get(numberPicker.getValue())));
                intent.putExtra("REQUEST_TYPE", numberPicker.getValue());
                setResult(RESULT_OK, intent);
                finish();
            }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstInit) {
            isFirstInit = false;
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.view_showup);
            // Fades in over 800ms, and fill-after keeps the end state when the animation stops.
            animation.setDuration(800);
            animation.setFillAfter(true);
            outSide.startAnimation(animation);
        }
    }

    private void myFinish() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.view_dispear);
        animation.setDuration(10);
        animation.setFillAfter(true);
        outSide.startAnimation(animation);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, so every way of closing, including the result paths, leaves
        // with no enter animation and the slide-to-bottom exit.
        overridePendingTransition(0, R.anim.activity_end_from_bottom);
    }
}
