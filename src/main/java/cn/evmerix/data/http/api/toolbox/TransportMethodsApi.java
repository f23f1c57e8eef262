/*
 * Searches transport methods by keyword, in pages, as a Retrofit form POST sent through a proxy
 * made once by ApiBuild.createApi inside getInstance.
 */
package cn.evmerix.data.http.api.toolbox;

import cn.evmerix.data.data.bean.toolbox.TransportMethodsBean;
import cn.evmerix.data.http.ApiBuild;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class TransportMethodsApi {

    public interface Service {

        /**
         * The keyword goes out as value and the page size as limit; Retrofit leaves a null keyword
         * out of the form.
         */
        @FormUrlEncoded
        @POST("app/basic/searchTransportMethods")
        Call<ApiResponseListBean<TransportMethodsBean>> getTransportMethodsList(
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
