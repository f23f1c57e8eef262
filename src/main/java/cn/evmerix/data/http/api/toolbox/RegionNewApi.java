/*
 * Searches RegionNew records by keyword in pages with a Retrofit form POST, served through one
 * proxy created by ApiBuild.createApi the first time getInstance runs.
 */
package cn.evmerix.data.http.api.toolbox;

import cn.evmerix.data.data.bean.toolbox.RegionNewBean;
import cn.evmerix.data.http.ApiBuild;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class RegionNewApi {

    public interface Service {

        /**
         * page is the page number and limit the page size, and both are sent as form fields beside
         * value.
         */
        @FormUrlEncoded
        @POST("app/basic/searchRegionNew")
        Call<ApiResponseListBean<RegionNewBean>> getRegionNewList(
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
