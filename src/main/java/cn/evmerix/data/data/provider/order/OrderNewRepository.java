/*
 * Sends the order flow's requests: customs and port lookups, dock and work-flow lists, creating,
 * submitting and saving an order, and uploading, listing and deleting order files. Every method
 * gets a Retrofit Call from the OrderNewApi or FileUpApi singleton, passes it to addApiCall and
 * enqueues it, with the caller's callback wrapped in ApiListCallBack or ApiCallBack. The three
 * order-writing methods build a String map of form fields, and they differ mainly in how they
 * treat null, "" and "0" values. isNullEmptyOrZero decides which of those values are left out of a
 * request.
 */
package cn.evmerix.data.data.provider.order;

import android.text.TextUtils;

import cn.evmerix.data.data.bean.order.CreateOrderBean;
import cn.evmerix.data.data.bean.order.CustomsServiceBean;
import cn.evmerix.data.data.bean.order.DockBean;
import cn.evmerix.data.data.bean.order.FileNewBean;
import cn.evmerix.data.data.bean.order.ServiceListBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.BaseRepository;
import cn.evmerix.data.http.api.FileUpApi;
import cn.evmerix.data.http.api.OrderNewApi;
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

public class OrderNewRepository extends BaseRepository {

    /**
     * 通关服务(常用口岸列表)
     */
    public void getCommonCustoms(int page, int rows, DataListCallBack<CustomsServiceBean> dataCallBack) {
        Call<ApiResponseListBean<CustomsServiceBean>> call = OrderNewApi.getInstance().getCommonCustoms(page, rows);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<CustomsServiceBean>(dataCallBack));
    }

    /**
     * 通关服务(选择口岸)
     */
    public void getCustomsService(int page, int rows, String search, String type, String provinceCode, String cityCode, DataListCallBack<CustomsServiceBean> dataCallBack) {
        // A fixed JSON array string sends the sort order as a single parameter, asking for rows by
        // id in descending order. The trailing "" fills the last API parameter with an empty value
        // on every call.
        String sort = "[{\"property\":\"id\",\"direction\":\"DESC\"}]";
        Call<ApiResponseListBean<CustomsServiceBean>> call = OrderNewApi.getInstance().getCustomsService(page, rows,
                sort, search, type, provinceCode, cityCode, "");
        addApiCall(call);
        call.enqueue(new ApiListCallBack<CustomsServiceBean>(dataCallBack));
    }

    /**
     * 获取工作流列表
     */
    public void getServiceList(int page, int pageSize, String customsCode, DataListCallBack<ServiceListBean> dataCallBack) {
        // Unlike the customs search, this request sends no sort string, only paging and the
        // customs code.
        Call<ApiResponseListBean<ServiceListBean>> call = OrderNewApi.getInstance().serviceList(
                page, pageSize, customsCode);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<ServiceListBean>(dataCallBack));
    }

    /**
     * 码头列表
     */
    public void getDockList(int page, int pageSize, String search, String type, String provinceCode, String cityCode, String countyCode, String customsCode, DataListCallBack<DockBean> dataCallBack) {

        Call<ApiResponseListBean<DockBean>> call = OrderNewApi.getInstance().getDockList(page, pageSize,
                search, type, provinceCode, cityCode, countyCode, customsCode);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<DockBean>(dataCallBack));
    }

    /**
     * 创建订单
     */
    public void createOrder(int exportType, String blNo, String containers, String declareCustomsId, String declareCustomsCode,
                            String declareCustoms, String providerAliasId, String portOfExportId, String portOfExportCode,
                            String portOfExport, String shippingDockId, String shippingDockCode,
                            String shippingDock, DataCallBack<CreateOrderBean> dataCallBack) {
        // exportType is always sent as its decimal text, so 2 becomes "2". Null text fields become
        // "", so the key is still present. The bill-of-lading key is spelled "bLNo", with a
        // capital L, in all three order maps.
        HashMap<String, String> map = new HashMap<>();

        map.put("exportType", String.valueOf(exportType));
        map.put("bLNo", blNo == null ? "" : blNo);
        map.put("containers", containers == null ? "" : containers);

        map.put("declareCustomsId", declareCustomsId == null ? "" : declareCustomsId);
        map.put("declareCustomsCode", declareCustomsCode == null ? "" : declareCustomsCode);
        map.put("declareCustoms", declareCustoms == null ? "" : declareCustoms);

        map.put("providerAliasId", providerAliasId == null ? "" : providerAliasId);

        // The three export-port fields go together and are gated only on the id: with
        // portOfExportId "12" the code and name are put (null as ""); with id "0" none of the
        // three is sent.
        if (!isNullEmptyOrZero(portOfExportId)) {
            map.put("portOfExportId", portOfExportId);
            map.put("portOfExportCode", portOfExportCode == null ? "" : portOfExportCode);
            map.put("portOfExport", portOfExport == null ? "" : portOfExport);
        }

        // The dock group uses the same id-only gate. With shippingDockId null, "" or "0", a given
        // dock code and name are dropped as well.
        if (!isNullEmptyOrZero(shippingDockId)) {
            map.put("shippingDockId", shippingDockId);
            map.put("shippingDockCode", shippingDockCode == null ? "" : shippingDockCode);
            map.put("shippingDock", shippingDock == null ? "" : shippingDock);
        }

        Call<ApiResponseBean<CreateOrderBean>> call = OrderNewApi.getInstance().createOrder(map);
        addApiCall(call);
        call.enqueue(new ApiCallBack<CreateOrderBean>(dataCallBack));
    }

    /**
     * 提交订单
     */
    public void submitOrder(int orderId, String blNo, String containers, String declareCustomsId, String declareCustomsCode,
                            String declareCustoms, String providerAliasId, String portOfExportId, String portOfExportCode,
                            String portOfExport, String shippingDockId, String shippingDockCode,
                            String shippingDock, String remark, DataCallBack<CreateOrderBean> dataCallBack) {
        // Unlike createOrder, each field here is checked on its own, and a blank field is left out
        // instead of being sent as "". The "0" rule applies to every field, not just ids:
        // containers "0" or declareCustomsCode "0" are also omitted.
        HashMap<String, String> map = new HashMap<>();

        // orderId is always sent, even when it is 0, because it is converted with String.valueOf
        // and not filtered.
        map.put("orderId", String.valueOf(orderId));


        if (!isNullEmptyOrZero(blNo)) {
            map.put("bLNo", blNo);
        }

        if (!isNullEmptyOrZero(containers)) {
            map.put("containers", containers);
        }

        if (!isNullEmptyOrZero(declareCustomsId)) {
            map.put("declareCustomsId", declareCustomsId);
        }

        if (!isNullEmptyOrZero(declareCustomsCode)) {
            map.put("declareCustomsCode", declareCustomsCode);
        }

        if (!isNullEmptyOrZero(declareCustoms)) {
            map.put("declareCustoms", declareCustoms);
        }

        if (!isNullEmptyOrZero(providerAliasId)) {
            map.put("providerAliasId", providerAliasId);
        }

        if (!isNullEmptyOrZero(portOfExportId)) {
            map.put("portOfExportId", portOfExportId);
        }

        if (!isNullEmptyOrZero(portOfExportCode)) {
            map.put("portOfExportCode", portOfExportCode);
        }

        if (!isNullEmptyOrZero(portOfExport)) {
            map.put("portOfExport", portOfExport);
        }

        if (!isNullEmptyOrZero(shippingDockId)) {
            map.put("shippingDockId", shippingDockId);
        }

        if (!isNullEmptyOrZero(shippingDockCode)) {
            map.put("shippingDockCode", shippingDockCode);
        }

        if (!isNullEmptyOrZero(shippingDock)) {
            map.put("shippingDock", shippingDock);
        }

        // The note key is always present, and null becomes "", so an empty remark is still sent.
        map.put("customerNote", remark == null ? "" : remark);

        Call<ApiResponseBean<CreateOrderBean>> call = OrderNewApi.getInstance().submitOrder(map);
        addApiCall(call);
        call.enqueue(new ApiCallBack<CreateOrderBean>(dataCallBack));
    }

    /**
     * 订单保存
     */
    public void saveOrder(int id, String blNo, String containers, String declareCustomsId, String declareCustomsCode,
                          String declareCustoms, String providerAliasId, String portOfExportId, String portOfExportCode,
                          String portOfExport, String shippingDockId, String shippingDockCode, String shippingDock,
                          String remark, DataCallBack<CreateOrderBean> dataCallBack) {
        // The basic fields are always sent with null as "", as in createOrder. The port and dock
        // fields are filtered one by one instead of gated on their id. For example, portOfExportId
        // "0" with portOfExportCode "X" still sends portOfExportCode "X".
        HashMap<String, String> map = new HashMap<>();

        map.put("orderId", String.valueOf(id));

        map.put("bLNo", blNo == null ? "" : blNo);
        map.put("containers", containers == null ? "" : containers);

        map.put("declareCustomsId", declareCustomsId == null ? "" : declareCustomsId);
        map.put("declareCustomsCode", declareCustomsCode == null ? "" : declareCustomsCode);
        map.put("declareCustoms", declareCustoms == null ? "" : declareCustoms);

        map.put("providerAliasId", providerAliasId == null ? "" : providerAliasId);

        if (!isNullEmptyOrZero(portOfExportId)) {
            map.put("portOfExportId", portOfExportId);
        }

        if (!isNullEmptyOrZero(portOfExportCode)) {
            map.put("portOfExportCode", portOfExportCode);
        }

        if (!isNullEmptyOrZero(portOfExport)) {
            map.put("portOfExport", portOfExport);
        }

        if (!isNullEmptyOrZero(shippingDockId)) {
            map.put("shippingDockId", shippingDockId);
        }

        if (!isNullEmptyOrZero(shippingDockCode)) {
            map.put("shippingDockCode", shippingDockCode);
        }

        if (!isNullEmptyOrZero(shippingDock)) {
            map.put("shippingDock", shippingDock);
        }

        map.put("customerNote", remark == null ? "" : remark);

        Call<ApiResponseBean<CreateOrderBean>> call = OrderNewApi.getInstance().saveOrder(map);
        addApiCall(call);
        call.enqueue(new ApiCallBack<CreateOrderBean>(dataCallBack));
    }

    /**
     * 订单上传图片资料
     */
    public void uploadFile(String orderId, int fileType, File file, DataCallBack<FileNewBean> dataCallBack) {
        // Builds a multipart form with three parts: postId carries the order id, type carries the
        // number as text, and the file goes under the part name "flies" with its own file name and
        // media type image/jpg. file must not be null, because getName is called on it.
        RequestBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("postId", orderId)
                .addFormDataPart("type", String.valueOf(fileType))
                .addFormDataPart("flies", file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file)).build();
        Call<ApiResponseBean<FileNewBean>> call = FileUpApi.getInstance().uploadFile(multipartBody);
        addApiCall(call);
        call.enqueue(new ApiCallBack<FileNewBean>(dataCallBack));
    }

    /**
     * 获取下载文件列表
     */
    public void getDownloadFileList(String orderId, String fileType, DataListCallBack<FileNewBean> dataCallBack) {
        // The page is fixed to 1 and the page size to 25, so each call asks for the first page
        // only.
        Call<ApiResponseListBean<FileNewBean>> call = OrderNewApi.getInstance().getDownloadFileList(1, 25, orderId, fileType);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<FileNewBean>(dataCallBack));
    }

    /**
     * 删除文件
     */
    public void delFile(String fileId, String orderId, DataCallBack<String> dataCallBack) {
        Call<ApiResponseBean<String>> call = OrderNewApi.getInstance().delFile(fileId, orderId);
        addApiCall(call);
        call.enqueue(new ApiCallBack<String>(dataCallBack));
    }

    /**
     * 判断 String 是否为空或为 "0" true:为空  false:不为空
     */
    private boolean isNullEmptyOrZero(String str) {
        // TextUtils.isEmpty also covers null. The "0" test is an exact match, so " 0" or "00"
        // count as non-empty and are sent.
        return str == null || TextUtils.isEmpty(str) || "0".equals(str);
    }

}
