/*
 * Declares a Retrofit form-POST lookup that pages chemical records by CAS code. It is exposed
 * through one service proxy that getInstance builds on first use and then reuses.
 */
package cn.evmerix.data.http.api.toolbox;

import cn.evmerix.data.data.bean.toolbox.ChemicalInquiryBean;
import cn.evmerix.data.http.ApiBuild;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ChemicalInquiryApi {

    public interface Service {

        /**
         * The page size is sent under the form name rows, although the parameter is called limit.
         */
        @FormUrlEncoded
        @POST("chemical")
        Call<ApiResponseListBean<ChemicalInquiryBean>> getChemicalInquiryList (
                @Field("casCode") String casCode,
                @Field("page") int page,
                @Field("rows") int limit
        );
    }

    public static Service getInstance() {
        if (instance == null) {
            instance = ApiBuild.createMicroserviceApi(Service.class);
        }
        return instance;
    }

    public static Service instance;
}
