/*
 * Result callback: success with data, error with ApiErrorBean, plus completion.
 */
package cn.evmerix.data.data.callBack;

import cn.evmerix.data.http.apiBean.ApiErrorBean;

public interface BaseDataCallBack<T> {

    void onSuccess(T response);

    void onError(ApiErrorBean error);

    void onComplete();

}
