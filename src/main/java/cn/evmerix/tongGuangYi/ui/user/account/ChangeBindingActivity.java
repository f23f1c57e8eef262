/*
 * Binds or replaces the user's mobile (type 1) or email (type 2) on one screen in one or two
 * steps. The stored value on the cached user decides where it starts: if it is empty, oldChecked
 * starts true and only the new-value step shows. Otherwise a code sent to the old value must be
 * verified first; success saves that code in oldCode, sets oldChecked and switches the layout.
 * updateBinding then sends the old value, old code, new value and new code together. On success
 * the new value goes back to the caller with result code equal to type. showStep is the only place
 * that switches layouts, and oldChecked alone drives it.
 */
package cn.evmerix.tongGuangYi.ui.user.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.RegexUtils;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.user.UserBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.user.AccountRepository;
import cn.evmerix.data.data.provider.user.UserRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.server.UserInfoLoadIntentService;
import cn.evmerix.view.smsButton.SmsButtonView;

/**
 * @describe 绑定或更换手机（type 1）、邮箱（type 2）。已绑定时先验证原手机/邮箱，再绑定新的。
 * The new value goes back to UserInfoActivity with result code 1 ("phone") or 2 ("emalie").
 */
public class ChangeBindingActivity extends BaseHeadActivity {

    @BindView(R.id.oldLayout)
    LinearLayout oldLayout;
    @BindView(R.id.oldValueView)
    TextView oldValueView;
    @BindView(R.id.oldCodeView)
    EditText oldCodeView;
    @BindView(R.id.oldSmsButtonView)
    SmsButtonView oldSmsButtonView;
    @BindView(R.id.newLayout)
    LinearLayout newLayout;
    @BindView(R.id.newValueView)
    EditText newValueView;
    @BindView(R.id.newCodeView)
    EditText newCodeView;
    @BindView(R.id.newSmsButtonView)
    SmsButtonView newSmsButtonView;
    @BindView(R.id.nextView)
    Button nextView;

    private UserRepository mUserRepository;
    /**
     * Either 1 or 2, defaulting to 1. It sets the titles and checks, is sent as a string when
     * requesting codes, and becomes the result code.
     */
    private int type;
    /** 原手机/邮箱，未绑定时为空 */
    private String oldValue;
    /**
     * Remains "" when there was no old binding, so updateBinding then sends an empty old code.
     */
    private String oldCode = "";
    /**
     * True once step one is passed or not needed. Only a successful checkCode sets it afterwards.
     */
    private boolean oldChecked;

    /**
     * @param phoneOrEmail the row's displayed text (masked number or placeholder), shown only
     * @param type         1 手机, 2 邮箱
     */
    public static void start(Activity activity, String phoneOrEmail, int type) {
        Intent intent = new Intent(activity, ChangeBindingActivity.class);
        intent.putExtra("phoneOrEmail", phoneOrEmail);
        intent.putExtra("type", type);
        // Request code 3 is what the calling activity gets back with the result.
        activity.startActivityForResult(intent, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_binding);
        ButterKnife.bind(this);
        mUserRepository = new UserRepository();
        type = getIntent().getIntExtra("type", 1);
        UserBean user = AccountRepository.getUser();
        oldValue = type == 1 ? user.mobile : user.email;
        // isEmpty is true for both null and "", so either one skips verification of the old value.
        oldChecked = TextUtils.isEmpty(oldValue);

        // Four titles: for example, type 2 with no stored email gives "绑定邮箱", and type 1 with a
        // stored mobile gives "更换手机".
        getBaseHeadView().showTitle(type == 1 ? (oldChecked ? "绑定手机" : "更换手机") : (oldChecked ? "绑定邮箱" : "更换邮箱"));
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extra is only displayed. Code requests and verification use oldValue from the cached
        // user, not this text.
        oldValueView.setText(getIntent().getStringExtra("phoneOrEmail"));
        newValueView.setHint(type == 1 ? "请输入新手机号码" : "请输入新邮箱");
        showStep();
    }

