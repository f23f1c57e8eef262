/*
 * Carries a failed API result: Gson fills code and msg from an error body, or a static factory
 * builds one from a message. Callers read it through the IApiResponse accessors, where isSuccess
 * is always false.
 */
package cn.evmerix.data.http.apiBean;

import cn.evmerix.data.http.IApiResponse;

import com.google.gson.annotations.SerializedName;

public class ApiErrorBean implements IApiResponse {
    /**
     * 状态码
     */
    @SerializedName("code")
    public int status;
    /**
     * 错误信息
     */
    @SerializedName("msg")
    public String detail;
    @SerializedName("data")
    public String data;

    @Override
    public int getCode() {
        return status;
    }

    @Override
    public void setCode(int code) {
        this.status = code;
    }

    @Override
    public String getInfo() {
        // A missing msg reads as an empty string, so callers can show it without a null check.
        return detail == null ? "" : detail;
    }

    @Override
    public void setInfo(String info) {
        this.detail = info;
    }

    @Override
    public boolean isSuccess() {
        return false;
    }

    public static ApiErrorBean create(String error) {
        ApiErrorBean errorBean = new ApiErrorBean();
        // Errors built from a message alone get the fixed status -10080; the two-argument factory
        // keeps the caller's code instead.
        errorBean.status = -10080;
        errorBean.detail = error;
        return errorBean;
    }

    public static ApiErrorBean create(int status, String error) {
        ApiErrorBean errorBean = new ApiErrorBean();
        errorBean.status = status;
        errorBean.detail = error;
        return errorBean;
    }
}
