/*
 * Changes the account password. The current, new and confirmation fields share one TextWatcher
 * that enables the confirm button only while all three are non-empty. Pressing the button checks
 * locally that the new and confirmation passwords match, then sends the current and new passwords
 * through UserRepository behind a progress dialog. On success it posts ChangePasswordEven and
 * finishes itself. On error it shows the server message and stays open.
 */
package cn.evmerix.tongGuangYi.ui.user.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.user.UserRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.event.ChangePasswordEven;

import org.greenrobot.eventbus.EventBus;

public class ChangePassWordActivity extends BaseHeadActivity {
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.newPassword)
    EditText newPassword;
    @BindView(R.id.againPassword)
    EditText againPassword;
    @BindView(R.id.yes)
    Button yes;

    private UserRepository mUserRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass_word);
        ButterKnife.bind(this);
        initHead();
        edListener();
    }

    private void initHead() {
        getBaseHeadView().showTitle("修改密码");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mUserRepository = new UserRepository();

    }

    /**
     * A single watcher instance is attached to all three fields, and afterTextChanged re-reads all
     * of them whichever one changed. For example, clearing only the confirmation field disables
     * the button even though the other two are still filled.
     */
    private void edListener() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptiness is checked here; whether the new passwords match is checked in
                // submit.
                if (!TextUtils.isEmpty(password.getText().toString()) &&
                        !TextUtils.isEmpty(newPassword.getText().toString()) &&
                        !TextUtils.isEmpty(againPassword.getText().toString())) {
                    yes.setEnabled(true);
                } else {
                    yes.setEnabled(false);
                }
            }
        };

        password.addTextChangedListener(textWatcher);
        newPassword.addTextChangedListener(textWatcher);
        againPassword.addTextChangedListener(textWatcher);
    }

    @OnClick(R.id.yes)
    public void onClick(View view) {
        // There is only one case because yes is the only view bound to this handler.
        switch (view.getId()) {

            case R.id.yes:
                submit();
                break;
        }
    }

    private void submit() {
        // These locals shadow the fields of the same name, so the fields are reached through this.
        final String password = this.password.getText().toString();
        final String newPassword = this.newPassword.getText().toString();
        final String againPassword = this.againPassword.getText().toString();
        // Only the new password and its confirmation are compared, using exact String.equals. For
        // example, "abc " and "abc" count as a mismatch, and then no request is sent.
        if (!newPassword.equals(againPassword)) {
            ToastHelper.ShowToast("新密码与确认密码不一致", this);
        } else {
            showProgressDialog("修改中...");
            mUserRepository.changePassword(password, newPassword, new DataCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    ToastHelper.ShowToast("修改成功", ChangePassWordActivity.this);
                    // UserInfoActivity closes itself on this event.
                    EventBus.getDefault().post(new ChangePasswordEven());
                    finish();
                }

                @Override
                public void onError(ApiErrorBean response) {
                    ToastHelper.ShowToast(response.getInfo(), ChangePassWordActivity.this);
                }

                @Override
                public void onComplete() {
                    // Closes the dialog opened before the request, whatever the outcome.
                    dismissProgressDialog();
                }
            });

        }
    }
}
