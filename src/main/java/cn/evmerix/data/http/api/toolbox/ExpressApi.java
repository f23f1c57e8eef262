/*
 * Declares one Retrofit endpoint that searches express companies by keyword one page at a time,
 * with a lazily built shared proxy for calling it.
 */
package cn.evmerix.data.http.api.toolbox;

import cn.evmerix.data.data.bean.toolbox.ExpressBean;
import cn.evmerix.data.http.ApiBuild;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 快递公司查询
 */
public class ExpressApi {

    public interface Service {

        /**
         * The keyword is sent under the form name "value" and the page size under "limit".
         */
        @FormUrlEncoded
        @POST("app/basic/searchExpress")
        Call<ApiResponseListBean<ExpressBean>> getExpressList(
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
