/*
 * Collects enterprise registration details (company, legal representative, contact phone and email
 * with their verification codes, personal name, ID, sex and password) and submits them through
 * UserRepository. One shared TextWatcher enables each code-send button when its phone or email
 * field is non-empty, and enables the next button only when all twelve required text fields are
 * filled. Pressing next, or the done key on the confirm-password field, runs checkValue.
 * checkValue stops with a toast at the first empty or malformed field, and otherwise calls
 * register. A successful registration opens LoginActivity and finishes this screen; the repository
 * is created in onCreate and released in onDestroy.
 */
package cn.evmerix.tongGuangYi.ui.user.account;

import android.content.Intent;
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
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.WebActivity;
import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.RegexUtils;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.user.UserBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.user.UserRepository;
import cn.evmerix.data.http.ApiConfig;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.event.ChangeTab2Previous;
import cn.evmerix.view.passwordInputView.PasswordInputView;
import cn.evmerix.view.smsButton.SmsButtonView;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 企业注册
 */
public class EnterpriseRegisterActivity extends BaseHeadActivity {

    @BindView(R.id.phoneView)
    EditText phoneView;
    @BindView(R.id.edPhoneCodeView)
    EditText edPhoneCodeView;
    @BindView(R.id.emaileView)
    EditText emaileView;
    @BindView(R.id.smsEmaileButtonView)
    SmsButtonView smsEmaileButtonView;
    @BindView(R.id.edEmaileCodeView)
    EditText edEmaileCodeView;
    @BindView(R.id.nameView)
    EditText nameView;
    @BindView(R.id.smsPhoneButtonView)
    SmsButtonView smsPhoneButtonView;
    @BindView(R.id.man)
    RadioButton man;
    @BindView(R.id.woman)
    RadioButton woman;
    @BindView(R.id.identificationView)
    EditText identificationView;
    @BindView(R.id.passwordView)
    PasswordInputView passwordView;
    @BindView(R.id.remPasswordView)
    PasswordInputView remPasswordView;
    @BindView(R.id.companyNameView)
    EditText companyNameView;
    @BindView(R.id.unifiedCreditCodeView)
    EditText unifiedCreditCodeView;
    @BindView(R.id.legalPersonNameView)
    EditText legalPersonNameView;
    @BindView(R.id.legalPersonidentificationView)
    EditText legalPersonidentificationView;
    @BindView(R.id.nextView)
    Button nextView;
    @BindView(R.id.loginView)
    TextView loginView;
    @BindView(R.id.protocolView)
    TextView protocolView;

