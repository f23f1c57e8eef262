/*
 * Shows the financial summary screen. Its header gets the title "金融" and a back button that
 * finishes it. ButterKnife binds the three annotated views and sends clicks on the submit button
 * to onClick, which opens FormActivity on top of this screen.
 */
package cn.evmerix.tongGuangYi.ui.home.financial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.tongGuangYi.R;

/**
 * 汇总页
 */

public class SummaryActivity extends BaseHeadActivity {


    @BindView(R.id.activity_summary)
    RelativeLayout activitySummary;
    @BindView(R.id.btnLayout)
    RelativeLayout btnLayout;
    @BindView(R.id.submit)
    Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary);
        // Binding must come after setContentView, because ButterKnife looks up the annotated ids
        // in the layout that call has just inflated.
        ButterKnife.bind(this);
        initHead();
    }

    private void initHead() {
        getBaseHeadView().showTitle("金融");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.submit)
    public void onClick(final View v) {
        // The switch has only the submit case, so a click routed here from any other view does
        // nothing.
        switch (v.getId()) {
            case R.id.submit:
                startActivity(new Intent(this, FormActivity.class));
                break;
        }
    }
}
