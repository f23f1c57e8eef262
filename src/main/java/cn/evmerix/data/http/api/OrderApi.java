/*
 * Declares the order endpoints as Retrofit form posts, plus one multipart upload. They cover
 * listing and searching orders; creating, saving and submitting them; files, fees and payment;
 * comments, cancellation and revocation; and lookups of docks, providers, HS codes, declaration
 * elements and declaration status. getInstance builds the Service once through ApiBuild.createApi
 * and caches it, so every call carries the token header and delivers callbacks on the main thread.
 * Callers enqueue the returned Call themselves; nothing is sent before that.
 */
package cn.evmerix.data.http.api;

import cn.evmerix.data.data.bean.order.CancelOrderBean;
import cn.evmerix.data.data.bean.order.CheckOrderPayBean;
import cn.evmerix.data.data.bean.order.CreateOrderBean;
import cn.evmerix.data.data.bean.order.DeclarationDetailBean;
import cn.evmerix.data.data.bean.order.DeleteContainersBean;
import cn.evmerix.data.data.bean.order.DockBean;
import cn.evmerix.data.data.bean.order.DownloadBean;
import cn.evmerix.data.data.bean.order.DraftNewItemBean;
import cn.evmerix.data.data.bean.order.ElementBean;
import cn.evmerix.data.data.bean.order.FileBean;
import cn.evmerix.data.data.bean.order.HSCodeBean;
import cn.evmerix.data.data.bean.order.ItemsBean;
import cn.evmerix.data.data.bean.order.MoneyListBean;
import cn.evmerix.data.data.bean.order.OrderStatusBean;
import cn.evmerix.data.data.bean.order.OrderTypeBean;
import cn.evmerix.data.data.bean.order.PayOrderBean;
import cn.evmerix.data.data.bean.order.ServiceListBean;
import cn.evmerix.data.data.bean.order.orderMessageBean;
import cn.evmerix.data.http.ApiBuild;
import cn.evmerix.data.http.apiBean.ApiResponseBean;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 订单：列表、下单、文件、费用与支付、评价、取消，以及商品编码、申报要素、报关状态查询
 */
public class OrderApi {

    /**
     * Two paths are shared by overloads: search and create each have two forms that differ in the
     * fields posted, and Java picks the overload by argument list.
     */
    public interface Service {

        /**
         * Omits fieldName, so only page, limit, sort and value are posted; the msg argument goes
         * out under the name value.
         */
        @FormUrlEncoded
        @POST("app/order/search")
        Call<ApiResponseListBean<ItemsBean>> getOrderSearch(@Field("page") int page,
                                                            @Field("limit") int limit,
                                                            @Field("sort") String sort,
                                                            @Field("value") String msg);

        /**
         * fieldName 为搜索的字段（见 getOrderType）
         */
        @FormUrlEncoded
        @POST("app/order/search")
        Call<ApiResponseListBean<ItemsBean>> getOrderSearch(@Field("page") int page,
                                                            @Field("limit") int limit,
                                                            @Field("sort") String sort,
                                                            @Field("value") String keyword,
                                                            @Field("fieldName") String fieldName);

        /**
         * Posts a fieldName but no search value, unlike search.
         */
        @FormUrlEncoded
        @POST("app/order/list")
        Call<ApiResponseListBean<ItemsBean>> getOrderList(@Field("page") int page,
                                                          @Field("limit") int limit,
                                                          @Field("sort") String sort,
                                                          @Field("fieldName") String fieldName);

        /**
         * Orders in progress, paged and ordered by the sort text.
         */
        @FormUrlEncoded
        @POST("app/order/underway")
        Call<ApiResponseListBean<ItemsBean>> getUnderwayOrder(@Field("page") int page,
                                                              @Field("limit") int limit,
                                                              @Field("sort") String sort);

        /**
         * Unpaid orders, with the same paging fields.
         */
        @FormUrlEncoded
        @POST("app/order/notPaid")
        Call<ApiResponseListBean<ItemsBean>> getNotPaidOrder(@Field("page") int page,
                                                             @Field("limit") int limit,
                                                             @Field("sort") String sort);

