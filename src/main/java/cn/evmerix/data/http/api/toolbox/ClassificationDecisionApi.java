/*
 * Declares a Retrofit form-POST lookup that pages classification decisions by tariff number. It is
 * served by one proxy that getInstance creates from ApiBuild's microservice factory on first use.
 */
package cn.evmerix.data.http.api.toolbox;

import cn.evmerix.data.data.bean.toolbox.ClassificationDecisionBean;
import cn.evmerix.data.http.ApiBuild;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ClassificationDecisionApi {

    public interface Service {

        /**
         * The limit argument travels as the form field rows, and the returned Call sends nothing
         * until it is executed or enqueued.
         */
        @FormUrlEncoded
        @POST("classification")
        Call<ApiResponseListBean<ClassificationDecisionBean>> getClassificationDecisionList (
                @Field("tariffNo") String tariffNo,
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
