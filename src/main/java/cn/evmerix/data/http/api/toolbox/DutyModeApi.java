/*
 * Pages through duty modes matching a keyword with a Retrofit form POST. It is reached through one
 * proxy that getInstance builds with ApiBuild.createApi and caches in a static field.
 */
package cn.evmerix.data.http.api.toolbox;

import cn.evmerix.data.data.bean.toolbox.DutyModeBean;
import cn.evmerix.data.http.ApiBuild;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class DutyModeApi {

    public interface Service {

        /**
         * Each call yields a new Call object, and nothing is sent until it is executed or
         * enqueued.
         */
        @FormUrlEncoded
        @POST("app/basic/searchDutyMode")
        Call<ApiResponseListBean<DutyModeBean>> getDutyModeList(
                @Field("value") String keyword,
                @Field("page") int pageNum,
                @Field("limit") int pageSize);
    }

    public static Service getInstance() {
        if (instance == null) {
            instance = ApiBuild.createApi(Service.class);
        }
        return instance;
    }

    public static Service instance;
}
