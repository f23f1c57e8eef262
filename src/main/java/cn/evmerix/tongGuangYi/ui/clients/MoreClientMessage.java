/*
 * Shows one client's details, fetched through ClientsRepository.getCustomerDetail using the "id"
 * intent extra, and writes them into six labels. onCreate calls initView first because the
 * callback writes to the TextViews that ButterKnife binds there. A field that comes back empty
 * leaves its label with whatever text the layout gave it.
 */
package cn.evmerix.tongGuangYi.ui.clients;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.clients.second_clientBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.clients.ClientsRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;

public class MoreClientMessage extends BaseHeadActivity {
    @BindView(R.id.te_client)
    public TextView text_client;
    @BindView(R.id.te_clients)
    public TextView text_clients;
    @BindView(R.id.te_client_phone)
    public TextView text_client_phone;
    @BindView(R.id.te_client_email)
    public TextView text_client_email;
    @BindView(R.id.te_client_address)
    public TextView text_client_address;
    @BindView(R.id.te_client_note)
    public TextView text_client_note;

    ClientsRepository mClientRepository;
    public int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to -1 when the extra is absent, and that value is still sent with the request.
        userId = getIntent().getIntExtra("id", -1);
        initView();
        initHead();
        initData();
        initListener();
    }

    private void initData() {
        // Creates the repository only if one is not already set.
        if (mClientRepository == null) {
            mClientRepository = new ClientsRepository();
        }
        // Always requests the first page with a limit of 20.
        int page = 1;
        int limit = 20;

        mClientRepository.getCustomerDetail(page, limit, userId, new DataCallBack<second_clientBean>() {
            @Override
            public void onSuccess(second_clientBean data) {
                // A null response leaves every label unchanged.
                if (data != null) {
                    if (!TextUtils.isEmpty(data.cname)) {
                        text_client.setText(data.cname);
                    }
                    if (!TextUtils.isEmpty(data.name)) {
                        text_clients.setText(data.name);
                    }
                    // Prefixing "" turns mobile into a string that is never empty, so this branch
                    // always runs and the phone label is always set.
                    if (!TextUtils.isEmpty("" + data.mobile)) {
                        text_client_phone.setText("" + data.mobile);
                    }
                    if (!TextUtils.isEmpty(data.email)) {
                        text_client_email.setText(data.email);
                    }
                    if (!TextUtils.isEmpty(data.address)) {
                        text_client_address.setText(data.address);
                    }
                    if (!TextUtils.isEmpty(data.note)) {
                        text_client_note.setText(data.note);
                    }
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                // Errors only show the server's message; the labels keep their layout text.
                ToastHelper.ShowToast(response.getInfo(), MoreClientMessage.this);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    private void initListener() {

    }

    private void initHead() {
        getBaseHeadView().showTitle("客户详细信息");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        setContentView(R.layout.activity_more_client_message);
        ButterKnife.bind(this);
    }
}