    private void showStep() {
        // The two layouts are exclusive: exactly one of them is visible for either value of
        // oldChecked.
        oldLayout.setVisibility(oldChecked ? View.GONE : View.VISIBLE);
        newLayout.setVisibility(oldChecked ? View.VISIBLE : View.GONE);
        nextView.setText(oldChecked ? "确定" : "下一步");
    }

    @OnClick({R.id.oldSmsButtonView, R.id.newSmsButtonView, R.id.nextView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.oldSmsButtonView:
                // The old value is not format-checked because it comes from the account, not from
                // input.
                sendCode(oldSmsButtonView, oldValue);
                break;
            case R.id.newSmsButtonView:
                String value = newValueView.getText().toString().trim();
                // The new value must pass the format check before a code is requested for it.
                if (checkNewValue(value)) {
                    sendCode(newSmsButtonView, value);
                }
                break;
            case R.id.nextView:
                if (oldChecked) {
                    updateBinding();
                } else {
                    checkOldCode();
                }
                break;
        }
    }

    private boolean checkNewValue(String value) {
        // Any type other than 1 or 2 passes without a check.
        if (type == 1 && !RegexUtils.checkMobile(value)) {
            ToastHelper.ShowToast("手机号码格式错误", this);
            return false;
        } else if (type == 2 && !RegexUtils.checkEmail(value)) {
            ToastHelper.ShowToast("邮箱格式错误", this);
            return false;
        }
        return true;
    }

    private void sendCode(SmsButtonView button, String phoneOrEmail) {
        // The countdown starts before the request is sent, so it runs even if sending fails.
        button.startCountTime();
        mUserRepository.getBindingCode(phoneOrEmail, String.valueOf(type), new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                ToastHelper.ShowToast("验证码已发送", ChangeBindingActivity.this);
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), ChangeBindingActivity.this);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** 第一步：验证原手机/邮箱的验证码 */
    private void checkOldCode() {
        final String code = oldCodeView.getText().toString().trim();
        // Only emptiness is checked here; whether the code is correct is decided by checkCode's
        // response.
        if (TextUtils.isEmpty(code)) {
            ToastHelper.ShowToast("请输入验证码", this);
            return;
        }
        showProgressDialog("验证中...");
        mUserRepository.checkCode(oldValue, code, new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // Keeps the accepted code, which updateBinding sends alongside the old value.
                oldCode = code;
                oldChecked = true;
                // Shows the new-value layout and changes the button text to "确定".
                showStep();
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), ChangeBindingActivity.this);
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        });
    }

    /** 第二步：绑定新的手机/邮箱 */
    private void updateBinding() {
        final String value = newValueView.getText().toString().trim();
        String code = newCodeView.getText().toString().trim();
        // The value is validated again because the field may have changed since its code was
        // requested.
        if (!checkNewValue(value)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastHelper.ShowToast("请输入验证码", this);
            return;
        }
        showProgressDialog("修改中...");
        // A null oldValue is sent as "", so the request always carries a string for the old
        // binding.
        mUserRepository.updateBinding(oldValue == null ? "" : oldValue, oldCode, value, code, new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // Starts UserInfoLoadIntentService after a successful change, as login does.
                UserInfoLoadIntentService.start(ChangeBindingActivity.this);
                ToastHelper.ShowToast("修改成功", ChangeBindingActivity.this);
                // The result code is type (1 or 2), and the extra key is "phone" or "emalie" to
                // match.
                setResult(type, new Intent().putExtra(type == 1 ? "phone" : "emalie", value));
                finish();
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), ChangeBindingActivity.this);
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both countdowns so neither timer outlives the activity.
        oldSmsButtonView.stopCountTime();
        newSmsButtonView.stopCountTime();
        mUserRepository.onDestroy();
    }
}
