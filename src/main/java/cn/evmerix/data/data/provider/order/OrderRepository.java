package cn.evmerix.data.data.provider.order;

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
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.BaseRepository;
import cn.evmerix.data.http.api.OrderApi;
import cn.evmerix.data.http.apiBean.ApiResponseBean;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;
import cn.evmerix.data.http.callBack.ApiCallBack;
import cn.evmerix.data.http.callBack.ApiListCallBack;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * This class wraps the order endpoints of OrderApi. Every method builds one Retrofit call,
 * registers it with the base repository, and enqueues it asynchronously, with the result delivered
 * only through the supplied callback.
 */
public class OrderRepository extends BaseRepository {

    /**
     * 获取订单列表
     * 根据关键字搜索订单
     *
     * @param msg    关键字，订单号
     * @param limit  每页获取数量
     * @param page   当前页数
     * @param dCCall 回调
     */
    @Deprecated
    public void getOrderSearch(String msg, int page, int limit,
                               DataListCallBack<ItemsBean> dCCall) {
        // The sort parameter is a JSON array string giving descending id order, so the newest
        // orders come first. The same literal is repeated in each order-list method below, so a
        // change to the sort must be made in every one of them.
        String sort = "[{\"property\":\"id\",\"direction\":\"DESC\"}]";
        Call<ApiResponseListBean<ItemsBean>> call = OrderApi.getInstance().getOrderSearch(page,
                limit, sort, msg);
        // Each call is registered with addApiCall before it is enqueued, so the base repository
        // holds a reference to it while it is in flight. Every method in this class follows the
        // same register-then-enqueue order.
        addApiCall(call);
        // The list wrapper turns the paged API response into callbacks on dCCall. This overload
        // has no search-field value; the five-argument getOrderSearch below also passes one.
        call.enqueue(new ApiListCallBack<>(dCCall));
    }


