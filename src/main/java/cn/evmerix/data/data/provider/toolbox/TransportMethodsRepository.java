/*
 * Requests a page of transport method entries filtered by English name and reports the results
 * asynchronously through a list callback.
 */
package cn.evmerix.data.data.provider.toolbox;

import cn.evmerix.data.data.bean.toolbox.TransportMethodsBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.BaseRepository;
import cn.evmerix.data.http.api.toolbox.TransportMethodsApi;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;
import cn.evmerix.data.http.callBack.ApiListCallBack;

import retrofit2.Call;

public class TransportMethodsRepository extends BaseRepository {

    /**
     * Page and limit reach the API unchanged; callers receive data only through callBack, never as
     * a return value.
     */
    public void getTransportMethodsList(String nameEn, int page, int limit, DataListCallBack<TransportMethodsBean> callBack) {
        Call<ApiResponseListBean<TransportMethodsBean>> call = TransportMethodsApi.getInstance().getTransportMethodsList(nameEn, page, limit);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(callBack));
    }
}
