package cn.evmerix.data.data.callBack;

import cn.evmerix.data.http.apiBean.ApiErrorBean;

import java.util.List;

/**
 * 数据回调
 * @param <T>  对象泛型
 */
public abstract class DataListCallBack<T> implements BaseDataListCallBack<T> {
    /*
    * 第三个参数为服务器返回的 code
    * */
    public void onSuccess(List<T> data, boolean hasNext, int code) {

    }

    /*
    * HTTP返回状态码错误后
    * */
    public void onError(ApiErrorBean error, int HTTPResponseCode) {

    }
}
