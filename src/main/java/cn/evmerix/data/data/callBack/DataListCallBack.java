package cn.evmerix.data.data.callBack;

import cn.evmerix.data.http.apiBean.ApiErrorBean;

import java.util.List;

/**
 * 数据回调
 * @param <T>  对象泛型
 */
public abstract class DataListCallBack<T> implements BaseDataListCallBack<T> {
    /*
    * 可带列表的总结果数
    * */
    public void onSuccess(List<T> responseJson, boolean hasNext, int total) {

    }

    /*
    * HTTP返回状态码错误后
    * */
    public void onError(ApiErrorBean error, int HTTPResponseCode) {

    }
}
