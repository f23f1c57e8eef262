/*
 * Runs a paged keyword search for destination countries as a Retrofit form POST. getInstance
 * builds the proxy through ApiBuild.createApi once and hands the same object to later callers.
 */
package cn.evmerix.data.http.api.toolbox;

import cn.evmerix.data.data.bean.toolbox.DestinationCountryBean;
import cn.evmerix.data.http.ApiBuild;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class DestinationCountryApi {

    public interface Service {

        @FormUrlEncoded
        @POST("app/basic/searchDestinationCountry")
        Call<ApiResponseListBean<DestinationCountryBean>> getDestinationCountryList(
                @Field("value") String keyword,
                @Field("page") int pageNum,
                @Field("limit") int pageSize);
    }

    /**
     * Because of the null check, the proxy is created only on the first call, unless instance is
     * reset to null.
     */
    public static Service getInstance() {
        if (instance == null) {
            instance = ApiBuild.createApi(Service.class);
        }
        return instance;
    }

    public static Service instance;
}
