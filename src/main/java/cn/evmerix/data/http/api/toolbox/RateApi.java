/*
 * Fetches the rate list with a parameterless Retrofit GET, through a single proxy that getInstance
 * builds once with ApiBuild.createMicroserviceApi and then reuses.
 */
package cn.evmerix.data.http.api.toolbox;

import cn.evmerix.data.data.bean.toolbox.RateBean;
import cn.evmerix.data.http.ApiBuild;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;

import retrofit2.Call;
import retrofit2.http.GET;

public class RateApi {

    public interface Service {

        /**
         * No filter or paging arguments are sent.
         */
        @GET("rate")
        Call<ApiResponseListBean<RateBean>> getRateList();

    }

    public static Service getInstance() {
        if (instance == null) {
            instance = ApiBuild.createMicroserviceApi(Service.class);
        }
        return instance;
    }

    public static Service instance;
}
