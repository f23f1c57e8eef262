/*
 * Declares a paged keyword search for cut modes as a Retrofit form POST. The service proxy is
 * built through ApiBuild.createApi on the first getInstance call and reused afterwards.
 */
package cn.evmerix.data.http.api.toolbox;

import cn.evmerix.data.data.bean.toolbox.CutModeBean;
import cn.evmerix.data.http.ApiBuild;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class CutModeApi {

    public interface Service {

        /**
         * Unlike the microservice lookups, the page size goes out as the form field limit, and the
         * keyword is sent as value.
         */
        @FormUrlEncoded
        @POST("app/basic/searchCutMode")
        Call<ApiResponseListBean<CutModeBean>> getCutModeList(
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
