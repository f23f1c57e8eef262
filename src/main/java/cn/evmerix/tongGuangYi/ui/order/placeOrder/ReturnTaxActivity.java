/*
 * Shows the tax refund screen: it sets the layout, titles the header and makes the header back
 * button finish the activity, with no other state or logic.
 */
package cn.evmerix.tongGuangYi.ui.order.placeOrder;

import android.os.Bundle;
import android.view.View;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.tongGuangYi.R;

public class ReturnTaxActivity extends BaseHeadActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_tax);
        getBaseHeadView().showTitle("退税");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReturnTaxActivity.this.finish();
            }
        });
    }
}
