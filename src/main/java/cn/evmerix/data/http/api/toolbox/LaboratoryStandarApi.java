/*
 * Offers two Retrofit calls that return LaboratoryStandarBean lists: a GET of PDFList with no
 * parameters, and a form POST to PDFQuery carrying one query string.
 */
package cn.evmerix.data.http.api.toolbox;

import cn.evmerix.data.data.bean.toolbox.LaboratoryStandarBean;
import cn.evmerix.data.http.ApiBuild;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public class LaboratoryStandarApi {

    public interface Service {

        /**
         * Sends no paging or filter parameters.
         */
        @GET("PDFList")
        Call<ApiResponseListBean<LaboratoryStandarBean>> getLaboratoryStanList ();

        @FormUrlEncoded
        @POST("PDFQuery")
        Call<ApiResponseListBean<LaboratoryStandarBean>> getPDFQuery(@Field("query") String query);
    }

    /**
     * The proxy serving both calls is created once through ApiBuild.createMicroserviceApi and then
     * reused.
     */
    public static Service getInstance() {
        if (instance == null) {
            instance = ApiBuild.createMicroserviceApi(Service.class);
        }
        return instance;
    }

    private static Service instance;
}
