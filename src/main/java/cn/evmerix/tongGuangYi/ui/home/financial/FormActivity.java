/*
 * Shows the form-filling screen: onCreate inflates its layout, then gives the shared header the
 * title "填写表单" and a back button that only finishes this activity; nothing is read, checked or
 * saved here.
 */
package cn.evmerix.tongGuangYi.ui.home.financial;

import android.os.Bundle;
import android.view.View;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.tongGuangYi.R;

/**
 * 表单填写
 */

public class FormActivity extends BaseHeadActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        // The header is set up after setContentView, so the layout is already in place when the
        // title and back button are applied.
        initHead();
    }

    private void initHead() {
        getBaseHeadView().showTitle("填写表单");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