        /**
         * 待评价的订单
         */
        @FormUrlEncoded
        @POST("app/order/evaluated")
        Call<ApiResponseListBean<ItemsBean>> getEvaluatedOrder(@Field("page") int page,
                                                               @Field("limit") int limit,
                                                               @Field("sort") String sort);

        /**
         * Orders not yet submitted, with the same paging fields.
         */
        @FormUrlEncoded
        @POST("app/order/notSubmitted")
        Call<ApiResponseListBean<ItemsBean>> notSubmittedOrder(@Field("page") int page,
                                                               @Field("limit") int limit,
                                                               @Field("sort") String sort);

        /**
         * Uses a basic-data path rather than an order path and returns DockBean rows.
         */
        @FormUrlEncoded
        @POST("app/basic/searchWharf")
        Call<ApiResponseListBean<DockBean>> getDockList(@Field("page") int page,
                                                        @Field("limit") int limit);

        /**
         * Creates an order from a bill number, an export type and a containers text.
         */
        @FormUrlEncoded
        @POST("app/order/create")
        Call<ApiResponseBean<CreateOrderBean>> createOrder(@Field("bLNo") String blNo,
                                                           @Field("exportType") int type,
                                                           @Field("containers") String containers);

        /**
         * Second form of create on the same path, posting only the export type and wharf id; both
         * forms return the new id in CreateOrderBean.
         */
        @FormUrlEncoded
        @POST("app/order/create")
        Call<ApiResponseBean<CreateOrderBean>> createOrder(@Field("exportType") int exportType,
                                                           @Field("wharfId") int wharfId);

        /**
         * multipart：postId, type, flies
         */
        @POST("app/order/upload")
        Call<ApiResponseBean<String>> uploadFile(@Body RequestBody body);

        /**
         * Each map key becomes a form field name as given, so the keys must match the names the
         * server reads.
         */
        @FormUrlEncoded
        @POST("app/order/submit")
        Call<ApiResponseBean<CreateOrderBean>> submitOrder(@FieldMap Map<String, String> map);

        /**
         * Saves a draft with a map shaped like the one for submit and returns the order id the
         * same way.
         */
        @FormUrlEncoded
        @POST("app/order/save")
        Call<ApiResponseBean<CreateOrderBean>> saveOrder(@FieldMap Map<String, String> map);

        /**
         * wharfId is a long here, while the wharf-based create takes an int.
         */
        @FormUrlEncoded
        @POST("app/order/serviceList")
        Call<ApiResponseListBean<ServiceListBean>> serviceList(@Field("page") int page,
                                                               @Field("limit") int limit,
                                                               @Field("wharfId") long wharfId);

        /**
         * Looks up the declaration by order code text, not by numeric id.
         */
        @FormUrlEncoded
        @POST("app/order/declaration")
        Call<ApiResponseBean<DeclarationDetailBean>> getCustomsDeclaration(@Field("code") String orderCode);

        /**
         * postId identifies the order as text; the list is paged.
         */
        @FormUrlEncoded
        @POST("app/order/fileList")
        Call<ApiResponseListBean<FileBean>> getDownloadFileList(@Field("page") int page,
                                                                @Field("limit") int limit,
                                                                @Field("postId") String postId);

        /**
         * type selects which file of the order to fetch; the reply holds its address.
         */
        @FormUrlEncoded
        @POST("app/order/download")
        Call<ApiResponseBean<DownloadBean>> getDownloadFile(@Field("postId") String postId,
                                                            @Field("type") int type);

        /**
         * Takes the order id as text and returns a DraftNewItemBean.
         */
        @FormUrlEncoded
        @POST("app/order/draftDetail")
        Call<ApiResponseBean<DraftNewItemBean>> getDraftDetailed(@Field("orderId") String orderId);

        /**
         * The reply payload is a plain string.
         */
        @FormUrlEncoded
        @POST("app/order/revoke")
        Call<ApiResponseBean<String>> revokeOrder(@Field("orderId") String orderId);

        /**
         * Deletes one file identified by order, file type and grid; the reply is a string.
         */
        @FormUrlEncoded
        @POST("app/order/deleteFile")
        Call<ApiResponseBean<String>> deleteFile(@Field("postId") String postId,
                                                 @Field("type") int type,
                                                 @Field("grid") String grid);

