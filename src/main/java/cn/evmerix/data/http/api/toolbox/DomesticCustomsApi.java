/*
 * Looks up domestic customs entries by keyword, one page at a time, as a Retrofit form POST whose
 * service proxy getInstance creates lazily through ApiBuild.createApi.
 */
package cn.evmerix.data.http.api.toolbox;

import cn.evmerix.data.data.bean.toolbox.DomesticCustomsBean;
import cn.evmerix.data.http.ApiBuild;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class DomesticCustomsApi {

    public interface Service {

        @FormUrlEncoded
        @POST("app/basic/searchDomesticCustoms")
        Call<ApiResponseListBean<DomesticCustomsBean>> getDomesticCustomsList(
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

    /**
     * Holds the shared proxy, which stays null until getInstance first runs; being public, it can
     * also be replaced from outside this class.
     */
    public static Service instance;
}
