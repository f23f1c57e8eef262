/*
 * Declares the Retrofit endpoints for accounts: login and logout, personal and company
 * registration, verification codes, password reset and change, profile edits, phone or email
 * rebinding, system messages, the about page, feedback and the version check. Each method returns
 * an unexecuted Call whose result is wrapped in ApiResponseBean or, for the message list,
 * ApiResponseListBean. Most calls are form-encoded POSTs. The three profile edits instead post a
 * RequestBody that the caller builds. getInstance builds one proxy lazily and then reuses it.
 */
package cn.evmerix.data.http.api;

import cn.evmerix.data.data.bean.user.AboutBean;
import cn.evmerix.data.data.bean.user.NewVersionBean;
import cn.evmerix.data.data.bean.user.SystemMessageBean;
import cn.evmerix.data.data.bean.user.UserBean;
import cn.evmerix.data.http.ApiBuild;
import cn.evmerix.data.http.apiBean.ApiResponseBean;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 用户：登录、注册、验证码、个人资料、消息、关于、版本
 */
public class UserApi {

    public interface Service {

        /**
         * A GET that takes no arguments, so the request itself names no user.
         */
        @GET("app/user/getUserInfo")
        Call<ApiResponseBean<UserBean>> getUserInfo();

        /**
         * The three strings go out as the form fields controller, account and password; a null one
         * is omitted from the form.
         */
        @FormUrlEncoded
        @POST("app/user/login")
        Call<ApiResponseBean<UserBean>> login(@Field("controller") String controller,
                                              @Field("account") String account,
                                              @Field("password") String password);

        /**
         * type is an int and is sent as its decimal text; remPassword goes out as "rePassword".
         */
        @FormUrlEncoded
        @POST("app/user/register")
        Call<ApiResponseBean<UserBean>> register(@Field("mobile") String phone,
                                                 @Field("realName") String name,
                                                 @Field("password") String password,
                                                 @Field("rePassword") String remPassword,
                                                 @Field("code") String code,
                                                 @Field("type") int type,
                                                 @Field("gender") String gender);

        /**
         * Needs both a mobile code and an email code in one request, together with the legal
         * person's name and ID and the company fields. Each argument maps to the form name in its
         * annotation, not to its parameter name.
         */
        @FormUrlEncoded
        @POST("app/user/companyRegister")
        Call<ApiResponseBean<UserBean>> companyRegiste(@Field("mobile") String mPhone,
                                                       @Field("mobileCode") String mPhoneCode,
                                                       @Field("email") String mEmail,
                                                       @Field("emailCode") String eCode,
                                                       @Field("realName") String mName,
                                                       @Field("idCard") String mIdCode,
                                                       @Field("password") String mPassword,
                                                       @Field("rePassword") String remPassword,
                                                       @Field("legalName") String lName,
                                                       @Field("legalIdCard") String lIdCode,
                                                       @Field("regCompany") String regCompany,
                                                       @Field("companyCode") String companyCode,
                                                       @Field("gender") String gender);

        @POST("app/user/logout")
        Call<ApiResponseBean<String>> logout();

        /**
         * Takes only the mobile number; like the other code-sending endpoints, it returns just a
         * String in data.
         */
        @FormUrlEncoded
        @POST("app/user/sendRegisterPhoneCode")
        Call<ApiResponseBean<String>> sendRegisterPhoneCode(@Field("mobile") String mobile);

        @FormUrlEncoded
        @POST("app/user/sendRegisterEmailCode")
        Call<ApiResponseBean<String>> sendRegisterEmailCode(@Field("email") String email);

        /**
         * Unlike the register variant, a password-reset code is requested with the account as well
         * as the mobile number or email.
         */
        @FormUrlEncoded
        @POST("app/user/sendResetPasswordPhoneCode")
        Call<ApiResponseBean<String>> sendReSetPasswordPhoneCode(@Field("mobile") String mobile,
                                                                 @Field("account") String account);

