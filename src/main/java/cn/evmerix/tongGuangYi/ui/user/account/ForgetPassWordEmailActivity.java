/*
 * Drives a password-reset screen that verifies the user with a code sent by email. onCreate
 * inflates the layout, binds the views, builds the UserRepository in initHead and then wires the
 * input listeners in edListener. That order matters because the listeners use fields that exist
 * only after binding. One shared TextWatcher enables the send-code button once an email is typed,
 * and enables next once email, code and password are all filled. The next button and the keyboard
 * Done action both run nextListener, which validates before calling findPassword; the send-code
 * button runs getCode.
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
public class ForgetPassWordEmailActivity extends BaseHeadActivity {

    @BindView(R.id.accountView)
    EditText accountView;
    @BindView(R.id.emailView)
    EditText emailView;
    @BindView(R.id.smsButtonView)
    SmsButtonView smsButtonView;
    @BindView(R.id.edCodeView)
    EditText edCodeView;
    @BindView(R.id.passwordView)
    PasswordInputView passwordView;
    @BindView(R.id.nextView)
    Button nextView;
    private UserRepository mUserRepository;
    /**
     * Starts empty and is overwritten with the string passed to getCode's onSuccess.
     */
    private String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass_word_email);
        ButterKnife.bind(this);
        initHead();
        edListener();
    }

    private void initHead() {
        getBaseHeadView().showTitle("忘记密码");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Created before any click can reach getCode or findPassword, and released in onDestroy.
        mUserRepository = new UserRepository();
    }

    /**
     * 编辑框的监听
     */
    private void edListener() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after any of the three watched fields changes, so both button states are
                // recomputed from the current text of every field, not just the one edited.
                if (TextUtils.isEmpty(emailView.getText().toString())) {
                    smsButtonView.setEnabled(false);
                } else {
                    smsButtonView.setEnabled(true);
                }
                // The account field is neither watched nor tested here, so next can be enabled
                // with an empty account; nextListener handles that case with its own toast.
                if (TextUtils.isEmpty(emailView.getText().toString()) || TextUtils.isEmpty(passwordView.getPasswordInputView().getText().toString()) || TextUtils.isEmpty(edCodeView.getText().toString())) {
                    nextView.setEnabled(false);
                } else {
                    nextView.setEnabled(true);
                }
            }
        };

        // setFilters replaces the field's filter list and caps the new password at 16 characters,
        // so a pasted 20-character string keeps only its first 16.
        passwordView.getPasswordInputView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        emailView.addTextChangedListener(textWatcher);
        passwordView.getPasswordInputView().addTextChangedListener(textWatcher);
        edCodeView.addTextChangedListener(textWatcher);
        passwordView.getPasswordInputView().setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Done on the keyboard submits the same way the next button does. Returning true consumes
        // that action, while any other action returns false and keeps its default handling.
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

    private void nextListener() {
        // The checks run in a fixed order and stop at the first failure: account, email format,
        // code, then password. For example, a filled account with an email that
        // RegexUtils.checkEmail rejects shows only the format toast, and code and password are not
        // examined.
        if (TextUtils.isEmpty(accountView.getText().toString())) {
            ToastHelper.ShowToast("请输入账号", this);
        } else {
            // This local shadows the code field, so the text typed into the code box is what gets
            // checked.
            String code = edCodeView.getText().toString();
            String mail = emailView.getText().toString();
            if (!RegexUtils.checkEmail(mail)) {
                ToastHelper.ShowToast("邮箱格式不正确", this);
            } else {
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

    @OnClick({R.id.smsButtonView, R.id.nextView})
    public void onClick(View view) {
        // The generated binding routes both buttons here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.smsButtonView://发送验证码
                getCode();
                break;
            case R.id.nextView://下一步
                nextListener();
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void getCode() {
        String mail = emailView.getText().toString();
        if (!RegexUtils.checkEmail(mail)) {
            ToastHelper.ShowToast("邮箱格式不正确", this);
        } else {
            // The countdown starts when the request is sent, not when it succeeds.
            smsButtonView.startCountTime();
            // The account text is sent together with the email address.
            mUserRepository.sendReSetPasswordEmailCode(mail, accountView.getText().toString(), new DataCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    code = data;
                }

                @Override
                public void onError(ApiErrorBean response) {
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * 通过邮箱找回密码
     */
    private void findPassword() {
        // Shown before the request and hidden only in onComplete. On success the screen shows a
        // toast and closes; on error it shows the server's info text and leaves the form filled
        // for another try.
        showProgressDialog("密码找回中...");
        // Arguments go in the order account, email, new password, typed code.
        mUserRepository.findPassword(accountView.getText().toString(), emailView.getText().toString(), passwordView.getPasswordInputView().getText().toString(), edCodeView.getText().toString(), new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                ToastHelper.ShowToast("密码已成功找回", ForgetPassWordEmailActivity.this);
                finish();
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), ForgetPassWordEmailActivity.this);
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
        // Releases the repository and stops the button countdown so neither outlives the screen.
        mUserRepository.onDestroy();
        smsButtonView.stopCountTime();
    }
}
