/*
 * Lets the user edit their real name and returns the new value to the caller. The field is
 * prefilled from the "name" extra, and the header's right button sends the current text through
 * UserRepository. On success it restarts UserInfoLoadIntentService, sets RESULT_OK with the new
 * name under the "name" extra, and finishes. On error it only shows the server message and stays
 * open, so the user can retry.
 */
package cn.evmerix.tongGuangYi.ui.user.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.user.UserRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.server.UserInfoLoadIntentService;

public class ChangeNameActivity extends BaseHeadActivity {
    @BindView(R.id.name)
    EditText nameView;

    private UserRepository mUserRepository;
    /**
     * Holds the text as it was when the request was sent, so the success callback returns the
     * submitted value even if the field changes while the request is pending.
     */
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);
        ButterKnife.bind(this);
        initHead();
        initView();
    }

    private void initView() {
        nameView.setText(getIntent().getStringExtra("name"));

    }

    private void initHead() {
        mUserRepository = new UserRepository();
        getBaseHeadView().showTitle("姓名");
        getBaseHeadView().showHeadRightButton("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeName();
            }
        });
    }

    private void changeName() {
        // The text is sent exactly as typed, with no trimming or empty check.
        name = nameView.getText().toString();
        showProgressDialog("正在修改姓名...");
        mUserRepository.changUserName(name, new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                UserInfoLoadIntentService.start(ChangeNameActivity.this);
                Intent intent = new Intent(ChangeNameActivity.this, UserInfoActivity.class);
                intent.putExtra("name", name);
                setResult(RESULT_OK, intent);
                ToastHelper.ShowToast("修改成功",ChangeNameActivity.this);

                finish();
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(),ChangeNameActivity.this);

            }

            @Override
            public void onComplete() {
                // Closes the progress dialog opened in changeName; neither onSuccess nor onError
                // closes it.
                dismissProgressDialog();

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the repository its own teardown call when the screen goes away.
        mUserRepository.onDestroy();
    }
}
