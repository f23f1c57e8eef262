/*
 * Screen that only inflates activity_unbind_card inside the shared header activity and has no
 * behavior of its own beyond that layout.
 */
package cn.evmerix.tongGuangYi.ui.user.card;

import android.os.Bundle;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.tongGuangYi.R;

/**
 * 解绑银行卡界面
 */
public class UnBindCardActivity extends BaseHeadActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbind_card);
    }
}
