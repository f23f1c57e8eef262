/*
 * Holds one decoded response envelope. Gson fills the fields by their serialized names, and the
 * status checks below read only code.
 */
package cn.evmerix.data.http.apiBean;

import cn.evmerix.data.http.IApiResponse;

import com.google.gson.annotations.SerializedName;

/**
 * 单个对象的返回：{"code","msg","data"}
 */
public class ApiResponseBean<T> implements IApiResponse {

    @SerializedName(value = "code")
    private int code;
    /**
     * The JSON key "msg" is exposed through getInfo and setInfo.
     */
    @SerializedName(value = "msg")
    private String info;
    @SerializedName(value = "data")
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Both 0 and 1 count as success; any other code is a failure.
     */
    @Override
    public boolean isSuccess() {
        return code == 1 || code == 0;
    }

    /**
     * Only code 101 matches, and such a response also counts as a failure, because isSuccess
     * accepts only 0 and 1.
     */
    public boolean isTokenOut() {
        return code == 101;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "ApiResponseBean{" +
                "code=" + code +
                ", info='" + info + '\'' +
                ", data=" + data +
                '}';
    }
}
