/*
 * Looks up TransactionAcurrancy entries by keyword, one page per call, as a Retrofit form POST
 * whose proxy getInstance builds with ApiBuild.createApi and caches.
 */
package cn.evmerix.data.http.api.toolbox;

import cn.evmerix.data.data.bean.toolbox.TransactionAcurrancyBean;
import cn.evmerix.data.http.ApiBuild;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class TransactionAcurrancyApi {

    public interface Service {

        @FormUrlEncoded
        @POST("app/basic/searchTransactionAcurrancy")
        Call<ApiResponseListBean<TransactionAcurrancyBean>> getTransactionAcurrancyList(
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
     * Holds the shared proxy, which is null until the first getInstance call; after that, the same
     * object is returned each time.
     */
    public static Service instance;
}
