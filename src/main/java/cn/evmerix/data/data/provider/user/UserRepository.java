/*
 * Wraps the user-account endpoints of UserApi for callers that take a DataCallBack or
 * DataListCallBack. Each method builds a Retrofit Call, registers it with addApiCall from the base
 * repository, then enqueues it with an ApiCallBack or ApiListCallBack adapter around the caller's
 * callback. Login, registration, profile fetch and logout step in on success to update the token
 * and user kept by AccountRepository before passing the result on. The other methods hand results
 * through untouched. The profile-edit methods read the account name from the stored user, so a
 * user must already have been saved by one of the former.
 */
package cn.evmerix.data.data.provider.user;

import cn.evmerix.data.data.bean.user.AboutBean;
import cn.evmerix.data.data.bean.user.NewVersionBean;
import cn.evmerix.data.data.bean.user.SystemMessageBean;
import cn.evmerix.data.data.bean.user.UserBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.BaseRepository;
import cn.evmerix.data.http.api.UserApi;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.data.http.apiBean.ApiResponseBean;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;
import cn.evmerix.data.http.callBack.ApiCallBack;
import cn.evmerix.data.http.callBack.ApiListCallBack;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class UserRepository extends BaseRepository {

    /**
     * Fetches the current profile and replaces the stored user with it, but keeps the locally
     * known account type when the server sends no positive one.
     */
    public void getUserInfo(final DataCallBack<UserBean> callBack) {
        Call<ApiResponseBean<UserBean>> call = UserApi.getInstance().getUserInfo();
        addApiCall(call);
        call.enqueue(new ApiCallBack<UserBean>(new DataCallBack<UserBean>() {
            @Override
            public void onSuccess(UserBean data) {
                // The stored user has to be read here, before saveUser below overwrites it.
                // Example: stored userType 2 and server userType 0 gives data.userType 2. A stored
                // type of 0, or no stored user, leaves the server value as it is.
                UserBean bean = AccountRepository.getUser();
                if (bean != null) {
                    if (bean.userType > 0) {
                        if (data.userType <= 0)
                            data.userType = bean.userType;
                    }
                }
                // The user is saved before the caller's onSuccess runs, so code in that callback
                // already sees the new user through AccountRepository.
                AccountRepository.saveUser(data);
                callBack.onSuccess(data);
            }

            // Errors and completion are forwarded unchanged, and no local account state is touched
            // on failure. The other wrapping callbacks below behave the same way.
            @Override
            public void onError(ApiErrorBean response) {
                callBack.onError(response);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        }));
    }

    public void login(String userName, String password, final DataCallBack<UserBean> callBack) {
        // The first argument is always the fixed string "AppController", followed by the caller's
        // user name and password.
        Call<ApiResponseBean<UserBean>> call = UserApi.getInstance().login("AppController", userName, password);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(new DataCallBack<UserBean>() {

            @Override
            public void onSuccess(final UserBean data) {
                // The token is stored first, then the user, then the caller is notified, so the
                // callback runs with both already in AccountRepository.
                AccountRepository.saveToken(data.token);
                AccountRepository.saveUser(data);
                callBack.onSuccess(data);
            }

            @Override
            public void onError(ApiErrorBean response) {
                callBack.onError(response);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        }));
    }

    public void register(String phone, String name, String password, String remPassword,
                         String code, String gender, final DataCallBack<UserBean> callBack) {
        // The argument before gender is the fixed value 1. All arguments are positional, so their
        // order has to match UserApi.register.
        Call<ApiResponseBean<UserBean>> call = UserApi.getInstance().register(phone, name, password, remPassword,
                code, 1, gender);
        addApiCall(call);
        call.enqueue(new ApiCallBack<UserBean>(new DataCallBack<UserBean>() {
            @Override
            public void onSuccess(final UserBean data) {
                // Registration stores the literal "login" as the token instead of a value from the
                // response. It also sets the user type to 1 before saving, and getUserInfo later
                // keeps this type if the server returns a non-positive one.
                AccountRepository.saveToken("login");
                data.userType=1;
                AccountRepository.saveUser(data);
                callBack.onSuccess(data);
            }

            @Override
            public void onError(ApiErrorBean response) {
                callBack.onError(response);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        }));
    }

    public void companyRegiste(final String mPhone,
                               final String mPhoneCode,
                               final String mEmail,
                               final String eCode,
                               final String mName,
                               final String mIdCode,
                               final String mPassword,
                               final String remPassword,
                               final String lName,
                               final String lIdCode,
                               final String regCompany,
                               final String companyCode,
                               final String gender, final DataCallBack<UserBean> callBack) {
        // The thirteen strings are passed positionally in parameter order, so adding or reordering
        // a field means changing UserApi.companyRegiste in step.
        Call<ApiResponseBean<UserBean>> call = UserApi.getInstance().companyRegiste(mPhone,
                mPhoneCode,
                mEmail,
                eCode,
                mName,
                mIdCode,
                mPassword,
                remPassword,
                lName,
                lIdCode,
                regCompany,
                companyCode,                gender);
        addApiCall(call);
        call.enqueue(new ApiCallBack<UserBean>(new DataCallBack<UserBean>() {
            @Override
            public void onSuccess(final UserBean data) {
                // Same steps as register, except that the saved user carries type 2 instead of
                // register's 1.
                AccountRepository.saveToken("login");
                data.userType=2;
                AccountRepository.saveUser(data);
                callBack.onSuccess(data);
            }

            @Override
            public void onError(ApiErrorBean response) {
                callBack.onError(response);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        }));
    }

    public void logout(final DataCallBack<String> callBack) {
        Call<ApiResponseBean<String>> call = UserApi.getInstance().logout();
        addApiCall(call);
        call.enqueue(new ApiCallBack<String>(new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // Local account data is cleared only after the server confirms the logout. On an
                // error the stored token and user stay in place.
                AccountRepository.clearUseData();
                callBack.onSuccess(data);
            }

            @Override
            public void onError(ApiErrorBean response) {
                callBack.onError(response);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        }));
    }

    /**
     * 发送手机注册验证码
     */
    public void sendRegisterPhoneCode(String mobile, final DataCallBack<String> callBack) {
        Call<ApiResponseBean<String>> call = UserApi.getInstance().sendRegisterPhoneCode(mobile);
        addApiCall(call);
        // Pass-through: the caller's callback gets the server result directly and no local state
        // changes. The code-sending, password, binding, message and about methods below work the
        // same way.
        call.enqueue(new ApiCallBack<String>(callBack));
    }

    /**
     * 发送找回密码，短信验证码
     */
    public void sendReSetPasswordPhoneCode(String mobile, String account, final DataCallBack<String> callBack) {
        Call<ApiResponseBean<String>> call = UserApi.getInstance().sendReSetPasswordPhoneCode(mobile, account);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(callBack));
    }

    /**
     * 发送找回密码，邮箱验证码
     */
    public void sendReSetPasswordEmailCode(String email, String account, final DataCallBack<String> callBack) {
        Call<ApiResponseBean<String>> call = UserApi.getInstance().sendReSetPasswordEmailCode(email, account);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(callBack));
    }

    /**
     * 发送邮箱注册验证码
     */
    public void sendRegisterEmailCode(String email, final DataCallBack<String> callBack) {
        Call<ApiResponseBean<String>> call = UserApi.getInstance().sendRegisterEmailCode(email);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(callBack));
    }

    /**
     * 设置界面，修改用户密码
     *
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     */
    public void changePassword(String oldPassword, String newPassword, final DataCallBack<String> callBack) {
        Call<ApiResponseBean<String>> call = UserApi.getInstance().changePassword(oldPassword, newPassword);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(callBack));
    }

    /**
     * 找回密码
     *
     * @param username 用户名
     * @param phone    手机号
     * @param password 用户密码
     * @param code     验证码
     */
    public void findPassword(String username, String phone, String password, String code, final DataCallBack<String> callBack) {
        // The single password is sent in both password positions of the request, so callers supply
        // no separate confirmation value.
        Call<ApiResponseBean<String>> call = UserApi.getInstance().findPassword(username, phone, password, password, code);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(callBack));
    }

    /**
     * 设置界面，修改用户头像
     *
     * @param file
     */
    public void changeUserInfoIcon(File file, final DataCallBack<String> callBack) {
        // getUser() is dereferenced directly, so this needs a stored user. If getUser() returns
        // null, a NullPointerException is thrown before any request is built.
        String account = AccountRepository.getUser().account;

        RequestBody body;
        body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("account", account)
                .addFormDataPart("flies", file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file))
                .build();

        Call<ApiResponseBean<String>> call = UserApi.getInstance().changeUserInfoIcon(body);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(callBack));
    }

    /**
     * 获取绑定，短信验证码或者邮箱验证码
     */
    public void getBindingCode(String phoneOrEmail, String type, final DataCallBack<String> callBack) {
        Call<ApiResponseBean<String>> call = UserApi.getInstance().getBindingCode(phoneOrEmail, type);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(callBack));
    }

    /**
     * 检查验证码
     */
    public void checkCode(String phoneOrEmail, String code, final DataCallBack<String> callBack) {
        Call<ApiResponseBean<String>> call = UserApi.getInstance().checkCode(phoneOrEmail, code);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(callBack));
    }

    /**
     * 修改绑定
     */
    public void updateBinding(String oldPhoneOrEmail,
                              String oldCode,
                              String newPhoneOrEmail,
                              String newCode,
                              final DataCallBack<String> callBack) {
        Call<ApiResponseBean<String>> call = UserApi.getInstance().updateBinding(oldPhoneOrEmail, oldCode, newPhoneOrEmail, newCode);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(callBack));
    }

    /**
     * 设置界面，修改用户姓名
     *
     * @param realName
     */
    public void changUserName(String realName, final DataCallBack<String> callBack) {
        // As in changeUserInfoIcon, the account comes from the stored user, and both values are
        // sent as multipart form parts.
        String account = AccountRepository.getUser().account;

        RequestBody body;
        body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("account", account)
                .addFormDataPart("realName", realName)
                .build();

        Call<ApiResponseBean<String>> call = UserApi.getInstance().changeUserName(body);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(callBack));
    }

    public void changeGender(String gender, final DataCallBack<String> callBack) {
        // Same stored-user requirement and multipart layout as changUserName, with gender as the
        // second part.
        String account = AccountRepository.getUser().account;

        RequestBody body;
        body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("account", account)
                .addFormDataPart("gender", gender)
                .build();

        Call<ApiResponseBean<String>> call = UserApi.getInstance().changeGender(body);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(callBack));
    }

    /**
     * 获取系统消息列表
     */
    public void getSystemMessageList(int page, int pageSize, DataListCallBack<SystemMessageBean> callBack) {
        Call<ApiResponseListBean<SystemMessageBean>> call = UserApi.getInstance().getSystemMessageList(page, pageSize);
        addApiCall(call);
        // Uses the list adapter, so the caller receives SystemMessageBean items through
        // DataListCallBack. page and pageSize are sent to the server unchanged.
        call.enqueue(new ApiListCallBack<SystemMessageBean>(callBack));
    }

    /**
     * 获取系统消息详情
     */
    public void getSystemMessageDetail(int id, DataCallBack<String> callBack) {
        Call<ApiResponseBean<String>> call = UserApi.getInstance().getSystemMessageDetail(id);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(callBack));
    }

    /**
     * 获取关于信息
     */
    public void getAbout(DataCallBack<AboutBean> callBack) {
        Call<ApiResponseBean<AboutBean>> call = UserApi.getInstance().about();
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(callBack));
    }

    public void feedBack(String contact, String name, String messages, DataCallBack<JsonObject> callBack) {
        // The three fields are handed to UserApi.feedBack as one map. A HashMap keeps no order
        // among them, and a null argument is stored as a null value.
        Map<String, String> map = new HashMap<>();
        map.put("messages", messages);
        map.put("name", name);
        map.put("contact", contact);
        Call<ApiResponseBean<JsonObject>> call = UserApi.getInstance().feedBack(map);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(callBack));
    }

    public void getNewVersion(String appCode, DataCallBack<NewVersionBean> callBack) {
        Map<String, String> map = new HashMap<>();
        // type is always the string "1"; only code varies, taking the caller's appCode.
        map.put("type", "1");
        map.put("code", appCode);
        Call<ApiResponseBean<NewVersionBean>> call = UserApi.getInstance().getNewVersion(map);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(callBack));
    }
}
