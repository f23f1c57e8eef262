/*
 * Models a paged list response: Gson maps code, msg and data, and data holds the items, a next
 * flag and a total. Callers check isSuccess, which accepts code 0 or 1, then read the list and
 * isHasNext, while isTokenOut flags code 101. The factories build a local failure with no data.
 */
package cn.evmerix.data.http.apiBean;

import cn.evmerix.data.http.IApiResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiResponseListBean<T> implements IApiResponse{

    @SerializedName(value="code")
    private int code;
    @SerializedName(value="msg")
    private String info;
    @SerializedName(value="data")
    private Data<T> data;

    public static ApiResponseListBean create(String error) {
        ApiResponseListBean responseBean = new ApiResponseListBean();
        // Uses the same fixed -10080 code as ApiErrorBean.create(String); data stays null.
        responseBean.code = -10080;
        responseBean.info = error;
        return responseBean;
    }

    public static ApiResponseListBean create(int code, String error) {
        ApiResponseListBean responseBean = new ApiResponseListBean();
        responseBean.code = code;
        responseBean.info = error;
        return responseBean;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getInfo() {
        return info;
    }

    @Override
    public void setInfo(String info) {
        this.info = info;
    }

    public Data<T> getData() {
        return data;
    }

    public void setData(Data<T> data) {
        this.data = data;
    }

    @Override
    public boolean isSuccess() {
        return this.code == 1 || this.code == 0;
    }

    public boolean isHasNext() {
        // Reads through getData(), so it throws when data is null; ApiListCallBack checks
        // getData() before calling it.
        return this.getData().next;
    }

    public boolean isTokenOut() {
        return code == 101;
    }

    /**
     * Only items is renamed; next and total are matched by their own field names in the JSON.
     */
    public class Data<T> {
        @SerializedName(value="items")
        public List<T> list;
        public boolean next;
        public int total;
    }

    @Override
    public String toString() {
        return "ApiResponseListBean{" +
                "code=" + code +
                ", info='" + info + '\'' +
                ", data=" + (data != null ? data.toString() : null) +
                '}';
    }
}