    /**
     * Used by register and by both code senders; its own onDestroy is called when this activity is
     * destroyed.
     */
    private UserRepository mRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_register);
        // Binding must come before initHead and initListener because both read the injected view
        // fields, which would still be null before this call.
        ButterKnife.bind(this);
        initHead();
        initListener();

        // Listeners reach the repository only through user actions, which come after onCreate
        // returns, so creating it after they are attached still precedes any use.
        mRepository = new UserRepository();
    }

    private void initHead() {
        getBaseHeadView().showTitle("企业注册");
    }


    private void initListener() {
        // One watcher instance is shared by every field. Whichever field changes, afterTextChanged
        // recomputes all button states from the current contents, so the order in which fields are
        // filled does not matter.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send buttons depend only on non-emptiness; the format checks happen later in
                // sendSMSCode and sendEmaileCode.
                if (TextUtils.isEmpty(phoneView.getText().toString())) {
                    smsPhoneButtonView.setEnabled(false);
                } else {
                    smsPhoneButtonView.setEnabled(true);
                }

                if (TextUtils.isEmpty(emaileView.getText().toString())) {
                    smsEmaileButtonView.setEnabled(false);
                } else {
                    smsEmaileButtonView.setEnabled(true);
                }

                // Example: with eleven fields filled and the email code still empty, this chain
                // finds the empty field and next stays disabled. checkValue repeats these checks
                // because the done-key path bypasses the button's enabled state.
                if (TextUtils.isEmpty(phoneView.getText().toString())
                    || TextUtils.isEmpty(edPhoneCodeView.getText().toString())
                    || TextUtils.isEmpty(emaileView.getText().toString())
                    || TextUtils.isEmpty(edEmaileCodeView.getText().toString())
                    || TextUtils.isEmpty(nameView.getText().toString())
                    || TextUtils.isEmpty(identificationView.getText().toString())
                    || TextUtils.isEmpty(passwordView.getPasswordInputView().getText().toString())
                    || TextUtils.isEmpty(remPasswordView.getPasswordInputView().getText().toString())
                    || TextUtils.isEmpty(companyNameView.getText().toString())
                    || TextUtils.isEmpty(unifiedCreditCodeView.getText().toString())
                    || TextUtils.isEmpty(legalPersonNameView.getText().toString())
                    || TextUtils.isEmpty(legalPersonidentificationView.getText().toString())) {
                    nextView.setEnabled(false);
                } else {
                    nextView.setEnabled(true);
                }

            }
        };

        // Caps both password inputs at 16 characters; setFilters replaces any filters the inner
        // EditText already had.
        passwordView.getPasswordInputView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        remPasswordView.getPasswordInputView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});

        // Every required field gets the watcher so the next button tracks all twelve; a field
        // without it would leave the button state stale until some other field changed.
        phoneView.addTextChangedListener(textWatcher);
        emaileView.addTextChangedListener(textWatcher);
        remPasswordView.getPasswordInputView().addTextChangedListener(textWatcher);
        passwordView.getPasswordInputView().addTextChangedListener(textWatcher);
        nameView.addTextChangedListener(textWatcher);
        identificationView.addTextChangedListener(textWatcher);
        companyNameView.addTextChangedListener(textWatcher);
        unifiedCreditCodeView.addTextChangedListener(textWatcher);
        legalPersonNameView.addTextChangedListener(textWatcher);
        legalPersonidentificationView.addTextChangedListener(textWatcher);

        edPhoneCodeView.addTextChangedListener(textWatcher);
        edEmaileCodeView.addTextChangedListener(textWatcher);

        // Makes the keyboard action on the confirm-password field act as a submit, running the
        // same checkValue as the next button.
        remPasswordView.getPasswordInputView().setImeOptions(EditorInfo.IME_ACTION_DONE);
        remPasswordView.getPasswordInputView().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes only the done action; any other action returns false and
                // keeps its default handling.
                boolean isFinish = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    checkValue();
                    isFinish = true;
                }
                return isFinish;
            }
        });
    }

    /**
     * Validates in a fixed order: company, credit code, legal person name and ID, phone (empty,
     * then checkMobile), phone code, email (empty, then checkEmail), email code, name, ID,
     * password, confirm password. Only the first failure shows a toast, and register runs only
     * when every check passes.
     */
    private void checkValue() {


        if (TextUtils.isEmpty(companyNameView.getText().toString())) {
            ToastHelper.ShowToast("请输入企业名称", this);

        } else if (TextUtils.isEmpty(unifiedCreditCodeView.getText().toString())) {
            ToastHelper.ShowToast("请输入企业统一信用代码", this);

        } else if (TextUtils.isEmpty(legalPersonNameView.getText().toString())) {
            ToastHelper.ShowToast("请输入法人姓名", this);

        } else if (TextUtils.isEmpty(legalPersonidentificationView.getText().toString())) {
            ToastHelper.ShowToast("请输入法人身份证号码", this);

        } else if (TextUtils.isEmpty(phoneView.getText().toString())) {
            ToastHelper.ShowToast("请输入手机号码", this);

        } else if (!RegexUtils.checkMobile(phoneView.getText().toString())) {
            ToastHelper.ShowToast("手机号码格式错误", this);

        } else if (TextUtils.isEmpty(edPhoneCodeView.getText().toString())) {
            ToastHelper.ShowToast("请输入手机号验证码", this);

        } else if (TextUtils.isEmpty(emaileView.getText().toString())) {
            ToastHelper.ShowToast("请输入邮箱", this);

        } else if (!RegexUtils.checkEmail(emaileView.getText().toString())) {
            ToastHelper.ShowToast("邮箱格式错误", this);

        } else if (TextUtils.isEmpty(edEmaileCodeView.getText().toString())) {
            ToastHelper.ShowToast("请输入邮箱验证码", this);

        } else if (TextUtils.isEmpty(nameView.getText().toString())) {
            ToastHelper.ShowToast("请输入姓名", this);

        } else if (TextUtils.isEmpty(identificationView.getText().toString())) {
            ToastHelper.ShowToast("请输入身份证号码", this);

        } else if (TextUtils.isEmpty(passwordView.getPasswordInputView().getText().toString())) {
            ToastHelper.ShowToast("请输入密码", this);

        } else if (TextUtils.isEmpty(remPasswordView.getPasswordInputView().getText().toString())) {
            ToastHelper.ShowToast("请输入确认密码", this);


        } else {
            register();
        }
    }

    private void register() {
        // Reads every field at submit time; only the personal name is normalised, and the others
        // are sent as typed.
        String mPhone = phoneView.getText().toString();
        String mPhoneCode = edPhoneCodeView.getText().toString();
        String mEmail = emaileView.getText().toString();
        String eCode = edEmaileCodeView.getText().toString();
        String mName = nameView.getText().toString().trim();
        // trim removes the spaces at the ends and replaceAll removes the inner ones, so "  Wang Li
        // " becomes "WangLi".
        if (!TextUtils.isEmpty(mName))
            mName = mName.replaceAll(" ", "");
        String mIdCode = identificationView.getText().toString();
        String mPassword = passwordView.getPasswordInputView().getText().toString();
        String remPassword = remPasswordView.getPasswordInputView().getText().toString();

        String lName = legalPersonNameView.getText().toString();
        String lIdCode = legalPersonidentificationView.getText().toString();
        String regCompany = companyNameView.getText().toString();
        String companyCode = unifiedCreditCodeView.getText().toString();

        // Sex is sent as "1" when man is checked and "0" otherwise, so having neither button
        // checked also yields "0".
        String sex = man.isChecked() ? "1" : "0";

        // The dialog shown here is dismissed in onComplete rather than in onSuccess or onError.
        showProgressDialog("注册中...");
        mRepository.companyRegiste(mPhone, mPhoneCode, mEmail, eCode, mName, mIdCode, mPassword, remPassword, lName, lIdCode, regCompany, companyCode, sex, new DataCallBack<UserBean>() {
            @Override
            public void onSuccess(UserBean data) {
                ToastHelper.ShowToast("注册成功", EnterpriseRegisterActivity.this);
                // Opens login and finishes this screen, so back does not return to the filled
                // form.
                startActivity(new Intent(EnterpriseRegisterActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onError(ApiErrorBean response) {
                // The toast text comes from the server's error info.
                ToastHelper.ShowToast(response.getInfo(), EnterpriseRegisterActivity.this);
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * A single handler serves the five views bound with click listeners and dispatches on the view
     * id.
     */
    @OnClick({R.id.smsPhoneButtonView, R.id.smsEmaileButtonView, R.id.loginView, R.id.nextView, R.id.protocolView})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.nextView:
                checkValue();
                break;

            case R.id.smsPhoneButtonView:
                sendSMSCode();
                break;
            case R.id.smsEmaileButtonView:
                sendEmaileCode();
                break;

            case R.id.loginView:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;

            case R.id.protocolView:
                // The agreement page URL is the base API URL from ApiConfig with the page name
                // appended.
                WebActivity.open(this, ApiConfig.getBaseApiUrl() + "useragreement.html");
                break;
            default:
                break;
        }
    }

    /**
     * Validates the phone the same way checkValue does, then starts the button countdown before
     * sending the request rather than waiting for its result.
     */
    private void sendSMSCode() {
        String phone = phoneView.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.ShowToast("请输入手机号码", this);

        } else if (!RegexUtils.checkMobile(phone)) {
            ToastHelper.ShowToast("手机号码格式错误", this);

        } else {
            smsPhoneButtonView.startCountTime();
            mRepository.sendRegisterPhoneCode(phone, new DataCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    ToastHelper.ShowToast("验证码已发送", EnterpriseRegisterActivity.this);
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
     * Mirrors sendSMSCode for the email field, using checkEmail and the email countdown button.
     */
    private void sendEmaileCode() {
        String emaile = emaileView.getText().toString();
        if (TextUtils.isEmpty(emaile)) {
            ToastHelper.ShowToast("请输入邮箱", this);

        } else if (!RegexUtils.checkEmail(emaile)) {
            ToastHelper.ShowToast("邮箱格式错误", this);

        } else {
            smsEmaileButtonView.startCountTime();
            mRepository.sendRegisterEmailCode(emaile, new DataCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    ToastHelper.ShowToast("验证码已发送", EnterpriseRegisterActivity.this);
                }

                @Override
                public void onError(ApiErrorBean response) {
                }

                @Override
                public void onComplete() {
                    dismissProgressDialog();
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the repository after the superclass teardown has run.
        mRepository.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // Posts ChangeTab2Previous on the default EventBus before the normal back handling
        // finishes the activity; leaving through loginView does not post it.
        EventBus.getDefault().post(new ChangeTab2Previous());
        super.onBackPressed();
    }
}
