/*
 * Declares the Retrofit endpoints for placing orders: looking up customs offices, the workflows
 * they offer and docks, then creating, submitting or saving an order, and listing or deleting its
 * files. Each method only builds a Call, and nothing goes over the network until the caller
 * executes or enqueues it. Every request is a form-encoded POST. List endpoints wrap their results
 * in ApiResponseListBean and single results in ApiResponseBean. getInstance builds the proxy once
 * through ApiBuild and hands out the same one afterwards.
 */
package cn.evmerix.data.http.api;

import cn.evmerix.data.data.bean.order.CreateOrderBean;
import cn.evmerix.data.data.bean.order.CustomsServiceBean;
import cn.evmerix.data.data.bean.order.DockBean;
import cn.evmerix.data.data.bean.order.FileNewBean;
import cn.evmerix.data.data.bean.order.ServiceListBean;
import cn.evmerix.data.http.ApiBuild;
import cn.evmerix.data.http.apiBean.ApiResponseBean;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 新下单流程：海关、码头、服务商、订单、文件
 */
public class OrderNewApi {

    public interface Service {

        @FormUrlEncoded
        @POST("app/customs/common")
        Call<ApiResponseListBean<CustomsServiceBean>> getCommonCustoms(@Field("page") int page,
                                                                       @Field("rows") int rows);

        /**
         * type "0" 按关键字，"1" 按地区
         */
        @FormUrlEncoded
        @POST("app/customs/search")
        Call<ApiResponseListBean<CustomsServiceBean>> getCustomsService(@Field("page") int page,
                                                                        @Field("rows") int rows,
                                                                        @Field("sort") String sort,
                                                                        @Field("search") String search,
                                                                        @Field("type") String type,
                                                                        @Field("provinceCode") String provinceCode,
                                                                        @Field("cityCode") String cityCode,
                                                                        @Field("countyCode") String countyCode);

        /**
         * The pageSize argument goes out under the form name "rows", the same paging name the
         * customs endpoints use.
         */
        @FormUrlEncoded
        @POST("app/workflow/list")
        Call<ApiResponseListBean<ServiceListBean>> serviceList(@Field("page") int page,
                                                               @Field("rows") int pageSize,
                                                               @Field("customsCode") String customsCode);

        /**
         * Shares its search and region filters with getCustomsService and adds customsCode to
         * narrow the docks to one customs office.
         */
        @FormUrlEncoded
        @POST("app/dock/search")
        Call<ApiResponseListBean<DockBean>> getDockList(@Field("page") int page,
                                                        @Field("rows") int pageSize,
                                                        @Field("search") String search,
                                                        @Field("type") String type,
                                                        @Field("provinceCode") String provinceCode,
                                                        @Field("cityCode") String cityCode,
                                                        @Field("countyCode") String countyCode,
                                                        @Field("customsCode") String customsCode);

        @FormUrlEncoded
        @POST("app/orderNew/create")
        Call<ApiResponseBean<CreateOrderBean>> createOrder(@FieldMap Map<String, String> map);

        /**
         * Takes the same map as createOrder; create, submit and save differ only in their path.
         */
        @FormUrlEncoded
        @POST("app/orderNew/submit")
        Call<ApiResponseBean<CreateOrderBean>> submitOrder(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("app/orderNew/save")
        Call<ApiResponseBean<CreateOrderBean>> saveOrder(@FieldMap Map<String, String> map);

        /**
         * fileType is sent under the name "type"; a null orderId or type is dropped from the form.
         */
        @FormUrlEncoded
        @POST("app/file/list")
        Call<ApiResponseListBean<FileNewBean>> getDownloadFileList(@Field("page") int page,
                                                                   @Field("rows") int rows,
                                                                   @Field("orderId") String orderId,
                                                                   @Field("type") String fileType);

        /**
         * Both ids are sent together; the response carries only a String in data.
         */
        @FormUrlEncoded
        @POST("app/file/delete")
        Call<ApiResponseBean<String>> delFile(@Field("fileId") String fileId,
                                              @Field("orderId") String orderId);
    }

    /**
     * The first call creates the proxy through ApiBuild.createApi; later calls return that stored
     * proxy while the instance field stays non-null.
     */
    public static Service getInstance() {
        if (instance == null) {
            instance = ApiBuild.createApi(Service.class);
        }
        return instance;
    }

    public static Service instance;
}
