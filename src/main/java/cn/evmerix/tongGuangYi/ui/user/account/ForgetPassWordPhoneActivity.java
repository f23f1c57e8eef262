/*
 * Drives the phone-number version of the password-reset screen. onCreate inflates the layout,
 * binds the views and calls initHead. initHead builds the repository, disables the send-code
 * button and calls edListener to attach the textWatcher field to the phone, code and password
 * inputs. The watcher enables send-code once a phone number is typed, and enables next once phone,
 * code and password are all filled. Next and the keyboard Done action both run nextListener, which
 * validates before calling findPassword; send-code calls sendCode with the current phone and
 * account text.
 */
package cn.evmerix.tongGuangYi.ui.user.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.RegexUtils;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.user.UserRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.view.passwordInputView.PasswordInputView;
import cn.evmerix.view.smsButton.SmsButtonView;

/**
 * Description：忘记密码
 */
public class ForgetPassWordPhoneActivity extends BaseHeadActivity {

    @BindView(R.id.accountView)
    EditText accountView;
    @BindView(R.id.phoneView)
    EditText phoneView;
    @BindView(R.id.smsButtonView)
    SmsButtonView smsButtonView;
    @BindView(R.id.edCodeView)
    EditText edCodeView;
    @BindView(R.id.passwordView)
    PasswordInputView passwordView;
    @BindView(R.id.nextView)
    Button nextView;
    private UserRepository mUserRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass_word);
        ButterKnife.bind(this);
        initHead();
    }

    private void initHead() {
        getBaseHeadView().showTitle("忘记密码");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mUserRepository = new UserRepository();
        // The watcher runs only on edits, so the button must start disabled while the phone field
        // is still empty.
        smsButtonView.setEnabled(false);
        // Called after binding because it attaches listeners to the bound fields.
        edListener();
    }

    /**
     * 编辑文本框监听
     */
    private void edListener() {
        // setFilters replaces the field's filter list and caps the new password at 16 characters,
        // so a 20-character paste keeps its first 16.
        passwordView.getPasswordInputView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        phoneView.addTextChangedListener(textWatcher);
        passwordView.getPasswordInputView().addTextChangedListener(textWatcher);
        edCodeView.addTextChangedListener(textWatcher);
        passwordView.getPasswordInputView().setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Done on the keyboard submits like the next button. Returning true consumes the action,
        // while other actions return false and keep their default handling.
        passwordView.getPasswordInputView().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    nextListener();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Built when the activity object is constructed, before binding. Its callbacks read the view
     * fields only when text changes, which happens after ButterKnife.bind has filled them.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (TextUtils.isEmpty(phoneView.getText().toString())) {
                smsButtonView.setEnabled(false);
            } else {
                smsButtonView.setEnabled(true);
            }
            // The account field is not part of this condition, so next can be enabled with an
            // empty account; nextListener rejects that case with a toast.
            if (TextUtils.isEmpty(phoneView.getText().toString()) || TextUtils.isEmpty(passwordView.getPasswordInputView().getText().toString()) || TextUtils.isEmpty(edCodeView.getText().toString())) {
                nextView.setEnabled(false);
            } else {
                nextView.setEnabled(true);
            }
        }
    };
    /**
     * 下一步
     */
    private void nextListener() {
        // The checks stop at the first failure, in the order account, phone format, code,
        // password. For example, a filled account with a number that RegexUtils.checkMobile
        // rejects shows only the phone-format toast.
        if (TextUtils.isEmpty(accountView.getText().toString())) {
            ToastHelper.ShowToast("请输入账号", this);
        } else {
            String phone = phoneView.getText().toString();
            if (!RegexUtils.checkMobile(phone)) {
                ToastHelper.ShowToast("手机号码格式错误", this);
            } else {
                String code = edCodeView.getText().toString();
                String password = passwordView.getPasswordInputView().getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastHelper.ShowToast("请输入验证码", this);
                } else if (TextUtils.isEmpty(password)) {
                    ToastHelper.ShowToast("请输入密码", this);
                } else {
                    findPassword();
                }
            }
        }
    }

    /**
     * 验证码
     */
    private void sendCode(String phone, String account) {
        // The countdown starts as soon as the request is sent. All three callbacks are empty, so
        // the screen does not react to the outcome.
        smsButtonView.startCountTime();
        mUserRepository.sendReSetPasswordPhoneCode(phone, account, new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onError(ApiErrorBean response) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 通过手机号找回密码
     */
    private void findPassword() {
        // Shown before the request and hidden only in onComplete. On success the screen shows a
        // toast and closes; on error it shows the server's info text and stays open.
        showProgressDialog("密码找回中...");
        // The phone number fills the same second argument slot that the email version uses for the
        // address; the other arguments are account, new password and typed code.
        mUserRepository.findPassword(accountView.getText().toString(), phoneView.getText().toString(), passwordView.getPasswordInputView().getText().toString(), edCodeView.getText().toString(), new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                ToastHelper.ShowToast("密码已成功找回", ForgetPassWordPhoneActivity.this);
                finish();
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), ForgetPassWordPhoneActivity.this);
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        });
    }

    @OnClick({R.id.smsButtonView, R.id.nextView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.smsButtonView://验证码
                // Both fields are read as they are at the moment of the click.
                sendCode(phoneView.getText().toString(), accountView.getText().toString());
                break;
            case R.id.nextView:
                nextListener();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the repository when the screen is destroyed.
        mUserRepository.onDestroy();
    }
}
