/*
 * Converts an amount typed as Arabic digits into its written Chinese capital form, and lets the
 * user copy the result. The input field is limited to a numeric keyboard with a decimal point. The
 * conversion button hides the keyboard, checks the text, and passes the original string to
 * MoneyUtil.toChinese, whose result is shown in tv_capital. The copy icon puts the text currently
 * shown there on the clipboard. Umeng analytics is told of each resume and pause.
 */
package cn.evmerix.tongGuangYi.ui.toolbox.subpage;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.InputManager;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.helper.MoneyUtil;
import cn.evmerix.tongGuangYi.view.editTextView.EditTextView;

import com.umeng.analytics.MobclickAgent;

public class RMBCapitalActivity extends BaseHeadActivity {
    @BindView(R.id.etv_lowerCase)
    EditTextView etv_lowerCase;

    @BindView(R.id.tv_capital)
    TextView tv_capital;

    public static void start(Context context) {
        Intent intent = new Intent(context, RMBCapitalActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rmbcapital);
        ButterKnife.bind(this);
        initHead();
        // Number class plus the decimal flag gives a keyboard for digits and a decimal point.
        etv_lowerCase.getEditTextView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    private void initHead() {
        getBaseHeadView().showTitle("RMB大写转换");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Both clickable views share one handler, which tells them apart by view id.
     */
    @OnClick({R.id.btn_conversion, R.id.iv_copy})
    public void btnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_conversion:
                conversion();
                break;
            case R.id.iv_copy:
                // Copies whatever tv_capital shows, including an empty result if no conversion has
                // run yet. The toast appears in either case.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tv_capital.getText());
                ToastHelper.ShowToast("复制成功", this);
                break;
        }
    }


    /**
     * 大写转换，先隐藏软键盘，再校验输入并显示中文大写金额。
     */
    private void conversion() {

        InputManager.getInstances(this).hideSoftInput(etv_lowerCase.getEditTextView());

        String amountText = etv_lowerCase.getEditText();
        // Empty input is caught here, before parsing, and gets its own prompt.
        if (amountText.equals("")) {
            ToastHelper.ShowToast("请输入阿拉伯数字", this);
        } else {
            try {
                // The check only uses the parsed number as a float; the string itself still goes
                // to MoneyUtil. For example, "2E16" parses to 2.0E16 and is rejected as too large.
                if (Float.parseFloat(amountText) > 1E16) {
                    ToastHelper.ShowToast("阿拉伯数字太大，无法转换", this);
                    return;
                }
            } catch (Exception e) {
                ToastHelper.ShowToast("请输入正确的阿拉伯数字", this);
                return;
            }

            tv_capital.setText(MoneyUtil.toChinese(amountText));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Matched with MobclickAgent.onPause below, so Umeng sees this screen's sessions.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
    }
}
