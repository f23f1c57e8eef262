/*
 * Fetches one system message by the id passed in the start intent and shows its text, parsed as
 * HTML. A progress dialog covers the request and closes in onComplete.
 */
package cn.evmerix.tongGuangYi.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.user.UserRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;

/**
 * 系统消息详情
 */
public class MessageDetailActivity extends BaseHeadActivity {
    private UserRepository mRepository;
    private TextView contentView;

    /**
     * The message id travels in the "id" extra, which onCreate reads back.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        contentView = (TextView) findViewById(R.id.contentView);
        getBaseHeadView().showTitle("消息详情");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRepository = new UserRepository();
        showProgressDialog("加载中...");
        // A missing extra yields id 0, which is sent to the server as is.
        mRepository.getSystemMessageDetail(getIntent().getIntExtra("id", 0), new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // The content may be HTML.
                contentView.setText(data == null ? "" : Html.fromHtml(data));
            }

            @Override
            public void onError(ApiErrorBean response) {
                // Shows the server's error text; the content view stays empty.
                ToastHelper.ShowToast(response.getInfo(), MessageDetailActivity.this);
            }

            @Override
            public void onComplete() {
                // The dialog is closed here, not in onSuccess or onError.
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the repository's request together with the activity.
        mRepository.onDestroy();
    }
}
