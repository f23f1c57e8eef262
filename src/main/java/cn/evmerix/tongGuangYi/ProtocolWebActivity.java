/*
 * A BaseHeadActivity screen whose only job is showing the activity_protocol_web layout.
 */
package cn.evmerix.tongGuangYi;

import android.os.Bundle;

import cn.evmerix.base.base.BaseHeadActivity;

public class ProtocolWebActivity extends BaseHeadActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol_web);
    }

}