        /**
         * Posts three comment texts and an int grade for one order.
         */
        @FormUrlEncoded
        @POST("app/order/comment")
        Call<ApiResponseBean<String>> comment(@Field("orderId") int orderId,
                                              @Field("commentBg") String commentBg,
                                              @Field("commentTc") String commentTc,
                                              @Field("commentDs") String commentDs,
                                              @Field("grade") int grade);

        /**
         * Cancels with a remark; the reply type has no fields.
         */
        @FormUrlEncoded
        @POST("app/order/cancel")
        Call<ApiResponseBean<CancelOrderBean>> cancelOrder(@Field("orderId") String orderId,
                                                           @Field("remark") String remark);

        /**
         * Free-text HS code search, paged, with the query posted as value.
         */
        @FormUrlEncoded
        @POST("app/basic/searchHSCode")
        Call<ApiResponseListBean<HSCodeBean>> serchHSCode(@Field("value") String q,
                                                          @Field("page") int page,
                                                          @Field("limit") int limit);

        /**
         * Looks up elements by the HS code, which is posted as value.
         */
        @FormUrlEncoded
        @POST("app/basic/searchElements")
        Call<ApiResponseListBean<ElementBean>> serchElements(@Field("value") String hsCode,
                                                             @Field("page") int page,
                                                             @Field("limit") int limit);

        /**
         * orderId 为报关单号
         */
        @FormUrlEncoded
        @POST("app/order/searchStatus")
        Call<ApiResponseListBean<OrderStatusBean>> searchStatus(@Field("orderId") String orderId);

        /**
         * Returns the selectable search fields used with the five-argument getOrderSearch.
         */
        @FormUrlEncoded
        @POST("app/order/types")
        Call<ApiResponseListBean<OrderTypeBean>> getOrderType(@Field("page") int page,
                                                              @Field("limit") int limit);

        /**
         * providerAlias 0 余额，1 微信，2 支付宝，3 快捷支付（网页）
         */
        @FormUrlEncoded
        @POST("app/order/pay")
        Call<ApiResponseBean<PayOrderBean>> getPayOrder(@Field("orderId") int orderId,
                                                        @Field("providerAlias") int providerAlias,
                                                        @Field("feeType") int feeType,
                                                        @Field("password") String password);

        /**
         * All fee lines of an order.
         */
        @FormUrlEncoded
        @POST("app/order/fees")
        Call<ApiResponseListBean<MoneyListBean>> getMoneyList(@Field("orderId") int orderId);

        /**
         * Only the unpaid fee lines of an order.
         */
        @FormUrlEncoded
        @POST("app/order/unpaidFees")
        Call<ApiResponseListBean<MoneyListBean>> getSubmitMoneyList(@Field("orderId") int orderId);

        /**
         * Payment state for an order and export type, read from CheckOrderPayBean.code.
         */
        @FormUrlEncoded
        @POST("app/order/checkPay")
        Call<ApiResponseBean<CheckOrderPayBean>> getCheckOrderPay(@Field("orderId") int orderId,
                                                                  @Field("exportType") int exportType);

        /**
         * Removes the listed containers from an order; the reply type has no fields.
         */
        @FormUrlEncoded
        @POST("app/order/deleteContainers")
        Call<ApiResponseBean<DeleteContainersBean>> deleteContainers(@Field("orderId") String orderId,
                                                                     @Field("containers") String containers);

        /**
         * type 1 订单消息
         */
        @FormUrlEncoded
        @POST("app/message/list")
        Call<ApiResponseListBean<orderMessageBean>> getList(@Field("type") int type,
                                                            @Field("page") int page,
                                                            @Field("limit") int limit);
    }

    /**
     * Builds the Service on the first call and returns that same object afterwards.
     */
    public static Service getInstance() {
        if (instance == null) {
            instance = ApiBuild.createApi(Service.class);
        }
        return instance;
    }

    /**
     * Public and assignable; getInstance replaces it only while it is null.
     */
    public static Service instance;
}
