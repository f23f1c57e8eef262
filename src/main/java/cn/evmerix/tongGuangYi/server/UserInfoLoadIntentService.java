/*
 * Refreshes the logged-in user's profile from the server, stores it and registers the push alias.
 * onHandleIntent stops at once when AccountRepository reports no login. Otherwise it runs the
 * blocking getUserInfo call and hands the response to ApiCallBack. On success it merges the stored
 * userType, saves the user, mirrors two flags into the "loginUser" preferences, posts
 * UserInfoChangeEvent on EventBus and then calls setTagAndAlias. The error callback is empty, and
 * a thrown IOException is only printed, so neither changes stored data.
 */
package cn.evmerix.tongGuangYi.server;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.evmerix.data.data.bean.user.UserBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.user.AccountRepository;
import cn.evmerix.data.http.api.UserApi;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.data.http.apiBean.ApiResponseBean;
import cn.evmerix.data.http.callBack.ApiCallBack;
import cn.evmerix.tongGuangYi.event.UserInfoChangeEvent;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class UserInfoLoadIntentService extends IntentService {

    public UserInfoLoadIntentService() {
        super("UserInfoIntentService");
    }

    public static void start(Context context) {
        Intent service = new Intent(context, UserInfoLoadIntentService.class);
        context.startService(service);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.i("UserInfoIntentService onDestroy");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.i("UserInfoIntentService start");
        // The profile request needs a logged-in account; without one the service stops before any
        // network call.
        if (!AccountRepository.isLogin()) {
            stopSelf();
            return;
        }
        try {
            Response<ApiResponseBean<UserBean>> response = UserApi.getInstance()
                    .getUserInfo().execute();

            new ApiCallBack<>(new DataCallBack<UserBean>() {
                @Override
                public void onSuccess(UserBean data) {
                    if (data == null) {
                        return;
                    }
                    UserBean bean = AccountRepository.getUser();
                    // Keeps a positive userType already stored when the server returns zero or
                    // less. For example, stored 2 and fetched 0 saves a user with userType 2,
                    // while fetched 3 replaces it with 3.
                    if (bean != null && bean.userType > 0
                        && data.userType <= 0) {
                        data.userType = bean.userType;
                    }

                    AccountRepository.saveUser(data);

                    SharedPreferences mSharedPreferences = getSharedPreferences(
                            "loginUser", MODE_PRIVATE);

                    SharedPreferences.Editor editor = mSharedPreferences.edit();
                    editor.putInt("fundEnable", data.fundEnable);
                    editor.putInt("customerEnable", data.customerEnable);
                    // commit() writes synchronously, which is acceptable on this worker thread, so
                    // both flags are on disk before the change event is posted.
                    editor.commit();

                    // Posted after saveUser and the preference write, so subscribers that read the
                    // stored user see the new data.
                    EventBus.getDefault().post(new UserInfoChangeEvent());

                    setTagAndAlias(data);

                }

                @Override
                public void onError(ApiErrorBean response) {

                }

                @Override
                public void onComplete() {

                }

            }).onResponse(null, response);

        }
        catch (IOException e) {
            e.printStackTrace();
        }
        stopSelf();
    }

    /**
     * Registers data.code as the JPush alias with an empty tag set; the outcome arrives later in
     * mAliasCallback.
     */
    private void setTagAndAlias(UserBean data) {
        Set<String> tags = new HashSet<>();
        JPushInterface.setAliasAndTags(this, data.code, tags,
                mAliasCallback);
    }

    // 极光推送别名设置回调
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        // Every branch, including result code 0, only breaks, so the registration outcome has no
        // effect on the app.
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    break;

                case 6002:
                    break;
                default:
                    break;
            }
        }
    };
}
