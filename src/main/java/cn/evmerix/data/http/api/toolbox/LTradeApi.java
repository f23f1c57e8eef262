/*
 * Searches LTrade records by keyword in pages using a Retrofit form POST, with the service proxy
 * created by ApiBuild.createApi on the first getInstance call.
 */
package cn.evmerix.data.http.api.toolbox;

import cn.evmerix.data.data.bean.toolbox.LTradeBean;
import cn.evmerix.data.http.ApiBuild;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class LTradeApi {

    public interface Service {

        /**
         * The keyword is sent as value and the page size as limit.
         */
        @FormUrlEncoded
        @POST("app/basic/searchLTrade")
        Call<ApiResponseListBean<LTradeBean>> getLTradeList(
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
