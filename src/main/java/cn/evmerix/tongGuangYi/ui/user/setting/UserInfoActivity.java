/*
 * Shows the signed-in user's account details and sends each row to its own edit flow. setUserInfo
 * fills the rows from the user held by AccountRepository. Name and password edits open
 * ChangeNameActivity and ChangePassWordActivity, phone and email go to ChangeBindingActivity, and
 * gender and avatar are changed in place through UserRepository, restarting
 * UserInfoLoadIntentService on success. Returned values arrive in onActivityResult, and a
 * ChangePasswordEven posted on EventBus closes this screen. Logout clears the push alias and tags,
 * the stored login preferences and the account data, then posts LogoutSuccessEvent and finishes.
 */
package cn.evmerix.tongGuangYi.ui.user.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.base.view.IosBottomDialog;
import cn.evmerix.data.data.bean.user.UserBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.user.AccountRepository;
import cn.evmerix.data.data.provider.user.UserRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.MyApplication;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.event.ChangePasswordEven;
import cn.evmerix.tongGuangYi.event.LogoutSuccessEvent;
import cn.evmerix.tongGuangYi.helper.ImageLoaderHelper;
import cn.evmerix.tongGuangYi.server.UserInfoLoadIntentService;
import cn.evmerix.tongGuangYi.ui.user.account.ChangeBindingActivity;
import cn.evmerix.view.combinedView.optionView.OptionViewImpl;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseHeadActivity {

    /**
     * Request codes that let onActivityResult tell returns from the image picker apart from
     * returns from ChangeNameActivity.
     */
    private static final int REQUEST_PHOTOS = 111;
    private static final int CHANGE_NAME = 222;

    @BindView(R.id.returnImg)
    ImageView returnImg;
    @BindView(R.id.iconView)
    CircleImageView iconView;
    @BindView(R.id.icon)
    RelativeLayout icon;
    @BindView(R.id.userMessage)
    OptionViewImpl userMessage;
    @BindView(R.id.nameView)
    OptionViewImpl nameView;
    @BindView(R.id.genderView)
    OptionViewImpl genderView;
    @BindView(R.id.phoneView)
    OptionViewImpl phoneView;
    @BindView(R.id.companyNameView)
    OptionViewImpl companyNameView;
    @BindView(R.id.emalieView)
    OptionViewImpl emalieView;
    @BindView(R.id.changePasswordView)
    OptionViewImpl changePasswordView;
    @BindView(R.id.accountType)
    OptionViewImpl accountType;
    @BindView(R.id.logOutView)
    TextView logOutView;
    @BindView(R.id.activity_user_info)
    LinearLayout activityUserInfo;
    private UserRepository mUserRepository;
    /**
     * Glide-backed loader that the image picker uses to draw images. It is declared above config
     * so it is already set when config is built, because Java runs field initializers in textual
     * order.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context)
                    .load(path)
                    .into(imageView);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        mUserRepository = new UserRepository();
        // This registration is what lets onMessage receive ChangePasswordEven; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);

        init();
    }

    private void init() {
        getBaseHeadView().showTitle("账号信息");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs once at creation; later edits update single rows from callbacks and results instead
        // of reloading everything.
        setUserInfo();
    }

    private void setUserInfo() {
        UserBean userBean = AccountRepository.getUser();
        userMessage.setRightText(userBean.account);  //用户账号
        nameView.setRightText(userBean.realName);  //用户真实姓名
        // Any gender value other than "1", including null, shows 女士; changeGender sends "1" and
        // "0" for the two choices.
        genderView.setRightText("1".equals(userBean.gender) ? "先生" : "女士"); //除了男就是女
        // A null or empty company shows the placeholder text instead.
        companyNameView.setRightText(TextUtils.isEmpty(userBean.regCompany == null ? "" : userBean.regCompany) ? "暂无加入企业"
                : userBean.regCompany); //是否绑定了企业
        // The phone number is masked to keep the first three and last four digits of an 11-digit
        // number; for example, 13812345678 shows as 138****5678.
        phoneView.setRightText((TextUtils.isEmpty(userBean.mobile == null ? "" : userBean.mobile)) ? "暂无绑定手机" :
                userBean.mobile.substring(0, 3) + "****" + userBean.mobile.substring(7, 11)); //绑定手机
        emalieView.setRightText(TextUtils.isEmpty(userBean.email == null ? "" : userBean.email) ? "暂无绑定邮箱"
                : userBean.email); //绑定邮箱
         ImageLoaderHelper.loadAvatar(this, userBean.imageUrl, iconView); //加载图片

        //只有企业账号才有加入企业这个选项
        switch (userBean.userType) {
            case 1:
                accountType.setRightText("个人客户");
                companyNameView.setVisibility(View.GONE);
                break;
            case 2:
                accountType.setRightText("企业用户");
                companyNameView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void openPhoto() {
        // Opens the picker with the shared config; its answer comes back in onActivityResult under
        // REQUEST_PHOTOS.
        ImgSelActivity.startActivity(this, config, REQUEST_PHOTOS);
    }


    /**
     * Picker setup: one image at most, camera allowed, cropped to a 1:1 square with a 200 by 200
     * output. It is built once per activity instance using the application context.
     */
    ImgSelConfig config = new ImgSelConfig.Builder(MyApplication.getInstance(), loader)
            .multiSelect(false)
            .btnBgColor(Color.WHITE)
            .btnTextColor(Color.parseColor("#010101"))
            .statusBarColor(Color.parseColor("#010101"))
            .backResId(R.drawable.ic_arrow_left_return)
            .title("图片")
            .titleColor(Color.parseColor("#010101"))
            .titleBgColor(Color.WHITE)
            .cropSize(1, 1, 200, 200)
            .needCrop(true)
            .needCamera(true)
            .maxNum(1)
            .build();

    @OnClick({R.id.icon, R.id.userMessage, R.id.phoneView, R.id.nameView, R.id.genderView, R.id.companyNameView,
            R.id.emalieView, R.id.changePasswordView, R.id.logOutView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon:
                openPhoto();
                break;
            case R.id.phoneView://手机号码
                // The masked text shown in the row is passed on, not the raw number. The third
                // argument is 1 here and 2 for email, matching the result codes handled in
                // onActivityResult.
                ChangeBindingActivity.start(UserInfoActivity.this, phoneView.getRightText().trim(), 1);
                break;
            case R.id.nameView://姓名
                Intent intent = new Intent(UserInfoActivity.this, ChangeNameActivity.class);
                // The currently displayed name prefills the editor; the edited name comes back
                // under the same "name" key with CHANGE_NAME.
                intent.putExtra("name", nameView.getRightText());
                startActivityForResult(intent, CHANGE_NAME);
                break;
            case R.id.genderView://性别
                changeGender();
                break;
            case R.id.emalieView://邮箱
                ChangeBindingActivity.start(UserInfoActivity.this, emalieView.getRightText().trim(), 2);
                break;
            case R.id.changePasswordView://修改密码
                // Started without asking for a result; on success this screen closes through
                // ChangePasswordEven instead.
                startActivity(new Intent(UserInfoActivity.this, ChangePassWordActivity.class));
                break;
            case R.id.logOutView://退出登录
                // The push alias and tags are cleared before the login check, so this happens even
                // when no one is logged in.
                cancleTagAndAlias();
                if (AccountRepository.isLogin()) {

                    showProgressDialog("退出登录中..");
                    // The "loginUser" preferences are wiped synchronously with commit before the
                    // server call, so they are gone whatever the request's outcome.
                    final SharedPreferences sp = getSharedPreferences("loginUser",MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.clear();
                    editor.commit();
                    mUserRepository.logout(new DataCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            // Local data is cleared first, then the event is posted, then this
                            // screen finishes.
                            AccountRepository.clearUseData();//清除用户数据
                            EventBus.getDefault().post(new LogoutSuccessEvent());
                            finish();
                        }

                        // Error follows the same path as success: data is cleared, the event is
                        // posted and the screen finishes, so a failed server call still logs the
                        // user out locally.
                        @Override
                        public void onError(ApiErrorBean response) {
                            AccountRepository.clearUseData();
                            EventBus.getDefault().post(new LogoutSuccessEvent());
                            finish();
                        }

                        @Override
                        public void onComplete() {
                            dismissProgressDialog();
                        }
                    });

                }
                break;
            default:
                break;
        }
    }

    /**
     * 性别选择
     */
    private void changeGender() {
        // Each option sends its code ("1" for 先生, "0" for 女士). Only on success does it update the
        // row and restart the info loader, so on error the row keeps its old text.
        new IosBottomDialog.Builder(this)
                .setTitle("选择性别", R.color.gray_aaa)
                .addOption("先生", R.color.chk_blue_color, new IosBottomDialog.OnOptionClickListener() {
                    @Override
                    public void onOptionClick() {
                        showProgressDialog("正在修改性别...");
                        mUserRepository.changeGender("1", new DataCallBack<String>() {
                            @Override
                            public void onSuccess(String data) {
                                UserInfoLoadIntentService.start(UserInfoActivity.this);
                                ToastHelper.ShowToast("修改成功", UserInfoActivity.this);
                                genderView.setRightText("先生");
                            }

                            @Override
                            public void onError(ApiErrorBean response) {
                                ToastHelper.ShowToast(response.getInfo(), UserInfoActivity.this);
                            }

                            @Override
                            public void onComplete() {
                                dismissProgressDialog();
                            }
                        });
                    }
                })
                .addOption("女士", R.color.chk_blue_color, new IosBottomDialog.OnOptionClickListener() {
                    @Override
                    public void onOptionClick() {
                        showProgressDialog("正在修改性别...");
                        mUserRepository.changeGender("0", new DataCallBack<String>() {
                            @Override
                            public void onSuccess(String data) {
                                UserInfoLoadIntentService.start(UserInfoActivity.this);
                                ToastHelper.ShowToast("修改成功", UserInfoActivity.this);
                                genderView.setRightText("女士");
                            }

                            @Override
                            public void onError(ApiErrorBean response) {
                                ToastHelper.ShowToast(response.getInfo(), UserInfoActivity.this);
                            }

                            @Override
                            public void onComplete() {
                                dismissProgressDialog();
                            }
                        });
                    }
                })
                .create().show();
    }


    /**
     * 取消极光标签捕别名
     */
    private void cancleTagAndAlias() {
        // An empty alias and an empty tag set are passed so that both are cleared.
        Set<String> tags = new HashSet<>();
        JPushInterface.setAliasAndTags(this, "", tags, mAliasCallback);

    }

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // Only code 0 is logged; every other result, 6002 included, is ignored.
            switch (code) {
                case 0:
                    logs = "Set tag and alias success" + "极光推送别名取消成功";
                    Log.e("TAG", logs);
                    break;
                case 6002:
                    break;
                default:

                    break;
            }
        }

    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a picker result, the first path in the "result" list is shown at once with Glide and
        // then uploaded, so the row shows the local image whether or not the upload succeeds.
        if (requestCode == REQUEST_PHOTOS && resultCode == RESULT_OK) {
            //获取图片地址
            if (data != null) {
                List<String> photos = data.getStringArrayListExtra("result");
                // An empty list leaves both the avatar and the server untouched.
                if (photos.size() > 0) {
                    Glide.with(this).load(new File(photos.get(0))).into(iconView);
                    inputIcon(photos.get(0));

                }

            }
        } else if (requestCode == CHANGE_NAME && resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            nameView.setRightText(name);
        } else if (requestCode == 3 && resultCode == 1) {//修改手机
            if (data != null) {
                String phone = data.getStringExtra("phone");
                phoneView.setRightText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
            }
        } else if (requestCode == 3 && resultCode == 2) {//修改邮箱
            if (data != null) {
                String emalie = data.getStringExtra("emalie");
                emalieView.setRightText(emalie);
            }
        }


    }

    /**
     * 更改头像
     */
    private void inputIcon(String imageUrl) {


        // The upload runs only when the path names an existing, non-empty file; otherwise nothing
        // is sent and no dialog appears.
        if (imageUrl != null) {
            File file = new File(imageUrl);
            if (file.exists() && file.length() > 0) {
                showProgressDialog("头像上传中...");
                mUserRepository.changeUserInfoIcon(file, new DataCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Success restarts the info loader; the new avatar was already drawn in
                        // onActivityResult, so no view changes here.
                        UserInfoLoadIntentService.start(UserInfoActivity.this);
                        ToastHelper.ShowToast("头像上传成功", UserInfoActivity.this);
                    }

                    @Override
                    public void onError(ApiErrorBean response) {
                        ToastHelper.ShowToast(response.getInfo(), UserInfoActivity.this);
                    }

                    @Override
                    public void onComplete() {
                        dismissProgressDialog();
                    }
                });
            }

        }

    }

    /**
     * Delivered on the main thread; ChangePassWordActivity posts this event after a successful
     * password change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ChangePasswordEven even) {
        UserInfoActivity.this.finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUserRepository.onDestroy();
        // Pairs with the registration in onCreate, so events stop reaching this instance once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
