/*
 * Logs in with an account and password, and offers entry to password recovery by phone or by email
 * and to enterprise registration. login checks that both fields are filled, shows a dialog and
 * calls the repository. On success it starts UserInfoLoadIntentService, posts LoginSuccessEvent on
 * EventBus and closes. A failure leaves the screen open with the server's message. Pressing back
 * posts ChangeTab2Previous before closing.
 */
package cn.evmerix.tongGuangYi.ui.user.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.base.view.IosBottomDialog;
import cn.evmerix.data.data.bean.user.UserBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.user.UserRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.event.ChangeTab2Previous;
import cn.evmerix.tongGuangYi.event.LoginSuccessEvent;
import cn.evmerix.tongGuangYi.server.UserInfoLoadIntentService;
import cn.evmerix.view.passwordInputView.PasswordInputView;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 登录，也是企业注册和找回密码的入口
 */
public class LoginActivity extends BaseHeadActivity {

    @BindView(R.id.accountView)
    EditText accountView;
    @BindView(R.id.passwordView)
    PasswordInputView passwordView;
    @BindView(R.id.loginView)
    Button loginView;

    private UserRepository mUserRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        getBaseHeadView().showTitle("登录");
        // Limits the password field to 16 characters; pasted text beyond that is cut off.
        passwordView.getPasswordInputView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        mUserRepository = new UserRepository();
    }

    @OnClick({R.id.loginView, R.id.forgetPasswordView, R.id.enterpriseRegisterView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginView:
                login();
                break;
            case R.id.forgetPasswordView:
                // A bottom sheet offers the two recovery paths, each opening its own activity.
                new IosBottomDialog.Builder(this)
                        .setTitle("找回密码", R.color.gray_aaa)
                        .addOption("通过手机找回", R.color.chk_blue_color, new IosBottomDialog.OnOptionClickListener() {
                            @Override
                            public void onOptionClick() {
                                startActivity(new Intent(LoginActivity.this, ForgetPassWordPhoneActivity.class));
                            }
                        })
                        .addOption("通过邮箱找回", R.color.chk_blue_color, new IosBottomDialog.OnOptionClickListener() {
                            @Override
                            public void onOptionClick() {
                                startActivity(new Intent(LoginActivity.this, ForgetPassWordEmailActivity.class));
                            }
                        })
                        .create().show();
                break;
            case R.id.enterpriseRegisterView:
                startActivity(new Intent(this, EnterpriseRegisterActivity.class));
                // EnterpriseRegisterActivity opens a new login screen when it is done.
                finish();
                break;
        }
    }

    private void login() {
        String account = accountView.getText().toString().trim();
        // The account is trimmed but the password is not, so spaces in a password are kept.
        String password = passwordView.getPasswordInputView().getText().toString();
        // The account is checked first: if both fields are empty, only the account prompt appears.
        if (TextUtils.isEmpty(account)) {
            ToastHelper.ShowToast("请输入账号", this);
        } else if (TextUtils.isEmpty(password)) {
            ToastHelper.ShowToast("请输入密码", this);
        } else {
            showProgressDialog("登录中...");
            // The repository saves the token and the user before onSuccess.
            mUserRepository.login(account, password, new DataCallBack<UserBean>() {
                @Override
                public void onSuccess(UserBean data) {
                    // The service stores fundEnable/customerEnable and sets the push alias.
                    UserInfoLoadIntentService.start(LoginActivity.this);
                    // Posted after the service starts, so subscribers react while the screen is
                    // still closing.
                    EventBus.getDefault().post(new LoginSuccessEvent());
                    ToastHelper.ShowToast("登录成功", LoginActivity.this);
                    // The screen closes only on success; on error it stays open for another try.
                    finish();
                }

                @Override
                public void onError(ApiErrorBean response) {
                    ToastHelper.ShowToast(response.getInfo(), LoginActivity.this);
                }

                @Override
                public void onComplete() {
                    // The dialog closes here, once the request has finished.
                    dismissProgressDialog();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the repository's pending login request.
        mUserRepository.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Leaving without logging in returns MainActivity from the order tab to the previous one.
        EventBus.getDefault().post(new ChangeTab2Previous());
        // The event goes out before super.onBackPressed finishes this screen.
        super.onBackPressed();
    }
}
