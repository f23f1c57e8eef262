/*
 * Shows the system settings screen: a switch that saves the push preference and turns push
 * delivery on or off, plus an about text fetched from the user repository. onCreate reads the
 * saved preference to set the switch before it attaches the switch's listener. It then starts the
 * about request, whose callback fills aboutContentView. onDestroy passes teardown to the same
 * repository instance.
 */
package cn.evmerix.tongGuangYi.ui.user;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.SPUtils;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.user.AboutBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.user.UserRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.Constants;
import cn.evmerix.tongGuangYi.R;
import cn.jpush.android.api.JPushInterface;

/**
 * 系统设置：推送开关（MyApplication 启动时读取 "Jpush"）和关于我们
 */
public class systemSetting extends BaseHeadActivity {
    private UserRepository mRepository;
    private TextView aboutContentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setting);
        getBaseHeadView().showTitle("系统设置");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        aboutContentView = (TextView) findViewById(R.id.aboutContentView);

        SwitchCompat pushSwitch = (SwitchCompat) findViewById(R.id.pushSwitch);
        // A missing preference defaults to "开", so push shows as on until the user turns it off.
        // Setting the state here, before the listener is attached, keeps this first set from
        // writing the preference or calling JPush.
        pushSwitch.setChecked("开".equals(SPUtils.getSp(this, Constants.JPUSH, "开").toString()));
        pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The preference is saved first, using the same "开"/"关" strings read above. JPush
                // is then resumed or stopped on the application context to match.
                SPUtils.setSP(systemSetting.this, Constants.JPUSH, isChecked ? "开" : "关");
                if (isChecked) {
                    JPushInterface.resumePush(getApplicationContext());
                } else {
                    JPushInterface.stopPush(getApplicationContext());
                }
            }
        });

        mRepository = new UserRepository();
        mRepository.getAbout(new DataCallBack<AboutBean>() {
            @Override
            public void onSuccess(AboutBean data) {
                // A null body or null content leaves the view empty; otherwise the content is
                // rendered as HTML.
                if (data != null && data.content != null) {
                    aboutContentView.setText(Html.fromHtml(data.content));
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), systemSetting.this);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mRepository is created in onCreate, so it is already set by the time this runs.
        mRepository.onDestroy();
    }
}
