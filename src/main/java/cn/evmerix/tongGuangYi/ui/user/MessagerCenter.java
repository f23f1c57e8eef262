/*
 * Entry screen with two rows that both open SystemMessageActivity, passing a different title
 * string for system or order messages. ButterKnife wires the rows to onClick.
 */
package cn.evmerix.tongGuangYi.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.tongGuangYi.R;

/**
 * 消息中心：系统消息和订单消息的入口
 */
public class MessagerCenter extends BaseHeadActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessagerCenter.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messager_center);
        // Without this bind the @OnClick method below would never receive clicks.
        ButterKnife.bind(this);
        getBaseHeadView().showTitle("消息中心");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.systemMessageView, R.id.orderMessageView})
    public void onClick(View view) {
        // Both cases start the same activity. Only the string argument tells system messages apart
        // from order messages.
        switch (view.getId()) {
            case R.id.systemMessageView:
                SystemMessageActivity.start(this, "系统消息");
                break;
            case R.id.orderMessageView:
                SystemMessageActivity.start(this, "订单消息");
                break;
        }
    }
}
