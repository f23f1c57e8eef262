/*
 * Queries food standards by code, name, category and state, in pages, as a Retrofit form POST. The
 * request goes through a proxy that getInstance builds once with ApiBuild's microservice factory.
 */
package cn.evmerix.data.http.api.toolbox;

import cn.evmerix.data.data.bean.toolbox.FoodStandardBean;
import cn.evmerix.data.http.ApiBuild;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class FoodStandardApi {

    public interface Service {
        /**
         * state is a primitive int and so is always sent, whereas Retrofit drops null String
         * fields; the page size is sent as rows.
         */
        @FormUrlEncoded
        @POST("food")
        Call<ApiResponseListBean<FoodStandardBean>> getFoodStandardList(
                @Field("standard") String standard,
                @Field("standardName") String standardName,
                @Field("standardCategory") String standardCategory,
                @Field("state") int state,
                @Field("page") int page,
                @Field("rows") int rows
        );
    }

    public static Service getInstance() {
        if (instance == null) {
            instance = ApiBuild.createMicroserviceApi(Service.class);
        }
        return instance;
    }

    private static Service instance;
}
