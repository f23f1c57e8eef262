/*
 * Searches districts by keyword in pages through a Retrofit form POST, with a single service proxy
 * made by ApiBuild.createApi when getInstance is first called.
 */
package cn.evmerix.data.http.api.toolbox;

import cn.evmerix.data.data.bean.toolbox.DistrictBean;
import cn.evmerix.data.http.ApiBuild;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class DistrictApi {

    public interface Service {

        /**
         * The keyword goes out as value, the page number as page and the page size as limit.
         */
        @FormUrlEncoded
        @POST("app/basic/searchDistrict")
        Call<ApiResponseListBean<DistrictBean>> getDistrictList(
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
