/*
 * Collects a new client's phone, SMS code, name and optional details, validates them and submits
 * them through ClientsRepository, closing the screen on success. The client type read from the
 * launching intent sets the title and decides whether the company-name row is shown and required.
 * Tapping the code button validates the phone, starts a countdown on a background thread and
 * requests a code. The countdown posts button updates to the main thread through mHandler, and a
 * failed request ends it early through the shared time field. The head's right button runs the
 * full validation and submission.
 */
package cn.evmerix.tongGuangYi.ui.clients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.base.util.VerificationUtils;
import cn.evmerix.data.data.bean.clients.ClientsBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.clients.ClientsRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;

import java.util.concurrent.Executors;

/**
 * 新增客户
 */

public class ClientsAddActivity extends BaseHeadActivity {

    @BindView(R.id.etCompanyName)
    EditText etCompanyName;
    @BindView(R.id.tvCompanyNameTitle)
    TextView tvCompanyNameTitle;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etVerificationCode)
    EditText etVerificationCode;
    @BindView(R.id.btnVerificationCode)
    Button btnVerificationCode;
    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.man)
    RadioButton man;
    @BindView(R.id.woman)
    RadioButton woman;

    /**
     * Created in initView and released in onDestroy, so requests depend on onCreate having run
     * first.
     */
    private ClientsRepository clientsRepository;
    /**
     * 客户类型
     */
    public static final int Client_Type_Personal = 1;
    public static final int Client_Type_Enterprise = 2;

    /**
     * Static, so it keeps the last type across instances; onCreate falls back to it when the
     * intent carries no "clientType" extra.
     */
    private static int Client_Type = Client_Type_Personal;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvVerificationCode)
    TextView tvVerificationCode;
    @BindView(R.id.tvUserName)
    TextView tvUserName;


    /**
     * Passes the type under the "clientType" key, which onCreate reads back; the values handled
     * are Client_Type_Personal and Client_Type_Enterprise.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, ClientsAddActivity.class);
        starter.putExtra("clientType", type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clients_add);
        // Binding follows setContentView so the @BindView fields resolve against the inflated
        // layout, and precedes initHead and initView, which use those fields.
        ButterKnife.bind(this);
        Client_Type = getIntent().getIntExtra("clientType", Client_Type);
        initHead();
        initView();
    }

    private void initHead() {
        // A type other than 1 or 2 leaves the title unset.
        if (Client_Type == Client_Type_Personal) {
            getBaseHeadView().showTitle("添加个人客户");
        } else if (Client_Type == Client_Type_Enterprise) {
            getBaseHeadView().showTitle("添加企业客户");
        }
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getBaseHeadView().showHeadRightButton("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCustomers();
            }
        });
    }

    private void initView() {
        clientsRepository = new ClientsRepository();
        // Only the personal type hides the company row; enterprise and any other value keep it
        // visible.
        if (Client_Type == Client_Type_Personal) {
            tvCompanyNameTitle.setVisibility(View.GONE);
            etCompanyName.setVisibility(View.GONE);
        }
        // Html.fromHtml renders a red asterisk after each required field's label.
        tvPhone.setText(Html.fromHtml("账号(手机号)<font color=\"#FF3E2A\">*</font>"));
        tvVerificationCode.setText(Html.fromHtml("验证码<font color=\"#FF3E2A\">*</font>"));
        tvUserName.setText(Html.fromHtml("姓名<font color=\"#FF3E2A\">*</font>"));
        tvCompanyNameTitle.setText(Html.fromHtml("企业名称<font color=\"#FF3E2A\">*</font>"));
    }

    @OnClick({R.id.btnVerificationCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnVerificationCode:
                sendCode();
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.ShowToast("手机号不能为空", this);
        } else if (!VerificationUtils.matcherPhoneNum(phone)) {
            ToastHelper.ShowToast("手机号格式有误", this);
        } else {
            // The countdown starts before the request so the button is disabled right away; each
            // tap creates a new cached pool.
            Executors.newCachedThreadPool().submit(new TimeRunnable());
            clientsRepository.getVerificationCode(phone, new DataCallBack<ClientsBean>() {
                @Override
                public void onSuccess(ClientsBean data) {
                    ToastHelper.ShowToast("验证码发送成功", ClientsAddActivity.this);
                }

                @Override
                public void onError(ApiErrorBean response) {
                    ToastHelper.ShowToast(response.getInfo(), ClientsAddActivity.this);
                    // A failed send cuts the countdown short so the button can be used again.
                    stopButton();
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * Setting time to -1 makes the countdown loop's time > 0 test fail, and its final post then
     * restores time to 30 and re-enables the button.
     */
    private void stopButton() {
        time = -1;
    }

    private void addCustomers() {
        String phone = etPhone.getText().toString();
        String code = etVerificationCode.getText().toString();
        String username = etUsername.getText().toString();
        String email = etEmail.getText().toString();
        String address = etAddress.getText().toString();
        String remark = etRemark.getText().toString();
        String companyName = etCompanyName.getText().toString();
        // Checks run in order and only the first failure is shown; for example, an empty phone
        // hides every later error. Company name is required only for enterprise clients, and email
        // is optional but must pass matcherEmail when filled.
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.ShowToast("手机号不能为空", this);
        } else if (!VerificationUtils.matcherPhoneNum(phone)) {
            ToastHelper.ShowToast("手机号格式有误", this);
        } else if (TextUtils.isEmpty(code)) {
            ToastHelper.ShowToast("手机验证码不能为空", this);
        } else if (Client_Type == Client_Type_Enterprise && TextUtils.isEmpty(companyName)) {
            ToastHelper.ShowToast("企业名称不能为空", this);
        } else if (TextUtils.isEmpty(username)) {
            ToastHelper.ShowToast("姓名不能为空", this);
        } else if (!TextUtils.isEmpty(email) && !VerificationUtils.matcherEmail(email)) {
            ToastHelper.ShowToast("邮箱地址格式错误", this);
        } else {
            // Sends "1" when man is checked and "0" otherwise, including when neither button is
            // checked.
            String sex = man.isChecked() ? "1" : "0";
            // Optional fields left blank are sent as empty strings; for personal clients
            // companyName is the hidden field's text.
            clientsRepository.addCustomers(phone, username, email, address, companyName, remark, code, Client_Type, sex,
                    new DataCallBack<ClientsBean>() {
                        @Override
                        public void onSuccess(ClientsBean data) {
                            ToastHelper.ShowToast("客户添加成功", ClientsAddActivity.this);
                            // The screen closes only on success; on error the form stays filled so
                            // the user can retry.
                            finish();
                        }

                        @Override
                        public void onError(ApiErrorBean response) {
                            ToastHelper.ShowToast(response.getInfo(), ClientsAddActivity.this);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the repository tear down alongside the screen.
        clientsRepository.onDestroy();
    }

    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * on the UI thread, where the button may be changed.
     */
    private Handler mHandler = new Handler();
    /**
     * Seconds left in the countdown: 30 at rest, reset to 30 when the loop ends, and set to -1 by
     * stopButton to end it early.
     */
    private int time = 30;

    private class TimeRunnable implements Runnable {
        @Override
        public void run() { // run()在新的线程中运行
            // Each pass posts one decrement and then sleeps one second. Starting from 30, the
            // button shows 已发送(29) down to 已发送(0) over about 30 seconds before the reset post
            // runs.
            while (time > 0) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        time--;
                        btnVerificationCode.setText("已发送(" + String.valueOf(time) + ")");
                        btnVerificationCode.setEnabled(false);
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interruption is only logged, and the loop continues until time is no
                    // longer above zero.
                    e.printStackTrace();
                }
            }
            mHandler.post(new Runnable() { // 创建一个Runnable对象，并把这个对象交给mHandler
                @Override
                public void run() {
                    time = 30;
                    btnVerificationCode.setEnabled(true);
                    btnVerificationCode.setText("获取验证码");
                }
            });
        }
    }
}
