/*
 * A screen whose only content is a titled header with a back button that finishes it.
 */
package cn.evmerix.tongGuangYi.ui.chat.chatdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.tongGuangYi.R;

/**
 * 聊天详情页面（暂无聊天数据，只显示标题）
 */
public class ChatDetailActivity extends BaseHeadActivity {

    public static void start(Context context) {
        // The intent carries no extras, so the screen needs nothing from its caller.
        Intent intent = new Intent(context, ChatDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_detail);
        getBaseHeadView().showTitle("聊天信息");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