    /**
     * 获取订单列表 - 所有
     *
     * @param page        页码
     * @param limit       每页查询数
     * @param dataCallBcak 回调
     */
    public void getAllOrder(int page, int limit,
                            DataListCallBack<ItemsBean> dataCallBcak) {
        String sort = "[{\"property\":\"id\",\"direction\":\"DESC\"}]";
        // The "all" value selects the unfiltered list. The in-progress, unpaid and evaluated lists
        // each use their own endpoint instead of another value here.
        String fieldName = "all";
        Call<ApiResponseListBean<ItemsBean>> call = OrderApi.getInstance().getOrderList(page,
                limit, sort, fieldName);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(dataCallBcak));
    }

    /**
     * 获取订单列表 - 进行中
     *
     * @param page        页码
     * @param limit       每页查询数
     * @param dataCallBcak 回调
     */
    public void getUnderwayOrder(int page, int limit,
                                 DataListCallBack<ItemsBean> dataCallBcak) {
        String sort = "[{\"property\":\"id\",\"direction\":\"DESC\"}]";
        Call<ApiResponseListBean<ItemsBean>> call = OrderApi.getInstance().getUnderwayOrder(page,
                limit, sort);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(dataCallBcak));
    }

    /**
     * 获取订单列表 - 未支付
     *
     * @param page        页码
     * @param limit       每页查询数
     * @param dataCallBcak 回调
     */
    public void getNotPaidOrder(int page, int limit,
                                DataListCallBack<ItemsBean> dataCallBcak) {
        String sort = "[{\"property\":\"id\",\"direction\":\"DESC\"}]";
        Call<ApiResponseListBean<ItemsBean>> call = OrderApi.getInstance().getNotPaidOrder(page,
                limit, sort);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(dataCallBcak));
    }

    /**
     * 获取订单列表 - 已评价
     *
     * @param page        页码
     * @param limit       每页查询数
     * @param dataCallBcak 回调
     */
    public void getEvaluatedOrder(int page, int limit,
                                  DataListCallBack<ItemsBean> dataCallBcak) {
        String sort = "[{\"property\":\"id\",\"direction\":\"DESC\"}]";
        Call<ApiResponseListBean<ItemsBean>> call = OrderApi.getInstance().getEvaluatedOrder(page,
                limit, sort);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(dataCallBcak));
    }

    /**
     * 获取码头列表
     *
     * @param page        页码
     * @param limit       每页查询数
     * @param dataCallBcak 回调
     */
    public void getDockList(int page, int limit,
                            DataListCallBack<DockBean> dataCallBcak) {
        Call<ApiResponseListBean<DockBean>> call = OrderApi.getInstance().getDockList(page, limit);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(dataCallBcak));
    }

    /**
     * 下单 - 输入提单号及柜号
     *
     * @param blno
     * @param type
     * @param containerString
     * @param dataCallBcak
     */
    public void createOrder(String blno, int type, String containerString,
                            DataCallBack<CreateOrderBean> dataCallBcak) {
        Call<ApiResponseBean<CreateOrderBean>> call = OrderApi.getInstance().createOrder(blno,
                type, containerString);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(dataCallBcak));
    }

    /**
     * 下单 - 上传文件
     *
     * @param orderId
     * @param type
     * @param file
     * @param dataCallBcak
     */
    public void uploadFile(String orderId, int type, File file,
                           DataCallBack<String> dataCallBcak) {

        // The multipart part name is "flies" and the other part names ("postId", "type") are sent
        // exactly as the server expects, so keep them unchanged. Every file is labelled image/jpg
        // whatever its real type. A null file would throw on getName() before any request is made.
        RequestBody requestBodyImg = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("postId", orderId)
                .addFormDataPart("type", String.valueOf(type))
                .addFormDataPart("flies", file.getName(),
                        RequestBody.create(MediaType.parse("image/jpg"), file))
                .build();
        Call<ApiResponseBean<String>> call = OrderApi.getInstance().uploadFile(requestBodyImg);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(dataCallBcak));
    }

    /**
     * 下单 - 提交订单
     *
     * @param orderId
     * @param wharfId
     * @param containers
     * @param blNo
     * @param exportType
     * @param remark
     * @param providerAliasId
     * @param dataCallBcak
     */
    public void submitOrder(int orderId,
                            int wharfId,
                            String containers,
                            String blNo,
                            int exportType,
                            String remark,
                            int providerAliasId,
                            DataCallBack<CreateOrderBean> dataCallBcak) {
        // Every field goes into the map unconditionally, including 0 ids and possibly null
        // strings, so the caller must supply a complete order before submitting. The server-side
        // key names (bLNo, note) differ from the parameter names and must match the API exactly.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("wharfId", String.valueOf(wharfId));
        map.put("containers", containers);
        map.put("bLNo", blNo);
        map.put("exportType", String.valueOf(exportType));
        map.put("note", remark);
        map.put("providerAliasId", String.valueOf(providerAliasId));
        Call<ApiResponseBean<CreateOrderBean>> call = OrderApi.getInstance().submitOrder(map);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(dataCallBcak));
    }

    /**
     * 下单 - 码头服务列表
     *
     * @param page               当前页数
     * @param limit              每页获取数量
     * @param wharf              码头id
     * @param dataListCallBack
     */
    public void serviceList(int page, int limit,
                            int wharf,
                            DataListCallBack<ServiceListBean> dataListCallBack) {
        Call<ApiResponseListBean<ServiceListBean>> call = OrderApi.getInstance().serviceList(page,
                limit, wharf);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(dataListCallBack));
    }

    /**
     * 下单 - 保存订单
     *
     * @param orderId
     * @param wharfId
     * @param containers
     * @param blNo
     * @param exportType
     * @param remark
     * @param providerAliasId
     * @param dataCallBcak
     */
    public void saveOrder(int orderId,
                          int wharfId,
                          String containers,
                          String blNo,
                          int exportType,
                          String remark,
                          int providerAliasId,
                          DataCallBack<CreateOrderBean> dataCallBcak) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        // A wharfId of 0 means no wharf was chosen, so the key is left out of the form rather than
        // sent as "0". submitOrder has no such check and always sends both wharfId and
        // providerAliasId.
        if (wharfId != 0) {
            map.put("wharfId", String.valueOf(wharfId));
        }
        map.put("containers", containers);
        map.put("bLNo", blNo);
        map.put("exportType", String.valueOf(exportType));
        map.put("note", remark);
        // As with wharfId, a providerAliasId of 0 omits the key entirely, so a draft can be saved
        // before a service is picked.
        if (providerAliasId != 0) {
            map.put("providerAliasId", String.valueOf(providerAliasId));
        }
        Call<ApiResponseBean<CreateOrderBean>> call = OrderApi.getInstance().saveOrder(map);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(dataCallBcak));
    }

    /**
     * 下单 - 保存订单
     *
     * @param dataCallBcack
     */
    public void saveOrder(int orderId,
                          String containers,
                          String blNo,
                          int exportType,
                          String remark,
                          DataCallBack<CreateOrderBean> dataCallBcack) {
        // This overload never sends wharfId or providerAliasId, so it can be used when neither is
        // known yet. It posts to the same saveOrder endpoint as the fuller overload.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("containers", containers);
        map.put("bLNo", blNo);
        map.put("exportType", String.valueOf(exportType));
        map.put("note", remark);
        Call<ApiResponseBean<CreateOrderBean>> call = OrderApi.getInstance().saveOrder(map);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(dataCallBcack));
    }

    /**
     * 获取报关文件详情
     *
     * @param orderCode    订单号
     * @param dataCallBack 回调
     */
    public void getCustomsDeclaration(String orderCode,
                                      DataCallBack<DeclarationDetailBean> dataCallBack) {
        Call<ApiResponseBean<DeclarationDetailBean>> call = OrderApi.getInstance()
                .getCustomsDeclaration(orderCode);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(dataCallBack));
    }

    /**
     * 获取报关文件列表
     *
     * @param page
     * @param limit
     * @param postId
     * @param dataCallBack
     */
    public void getDownloadFileList(int page, int limit, String postId,
                                    DataListCallBack<FileBean> dataCallBack) {
        Call<ApiResponseListBean<FileBean>> call = OrderApi.getInstance().getDownloadFileList(page,
                limit, postId);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(dataCallBack));
    }

    /**
     * 下载模版文件
     *
     * @param postId
     * @param type
     * @param dataCallBack
     */
    public void getDownloadFile(String postId, int type, DataCallBack<DownloadBean> dataCallBack) {
        Call<ApiResponseBean<DownloadBean>> call = OrderApi.getInstance().getDownloadFile(postId,
                type);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(dataCallBack));
    }

    /**
     * 获取未提交订单列表
     *
     * @param page
     * @param limit
     * @param dataCallBcak
     */
    public void notSubmittedOrder(int page, int limit,
                                  DataListCallBack<ItemsBean> dataCallBcak) {
        String sort = "[{\"property\":\"id\",\"direction\":\"DESC\"}]";
        Call<ApiResponseListBean<ItemsBean>> call = OrderApi.getInstance().notSubmittedOrder(page,
                limit, sort);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(dataCallBcak));
    }

    /**
     * 未提交订单详情
     *
     * @param orderId
     * @param dataCallBcak
     */
    public void getDraftDetailed(String orderId, DataCallBack<DraftNewItemBean> dataCallBcak) {
        Call<ApiResponseBean<DraftNewItemBean>> call = OrderApi.getInstance()
                .getDraftDetailed(orderId);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(dataCallBcak));
    }

    /**
     * 撤销订单
     *
     * @param orderId
     * @param dataCallBcak
     */
    public void revokeOrder(String orderId, DataCallBack<String> dataCallBcak) {
        Call<ApiResponseBean<String>> call = OrderApi.getInstance().revokeOrder(orderId);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(dataCallBcak));
    }


    /**
     * 新订单
     * @param exportType
     * @param wharfId
     * @param dataCallBcak
     */
    public void creatNewOrder(int exportType, int wharfId, DataCallBack<CreateOrderBean> dataCallBcak) {
        // This uses the two-argument createOrder overload on the API, which is a different request
        // from the bill-number and container form used by createOrder in this class.
        Call<ApiResponseBean<CreateOrderBean>> call = OrderApi.getInstance().createOrder(exportType,wharfId);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(dataCallBcak));
    }

    /**
     * 删除文件
     * @param postId
     * @param type
     * @param dataCallBcak
     */
    public void deleteFile(String postId, int type, DataCallBack<String> dataCallBcak) {
        // The third argument "FileGrid" is a fixed value passed with every delete request; the
        // caller supplies only postId and type.
        Call<ApiResponseBean<String>>  call=OrderApi.getInstance().deleteFile(postId,type,"FileGrid");
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(dataCallBcak));
    }


    /**
     * 评论
     *
     * @param orderId   订单id
     * @param comment   评论内容
     * @param grade     订单评价满意度
     * @param orderType 订单类型
     * @param dataCallBack
     */
    public void comment(int orderId, String comment, int grade,
                        OrderType orderType,
                        DataCallBack<String> dataCallBack) {
        // Exactly one of the three comment fields carries the text, chosen by orderType; the other
        // two go to the server as empty strings. A null orderType is not rejected: all three stay
        // empty, so the comment text is silently dropped while the grade is still sent.
        String commentBg = "";
        String commentTc = "";
        String commentDs = "";
        // Enum values are compared with ==, which is reliable because each enum constant exists
        // only once.
        if (orderType == OrderType.TUOCHE) {
            commentTc = comment;
        } else if (orderType == OrderType.BAOGUAN) {
            commentBg = comment;
        } else if (orderType == OrderType.TUISHUI) {
            commentDs = comment;
        }

        Call<ApiResponseBean<String>> call = OrderApi.getInstance().comment(orderId, commentBg,
                commentTc, commentDs, grade);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(dataCallBack));
    }

    /**
     * 取消订单
     *
     * @param orderId
     * @param remark
     * @param dataCallBcak
     */
    public void cancelOrder(String orderId, String remark, DataCallBack<CancelOrderBean> dataCallBcak) {
        Call<ApiResponseBean<CancelOrderBean>>  call=OrderApi.getInstance().cancelOrder(orderId,remark);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(dataCallBcak));
    }

    /**
     * HSCode 搜索
     * @param q
     * @param page
     * @param limit
     * @param dataCallBcak
     */
    public void serchHSCode(String q,int page, int limit, DataListCallBack<HSCodeBean> dataCallBcak) {
        Call<ApiResponseListBean<HSCodeBean>> call = OrderApi.getInstance().serchHSCode(q,page, limit);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(dataCallBcak));
    }

    /**
     * 商品要素查询
     * @param hsCode
     * @param page
     * @param limit
     * @param dataCallBcak
     */
    public void serchElements(String hsCode, int page, int limit, DataListCallBack<ElementBean> dataCallBcak) {
        Call<ApiResponseListBean<ElementBean>> call = OrderApi.getInstance().serchElements(hsCode,page,limit);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(dataCallBcak));
    }

    /**
     * 查看报关状态
     *
     * @param orderId
     * @param dataCallBcak
     */
    public void searchStatus(String orderId, DataListCallBack<OrderStatusBean> dataCallBcak) {
        Call<ApiResponseListBean<OrderStatusBean>> call = OrderApi.getInstance().searchStatus(orderId);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(dataCallBcak));
    }

    /**
     * 获取订单类型列表
     *
     * @param page
     * @param limit
     * @param dataCallBcak
     */
    public void getOrderType(int page, int limit, DataListCallBack<OrderTypeBean> dataCallBcak) {
        Call<ApiResponseListBean<OrderTypeBean>> call = OrderApi.getInstance().getOrderType(page,limit);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(dataCallBcak));
    }

    /**
     * 根据关键字搜索订单
     *
     * @param fieldName
     * @param keyword
     * @param page
     * @param limit
     * @param dataCallBcak
     */
    public void getOrderSearch(String fieldName, String keyword, int page, int limit, DataListCallBack<ItemsBean> dataCallBcak) {
        String sort = "[{\"property\":\"id\",\"direction\":\"DESC\"}]";
        // Here keyword comes before fieldName in the call, the reverse of this method's own
        // parameter order, because the API takes the keyword first.
        Call<ApiResponseListBean<ItemsBean>> call = OrderApi.getInstance().getOrderSearch(page,
                limit, sort, keyword,fieldName);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(dataCallBcak));
    }

    /**
     * 订单缴费
     * @param orderId
     * @param providerAlias
     * @param feeType
     * @param password
     * @param dataCallBcak
     */
    public void paymentOrder(int orderId, int providerAlias,int feeType,String password, DataCallBack<PayOrderBean> dataCallBcak) {
        // The password is passed straight through to getPayOrder in plain form.
        Call<ApiResponseBean<PayOrderBean>> call = OrderApi.getInstance().getPayOrder(orderId, providerAlias,feeType,password);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(dataCallBcak));
    }

    /**
     * 账单跟踪
     *
     * @param orderId
     * @param dataCallBcak
     */
    public void moneyList(int orderId, final DataListCallBack<MoneyListBean> dataCallBcak) {
        Call<ApiResponseListBean<MoneyListBean>> call = OrderApi.getInstance().getMoneyList(orderId);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(dataCallBcak));
    }

    /**
     * 根据不同类型提交费用接口
     *
     * @param orderId
     * @param dataCallBcak
     */
    public void submitMoneyList(int orderId, DataListCallBack<MoneyListBean> dataCallBcak) {
        Call<ApiResponseListBean<MoneyListBean>> call = OrderApi.getInstance().getSubmitMoneyList(orderId);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(dataCallBcak));
    }

    /**
     * 缴费信息查询
     *
     * @param orderId
     * @param exportType
     * @param dataCallBcak
     */
    public void getCheckOrderPay(int orderId, int exportType, DataCallBack<CheckOrderPayBean> dataCallBcak) {
        Call<ApiResponseBean<CheckOrderPayBean>> call = OrderApi.getInstance().getCheckOrderPay(orderId, exportType);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(dataCallBcak));
    }

    /**
     * 删除柜号
     *
     * @param orderId
     * @param containers
     * @param dataCallBcak
     */
    public void deleteCabinetNumber(String orderId, String containers, DataCallBack<DeleteContainersBean> dataCallBcak) {
        Call<ApiResponseBean<DeleteContainersBean>> call = OrderApi.getInstance().deleteContainers(orderId, containers);
        addApiCall(call);
        call.enqueue(new ApiCallBack<>(dataCallBcak));
    }

    /**
     * 查询系统
     *
     * @param type
     * @param page
     * @param limit
     * @param dataCallBcak
     */
    public void getList(int type, int page, int limit, DataListCallBack<orderMessageBean> dataCallBcak) {
        Call<ApiResponseListBean<orderMessageBean>> call = OrderApi.getInstance().getList(type, page, limit);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(dataCallBcak));
    }

}
