/*
 * Pages through ports of destination matching a keyword via a Retrofit form POST, using one proxy
 * that getInstance lazily creates through ApiBuild.createApi and keeps in a static field.
 */
package cn.evmerix.data.http.api.toolbox;

import cn.evmerix.data.data.bean.toolbox.PortOfdestionationBean;
import cn.evmerix.data.http.ApiBuild;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class PortOfdestionationApi {

    public interface Service {

        /**
         * The returned Call must be executed or enqueued before any request is sent.
         */
        @FormUrlEncoded
        @POST("app/basic/searchPortOfdestionation")
        Call<ApiResponseListBean<PortOfdestionationBean>> getPortOfdestionationList(
                @Field("value") String keyword,
                @Field("page") int pageNum,
                @Field("limit") int pageSize);
    }

    /**
     * Returns the cached proxy; only a null instance triggers a new ApiBuild.createApi call.
     */
    public static Service getInstance() {
        if (instance == null) {
            instance = ApiBuild.createApi(Service.class);
        }
        return instance;
    }

    public static Service instance;
}
