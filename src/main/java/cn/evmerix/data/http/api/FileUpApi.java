/*
 * Uploads one order file as a multipart body built by the caller and returns the stored
 * FileNewBean. The Service is created once through ApiBuild and then cached.
 */
package cn.evmerix.data.http.api;

import cn.evmerix.data.data.bean.order.FileNewBean;
import cn.evmerix.data.http.ApiBuild;
import cn.evmerix.data.http.apiBean.ApiResponseBean;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 订单文件上传
 */
public class FileUpApi {

    /**
     * Not form-encoded: the caller supplies the whole RequestBody, including its boundary and
     * parts.
     */
    public interface Service {

        /**
         * multipart：postId(订单 id), type(文件类型), flies(文件)
         */
        @POST("app/file/upload")
        Call<ApiResponseBean<FileNewBean>> uploadFile(@Body RequestBody body);
    }

    public static Service getInstance() {
        if (instance == null) {
            instance = ApiBuild.createApi(Service.class);
        }
        return instance;
    }

    public static Service instance;
}
