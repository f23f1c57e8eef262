/*
 * Shows the profile-completion screen: onCreate inflates the layout, ButterKnife fills the six
 * annotated view fields, and the header gets a title and a right-hand button.
 */
package cn.evmerix.tongGuangYi.ui.user.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.view.combinedView.optionView.OptionViewImpl;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisterUserInfoActivity extends BaseHeadActivity {


    /**
     * Each annotated field is filled by the matching _ViewBinding class during ButterKnife.bind,
     * so every id must exist in the inflated layout.
     */
    @BindView(R.id.iconView)
    CircleImageView iconView;
    @BindView(R.id.returnImg)
    ImageView returnImg;
    @BindView(R.id.spreaderManageView)
    OptionViewImpl spreaderManageView;
    @BindView(R.id.nameView)
    OptionViewImpl nameView;
    @BindView(R.id.accountType)
    OptionViewImpl accountType;
    @BindView(R.id.activity_user_info)
    LinearLayout activityUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_user_info);
        // Must come after setContentView, because binding looks the ids up in the view tree that
        // call builds.
        ButterKnife.bind(this);
        initHead();
    }

    private void initHead() {
        getBaseHeadView().showTitle("完善个人资料");
        getBaseHeadView().showHeadRightButton( "完成",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

}
