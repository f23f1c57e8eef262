/*
 * List callback: success delivers the items and a flag telling whether more pages exist.
 */
package cn.evmerix.data.data.callBack;

import cn.evmerix.data.http.apiBean.ApiErrorBean;

import java.util.List;

public interface BaseDataListCallBack<T> {

    void onSuccess(List<T> response, boolean isHasNext);

    void onError(ApiErrorBean error);

    void onComplete();

}
