/*
 * Searches packaging species by keyword, page by page, as a Retrofit form POST. getInstance builds
 * its proxy with ApiBuild.createApi on first use and returns the cached one afterwards.
 */
package cn.evmerix.data.http.api.toolbox;

import cn.evmerix.data.data.bean.toolbox.PackagingSpeciesBean;
import cn.evmerix.data.http.ApiBuild;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class PackagingSpeciesApi {

    public interface Service {

        /**
         * The form fields are value for the keyword, page for the page number and limit for the
         * page size.
         */
        @FormUrlEncoded
        @POST("app/basic/searchPackagingSpecies")
        Call<ApiResponseListBean<PackagingSpeciesBean>> getPackagingSpeciesList(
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
