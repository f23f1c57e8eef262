/*
 * Declares the form-POST endpoints for customer management: a paged list with a name filter,
 * sending a verification code, adding a customer from a field map, and reading one customer's
 * orders and details. getInstance creates the Service once through ApiBuild.createApi and keeps it
 * in the public static field.
 */
package cn.evmerix.data.http.api;

import cn.evmerix.data.data.bean.clients.ClientDetailBean;
import cn.evmerix.data.data.bean.clients.ClientsBean;
import cn.evmerix.data.data.bean.clients.second_clientBean;
import cn.evmerix.data.http.ApiBuild;
import cn.evmerix.data.http.apiBean.ApiResponseBean;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 客户管理
 */
public class ClientsApi {

    public interface Service {

        /**
         * page and limit choose the slice, and name filters the customers listed.
         */
        @FormUrlEncoded
        @POST("app/customer/list")
        Call<ApiResponseListBean<ClientsBean>> getClientsList(@Field("page") int page,
                                                              @Field("limit") int limit,
                                                              @Field("name") String name);

        /**
         * Sends a code to the given phone; the reply reuses ClientsBean as its payload type.
         */
        @FormUrlEncoded
        @POST("app/customer/sendCode")
        Call<ApiResponseBean<ClientsBean>> getVerificationCode(@Field("phone") String phone);

        /**
         * phone, name, email, address, coName, note, code, type(1 个人，2 企业), gender
         */
        @FormUrlEncoded
        @POST("app/customer/add")
        Call<ApiResponseBean<ClientsBean>> addCustomers(@FieldMap Map<String, String> map);

        /**
         * Lists one customer's orders by customer id, paged.
         */
        @FormUrlEncoded
        @POST("app/customer/orders")
        Call<ApiResponseListBean<ClientDetailBean>> getOrdersDetail(@Field("page") int page,
                                                                    @Field("limit") int limit,
                                                                    @Field("id") int id);

        /**
         * Also posts page and limit, although the reply is a single second_clientBean.
         */
        @FormUrlEncoded
        @POST("app/customer/detail")
        Call<ApiResponseBean<second_clientBean>> getCustomerDetail(@Field("page") int page,
                                                                   @Field("limit") int limit,
                                                                   @Field("id") int id);
    }

    /**
     * Lazy, cached creation, the same pattern as the other API classes.
     */
    public static Service getInstance() {
        if (instance == null) {
            instance = ApiBuild.createApi(Service.class);
        }
        return instance;
    }

    /**
     * Null until the first getInstance call.
     */
    public static Service instance;
}
