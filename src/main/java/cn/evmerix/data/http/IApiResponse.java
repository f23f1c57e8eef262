/*
 * Common contract for response wrappers: a code, an info text and a success check, with the first
 * two settable.
 */
package cn.evmerix.data.http;

/**
 * 接口返回的公共部分：状态码与提示信息
 */
public interface IApiResponse {

    int getCode();

    void setCode(int code);

    String getInfo();

    void setInfo(String info);

    boolean isSuccess();
}