        @FormUrlEncoded
        @POST("app/user/sendResetPasswordEmailCode")
        Call<ApiResponseBean<String>> sendReSetPasswordEmailCode(@Field("email") String email,
                                                                 @Field("account") String account);

        /**
         * phone 为手机号或邮箱
         */
        @FormUrlEncoded
        @POST("app/user/findPassword")
        Call<ApiResponseBean<String>> findPassword(@Field("account") String username,
                                                   @Field("phone") String phone,
                                                   @Field("password") String password,
                                                   @Field("rePassword") String rePassword,
                                                   @Field("code") String code);

        /**
         * Sends only the old and new password; this request has no confirmation field.
         */
        @FormUrlEncoded
        @POST("app/user/changePassword")
        Call<ApiResponseBean<String>> changePassword(@Field("oldPassword") String oldPassword,
                                                     @Field("newPassword") String newPassword);

        /**
         * multipart：account, flies(图片)
         */
        @POST("app/user/uploadHeadImage")
        Call<ApiResponseBean<String>> changeUserInfoIcon(@Body RequestBody body);

        /**
         * multipart：account, realName
         */
        @POST("app/user/updateRealName")
        Call<ApiResponseBean<String>> changeUserName(@Body RequestBody body);

        /**
         * multipart：account, gender
         */
        @POST("app/user/updateGender")
        Call<ApiResponseBean<String>> changeGender(@Body RequestBody body);

        /**
         * type "1" 手机，"2" 邮箱
         */
        @FormUrlEncoded
        @POST("app/user/getBindingCode")
        Call<ApiResponseBean<String>> getBindingCode(@Field("phoneOrEmail") String phoneOrEmail,
                                                     @Field("type") String type);

        /**
         * Checks one code against one phone number or email.
         */
        @FormUrlEncoded
        @POST("app/user/checkCode")
        Call<ApiResponseBean<String>> checkCode(@Field("phoneOrEmail") String phoneOrEmail,
                                                @Field("code") String code);

        /**
         * Sends the old and the new phone number or email, each with its own code, in a single
         * form.
         */
        @FormUrlEncoded
        @POST("app/user/updateBinding")
        Call<ApiResponseBean<String>> updateBinding(@Field("oldPhoneOrEmail") String oldPhoneOrEmail,
                                                    @Field("oldCode") String oldCode,
                                                    @Field("newPhoneOrEmail") String newPhoneOrEmail,
                                                    @Field("newCode") String newCode);

        /**
         * Pages with "limit" rather than the "rows" name the order endpoints use, so the paging
         * field name depends on the endpoint.
         */
        @FormUrlEncoded
        @POST("app/message/systemMessageList")
        Call<ApiResponseListBean<SystemMessageBean>> getSystemMessageList(@Field("page") int page,
                                                                          @Field("limit") int pageSize);

        /**
         * The message id is an int here, and the detail comes back as a plain String in data.
         */
        @FormUrlEncoded
        @POST("app/message/systemMessageDetail")
        Call<ApiResponseBean<String>> getSystemMessageDetail(@Field("id") int id);

        /**
         * A GET with no parameters that returns a single AboutBean.
         */
        @GET("app/system/about")
        Call<ApiResponseBean<AboutBean>> about();

        /**
         * messages, name, contact
         */
        @FormUrlEncoded
        @POST("app/system/feedback")
        Call<ApiResponseBean<JsonObject>> feedBack(@FieldMap Map<String, String> map);

        /**
         * type "1" Android，code 当前版本号
         */
        @FormUrlEncoded
        @POST("app/system/newVersion")
        Call<ApiResponseBean<NewVersionBean>> getNewVersion(@FieldMap Map<String, String> map);
    }

    /**
     * Builds the proxy on the first call and returns the stored one afterwards.
     */
    public static Service getInstance() {
        if (instance == null) {
            instance = ApiBuild.createApi(Service.class);
        }
        return instance;
    }

    public static Service instance;
}
